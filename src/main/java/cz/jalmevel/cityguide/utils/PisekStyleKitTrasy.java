/*
 * Draws a fixed vector icon onto an Android Canvas, scaled to fit a rectangle the caller passes
 * in. drawTrasy first snaps an inner group box to fractions of the target. It then builds each
 * filled shape as a Path whose points are fractions of that box. Five outlines are painted with
 * textColor, and a final outline plus an oval with iconColor, both taken from PisekStyleKit. Every
 * Paint, RectF and Path lives in static fields of the nested cache class and is reset and refilled
 * on each call, so the method itself creates none of them but works on one shared set of mutable
 * objects.
 */
package cz.jalmevel.cityguide.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import static cz.jalmevel.cityguide.utils.PisekStyleKit.textColor;
import static cz.jalmevel.cityguide.utils.PisekStyleKit.iconColor;

/**
 * The drawing of the Trasy icon in the colours of {@link PisekStyleKit}, with its own cache class.
 */
public class PisekStyleKitTrasy {

    // ---- Trasy ---- //
    private static class CacheForTrasy {
        /**
         * One Paint serves every shape. Each drawing step below calls reset and then sets
         * anti-aliasing, fill style and colour again, so no setting carries over from an earlier
         * shape or an earlier call.
         */
        private static Paint paint = new Paint();
        /**
         * Canvas-space box that every shape coordinate is measured from. It is overwritten from
         * target on each call, so between calls it simply holds the box of the icon drawn last.
         */
        private static RectF group =  new RectF();
        /**
         * Each shape owns a bounds RectF and a Path. The rect receives the snapped box computed
         * for that shape and the path receives its outline, and both are rebuilt from scratch
         * inside drawTrasy.
         */
        private static RectF bezierRect =  new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect =  new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect =  new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect =  new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier5Rect =  new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier6Rect =  new RectF();
        private static Path bezier6Path = new Path();
        /**
         * The oval's rect is the one bounds rect the drawing reads back. It is passed to
         * Path.addOval, so its snapped values directly set the drawn circle.
         */
        private static RectF ovalRect =  new RectF();
        private static Path ovalPath = new Path();
    }

    /**
     * Renders the icon into target using the canvas's current matrix and clip, which this method
     * never changes. target.left and target.top only offset the drawing, while width and height
     * scale it. The group box is snapped edge by edge: for a 100 by 100 target at the origin, left
     * = floor(32.480 + 0.48) + 0.02 = 32.02, top = floor(33.396 + 0.42) + 0.08 = 33.08, right =
     * 67.40 and bottom = 88.12, giving a 35.38 by 55.04 group. Every call reuses the static cache,
     * so one call must finish before another begins.
     */
    public static void drawTrasy(Canvas canvas, RectF target) {

    //// Cache

        Paint paint = CacheForTrasy.paint;
        // These locals only alias the static cache objects. Mutating group or any path here
        // changes the shared instance, which the next call also sees and resets.
        RectF group = CacheForTrasy.group;
        RectF bezierRect = CacheForTrasy.bezierRect;
        Path bezierPath = CacheForTrasy.bezierPath;
        RectF bezier2Rect = CacheForTrasy.bezier2Rect;
        Path bezier2Path = CacheForTrasy.bezier2Path;
        RectF bezier3Rect = CacheForTrasy.bezier3Rect;
        Path bezier3Path = CacheForTrasy.bezier3Path;
        RectF bezier4Rect = CacheForTrasy.bezier4Rect;
        Path bezier4Path = CacheForTrasy.bezier4Path;
        RectF bezier5Rect = CacheForTrasy.bezier5Rect;
        Path bezier5Path = CacheForTrasy.bezier5Path;
        RectF bezier6Rect = CacheForTrasy.bezier6Rect;
        Path bezier6Path = CacheForTrasy.bezier6Path;
        RectF ovalRect = CacheForTrasy.ovalRect;
        Path ovalPath = CacheForTrasy.ovalPath;

    //// Variable Declarations

        float groupLeft = (float) Math.floor(target.width() * 0.32480f + 0.48f) + 0.02f,
                groupTop = (float) Math.floor(target.height() * 0.33396f + 0.42f) + 0.08f,
                groupRight = (float) Math.floor(target.width() * 0.67433f + 0.10f) + 0.40f,
                groupBottom = (float) Math.floor(target.height() * 0.88387f + 0.38f) + 0.12f;

    //// group
        group.set(target.left + groupLeft, target.top + groupTop, target.left + groupRight, target.top + groupBottom);

        // Sub-shape bounds, relative to the group's top-left corner
        float bezierLeft = (float) Math.floor(group.width() * 0.15460f - 0.27f) + 0.77f,
                bezierTop = (float) Math.floor(group.height() * 0.83276f + 0.34f) + 0.16f,
                bezierRight = (float) Math.floor(group.width() * 0.31514f - 0.42f) + 0.92f,
                bezierBottom = (float) Math.floor(group.height() * 0.96138f - 0.48f) + 0.98f;

        // Every bound uses floor(size * f + c) + d with c + d = 0.5, so the result never lies more
        // than half a unit from the exact size * f, and it lands on the fixed fractional offset d.
        // For bezier2Left with a 35.38-wide group: 35.38 * 0.32932 = 11.651, floor(11.951) = 11,
        // and adding 0.20 gives 11.20.
        float bezier2Left = (float) Math.floor(group.width() * 0.32932f + 0.30f) + 0.20f,
                bezier2Top = (float) Math.floor(group.height() * 0.86404f - 0.05f) + 0.55f,
                bezier2Right = (float) Math.floor(group.width() * 0.40826f + 0.03f) + 0.47f,
                bezier2Bottom = (float) Math.floor(group.height() * 0.96139f - 0.49f) + 0.99f;

        // bezier3Top repeats the formula of bezier2Top and bezier4Top, so the three shapes share
        // one snapped top edge at 0.86404 of the group height. bezier3Bottom and bezier4Bottom
        // likewise share one edge at 0.96316.
        float bezier3Left = (float) Math.floor(group.width() * 0.42050f + 0.20f) + 0.30f,
            bezier3Top = (float) Math.floor(group.height() * 0.86404f - 0.05f) + 0.55f,
            bezier3Right = (float) Math.floor(group.width() * 0.54963f + 0.32f) + 0.18f,
                bezier3Bottom = (float) Math.floor(group.height() * 0.96316f - 0.13f) + 0.63f;

        // bezier4's fractions are the extreme x and y values its path reaches: 0.57242 to 0.69681
        // across and 0.86404 to 0.96316 down. The other shapes' bounds follow the same rule.
        float bezier4Left = (float) Math.floor(group.width() * 0.57242f + 0.05f) + 0.45f,
                bezier4Top = (float) Math.floor(group.height() * 0.86404f - 0.05f) + 0.55f,
                bezier4Right = (float) Math.floor(group.width() * 0.69681f + 0.27f) + 0.23f,
                bezier4Bottom = (float) Math.floor(group.height() * 0.96316f - 0.13f) + 0.63f;

        // bezier5Bottom uses the full group height because its path's lowest point sits at
        // 1.00000. With c = 0.46, a 55.04-high group gives floor(55.50) + 0.04 = 55.04, matching
        // the group's own height.
        float bezier5Left = (float) Math.floor(group.width() * 0.71056f + 0.09f) + 0.41f,
                bezier5Top = (float) Math.floor(group.height() * 0.86580f + 0.31f) + 0.19f,
                bezier5Right = (float) Math.floor(group.width() * 0.84538f - 0.11f) + 0.61f,
                bezier5Bottom = (float) Math.floor(group.height() * 1.00000f + 0.46f) + 0.04f;

        // Only a right and a bottom are computed for bezier6, because its outline reaches the
        // group's left edge (x fraction 0) and top edge (y fraction 0). Its rect therefore starts
        // at group.left and group.top directly.
        float bezier6Right = (float) Math.floor(group.width() * 1.00000f + 0.11f) + 0.39f,
                bezier6Bottom = (float) Math.floor(group.height() * 0.59028f - 0.39f) + 0.89f;

        // Oval bounds for the 35.38 by 55.04 group: left = floor(24.623 + 0.47) + 0.03 = 25.03,
        // top = floor(5.360 + 0.05) + 0.45 = 5.45, right = floor(29.928 - 0.23) + 0.73 = 29.73,
        // and bottom = floor(10.606 + 0.35) + 0.15 = 10.15. That is a 4.70 by 4.70 box, so this
        // group draws a circle.
        float ovalLeft = (float) Math.floor(group.width() * 0.69595f + 0.47f) + 0.03f,
                ovalTop = (float) Math.floor(group.height() * 0.09738f + 0.05f) + 0.45f,
                ovalRight = (float) Math.floor(group.width() * 0.84591f - 0.23f) + 0.73f,
                ovalBottom = (float) Math.floor(group.height() * 0.19270f + 0.35f) + 0.15f;

    //// bezier Drawing
        bezierRect.set(group.left + bezierLeft, group.top + bezierTop, group.left + bezierRight, group.top + bezierBottom);

        // The cached path still holds the previous call's contours. Without reset, each call would
        // append another copy of the outline on top of the old one.
        bezierPath.reset();
        // Each point is group.left plus a fraction of the group width, and group.top plus a
        // fraction of its height, computed without the snapping used for the bounds. In the 100 by
        // 100 example this first point is 32.02 + 0.31514 * 35.38 = 43.17 across and 33.08 +
        // 0.85077 * 55.04 = 79.91 down.
        bezierPath.moveTo(group.left + 0.31514f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.25204f * group.width(), group.top + 0.85077f * group.height());
        // Straight segments only. The outline traces a bar along the top from x 0.15460 to 0.31514
        // and a stem between 0.21714 and 0.25204 reaching down to 0.96138, the same extremes used
        // for bezierLeft, bezierRight and bezierBottom.
        bezierPath.lineTo(group.left + 0.25204f * group.width(), group.top + 0.96138f * group.height());
        bezierPath.lineTo(group.left + 0.21714f * group.width(), group.top + 0.96138f * group.height());
        bezierPath.lineTo(group.left + 0.21714f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.15460f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.15460f * group.width(), group.top + 0.83276f * group.height());
        bezierPath.lineTo(group.left + 0.31514f * group.width(), group.top + 0.83276f * group.height());
        // This lineTo returns to the starting point, so the close that follows adds no visible
        // edge; it only marks the contour as closed.
        bezierPath.lineTo(group.left + 0.31514f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.close();

        // Paint.reset clears flags, style and colour, which is why anti-aliasing and fill must be
        // set again for every shape rather than once at the top.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // textColor comes from PisekStyleKit through a static import. The five outlines drawn with
        // it all read the same value, while the last outline and the oval switch to iconColor.
        paint.setColor(textColor);

        // drawPath fills the outline in the canvas's current coordinates. Since group was already
        // offset by target.left and target.top, no translate is needed.
        canvas.drawPath(bezierPath, paint);

    //// bezier2 Drawing
        bezier2Rect.set(group.left + bezier2Left, group.top + bezier2Top, group.left + bezier2Right, group.top + bezier2Bottom);

        // Reset for the same reason as bezierPath: the static path would otherwise keep the
        // outline built on the previous call.
        bezier2Path.reset();
        // The outline starts and ends at (0.40812, 0.88542). Lines carry the straight left and
        // bottom edges, while each cubicTo curves the upper right, giving two control points
        // followed by the end point.
        bezier2Path.moveTo(group.left + 0.40812f * group.width(), group.top + 0.88542f * group.height());
        bezier2Path.cubicTo(group.left + 0.40367f * group.width(), group.top + 0.88495f * group.height(), group.left + 0.39910f * group.width(), group.top + 0.88471f * group.height(), group.left + 0.39436f * group.width(), group.top + 0.88471f * group.height());
        bezier2Path.cubicTo(group.left + 0.37888f * group.width(), group.top + 0.88471f * group.height(), group.left + 0.36845f * group.width(), group.top + 0.88849f * group.height(), group.left + 0.36308f * group.width(), group.top + 0.89602f * group.height());
        // Vertical edge down to 0.96139, the bezier2Bottom fraction. The 0.32932 reached two steps
        // later is the shape's leftmost x and matches bezier2Left.
        bezier2Path.lineTo(group.left + 0.36308f * group.width(), group.top + 0.96139f * group.height());
        bezier2Path.lineTo(group.left + 0.32932f * group.width(), group.top + 0.96139f * group.height());
        bezier2Path.lineTo(group.left + 0.32932f * group.width(), group.top + 0.86580f * group.height());
        bezier2Path.lineTo(group.left + 0.36157f * group.width(), group.top + 0.86580f * group.height());
        bezier2Path.lineTo(group.left + 0.36238f * group.width(), group.top + 0.87649f * group.height());
        // The curve's end points reach y 0.86404, the smallest y in this outline and the value
        // behind bezier2Top.
        bezier2Path.cubicTo(group.left + 0.37054f * group.width(), group.top + 0.86818f * group.height(), group.left + 0.38185f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.39631f * group.width(), group.top + 0.86404f * group.height());
        bezier2Path.cubicTo(group.left + 0.40111f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.40511f * group.width(), group.top + 0.86445f * group.height(), group.left + 0.40826f * group.width(), group.top + 0.86527f * group.height());
        bezier2Path.lineTo(group.left + 0.40812f * group.width(), group.top + 0.88542f * group.height());
        bezier2Path.close();

        // Same paint setup as before. Each shape restates it, so editing one block's colour or
        // style cannot leak into the next shape.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        // Filled with textColor, the same as the shape drawn before it.
        canvas.drawPath(bezier2Path, paint);

    //// bezier3 Drawing
        bezier3Rect.set(group.left + bezier3Left, group.top + bezier3Top, group.left + bezier3Right, group.top + bezier3Bottom);

        // Cleared before refilling; this path gets two contours below, and both must be rebuilt
        // each call.
        bezier3Path.reset();
        // bezier3 holds two contours. This first closed loop spans x 0.45426 to 0.51014 and lies
        // within the x range of the second, larger contour, which starts at 0.51514 on the bottom
        // line.
        bezier3Path.moveTo(group.left + 0.47803f * group.width(), group.top + 0.94593f * group.height());
        bezier3Path.cubicTo(group.left + 0.48471f * group.width(), group.top + 0.94593f * group.height(), group.left + 0.49098f * group.width(), group.top + 0.94490f * group.height(), group.left + 0.49686f * group.width(), group.top + 0.94283f * group.height());
        bezier3Path.cubicTo(group.left + 0.50275f * group.width(), group.top + 0.94078f * group.height(), group.left + 0.50717f * group.width(), group.top + 0.93801f * group.height(), group.left + 0.51014f * group.width(), group.top + 0.93453f * group.height());
        bezier3Path.lineTo(group.left + 0.51014f * group.width(), group.top + 0.91652f * group.height());
        bezier3Path.lineTo(group.left + 0.49193f * group.width(), group.top + 0.91652f * group.height());
        bezier3Path.cubicTo(group.left + 0.47942f * group.width(), group.top + 0.91652f * group.height(), group.left + 0.47002f * group.width(), group.top + 0.91790f * group.height(), group.left + 0.46371f * group.width(), group.top + 0.92066f * group.height());
        bezier3Path.cubicTo(group.left + 0.45741f * group.width(), group.top + 0.92343f * group.height(), group.left + 0.45426f * group.width(), group.top + 0.92735f * group.height(), group.left + 0.45426f * group.width(), group.top + 0.93240f * group.height());
        bezier3Path.cubicTo(group.left + 0.45426f * group.width(), group.top + 0.93655f * group.height(), group.left + 0.45642f * group.width(), group.top + 0.93982f * group.height(), group.left + 0.46072f * group.width(), group.top + 0.94227f * group.height());
        bezier3Path.cubicTo(group.left + 0.46503f * group.width(), group.top + 0.94472f * group.height(), group.left + 0.47081f * group.width(), group.top + 0.94593f * group.height(), group.left + 0.47803f * group.width(), group.top + 0.94593f * group.height());
        // Closing here ends the first contour, so the moveTo below starts a separate one instead
        // of drawing a connecting edge.
        bezier3Path.close();
        // Second contour of bezier3. Its leftmost x 0.42050 and rightmost x 0.54963 give
        // bezier3Left and bezier3Right, and its lowest y 0.96316 gives bezier3Bottom.
        bezier3Path.moveTo(group.left + 0.51514f * group.width(), group.top + 0.96139f * group.height());
        bezier3Path.cubicTo(group.left + 0.51367f * group.width(), group.top + 0.95956f * group.height(), group.left + 0.51235f * group.width(), group.top + 0.95660f * group.height(), group.left + 0.51125f * group.width(), group.top + 0.95247f * group.height());
        bezier3Path.cubicTo(group.left + 0.50050f * group.width(), group.top + 0.95960f * group.height(), group.left + 0.48734f * group.width(), group.top + 0.96316f * group.height(), group.left + 0.47178f * group.width(), group.top + 0.96316f * group.height());
        bezier3Path.cubicTo(group.left + 0.45667f * group.width(), group.top + 0.96316f * group.height(), group.left + 0.44434f * group.width(), group.top + 0.96042f * group.height(), group.left + 0.43481f * group.width(), group.top + 0.95494f * group.height());
        bezier3Path.cubicTo(group.left + 0.42525f * group.width(), group.top + 0.94947f * group.height(), group.left + 0.42050f * group.width(), group.top + 0.94269f * group.height(), group.left + 0.42050f * group.width(), group.top + 0.93462f * group.height());
        bezier3Path.cubicTo(group.left + 0.42050f * group.width(), group.top + 0.92444f * group.height(), group.left + 0.42644f * group.width(), group.top + 0.91662f * group.height(), group.left + 0.43834f * group.width(), group.top + 0.91117f * group.height());
        bezier3Path.cubicTo(group.left + 0.45026f * group.width(), group.top + 0.90572f * group.height(), group.left + 0.46728f * group.width(), group.top + 0.90300f * group.height(), group.left + 0.48943f * group.width(), group.top + 0.90300f * group.height());
        bezier3Path.lineTo(group.left + 0.51014f * group.width(), group.top + 0.90300f * group.height());
        bezier3Path.lineTo(group.left + 0.51014f * group.width(), group.top + 0.89672f * group.height());
        bezier3Path.cubicTo(group.left + 0.51014f * group.width(), group.top + 0.89178f * group.height(), group.left + 0.50796f * group.width(), group.top + 0.88782f * group.height(), group.left + 0.50360f * group.width(), group.top + 0.88483f * group.height());
        bezier3Path.cubicTo(group.left + 0.49924f * group.width(), group.top + 0.88187f * group.height(), group.left + 0.49263f * group.width(), group.top + 0.88037f * group.height(), group.left + 0.48372f * group.width(), group.top + 0.88037f * group.height());
        bezier3Path.cubicTo(group.left + 0.47603f * group.width(), group.top + 0.88037f * group.height(), group.left + 0.46975f * group.width(), group.top + 0.88161f * group.height(), group.left + 0.46483f * group.width(), group.top + 0.88404f * group.height());
        bezier3Path.cubicTo(group.left + 0.45991f * group.width(), group.top + 0.88649f * group.height(), group.left + 0.45746f * group.width(), group.top + 0.88960f * group.height(), group.left + 0.45746f * group.width(), group.top + 0.89336f * group.height());
        // A straight horizontal run at y 0.89336 back to x 0.42368, between two curved stretches
        // of the outer contour.
        bezier3Path.lineTo(group.left + 0.42368f * group.width(), group.top + 0.89336f * group.height());
        bezier3Path.cubicTo(group.left + 0.42368f * group.width(), group.top + 0.88813f * group.height(), group.left + 0.42642f * group.width(), group.top + 0.88322f * group.height(), group.left + 0.43188f * group.width(), group.top + 0.87865f * group.height());
        bezier3Path.cubicTo(group.left + 0.43735f * group.width(), group.top + 0.87410f * group.height(), group.left + 0.44479f * group.width(), group.top + 0.87052f * group.height(), group.left + 0.45419f * group.width(), group.top + 0.86793f * group.height());
        bezier3Path.cubicTo(group.left + 0.46359f * group.width(), group.top + 0.86534f * group.height(), group.left + 0.47409f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.48568f * group.width(), group.top + 0.86404f * group.height());
        bezier3Path.cubicTo(group.left + 0.50328f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.51732f * group.width(), group.top + 0.86685f * group.height(), group.left + 0.52780f * group.width(), group.top + 0.87247f * group.height());
        bezier3Path.cubicTo(group.left + 0.53826f * group.width(), group.top + 0.87810f * group.height(), group.left + 0.54365f * group.width(), group.top + 0.88601f * group.height(), group.left + 0.54392f * group.width(), group.top + 0.89619f * group.height());
        bezier3Path.lineTo(group.left + 0.54392f * group.width(), group.top + 0.93930f * group.height());
        bezier3Path.cubicTo(group.left + 0.54392f * group.width(), group.top + 0.94791f * group.height(), group.left + 0.54581f * group.width(), group.top + 0.95476f * group.height(), group.left + 0.54963f * group.width(), group.top + 0.95989f * group.height());
        bezier3Path.lineTo(group.left + 0.54963f * group.width(), group.top + 0.96139f * group.height());
        bezier3Path.lineTo(group.left + 0.51514f * group.width(), group.top + 0.96139f * group.height());
        bezier3Path.close();

        // Paint is reset again, since nothing guarantees its state after the previous drawPath.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // textColor again, so bezier3 matches the shapes drawn before it.
        paint.setColor(textColor);

        canvas.drawPath(bezier3Path, paint);

    //// bezier4 Drawing
        bezier4Rect.set(group.left + bezier4Left, group.top + bezier4Top, group.left + bezier4Right, group.top + bezier4Bottom);

        // Cleared so the single contour below replaces, not extends, last call's outline.
        bezier4Path.reset();
        // bezier4 is one closed contour of cubic curves joined by two short horizontal lines, at
        // 0.89452 and 0.93127. It starts and ends at (0.66359, 0.93541).
        bezier4Path.moveTo(group.left + 0.66359f * group.width(), group.top + 0.93541f * group.height());
        bezier4Path.cubicTo(group.left + 0.66359f * group.width(), group.top + 0.93159f * group.height(), group.left + 0.66109f * group.width(), group.top + 0.92868f * group.height(), group.left + 0.65615f * group.width(), group.top + 0.92667f * group.height());
        bezier4Path.cubicTo(group.left + 0.65120f * group.width(), group.top + 0.92468f * group.height(), group.left + 0.64295f * group.width(), group.top + 0.92290f * group.height(), group.left + 0.63148f * group.width(), group.top + 0.92137f * group.height());
        bezier4Path.cubicTo(group.left + 0.61998f * group.width(), group.top + 0.91985f * group.height(), group.left + 0.61040f * group.width(), group.top + 0.91790f * group.height(), group.left + 0.60271f * group.width(), group.top + 0.91554f * group.height());
        bezier4Path.cubicTo(group.left + 0.58585f * group.width(), group.top + 0.91037f * group.height(), group.left + 0.57741f * group.width(), group.top + 0.90285f * group.height(), group.left + 0.57741f * group.width(), group.top + 0.89301f * group.height());
        bezier4Path.cubicTo(group.left + 0.57741f * group.width(), group.top + 0.88477f * group.height(), group.left + 0.58288f * group.width(), group.top + 0.87789f * group.height(), group.left + 0.59381f * group.width(), group.top + 0.87234f * group.height());
        bezier4Path.cubicTo(group.left + 0.60472f * group.width(), group.top + 0.86681f * group.height(), group.left + 0.61864f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.63550f * group.width(), group.top + 0.86404f * group.height());
        bezier4Path.cubicTo(group.left + 0.65347f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.66800f * group.width(), group.top + 0.86687f * group.height(), group.left + 0.67908f * group.width(), group.top + 0.87252f * group.height());
        bezier4Path.cubicTo(group.left + 0.69015f * group.width(), group.top + 0.87817f * group.height(), group.left + 0.69570f * group.width(), group.top + 0.88551f * group.height(), group.left + 0.69570f * group.width(), group.top + 0.89452f * group.height());
        // First of the two straight pieces: a horizontal step left from x 0.69570 to 0.66191 at y
        // 0.89452.
        bezier4Path.lineTo(group.left + 0.66191f * group.width(), group.top + 0.89452f * group.height());
        bezier4Path.cubicTo(group.left + 0.66191f * group.width(), group.top + 0.89039f * group.height(), group.left + 0.65950f * group.width(), group.top + 0.88696f * group.height(), group.left + 0.65469f * group.width(), group.top + 0.88422f * group.height());
        bezier4Path.cubicTo(group.left + 0.64987f * group.width(), group.top + 0.88148f * group.height(), group.left + 0.64348f * group.width(), group.top + 0.88011f * group.height(), group.left + 0.63550f * group.width(), group.top + 0.88011f * group.height());
        bezier4Path.cubicTo(group.left + 0.62808f * group.width(), group.top + 0.88011f * group.height(), group.left + 0.62205f * group.width(), group.top + 0.88121f * group.height(), group.left + 0.61738f * group.width(), group.top + 0.88338f * group.height());
        bezier4Path.cubicTo(group.left + 0.61268f * group.width(), group.top + 0.88557f * group.height(), group.left + 0.61036f * group.width(), group.top + 0.88847f * group.height(), group.left + 0.61036f * group.width(), group.top + 0.89213f * group.height());
        bezier4Path.cubicTo(group.left + 0.61036f * group.width(), group.top + 0.89543f * group.height(), group.left + 0.61252f * group.width(), group.top + 0.89799f * group.height(), group.left + 0.61688f * group.width(), group.top + 0.89982f * group.height());
        bezier4Path.cubicTo(group.left + 0.62124f * group.width(), group.top + 0.90165f * group.height(), group.left + 0.63004f * group.width(), group.top + 0.90348f * group.height(), group.left + 0.64329f * group.width(), group.top + 0.90533f * group.height());
        bezier4Path.cubicTo(group.left + 0.65653f * group.width(), group.top + 0.90719f * group.height(), group.left + 0.66694f * group.width(), group.top + 0.90941f * group.height(), group.left + 0.67448f * group.width(), group.top + 0.91196f * group.height());
        bezier4Path.cubicTo(group.left + 0.68203f * group.width(), group.top + 0.91452f * group.height(), group.left + 0.68765f * group.width(), group.top + 0.91760f * group.height(), group.left + 0.69132f * group.width(), group.top + 0.92120f * group.height());
        bezier4Path.cubicTo(group.left + 0.69498f * group.width(), group.top + 0.92479f * group.height(), group.left + 0.69681f * group.width(), group.top + 0.92914f * group.height(), group.left + 0.69681f * group.width(), group.top + 0.93426f * group.height());
        bezier4Path.cubicTo(group.left + 0.69681f * group.width(), group.top + 0.94286f * group.height(), group.left + 0.69119f * group.width(), group.top + 0.94985f * group.height(), group.left + 0.67998f * group.width(), group.top + 0.95517f * group.height());
        bezier4Path.cubicTo(group.left + 0.66878f * group.width(), group.top + 0.96049f * group.height(), group.left + 0.65408f * group.width(), group.top + 0.96316f * group.height(), group.left + 0.63593f * group.width(), group.top + 0.96316f * group.height());
        bezier4Path.cubicTo(group.left + 0.62359f * group.width(), group.top + 0.96316f * group.height(), group.left + 0.61263f * group.width(), group.top + 0.96175f * group.height(), group.left + 0.60299f * group.width(), group.top + 0.95892f * group.height());
        bezier4Path.cubicTo(group.left + 0.59334f * group.width(), group.top + 0.95609f * group.height(), group.left + 0.58585f * group.width(), group.top + 0.95220f * group.height(), group.left + 0.58047f * group.width(), group.top + 0.94725f * group.height());
        bezier4Path.cubicTo(group.left + 0.57508f * group.width(), group.top + 0.94231f * group.height(), group.left + 0.57242f * group.width(), group.top + 0.93699f * group.height(), group.left + 0.57242f * group.width(), group.top + 0.93127f * group.height());
        // Second straight piece: a horizontal step right from x 0.57242, the shape's leftmost
        // point and the source of bezier4Left, to 0.60521 at y 0.93127.
        bezier4Path.lineTo(group.left + 0.60521f * group.width(), group.top + 0.93127f * group.height());
        bezier4Path.cubicTo(group.left + 0.60566f * group.width(), group.top + 0.93633f * group.height(), group.left + 0.60868f * group.width(), group.top + 0.94023f * group.height(), group.left + 0.61425f * group.width(), group.top + 0.94297f * group.height());
        bezier4Path.cubicTo(group.left + 0.61980f * group.width(), group.top + 0.94570f * group.height(), group.left + 0.62718f * group.width(), group.top + 0.94709f * group.height(), group.left + 0.63634f * group.width(), group.top + 0.94709f * group.height());
        bezier4Path.cubicTo(group.left + 0.64522f * group.width(), group.top + 0.94709f * group.height(), group.left + 0.65199f * group.width(), group.top + 0.94601f * group.height(), group.left + 0.65664f * group.width(), group.top + 0.94385f * group.height());
        bezier4Path.cubicTo(group.left + 0.66127f * group.width(), group.top + 0.94171f * group.height(), group.left + 0.66359f * group.width(), group.top + 0.93889f * group.height(), group.left + 0.66359f * group.width(), group.top + 0.93541f * group.height());
        bezier4Path.close();

        // Same reset and fill setup as the earlier shapes.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        // Filled with textColor like the shapes before it.
        canvas.drawPath(bezier4Path, paint);

    //// bezier5 Drawing
        bezier5Rect.set(group.left + bezier5Left, group.top + bezier5Top, group.left + bezier5Right, group.top + bezier5Bottom);

        // Cleared before the outline below is rebuilt from the current group size.
        bezier5Path.reset();
        // bezier5 uses straight lines for its upper arms and curves near the bottom. It starts and
        // ends at (0.77881, 0.93064), and its extremes 0.71056 and 0.84538 across give bezier5Left
        // and bezier5Right.
        bezier5Path.moveTo(group.left + 0.77881f * group.width(), group.top + 0.93064f * group.height());
        bezier5Path.lineTo(group.left + 0.80938f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.84538f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.78561f * group.width(), group.top + 0.97587f * group.height());
        // This curve reaches y 1.00000, the bottom of the group. bezier5 is the only shape in this
        // method whose outline touches that edge.
        bezier5Path.cubicTo(group.left + 0.77645f * group.width(), group.top + 0.99195f * group.height(), group.left + 0.76087f * group.width(), group.top + 1.00000f * group.height(), group.left + 0.73892f * group.width(), group.top + 1.00000f * group.height());
        bezier5Path.cubicTo(group.left + 0.73400f * group.width(), group.top + 1.00000f * group.height(), group.left + 0.72858f * group.width(), group.top + 0.99946f * group.height(), group.left + 0.72266f * group.width(), group.top + 0.99840f * group.height());
        bezier5Path.lineTo(group.left + 0.72266f * group.width(), group.top + 0.98171f * group.height());
        bezier5Path.lineTo(group.left + 0.72903f * group.width(), group.top + 0.98197f * group.height());
        bezier5Path.cubicTo(group.left + 0.73757f * group.width(), group.top + 0.98197f * group.height(), group.left + 0.74398f * group.width(), group.top + 0.98099f * group.height(), group.left + 0.74830f * group.width(), group.top + 0.97902f * group.height());
        bezier5Path.cubicTo(group.left + 0.75261f * group.width(), group.top + 0.97705f * group.height(), group.left + 0.75601f * group.width(), group.top + 0.97374f * group.height(), group.left + 0.75851f * group.width(), group.top + 0.96909f * group.height());
        bezier5Path.lineTo(group.left + 0.76339f * group.width(), group.top + 0.96088f * group.height());
        // Straight edge up to the top of the shape at y 0.86580, which is also bezier5Top's
        // fraction.
        bezier5Path.lineTo(group.left + 0.71056f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.74697f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.77881f * group.width(), group.top + 0.93064f * group.height());
        bezier5Path.close();

        // Same paint reset and fill setup as before.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Last shape drawn with textColor; the following two use iconColor.
        paint.setColor(textColor);

        canvas.drawPath(bezier5Path, paint);

    //// bezier6 Drawing
        bezier6Rect.set(group.left, group.top, group.left + bezier6Right, group.top + bezier6Bottom);

        // Cleared because three contours are appended below and would otherwise pile up across
        // calls.
        bezier6Path.reset();
        // bezier6 is built from three contours, each ended by close. This first one starts at
        // (0.93616, 0.56009); a second loop sits around x 0.77096 near the top; and a third outer
        // outline starts at (1.0, 0.14558) and spans the full group width.
        bezier6Path.moveTo(group.left + 0.93616f * group.width(), group.top + 0.56009f * group.height());
        bezier6Path.lineTo(group.left + 0.80287f * group.width(), group.top + 0.51121f * group.height());
        bezier6Path.cubicTo(group.left + 0.79952f * group.width(), group.top + 0.50998f * group.height(), group.left + 0.79560f * group.width(), group.top + 0.50919f * group.height(), group.left + 0.79173f * group.width(), group.top + 0.50839f * group.height());
        bezier6Path.lineTo(group.left + 0.79173f * group.width(), group.top + 0.46136f * group.height());
        // Each pair of cubicTo calls like this one rounds off a turn between two vertical edges
        // about 0.042 of the group width apart. The same step repeats near x 0.20789, 0.39546,
        // 0.58302 and 0.77082.
        bezier6Path.cubicTo(group.left + 0.79173f * group.width(), group.top + 0.45402f * group.height(), group.left + 0.78238f * group.width(), group.top + 0.44808f * group.height(), group.left + 0.77082f * group.width(), group.top + 0.44808f * group.height());
        bezier6Path.cubicTo(group.left + 0.75930f * group.width(), group.top + 0.44808f * group.height(), group.left + 0.74993f * group.width(), group.top + 0.45402f * group.height(), group.left + 0.74993f * group.width(), group.top + 0.46136f * group.height());
        bezier6Path.lineTo(group.left + 0.74993f * group.width(), group.top + 0.50774f * group.height());
        bezier6Path.cubicTo(group.left + 0.74599f * group.width(), group.top + 0.50840f * group.height(), group.left + 0.74205f * group.width(), group.top + 0.50906f * group.height(), group.left + 0.73861f * group.width(), group.top + 0.51019f * group.height());
        bezier6Path.lineTo(group.left + 0.60393f * group.width(), group.top + 0.55406f * group.height());
        bezier6Path.lineTo(group.left + 0.60393f * group.width(), group.top + 0.48809f * group.height());
        bezier6Path.cubicTo(group.left + 0.60393f * group.width(), group.top + 0.48074f * group.height(), group.left + 0.59457f * group.width(), group.top + 0.47480f * group.height(), group.left + 0.58302f * group.width(), group.top + 0.47480f * group.height());
        bezier6Path.cubicTo(group.left + 0.57148f * group.width(), group.top + 0.47480f * group.height(), group.left + 0.56213f * group.width(), group.top + 0.48074f * group.height(), group.left + 0.56213f * group.width(), group.top + 0.48809f * group.height());
        bezier6Path.lineTo(group.left + 0.56213f * group.width(), group.top + 0.55406f * group.height());
        bezier6Path.lineTo(group.left + 0.42742f * group.width(), group.top + 0.51019f * group.height());
        bezier6Path.cubicTo(group.left + 0.42409f * group.width(), group.top + 0.50910f * group.height(), group.left + 0.42020f * group.width(), group.top + 0.50842f * group.height(), group.left + 0.41637f * group.width(), group.top + 0.50774f * group.height());
        bezier6Path.lineTo(group.left + 0.41637f * group.width(), group.top + 0.34780f * group.height());
        bezier6Path.cubicTo(group.left + 0.41637f * group.width(), group.top + 0.34046f * group.height(), group.left + 0.40700f * group.width(), group.top + 0.33451f * group.height(), group.left + 0.39546f * group.width(), group.top + 0.33451f * group.height());
        bezier6Path.cubicTo(group.left + 0.38392f * group.width(), group.top + 0.33451f * group.height(), group.left + 0.37455f * group.width(), group.top + 0.34046f * group.height(), group.left + 0.37455f * group.width(), group.top + 0.34780f * group.height());
        bezier6Path.lineTo(group.left + 0.37455f * group.width(), group.top + 0.50774f * group.height());
        bezier6Path.cubicTo(group.left + 0.37072f * group.width(), group.top + 0.50842f * group.height(), group.left + 0.36681f * group.width(), group.top + 0.50910f * group.height(), group.left + 0.36348f * group.width(), group.top + 0.51019f * group.height());
        bezier6Path.lineTo(group.left + 0.22878f * group.width(), group.top + 0.55406f * group.height());
        bezier6Path.lineTo(group.left + 0.22878f * group.width(), group.top + 0.48809f * group.height());
        bezier6Path.cubicTo(group.left + 0.22878f * group.width(), group.top + 0.48074f * group.height(), group.left + 0.21944f * group.width(), group.top + 0.47480f * group.height(), group.left + 0.20789f * group.width(), group.top + 0.47480f * group.height());
        bezier6Path.cubicTo(group.left + 0.19635f * group.width(), group.top + 0.47480f * group.height(), group.left + 0.18699f * group.width(), group.top + 0.48074f * group.height(), group.left + 0.18699f * group.width(), group.top + 0.48809f * group.height());
        bezier6Path.lineTo(group.left + 0.18699f * group.width(), group.top + 0.55235f * group.height());
        bezier6Path.lineTo(group.left + 0.05328f * group.width(), group.top + 0.50142f * group.height());
        bezier6Path.cubicTo(group.left + 0.04770f * group.width(), group.top + 0.49929f * group.height(), group.left + 0.04179f * group.width(), group.top + 0.49267f * group.height(), group.left + 0.04179f * group.width(), group.top + 0.48855f * group.height());
        // Nearly vertical edge from y 0.48855 up to 0.08746 at about 0.0418 of the width, inside
        // the third contour's left edge at x 0.
        bezier6Path.lineTo(group.left + 0.04185f * group.width(), group.top + 0.08746f * group.height());
        bezier6Path.lineTo(group.left + 0.17559f * group.width(), group.top + 0.13668f * group.height());
        bezier6Path.cubicTo(group.left + 0.17901f * group.width(), group.top + 0.13794f * group.height(), group.left + 0.18301f * group.width(), group.top + 0.13877f * group.height(), group.left + 0.18699f * group.width(), group.top + 0.13958f * group.height());
        bezier6Path.lineTo(group.left + 0.18699f * group.width(), group.top + 0.39132f * group.height());
        bezier6Path.cubicTo(group.left + 0.18699f * group.width(), group.top + 0.39866f * group.height(), group.left + 0.19635f * group.width(), group.top + 0.40461f * group.height(), group.left + 0.20789f * group.width(), group.top + 0.40461f * group.height());
        bezier6Path.cubicTo(group.left + 0.21944f * group.width(), group.top + 0.40461f * group.height(), group.left + 0.22878f * group.width(), group.top + 0.39866f * group.height(), group.left + 0.22878f * group.width(), group.top + 0.39132f * group.height());
        bezier6Path.lineTo(group.left + 0.22878f * group.width(), group.top + 0.14024f * group.height());
        bezier6Path.cubicTo(group.left + 0.23260f * group.width(), group.top + 0.13959f * group.height(), group.left + 0.23647f * group.width(), group.top + 0.13898f * group.height(), group.left + 0.23979f * group.width(), group.top + 0.13792f * group.height());
        bezier6Path.lineTo(group.left + 0.37455f * group.width(), group.top + 0.09510f * group.height());
        bezier6Path.lineTo(group.left + 0.37455f * group.width(), group.top + 0.17276f * group.height());
        bezier6Path.cubicTo(group.left + 0.37455f * group.width(), group.top + 0.18010f * group.height(), group.left + 0.38392f * group.width(), group.top + 0.18604f * group.height(), group.left + 0.39546f * group.width(), group.top + 0.18604f * group.height());
        bezier6Path.cubicTo(group.left + 0.40700f * group.width(), group.top + 0.18604f * group.height(), group.left + 0.41637f * group.width(), group.top + 0.18010f * group.height(), group.left + 0.41637f * group.width(), group.top + 0.17276f * group.height());
        bezier6Path.lineTo(group.left + 0.41637f * group.width(), group.top + 0.09518f * group.height());
        bezier6Path.lineTo(group.left + 0.53901f * group.width(), group.top + 0.13451f * group.height());
        bezier6Path.cubicTo(group.left + 0.54024f * group.width(), group.top + 0.13490f * group.height(), group.left + 0.54152f * group.width(), group.top + 0.13493f * group.height(), group.left + 0.54276f * group.width(), group.top + 0.13517f * group.height());
        bezier6Path.cubicTo(group.left + 0.54238f * group.width(), group.top + 0.13862f * group.height(), group.left + 0.54191f * group.width(), group.top + 0.14206f * group.height(), group.left + 0.54191f * group.width(), group.top + 0.14558f * group.height());
        bezier6Path.cubicTo(group.left + 0.54191f * group.width(), group.top + 0.21487f * group.height(), group.left + 0.60967f * group.width(), group.top + 0.25518f * group.height(), group.left + 0.66942f * group.width(), group.top + 0.29073f * group.height());
        bezier6Path.cubicTo(group.left + 0.70277f * group.width(), group.top + 0.31056f * group.height(), group.left + 0.73416f * group.width(), group.top + 0.32936f * group.height(), group.left + 0.75006f * group.width(), group.top + 0.35089f * group.height());
        bezier6Path.lineTo(group.left + 0.75006f * group.width(), group.top + 0.38409f * group.height());
        bezier6Path.cubicTo(group.left + 0.75006f * group.width(), group.top + 0.39144f * group.height(), group.left + 0.75942f * group.width(), group.top + 0.39738f * group.height(), group.left + 0.77096f * group.width(), group.top + 0.39738f * group.height());
        bezier6Path.cubicTo(group.left + 0.78251f * group.width(), group.top + 0.39738f * group.height(), group.left + 0.79187f * group.width(), group.top + 0.39144f * group.height(), group.left + 0.79187f * group.width(), group.top + 0.38409f * group.height());
        bezier6Path.lineTo(group.left + 0.79187f * group.width(), group.top + 0.35082f * group.height());
        bezier6Path.cubicTo(group.left + 0.80766f * group.width(), group.top + 0.32875f * group.height(), group.left + 0.83988f * group.width(), group.top + 0.30882f * group.height(), group.left + 0.87411f * group.width(), group.top + 0.28779f * group.height());
        bezier6Path.cubicTo(group.left + 0.89495f * group.width(), group.top + 0.27498f * group.height(), group.left + 0.91670f * group.width(), group.top + 0.26154f * group.height(), group.left + 0.93620f * group.width(), group.top + 0.24670f * group.height());
        // This lineTo returns to the first contour's starting point before close.
        bezier6Path.lineTo(group.left + 0.93616f * group.width(), group.top + 0.56009f * group.height());
        bezier6Path.close();
        // Second contour: a closed loop from (0.77096, 0.02658) around and back to the same point,
        // reaching right to 0.95819 and left to 0.58376. The oval drawn last lies inside its span.
        bezier6Path.moveTo(group.left + 0.77096f * group.width(), group.top + 0.02658f * group.height());
        bezier6Path.cubicTo(group.left + 0.87422f * group.width(), group.top + 0.02658f * group.height(), group.left + 0.95819f * group.width(), group.top + 0.07996f * group.height(), group.left + 0.95819f * group.width(), group.top + 0.14558f * group.height());
        bezier6Path.cubicTo(group.left + 0.95819f * group.width(), group.top + 0.19913f * group.height(), group.left + 0.90065f * group.width(), group.top + 0.23450f * group.height(), group.left + 0.84503f * group.width(), group.top + 0.26868f * group.height());
        bezier6Path.cubicTo(group.left + 0.81715f * group.width(), group.top + 0.28583f * group.height(), group.left + 0.79038f * group.width(), group.top + 0.30229f * group.height(), group.left + 0.77071f * group.width(), group.top + 0.32068f * group.height());
        bezier6Path.cubicTo(group.left + 0.75123f * group.width(), group.top + 0.30300f * group.height(), group.left + 0.72515f * group.width(), group.top + 0.28748f * group.height(), group.left + 0.69798f * group.width(), group.top + 0.27133f * group.height());
        bezier6Path.cubicTo(group.left + 0.64182f * group.width(), group.top + 0.23791f * group.height(), group.left + 0.58376f * group.width(), group.top + 0.20335f * group.height(), group.left + 0.58376f * group.width(), group.top + 0.14558f * group.height());
        bezier6Path.cubicTo(group.left + 0.58376f * group.width(), group.top + 0.07996f * group.height(), group.left + 0.66773f * group.width(), group.top + 0.02658f * group.height(), group.left + 0.77096f * group.width(), group.top + 0.02658f * group.height());
        bezier6Path.close();
        // Third contour. This outline runs from the right edge at x 1.00000 to the group's top and
        // left edges, and its lowest point, 0.59028, gives bezier6Bottom.
        bezier6Path.moveTo(group.left + 1.00000f * group.width(), group.top + 0.14558f * group.height());
        // These control and end points use group.top with no fraction, a y fraction of 0, which is
        // why bezier6Rect takes group.top as its top.
        bezier6Path.cubicTo(group.left + 1.00000f * group.width(), group.top + 0.06531f * group.height(), group.left + 0.89725f * group.width(), group.top, group.left + 0.77096f * group.width(), group.top);
        bezier6Path.cubicTo(group.left + 0.66501f * group.width(), group.top, group.left + 0.57589f * group.width(), group.top + 0.04602f * group.height(), group.left + 0.54985f * group.width(), group.top + 0.10823f * group.height());
        bezier6Path.lineTo(group.left + 0.42739f * group.width(), group.top + 0.06895f * group.height());
        bezier6Path.cubicTo(group.left + 0.40922f * group.width(), group.top + 0.06312f * group.height(), group.left + 0.38175f * group.width(), group.top + 0.06310f * group.height(), group.left + 0.36355f * group.width(), group.top + 0.06888f * group.height());
        bezier6Path.lineTo(group.left + 0.22109f * group.width(), group.top + 0.11416f * group.height());
        bezier6Path.cubicTo(group.left + 0.21503f * group.width(), group.top + 0.11609f * group.height(), group.left + 0.20240f * group.width(), group.top + 0.11584f * group.height(), group.left + 0.19655f * group.width(), group.top + 0.11369f * group.height());
        bezier6Path.lineTo(group.left + 0.05319f * group.width(), group.top + 0.06092f * group.height());
        bezier6Path.cubicTo(group.left + 0.04084f * group.width(), group.top + 0.05637f * group.height(), group.left + 0.02761f * group.width(), group.top + 0.05601f * group.height(), group.left + 0.01687f * group.width(), group.top + 0.05994f * group.height());
        // The same holds here for x: group.left appears alone, so the outline touches the group's
        // left edge.
        bezier6Path.cubicTo(group.left + 0.00616f * group.width(), group.top + 0.06387f * group.height(), group.left, group.top + 0.07133f * group.height(), group.left, group.top + 0.08041f * group.height());
        bezier6Path.lineTo(group.left, group.top + 0.48855f * group.height());
        bezier6Path.cubicTo(group.left, group.top + 0.50198f * group.height(), group.left + 0.01367f * group.width(), group.top + 0.51731f * group.height(), group.left + 0.03178f * group.width(), group.top + 0.52421f * group.height());
        bezier6Path.lineTo(group.left + 0.17552f * group.width(), group.top + 0.57895f * group.height());
        bezier6Path.cubicTo(group.left + 0.19351f * group.width(), group.top + 0.58583f * group.height(), group.left + 0.22118f * group.width(), group.top + 0.58639f * group.height(), group.left + 0.23988f * group.width(), group.top + 0.58033f * group.height());
        bezier6Path.lineTo(group.left + 0.38255f * group.width(), group.top + 0.53383f * group.height());
        bezier6Path.cubicTo(group.left + 0.38894f * group.width(), group.top + 0.53175f * group.height(), group.left + 0.40196f * group.width(), group.top + 0.53175f * group.height(), group.left + 0.40835f * group.width(), group.top + 0.53383f * group.height());
        bezier6Path.lineTo(group.left + 0.55104f * group.width(), group.top + 0.58033f * group.height());
        bezier6Path.cubicTo(group.left + 0.56928f * group.width(), group.top + 0.58624f * group.height(), group.left + 0.59676f * group.width(), group.top + 0.58624f * group.height(), group.left + 0.61499f * group.width(), group.top + 0.58033f * group.height());
        bezier6Path.lineTo(group.left + 0.75768f * group.width(), group.top + 0.53383f * group.height());
        bezier6Path.cubicTo(group.left + 0.76367f * group.width(), group.top + 0.53190f * group.height(), group.left + 0.77613f * group.width(), group.top + 0.53209f * group.height(), group.left + 0.78197f * group.width(), group.top + 0.53422f * group.height());
        bezier6Path.lineTo(group.left + 0.92484f * group.width(), group.top + 0.58660f * group.height());
        bezier6Path.cubicTo(group.left + 0.93148f * group.width(), group.top + 0.58905f * group.height(), group.left + 0.93840f * group.width(), group.top + 0.59028f * group.height(), group.left + 0.94502f * group.width(), group.top + 0.59028f * group.height());
        bezier6Path.cubicTo(group.left + 0.95073f * group.width(), group.top + 0.59028f * group.height(), group.left + 0.95621f * group.width(), group.top + 0.58938f * group.height(), group.left + 0.96116f * group.width(), group.top + 0.58755f * group.height());
        bezier6Path.cubicTo(group.left + 0.97187f * group.width(), group.top + 0.58362f * group.height(), group.left + 0.97801f * group.width(), group.top + 0.57616f * group.height(), group.left + 0.97801f * group.width(), group.top + 0.56708f * group.height());
        bezier6Path.lineTo(group.left + 0.97801f * group.width(), group.top + 0.20635f * group.height());
        bezier6Path.cubicTo(group.left + 0.99148f * group.width(), group.top + 0.18850f * group.height(), group.left + 1.00000f * group.width(), group.top + 0.16855f * group.height(), group.left + 1.00000f * group.width(), group.top + 0.14558f * group.height());
        // The closing curve returns to (1.0, 0.14558), where the third contour began.
        bezier6Path.close();

        // Paint reset again before the colour changes.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // iconColor replaces textColor for bezier6 and the oval; it too comes from PisekStyleKit
        // through a static import.
        paint.setColor(iconColor);

        // All three contours are filled in one drawPath call, using the path's fill rule.
        canvas.drawPath(bezier6Path, paint);

    //// oval Drawing
        ovalRect.set(group.left + ovalLeft, group.top + ovalTop, group.left + ovalRight, group.top + ovalBottom);

        // Reset clears the circle added on the previous call. Without it, addOval would stack a
        // new oval onto the old one.
        ovalPath.reset();
        // Adds a closed oval contour exactly filling ovalRect, so the snapped bounds set the
        // circle's size directly. As the only contour in this path, its CW direction does not
        // change what gets filled.
        ovalPath.addOval(ovalRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Same iconColor as bezier6. Because the oval is drawn last, it lies above every other
        // shape where they overlap.
        paint.setColor(iconColor);

        // Final fill. The Paint keeps iconColor after return, but the next call resets it before
        // use.
        canvas.drawPath(ovalPath, paint);

        }
}
