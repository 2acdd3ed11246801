package cz.jalmevel.cityguide.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing helpers for one icon. Every point is a fraction of an inner frame derived from the
 * caller's rectangle, so the icon scales with whatever frame is passed in.
 */
public class PisekStyleKit {

    /**
     * Objects shared across every drawAkce call so that drawing does not allocate. drawAkce
     * overwrites them on each call, so calls must not overlap, for example from two threads
     * drawing at once.
     */
    private static class CacheForAkce {
        /**
         * One Paint serves every shape. Each shape resets it and sets it up again before drawing.
         */
        private static Paint paint = new Paint();
        /**
         * Inner frame that all the path coordinates are relative to. It is recomputed from
         * targetFrame on every call.
         */
        private static RectF akce2 = new RectF();
        /**
         * Each bezierNRect holds a pixel-snapped bounding box for its path, recomputed on every
         * call.
         */
        private static RectF bezierRect = new RectF();
        /**
         * Each bezierNPath is rebuilt from scratch on every call. It must be reset first, because
         * adding to a Path appends to its existing contours.
         */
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
    /**
     * The colours are public and mutable. drawAkce reads them at draw time, so a change shows on
     * the next draw and affects every caller. textColor fills the first four paths, drawn near the
     * bottom of the inner frame.
     */
    public static int textColor = Color.argb( 255, 192, 192, 192 );
    /**
     * iconColor fills the two bars and the large outline shape, which are drawn last.
     */
    public static int iconColor = Color.argb( 255, 255, 0, 0 );
    /**
     * badgeColor is never read by drawAkce.
     */
    public static int badgeColor = Color.argb( 255, 191, 18, 129 );
    
    
    //// Drawing Methods
    
    public static void drawAkce( Canvas canvas, RectF targetFrame ) {
        //// General Declarations
        Paint paint = CacheForAkce.paint;
    
        //// akce2 Drawing
        RectF akce2 = CacheForAkce.akce2;
        // Snaps each edge of the inner frame relative to the target frame. Each edge uses floor(x
        // - a) + a + 0.5, because every offset pair sums to 0.5 (0.14 + 0.64, 0.28 + 0.78, -0.21 +
        // 0.29). Example with a 100 x 100 frame at the origin: left = floor(33.933 - 0.14) + 0.64
        // = 33.64; right = floor(65.979 - 0.28) + 0.78 = 65.78; top = floor(32.897 - 0.28) + 0.78
        // = 32.78; bottom = floor(86.599 + 0.21) + 0.29 = 86.29. That gives an inner frame of
        // 32.14 x 53.51. For an empty frame, left comes out as -0.36 and right as -0.22 from
        // targetFrame.left, so the inner frame never collapses to exactly zero width.
        akce2.set(targetFrame.left + (float)Math.floor(targetFrame.width() * 0.33933f - 0.14f) + 0.64f, targetFrame.top + (float)Math.floor(targetFrame.height() * 0.32897f - 0.28f) + 0.78f, targetFrame.left + (float)Math.floor(targetFrame.width() * 0.65979f - 0.28f) + 0.78f, targetFrame.top + (float)Math.floor(targetFrame.height() * 0.86599f + 0.21f) + 0.29f);
        
        //// bezier Drawing
        RectF bezierRect = CacheForAkce.bezierRect;
        // Uses the same floor(x - a) + a + 0.5 snapping, relative to akce2. The horizontal
        // fractions (0.15558 to 0.35881) and vertical fractions (0.86571 to 0.99817) match the
        // extreme points of the path below.
        bezierRect.set(akce2.left + (float)Math.floor(akce2.width() * 0.15558f + 0.49f) + 0.01f, akce2.top + (float)Math.floor(akce2.height() * 0.86571f - 0.27f) + 0.77f, akce2.left + (float)Math.floor(akce2.width() * 0.35881f + 0.38f) + 0.12f, akce2.top + (float)Math.floor(akce2.height() * 0.99817f - 0.36f) + 0.86f);
        
        Path bezierPath = CacheForAkce.bezierPath;
        // Clears the contours left over from the previous call. Without this, each draw would add
        // another copy of the shape.
        bezierPath.reset();
        // The first contour is a small triangle. The second contour, added below, outlines the
        // surrounding letter-like shape. Both are filled in one drawPath call.
        bezierPath.moveTo(akce2.left + akce2.width() * 0.22476f, akce2.top + akce2.height() * 0.94878f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.28934f, akce2.top + akce2.height() * 0.94878f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.25704f, akce2.top + akce2.height() * 0.89384f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.22476f, akce2.top + akce2.height() * 0.94878f);
        bezierPath.close();
        bezierPath.moveTo(akce2.left + akce2.width() * 0.3002f, akce2.top + akce2.height() * 0.96734f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.2139f, akce2.top + akce2.height() * 0.96734f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.19583f, akce2.top + akce2.height() * 0.99817f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.15558f, akce2.top + akce2.height() * 0.99817f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.23975f, akce2.top + akce2.height() * 0.86571f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.27449f, akce2.top + akce2.height() * 0.86571f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.35881f, akce2.top + akce2.height() * 0.99817f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.31843f, akce2.top + akce2.height() * 0.99817f);
        bezierPath.lineTo(akce2.left + akce2.width() * 0.3002f, akce2.top + akce2.height() * 0.96734f);
        bezierPath.close();
        
        // The Paint may still carry the colour and style of the last shape from a previous call,
        // so it is reset before being configured.
        paint.reset();
        // setFlags replaces every flag, so ANTI_ALIAS_FLAG ends up as the only flag set.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezierPath, paint);
        
        //// bezier2 Drawing
        RectF bezier2Rect = CacheForAkce.bezier2Rect;
        // Same snapping scheme. The box spans fractions 0.38056 to 0.52639 horizontally and
        // 0.85844 to 0.99817 vertically, matching this path's extremes.
        bezier2Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.38056f - 0.23f) + 0.73f, akce2.top + (float)Math.floor(akce2.height() * 0.85844f + 0.32f) + 0.18f, akce2.left + (float)Math.floor(akce2.width() * 0.52639f - 0.17f) + 0.67f, akce2.top + (float)Math.floor(akce2.height() * 0.99817f - 0.36f) + 0.86f);
        
        Path bezier2Path = CacheForAkce.bezier2Path;
        bezier2Path.reset();
        // One closed polygon made only of straight segments. The last lineTo returns to the start
        // point before close().
        bezier2Path.moveTo(akce2.left + akce2.width() * 0.43428f, akce2.top + akce2.height() * 0.95597f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.41774f, akce2.top + akce2.height() * 0.96605f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.41774f, akce2.top + akce2.height() * 0.99817f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.38056f, akce2.top + akce2.height() * 0.99817f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.38056f, akce2.top + akce2.height() * 0.85844f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.41774f, akce2.top + akce2.height() * 0.85844f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.41774f, akce2.top + akce2.height() * 0.93904f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.42938f, akce2.top + akce2.height() * 0.9304f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.47514f, akce2.top + akce2.height() * 0.89973f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.51983f, akce2.top + akce2.height() * 0.89973f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.45829f, akce2.top + akce2.height() * 0.94077f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.52639f, akce2.top + akce2.height() * 0.99817f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.48341f, akce2.top + akce2.height() * 0.99817f);
        bezier2Path.lineTo(akce2.left + akce2.width() * 0.43428f, akce2.top + akce2.height() * 0.95597f);
        bezier2Path.close();
        
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier2Path, paint);
        
        //// bezier3 Drawing
        RectF bezier3Rect = CacheForAkce.bezier3Rect;
        // The bottom edge uses a fraction of 1.00, so the snapped box can reach the bottom of
        // akce2: floor(h - 0.01) + 0.51.
        bezier3Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.53407f + 0.2f) + 0.3f, akce2.top + (float)Math.floor(akce2.height() * 0.89793f + 0.28f) + 0.22f, akce2.left + (float)Math.floor(akce2.width() * 0.677f - 0.12f) + 0.62f, akce2.top + (float)Math.floor(akce2.height() * 1.00f - 0.01f) + 0.51f);
        
        Path bezier3Path = CacheForAkce.bezier3Path;
        bezier3Path.reset();
        // Built from cubic segments in a single contour. The curve starts and ends at the same
        // point (0.60903, 0.98236), so close() adds no visible segment.
        bezier3Path.moveTo(akce2.left + akce2.width() * 0.60903f, akce2.top + akce2.height() * 0.98236f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.61833f, akce2.top + akce2.height() * 0.98236f, akce2.left + akce2.width() * 0.62603f, akce2.top + akce2.height() * 0.98075f, akce2.left + akce2.width() * 0.63215f, akce2.top + akce2.height() * 0.97753f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.63828f, akce2.top + akce2.height() * 0.97431f, akce2.left + akce2.width() * 0.64155f, akce2.top + akce2.height() * 0.97034f, akce2.left + akce2.width() * 0.64195f, akce2.top + akce2.height() * 0.96562f);
        bezier3Path.lineTo(akce2.left + akce2.width() * 0.677f, akce2.top + akce2.height() * 0.96562f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.67657f, akce2.top + akce2.height() * 0.97175f, akce2.left + akce2.width() * 0.67337f, akce2.top + akce2.height() * 0.97745f, akce2.left + akce2.width() * 0.66735f, akce2.top + akce2.height() * 0.98277f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.66134f, akce2.top + akce2.height() * 0.98807f, akce2.left + akce2.width() * 0.65317f, akce2.top + akce2.height() * 0.99227f, akce2.left + akce2.width() * 0.64286f, akce2.top + akce2.height() * 0.99537f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.63257f, akce2.top + akce2.height() * 0.99846f, akce2.left + akce2.width() * 0.62145f, akce2.top + akce2.height() * 1.0f, akce2.left + akce2.width() * 0.60949f, akce2.top + akce2.height() * 1.0f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.58633f, akce2.top + akce2.height() * 1.0f, akce2.left + akce2.width() * 0.56797f, akce2.top + akce2.height() * 0.99554f, akce2.left + akce2.width() * 0.55441f, akce2.top + akce2.height() * 0.98662f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.54085f, akce2.top + akce2.height() * 0.97771f, akce2.left + akce2.width() * 0.53407f, akce2.top + akce2.height() * 0.96541f, akce2.left + akce2.width() * 0.53407f, akce2.top + akce2.height() * 0.94969f);
        bezier3Path.lineTo(akce2.left + akce2.width() * 0.53407f, akce2.top + akce2.height() * 0.94742f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.53407f, akce2.top + akce2.height() * 0.93245f, akce2.left + akce2.width() * 0.54079f, akce2.top + akce2.height() * 0.92044f, akce2.left + akce2.width() * 0.55425f, akce2.top + akce2.height() * 0.91144f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.56771f, akce2.top + akce2.height() * 0.90243f, akce2.left + akce2.width() * 0.58609f, akce2.top + akce2.height() * 0.89793f, akce2.left + akce2.width() * 0.60935f, akce2.top + akce2.height() * 0.89793f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.62904f, akce2.top + akce2.height() * 0.89793f, akce2.left + akce2.width() * 0.64508f, akce2.top + akce2.height() * 0.90135f, akce2.left + akce2.width() * 0.65747f, akce2.top + akce2.height() * 0.90816f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.66986f, akce2.top + akce2.height() * 0.91498f, akce2.left + akce2.width() * 0.67637f, akce2.top + akce2.height() * 0.92395f, akce2.left + akce2.width() * 0.677f, akce2.top + akce2.height() * 0.93504f);
        bezier3Path.lineTo(akce2.left + akce2.width() * 0.64195f, akce2.top + akce2.height() * 0.93504f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.64155f, akce2.top + akce2.height() * 0.92941f, akce2.left + akce2.width() * 0.6383f, akce2.top + akce2.height() * 0.92477f, akce2.left + akce2.width() * 0.63223f, akce2.top + akce2.height() * 0.92114f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.62614f, akce2.top + akce2.height() * 0.91749f, akce2.left + akce2.width() * 0.61843f, akce2.top + akce2.height() * 0.91567f, akce2.left + akce2.width() * 0.60903f, akce2.top + akce2.height() * 0.91567f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.597f, akce2.top + akce2.height() * 0.91567f, akce2.left + akce2.width() * 0.58772f, akce2.top + akce2.height() * 0.91827f, akce2.left + akce2.width() * 0.5812f, akce2.top + akce2.height() * 0.92345f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.57467f, akce2.top + akce2.height() * 0.92863f, akce2.left + akce2.width() * 0.57134f, akce2.top + akce2.height() * 0.93649f, akce2.left + akce2.width() * 0.57124f, akce2.top + akce2.height() * 0.94705f);
        bezier3Path.lineTo(akce2.left + akce2.width() * 0.57124f, akce2.top + akce2.height() * 0.95061f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.57124f, akce2.top + akce2.height() * 0.96128f, akce2.left + akce2.width() * 0.57447f, akce2.top + akce2.height() * 0.96925f, akce2.left + akce2.width() * 0.58096f, akce2.top + akce2.height() * 0.97448f);
        bezier3Path.cubicTo(akce2.left + akce2.width() * 0.58744f, akce2.top + akce2.height() * 0.97973f, akce2.left + akce2.width() * 0.5968f, akce2.top + akce2.height() * 0.98236f, akce2.left + akce2.width() * 0.60903f, akce2.top + akce2.height() * 0.98236f);
        bezier3Path.close();
        
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier3Path, paint);
        
        //// bezier4 Drawing
        RectF bezier4Rect = CacheForAkce.bezier4Rect;
        // Here floor(h * 0.99999 - 0.0) + 0.5 keeps the same 0.5 sum as the other edges, with a =
        // 0.
        bezier4Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.69873f + 0.27f) + 0.23f, akce2.top + (float)Math.floor(akce2.height() * 0.89792f + 0.28f) + 0.22f, akce2.left + (float)Math.floor(akce2.width() * 0.84442f + 0.36f) + 0.14f, akce2.top + (float)Math.floor(akce2.height() * 0.99999f - 0.0f) + 0.5f);
        
        Path bezier4Path = CacheForAkce.bezier4Path;
        bezier4Path.reset();
        // The first contour is the small closed inner band. The second contour, starting below, is
        // the surrounding outline. Both are filled together under the path's default fill type.
        bezier4Path.moveTo(akce2.left + akce2.width() * 0.77356f, akce2.top + akce2.height() * 0.91565f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.76335f, akce2.top + akce2.height() * 0.91565f, akce2.left + akce2.width() * 0.75512f, akce2.top + akce2.height() * 0.91779f, akce2.left + akce2.width() * 0.74885f, akce2.top + akce2.height() * 0.92203f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.74259f, akce2.top + akce2.height() * 0.92626f, akce2.left + akce2.width() * 0.73856f, akce2.top + akce2.height() * 0.93218f, akce2.left + akce2.width() * 0.73682f, akce2.top + akce2.height() * 0.93977f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.93977f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.93813f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.80687f, akce2.top + akce2.height() * 0.93073f, akce2.left + akce2.width() * 0.80356f, akce2.top + akce2.height() * 0.92513f, akce2.left + akce2.width() * 0.79775f, akce2.top + akce2.height() * 0.92134f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.79192f, akce2.top + akce2.height() * 0.91755f, akce2.left + akce2.width() * 0.78387f, akce2.top + akce2.height() * 0.91565f, akce2.left + akce2.width() * 0.77356f, akce2.top + akce2.height() * 0.91565f);
        bezier4Path.close();
        // The outer contour begins at the bottom (0.99999) and runs anticlockwise back to the same
        // point.
        bezier4Path.moveTo(akce2.left + akce2.width() * 0.778f, akce2.top + akce2.height() * 0.99999f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.75443f, akce2.top + akce2.height() * 0.99999f, akce2.left + akce2.width() * 0.73531f, akce2.top + akce2.height() * 0.99558f, akce2.left + akce2.width() * 0.72068f, akce2.top + akce2.height() * 0.98675f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.70605f, akce2.top + akce2.height() * 0.97794f, akce2.left + akce2.width() * 0.69873f, akce2.top + akce2.height() * 0.96618f, akce2.left + akce2.width() * 0.69873f, akce2.top + akce2.height() * 0.95151f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.69873f, akce2.top + akce2.height() * 0.94878f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.69873f, akce2.top + akce2.height() * 0.93896f, akce2.left + akce2.width() * 0.70192f, akce2.top + akce2.height() * 0.93016f, akce2.left + akce2.width() * 0.70829f, akce2.top + akce2.height() * 0.92243f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.71465f, akce2.top + akce2.height() * 0.9147f, akce2.left + akce2.width() * 0.72359f, akce2.top + akce2.height() * 0.90869f, akce2.left + akce2.width() * 0.73515f, akce2.top + akce2.height() * 0.90438f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.74667f, akce2.top + akce2.height() * 0.90007f, akce2.left + akce2.width() * 0.75952f, akce2.top + akce2.height() * 0.89792f, akce2.left + akce2.width() * 0.77372f, akce2.top + akce2.height() * 0.89792f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.79626f, akce2.top + akce2.height() * 0.89792f, akce2.left + akce2.width() * 0.81367f, akce2.top + akce2.height() * 0.90219f, akce2.left + akce2.width() * 0.82598f, akce2.top + akce2.height() * 0.91075f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.83828f, akce2.top + akce2.height() * 0.91931f, akce2.left + akce2.width() * 0.84442f, akce2.top + akce2.height() * 0.9314f, akce2.left + akce2.width() * 0.84442f, akce2.top + akce2.height() * 0.94704f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.84442f, akce2.top + akce2.height() * 0.95597f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.73622f, akce2.top + akce2.height() * 0.95597f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.73734f, akce2.top + akce2.height() * 0.96409f, akce2.left + akce2.width() * 0.7419f, akce2.top + akce2.height() * 0.97051f, akce2.left + akce2.width() * 0.74993f, akce2.top + akce2.height() * 0.97525f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.75792f, akce2.top + akce2.height() * 0.97997f, akce2.left + akce2.width() * 0.76801f, akce2.top + akce2.height() * 0.98234f, akce2.left + akce2.width() * 0.78014f, akce2.top + akce2.height() * 0.98234f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.79717f, akce2.top + akce2.height() * 0.98234f, akce2.left + akce2.width() * 0.81105f, akce2.top + akce2.height() * 0.97825f, akce2.left + akce2.width() * 0.82178f, akce2.top + akce2.height() * 0.97006f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.84181f, akce2.top + akce2.height() * 0.98144f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.83516f, akce2.top + akce2.height() * 0.98732f, akce2.left + akce2.width() * 0.82632f, akce2.top + akce2.height() * 0.99189f, akce2.left + akce2.width() * 0.81528f, akce2.top + akce2.height() * 0.99512f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.80419f, akce2.top + akce2.height() * 0.99837f, akce2.left + akce2.width() * 0.79178f, akce2.top + akce2.height() * 0.99999f, akce2.left + akce2.width() * 0.778f, akce2.top + akce2.height() * 0.99999f);
        bezier4Path.close();
        
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier4Path, paint);
        
        //// bezier7 Drawing
        RectF bezier7Rect = CacheForAkce.bezier7Rect;
        // The horizontal extent, 0.16927 to 0.83072, is shared with the bar below; only the
        // vertical fractions differ.
        bezier7Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.16927f - 0.41f) + 0.91f, akce2.top + (float)Math.floor(akce2.height() * 0.45203f - 0.2f) + 0.7f, akce2.left + (float)Math.floor(akce2.width() * 0.83072f + 0.27f) + 0.23f, akce2.top + (float)Math.floor(akce2.height() * 0.47939f + 0.07f) + 0.43f);
        
        Path bezier7Path = CacheForAkce.bezier7Path;
        bezier7Path.reset();
        // A horizontal bar with rounded ends, 0.45203 to 0.47939 of the height. The cubic pairs at
        // each end meet at the midpoint, 0.46571.
        bezier7Path.moveTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.45203f);
        bezier7Path.lineTo(akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.45203f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.45203f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.45816f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.46571f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.47327f, akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.47939f, akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.47939f);
        bezier7Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.47939f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.47939f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.47327f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.46571f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.45816f, akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.45203f, akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.45203f);
        bezier7Path.close();
        
        // Switches from textColor to iconColor. The bars and the final outline share this colour.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier7Path, paint);
        
        //// bezier6 Drawing
        RectF bezier6Rect = CacheForAkce.bezier6Rect;
        // The same horizontal extent as bezier7Rect, moved up to 0.34074 to 0.36810 of the height.
        bezier6Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.16927f - 0.41f) + 0.91f, akce2.top + (float)Math.floor(akce2.height() * 0.34074f + 0.36f) + 0.14f, akce2.left + (float)Math.floor(akce2.width() * 0.83072f + 0.27f) + 0.23f, akce2.top + (float)Math.floor(akce2.height() * 0.36810f - 0.36f) + 0.86f);
        
        Path bezier6Path = CacheForAkce.bezier6Path;
        bezier6Path.reset();
        // The same rounded-bar shape as bezier7Path, offset upward. Changing one bar's fractions
        // without the other would make them unequal.
        bezier6Path.moveTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.34074f);
        bezier6Path.lineTo(akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.34074f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.34074f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.34687f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.35442f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.36198f, akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.3681f, akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.3681f);
        bezier6Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.3681f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.3681f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.36198f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.35442f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.34687f, akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.34074f, akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.34074f);
        bezier6Path.close();
        
        // Reset again even though the colour matches the previous shape, because each block sets
        // up the Paint fully on its own.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier6Path, paint);
        
        //// bezier5 Drawing
        RectF bezier5Rect = CacheForAkce.bezier5Rect;
        // The left and top edges are taken from akce2 unsnapped, because this path touches
        // fractions 0.0 on both axes. The right edge uses floor(w + 0.35) + 0.15, which sums to
        // 0.5 with a = -0.35.
        bezier5Rect.set(akce2.left, akce2.top, akce2.left + (float)Math.floor(akce2.width() + 0.35f) + 0.15f, akce2.top + (float)Math.floor(akce2.height() * 0.62152f - 0.46f) + 0.96f);
        
        // The largest shape, drawn last, so it paints over anything earlier that overlaps it. It
        // is built from several contours in one path: the lower body, the upper band with two
        // notches, two small rounded tabs and the enclosing outline.
        Path bezier5Path = CacheForAkce.bezier5Path;
        bezier5Path.reset();
        // The first contour is the lower inner body, from 0.23215 to 0.59416 of the height, with
        // rounded bottom corners.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.59416f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.59416f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.08308f, akce2.top + akce2.height() * 0.59416f, akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.57215f, akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.23215f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.23215f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.57215f, akce2.left + akce2.width() * 0.91694f, akce2.top + akce2.height() * 0.59416f, akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.59416f);
        bezier5Path.close();
        // The second contour is the band from 0.09839 down to 0.20478. The notches at 0.19136 to
        // 0.35335 and 0.64665 to 0.80864 leave room around the tabs.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.19136f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.19136f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.19136f, akce2.top + akce2.height() * 0.1246f, akce2.left + akce2.width() * 0.19193f, akce2.top + akce2.height() * 0.12784f, akce2.left + akce2.width() * 0.193f, akce2.top + akce2.height() * 0.13097f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.20057f, akce2.top + akce2.height() * 0.1529f, akce2.left + akce2.width() * 0.23327f, akce2.top + akce2.height() * 0.16942f, akce2.left + akce2.width() * 0.27235f, akce2.top + akce2.height() * 0.16942f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.2891f, akce2.top + akce2.height() * 0.16942f, akce2.left + akce2.width() * 0.30467f, akce2.top + akce2.height() * 0.16639f, akce2.left + akce2.width() * 0.3176f, akce2.top + akce2.height() * 0.16119f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.33915f, akce2.top + akce2.height() * 0.15253f, akce2.left + akce2.width() * 0.35335f, akce2.top + akce2.height() * 0.13788f, akce2.left + akce2.width() * 0.35335f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.35335f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.64665f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.64665f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.64665f, akce2.top + akce2.height() * 0.13788f, akce2.left + akce2.width() * 0.66085f, akce2.top + akce2.height() * 0.15253f, akce2.left + akce2.width() * 0.6824f, akce2.top + akce2.height() * 0.16119f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.69533f, akce2.top + akce2.height() * 0.16639f, akce2.left + akce2.width() * 0.7109f, akce2.top + akce2.height() * 0.16942f, akce2.left + akce2.width() * 0.72765f, akce2.top + akce2.height() * 0.16942f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.76673f, akce2.top + akce2.height() * 0.16942f, akce2.left + akce2.width() * 0.79943f, akce2.top + akce2.height() * 0.1529f, akce2.left + akce2.width() * 0.80698f, akce2.top + akce2.height() * 0.13097f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.80807f, akce2.top + akce2.height() * 0.12784f, akce2.left + akce2.width() * 0.80864f, akce2.top + akce2.height() * 0.1246f, akce2.left + akce2.width() * 0.80864f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.80864f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.91694f, akce2.top + akce2.height() * 0.09839f, akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.12041f, akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.14747f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.20478f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.20478f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.14747f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.12041f, akce2.left + akce2.width() * 0.08308f, akce2.top + akce2.height() * 0.09839f, akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.09839f);
        bezier5Path.close();
        // A left tab centred at 0.27235 horizontally, rising to 0.02736 of the height.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.03668f, akce2.left + akce2.width() * 0.25308f, akce2.top + akce2.height() * 0.02736f, akce2.left + akce2.width() * 0.27235f, akce2.top + akce2.height() * 0.02736f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.29162f, akce2.top + akce2.height() * 0.02736f, akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.03668f, akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.12772f, akce2.left + akce2.width() * 0.30223f, akce2.top + akce2.height() * 0.13342f, akce2.left + akce2.width() * 0.29448f, akce2.top + akce2.height() * 0.13723f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.28843f, akce2.top + akce2.height() * 0.1402f, akce2.left + akce2.width() * 0.28078f, akce2.top + akce2.height() * 0.14206f, akce2.left + akce2.width() * 0.27235f, akce2.top + akce2.height() * 0.14206f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.26032f, akce2.top + akce2.height() * 0.14206f, akce2.left + akce2.width() * 0.24967f, akce2.top + akce2.height() * 0.13842f, akce2.left + akce2.width() * 0.24338f, akce2.top + akce2.height() * 0.13289f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.23962f, akce2.top + akce2.height() * 0.12957f, akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.12557f, akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.12128f);
        // This straight segment splits the tab's left side at 0.07104, the height where the outer
        // contour's top edge runs, before it closes at 0.04814.
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.close();
        // A right tab mirroring the left one about 0.5. Its centre is 0.72765, which equals 1 -
        // 0.27235.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.69269f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.69269f, akce2.top + akce2.height() * 0.03668f, akce2.left + akce2.width() * 0.70836f, akce2.top + akce2.height() * 0.02736f, akce2.left + akce2.width() * 0.72765f, akce2.top + akce2.height() * 0.02736f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.74692f, akce2.top + akce2.height() * 0.02736f, akce2.left + akce2.width() * 0.76261f, akce2.top + akce2.height() * 0.03668f, akce2.left + akce2.width() * 0.76261f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.76261f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.76261f, akce2.top + akce2.height() * 0.12557f, akce2.left + akce2.width() * 0.76038f, akce2.top + akce2.height() * 0.12957f, akce2.left + akce2.width() * 0.75662f, akce2.top + akce2.height() * 0.13289f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.75035f, akce2.top + akce2.height() * 0.13842f, akce2.left + akce2.width() * 0.73968f, akce2.top + akce2.height() * 0.14206f, akce2.left + akce2.width() * 0.72765f, akce2.top + akce2.height() * 0.14206f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.71801f, akce2.top + akce2.height() * 0.14206f, akce2.left + akce2.width() * 0.70927f, akce2.top + akce2.height() * 0.13973f, akce2.left + akce2.width() * 0.70294f, akce2.top + akce2.height() * 0.13597f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.69662f, akce2.top + akce2.height() * 0.13221f, akce2.left + akce2.width() * 0.69269f, akce2.top + akce2.height() * 0.12701f, akce2.left + akce2.width() * 0.69269f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.69269f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.close();
        // The outer outline touches all four sides of akce2 (fractions 0.0 and 1.0), so it sets
        // the bounds of the whole icon. The top edge at 0.07104 rises into two rounded bumps over
        // the tab positions, reaching 0.0.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.80864f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.80864f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.80864f, akce2.top + akce2.height() * 0.02159f, akce2.left + akce2.width() * 0.7723f, akce2.top + akce2.height() * 0.00f, akce2.left + akce2.width() * 0.72765f, akce2.top + akce2.height() * 0.00f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.683f, akce2.top + akce2.height() * 0.00f, akce2.left + akce2.width() * 0.64665f, akce2.top + akce2.height() * 0.02159f, akce2.left + akce2.width() * 0.64665f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.64665f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.35335f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.35335f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.35335f, akce2.top + akce2.height() * 0.02159f, akce2.left + akce2.width() * 0.31702f, akce2.top + akce2.height() * 0.00f, akce2.left + akce2.width() * 0.27235f, akce2.top + akce2.height() * 0.00f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.2277f, akce2.top + akce2.height() * 0.00f, akce2.left + akce2.width() * 0.19136f, akce2.top + akce2.height() * 0.02159f, akce2.left + akce2.width() * 0.19136f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.19136f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.07104f);
        // Rounded corners are made by cubics whose control points sit on the frame edge. For
        // example, this corner goes from (0.1286, 0.07104) to (0.0, 0.14747).
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.05768f, akce2.top + akce2.height() * 0.07104f, akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.10533f, akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.14747f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.58723f, akce2.left + akce2.width() * 0.05768f, akce2.top + akce2.height() * 0.62152f, akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.62152f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.62152f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.94232f, akce2.top + akce2.height() * 0.62152f, akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.58723f, akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.14747f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.10533f, akce2.left + akce2.width() * 0.94232f, akce2.top + akce2.height() * 0.07104f, akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.close();
        
        // The last Paint configuration of a call. It is left set to iconColor and FILL, but the
        // next call resets it before use.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier5Path, paint);
    }
}
