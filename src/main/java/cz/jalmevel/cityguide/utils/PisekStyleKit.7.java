package cz.jalmevel.cityguide.utils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Static drawing code for the app's vector graphics. Each drawing reuses the static objects in its
 * own cache class, so no single drawing may run on two threads at once or call itself while it is
 * drawing.
 */
public class PisekStyleKit {

    public enum ResizingBehavior {
        AspectFit,  //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch,    //!< The content is stretched to match the entire target rectangle.
        Center,     //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    //// Drawing Methods
    public static void drawMarker(Canvas context, RectF targetFrame) {
        //// General Declarations
        Paint paint = CacheForMarker.paint;

        //// Color Declarations
        int dropShadow = Color.argb(15, 0, 0, 0);
        // Fully opaque fill for the marker body. The shadow color above is black at alpha 15 of
        // 255, about 6 percent.
        int marker = Color.argb(255, 255, 61, 0);

        //// Subframes
        RectF group2 = CacheForMarker.group2;
        {
            // The right and bottom edges are snapped to the pixel grid. For width 40: 40 * 0.99303
            // = 39.72, minus 0.22 gives 39.50, floor gives 39, plus 0.72 gives 39.72. The bottom
            // edge is the height rounded to the nearest whole number.
            group2.set(targetFrame.left,
                    targetFrame.top,
                    targetFrame.left + (float) Math.floor((targetFrame.width()) * 0.99303f - 0.22f) + 0.72f,
                    targetFrame.top + (float) Math.floor((targetFrame.height()) + 0.5f));
        }

        // group3 is the lower band of group2, from about 85 percent of its height to the bottom,
        // and sits roughly between 22 and 82 percent of its width. It sets the bounds of the
        // shadow clip.
        RectF group3 = CacheForMarker.group3;
        {
            // Edges use the same floor-and-offset snapping as group2, so they stay stable across
            // sizes.
            group3.set(group2.left + (float) Math.floor((group2.width()) * 0.22178f - 0.31f) + 0.81f,
                    group2.top + (float) Math.floor((group2.height()) * 0.84783f + 0.5f),
                    group2.left + (float) Math.floor((group2.width()) * 0.82164f - 0.14f) + 0.64f,
                    group2.top + (float) Math.floor((group2.height()) + 0.5f));
        }


        //// Clip Group
        context.save();

            // The clip outline is a pointed shape whose tip is at the bottom of group3. It limits
            // the shadow rectangle to that outline.
            Path clipPath = CacheForMarker.clipPath;
            // reset() is required because the cached path would otherwise keep the segments added
            // on earlier calls.
            clipPath.reset();
            clipPath.moveTo(group3.left + 0.46966f * group3.width(), group3.top + 1.00000f * group3.height());
            clipPath.lineTo(group3.left + 0.04996f * group3.width(), group3.top + 0.42857f * group3.height());
            // Control points slightly outside 0..1, such as -0.08993 and 1.09920, let the curve
            // bulge just past group3's bounds.
            clipPath.cubicTo(group3.left + -0.08993f * group3.width(), group3.top + 0.14286f * group3.height(), group3.left + 0.06395f * group3.width(), group3.top + 0.00000f * group3.height(), group3.left + 0.51163f * group3.width(), group3.top + -0.00000f * group3.height());
            clipPath.cubicTo(group3.left + 0.95930f * group3.width(), group3.top + -0.00000f * group3.height(), group3.left + 1.09920f * group3.width(), group3.top + 0.14286f * group3.height(), group3.left + 0.93132f * group3.width(), group3.top + 0.42857f * group3.height());
            clipPath.lineTo(group3.left + 0.46966f * group3.width(), group3.top + 1.00000f * group3.height());
            clipPath.close();
            // This clip stays in force only until the restore() below, which keeps it from cutting
            // off the marker body drawn later.
            context.clipPath(clipPath);

            //// Rectangle Drawing
            RectF rectangleRect = CacheForMarker.rectangleRect;
            {
                // The shadow rectangle runs from 74 percent to about 111 percent of group2's
                // height, past the frame's bottom. Only the part inside the clip above is painted.
                rectangleRect.set(group2.left + (float) Math.floor((group2.width()) * 0.09504f - 0.28f) + 0.78f,
                        group2.top + (float) Math.floor((group2.height()) * 0.73913f + 0.5f),
                        group2.left + (float) Math.floor((group2.width()) * 0.94723f - 0.13f) + 0.63f,
                        group2.top + (float) Math.floor((group2.height()) * 1.10870f + 0.5f));
            }
            // A four-line closed path covers the same area as rectangleRect.
            Path rectanglePath = CacheForMarker.rectanglePath;
            rectanglePath.reset();
            rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
            rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
            rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
            rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
            rectanglePath.close();
            // The Paint is shared with the other steps of this drawing, so it is reset before each
            // use to clear the previous style and color.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dropShadow);
            context.drawPath(rectanglePath, paint);

        // Pops the clip set up after save(). save() and restore() must stay paired, or the
        // caller's canvas is left clipped.
        context.restore();


        //// Bezier 2 Drawing
        RectF bezier2Rect = CacheForMarker.bezier2Rect;
        {
            bezier2Rect.set(group2.left,
                    group2.top,
                    group2.left + (float) Math.floor((group2.width()) - 0.22f) + 0.72f,
                    group2.top + (float) Math.floor((group2.height()) * 0.99534f - 0.29f) + 0.79f);
        }
        // The marker body is two closed subpaths: an outer drop-shaped outline, followed by an
        // inner ellipse that starts at 78 percent of the height.
        Path bezier2Path = CacheForMarker.bezier2Path;
        bezier2Path.reset();
        bezier2Path.moveTo(group2.left + 0.50351f * group2.width(), group2.top + 0.00000f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.22298f * group2.width(), group2.top + 0.00000f * group2.height(), group2.left + 0.00000f * group2.width(), group2.top + 0.19255f * group2.height(), group2.left + 0.00000f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.00000f * group2.width(), group2.top + 0.55280f * group2.height(), group2.left + 0.05035f * group2.width(), group2.top + 0.66460f * group2.height(), group2.left + 0.15105f * group2.width(), group2.top + 0.74534f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.15825f * group2.width(), group2.top + 0.75155f * group2.height(), group2.left + 0.44597f * group2.width(), group2.top + 0.97516f * group2.height(), group2.left + 0.45316f * group2.width(), group2.top + 0.98137f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.48193f * group2.width(), group2.top + 1.00000f * group2.height(), group2.left + 0.52509f * group2.width(), group2.top + 1.00000f * group2.height(), group2.left + 0.54667f * group2.width(), group2.top + 0.98137f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.55386f * group2.width(), group2.top + 0.97516f * group2.height(), group2.left + 0.84878f * group2.width(), group2.top + 0.75155f * group2.height(), group2.left + 0.84878f * group2.width(), group2.top + 0.74534f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.94948f * group2.width(), group2.top + 0.66460f * group2.height(), group2.left + 0.99983f * group2.width(), group2.top + 0.55280f * group2.height(), group2.left + 0.99983f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 1.00702f * group2.width(), group2.top + 0.19255f * group2.height(), group2.left + 0.78404f * group2.width(), group2.top + 0.00000f * group2.height(), group2.left + 0.50351f * group2.width(), group2.top + 0.00000f * group2.height());
        bezier2Path.close();
        // The inner ellipse spans about 10 to 91 percent of the width and 9 to 78 percent of the
        // height. Because the fill type is even-odd, it is cut out as a hole.
        bezier2Path.moveTo(group2.left + 0.50351f * group2.width(), group2.top + 0.78261f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.28197f * group2.width(), group2.top + 0.78261f * group2.height(), group2.left + 0.10070f * group2.width(), group2.top + 0.62609f * group2.height(), group2.left + 0.10070f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.10070f * group2.width(), group2.top + 0.24348f * group2.height(), group2.left + 0.28197f * group2.width(), group2.top + 0.08696f * group2.height(), group2.left + 0.50351f * group2.width(), group2.top + 0.08696f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.72506f * group2.width(), group2.top + 0.08696f * group2.height(), group2.left + 0.90632f * group2.width(), group2.top + 0.24348f * group2.height(), group2.left + 0.90632f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.90632f * group2.width(), group2.top + 0.62609f * group2.height(), group2.left + 0.72506f * group2.width(), group2.top + 0.78261f * group2.height(), group2.left + 0.50351f * group2.width(), group2.top + 0.78261f * group2.height());
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // With EVEN_ODD, the area inside both subpaths is left unpainted, so the body is drawn as
        // a ring. With the default winding rule the hole could fill in, depending on the direction
        // of the subpaths.
        bezier2Path.setFillType(Path.FillType.EVEN_ODD);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(marker);
        context.drawPath(bezier2Path, paint);
    }

    /**
     * Scratch objects for a drawing that are kept between calls. Each drawing has its own cache
     * class, so drawings do not share state with one another.
     */
    private static class CacheForAkce {
        private static Paint paint = new Paint();
        private static RectF akce2 = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
    }

    private static class CacheForAktuality {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();
        private static RectF bezier9Rect = new RectF();
        private static Path bezier9Path = new Path();
    }

    private static class CacheForOMeste {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();
        private static RectF bezier9Rect = new RectF();
        private static Path bezier9Path = new Path();
        private static RectF bezier10Rect = new RectF();
        private static Path bezier10Path = new Path();
    }

    private static class CacheForTrasy {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
    }

    /**
     * Adds the text paint and layout used for the badge label to the shapes of the plain variant.
     */
    private static class CacheForAktualityWithBadge {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();
        private static RectF bezier9Rect = new RectF();
        private static Path bezier9Path = new Path();
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
        private static RectF badgeLabelRect = new RectF();
        private static TextPaint badgeLabelTextPaint = new TextPaint();
        private static PaintCodeStaticLayout badgeLabelStaticLayout = new PaintCodeStaticLayout();
    }

    private static class CacheForInspirujteSe {
        private static Paint paint = new Paint();
        private static RectF inspirujtese2 = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();
        private static RectF bezier9Rect = new RectF();
        private static Path bezier9Path = new Path();
        private static RectF bezier10Rect = new RectF();
        private static Path bezier10Path = new Path();
        private static RectF bezier11Rect = new RectF();
        private static Path bezier11Path = new Path();
        private static RectF bezier12Rect = new RectF();
        private static Path bezier12Path = new Path();
        private static RectF bezier13Rect = new RectF();
        private static Path bezier13Path = new Path();
        private static RectF bezier14Rect = new RectF();
        private static Path bezier14Path = new Path();
        private static RectF bezier15Rect = new RectF();
        private static Path bezier15Path = new Path();
    }

    /**
     * Scratch objects for drawMarker. Their contents are valid only during a single call.
     */
    private static class CacheForMarker {
        private static Paint paint = new Paint();
        private static RectF group2 = new RectF();
        private static RectF group3 = new RectF();
        private static Path clipPath = new Path();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    //// Resizing Behavior
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // If target is null, or already equals rect, rect is returned unchanged. The equals call
        // comes first and returns false for a null argument, so the null case still reaches
        // result.set(rect).
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch ignores proportions and returns target exactly, so it needs no scale.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Example: rect 100x50 and target 200x200 give widthRatio 2 and heightRatio 4. abs() keeps
        // the ratios positive for rectangles whose edges are inverted.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());

        float scale = 0f;

        switch (behavior) {
            case AspectFit:
                // AspectFit takes the smaller ratio. In the example that is 2, giving 200x100,
                // which lies wholly inside target.
                scale = Math.min(widthRatio, heightRatio);
                break;
            case AspectFill:
                // AspectFill takes the larger ratio. In the example that is 4, giving 400x200,
                // which covers target and extends beyond it on one axis.
                scale = Math.max(widthRatio, heightRatio);
                break;
            case Center:
                // Center keeps the original size, so the result can be smaller or larger than
                // target.
                scale = 1f;
                break;
            default:
                break;
        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);

        // Every behavior except Stretch centers the result on target's center. In the AspectFit
        // example the result is (0, 50, 200, 150) for a target at (0, 0, 200, 200).
        result.set(target.centerX() - newWidth / 2,
                target.centerY() - newHeight / 2,
                target.centerX() + newWidth / 2,
                target.centerY() + newHeight / 2);
    }
}
