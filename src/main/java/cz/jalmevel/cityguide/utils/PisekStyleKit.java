package cz.jalmevel.cityguide.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Drawing helpers for one icon. Every point is a fraction of an inner frame derived from the
 * caller's rectangle, so the icon scales with whatever frame is passed in.
 * Each drawing (drawAkce, drawTrasy, drawInspirujteSe, ...) reuses the static objects of its own
 * cache class, so no drawing may run on two threads at once or call itself while it is drawing.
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

    //// Canvas Drawings

    public static void drawAktuality(Canvas canvas, RectF targetFrame) {
        // Cache
        Paint paint = PisekStyleKit.CacheForAktuality.paint;
        RectF group = PisekStyleKit.CacheForAktuality.group;
        // The frame is mapped to an inner rectangle by taking floor(size * fraction + a) + b. This
        // snaps each edge to a fixed sub-pixel offset, so edges stay crisp at any frame size. For
        // a 100 x 100 frame at the origin, left is floor(30.642) + 0.26 = 30.26, top is
        // floor(37.296) + 0.25 = 37.25, right is floor(69.86) + 0.15 = 69.15 and bottom is
        // floor(88.425) + 0.7 = 88.7. That gives a group of 38.89 x 51.45.
        group.set(targetFrame.left + (float) Math.floor((targetFrame.width()) * 0.30402F + 0.24F) + 0.26F, targetFrame.top + (float) Math.floor((targetFrame.height()) * 0.37046F + 0.25F) + 0.25F, targetFrame.left + (float) Math.floor((targetFrame.width()) * 0.69510F + 0.35F) + 0.15F,  targetFrame.top + (float) Math.floor((targetFrame.height()) * 0.88625F - 0.2F) + 0.7F);
        RectF bezierRect = PisekStyleKit.CacheForAktuality.bezierRect;
        bezierRect.set(group.left, group.top + (float) Math.floor((group.height()) * 0.82169F - 0.07F) + 0.57F, group.left + (float) Math.floor((group.width()) * 0.16498F - 0.21F) + 0.71F,  group.top + (float) Math.floor((group.height()) * 0.95883F + 0.1F) + 0.4F);
        Path bezierPath = PisekStyleKit.CacheForAktuality.bezierPath;
        // The cached path still holds the previous call's outline, so it must be reset before any
        // moveTo. Skipping the reset would add new subpaths on top of the old ones.
        bezierPath.reset();
        // Every point is group.left/top plus a fraction of group width/height, so the drawing
        // scales with the frame. The fractions stay within 0..1, which keeps all shapes inside the
        // group. If the group has zero width or height, the paths collapse and nothing visible is
        // drawn.
        bezierPath.moveTo(group.left + 0.05615F * group.width(), group.top + 0.90769F * group.height());
        bezierPath.lineTo(group.left + 0.10857F * group.width(), group.top + 0.90769F * group.height());
        bezierPath.lineTo(group.left + 0.08237F * group.width(), group.top + 0.85081F * group.height());
        bezierPath.lineTo(group.left + 0.05615F * group.width(), group.top + 0.90769F * group.height());
        // Each close() ends one subpath, and the next moveTo starts a separate one in the same
        // path. All of them are filled together by the single drawPath call.
        bezierPath.close();
        bezierPath.moveTo(group.left + 0.11739F * group.width(), group.top + 0.92691F * group.height());
        bezierPath.lineTo(group.left + 0.04733F * group.width(), group.top + 0.92691F * group.height());
        bezierPath.lineTo(group.left + 0.03269F * group.width(), group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left, group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left + 0.06832F * group.width(), group.top + 0.82169F * group.height());
        bezierPath.lineTo(group.left + 0.09653F * group.width(), group.top + 0.82169F * group.height());
        bezierPath.lineTo(group.left + 0.16498F * group.width(), group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left + 0.13218F * group.width(), group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left + 0.11739F * group.width(), group.top + 0.92691F * group.height());
        bezierPath.close();
        // Resetting the paint clears any state left by an earlier draw in this or a previous call.
        // Only antialiasing, fill style and colour are set again after it.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // All the text-band shapes use textColor. Only the final shape uses iconColor.
        paint.setColor(textColor);
        canvas.drawPath(bezierPath, paint);

        RectF bezier2Rect = PisekStyleKit.CacheForAktuality.bezier2Rect;
        bezier2Rect.set(group.left + (float) Math.floor((group.width()) * 0.18262F + 0.22F) + 0.28F, group.top + (float) Math.floor((group.height()) * 0.81416F - 0.5F) + 1.0F, group.left + (float) Math.floor((group.width()) * 0.30099F - 0.42F) + 0.92F,  group.top + (float) Math.floor((group.height()) * 0.95883F + 0.1F) + 0.4F);
        Path bezier2Path = PisekStyleKit.CacheForAktuality.bezier2Path;
        bezier2Path.reset();
        bezier2Path.moveTo(group.left + 0.22622F * group.width(), group.top + 0.91513F * group.height());
        bezier2Path.lineTo(group.left + 0.21281F * group.width(), group.top + 0.92558F * group.height());
        bezier2Path.lineTo(group.left + 0.21281F * group.width(), group.top + 0.95883F * group.height());
        bezier2Path.lineTo(group.left + 0.18262F * group.width(), group.top + 0.95883F * group.height());
        bezier2Path.lineTo(group.left + 0.18262F * group.width(), group.top + 0.81416F * group.height());
        bezier2Path.lineTo(group.left + 0.21281F * group.width(), group.top + 0.81416F * group.height());
        bezier2Path.lineTo(group.left + 0.21281F * group.width(), group.top + 0.89761F * group.height());
        bezier2Path.lineTo(group.left + 0.22224F * group.width(), group.top + 0.88866F * group.height());
        bezier2Path.lineTo(group.left + 0.25939F * group.width(), group.top + 0.85691F * group.height());
        bezier2Path.lineTo(group.left + 0.29565F * group.width(), group.top + 0.85691F * group.height());
        bezier2Path.lineTo(group.left + 0.24572F * group.width(), group.top + 0.89940F * group.height());
        bezier2Path.lineTo(group.left + 0.30099F * group.width(), group.top + 0.95883F * group.height());
        bezier2Path.lineTo(group.left + 0.26610F * group.width(), group.top + 0.95883F * group.height());
        bezier2Path.lineTo(group.left + 0.22622F * group.width(), group.top + 0.91513F * group.height());
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier2Path, paint);

        RectF bezier3Rect = PisekStyleKit.CacheForAktuality.bezier3Rect;
        bezier3Rect.set(group.left + (float) Math.floor((group.width()) * 0.30087F - 0.39F) + 0.89F, group.top + (float) Math.floor((group.height()) * 0.83216F + 0.35F) + 0.15F, group.left + (float) Math.floor((group.width()) * 0.37765F - 0.27F) + 0.77F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier3Path = PisekStyleKit.CacheForAktuality.bezier3Path;
        bezier3Path.reset();
        bezier3Path.moveTo(group.left + 0.35317F * group.width(), group.top + 0.83216F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.85692F * group.height());
        bezier3Path.lineTo(group.left + 0.37691F * group.width(), group.top + 0.85692F * group.height());
        bezier3Path.lineTo(group.left + 0.37691F * group.width(), group.top + 0.87388F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.87388F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.93077F * group.height());
        bezier3Path.cubicTo(group.left + 0.35317F * group.width(), group.top + 0.93467F * group.height(), group.left + 0.35418F * group.width(), group.top + 0.93747F * group.height(), group.left + 0.35621F * group.width(), group.top + 0.93919F * group.height());
        bezier3Path.cubicTo(group.left + 0.35824F * group.width(), group.top + 0.94094F * group.height(), group.left + 0.36188F * group.width(), group.top + 0.94179F * group.height(), group.left + 0.36709F * group.width(), group.top + 0.94179F * group.height());
        bezier3Path.cubicTo(group.left + 0.37057F * group.width(), group.top + 0.94179F * group.height(), group.left + 0.37408F * group.width(), group.top + 0.94148F * group.height(), group.left + 0.37765F * group.width(), group.top + 0.94085F * group.height());
        bezier3Path.lineTo(group.left + 0.37765F * group.width(), group.top + 0.95856F * group.height());
        bezier3Path.cubicTo(group.left + 0.37076F * group.width(), group.top + 0.96000F * group.height(), group.left + 0.36415F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.35777F * group.width(), group.top + 0.96072F * group.height());
        bezier3Path.cubicTo(group.left + 0.33458F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.32299F * group.width(), group.top + 0.95102F * group.height(), group.left + 0.32299F * group.width(), group.top + 0.93162F * group.height());
        bezier3Path.lineTo(group.left + 0.32299F * group.width(), group.top + 0.87388F * group.height());
        bezier3Path.lineTo(group.left + 0.30087F * group.width(), group.top + 0.87388F * group.height());
        bezier3Path.lineTo(group.left + 0.30087F * group.width(), group.top + 0.85692F * group.height());
        bezier3Path.lineTo(group.left + 0.32299F * group.width(), group.top + 0.85692F * group.height());
        bezier3Path.lineTo(group.left + 0.32299F * group.width(), group.top + 0.83216F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.83216F * group.height());
        bezier3Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier3Path, paint);

        RectF bezier4Rect = PisekStyleKit.CacheForAktuality.bezier4Rect;
        bezier4Rect.set(group.left + (float) Math.floor((group.width()) * 0.39926F + 0.13F) + 0.37F, group.top + (float) Math.floor((group.height()) * 0.85692F - 0.1F) + 0.6F, group.left + (float) Math.floor((group.width()) * 0.51057F + 0.32F) + 0.18F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier4Path = PisekStyleKit.CacheForAktuality.bezier4Path;
        bezier4Path.reset();
        bezier4Path.moveTo(group.left + 0.48137F * group.width(), group.top + 0.94885F * group.height());
        bezier4Path.cubicTo(group.left + 0.47251F * group.width(), group.top + 0.95675F * group.height(), group.left + 0.45992F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.44360F * group.width(), group.top + 0.96072F * group.height());
        bezier4Path.cubicTo(group.left + 0.42904F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.41799F * group.width(), group.top + 0.95749F * group.height(), group.left + 0.41051F * group.width(), group.top + 0.95102F * group.height());
        bezier4Path.cubicTo(group.left + 0.40300F * group.width(), group.top + 0.94455F * group.height(), group.left + 0.39926F * group.width(), group.top + 0.93519F * group.height(), group.left + 0.39926F * group.width(), group.top + 0.92295F * group.height());
        bezier4Path.lineTo(group.left + 0.39926F * group.width(), group.top + 0.85692F * group.height());
        bezier4Path.lineTo(group.left + 0.42944F * group.width(), group.top + 0.85692F * group.height());
        bezier4Path.lineTo(group.left + 0.42944F * group.width(), group.top + 0.92266F * group.height());
        bezier4Path.cubicTo(group.left + 0.42944F * group.width(), group.top + 0.93561F * group.height(), group.left + 0.43652F * group.width(), group.top + 0.94206F * group.height(), group.left + 0.45068F * group.width(), group.top + 0.94206F * group.height());
        bezier4Path.cubicTo(group.left + 0.46534F * group.width(), group.top + 0.94206F * group.height(), group.left + 0.47524F * group.width(), group.top + 0.93807F * group.height(), group.left + 0.48038F * group.width(), group.top + 0.93011F * group.height());
        bezier4Path.lineTo(group.left + 0.48038F * group.width(), group.top + 0.85692F * group.height());
        bezier4Path.lineTo(group.left + 0.51057F * group.width(), group.top + 0.85692F * group.height());
        bezier4Path.lineTo(group.left + 0.51057F * group.width(), group.top + 0.95883F * group.height());
        bezier4Path.lineTo(group.left + 0.48211F * group.width(), group.top + 0.95883F * group.height());
        bezier4Path.lineTo(group.left + 0.48137F * group.width(), group.top + 0.94885F * group.height());
        bezier4Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier4Path, paint);

        RectF bezier5Rect = PisekStyleKit.CacheForAktuality.bezier5Rect;
        bezier5Rect.set(group.left + (float) Math.floor((group.width()) * 0.53702F + 0.47F) + 0.03F, group.top + (float) Math.floor((group.height()) * 0.85504F - 0.46F) + 0.96F, group.left + (float) Math.floor((group.width()) * 0.65243F - 0.41F) + 0.91F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier5Path = PisekStyleKit.CacheForAktuality.bezier5Path;
        bezier5Path.reset();
        bezier5Path.moveTo(group.left + 0.58844F * group.width(), group.top + 0.94235F * group.height());
        bezier5Path.cubicTo(group.left + 0.59442F * group.width(), group.top + 0.94235F * group.height(), group.left + 0.60003F * group.width(), group.top + 0.94126F * group.height(), group.left + 0.60528F * group.width(), group.top + 0.93905F * group.height());
        bezier5Path.cubicTo(group.left + 0.61054F * group.width(), group.top + 0.93686F * group.height(), group.left + 0.61448F * group.width(), group.top + 0.93392F * group.height(), group.left + 0.61714F * group.width(), group.top + 0.93020F * group.height());
        bezier5Path.lineTo(group.left + 0.61714F * group.width(), group.top + 0.91099F * group.height());
        bezier5Path.lineTo(group.left + 0.60087F * group.width(), group.top + 0.91099F * group.height());
        bezier5Path.cubicTo(group.left + 0.58970F * group.width(), group.top + 0.91099F * group.height(), group.left + 0.58130F * group.width(), group.top + 0.91247F * group.height(), group.left + 0.57565F * group.width(), group.top + 0.91542F * group.height());
        bezier5Path.cubicTo(group.left + 0.57002F * group.width(), group.top + 0.91838F * group.height(), group.left + 0.56722F * group.width(), group.top + 0.92254F * group.height(), group.left + 0.56722F * group.width(), group.top + 0.92794F * group.height());
        bezier5Path.cubicTo(group.left + 0.56722F * group.width(), group.top + 0.93234F * group.height(), group.left + 0.56913F * group.width(), group.top + 0.93585F * group.height(), group.left + 0.57298F * group.width(), group.top + 0.93845F * group.height());
        bezier5Path.cubicTo(group.left + 0.57682F * group.width(), group.top + 0.94105F * group.height(), group.left + 0.58199F * group.width(), group.top + 0.94235F * group.height(), group.left + 0.58844F * group.width(), group.top + 0.94235F * group.height());
        bezier5Path.close();
        bezier5Path.moveTo(group.left + 0.62163F * group.width(), group.top + 0.95884F * group.height());
        bezier5Path.cubicTo(group.left + 0.62029F * group.width(), group.top + 0.95689F * group.height(), group.left + 0.61914F * group.width(), group.top + 0.95371F * group.height(), group.left + 0.61814F * group.width(), group.top + 0.94932F * group.height());
        bezier5Path.cubicTo(group.left + 0.60853F * group.width(), group.top + 0.95691F * group.height(), group.left + 0.59678F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.58286F * group.width(), group.top + 0.96072F * group.height());
        bezier5Path.cubicTo(group.left + 0.56936F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.55835F * group.width(), group.top + 0.95780F * group.height(), group.left + 0.54982F * group.width(), group.top + 0.95196F * group.height());
        bezier5Path.cubicTo(group.left + 0.54127F * group.width(), group.top + 0.94612F * group.height(), group.left + 0.53702F * group.width(), group.top + 0.93891F * group.height(), group.left + 0.53702F * group.width(), group.top + 0.93030F * group.height());
        bezier5Path.cubicTo(group.left + 0.53702F * group.width(), group.top + 0.91943F * group.height(), group.left + 0.54235F * group.width(), group.top + 0.91109F * group.height(), group.left + 0.55299F * group.width(), group.top + 0.90529F * group.height());
        bezier5Path.cubicTo(group.left + 0.56363F * group.width(), group.top + 0.89949F * group.height(), group.left + 0.57884F * group.width(), group.top + 0.89658F * group.height(), group.left + 0.59865F * group.width(), group.top + 0.89658F * group.height());
        bezier5Path.lineTo(group.left + 0.61714F * group.width(), group.top + 0.89658F * group.height());
        bezier5Path.lineTo(group.left + 0.61714F * group.width(), group.top + 0.88989F * group.height());
        bezier5Path.cubicTo(group.left + 0.61714F * group.width(), group.top + 0.88462F * group.height(), group.left + 0.61519F * group.width(), group.top + 0.88039F * group.height(), group.left + 0.61131F * group.width(), group.top + 0.87723F * group.height());
        bezier5Path.cubicTo(group.left + 0.60742F * group.width(), group.top + 0.87406F * group.height(), group.left + 0.60150F * group.width(), group.top + 0.87246F * group.height(), group.left + 0.59355F * group.width(), group.top + 0.87246F * group.height());
        bezier5Path.cubicTo(group.left + 0.58667F * group.width(), group.top + 0.87246F * group.height(), group.left + 0.58104F * group.width(), group.top + 0.87377F * group.height(), group.left + 0.57666F * group.width(), group.top + 0.87637F * group.height());
        bezier5Path.cubicTo(group.left + 0.57225F * group.width(), group.top + 0.87899F * group.height(), group.left + 0.57006F * group.width(), group.top + 0.88229F * group.height(), group.left + 0.57006F * group.width(), group.top + 0.88631F * group.height());
        bezier5Path.lineTo(group.left + 0.53987F * group.width(), group.top + 0.88631F * group.height());
        bezier5Path.cubicTo(group.left + 0.53987F * group.width(), group.top + 0.88072F * group.height(), group.left + 0.54232F * group.width(), group.top + 0.87550F * group.height(), group.left + 0.54720F * group.width(), group.top + 0.87063F * group.height());
        bezier5Path.cubicTo(group.left + 0.55209F * group.width(), group.top + 0.86577F * group.height(), group.left + 0.55873F * group.width(), group.top + 0.86195F * group.height(), group.left + 0.56715F * group.width(), group.top + 0.85919F * group.height());
        bezier5Path.cubicTo(group.left + 0.57554F * group.width(), group.top + 0.85642F * group.height(), group.left + 0.58492F * group.width(), group.top + 0.85504F * group.height(), group.left + 0.59528F * group.width(), group.top + 0.85504F * group.height());
        bezier5Path.cubicTo(group.left + 0.61101F * group.width(), group.top + 0.85504F * group.height(), group.left + 0.62356F * group.width(), group.top + 0.85805F * group.height(), group.left + 0.63293F * group.width(), group.top + 0.86404F * group.height());
        bezier5Path.cubicTo(group.left + 0.64228F * group.width(), group.top + 0.87003F * group.height(), group.left + 0.64709F * group.width(), group.top + 0.87846F * group.height(), group.left + 0.64733F * group.width(), group.top + 0.88932F * group.height());
        bezier5Path.lineTo(group.left + 0.64733F * group.width(), group.top + 0.93529F * group.height());
        bezier5Path.cubicTo(group.left + 0.64733F * group.width(), group.top + 0.94447F * group.height(), group.left + 0.64904F * group.width(), group.top + 0.95176F * group.height(), group.left + 0.65243F * group.width(), group.top + 0.95724F * group.height());
        bezier5Path.lineTo(group.left + 0.65243F * group.width(), group.top + 0.95884F * group.height());
        bezier5Path.lineTo(group.left + 0.62163F * group.width(), group.top + 0.95884F * group.height());
        bezier5Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier5Path, paint);

        RectF rectangleRect = PisekStyleKit.CacheForAktuality.rectangleRect;
        rectangleRect.set(group.left + (float) Math.floor((group.width()) * 0.68093F + 0.21F) + 0.29F, group.top + (float) Math.floor((group.height()) * 0.81419F + 0.49F) + 0.01F, group.left + (float) Math.floor((group.width()) * 0.71106F + 0.41F) + 0.09F,  group.top + (float) Math.floor((group.height()) * 0.95886F + 0.09F) + 0.41F);
        Path rectanglePath = PisekStyleKit.CacheForAktuality.rectanglePath;
        rectanglePath.reset();
        // Unlike the other shapes, this one is built directly from its snapped rectangle rather
        // than from group fractions. Its edges therefore land on the same sub-pixel offsets as the
        // group.
        rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
        rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
        rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
        rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
        rectanglePath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(rectanglePath, paint);

        RectF bezier6Rect = PisekStyleKit.CacheForAktuality.bezier6Rect;
        bezier6Rect.set(group.left + (float) Math.floor((group.width()) * 0.74397F - 0.11F) + 0.61F, group.top + (float) Math.floor((group.height()) * 0.81802F + 0.18F) + 0.32F, group.left + (float) Math.floor((group.width()) * 0.77814F + 0.04F) + 0.46F,  group.top + (float) Math.floor((group.height()) * 0.95883F + 0.1F) + 0.4F);
        Path bezier6Path = PisekStyleKit.CacheForAktuality.bezier6Path;
        bezier6Path.reset();
        bezier6Path.moveTo(group.left + 0.77603F * group.width(), group.top + 0.95883F * group.height());
        bezier6Path.lineTo(group.left + 0.74586F * group.width(), group.top + 0.95883F * group.height());
        bezier6Path.lineTo(group.left + 0.74586F * group.width(), group.top + 0.85691F * group.height());
        bezier6Path.lineTo(group.left + 0.77603F * group.width(), group.top + 0.85691F * group.height());
        bezier6Path.lineTo(group.left + 0.77603F * group.width(), group.top + 0.95883F * group.height());
        bezier6Path.close();
        bezier6Path.moveTo(group.left + 0.74397F * group.width(), group.top + 0.83036F * group.height());
        bezier6Path.cubicTo(group.left + 0.74397F * group.width(), group.top + 0.82682F * group.height(), group.left + 0.74544F * group.width(), group.top + 0.82388F * group.height(), group.left + 0.74840F * group.width(), group.top + 0.82152F * group.height());
        bezier6Path.cubicTo(group.left + 0.75131F * group.width(), group.top + 0.81919F * group.height(), group.left + 0.75553F * group.width(), group.top + 0.81802F * group.height(), group.left + 0.76100F * group.width(), group.top + 0.81802F * group.height());
        bezier6Path.cubicTo(group.left + 0.76647F * group.width(), group.top + 0.81802F * group.height(), group.left + 0.77067F * group.width(), group.top + 0.81919F * group.height(), group.left + 0.77367F * group.width(), group.top + 0.82152F * group.height());
        bezier6Path.cubicTo(group.left + 0.77666F * group.width(), group.top + 0.82388F * group.height(), group.left + 0.77814F * group.width(), group.top + 0.82682F * group.height(), group.left + 0.77814F * group.width(), group.top + 0.83036F * group.height());
        bezier6Path.cubicTo(group.left + 0.77814F * group.width(), group.top + 0.83385F * group.height(), group.left + 0.77666F * group.width(), group.top + 0.83674F * group.height(), group.left + 0.77367F * group.width(), group.top + 0.83906F * group.height());
        bezier6Path.cubicTo(group.left + 0.77067F * group.width(), group.top + 0.84135F * group.height(), group.left + 0.76647F * group.width(), group.top + 0.84251F * group.height(), group.left + 0.76100F * group.width(), group.top + 0.84251F * group.height());
        bezier6Path.cubicTo(group.left + 0.75553F * group.width(), group.top + 0.84251F * group.height(), group.left + 0.75131F * group.width(), group.top + 0.84135F * group.height(), group.left + 0.74840F * group.width(), group.top + 0.83906F * group.height());
        bezier6Path.cubicTo(group.left + 0.74544F * group.width(), group.top + 0.83674F * group.height(), group.left + 0.74397F * group.width(), group.top + 0.83385F * group.height(), group.left + 0.74397F * group.width(), group.top + 0.83036F * group.height());
        bezier6Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier6Path, paint);

        RectF bezier7Rect = PisekStyleKit.CacheForAktuality.bezier7Rect;
        bezier7Rect.set(group.left + (float) Math.floor((group.width()) * 0.79441F - 0.17F) + 0.67F, group.top + (float) Math.floor((group.height()) * 0.83216F + 0.35F) + 0.15F, group.left + (float) Math.floor((group.width()) * 0.87120F - 0.05F) + 0.55F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier7Path = PisekStyleKit.CacheForAktuality.bezier7Path;
        bezier7Path.reset();
        bezier7Path.moveTo(group.left + 0.84672F * group.width(), group.top + 0.83216F * group.height());
        bezier7Path.lineTo(group.left + 0.84672F * group.width(), group.top + 0.85692F * group.height());
        bezier7Path.lineTo(group.left + 0.87044F * group.width(), group.top + 0.85692F * group.height());
        bezier7Path.lineTo(group.left + 0.87044F * group.width(), group.top + 0.87388F * group.height());
        bezier7Path.lineTo(group.left + 0.84672F * group.width(), group.top + 0.87388F * group.height());
        bezier7Path.lineTo(group.left + 0.84672F * group.width(), group.top + 0.93077F * group.height());
        bezier7Path.cubicTo(group.left + 0.84672F * group.width(), group.top + 0.93467F * group.height(), group.left + 0.84772F * group.width(), group.top + 0.93747F * group.height(), group.left + 0.84975F * group.width(), group.top + 0.93919F * group.height());
        bezier7Path.cubicTo(group.left + 0.85177F * group.width(), group.top + 0.94094F * group.height(), group.left + 0.85541F * group.width(), group.top + 0.94179F * group.height(), group.left + 0.86062F * group.width(), group.top + 0.94179F * group.height());
        bezier7Path.cubicTo(group.left + 0.86410F * group.width(), group.top + 0.94179F * group.height(), group.left + 0.86763F * group.width(), group.top + 0.94148F * group.height(), group.left + 0.87120F * group.width(), group.top + 0.94085F * group.height());
        bezier7Path.lineTo(group.left + 0.87120F * group.width(), group.top + 0.95856F * group.height());
        bezier7Path.cubicTo(group.left + 0.86431F * group.width(), group.top + 0.96000F * group.height(), group.left + 0.85770F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.85131F * group.width(), group.top + 0.96072F * group.height());
        bezier7Path.cubicTo(group.left + 0.82811F * group.width(), group.top + 0.96072F * group.height(), group.left + 0.81653F * group.width(), group.top + 0.95102F * group.height(), group.left + 0.81653F * group.width(), group.top + 0.93162F * group.height());
        bezier7Path.lineTo(group.left + 0.81653F * group.width(), group.top + 0.87388F * group.height());
        bezier7Path.lineTo(group.left + 0.79441F * group.width(), group.top + 0.87388F * group.height());
        bezier7Path.lineTo(group.left + 0.79441F * group.width(), group.top + 0.85692F * group.height());
        bezier7Path.lineTo(group.left + 0.81653F * group.width(), group.top + 0.85692F * group.height());
        bezier7Path.lineTo(group.left + 0.81653F * group.width(), group.top + 0.83216F * group.height());
        bezier7Path.lineTo(group.left + 0.84672F * group.width(), group.top + 0.83216F * group.height());
        bezier7Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier7Path, paint);

        RectF bezier8Rect = PisekStyleKit.CacheForAktuality.bezier8Rect;
        // A fraction of 1.0 puts this shape's right and bottom at the group's far edges. This is
        // the only shape that reaches them.
        bezier8Rect.set(group.left + (float) Math.floor((group.width()) * 0.87950F - 0.2F) + 0.7F, group.top + (float) Math.floor((group.height()) * 0.85692F - 0.1F) + 0.6F, group.left + (float) Math.floor((group.width()) * 1.00000F - 0.39F) + 0.89F,  group.top + (float) Math.floor((group.height()) * 1.00000F + 0.05F) + 0.45F);
        Path bezier8Path = PisekStyleKit.CacheForAktuality.bezier8Path;
        bezier8Path.reset();
        bezier8Path.moveTo(group.left + 0.94050F * group.width(), group.top + 0.92606F * group.height());
        bezier8Path.lineTo(group.left + 0.96783F * group.width(), group.top + 0.85692F * group.height());
        bezier8Path.lineTo(group.left + 1.00000F * group.width(), group.top + 0.85692F * group.height());
        bezier8Path.lineTo(group.left + 0.94658F * group.width(), group.top + 0.97428F * group.height());
        bezier8Path.cubicTo(group.left + 0.93839F * group.width(), group.top + 0.99142F * group.height(), group.left + 0.92447F * group.width(), group.top + 1.00000F * group.height(), group.left + 0.90485F * group.width(), group.top + 1.00000F * group.height());
        bezier8Path.cubicTo(group.left + 0.90046F * group.width(), group.top + 1.00000F * group.height(), group.left + 0.89561F * group.width(), group.top + 0.99944F * group.height(), group.left + 0.89032F * group.width(), group.top + 0.99829F * group.height());
        bezier8Path.lineTo(group.left + 0.89032F * group.width(), group.top + 0.98050F * group.height());
        bezier8Path.lineTo(group.left + 0.89602F * group.width(), group.top + 0.98078F * group.height());
        bezier8Path.cubicTo(group.left + 0.90364F * group.width(), group.top + 0.98078F * group.height(), group.left + 0.90937F * group.width(), group.top + 0.97972F * group.height(), group.left + 0.91324F * group.width(), group.top + 0.97763F * group.height());
        bezier8Path.cubicTo(group.left + 0.91708F * group.width(), group.top + 0.97552F * group.height(), group.left + 0.92012F * group.width(), group.top + 0.97201F * group.height(), group.left + 0.92236F * group.width(), group.top + 0.96704F * group.height());
        bezier8Path.lineTo(group.left + 0.92672F * group.width(), group.top + 0.95829F * group.height());
        bezier8Path.lineTo(group.left + 0.87950F * group.width(), group.top + 0.85692F * group.height());
        bezier8Path.lineTo(group.left + 0.91205F * group.width(), group.top + 0.85692F * group.height());
        bezier8Path.lineTo(group.left + 0.94050F * group.width(), group.top + 0.92606F * group.height());
        bezier8Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier8Path, paint);

        RectF bezier9Rect = PisekStyleKit.CacheForAktuality.bezier9Rect;
        // This shape spans the top of the group, from 0 to about 0.494 of its height. The other
        // shapes sit in the band from about 0.81 to 1.0, so the two areas do not overlap.
        bezier9Rect.set(group.left + (float) Math.floor((group.width()) * 0.05634F - 0.09F) + 0.59F, group.top, group.left + (float) Math.floor((group.width()) * 0.94366F + 0.19F) + 0.31F,  group.top + (float) Math.floor((group.height()) * 0.49431F - 0.28F) + 0.78F);
        Path bezier9Path = PisekStyleKit.CacheForAktuality.bezier9Path;
        bezier9Path.reset();
        bezier9Path.moveTo(group.left + 0.59313F * group.width(), group.top + 0.24634F * group.height());
        bezier9Path.lineTo(group.left + 0.90630F * group.width(), group.top + 0.04625F * group.height());
        bezier9Path.lineTo(group.left + 0.90630F * group.width(), group.top + 0.44643F * group.height());
        bezier9Path.lineTo(group.left + 0.59313F * group.width(), group.top + 0.24634F * group.height());
        bezier9Path.close();
        bezier9Path.moveTo(group.left + 0.43587F * group.width(), group.top + 0.26486F * group.height());
        bezier9Path.lineTo(group.left + 0.48797F * group.width(), group.top + 0.29815F * group.height());
        bezier9Path.cubicTo(group.left + 0.49145F * group.width(), group.top + 0.30037F * group.height(), group.left + 0.49573F * group.width(), group.top + 0.30147F * group.height(), group.left + 0.50001F * group.width(), group.top + 0.30147F * group.height());
        bezier9Path.cubicTo(group.left + 0.50429F * group.width(), group.top + 0.30147F * group.height(), group.left + 0.50857F * group.width(), group.top + 0.30037F * group.height(), group.left + 0.51205F * group.width(), group.top + 0.29815F * group.height());
        bezier9Path.lineTo(group.left + 0.56414F * group.width(), group.top + 0.26486F * group.height());
        bezier9Path.lineTo(group.left + 0.87891F * group.width(), group.top + 0.46599F * group.height());
        bezier9Path.lineTo(group.left + 0.12109F * group.width(), group.top + 0.46599F * group.height());
        bezier9Path.lineTo(group.left + 0.43587F * group.width(), group.top + 0.26486F * group.height());
        bezier9Path.close();
        bezier9Path.moveTo(group.left + 0.50001F * group.width(), group.top + 0.26878F * group.height());
        bezier9Path.lineTo(group.left + 0.12365F * group.width(), group.top + 0.02832F * group.height());
        bezier9Path.lineTo(group.left + 0.87637F * group.width(), group.top + 0.02832F * group.height());
        bezier9Path.lineTo(group.left + 0.50001F * group.width(), group.top + 0.26878F * group.height());
        bezier9Path.close();
        bezier9Path.moveTo(group.left + 0.09371F * group.width(), group.top + 0.04625F * group.height());
        bezier9Path.lineTo(group.left + 0.40689F * group.width(), group.top + 0.24634F * group.height());
        bezier9Path.lineTo(group.left + 0.09371F * group.width(), group.top + 0.44643F * group.height());
        bezier9Path.lineTo(group.left + 0.09371F * group.width(), group.top + 0.04625F * group.height());
        bezier9Path.close();
        // This outer rounded rectangle is the last subpath of the path. The triangles added before
        // it share the same path and fill, with no separate draw call for each.
        bezier9Path.moveTo(group.left + 0.88506F * group.width(), group.top);
        bezier9Path.lineTo(group.left + 0.11496F * group.width(), group.top);
        bezier9Path.cubicTo(group.left + 0.08264F * group.width(), group.top, group.left + 0.05634F * group.width(), group.top + 0.01993F * group.height(), group.left + 0.05634F * group.width(), group.top + 0.04443F * group.height());
        bezier9Path.lineTo(group.left + 0.05634F * group.width(), group.top + 0.44987F * group.height());
        bezier9Path.cubicTo(group.left + 0.05634F * group.width(), group.top + 0.47437F * group.height(), group.left + 0.08264F * group.width(), group.top + 0.49431F * group.height(), group.left + 0.11496F * group.width(), group.top + 0.49431F * group.height());
        bezier9Path.lineTo(group.left + 0.88506F * group.width(), group.top + 0.49431F * group.height());
        bezier9Path.cubicTo(group.left + 0.91736F * group.width(), group.top + 0.49431F * group.height(), group.left + 0.94366F * group.width(), group.top + 0.47437F * group.height(), group.left + 0.94366F * group.width(), group.top + 0.44987F * group.height());
        bezier9Path.lineTo(group.left + 0.94366F * group.width(), group.top + 0.04443F * group.height());
        bezier9Path.cubicTo(group.left + 0.94366F * group.width(), group.top + 0.01993F * group.height(), group.left + 0.91736F * group.width(), group.top, group.left + 0.88506F * group.width(), group.top);
        bezier9Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // This is the only draw that uses iconColor, so changing iconColor recolours just this
        // shape.
        paint.setColor(iconColor);
        canvas.drawPath(bezier9Path, paint);
    }

    /**
     * Draws the full picture into targetFrame on the given canvas. Nothing outside targetFrame's
     * own numbers is consulted, apart from the two colour fields. A frame with zero width or
     * height makes every coordinate collapse onto one edge, so nothing visible is drawn but no
     * error is raised. The Paint, RectF and Path objects come from CacheForOMeste and are
     * overwritten on every call, so no state from a previous call is carried into this one.
     */
    public static void drawOMeste(
            Canvas canvas, RectF targetFrame)
    {
        // The same Paint instance is reused for every shape below. Each shape therefore resets it
        // before setting its own flags, style and colour, and no setting leaks from the previous
        // shape.
        Paint paint = CacheForOMeste.paint;
        // group is shared storage from the cache. Its contents are fully replaced by the set call
        // below before anything reads it.
        RectF group = CacheForOMeste.group;
        // Places the drawing area inside targetFrame, snapped to whole pixels plus a fixed
        // fraction per edge. Each edge is frame origin + floor(size * ratio + bias) + offset,
        // where bias and offset sum to roughly 0.5. Worked example: with a frame at (0,0), width
        // 100 and height 200, the left edge is floor(25.258 + 0.29) + 0.21 = 25.21. The top is
        // floor(84.294 + 0.49) + 0.01 = 84.01. The right is floor(74.703 - 0.03) + 0.53 = 74.53.
        // The bottom is floor(172.874 + 0.29) + 0.21 = 173.21. That gives a group 49.32 wide and
        // 89.2 tall. Because of the floor, the group moves in whole-pixel steps as the frame
        // grows, not continuously. Every later coordinate is relative to group, so this rectangle
        // alone decides where and how large the shapes appear.
        group.set(
                targetFrame.left+(float)Math.floor(
                        (targetFrame.width())*0.25258f+0.29f)+0.21f,
                targetFrame.top+(float)Math.floor(
                        (targetFrame.height())*0.42147f+0.49f)+0.01f,
                targetFrame.left+(float)Math.floor(
                        (targetFrame.width())*0.74703f-0.03f)+0.53f,
                targetFrame.top+(float)Math.floor(
                        (targetFrame.height())*0.86437f+0.29f)+0.21f
        );

        // Bezier
        RectF bezierRect = CacheForOMeste.bezierRect;
        bezierRect.set(
                group.left,
                group.top+(float)Math.floor(
                        (group.height())*0.16133f+0.2f)+0.3f,
                group.left+(float)Math.floor(
                        (group.width())*0.30084f+0.03f)+0.47f,
                group.top+(float)Math.floor(
                        (group.height())*0.34516f+0.3f)+0.2f
        );
        // The cached path may still hold the previous call's contours. reset() must come before
        // the first moveTo, or the new outline is appended to the old one and both get filled.
        Path bezierPath = CacheForOMeste.bezierPath;
        bezierPath.reset();
        // Start of the first upper shape. Every point is group.left + fx * width and group.top +
        // fy * height, so fx and fy run from 0 to 1 across the group. For example, fx 0.28596 in a
        // 49.32-wide group lands about 14.1 px right of group.left.
        bezierPath.moveTo(
                group.left+0.28596f*group.width(),
                group.top+0.34516f*group.height()
        );
        // The curves below trace a closed band between the heights 0.16133 and 0.34516 of the
        // group. The outer arc spans x 0 to 0.30084, and the inner arc is pulled up to 0.19442,
        // which leaves a thin arch with rounded feet. The last curve ends exactly on the starting
        // point, so close() adds no visible segment.
        bezierPath.cubicTo(
                group.left+0.27774f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.27108f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.27108f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezierPath.cubicTo(
                group.left+0.27108f*group.width(),
                group.top+0.25461f*group.height(),
                group.left+0.21696f*group.width(),
                group.top+0.19442f*group.height(),
                group.left+0.15041f*group.width(),
                group.top+0.19442f*group.height()
        );
        bezierPath.cubicTo(
                group.left+0.08388f*group.width(),
                group.top+0.19442f*group.height(),
                group.left+0.02976f*group.width(),
                group.top+0.25461f*group.height(),
                group.left+0.02976f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezierPath.cubicTo(
                group.left+0.02976f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.0231f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.01488f*group.width(),
                group.top+0.34516f*group.height()
        );
        bezierPath.cubicTo(
                group.left+0.00666f*group.width(),
                group.top+0.34516f*group.height(),
                group.left,
                group.top+0.33774f*group.height(),
                group.left,
                group.top+0.32862f*group.height()
        );
        bezierPath.cubicTo(
                group.left,
                group.top+0.23637f*group.height(),
                group.left+0.06748f*group.width(),
                group.top+0.16133f*group.height(),
                group.left+0.15041f*group.width(),
                group.top+0.16133f*group.height()
        );
        bezierPath.cubicTo(
                group.left+0.23336f*group.width(),
                group.top+0.16133f*group.height(),
                group.left+0.30084f*group.width(),
                group.top+0.23637f*group.height(),
                group.left+0.30084f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezierPath.cubicTo(
                group.left+0.30084f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.29417f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.28596f*group.width(),
                group.top+0.34516f*group.height()
        );
        // close() joins the end back to the start. Since the last cubic already ends there, this
        // only marks the contour as closed for filling.
        bezierPath.close();
        // Clears anything a previous caller or shape left on the shared Paint, such as stroke
        // width or shader, before configuring the fill.
        paint.reset();
        // setFlags replaces all flags rather than adding to them, so anti-aliasing is the only
        // flag set for this fill.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        // Draws the arch in iconColor. Later shapes are painted after it, so any that overlap this
        // area would cover it.
        canvas.drawPath(bezierPath, paint);

        // Bezier 2
        RectF bezier2Rect = CacheForOMeste.bezier2Rect;
        bezier2Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.34958f+0.07f)+0.43f,
                group.top+(float)Math.floor(
                        (group.height())*0.16133f+0.2f)+0.3f,
                group.left+(float)Math.floor(
                        (group.width())*0.65042f-0.4f)+0.9f,
                group.top+(float)Math.floor(
                        (group.height())*0.34516f+0.3f)+0.2f
        );
        // Second arch. It uses the same profile as the first, shifted right so that it spans x
        // 0.34958 to 0.65042. Its centre sits at about 0.5, which makes it the middle of three
        // evenly spaced arches.
        Path bezier2Path = CacheForOMeste.bezier2Path;
        // Cleared for the same reason as the first path: the cached instance would otherwise keep
        // the last call's outline.
        bezier2Path.reset();
        // Begins at the right foot of the middle arch, mirroring the first arch's starting point
        // shifted by about 0.34958.
        bezier2Path.moveTo(
                group.left+0.63554f*group.width(),
                group.top+0.34516f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.62733f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.62066f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.62066f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.62066f*group.width(),
                group.top+0.25461f*group.height(),
                group.left+0.56654f*group.width(),
                group.top+0.19442f*group.height(),
                group.left+0.50001f*group.width(),
                group.top+0.19442f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.43347f*group.width(),
                group.top+0.19442f*group.height(),
                group.left+0.37934f*group.width(),
                group.top+0.25461f*group.height(),
                group.left+0.37934f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.37934f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.37268f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.36446f*group.width(),
                group.top+0.34516f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.35625f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.34958f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.34958f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.34958f*group.width(),
                group.top+0.23637f*group.height(),
                group.left+0.41707f*group.width(),
                group.top+0.16133f*group.height(),
                group.left+0.50001f*group.width(),
                group.top+0.16133f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.58294f*group.width(),
                group.top+0.16133f*group.height(),
                group.left+0.65042f*group.width(),
                group.top+0.23637f*group.height(),
                group.left+0.65042f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier2Path.cubicTo(
                group.left+0.65042f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.64377f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.63554f*group.width(),
                group.top+0.34516f*group.height()
        );
        // Closes the middle arch. The final cubic already returns to the moveTo point, so the join
        // has zero length.
        bezier2Path.close();
        // Paint is reset again because the same instance was configured for the previous shape.
        // Skipping this would still work today only because the settings are identical, and would
        // break as soon as one shape differs.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier2Path, paint);

        // Bezier 3
        RectF bezier3Rect = CacheForOMeste.bezier3Rect;
        bezier3Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.69916f-0.36f)+0.86f,
                group.top+(float)Math.floor(
                        (group.height())*0.16133f+0.2f)+0.3f,
                group.left+(float)Math.floor(
                        (group.width())+0.17f)+0.33f,
                group.top+(float)Math.floor(
                        (group.height())*0.34516f+0.3f)+0.2f
        );
        // Third arch, spanning x 0.69916 to 1.0. Its outer right edge touches the group's right
        // side exactly (group.left + group.width()).
        Path bezier3Path = CacheForOMeste.bezier3Path;
        // Reset before reuse, as with the other cached paths.
        bezier3Path.reset();
        // Starts at the right foot of the rightmost arch, the same relative spot as the other two
        // shifted by another 0.34958.
        bezier3Path.moveTo(
                group.left+0.98512f*group.width(),
                group.top+0.34516f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+0.9769f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.97025f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.97025f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+0.97025f*group.width(),
                group.top+0.25461f*group.height(),
                group.left+0.91612f*group.width(),
                group.top+0.19442f*group.height(),
                group.left+0.84959f*group.width(),
                group.top+0.19442f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+0.78304f*group.width(),
                group.top+0.19442f*group.height(),
                group.left+0.72893f*group.width(),
                group.top+0.25461f*group.height(),
                group.left+0.72893f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+0.72893f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.72226f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.71405f*group.width(),
                group.top+0.34516f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+0.70583f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.69916f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.69916f*group.width(),
                group.top+0.32862f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+0.69916f*group.width(),
                group.top+0.23637f*group.height(),
                group.left+0.76665f*group.width(),
                group.top+0.16133f*group.height(),
                group.left+0.84959f*group.width(),
                group.top+0.16133f*group.height()
        );
        // The outer curve reaches the full group width here, which is why this arch's right edge
        // coincides with the group's right side.
        bezier3Path.cubicTo(
                group.left+0.93252f*group.width(),
                group.top+0.16133f*group.height(),
                group.left+group.width(),
                group.top+0.23637f*group.height(),
                group.left+group.width(),
                group.top+0.32862f*group.height()
        );
        bezier3Path.cubicTo(
                group.left+group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.99335f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.98512f*group.width(),
                group.top+0.34516f*group.height()
        );
        // Closes the third arch. The last segment already ends on the start point.
        bezier3Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier3Path, paint);

        // Bezier 4
        RectF bezier4Rect = CacheForOMeste.bezier4Rect;
        bezier4Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0f+0.5f)+0f,
                group.top,
                group.left+(float)Math.floor(
                        (group.width())+0.17f)+0.33f,
                group.top+(float)Math.floor(
                        (group.height())*0.03521f+0.18f)+0.32f
        );
        // Horizontal rounded bar along the very top of the group, from y 0 to 0.03521 and spanning
        // the full width.
        Path bezier4Path = CacheForOMeste.bezier4Path;
        // Reset so the bar is not appended to the previous call's bar.
        bezier4Path.reset();
        // Starts at the bottom-right, where the rounded end cap begins. The two straight lines
        // form the long edges and the cubic pairs form the half-round caps at each end.
        bezier4Path.moveTo(
                group.left+0.98518f*group.width(),
                group.top+0.03521f*group.height()
        );
        bezier4Path.lineTo(
                group.left+0.01482f*group.width(),
                group.top+0.03521f*group.height()
        );
        // Left cap. Two cubics go from the bottom edge through the midline at 0.0176 to the top
        // edge. 0.0176 is half of the bar's height fraction, 0.03521.
        bezier4Path.cubicTo(
                group.left+0.00664f*group.width(),
                group.top+0.03521f*group.height(),
                group.left,
                group.top+0.02732f*group.height(),
                group.left,
                group.top+0.0176f*group.height()
        );
        bezier4Path.cubicTo(
                group.left,
                group.top+0.00788f*group.height(),
                group.left+0.00664f*group.width(),
                group.top,
                group.left+0.01482f*group.width(),
                group.top
        );
        bezier4Path.lineTo(
                group.left+0.98518f*group.width(),
                group.top
        );
        // Right cap, symmetric to the left one, passing through x = group width at mid-height
        // 0.0176.
        bezier4Path.cubicTo(
                group.left+0.99337f*group.width(),
                group.top,
                group.left+group.width(),
                group.top+0.00788f*group.height(),
                group.left+group.width(),
                group.top+0.0176f*group.height()
        );
        bezier4Path.cubicTo(
                group.left+group.width(),
                group.top+0.02732f*group.height(),
                group.left+0.99337f*group.width(),
                group.top+0.03521f*group.height(),
                group.left+0.98518f*group.width(),
                group.top+0.03521f*group.height()
        );
        // Closes the bar. The final cubic ends on the starting point.
        bezier4Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        // The bar is the last shape drawn in iconColor. Everything from here on uses textColor.
        canvas.drawPath(bezier4Path, paint);

        // Bezier 5
        RectF bezier5Rect = CacheForOMeste.bezier5Rect;
        bezier5Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.13232f+0.19f)+0.31f,
                group.top+(float)Math.floor(
                        (group.height())*0.83442f-0.15f)+0.65f,
                group.left+(float)Math.floor(
                        (group.width())*0.25246f-0.14f)+0.64f,
                group.top+(float)Math.floor(
                        (group.height())*1f+0.3f)+0.2f
        );
        // Lower row of shapes, all within y 0.8294 to 1.0 of the group. This one is a single path
        // with two contours. The first is a small inner loop and the second a larger outer loop
        // around it, and both are filled in one drawPath call.
        Path bezier5Path = CacheForOMeste.bezier5Path;
        // Reset so that neither contour from the previous call remains.
        bezier5Path.reset();
        // First contour: the inner loop, spanning about x 0.15749 to 0.22729 and y 0.85767 to
        // 0.97698.
        bezier5Path.moveTo(
                group.left+0.22729f*group.width(),
                group.top+0.91301f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.22729f*group.width(),
                group.top+0.89515f*group.height(),
                group.left+0.22427f*group.width(),
                group.top+0.88146f*group.height(),
                group.left+0.2182f*group.width(),
                group.top+0.87194f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.21213f*group.width(),
                group.top+0.86243f*group.height(),
                group.left+0.20352f*group.width(),
                group.top+0.85767f*group.height(),
                group.left+0.19239f*group.width(),
                group.top+0.85767f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.18152f*group.width(),
                group.top+0.85767f*group.height(),
                group.left+0.17301f*group.width(),
                group.top+0.86241f*group.height(),
                group.left+0.16688f*group.width(),
                group.top+0.87188f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.16075f*group.width(),
                group.top+0.88137f*group.height(),
                group.left+0.15761f*group.width(),
                group.top+0.89478f*group.height(),
                group.left+0.15749f*group.width(),
                group.top+0.91212f*group.height()
        );
        // Straight vertical piece on the left side of the inner loop, joining the upper and lower
        // curves.
        bezier5Path.lineTo(
                group.left+0.15749f*group.width(),
                group.top+0.92141f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.15749f*group.width(),
                group.top+0.93912f*group.height(),
                group.left+0.16058f*group.width(),
                group.top+0.95282f*group.height(),
                group.left+0.16678f*group.width(),
                group.top+0.96248f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.17297f*group.width(),
                group.top+0.97215f*group.height(),
                group.left+0.18158f*group.width(),
                group.top+0.97698f*group.height(),
                group.left+0.19258f*group.width(),
                group.top+0.97698f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.20373f*group.width(),
                group.top+0.97698f*group.height(),
                group.left+0.21228f*group.width(),
                group.top+0.97226f*group.height(),
                group.left+0.2183f*group.width(),
                group.top+0.96281f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.22429f*group.width(),
                group.top+0.95338f*group.height(),
                group.left+0.22729f*group.width(),
                group.top+0.93958f*group.height(),
                group.left+0.22729f*group.width(),
                group.top+0.92141f*group.height()
        );
        // Straight vertical piece on the right side, returning to the start point of the inner
        // loop.
        bezier5Path.lineTo(
                group.left+0.22729f*group.width(),
                group.top+0.91301f*group.height()
        );
        // Ends the inner contour. The following moveTo starts a new contour in the same path
        // instead of drawing a connecting line.
        bezier5Path.close();
        // Second contour: the outer loop, spanning x 0.13232 to 0.25246 and reaching the group
        // bottom at y 1.0. How the inner loop interacts with it depends on the path's fill type
        // and the winding of the two contours, both of which the later code keeps as they are.
        bezier5Path.moveTo(
                group.left+0.25246f*group.width(),
                group.top+0.92141f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.25246f*group.width(),
                group.top+0.93721f*group.height(),
                group.left+0.25f*group.width(),
                group.top+0.95107f*group.height(),
                group.left+0.2451f*group.width(),
                group.top+0.96297f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.24018f*group.width(),
                group.top+0.9749f*group.height(),
                group.left+0.23318f*group.width(),
                group.top+0.98405f*group.height(),
                group.left+0.22407f*group.width(),
                group.top+0.99042f*group.height()
        );
        // This curve touches y = 1.0, the bottom edge of group. The lower row therefore ends
        // exactly where group ends.
        bezier5Path.cubicTo(
                group.left+0.21495f*group.width(),
                group.top+0.99683f*group.height(),
                group.left+0.20445f*group.width(),
                group.top+1f*group.height(),
                group.left+0.19258f*group.width(),
                group.top+1f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.18086f*group.width(),
                group.top+1f*group.height(),
                group.left+0.17038f*group.width(),
                group.top+0.99683f*group.height(),
                group.left+0.16121f*group.width(),
                group.top+0.99042f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.15202f*group.width(),
                group.top+0.98405f*group.height(),
                group.left+0.14494f*group.width(),
                group.top+0.97496f*group.height(),
                group.left+0.13992f*group.width(),
                group.top+0.96314f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.13492f*group.width(),
                group.top+0.95134f*group.height(),
                group.left+0.13239f*group.width(),
                group.top+0.93773f*group.height(),
                group.left+0.13232f*group.width(),
                group.top+0.9223f*group.height()
        );
        // Left straight section of the outer loop.
        bezier5Path.lineTo(
                group.left+0.13232f*group.width(),
                group.top+0.91322f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.13232f*group.width(),
                group.top+0.89751f*group.height(),
                group.left+0.13482f*group.width(),
                group.top+0.88364f*group.height(),
                group.left+0.13982f*group.width(),
                group.top+0.87161f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.14483f*group.width(),
                group.top+0.85957f*group.height(),
                group.left+0.15189f*group.width(),
                group.top+0.85038f*group.height(),
                group.left+0.161f*group.width(),
                group.top+0.844f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.17013f*group.width(),
                group.top+0.83761f*group.height(),
                group.left+0.18059f*group.width(),
                group.top+0.83442f*group.height(),
                group.left+0.19239f*group.width(),
                group.top+0.83442f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.20419f*group.width(),
                group.top+0.83442f*group.height(),
                group.left+0.21465f*group.width(),
                group.top+0.83756f*group.height(),
                group.left+0.22376f*group.width(),
                group.top+0.84389f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.23287f*group.width(),
                group.top+0.85018f*group.height(),
                group.left+0.23992f*group.width(),
                group.top+0.85926f*group.height(),
                group.left+0.24489f*group.width(),
                group.top+0.8711f*group.height()
        );
        bezier5Path.cubicTo(
                group.left+0.24987f*group.width(),
                group.top+0.88295f*group.height(),
                group.left+0.25239f*group.width(),
                group.top+0.89673f*group.height(),
                group.left+0.25246f*group.width(),
                group.top+0.91245f*group.height()
        );
        // Right straight section, closing the outer loop back to its start at x 0.25246.
        bezier5Path.lineTo(
                group.left+0.25246f*group.width(),
                group.top+0.92141f*group.height()
        );
        // Ends the outer contour. Both contours are now filled together by the single draw below.
        bezier5Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // From this shape on, the colour switches to textColor. Changing textColor affects all six
        // lower shapes at once.
        paint.setColor(textColor);
        canvas.drawPath(bezier5Path, paint);

        // Bezier 6
        RectF bezier6Rect = CacheForOMeste.bezier6Rect;
        bezier6Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.32485f+0.17f)+0.33f,
                group.top+(float)Math.floor(
                        (group.height())*0.87838f-0.04f)+0.54f,
                group.left+(float)Math.floor(
                        (group.width())*0.47404f+0.33f)+0.17f,
                group.top+(float)Math.floor(
                        (group.height())*0.99947f+0.46f)+0.04f
        );
        // Single closed outline, mostly straight vertical and horizontal edges with rounded tops.
        // It spans x 0.32485 to 0.47404 and rests on the baseline at y 0.99947.
        Path bezier6Path = CacheForOMeste.bezier6Path;
        // Reset before reuse of the cached path.
        bezier6Path.reset();
        // Starts at the top of the leftmost vertical stroke. The outline runs clockwise over the
        // rounded tops and returns down the strokes to this point.
        bezier6Path.moveTo(
                group.left+0.34714f*group.width(),
                group.top+0.88057f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.34782f*group.width(),
                group.top+0.89298f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.35522f*group.width(),
                group.top+0.88324f*group.height(),
                group.left+0.36533f*group.width(),
                group.top+0.87838f*group.height(),
                group.left+0.37818f*group.width(),
                group.top+0.87838f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.39225f*group.width(),
                group.top+0.87838f*group.height(),
                group.left+0.40188f*group.width(),
                group.top+0.88445f*group.height(),
                group.left+0.40708f*group.width(),
                group.top+0.89661f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.41473f*group.width(),
                group.top+0.88445f*group.height(),
                group.left+0.42551f*group.width(),
                group.top+0.87838f*group.height(),
                group.left+0.43939f*group.width(),
                group.top+0.87838f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.451f*group.width(),
                group.top+0.87838f*group.height(),
                group.left+0.45964f*group.width(),
                group.top+0.88201f*group.height(),
                group.left+0.46532f*group.width(),
                group.top+0.88924f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.471f*group.width(),
                group.top+0.8965f*group.height(),
                group.left+0.4739f*group.width(),
                group.top+0.90721f*group.height(),
                group.left+0.47404f*group.width(),
                group.top+0.92133f*group.height()
        );
        // Drops straight to the baseline at 0.99947, just above the group's bottom edge.
        bezier6Path.lineTo(
                group.left+0.47404f*group.width(),
                group.top+0.99947f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.45038f*group.width(),
                group.top+0.99947f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.45038f*group.width(),
                group.top+0.92211f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.45038f*group.width(),
                group.top+0.91457f*group.height(),
                group.left+0.44892f*group.width(),
                group.top+0.90903f*group.height(),
                group.left+0.44601f*group.width(),
                group.top+0.90551f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.44308f*group.width(),
                group.top+0.90199f*group.height(),
                group.left+0.43826f*group.width(),
                group.top+0.90024f*group.height(),
                group.left+0.43151f*group.width(),
                group.top+0.90024f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.42611f*group.width(),
                group.top+0.90024f*group.height(),
                group.left+0.42173f*group.width(),
                group.top+0.90187f*group.height(),
                group.left+0.41832f*group.width(),
                group.top+0.90514f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.41492f*group.width(),
                group.top+0.9084f*group.height(),
                group.left+0.41254f*group.width(),
                group.top+0.91266f*group.height(),
                group.left+0.41117f*group.width(),
                group.top+0.91793f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.41126f*group.width(),
                group.top+0.99947f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.38762f*group.width(),
                group.top+0.99947f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.38762f*group.width(),
                group.top+0.92121f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.3873f*group.width(),
                group.top+0.90725f*group.height(),
                group.left+0.38097f*group.width(),
                group.top+0.90024f*group.height(),
                group.left+0.36865f*group.width(),
                group.top+0.90024f*group.height()
        );
        bezier6Path.cubicTo(
                group.left+0.35917f*group.width(),
                group.top+0.90024f*group.height(),
                group.left+0.35245f*group.width(),
                group.top+0.9046f*group.height(),
                group.left+0.3485f*group.width(),
                group.top+0.91331f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.3485f*group.width(),
                group.top+0.99947f*group.height()
        );
        // Bottom-left corner. From here the outline goes up the left stroke back toward the start.
        bezier6Path.lineTo(
                group.left+0.32485f*group.width(),
                group.top+0.99947f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.32485f*group.width(),
                group.top+0.88057f*group.height()
        );
        // Returns exactly to the moveTo point, so close() below adds no extra segment.
        bezier6Path.lineTo(
                group.left+0.34714f*group.width(),
                group.top+0.88057f*group.height()
        );
        bezier6Path.close();
        // Reset again because the previous shape configured the same shared Paint.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier6Path, paint);

        // Bezier 7
        RectF bezier7Rect = CacheForOMeste.bezier7Rect;
        bezier7Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.49422f-0.27f)+0.77f,
                group.top+(float)Math.floor(
                        (group.height())*0.8294f+0.32f)+0.18f,
                group.left+(float)Math.floor(
                        (group.width())*0.58998f+0.38f)+0.12f,
                group.top+(float)Math.floor(
                        (group.height())*1f+0.3f)+0.2f
        );
        // Path with three contours: a small closed loop, a small pointed cap shape above it, and
        // the main outline. All three are filled by one drawPath.
        Path bezier7Path = CacheForOMeste.bezier7Path;
        // Reset so none of the three contours from the previous call survive.
        bezier7Path.reset();
        // First contour: the small loop at y 0.89843 to 0.92747, sitting inside the area of the
        // main outline drawn later in this path.
        bezier7Path.moveTo(
                group.left+0.54341f*group.width(),
                group.top+0.89843f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.5367f*group.width(),
                group.top+0.89843f*group.height(),
                group.left+0.53128f*group.width(),
                group.top+0.90099f*group.height(),
                group.left+0.52716f*group.width(),
                group.top+0.90609f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.52304f*group.width(),
                group.top+0.91122f*group.height(),
                group.left+0.52039f*group.width(),
                group.top+0.91834f*group.height(),
                group.left+0.51926f*group.width(),
                group.top+0.92747f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.56584f*group.width(),
                group.top+0.92747f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.56584f*group.width(),
                group.top+0.92548f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.56531f*group.width(),
                group.top+0.91658f*group.height(),
                group.left+0.56313f*group.width(),
                group.top+0.90985f*group.height(),
                group.left+0.55931f*group.width(),
                group.top+0.90527f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.55548f*group.width(),
                group.top+0.90071f*group.height(),
                group.left+0.55019f*group.width(),
                group.top+0.89843f*group.height(),
                group.left+0.54341f*group.width(),
                group.top+0.89843f*group.height()
        );
        // Ends the first contour. The next moveTo begins the cap shape without a joining line.
        bezier7Path.close();
        // Second contour: the straight-edged cap between y 0.8294 and 0.86106, above the main
        // outline. 0.8294 is also the top used for this shape's rectangle.
        bezier7Path.moveTo(
                group.left+0.5416f*group.width(),
                group.top+0.84638f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.55629f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.57722f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.57722f*group.width(),
                group.top+0.8305f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.54913f*group.width(),
                group.top+0.86106f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.53405f*group.width(),
                group.top+0.86106f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.50618f*group.width(),
                group.top+0.83038f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.50618f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.52691f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.5416f*group.width(),
                group.top+0.84638f*group.height()
        );
        // Ends the cap contour.
        bezier7Path.close();
        // Third contour: the main outline. It reaches the group's bottom at y 1.0 and spans x
        // 0.49422 to 0.58998.
        bezier7Path.moveTo(
                group.left+0.54633f*group.width(),
                group.top+1f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.53083f*group.width(),
                group.top+1f*group.height(),
                group.left+0.51827f*group.width(),
                group.top+0.99469f*group.height(),
                group.left+0.50865f*group.width(),
                group.top+0.98405f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.49903f*group.width(),
                group.top+0.97342f*group.height(),
                group.left+0.49422f*group.width(),
                group.top+0.95928f*group.height(),
                group.left+0.49422f*group.width(),
                group.top+0.94159f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.49422f*group.width(),
                group.top+0.93832f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.49422f*group.width(),
                group.top+0.92649f*group.height(),
                group.left+0.4963f*group.width(),
                group.top+0.9159f*group.height(),
                group.left+0.5005f*group.width(),
                group.top+0.90659f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.50468f*group.width(),
                group.top+0.89728f*group.height(),
                group.left+0.51056f*group.width(),
                group.top+0.89004f*group.height(),
                group.left+0.51816f*group.width(),
                group.top+0.88484f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.52574f*group.width(),
                group.top+0.87967f*group.height(),
                group.left+0.53418f*group.width(),
                group.top+0.87706f*group.height(),
                group.left+0.54351f*group.width(),
                group.top+0.87706f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.55834f*group.width(),
                group.top+0.87706f*group.height(),
                group.left+0.56978f*group.width(),
                group.top+0.8822f*group.height(),
                group.left+0.57787f*group.width(),
                group.top+0.89251f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.58596f*group.width(),
                group.top+0.90281f*group.height(),
                group.left+0.58998f*group.width(),
                group.top+0.91739f*group.height(),
                group.left+0.58998f*group.width(),
                group.top+0.93623f*group.height()
        );
        bezier7Path.lineTo(
                group.left+0.58998f*group.width(),
                group.top+0.94697f*group.height()
        );
        // Horizontal edge at y 0.94697, separating the upper part from the lower opening of the
        // outline.
        bezier7Path.lineTo(
                group.left+0.51885f*group.width(),
                group.top+0.94697f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.5196f*group.width(),
                group.top+0.95676f*group.height(),
                group.left+0.52259f*group.width(),
                group.top+0.96449f*group.height(),
                group.left+0.52787f*group.width(),
                group.top+0.9702f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.53313f*group.width(),
                group.top+0.97589f*group.height(),
                group.left+0.53975f*group.width(),
                group.top+0.97875f*group.height(),
                group.left+0.54774f*group.width(),
                group.top+0.97875f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.55892f*group.width(),
                group.top+0.97875f*group.height(),
                group.left+0.56806f*group.width(),
                group.top+0.97382f*group.height(),
                group.left+0.57511f*group.width(),
                group.top+0.96395f*group.height()
        );
        // Short straight jog back out before the final curves return to the start at the bottom.
        bezier7Path.lineTo(
                group.left+0.58828f*group.width(),
                group.top+0.97765f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.58391f*group.width(),
                group.top+0.98474f*group.height(),
                group.left+0.5781f*group.width(),
                group.top+0.99024f*group.height(),
                group.left+0.57084f*group.width(),
                group.top+0.99413f*group.height()
        );
        bezier7Path.cubicTo(
                group.left+0.56355f*group.width(),
                group.top+0.99805f*group.height(),
                group.left+0.55538f*group.width(),
                group.top+1f*group.height(),
                group.left+0.54633f*group.width(),
                group.top+1f*group.height()
        );
        // Closes the main outline. The last cubic already ends on its moveTo point.
        bezier7Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier7Path, paint);

        // Bezier 8
        RectF bezier8Rect = CacheForOMeste.bezier8Rect;
        bezier8Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.60243f+0.31f)+0.19f,
                group.top+(float)Math.floor(
                        (group.height())*0.87838f-0.04f)+0.54f,
                group.left+(float)Math.floor(
                        (group.width())*0.69074f+0.4f)+0.1f,
                group.top+(float)Math.floor(
                        (group.height())+0.3f)+0.2f
        );
        // Single closed outline built almost entirely from cubics, spanning x 0.60243 to 0.69074
        // and y 0.87838 to 1.0.
        Path bezier8Path = CacheForOMeste.bezier8Path;
        // Reset before reuse of the cached path.
        bezier8Path.reset();
        // Starts on the right side at y 0.96596. The last cubic of this path ends on this same
        // point.
        bezier8Path.moveTo(
                group.left+0.66716f*group.width(),
                group.top+0.96596f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.66716f*group.width(),
                group.top+0.96127f*group.height(),
                group.left+0.66539f*group.width(),
                group.top+0.9577f*group.height(),
                group.left+0.66188f*group.width(),
                group.top+0.95523f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.65836f*group.width(),
                group.top+0.95278f*group.height(),
                group.left+0.65251f*group.width(),
                group.top+0.95061f*group.height(),
                group.left+0.64436f*group.width(),
                group.top+0.94872f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.63621f*group.width(),
                group.top+0.94686f*group.height(),
                group.left+0.62939f*group.width(),
                group.top+0.94447f*group.height(),
                group.left+0.62393f*group.width(),
                group.top+0.94158f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.61197f*group.width(),
                group.top+0.93523f*group.height(),
                group.left+0.60597f*group.width(),
                group.top+0.926f*group.height(),
                group.left+0.60597f*group.width(),
                group.top+0.91392f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.60597f*group.width(),
                group.top+0.90381f*group.height(),
                group.left+0.60986f*group.width(),
                group.top+0.89537f*group.height(),
                group.left+0.61762f*group.width(),
                group.top+0.88856f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.62538f*group.width(),
                group.top+0.88177f*group.height(),
                group.left+0.63525f*group.width(),
                group.top+0.87838f*group.height(),
                group.left+0.64721f*group.width(),
                group.top+0.87838f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.65997f*group.width(),
                group.top+0.87838f*group.height(),
                group.left+0.67029f*group.width(),
                group.top+0.88184f*group.height(),
                group.left+0.67815f*group.width(),
                group.top+0.88878f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.68601f*group.width(),
                group.top+0.89572f*group.height(),
                group.left+0.68995f*group.width(),
                group.top+0.90472f*group.height(),
                group.left+0.68995f*group.width(),
                group.top+0.91578f*group.height()
        );
        // One of only two straight segments in this outline. It is a short horizontal step at y
        // 0.91578 between the outer and inner curves.
        bezier8Path.lineTo(
                group.left+0.66597f*group.width(),
                group.top+0.91578f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.66597f*group.width(),
                group.top+0.91071f*group.height(),
                group.left+0.66426f*group.width(),
                group.top+0.90651f*group.height(),
                group.left+0.66084f*group.width(),
                group.top+0.90314f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.65742f*group.width(),
                group.top+0.89978f*group.height(),
                group.left+0.65288f*group.width(),
                group.top+0.89809f*group.height(),
                group.left+0.64721f*group.width(),
                group.top+0.89809f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.64195f*group.width(),
                group.top+0.89809f*group.height(),
                group.left+0.63766f*group.width(),
                group.top+0.89944f*group.height(),
                group.left+0.63435f*group.width(),
                group.top+0.90211f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.63103f*group.width(),
                group.top+0.90479f*group.height(),
                group.left+0.62937f*group.width(),
                group.top+0.90836f*group.height(),
                group.left+0.62937f*group.width(),
                group.top+0.91284f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.62937f*group.width(),
                group.top+0.9169f*group.height(),
                group.left+0.6309f*group.width(),
                group.top+0.92003f*group.height(),
                group.left+0.63399f*group.width(),
                group.top+0.92228f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.63709f*group.width(),
                group.top+0.92453f*group.height(),
                group.left+0.64334f*group.width(),
                group.top+0.92677f*group.height(),
                group.left+0.65275f*group.width(),
                group.top+0.92905f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.66215f*group.width(),
                group.top+0.93132f*group.height(),
                group.left+0.66955f*group.width(),
                group.top+0.93405f*group.height(),
                group.left+0.67489f*group.width(),
                group.top+0.93718f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.68026f*group.width(),
                group.top+0.94033f*group.height(),
                group.left+0.68424f*group.width(),
                group.top+0.9441f*group.height(),
                group.left+0.68685f*group.width(),
                group.top+0.94851f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.68944f*group.width(),
                group.top+0.95292f*group.height(),
                group.left+0.69074f*group.width(),
                group.top+0.95826f*group.height(),
                group.left+0.69074f*group.width(),
                group.top+0.96454f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.69074f*group.width(),
                group.top+0.9751f*group.height(),
                group.left+0.68676f*group.width(),
                group.top+0.98367f*group.height(),
                group.left+0.67879f*group.width(),
                group.top+0.9902f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.67084f*group.width(),
                group.top+0.99673f*group.height(),
                group.left+0.66041f*group.width(),
                group.top+1f*group.height(),
                group.left+0.64752f*group.width(),
                group.top+1f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.63876f*group.width(),
                group.top+1f*group.height(),
                group.left+0.63098f*group.width(),
                group.top+0.99827f*group.height(),
                group.left+0.62414f*group.width(),
                group.top+0.9948f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.61729f*group.width(),
                group.top+0.99133f*group.height(),
                group.left+0.61197f*group.width(),
                group.top+0.98656f*group.height(),
                group.left+0.60814f*group.width(),
                group.top+0.98048f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.60433f*group.width(),
                group.top+0.97443f*group.height(),
                group.left+0.60243f*group.width(),
                group.top+0.96789f*group.height(),
                group.left+0.60243f*group.width(),
                group.top+0.96087f*group.height()
        );
        // Second straight step, at y 0.96087, mirroring the first one lower down.
        bezier8Path.lineTo(
                group.left+0.62571f*group.width(),
                group.top+0.96087f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.62603f*group.width(),
                group.top+0.96708f*group.height(),
                group.left+0.62818f*group.width(),
                group.top+0.97187f*group.height(),
                group.left+0.63213f*group.width(),
                group.top+0.97523f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.63607f*group.width(),
                group.top+0.97858f*group.height(),
                group.left+0.64131f*group.width(),
                group.top+0.98028f*group.height(),
                group.left+0.64781f*group.width(),
                group.top+0.98028f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.65413f*group.width(),
                group.top+0.98028f*group.height(),
                group.left+0.65892f*group.width(),
                group.top+0.97896f*group.height(),
                group.left+0.66222f*group.width(),
                group.top+0.97631f*group.height()
        );
        bezier8Path.cubicTo(
                group.left+0.66551f*group.width(),
                group.top+0.97368f*group.height(),
                group.left+0.66716f*group.width(),
                group.top+0.97023f*group.height(),
                group.left+0.66716f*group.width(),
                group.top+0.96596f*group.height()
        );
        // Closes the outline. The final cubic already returns to the start.
        bezier8Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier8Path, paint);

        // Bezier 9
        RectF bezier9Rect = CacheForOMeste.bezier9Rect;
        bezier9Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.69909f-0.33f)+0.83f,
                group.top+(float)Math.floor(
                        (group.height())*0.85151f-0.16f)+0.66f,
                group.left+(float)Math.floor(
                        (group.width())*0.75949f-0.1f)+0.6f,
                group.top+(float)Math.floor(
                        (group.height())+0.3f)+0.2f
        );
        // Single closed outline of mostly straight edges, spanning x 0.69909 to 0.75949. A
        // horizontal band between y 0.88012 and 0.89971 sticks out to both sides.
        Path bezier9Path = CacheForOMeste.bezier9Path;
        // Reset before reuse of the cached path.
        bezier9Path.reset();
        // Starts at the top-right of the vertical stroke. The outline runs down the right side,
        // around the curved bottom and back up the left.
        bezier9Path.moveTo(
                group.left+0.74023f*group.width(),
                group.top+0.85151f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.74023f*group.width(),
                group.top+0.88012f*group.height()
        );
        // Right arm of the horizontal band. It extends to x 0.75891 and spans y 0.88012 to
        // 0.89971.
        bezier9Path.lineTo(
                group.left+0.75891f*group.width(),
                group.top+0.88012f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.75891f*group.width(),
                group.top+0.89971f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.74023f*group.width(),
                group.top+0.89971f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.74023f*group.width(),
                group.top+0.96541f*group.height()
        );
        bezier9Path.cubicTo(
                group.left+0.74023f*group.width(),
                group.top+0.96991f*group.height(),
                group.left+0.74102f*group.width(),
                group.top+0.97317f*group.height(),
                group.left+0.74263f*group.width(),
                group.top+0.97514f*group.height()
        );
        bezier9Path.cubicTo(
                group.left+0.74422f*group.width(),
                group.top+0.97714f*group.height(),
                group.left+0.74707f*group.width(),
                group.top+0.97813f*group.height(),
                group.left+0.75117f*group.width(),
                group.top+0.97813f*group.height()
        );
        bezier9Path.cubicTo(
                group.left+0.75392f*group.width(),
                group.top+0.97813f*group.height(),
                group.left+0.75669f*group.width(),
                group.top+0.97779f*group.height(),
                group.left+0.75949f*group.width(),
                group.top+0.97704f*group.height()
        );
        // Straight drop at the far right, x 0.75949, down to near the bottom edge.
        bezier9Path.lineTo(
                group.left+0.75949f*group.width(),
                group.top+0.99749f*group.height()
        );
        bezier9Path.cubicTo(
                group.left+0.75409f*group.width(),
                group.top+0.99917f*group.height(),
                group.left+0.74887f*group.width(),
                group.top+1f*group.height(),
                group.left+0.74385f*group.width(),
                group.top+1f*group.height()
        );
        bezier9Path.cubicTo(
                group.left+0.72561f*group.width(),
                group.top+1f*group.height(),
                group.left+0.71649f*group.width(),
                group.top+0.9888f*group.height(),
                group.left+0.71649f*group.width(),
                group.top+0.96639f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.71649f*group.width(),
                group.top+0.89971f*group.height()
        );
        // Left arm of the band, reaching x 0.69909, the leftmost point of this shape.
        bezier9Path.lineTo(
                group.left+0.69909f*group.width(),
                group.top+0.89971f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.69909f*group.width(),
                group.top+0.88012f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.71649f*group.width(),
                group.top+0.88012f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.71649f*group.width(),
                group.top+0.85151f*group.height()
        );
        // Back to the moveTo point, so close() adds no length.
        bezier9Path.lineTo(
                group.left+0.74023f*group.width(),
                group.top+0.85151f*group.height()
        );
        bezier9Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier9Path, paint);

        // Bezier 10
        RectF bezier10Rect = CacheForOMeste.bezier10Rect;
        bezier10Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0.77497f-0.17f)+0.67f,
                group.top+(float)Math.floor(
                        (group.height())*0.8294f+0.32f)+0.18f,
                group.left+(float)Math.floor(
                        (group.width())*0.86768f+0.48f)+0.02f,
                group.top+(float)Math.floor(
                        (group.height())*1f+0.3f)+0.2f
        );
        // Same three-contour construction as Bezier 7, shifted right to span x 0.77497 to 0.86768.
        // The y positions (0.8294, 0.89843, 0.94697, 1.0) match Bezier 7 exactly, so the two
        // shapes line up vertically.
        Path bezier10Path = CacheForOMeste.bezier10Path;
        // Reset so none of the three contours from the previous call remain.
        bezier10Path.reset();
        // First contour: the small loop at y 0.89843 to 0.92747, the counterpart of Bezier 7's
        // first contour.
        bezier10Path.moveTo(
                group.left+0.82259f*group.width(),
                group.top+0.89843f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.81609f*group.width(),
                group.top+0.89843f*group.height(),
                group.left+0.81085f*group.width(),
                group.top+0.90099f*group.height(),
                group.left+0.80685f*group.width(),
                group.top+0.90609f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.80287f*group.width(),
                group.top+0.91122f*group.height(),
                group.left+0.8003f*group.width(),
                group.top+0.91834f*group.height(),
                group.left+0.79921f*group.width(),
                group.top+0.92747f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.84432f*group.width(),
                group.top+0.92747f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.84432f*group.width(),
                group.top+0.92548f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.84379f*group.width(),
                group.top+0.91658f*group.height(),
                group.left+0.84168f*group.width(),
                group.top+0.90985f*group.height(),
                group.left+0.83798f*group.width(),
                group.top+0.90527f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.83427f*group.width(),
                group.top+0.90071f*group.height(),
                group.left+0.82915f*group.width(),
                group.top+0.89843f*group.height(),
                group.left+0.82259f*group.width(),
                group.top+0.89843f*group.height()
        );
        // Ends the small loop. The next moveTo starts the cap contour without a joining line.
        bezier10Path.close();
        // Second contour: the straight-edged cap above, between y 0.8294 and 0.86106.
        bezier10Path.moveTo(
                group.left+0.82084f*group.width(),
                group.top+0.84638f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.83506f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.85532f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.85532f*group.width(),
                group.top+0.8305f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.82813f*group.width(),
                group.top+0.86106f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.81353f*group.width(),
                group.top+0.86106f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.78656f*group.width(),
                group.top+0.83038f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.78656f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.80661f*group.width(),
                group.top+0.8294f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.82084f*group.width(),
                group.top+0.84638f*group.height()
        );
        // Ends the cap contour.
        bezier10Path.close();
        // Third contour: the main outline, reaching the group's bottom at y 1.0.
        bezier10Path.moveTo(
                group.left+0.82542f*group.width(),
                group.top+1f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.81041f*group.width(),
                group.top+1f*group.height(),
                group.left+0.79825f*group.width(),
                group.top+0.99469f*group.height(),
                group.left+0.78894f*group.width(),
                group.top+0.98405f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.77962f*group.width(),
                group.top+0.97342f*group.height(),
                group.left+0.77497f*group.width(),
                group.top+0.95928f*group.height(),
                group.left+0.77497f*group.width(),
                group.top+0.94159f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.77497f*group.width(),
                group.top+0.93832f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.77497f*group.width(),
                group.top+0.92649f*group.height(),
                group.left+0.77699f*group.width(),
                group.top+0.9159f*group.height(),
                group.left+0.78105f*group.width(),
                group.top+0.90659f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.7851f*group.width(),
                group.top+0.89728f*group.height(),
                group.left+0.79079f*group.width(),
                group.top+0.89004f*group.height(),
                group.left+0.79815f*group.width(),
                group.top+0.88484f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.80548f*group.width(),
                group.top+0.87967f*group.height(),
                group.left+0.81366f*group.width(),
                group.top+0.87706f*group.height(),
                group.left+0.82269f*group.width(),
                group.top+0.87706f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.83704f*group.width(),
                group.top+0.87706f*group.height(),
                group.left+0.84812f*group.width(),
                group.top+0.8822f*group.height(),
                group.left+0.85595f*group.width(),
                group.top+0.89251f*group.height()

        );
        bezier10Path.cubicTo(
                group.left+0.86378f*group.width(),
                group.top+0.90281f*group.height(),
                group.left+0.86768f*group.width(),
                group.top+0.91739f*group.height(),
                group.left+0.86768f*group.width(),
                group.top+0.93623f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.86768f*group.width(),
                group.top+0.94697f*group.height()
        );
        // Horizontal edge at y 0.94697, at the same height as in Bezier 7.
        bezier10Path.lineTo(
                group.left+0.79882f*group.width(),
                group.top+0.94697f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.79954f*group.width(),
                group.top+0.95676f*group.height(),
                group.left+0.80244f*group.width(),
                group.top+0.96449f*group.height(),
                group.left+0.80755f*group.width(),
                group.top+0.9702f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.81263f*group.width(),
                group.top+0.97589f*group.height(),
                group.left+0.81904f*group.width(),
                group.top+0.97875f*group.height(),
                group.left+0.82678f*group.width(),
                group.top+0.97875f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.83762f*group.width(),
                group.top+0.97875f*group.height(),
                group.left+0.84645f*group.width(),
                group.top+0.97382f*group.height(),
                group.left+0.85328f*group.width(),
                group.top+0.96395f*group.height()
        );
        bezier10Path.lineTo(
                group.left+0.86602f*group.width(),
                group.top+0.97765f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.8618f*group.width(),
                group.top+0.98474f*group.height(),
                group.left+0.85617f*group.width(),
                group.top+0.99024f*group.height(),
                group.left+0.84914f*group.width(),
                group.top+0.99413f*group.height()
        );
        bezier10Path.cubicTo(
                group.left+0.84209f*group.width(),
                group.top+0.99805f*group.height(),
                group.left+0.83419f*group.width(),
                group.top+1f*group.height(),
                group.left+0.82542f*group.width(),
                group.top+1f*group.height()
        );
        // Closes the main outline. The last cubic ends on its starting point.
        bezier10Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Last draw of the method. Nothing is restored on the canvas, because no save or transform
        // was applied to it.
        canvas.drawPath(bezier10Path, paint);
    }

    // ---- Trasy ---- //
    private static class CacheForTrasy {
        /**
         * These objects are static and reused by every call to drawTrasy, so that drawing
         * allocates nothing. Two calls running at the same time, for example on different threads,
         * would overwrite each other's paths and paint, so calls must not overlap.
         */
        private static Paint paint = new Paint();
        private static RectF group =  new RectF();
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
        private static RectF ovalRect =  new RectF();
        private static Path ovalPath = new Path();
    }

    /**
     * Draws the whole artwork into target on canvas. It works in six filled paths plus one oval,
     * in a fixed order, so later shapes paint over earlier ones. Nothing is clipped to target.
     * Every path point is a fraction of group's size, added to group's top-left corner.
     */
    public static void drawTrasy(Canvas canvas, RectF target) {

    //// Cache

        Paint paint = CacheForTrasy.paint;
        // These are aliases to the static cache, not copies. Every set(), reset() and moveTo()
        // below changes the shared objects in place.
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

        // The sub-shape bounds use the same floor-plus-constant snapping, measured against the
        // group size rather than the target size.
        float bezier2Left = (float) Math.floor(group.width() * 0.32932f + 0.30f) + 0.20f,
                bezier2Top = (float) Math.floor(group.height() * 0.86404f - 0.05f) + 0.55f,
                bezier2Right = (float) Math.floor(group.width() * 0.40826f + 0.03f) + 0.47f,
                bezier2Bottom = (float) Math.floor(group.height() * 0.96139f - 0.49f) + 0.99f;

        float bezier3Left = (float) Math.floor(group.width() * 0.42050f + 0.20f) + 0.30f,
            bezier3Top = (float) Math.floor(group.height() * 0.86404f - 0.05f) + 0.55f,
            bezier3Right = (float) Math.floor(group.width() * 0.54963f + 0.32f) + 0.18f,
                bezier3Bottom = (float) Math.floor(group.height() * 0.96316f - 0.13f) + 0.63f;

        float bezier4Left = (float) Math.floor(group.width() * 0.57242f + 0.05f) + 0.45f,
                bezier4Top = (float) Math.floor(group.height() * 0.86404f - 0.05f) + 0.55f,
                bezier4Right = (float) Math.floor(group.width() * 0.69681f + 0.27f) + 0.23f,
                bezier4Bottom = (float) Math.floor(group.height() * 0.96316f - 0.13f) + 0.63f;

        float bezier5Left = (float) Math.floor(group.width() * 0.71056f + 0.09f) + 0.41f,
                bezier5Top = (float) Math.floor(group.height() * 0.86580f + 0.31f) + 0.19f,
                bezier5Right = (float) Math.floor(group.width() * 0.84538f - 0.11f) + 0.61f,
                bezier5Bottom = (float) Math.floor(group.height() * 1.00000f + 0.46f) + 0.04f;

        // This shape starts at the group's own top-left corner, so only its right and bottom edges
        // are computed.
        float bezier6Right = (float) Math.floor(group.width() * 1.00000f + 0.11f) + 0.39f,
                bezier6Bottom = (float) Math.floor(group.height() * 0.59028f - 0.39f) + 0.89f;

        // These are the only bounds that shape the output, because the oval is built from
        // ovalRect. Example: with a group width of 35.38, the left edge is floor(24.62 + 0.47) +
        // 0.03 = 25.03.
        float ovalLeft = (float) Math.floor(group.width() * 0.69595f + 0.47f) + 0.03f,
                ovalTop = (float) Math.floor(group.height() * 0.09738f + 0.05f) + 0.45f,
                ovalRight = (float) Math.floor(group.width() * 0.84591f - 0.23f) + 0.73f,
                ovalBottom = (float) Math.floor(group.height() * 0.19270f + 0.35f) + 0.15f;

    //// bezier Drawing
        bezierRect.set(group.left + bezierLeft, group.top + bezierTop, group.left + bezierRight, group.top + bezierBottom);

        // Each cached path must be reset before it is rebuilt. Otherwise each call would append
        // another copy of the contours to the ones left from the previous call.
        bezierPath.reset();
        // The first shape is a closed polygon made only of straight lines. Its points span 0.15460
        // to 0.31514 of the group width and 0.83276 to 0.96138 of the group height.
        bezierPath.moveTo(group.left + 0.31514f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.25204f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.25204f * group.width(), group.top + 0.96138f * group.height());
        bezierPath.lineTo(group.left + 0.21714f * group.width(), group.top + 0.96138f * group.height());
        bezierPath.lineTo(group.left + 0.21714f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.15460f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.lineTo(group.left + 0.15460f * group.width(), group.top + 0.83276f * group.height());
        bezierPath.lineTo(group.left + 0.31514f * group.width(), group.top + 0.83276f * group.height());
        bezierPath.lineTo(group.left + 0.31514f * group.width(), group.top + 0.85077f * group.height());
        bezierPath.close();

        // reset() clears every paint setting left over from the previous shape or the previous
        // call, including flags. For that reason, anti-aliasing has to be set again after it each
        // time.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        // The first five shapes use textColor. Only the last two shapes switch to iconColor.
        canvas.drawPath(bezierPath, paint);

    //// bezier2 Drawing
        bezier2Rect.set(group.left + bezier2Left, group.top + bezier2Top, group.left + bezier2Right, group.top + bezier2Bottom);

        // This path mixes straight segments with cubic curves. It ends on its starting point
        // before close(), so close() adds no visible edge.
        bezier2Path.reset();
        bezier2Path.moveTo(group.left + 0.40812f * group.width(), group.top + 0.88542f * group.height());
        bezier2Path.cubicTo(group.left + 0.40367f * group.width(), group.top + 0.88495f * group.height(), group.left + 0.39910f * group.width(), group.top + 0.88471f * group.height(), group.left + 0.39436f * group.width(), group.top + 0.88471f * group.height());
        bezier2Path.cubicTo(group.left + 0.37888f * group.width(), group.top + 0.88471f * group.height(), group.left + 0.36845f * group.width(), group.top + 0.88849f * group.height(), group.left + 0.36308f * group.width(), group.top + 0.89602f * group.height());
        bezier2Path.lineTo(group.left + 0.36308f * group.width(), group.top + 0.96139f * group.height());
        bezier2Path.lineTo(group.left + 0.32932f * group.width(), group.top + 0.96139f * group.height());
        bezier2Path.lineTo(group.left + 0.32932f * group.width(), group.top + 0.86580f * group.height());
        bezier2Path.lineTo(group.left + 0.36157f * group.width(), group.top + 0.86580f * group.height());
        bezier2Path.lineTo(group.left + 0.36238f * group.width(), group.top + 0.87649f * group.height());
        bezier2Path.cubicTo(group.left + 0.37054f * group.width(), group.top + 0.86818f * group.height(), group.left + 0.38185f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.39631f * group.width(), group.top + 0.86404f * group.height());
        bezier2Path.cubicTo(group.left + 0.40111f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.40511f * group.width(), group.top + 0.86445f * group.height(), group.left + 0.40826f * group.width(), group.top + 0.86527f * group.height());
        bezier2Path.lineTo(group.left + 0.40812f * group.width(), group.top + 0.88542f * group.height());
        bezier2Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        canvas.drawPath(bezier2Path, paint);

    //// bezier3 Drawing
        bezier3Rect.set(group.left + bezier3Left, group.top + bezier3Top, group.left + bezier3Right, group.top + bezier3Bottom);

        // This path holds two closed contours. The first, closed at the close() call, lies inside
        // the second. How the overlap is filled depends on the path's fill type, which this method
        // never sets.
        bezier3Path.reset();
        bezier3Path.moveTo(group.left + 0.47803f * group.width(), group.top + 0.94593f * group.height());
        bezier3Path.cubicTo(group.left + 0.48471f * group.width(), group.top + 0.94593f * group.height(), group.left + 0.49098f * group.width(), group.top + 0.94490f * group.height(), group.left + 0.49686f * group.width(), group.top + 0.94283f * group.height());
        bezier3Path.cubicTo(group.left + 0.50275f * group.width(), group.top + 0.94078f * group.height(), group.left + 0.50717f * group.width(), group.top + 0.93801f * group.height(), group.left + 0.51014f * group.width(), group.top + 0.93453f * group.height());
        bezier3Path.lineTo(group.left + 0.51014f * group.width(), group.top + 0.91652f * group.height());
        bezier3Path.lineTo(group.left + 0.49193f * group.width(), group.top + 0.91652f * group.height());
        bezier3Path.cubicTo(group.left + 0.47942f * group.width(), group.top + 0.91652f * group.height(), group.left + 0.47002f * group.width(), group.top + 0.91790f * group.height(), group.left + 0.46371f * group.width(), group.top + 0.92066f * group.height());
        bezier3Path.cubicTo(group.left + 0.45741f * group.width(), group.top + 0.92343f * group.height(), group.left + 0.45426f * group.width(), group.top + 0.92735f * group.height(), group.left + 0.45426f * group.width(), group.top + 0.93240f * group.height());
        bezier3Path.cubicTo(group.left + 0.45426f * group.width(), group.top + 0.93655f * group.height(), group.left + 0.45642f * group.width(), group.top + 0.93982f * group.height(), group.left + 0.46072f * group.width(), group.top + 0.94227f * group.height());
        bezier3Path.cubicTo(group.left + 0.46503f * group.width(), group.top + 0.94472f * group.height(), group.left + 0.47081f * group.width(), group.top + 0.94593f * group.height(), group.left + 0.47803f * group.width(), group.top + 0.94593f * group.height());
        bezier3Path.close();
        // The second contour starts here, with a fresh moveTo. Without that call, it would
        // continue from the end of the first contour.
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

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        canvas.drawPath(bezier3Path, paint);

    //// bezier4 Drawing
        bezier4Rect.set(group.left + bezier4Left, group.top + bezier4Top, group.left + bezier4Right, group.top + bezier4Bottom);

        // This is a single closed contour built almost entirely from cubic curves. Its points stay
        // between 0.57242 and 0.69681 of the width and between 0.86404 and 0.96316 of the height.
        bezier4Path.reset();
        bezier4Path.moveTo(group.left + 0.66359f * group.width(), group.top + 0.93541f * group.height());
        bezier4Path.cubicTo(group.left + 0.66359f * group.width(), group.top + 0.93159f * group.height(), group.left + 0.66109f * group.width(), group.top + 0.92868f * group.height(), group.left + 0.65615f * group.width(), group.top + 0.92667f * group.height());
        bezier4Path.cubicTo(group.left + 0.65120f * group.width(), group.top + 0.92468f * group.height(), group.left + 0.64295f * group.width(), group.top + 0.92290f * group.height(), group.left + 0.63148f * group.width(), group.top + 0.92137f * group.height());
        bezier4Path.cubicTo(group.left + 0.61998f * group.width(), group.top + 0.91985f * group.height(), group.left + 0.61040f * group.width(), group.top + 0.91790f * group.height(), group.left + 0.60271f * group.width(), group.top + 0.91554f * group.height());
        bezier4Path.cubicTo(group.left + 0.58585f * group.width(), group.top + 0.91037f * group.height(), group.left + 0.57741f * group.width(), group.top + 0.90285f * group.height(), group.left + 0.57741f * group.width(), group.top + 0.89301f * group.height());
        bezier4Path.cubicTo(group.left + 0.57741f * group.width(), group.top + 0.88477f * group.height(), group.left + 0.58288f * group.width(), group.top + 0.87789f * group.height(), group.left + 0.59381f * group.width(), group.top + 0.87234f * group.height());
        bezier4Path.cubicTo(group.left + 0.60472f * group.width(), group.top + 0.86681f * group.height(), group.left + 0.61864f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.63550f * group.width(), group.top + 0.86404f * group.height());
        bezier4Path.cubicTo(group.left + 0.65347f * group.width(), group.top + 0.86404f * group.height(), group.left + 0.66800f * group.width(), group.top + 0.86687f * group.height(), group.left + 0.67908f * group.width(), group.top + 0.87252f * group.height());
        bezier4Path.cubicTo(group.left + 0.69015f * group.width(), group.top + 0.87817f * group.height(), group.left + 0.69570f * group.width(), group.top + 0.88551f * group.height(), group.left + 0.69570f * group.width(), group.top + 0.89452f * group.height());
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
        bezier4Path.lineTo(group.left + 0.60521f * group.width(), group.top + 0.93127f * group.height());
        bezier4Path.cubicTo(group.left + 0.60566f * group.width(), group.top + 0.93633f * group.height(), group.left + 0.60868f * group.width(), group.top + 0.94023f * group.height(), group.left + 0.61425f * group.width(), group.top + 0.94297f * group.height());
        bezier4Path.cubicTo(group.left + 0.61980f * group.width(), group.top + 0.94570f * group.height(), group.left + 0.62718f * group.width(), group.top + 0.94709f * group.height(), group.left + 0.63634f * group.width(), group.top + 0.94709f * group.height());
        bezier4Path.cubicTo(group.left + 0.64522f * group.width(), group.top + 0.94709f * group.height(), group.left + 0.65199f * group.width(), group.top + 0.94601f * group.height(), group.left + 0.65664f * group.width(), group.top + 0.94385f * group.height());
        bezier4Path.cubicTo(group.left + 0.66127f * group.width(), group.top + 0.94171f * group.height(), group.left + 0.66359f * group.width(), group.top + 0.93889f * group.height(), group.left + 0.66359f * group.width(), group.top + 0.93541f * group.height());
        bezier4Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        canvas.drawPath(bezier4Path, paint);

    //// bezier5 Drawing
        bezier5Rect.set(group.left + bezier5Left, group.top + bezier5Top, group.left + bezier5Right, group.top + bezier5Bottom);

        // This is the only shape that reaches the very bottom of the group (1.00000 of the
        // height), so group.bottom is the lowest edge that gets painted.
        bezier5Path.reset();
        bezier5Path.moveTo(group.left + 0.77881f * group.width(), group.top + 0.93064f * group.height());
        bezier5Path.lineTo(group.left + 0.80938f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.84538f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.78561f * group.width(), group.top + 0.97587f * group.height());
        // This is the lowest point of the artwork, at exactly group.top + group.height().
        bezier5Path.cubicTo(group.left + 0.77645f * group.width(), group.top + 0.99195f * group.height(), group.left + 0.76087f * group.width(), group.top + 1.00000f * group.height(), group.left + 0.73892f * group.width(), group.top + 1.00000f * group.height());
        bezier5Path.cubicTo(group.left + 0.73400f * group.width(), group.top + 1.00000f * group.height(), group.left + 0.72858f * group.width(), group.top + 0.99946f * group.height(), group.left + 0.72266f * group.width(), group.top + 0.99840f * group.height());
        bezier5Path.lineTo(group.left + 0.72266f * group.width(), group.top + 0.98171f * group.height());
        bezier5Path.lineTo(group.left + 0.72903f * group.width(), group.top + 0.98197f * group.height());
        bezier5Path.cubicTo(group.left + 0.73757f * group.width(), group.top + 0.98197f * group.height(), group.left + 0.74398f * group.width(), group.top + 0.98099f * group.height(), group.left + 0.74830f * group.width(), group.top + 0.97902f * group.height());
        bezier5Path.cubicTo(group.left + 0.75261f * group.width(), group.top + 0.97705f * group.height(), group.left + 0.75601f * group.width(), group.top + 0.97374f * group.height(), group.left + 0.75851f * group.width(), group.top + 0.96909f * group.height());
        bezier5Path.lineTo(group.left + 0.76339f * group.width(), group.top + 0.96088f * group.height());
        bezier5Path.lineTo(group.left + 0.71056f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.74697f * group.width(), group.top + 0.86580f * group.height());
        bezier5Path.lineTo(group.left + 0.77881f * group.width(), group.top + 0.93064f * group.height());
        bezier5Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        canvas.drawPath(bezier5Path, paint);

    //// bezier6 Drawing
        bezier6Rect.set(group.left, group.top, group.left + bezier6Right, group.top + bezier6Bottom);

        // This is the emblem, made of three closed contours: an outer outline, an inner teardrop,
        // and a frame around both. Because the contours overlap, the painted result depends on the
        // path's fill type and on the direction each contour is drawn. Reversing a contour's point
        // order can change which areas end up filled.
        bezier6Path.reset();
        bezier6Path.moveTo(group.left + 0.93616f * group.width(), group.top + 0.56009f * group.height());
        bezier6Path.lineTo(group.left + 0.80287f * group.width(), group.top + 0.51121f * group.height());
        bezier6Path.cubicTo(group.left + 0.79952f * group.width(), group.top + 0.50998f * group.height(), group.left + 0.79560f * group.width(), group.top + 0.50919f * group.height(), group.left + 0.79173f * group.width(), group.top + 0.50839f * group.height());
        bezier6Path.lineTo(group.left + 0.79173f * group.width(), group.top + 0.46136f * group.height());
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
        bezier6Path.lineTo(group.left + 0.93616f * group.width(), group.top + 0.56009f * group.height());
        bezier6Path.close();
        // The second contour begins here, with a new moveTo so it does not join the first.
        bezier6Path.moveTo(group.left + 0.77096f * group.width(), group.top + 0.02658f * group.height());
        bezier6Path.cubicTo(group.left + 0.87422f * group.width(), group.top + 0.02658f * group.height(), group.left + 0.95819f * group.width(), group.top + 0.07996f * group.height(), group.left + 0.95819f * group.width(), group.top + 0.14558f * group.height());
        bezier6Path.cubicTo(group.left + 0.95819f * group.width(), group.top + 0.19913f * group.height(), group.left + 0.90065f * group.width(), group.top + 0.23450f * group.height(), group.left + 0.84503f * group.width(), group.top + 0.26868f * group.height());
        bezier6Path.cubicTo(group.left + 0.81715f * group.width(), group.top + 0.28583f * group.height(), group.left + 0.79038f * group.width(), group.top + 0.30229f * group.height(), group.left + 0.77071f * group.width(), group.top + 0.32068f * group.height());
        bezier6Path.cubicTo(group.left + 0.75123f * group.width(), group.top + 0.30300f * group.height(), group.left + 0.72515f * group.width(), group.top + 0.28748f * group.height(), group.left + 0.69798f * group.width(), group.top + 0.27133f * group.height());
        bezier6Path.cubicTo(group.left + 0.64182f * group.width(), group.top + 0.23791f * group.height(), group.left + 0.58376f * group.width(), group.top + 0.20335f * group.height(), group.left + 0.58376f * group.width(), group.top + 0.14558f * group.height());
        bezier6Path.cubicTo(group.left + 0.58376f * group.width(), group.top + 0.07996f * group.height(), group.left + 0.66773f * group.width(), group.top + 0.02658f * group.height(), group.left + 0.77096f * group.width(), group.top + 0.02658f * group.height());
        bezier6Path.close();
        // The third contour starts at the group's right edge (1.00000 of the width). It is the
        // only shape that touches group.right.
        bezier6Path.moveTo(group.left + 1.00000f * group.width(), group.top + 0.14558f * group.height());
        // A fraction of 0 for the height is written here as plain group.top. The result is the
        // same as adding 0.00000 * group.height().
        bezier6Path.cubicTo(group.left + 1.00000f * group.width(), group.top + 0.06531f * group.height(), group.left + 0.89725f * group.width(), group.top, group.left + 0.77096f * group.width(), group.top);
        bezier6Path.cubicTo(group.left + 0.66501f * group.width(), group.top, group.left + 0.57589f * group.width(), group.top + 0.04602f * group.height(), group.left + 0.54985f * group.width(), group.top + 0.10823f * group.height());
        bezier6Path.lineTo(group.left + 0.42739f * group.width(), group.top + 0.06895f * group.height());
        bezier6Path.cubicTo(group.left + 0.40922f * group.width(), group.top + 0.06312f * group.height(), group.left + 0.38175f * group.width(), group.top + 0.06310f * group.height(), group.left + 0.36355f * group.width(), group.top + 0.06888f * group.height());
        bezier6Path.lineTo(group.left + 0.22109f * group.width(), group.top + 0.11416f * group.height());
        bezier6Path.cubicTo(group.left + 0.21503f * group.width(), group.top + 0.11609f * group.height(), group.left + 0.20240f * group.width(), group.top + 0.11584f * group.height(), group.left + 0.19655f * group.width(), group.top + 0.11369f * group.height());
        bezier6Path.lineTo(group.left + 0.05319f * group.width(), group.top + 0.06092f * group.height());
        bezier6Path.cubicTo(group.left + 0.04084f * group.width(), group.top + 0.05637f * group.height(), group.left + 0.02761f * group.width(), group.top + 0.05601f * group.height(), group.left + 0.01687f * group.width(), group.top + 0.05994f * group.height());
        // A fraction of 0 for the width is written as plain group.left, for the same reason as
        // above.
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
        bezier6Path.close();

        // The paint is switched to iconColor for the emblem. The settings are otherwise identical
        // to the earlier shapes, because reset() cleared them.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);

        // The emblem is drawn after the five lower shapes, so it covers them wherever their areas
        // overlap.
        canvas.drawPath(bezier6Path, paint);

    //// oval Drawing
        ovalRect.set(group.left + ovalLeft, group.top + ovalTop, group.left + ovalRight, group.top + ovalBottom);

        // The oval is rebuilt from scratch on each call. It is added clockwise, which only matters
        // if it were combined with other contours in the same path.
        ovalPath.reset();
        // This shape takes its size from ovalRect, which uses the snapped bounds computed above,
        // not from fractional path points. It therefore moves in whole-pixel steps as target
        // grows.
        ovalPath.addOval(ovalRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);

        // The oval is drawn last, so it sits on top of the emblem's teardrop contour in iconColor.
        canvas.drawPath(ovalPath, paint);

        }

    ////// Aktuality With Badge //////

    /// <summary>
    ///  Draws the AktualityWithBadge icon with a badge label.
    /// </summary>
    /// <param name="targetRect">Target rect.</param>
    public static void drawAktualityWithBadge(Canvas canvas, Context context, RectF targetRect, String badgeIconText, float dpHeight) {

        // Every rect, path and paint below is taken from one shared cache instead of being
        // allocated per call. Each block therefore has to reset or fully set its object before
        // use, or values from the previous draw would leak into this one.
        Paint paint = CacheForAktualityWithBadge.paint;
        RectF group = CacheForAktualityWithBadge.group;
        RectF bezierRect = CacheForAktualityWithBadge.bezierRect;
        RectF bezier2Rect = CacheForAktualityWithBadge.bezier2Rect;
        RectF bezier3Rect = CacheForAktualityWithBadge.bezier3Rect;
        RectF bezier4Rect = CacheForAktualityWithBadge.bezier4Rect;
        RectF bezier5Rect = CacheForAktualityWithBadge.bezier5Rect;
        RectF rectangleRect = CacheForAktualityWithBadge.rectangleRect;
        RectF bezier6Rect = CacheForAktualityWithBadge.bezier6Rect;
        RectF bezier7Rect = CacheForAktualityWithBadge.bezier7Rect;
        RectF bezier8Rect = CacheForAktualityWithBadge.bezier8Rect;
        RectF bezier9Rect = CacheForAktualityWithBadge.bezier9Rect;
        RectF ovalRect = CacheForAktualityWithBadge.ovalRect;
        RectF badgeLabelRect = CacheForAktualityWithBadge.badgeLabelRect;

        Path bezierPath = CacheForAktualityWithBadge.bezierPath;
        Path bezier2Path = CacheForAktualityWithBadge.bezier2Path;
        Path bezier3Path = CacheForAktualityWithBadge.bezier3Path;
        Path bezier4Path = CacheForAktualityWithBadge.bezier4Path;
        Path bezier5Path = CacheForAktualityWithBadge.bezier5Path;
        Path rectanglePath = CacheForAktualityWithBadge.rectanglePath;
        Path bezier6Path = CacheForAktualityWithBadge.bezier6Path;
        Path bezier7Path = CacheForAktualityWithBadge.bezier7Path;
        Path bezier8Path = CacheForAktualityWithBadge.bezier8Path;
        Path bezier9Path = CacheForAktualityWithBadge.bezier9Path;
        Path ovalPath = CacheForAktualityWithBadge.ovalPath;
        TextPaint badgeLabelTextPaint = CacheForAktualityWithBadge.badgeLabelTextPaint;

        ////// Group //////
        {
            // Snaps the group's edges with floor(size * fraction + a) + b. With a width of 100:
            // 100 * 0.30402 + 0.24 = 30.642, floor gives 30, and adding 0.26 gives a left inset of
            // 30.26. The edges stay stable as the target size changes. All shapes after this are
            // placed relative to group, not targetRect.
            group.set(
                        targetRect.left + (float) Math.floor(targetRect.width() * 0.30402f + 0.24f) + 0.26f,
                        targetRect.top + (float) Math.floor(targetRect.height() * 0.26404f - 0.29f) + 0.79f,
                        targetRect.left + (float) Math.floor(targetRect.width() * 0.76186f + 0.15f) + 0.35f,
                        targetRect.top + (float) Math.floor(targetRect.height() * 0.88625f - 0.20f) + 0.70f
            );

            ////// Bezier Drawing //////
            {
                // This rect uses the same snapping as group, but the path below is built from raw
                // group fractions, not from this rect. Editing only the rect does not move the
                // drawn shape.
                bezierRect.set(
                        group.left ,
                        group.top + (float) Math.floor(group.height() * 0.85219f + 0.47f) + 0.03f,
                        group.left + (float) Math.floor(group.width() * 0.14092f - 0.21f) + 0.71f,
                        group.top + (float) Math.floor(group.height() * 0.96587f - 0.35f) + 0.85f
                );
                // The path object is shared across calls. Without reset, each draw would append to
                // the previous draw's contours.
                bezierPath.reset();
                bezierPath.moveTo(group.left + group.width() * 0.04796f, group.top + group.height() * 0.92348f);
                bezierPath.lineTo(group.left + group.width() * 0.09274f, group.top + group.height() * 0.92348f);
                bezierPath.lineTo(group.left + group.width() * 0.07036f, group.top + group.height() * 0.87633f);
                bezierPath.lineTo(group.left + group.width() * 0.04796f, group.top + group.height() * 0.92348f);
                bezierPath.close();
                // The first closed subpath is the inner triangle, which should show as a hole in
                // this outer outline. Whether it shows as a hole depends on the fill rule and on
                // which way each subpath winds. Reversing the point order of either subpath can
                // fill the hole in.
                bezierPath.moveTo(group.left + group.width() * 0.10027f, group.top + group.height() * 0.93941f);
                bezierPath.lineTo(group.left + group.width() * 0.04043f, group.top + group.height() * 0.93941f);
                bezierPath.lineTo(group.left + group.width() * 0.02792f, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left + group.width() * 0.05836f, group.top + group.height() * 0.85219f);
                bezierPath.lineTo(group.left + group.width() * 0.08246f, group.top + group.height() * 0.85219f);
                bezierPath.lineTo(group.left + group.width() * 0.14092f, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left + group.width() * 0.11291f, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left + group.width() * 0.10027f, group.top + group.height() * 0.93941f);
                bezierPath.close();

                // reset clears the color, style and flags left by the previous block.
                // Anti-aliasing is then turned back on, because reset removes it too.
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezierPath, paint);
            }

            //////// Bezier 2 Drawing //////
            {
                bezier2Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.15599f + 0.22f) + 0.28f,
                        group.top + (float) Math.floor(group.height() * 0.84595f + 0.05f) + 0.45f,
                        group.left + (float) Math.floor(group.width() * 0.25710f - 0.42f) + 0.92f,
                        group.top + (float) Math.floor(group.height() * 0.96587f - 0.35f) + 0.85f
                );
                bezier2Path.reset();
                bezier2Path.moveTo(group.left + group.width() * 0.19323f, group.top + group.height() * 0.92965f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.93831f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.96587f);
                bezier2Path.lineTo(group.left + group.width() * 0.15599f, group.top + group.height() * 0.96587f);
                bezier2Path.lineTo(group.left + group.width() * 0.15599f, group.top + group.height() * 0.84595f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.84595f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.91512f);
                bezier2Path.lineTo(group.left + group.width() * 0.18984f, group.top + group.height() * 0.90771f);
                bezier2Path.lineTo(group.left + group.width() * 0.22156f, group.top + group.height() * 0.88139f);
                bezier2Path.lineTo(group.left + group.width() * 0.25254f, group.top + group.height() * 0.88139f);
                bezier2Path.lineTo(group.left + group.width() * 0.20989f, group.top + group.height() * 0.91661f);
                bezier2Path.lineTo(group.left + group.width() * 0.25710f, group.top + group.height() * 0.96587f);
                bezier2Path.lineTo(group.left + group.width() * 0.22730f, group.top + group.height() * 0.96587f);
                bezier2Path.lineTo(group.left + group.width() * 0.19323f, group.top + group.height() * 0.92965f);
                bezier2Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier2Path, paint);
            }

            ////// Bezier 3 Drawing //////
            {
                bezier3Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.25699f - 0.39f) + 0.89f,
                        group.top + (float) Math.floor(group.height() * 0.86087f - 0.10f) + 0.60f,
                        group.left + (float) Math.floor(group.width() * 0.32258f - 0.27f) + 0.77f,
                        group.top + (float) Math.floor(group.height() * 0.96744f + 0.00f) + 0.50f
                );
                bezier3Path.reset();
                bezier3Path.moveTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.86087f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.88140f);
                bezier3Path.lineTo(group.left + group.width() * 0.32195f, group.top + group.height() * 0.88140f);
                bezier3Path.lineTo(group.left + group.width() * 0.32195f, group.top + group.height() * 0.89546f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.89546f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.94261f);
                // The cubic segments form the rounded lower end of the stroke. Their control
                // points sit between the neighbouring line endpoints, so moving one endpoint
                // without its control point leaves a kink.
                bezier3Path.cubicTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.94584f, group.left + group.width() * 0.30254f, group.top + group.height() * 0.94817f, group.left + group.width() * 0.30427f, group.top + group.height() * 0.94959f);
                bezier3Path.cubicTo(group.left + group.width() * 0.30600f, group.top + group.height() * 0.95104f, group.left + group.width() * 0.30911f, group.top + group.height() * 0.95175f, group.left + group.width() * 0.31356f, group.top + group.height() * 0.95175f);
                bezier3Path.cubicTo(group.left + group.width() * 0.31653f, group.top + group.height() * 0.95175f, group.left + group.width() * 0.31953f, group.top + group.height() * 0.95149f, group.left + group.width() * 0.32258f, group.top + group.height() * 0.95097f);
                bezier3Path.lineTo(group.left + group.width() * 0.32258f, group.top + group.height() * 0.96565f);
                bezier3Path.cubicTo(group.left + group.width() * 0.31670f, group.top + group.height() * 0.96684f, group.left + group.width() * 0.31105f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.30560f, group.top + group.height() * 0.96744f);
                bezier3Path.cubicTo(group.left + group.width() * 0.28579f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.27590f, group.top + group.height() * 0.95940f, group.left + group.width() * 0.27590f, group.top + group.height() * 0.94331f);
                bezier3Path.lineTo(group.left + group.width() * 0.27590f, group.top + group.height() * 0.89546f);
                bezier3Path.lineTo(group.left + group.width() * 0.25699f, group.top + group.height() * 0.89546f);
                bezier3Path.lineTo(group.left + group.width() * 0.25699f, group.top + group.height() * 0.88140f);
                bezier3Path.lineTo(group.left + group.width() * 0.27590f, group.top + group.height() * 0.88140f);
                bezier3Path.lineTo(group.left + group.width() * 0.27590f, group.top + group.height() * 0.86087f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.86087f);
                bezier3Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier3Path, paint);
            }

            ////// Bezier 4 Drawing //////
            {
                bezier4Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.34104f + 0.13f) + 0.37f,
                        group.top + (float) Math.floor(group.height() * 0.88140f + 0.45f) + 0.05f,
                        group.left + (float) Math.floor(group.width() * 0.43612f + 0.32f) + 0.18f,
                        group.top + (float) Math.floor(group.height() * 0.96744f + 0.00f) + 0.50f
                );
                bezier4Path.reset();
                bezier4Path.moveTo(group.left + group.width() * 0.41118f, group.top + group.height() * 0.95760f);
                bezier4Path.cubicTo(group.left + group.width() * 0.40361f, group.top + group.height() * 0.96415f, group.left + group.width() * 0.39286f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.37892f, group.top + group.height() * 0.96744f);
                bezier4Path.cubicTo(group.left + group.width() * 0.36647f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.35704f, group.top + group.height() * 0.96476f, group.left + group.width() * 0.35065f, group.top + group.height() * 0.95940f);
                bezier4Path.cubicTo(group.left + group.width() * 0.34423f, group.top + group.height() * 0.95404f, group.left + group.width() * 0.34104f, group.top + group.height() * 0.94628f, group.left + group.width() * 0.34104f, group.top + group.height() * 0.93613f);
                bezier4Path.lineTo(group.left + group.width() * 0.34104f, group.top + group.height() * 0.88140f);
                bezier4Path.lineTo(group.left + group.width() * 0.36682f, group.top + group.height() * 0.88140f);
                bezier4Path.lineTo(group.left + group.width() * 0.36682f, group.top + group.height() * 0.93589f);
                bezier4Path.cubicTo(group.left + group.width() * 0.36682f, group.top + group.height() * 0.94662f, group.left + group.width() * 0.37287f, group.top + group.height() * 0.95197f, group.left + group.width() * 0.38497f, group.top + group.height() * 0.95197f);
                bezier4Path.cubicTo(group.left + group.width() * 0.39749f, group.top + group.height() * 0.95197f, group.left + group.width() * 0.40594f, group.top + group.height() * 0.94866f, group.left + group.width() * 0.41033f, group.top + group.height() * 0.94207f);
                bezier4Path.lineTo(group.left + group.width() * 0.41033f, group.top + group.height() * 0.88140f);
                bezier4Path.lineTo(group.left + group.width() * 0.43612f, group.top + group.height() * 0.88140f);
                bezier4Path.lineTo(group.left + group.width() * 0.43612f, group.top + group.height() * 0.96587f);
                bezier4Path.lineTo(group.left + group.width() * 0.41181f, group.top + group.height() * 0.96587f);
                bezier4Path.lineTo(group.left + group.width() * 0.41118f, group.top + group.height() * 0.95760f);
                bezier4Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier4Path, paint);
            }

            ////// Bezier 5 Drawing //////
            {

                // bezier5 also holds an inner contour, closed first at 217, that forms the counter
                // of the glyph. The same fill-rule caution as the first glyph applies.
                bezier5Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.45872f + 0.47f) + 0.03f,
                        group.top + (float) Math.floor(group.height() * 0.87984f + 0.09f) + 0.41f,
                        group.left + (float) Math.floor(group.width() * 0.55730f - 0.41f) + 0.91f,
                        group.top + (float) Math.floor(group.height() * 0.96744f + 0.00f) + 0.50f
                );
                bezier5Path.reset();
                bezier5Path.moveTo(group.left + group.width() * 0.50264f, group.top + group.height() * 0.95221f);
                bezier5Path.cubicTo(group.left + group.width() * 0.50774f, group.top + group.height() * 0.95221f, group.left + group.width() * 0.51254f, group.top + group.height() * 0.95130f, group.left + group.width() * 0.51702f, group.top + group.height() * 0.94947f);
                bezier5Path.cubicTo(group.left + group.width() * 0.52151f, group.top + group.height() * 0.94766f, group.left + group.width() * 0.52488f, group.top + group.height() * 0.94522f, group.left + group.width() * 0.52715f, group.top + group.height() * 0.94214f);
                bezier5Path.lineTo(group.left + group.width() * 0.52715f, group.top + group.height() * 0.92622f);
                bezier5Path.lineTo(group.left + group.width() * 0.51325f, group.top + group.height() * 0.92622f);
                bezier5Path.cubicTo(group.left + group.width() * 0.50371f, group.top + group.height() * 0.92622f, group.left + group.width() * 0.49654f, group.top + group.height() * 0.92744f, group.left + group.width() * 0.49171f, group.top + group.height() * 0.92989f);
                bezier5Path.cubicTo(group.left + group.width() * 0.48690f, group.top + group.height() * 0.93234f, group.left + group.width() * 0.48451f, group.top + group.height() * 0.93579f, group.left + group.width() * 0.48451f, group.top + group.height() * 0.94027f);
                bezier5Path.cubicTo(group.left + group.width() * 0.48451f, group.top + group.height() * 0.94391f, group.left + group.width() * 0.48614f, group.top + group.height() * 0.94682f, group.left + group.width() * 0.48943f, group.top + group.height() * 0.94898f);
                bezier5Path.cubicTo(group.left + group.width() * 0.49271f, group.top + group.height() * 0.95113f, group.left + group.width() * 0.49713f, group.top + group.height() * 0.95221f, group.left + group.width() * 0.50264f, group.top + group.height() * 0.95221f);
                bezier5Path.close();
                bezier5Path.moveTo(group.left + group.width() * 0.53099f, group.top + group.height() * 0.96588f);
                bezier5Path.cubicTo(group.left + group.width() * 0.52985f, group.top + group.height() * 0.96426f, group.left + group.width() * 0.52886f, group.top + group.height() * 0.96163f, group.left + group.width() * 0.52800f, group.top + group.height() * 0.95799f);
                bezier5Path.cubicTo(group.left + group.width() * 0.51980f, group.top + group.height() * 0.96428f, group.left + group.width() * 0.50976f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.49787f, group.top + group.height() * 0.96744f);
                bezier5Path.cubicTo(group.left + group.width() * 0.48634f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.47693f, group.top + group.height() * 0.96502f, group.left + group.width() * 0.46965f, group.top + group.height() * 0.96018f);
                bezier5Path.cubicTo(group.left + group.width() * 0.46235f, group.top + group.height() * 0.95534f, group.left + group.width() * 0.45872f, group.top + group.height() * 0.94936f, group.left + group.width() * 0.45872f, group.top + group.height() * 0.94222f);
                bezier5Path.cubicTo(group.left + group.width() * 0.45872f, group.top + group.height() * 0.93321f, group.left + group.width() * 0.46327f, group.top + group.height() * 0.92630f, group.left + group.width() * 0.47235f, group.top + group.height() * 0.92149f);
                bezier5Path.cubicTo(group.left + group.width() * 0.48144f, group.top + group.height() * 0.91668f, group.left + group.width() * 0.49443f, group.top + group.height() * 0.91427f, group.left + group.width() * 0.51136f, group.top + group.height() * 0.91427f);
                bezier5Path.lineTo(group.left + group.width() * 0.52715f, group.top + group.height() * 0.91427f);
                bezier5Path.lineTo(group.left + group.width() * 0.52715f, group.top + group.height() * 0.90873f);
                bezier5Path.cubicTo(group.left + group.width() * 0.52715f, group.top + group.height() * 0.90436f, group.left + group.width() * 0.52549f, group.top + group.height() * 0.90085f, group.left + group.width() * 0.52217f, group.top + group.height() * 0.89823f);
                bezier5Path.cubicTo(group.left + group.width() * 0.51885f, group.top + group.height() * 0.89560f, group.left + group.width() * 0.51379f, group.top + group.height() * 0.89427f, group.left + group.width() * 0.50700f, group.top + group.height() * 0.89427f);
                bezier5Path.cubicTo(group.left + group.width() * 0.50113f, group.top + group.height() * 0.89427f, group.left + group.width() * 0.49632f, group.top + group.height() * 0.89537f, group.left + group.width() * 0.49258f, group.top + group.height() * 0.89752f);
                bezier5Path.cubicTo(group.left + group.width() * 0.48881f, group.top + group.height() * 0.89968f, group.left + group.width() * 0.48694f, group.top + group.height() * 0.90243f, group.left + group.width() * 0.48694f, group.top + group.height() * 0.90575f);
                bezier5Path.lineTo(group.left + group.width() * 0.46115f, group.top + group.height() * 0.90575f);
                bezier5Path.cubicTo(group.left + group.width() * 0.46115f, group.top + group.height() * 0.90112f, group.left + group.width() * 0.46324f, group.top + group.height() * 0.89679f, group.left + group.width() * 0.46741f, group.top + group.height() * 0.89276f);
                bezier5Path.cubicTo(group.left + group.width() * 0.47158f, group.top + group.height() * 0.88873f, group.left + group.width() * 0.47726f, group.top + group.height() * 0.88556f, group.left + group.width() * 0.48445f, group.top + group.height() * 0.88328f);
                bezier5Path.cubicTo(group.left + group.width() * 0.49161f, group.top + group.height() * 0.88098f, group.left + group.width() * 0.49963f, group.top + group.height() * 0.87984f, group.left + group.width() * 0.50848f, group.top + group.height() * 0.87984f);
                bezier5Path.cubicTo(group.left + group.width() * 0.52191f, group.top + group.height() * 0.87984f, group.left + group.width() * 0.53264f, group.top + group.height() * 0.88233f, group.left + group.width() * 0.54064f, group.top + group.height() * 0.88729f);
                bezier5Path.cubicTo(group.left + group.width() * 0.54862f, group.top + group.height() * 0.89226f, group.left + group.width() * 0.55273f, group.top + group.height() * 0.89925f, group.left + group.width() * 0.55294f, group.top + group.height() * 0.90825f);
                bezier5Path.lineTo(group.left + group.width() * 0.55294f, group.top + group.height() * 0.94636f);
                bezier5Path.cubicTo(group.left + group.width() * 0.55294f, group.top + group.height() * 0.95396f, group.left + group.width() * 0.55440f, group.top + group.height() * 0.96001f, group.left + group.width() * 0.55730f, group.top + group.height() * 0.96456f);
                bezier5Path.lineTo(group.left + group.width() * 0.55730f, group.top + group.height() * 0.96588f);
                bezier5Path.lineTo(group.left + group.width() * 0.53099f, group.top + group.height() * 0.96588f);
                bezier5Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier5Path, paint);
            }

            ////// Rectangle Drawing //////

            {
                // Unlike the bezier shapes, the rectangle is drawn from its own snapped rect. Here
                // changing the rect does move the fill.
                rectangleRect.set(
                        group.left + (float) Math.floor(group.width() * 0.58164f + 0.21f) + 0.29f,
                        group.top + (float) Math.floor(group.height() * 0.84597f + 0.04f) + 0.46f,
                        group.left + (float) Math.floor(group.width() * 0.60738f + 0.41f) + 0.09f,
                        group.top + (float) Math.floor(group.height() * 0.96590f - 0.36f) + 0.86f
                );

                rectanglePath.reset();
                rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
                rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
                rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
                rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
                rectanglePath.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(rectanglePath, paint);
            }

            ////// Bezier 6 Drawing //////
            {

                bezier6Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.63549f - 0.11f) + 0.61f,
                        group.top + (float) Math.floor(group.height() * 0.84915f - 0.27f) + 0.77f,
                        group.left + (float) Math.floor(group.width() * 0.66468f + 0.04f) + 0.46f,
                        group.top + (float) Math.floor(group.height() * 0.96587f - 0.35f) + 0.85f
                );
                bezier6Path.reset();
                bezier6Path.moveTo(group.left + group.width() * 0.66288f, group.top + group.height() * 0.96587f);
                bezier6Path.lineTo(group.left + group.width() * 0.63710f, group.top + group.height() * 0.96587f);
                bezier6Path.lineTo(group.left + group.width() * 0.63710f, group.top + group.height() * 0.88139f);
                bezier6Path.lineTo(group.left + group.width() * 0.66288f, group.top + group.height() * 0.88139f);
                bezier6Path.lineTo(group.left + group.width() * 0.66288f, group.top + group.height() * 0.96587f);
                bezier6Path.close();
                // Second subpath: a closed loop of four cubics above the bar, forming the dot. It
                // does not overlap the bar, so fill direction does not matter here.
                bezier6Path.moveTo(group.left + group.width() * 0.63549f, group.top + group.height() * 0.85937f);
                bezier6Path.cubicTo(group.left + group.width() * 0.63549f, group.top + group.height() * 0.85644f, group.left + group.width() * 0.63674f, group.top + group.height() * 0.85400f, group.left + group.width() * 0.63927f, group.top + group.height() * 0.85205f);
                bezier6Path.cubicTo(group.left + group.width() * 0.64176f, group.top + group.height() * 0.85012f, group.left + group.width() * 0.64536f, group.top + group.height() * 0.84915f, group.left + group.width() * 0.65004f, group.top + group.height() * 0.84915f);
                bezier6Path.cubicTo(group.left + group.width() * 0.65471f, group.top + group.height() * 0.84915f, group.left + group.width() * 0.65830f, group.top + group.height() * 0.85012f, group.left + group.width() * 0.66085f, group.top + group.height() * 0.85205f);
                bezier6Path.cubicTo(group.left + group.width() * 0.66341f, group.top + group.height() * 0.85400f, group.left + group.width() * 0.66468f, group.top + group.height() * 0.85644f, group.left + group.width() * 0.66468f, group.top + group.height() * 0.85937f);
                bezier6Path.cubicTo(group.left + group.width() * 0.66468f, group.top + group.height() * 0.86227f, group.left + group.width() * 0.66341f, group.top + group.height() * 0.86466f, group.left + group.width() * 0.66085f, group.top + group.height() * 0.86659f);
                bezier6Path.cubicTo(group.left + group.width() * 0.65830f, group.top + group.height() * 0.86849f, group.left + group.width() * 0.65471f, group.top + group.height() * 0.86945f, group.left + group.width() * 0.65004f, group.top + group.height() * 0.86945f);
                bezier6Path.cubicTo(group.left + group.width() * 0.64536f, group.top + group.height() * 0.86945f, group.left + group.width() * 0.64176f, group.top + group.height() * 0.86849f, group.left + group.width() * 0.63927f, group.top + group.height() * 0.86659f);
                bezier6Path.cubicTo(group.left + group.width() * 0.63674f, group.top + group.height() * 0.86466f, group.left + group.width() * 0.63549f, group.top + group.height() * 0.86227f, group.left + group.width() * 0.63549f, group.top + group.height() * 0.85937f);
                bezier6Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier6Path, paint);
            }

            ////// Bezier 7 Drawing //////
            {

                // Same outline as bezier3, shifted right by about 0.42 of the group width. An edit
                // to one shape's curve does not carry over to the other.
                bezier7Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.67858f - 0.17f) + 0.67f,
                        group.top + (float) Math.floor(group.height() * 0.86087f - 0.10f) + 0.60f,
                        group.left + (float) Math.floor(group.width() * 0.74416f - 0.05f) + 0.55f,
                        group.top + (float) Math.floor(group.height() * 0.96744f + 0.00f) + 0.50f
                );

                bezier7Path.reset();
                bezier7Path.moveTo(group.left + group.width() * 0.72325f, group.top + group.height() * 0.86087f);
                bezier7Path.lineTo(group.left + group.width() * 0.72325f, group.top + group.height() * 0.88140f);
                bezier7Path.lineTo(group.left + group.width() * 0.74352f, group.top + group.height() * 0.88140f);
                bezier7Path.lineTo(group.left + group.width() * 0.74352f, group.top + group.height() * 0.89546f);
                bezier7Path.lineTo(group.left + group.width() * 0.72325f, group.top + group.height() * 0.89546f);
                bezier7Path.lineTo(group.left + group.width() * 0.72325f, group.top + group.height() * 0.94261f);
                bezier7Path.cubicTo(group.left + group.width() * 0.72325f, group.top + group.height() * 0.94584f, group.left + group.width() * 0.72411f, group.top + group.height() * 0.94817f, group.left + group.width() * 0.72584f, group.top + group.height() * 0.94959f);
                bezier7Path.cubicTo(group.left + group.width() * 0.72757f, group.top + group.height() * 0.95104f, group.left + group.width() * 0.73068f, group.top + group.height() * 0.95175f, group.left + group.width() * 0.73513f, group.top + group.height() * 0.95175f);
                bezier7Path.cubicTo(group.left + group.width() * 0.73810f, group.top + group.height() * 0.95175f, group.left + group.width() * 0.74111f, group.top + group.height() * 0.95149f, group.left + group.width() * 0.74416f, group.top + group.height() * 0.95097f);
                bezier7Path.lineTo(group.left + group.width() * 0.74416f, group.top + group.height() * 0.96565f);
                bezier7Path.cubicTo(group.left + group.width() * 0.73828f, group.top + group.height() * 0.96684f, group.left + group.width() * 0.73263f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.72717f, group.top + group.height() * 0.96744f);
                bezier7Path.cubicTo(group.left + group.width() * 0.70736f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.69746f, group.top + group.height() * 0.95940f, group.left + group.width() * 0.69746f, group.top + group.height() * 0.94331f);
                bezier7Path.lineTo(group.left + group.width() * 0.69746f, group.top + group.height() * 0.89546f);
                bezier7Path.lineTo(group.left + group.width() * 0.67858f, group.top + group.height() * 0.89546f);
                bezier7Path.lineTo(group.left + group.width() * 0.67858f, group.top + group.height() * 0.88140f);
                bezier7Path.lineTo(group.left + group.width() * 0.69746f, group.top + group.height() * 0.88140f);
                bezier7Path.lineTo(group.left + group.width() * 0.69746f, group.top + group.height() * 0.86087f);
                bezier7Path.lineTo(group.left + group.width() * 0.72325f, group.top + group.height() * 0.86087f);
                bezier7Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier7Path, paint);
            }

            ////// Bezier 8 Drawing //////
            {
                // The bottom fraction is 1.00000, so this is the only glyph that reaches
                // group.bottom. The tail at 360-361 touches the group's lower edge.
                bezier8Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.75126f - 0.20f) + 0.70f,
                        group.top + (float) Math.floor(group.height() * 0.88140f + 0.45f) + 0.05f,
                        group.left + (float) Math.floor(group.width() * 0.85418f - 0.39f) + 0.89f,
                        group.top + (float) Math.floor(group.height() * 1.00000f - 0.41f) + 0.91f
                );

                bezier8Path.reset();
                bezier8Path.moveTo(group.left + group.width() * 0.80336f, group.top + group.height() * 0.93871f);
                bezier8Path.lineTo(group.left + group.width() * 0.82670f, group.top + group.height() * 0.88140f);
                bezier8Path.lineTo(group.left + group.width() * 0.85418f, group.top + group.height() * 0.88140f);
                bezier8Path.lineTo(group.left + group.width() * 0.80856f, group.top + group.height() * 0.97868f);
                bezier8Path.cubicTo(group.left + group.width() * 0.80156f, group.top + group.height() * 0.99289f, group.left + group.width() * 0.78967f, group.top + group.height() * 1.00000f, group.left + group.width() * 0.77291f, group.top + group.height() * 1.00000f);
                bezier8Path.cubicTo(group.left + group.width() * 0.76916f, group.top + group.height() * 1.00000f, group.left + group.width() * 0.76502f, group.top + group.height() * 0.99953f, group.left + group.width() * 0.76050f, group.top + group.height() * 0.99858f);
                bezier8Path.lineTo(group.left + group.width() * 0.76050f, group.top + group.height() * 0.98384f);
                bezier8Path.lineTo(group.left + group.width() * 0.76536f, group.top + group.height() * 0.98407f);
                bezier8Path.cubicTo(group.left + group.width() * 0.77188f, group.top + group.height() * 0.98407f, group.left + group.width() * 0.77677f, group.top + group.height() * 0.98319f, group.left + group.width() * 0.78007f, group.top + group.height() * 0.98146f);
                bezier8Path.cubicTo(group.left + group.width() * 0.78336f, group.top + group.height() * 0.97971f, group.left + group.width() * 0.78596f, group.top + group.height() * 0.97680f, group.left + group.width() * 0.78787f, group.top + group.height() * 0.97268f);
                bezier8Path.lineTo(group.left + group.width() * 0.79159f, group.top + group.height() * 0.96543f);
                bezier8Path.lineTo(group.left + group.width() * 0.75126f, group.top + group.height() * 0.88140f);
                bezier8Path.lineTo(group.left + group.width() * 0.77905f, group.top + group.height() * 0.88140f);
                bezier8Path.lineTo(group.left + group.width() * 0.80336f, group.top + group.height() * 0.93871f);
                bezier8Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.textColor);
                canvas.drawPath(bezier8Path, paint);
            }

            ////// Bezier 9 Drawing //////
            {

                bezier9Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.04813f - 0.09f) + 0.59f,
                        group.top + (float) Math.floor(group.height() * 0.17105f + 0.04f) + 0.46f,
                        group.left + (float) Math.floor(group.width() * 0.80606f + 0.19f) + 0.31f,
                        group.top + (float) Math.floor(group.height() * 0.58081f + 0.26f) + 0.24f
                );

                // The envelope is built from five closed subpaths: three inner triangles, a lower
                // trapezoid and the rounded outer frame last. The inner pieces are separated by
                // gaps, and those gaps are what draw the envelope's fold lines inside the frame.
                bezier9Path.reset();
                bezier9Path.moveTo(group.left + group.width() * 0.50664f, group.top + group.height() * 0.37525f);
                bezier9Path.lineTo(group.left + group.width() * 0.77415f, group.top + group.height() * 0.20938f);
                bezier9Path.lineTo(group.left + group.width() * 0.77415f, group.top + group.height() * 0.54111f);
                bezier9Path.lineTo(group.left + group.width() * 0.50664f, group.top + group.height() * 0.37525f);
                bezier9Path.close();
                bezier9Path.moveTo(group.left + group.width() * 0.37232f, group.top + group.height() * 0.39060f);
                bezier9Path.lineTo(group.left + group.width() * 0.41682f, group.top + group.height() * 0.41820f);
                bezier9Path.cubicTo(group.left + group.width() * 0.41979f, group.top + group.height() * 0.42004f, group.left + group.width() * 0.42344f, group.top + group.height() * 0.42095f, group.left + group.width() * 0.42710f, group.top + group.height() * 0.42095f);
                bezier9Path.cubicTo(group.left + group.width() * 0.43076f, group.top + group.height() * 0.42095f, group.left + group.width() * 0.43441f, group.top + group.height() * 0.42004f, group.left + group.width() * 0.43738f, group.top + group.height() * 0.41820f);
                bezier9Path.lineTo(group.left + group.width() * 0.48188f, group.top + group.height() * 0.39060f);
                bezier9Path.lineTo(group.left + group.width() * 0.75075f, group.top + group.height() * 0.55733f);
                bezier9Path.lineTo(group.left + group.width() * 0.10343f, group.top + group.height() * 0.55733f);
                bezier9Path.lineTo(group.left + group.width() * 0.37232f, group.top + group.height() * 0.39060f);
                bezier9Path.close();
                bezier9Path.moveTo(group.left + group.width() * 0.42710f, group.top + group.height() * 0.39385f);
                bezier9Path.lineTo(group.left + group.width() * 0.10562f, group.top + group.height() * 0.19452f);
                bezier9Path.lineTo(group.left + group.width() * 0.74858f, group.top + group.height() * 0.19452f);
                bezier9Path.lineTo(group.left + group.width() * 0.42710f, group.top + group.height() * 0.39385f);
                bezier9Path.close();
                bezier9Path.moveTo(group.left + group.width() * 0.08005f, group.top + group.height() * 0.20938f);
                bezier9Path.lineTo(group.left + group.width() * 0.34756f, group.top + group.height() * 0.37525f);
                bezier9Path.lineTo(group.left + group.width() * 0.08005f, group.top + group.height() * 0.54111f);
                bezier9Path.lineTo(group.left + group.width() * 0.08005f, group.top + group.height() * 0.20938f);
                bezier9Path.close();
                bezier9Path.moveTo(group.left + group.width() * 0.75600f, group.top + group.height() * 0.17105f);
                bezier9Path.lineTo(group.left + group.width() * 0.09819f, group.top + group.height() * 0.17105f);
                bezier9Path.cubicTo(group.left + group.width() * 0.07059f, group.top + group.height() * 0.17105f, group.left + group.width() * 0.04813f, group.top + group.height() * 0.18756f, group.left + group.width() * 0.04813f, group.top + group.height() * 0.20788f);
                bezier9Path.lineTo(group.left + group.width() * 0.04813f, group.top + group.height() * 0.54396f);
                bezier9Path.cubicTo(group.left + group.width() * 0.04813f, group.top + group.height() * 0.56428f, group.left + group.width() * 0.07059f, group.top + group.height() * 0.58081f, group.left + group.width() * 0.09819f, group.top + group.height() * 0.58081f);
                bezier9Path.lineTo(group.left + group.width() * 0.75600f, group.top + group.height() * 0.58081f);
                bezier9Path.cubicTo(group.left + group.width() * 0.78360f, group.top + group.height() * 0.58081f, group.left + group.width() * 0.80606f, group.top + group.height() * 0.56428f, group.left + group.width() * 0.80606f, group.top + group.height() * 0.54396f);
                bezier9Path.lineTo(group.left + group.width() * 0.80606f, group.top + group.height() * 0.20788f);
                bezier9Path.cubicTo(group.left + group.width() * 0.80606f, group.top + group.height() * 0.18756f, group.left + group.width() * 0.78360f, group.top + group.height() * 0.17105f, group.left + group.width() * 0.75600f, group.top + group.height() * 0.17105f);
                bezier9Path.close();

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // Only the envelope uses iconColor. The letter shapes above use textColor.
                paint.setColor(PisekStyleKit.iconColor);
                canvas.drawPath(bezier9Path, paint);
            }

            ////// Oval Drawing //////
            {
                // The oval starts at group.top, with no snapped offset, and reaches 1.00000 of the
                // width, so the badge sits in the top-right corner of the group. It overlaps the
                // envelope's upper right.
                ovalRect.set(
                        group.left + (float) Math.floor(group.width() * 0.57900f + 0.01f) + 0.49f,
                        group.top,
                        group.left + (float) Math.floor(group.width() * 1.00000f + 0.41f) + 0.09f,
                        group.top + (float) Math.floor(group.height() * 0.30978f - 0.10f) + 0.60f
                );
                ovalPath.reset();
                // reset before addOval is required, because addOval appends to the path's existing
                // contours.
                ovalPath.addOval(ovalRect, Path.Direction.CW);

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(PisekStyleKit.badgeColor);
                canvas.drawPath(ovalPath, paint);
            }

            //////// Badge Label Drawing //////
            {

                // The label box lies inside the oval's bounds. Its top and bottom add the same
                // 0.29/0.21 offsets, so its height stays close to 0.16994 of the group height
                // after snapping.
                badgeLabelRect.set(
                        group.left + (float) Math.floor(group.width() * 0.66891f - 0.24f) + 0.74f,
                        group.top + (float) Math.floor(group.height() * 0.06848f + 0.29f) + 0.21f,
                        group.left + (float) Math.floor(group.width() * 0.91306f - 0.24f) + 0.74f,
                        group.top + (float) Math.floor(group.height() * 0.23842f + 0.29f) + 0.21f
                );

                // The text paint is shared too. reset drops the size, typeface and color from the
                // previous call before they are set again.
                badgeLabelTextPaint.reset();
                badgeLabelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // The label is drawn in iconColor, not textColor, so changing iconColor recolors
                // both the envelope and the badge text.
                badgeLabelTextPaint.setColor(iconColor);
                badgeLabelTextPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
                badgeLabelTextPaint.setTextSize(dpHeight);

                // The width is truncated to int for the layout. With a label box 24.7 wide, the
                // text wraps inside 24 pixels. Text wider than that wraps onto more lines, which
                // then increases the layout height used below.
                StaticLayout badgeLabelStaticLayout = CacheForAktualityWithBadge.badgeLabelStaticLayout.get((int) badgeLabelRect.width(), Layout.Alignment.ALIGN_CENTER, badgeIconText, badgeLabelTextPaint);

                // Center the label vertically inside its clipped rect.
                canvas.save();
                {
                    canvas.clipRect(badgeLabelRect);
                    // Centers the layout vertically: with a box 20 high and a layout 14 high, the
                    // text starts 3 below the top. If the layout is taller than the box, the
                    // offset is negative and the clip cuts off lines at both top and bottom.
                    canvas.translate(badgeLabelRect.left, badgeLabelRect.top + (badgeLabelRect.height() - badgeLabelStaticLayout.getHeight()) / 2);
                    badgeLabelStaticLayout.draw(canvas);
                }
                // Undoes both the clip and the translate. Without the matching save/restore, later
                // drawing on this canvas would stay clipped to the label box.
                canvas.restore();

            }
        }
    }

/**
 * Draws the whole graphic into targetFrame, scaled to the frame's width and height with no aspect
 * lock. Every shape is placed as a fraction of an inner box, so a non-square frame stretches the
 * shapes instead of letterboxing them. All Rect, Path and Paint objects come from static fields of
 * CacheForInspirujteSe, so a call allocates nothing, but the calls share those objects. Callers
 * must therefore not run two draws at once, for example from two threads. The canvas is not saved
 * or restored, and its matrix and clip are used as they stand.
 */
public static void drawInspirujteSe(Canvas canvas, RectF targetFrame) {
    //// Variable Declarations
    Paint paint           = CacheForInspirujteSe.paint;
    
    // Inner box that all later coordinates are relative to. Each edge is the frame edge plus
    // floor(size * fraction + a) + b, where a + b is about 0.5, so edges land near half-pixel
    // positions and stay stable as the frame size changes. For example, with a frame 400 wide
    // starting at left 0, the left edge is floor(93.732 + 0.38) + 0.13 = 94.13, and the right edge
    // is floor(308.372 + 0.14) + 0.36 = 308.36, giving a width of 214.23. For a zero-sized frame
    // the box still comes out about 0.37 wide and 0.79 high, not zero.
    RectF inspirujtese2Rect = CacheForInspirujteSe.inspirujtese2;
    inspirujtese2Rect.set(targetFrame.left + (float) Math.floor(targetFrame.width() * 0.23433f + 0.38f) + 0.13f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.42298f + 0.49f) + 0.01f, targetFrame.left + (float) Math.floor(targetFrame.width() * 0.77093f + 0.14f) + 0.36f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.88791f - 0.3f) + 0.8f);
    // The box's height and width are read once after snapping. Every path coordinate below scales
    // these snapped sizes, not the frame's, so the shapes follow the rounded box.
    float inspirujtese2Height = inspirujtese2Rect.height();
    float inspirujtese2Width = inspirujtese2Rect.width();
    
    // The rectangles for the bezier shapes use the same snap rule as the inner box, but within it.
    // Only rectangleRect is read back to build a path. The other rectangles are filled in and left
    // in the cache.
    RectF bezierRect      = CacheForInspirujteSe.bezierRect;
    bezierRect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.03401f + 0.42f) + 0.08f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.15044f + 0.2f) + 0.3f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.31121f - 0.05f) + 0.55f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.32555f + 0.3f) + 0.2f);
    
    Path bezierPath       = CacheForInspirujteSe.bezierPath;
    // The cached path still holds the contours from the previous call. Without reset the new
    // contours would be added to the old ones, and the shape would be drawn doubled and shifted
    // whenever the frame changed.
    bezierPath.reset();
    // First arched outline, filling horizontal fractions 0.034 to 0.311 and vertical 0.150 to
    // 0.326 of the inner box. It is one closed contour: an outer arc, rounded ends and an inner
    // arc. The fill covers only the band between the arcs, with no separate hole contour.
    bezierPath.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.29750f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.28993f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.28379f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.28379f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.28379f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.23392f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.17261f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.11130f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.06143f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.06143f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06143f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.05529f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.04772f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04015f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.09619f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.17261f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.24904f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.31121f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.31121f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31121f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.30507f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.29750f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    // Closing joins the last point back to the start. Here the two points already coincide, so the
    // close adds no visible segment.
    bezierPath.close();
    // The one Paint is shared by all shapes, so reset clears whatever colour, style or flags the
    // previous shape left. The flags are set again afterwards because reset also clears
    // anti-aliasing.
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(iconColor);
    // With FILL style and the default winding rule, the closed contour is filled solid in
    // iconColor.
    canvas.drawPath(bezierPath, paint);
    
    RectF bezier2Rect     = CacheForInspirujteSe.bezier2Rect;
    // Snapped rectangle for the second arch, horizontal fractions 0.359 to 0.631. The vertical
    // range is the same as the first arch.
    bezier2Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.35895f - 0.01f) + 0.51f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.15044f + 0.2f) + 0.3f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.63052f - 0.48f) + 0.98f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.32555f + 0.3f) + 0.2f);
    
    Path bezier2Path      = CacheForInspirujteSe.bezier2Path;
    // Second arch: the same profile as the first, shifted right and slightly narrower (0.359 to
    // 0.631 instead of 0.034 to 0.311). It must be reset for the same reason as bezierPath.
    bezier2Path.reset();
    bezier2Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.61709f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.60967f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.60366f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.60366f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.60366f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.55480f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.49474f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.43467f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.38581f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.38581f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.38581f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.37979f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.37238f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.36496f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.35895f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.35895f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35895f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.41987f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.49474f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56961f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.63052f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.63052f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.63052f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.62452f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.61709f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier2Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(iconColor);
    canvas.drawPath(bezier2Path, paint);
    
    RectF bezier3Rect     = CacheForInspirujteSe.bezier3Rect;
    // Snapped rectangle for the third arch, horizontal fractions 0.678 to 0.955.
    bezier3Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.67825f - 0.44f) + 0.94f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.15044f + 0.2f) + 0.3f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.95545f + 0.09f) + 0.41f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.32555f + 0.3f) + 0.2f);
    
    Path bezier3Path      = CacheForInspirujteSe.bezier3Path;
    // Third arch: the same profile again, spanning 0.678 to 0.955. Its outer ends line up with the
    // bar drawn next, whose span is also 0.034 to 0.955.
    bezier3Path.reset();
    bezier3Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94174f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.93417f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.92804f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.92804f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.92804f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.87816f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.81686f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75554f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.70568f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.70568f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70568f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.69953f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.69197f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.68439f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.67825f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.67825f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67825f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.74044f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.81686f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.89328f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.94933f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.94174f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier3Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(iconColor);
    canvas.drawPath(bezier3Path, paint);
    
    RectF bezier4Rect     = CacheForInspirujteSe.bezier4Rect;
    // The bar's rectangle starts exactly at the box top with no snapping. Its height is snapped
    // from 3.03% of the box height.
    bezier4Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.03401f + 0.42f) + 0.08f, inspirujtese2Rect.top, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.95545f + 0.09f) + 0.41f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.03029f + 0.18f) + 0.32f);
    
    Path bezier4Path      = CacheForInspirujteSe.bezier4Path;
    bezier4Path.reset();
    // Horizontal bar with rounded ends along the top of the box. Its points run from y = 0 to y =
    // 0.030 of the box height, so it sits above the arches, which start at 0.150. The ends are
    // built from two cubics each, bulging out to x = 0.034 and x = 0.955.
    bezier4Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94180f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f);
    bezier4Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04767f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f);
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04013f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.02350f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.01514f);
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.00678f, inspirujtese2Rect.left + inspirujtese2Width * 0.04013f, inspirujtese2Rect.top, inspirujtese2Rect.left + inspirujtese2Width * 0.04767f, inspirujtese2Rect.top);
    bezier4Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94180f, inspirujtese2Rect.top);
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94935f, inspirujtese2Rect.top, inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.00678f, inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.01514f);
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.02350f, inspirujtese2Rect.left + inspirujtese2Width * 0.94935f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f, inspirujtese2Rect.left + inspirujtese2Width * 0.94180f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f);
    bezier4Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(iconColor);
    canvas.drawPath(bezier4Path, paint);
    
    RectF rectangleRect   = CacheForInspirujteSe.rectangleRect;
    // Thin vertical bar at the left of the lower band. Its left edge is the unsnapped box left.
    // Its right edge is floor(w * 0.02238 - 0.45) + 0.95: for w = 214.23 that is floor(4.344) +
    // 0.95 = 4.95 from the left, so the bar is about 5 pixels wide.
    rectangleRect.set(inspirujtese2Rect.left, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.79983f + 0.33f) + 0.17f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.02238f - 0.45f) + 0.95f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95335f + 0.08f) + 0.42f);
    
    Path rectanglePath    = CacheForInspirujteSe.rectanglePath;
    rectanglePath.reset();
    // This path is built straight from the snapped rectangleRect corners, not from box fractions.
    // Its edges are therefore pixel-aligned, unlike the curved shapes.
    rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
    rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
    rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
    rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
    rectanglePath.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    // The lower band uses textColor from here on. It is the first shape drawn in that colour, and
    // the paint is reset before the colour is set.
    paint.setColor(textColor);
    canvas.drawPath(rectanglePath, paint);
    
    RectF bezier5Rect     = CacheForInspirujteSe.bezier5Rect;
    // Each lower-band rectangle below is snapped like the others, and the vertical spans all lie
    // between 0.79 and 1.0 of the box height.
    bezier5Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.04830f + 0.34f) + 0.16f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.12968f + 0.43f) + 0.07f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95330f + 0.09f) + 0.41f);
    
    Path bezier5Path      = CacheForInspirujteSe.bezier5Path;
    bezier5Path.reset();
    // A single closed outline made of straight stems and curved joins, spanning x 0.048 to 0.130
    // and y 0.838 to 0.953. The contour starts and ends at the same point (0.06912, 0.84003), so
    // close adds no segment.
    bezier5Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06912f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06976f, inspirujtese2Rect.top + inspirujtese2Height * 0.85312f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.07703f, inspirujtese2Rect.top + inspirujtese2Height * 0.84302f, inspirujtese2Rect.left + inspirujtese2Width * 0.08658f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.09839f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.11889f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.12931f, inspirujtese2Rect.top + inspirujtese2Height * 0.85145f, inspirujtese2Rect.left + inspirujtese2Width * 0.12968f, inspirujtese2Rect.top + inspirujtese2Height * 0.87845f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.12968f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10758f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10758f, inspirujtese2Rect.top + inspirujtese2Height * 0.87992f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10758f, inspirujtese2Rect.top + inspirujtese2Height * 0.87273f, inspirujtese2Rect.left + inspirujtese2Width * 0.10623f, inspirujtese2Rect.top + inspirujtese2Height * 0.86741f, inspirujtese2Rect.left + inspirujtese2Width * 0.10353f, inspirujtese2Rect.top + inspirujtese2Height * 0.86396f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10083f, inspirujtese2Rect.top + inspirujtese2Height * 0.86051f, inspirujtese2Rect.left + inspirujtese2Width * 0.09643f, inspirujtese2Rect.top + inspirujtese2Height * 0.85878f, inspirujtese2Rect.left + inspirujtese2Width * 0.09030f, inspirujtese2Rect.top + inspirujtese2Height * 0.85878f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.08140f, inspirujtese2Rect.top + inspirujtese2Height * 0.85878f, inspirujtese2Rect.left + inspirujtese2Width * 0.07477f, inspirujtese2Rect.top + inspirujtese2Height * 0.86343f, inspirujtese2Rect.left + inspirujtese2Width * 0.07040f, inspirujtese2Rect.top + inspirujtese2Height * 0.87269f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.07040f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04830f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04830f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06912f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier5Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier5Path, paint);
    
    RectF bezier6Rect     = CacheForInspirujteSe.bezier6Rect;
    bezier6Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.14806f - 0.09f) + 0.59f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.22662f - 0.00f) + 0.50f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier6Path      = CacheForInspirujteSe.bezier6Path;
    bezier6Path.reset();
    // A single contour of chained cubics with two short straight cuts at y 0.875 and 0.919. Many
    // control points sit exactly on the segment endpoints' tangents, so changing one number bends
    // the neighbouring joins as well.
    bezier6Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20564f, inspirujtese2Rect.top + inspirujtese2Height * 0.92373f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20564f, inspirujtese2Rect.top + inspirujtese2Height * 0.91912f, inspirujtese2Rect.left + inspirujtese2Width * 0.20407f, inspirujtese2Rect.top + inspirujtese2Height * 0.91561f, inspirujtese2Rect.left + inspirujtese2Width * 0.20094f, inspirujtese2Rect.top + inspirujtese2Height * 0.91321f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.19781f, inspirujtese2Rect.top + inspirujtese2Height * 0.91081f, inspirujtese2Rect.left + inspirujtese2Width * 0.19260f, inspirujtese2Rect.top + inspirujtese2Height * 0.90868f, inspirujtese2Rect.left + inspirujtese2Width * 0.18536f, inspirujtese2Rect.top + inspirujtese2Height * 0.90684f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.17810f, inspirujtese2Rect.top + inspirujtese2Height * 0.90501f, inspirujtese2Rect.left + inspirujtese2Width * 0.17204f, inspirujtese2Rect.top + inspirujtese2Height * 0.90267f, inspirujtese2Rect.left + inspirujtese2Width * 0.16719f, inspirujtese2Rect.top + inspirujtese2Height * 0.89984f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.15653f, inspirujtese2Rect.top + inspirujtese2Height * 0.89362f, inspirujtese2Rect.left + inspirujtese2Width * 0.15121f, inspirujtese2Rect.top + inspirujtese2Height * 0.88458f, inspirujtese2Rect.left + inspirujtese2Width * 0.15121f, inspirujtese2Rect.top + inspirujtese2Height * 0.87277f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.15121f, inspirujtese2Rect.top + inspirujtese2Height * 0.86285f, inspirujtese2Rect.left + inspirujtese2Width * 0.15466f, inspirujtese2Rect.top + inspirujtese2Height * 0.85459f, inspirujtese2Rect.left + inspirujtese2Width * 0.16157f, inspirujtese2Rect.top + inspirujtese2Height * 0.84792f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.16847f, inspirujtese2Rect.top + inspirujtese2Height * 0.84127f, inspirujtese2Rect.left + inspirujtese2Width * 0.17725f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.18791f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.19926f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.20843f, inspirujtese2Rect.top + inspirujtese2Height * 0.84134f, inspirujtese2Rect.left + inspirujtese2Width * 0.21542f, inspirujtese2Rect.top + inspirujtese2Height * 0.84814f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.22241f, inspirujtese2Rect.top + inspirujtese2Height * 0.85493f, inspirujtese2Rect.left + inspirujtese2Width * 0.22591f, inspirujtese2Rect.top + inspirujtese2Height * 0.86375f, inspirujtese2Rect.left + inspirujtese2Width * 0.22591f, inspirujtese2Rect.top + inspirujtese2Height * 0.87457f);
    bezier6Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20458f, inspirujtese2Rect.top + inspirujtese2Height * 0.87457f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20458f, inspirujtese2Rect.top + inspirujtese2Height * 0.86962f, inspirujtese2Rect.left + inspirujtese2Width * 0.20306f, inspirujtese2Rect.top + inspirujtese2Height * 0.86549f, inspirujtese2Rect.left + inspirujtese2Width * 0.20002f, inspirujtese2Rect.top + inspirujtese2Height * 0.86219f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.19697f, inspirujtese2Rect.top + inspirujtese2Height * 0.85891f, inspirujtese2Rect.left + inspirujtese2Width * 0.19293f, inspirujtese2Rect.top + inspirujtese2Height * 0.85727f, inspirujtese2Rect.left + inspirujtese2Width * 0.18791f, inspirujtese2Rect.top + inspirujtese2Height * 0.85727f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.18322f, inspirujtese2Rect.top + inspirujtese2Height * 0.85727f, inspirujtese2Rect.left + inspirujtese2Width * 0.17940f, inspirujtese2Rect.top + inspirujtese2Height * 0.85859f, inspirujtese2Rect.left + inspirujtese2Width * 0.17645f, inspirujtese2Rect.top + inspirujtese2Height * 0.86119f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.17349f, inspirujtese2Rect.top + inspirujtese2Height * 0.86382f, inspirujtese2Rect.left + inspirujtese2Width * 0.17201f, inspirujtese2Rect.top + inspirujtese2Height * 0.86731f, inspirujtese2Rect.left + inspirujtese2Width * 0.17201f, inspirujtese2Rect.top + inspirujtese2Height * 0.87171f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.17201f, inspirujtese2Rect.top + inspirujtese2Height * 0.87567f, inspirujtese2Rect.left + inspirujtese2Width * 0.17338f, inspirujtese2Rect.top + inspirujtese2Height * 0.87874f, inspirujtese2Rect.left + inspirujtese2Width * 0.17614f, inspirujtese2Rect.top + inspirujtese2Height * 0.88094f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.17889f, inspirujtese2Rect.top + inspirujtese2Height * 0.88314f, inspirujtese2Rect.left + inspirujtese2Width * 0.18445f, inspirujtese2Rect.top + inspirujtese2Height * 0.88534f, inspirujtese2Rect.left + inspirujtese2Width * 0.19282f, inspirujtese2Rect.top + inspirujtese2Height * 0.88757f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20118f, inspirujtese2Rect.top + inspirujtese2Height * 0.88980f, inspirujtese2Rect.left + inspirujtese2Width * 0.20775f, inspirujtese2Rect.top + inspirujtese2Height * 0.89247f, inspirujtese2Rect.left + inspirujtese2Width * 0.21253f, inspirujtese2Rect.top + inspirujtese2Height * 0.89553f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.21729f, inspirujtese2Rect.top + inspirujtese2Height * 0.89861f, inspirujtese2Rect.left + inspirujtese2Width * 0.22083f, inspirujtese2Rect.top + inspirujtese2Height * 0.90231f, inspirujtese2Rect.left + inspirujtese2Width * 0.22315f, inspirujtese2Rect.top + inspirujtese2Height * 0.90663f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.22546f, inspirujtese2Rect.top + inspirujtese2Height * 0.91095f, inspirujtese2Rect.left + inspirujtese2Width * 0.22662f, inspirujtese2Rect.top + inspirujtese2Height * 0.91618f, inspirujtese2Rect.left + inspirujtese2Width * 0.22662f, inspirujtese2Rect.top + inspirujtese2Height * 0.92234f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.22662f, inspirujtese2Rect.top + inspirujtese2Height * 0.93268f, inspirujtese2Rect.left + inspirujtese2Width * 0.22307f, inspirujtese2Rect.top + inspirujtese2Height * 0.94104f, inspirujtese2Rect.left + inspirujtese2Width * 0.21600f, inspirujtese2Rect.top + inspirujtese2Height * 0.94745f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20891f, inspirujtese2Rect.top + inspirujtese2Height * 0.95385f, inspirujtese2Rect.left + inspirujtese2Width * 0.19963f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.18817f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.18038f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.17344f, inspirujtese2Rect.top + inspirujtese2Height * 0.95536f, inspirujtese2Rect.left + inspirujtese2Width * 0.16737f, inspirujtese2Rect.top + inspirujtese2Height * 0.95197f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.16127f, inspirujtese2Rect.top + inspirujtese2Height * 0.94857f, inspirujtese2Rect.left + inspirujtese2Width * 0.15653f, inspirujtese2Rect.top + inspirujtese2Height * 0.94389f, inspirujtese2Rect.left + inspirujtese2Width * 0.15314f, inspirujtese2Rect.top + inspirujtese2Height * 0.93795f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.14974f, inspirujtese2Rect.top + inspirujtese2Height * 0.93201f, inspirujtese2Rect.left + inspirujtese2Width * 0.14806f, inspirujtese2Rect.top + inspirujtese2Height * 0.92560f, inspirujtese2Rect.left + inspirujtese2Width * 0.14806f, inspirujtese2Rect.top + inspirujtese2Height * 0.91874f);
    bezier6Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.16877f, inspirujtese2Rect.top + inspirujtese2Height * 0.91874f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.16906f, inspirujtese2Rect.top + inspirujtese2Height * 0.92483f, inspirujtese2Rect.left + inspirujtese2Width * 0.17096f, inspirujtese2Rect.top + inspirujtese2Height * 0.92950f, inspirujtese2Rect.left + inspirujtese2Width * 0.17448f, inspirujtese2Rect.top + inspirujtese2Height * 0.93279f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.17798f, inspirujtese2Rect.top + inspirujtese2Height * 0.93608f, inspirujtese2Rect.left + inspirujtese2Width * 0.18264f, inspirujtese2Rect.top + inspirujtese2Height * 0.93774f, inspirujtese2Rect.left + inspirujtese2Width * 0.18843f, inspirujtese2Rect.top + inspirujtese2Height * 0.93774f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.19405f, inspirujtese2Rect.top + inspirujtese2Height * 0.93774f, inspirujtese2Rect.left + inspirujtese2Width * 0.19831f, inspirujtese2Rect.top + inspirujtese2Height * 0.93645f, inspirujtese2Rect.left + inspirujtese2Width * 0.20125f, inspirujtese2Rect.top + inspirujtese2Height * 0.93385f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20417f, inspirujtese2Rect.top + inspirujtese2Height * 0.93128f, inspirujtese2Rect.left + inspirujtese2Width * 0.20564f, inspirujtese2Rect.top + inspirujtese2Height * 0.92791f, inspirujtese2Rect.left + inspirujtese2Width * 0.20564f, inspirujtese2Rect.top + inspirujtese2Height * 0.92373f);
    bezier6Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier6Path, paint);
    
    RectF bezier7Rect     = CacheForInspirujteSe.bezier7Rect;
    bezier7Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.24528f + 0.37f) + 0.13f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.33344f + 0.05f) + 0.45f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.99623f - 0.12f) + 0.62f);
    
    Path bezier7Path      = CacheForInspirujteSe.bezier7Path;
    bezier7Path.reset();
    // Two contours share this path. The first, closed just below, traces an inner loop. The second
    // traces the outer shape, including a stem down to y 0.996, below the band's usual baseline of
    // 0.953. With the default winding fill, the inner loop shows as a hole only if it runs
    // opposite to the outer contour. Reversing either point order would fill the hole in.
    bezier7Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.89540f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.88414f, inspirujtese2Rect.left + inspirujtese2Width * 0.30893f, inspirujtese2Rect.top + inspirujtese2Height * 0.87522f, inspirujtese2Rect.left + inspirujtese2Width * 0.30493f, inspirujtese2Rect.top + inspirujtese2Height * 0.86861f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.30093f, inspirujtese2Rect.top + inspirujtese2Height * 0.86200f, inspirujtese2Rect.left + inspirujtese2Width * 0.29522f, inspirujtese2Rect.top + inspirujtese2Height * 0.85869f, inspirujtese2Rect.left + inspirujtese2Width * 0.28777f, inspirujtese2Rect.top + inspirujtese2Height * 0.85869f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.27853f, inspirujtese2Rect.top + inspirujtese2Height * 0.85869f, inspirujtese2Rect.left + inspirujtese2Width * 0.27191f, inspirujtese2Rect.top + inspirujtese2Height * 0.86298f, inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.87151f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.92156f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.27197f, inspirujtese2Rect.top + inspirujtese2Height * 0.93033f, inspirujtese2Rect.left + inspirujtese2Width * 0.27867f, inspirujtese2Rect.top + inspirujtese2Height * 0.93471f, inspirujtese2Rect.left + inspirujtese2Width * 0.28797f, inspirujtese2Rect.top + inspirujtese2Height * 0.93471f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.29515f, inspirujtese2Rect.top + inspirujtese2Height * 0.93471f, inspirujtese2Rect.left + inspirujtese2Width * 0.30077f, inspirujtese2Rect.top + inspirujtese2Height * 0.93147f, inspirujtese2Rect.left + inspirujtese2Width * 0.30485f, inspirujtese2Rect.top + inspirujtese2Height * 0.92495f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.30889f, inspirujtese2Rect.top + inspirujtese2Height * 0.91847f, inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.90862f, inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.89540f);
    bezier7Path.close();
    // The second contour starts here: the outer shape that encloses the loop above.
    bezier7Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.89759f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.91504f, inspirujtese2Rect.left + inspirujtese2Width * 0.32991f, inspirujtese2Rect.top + inspirujtese2Height * 0.92895f, inspirujtese2Rect.left + inspirujtese2Width * 0.32284f, inspirujtese2Rect.top + inspirujtese2Height * 0.93936f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31576f, inspirujtese2Rect.top + inspirujtese2Height * 0.94974f, inspirujtese2Rect.left + inspirujtese2Width * 0.30628f, inspirujtese2Rect.top + inspirujtese2Height * 0.95493f, inspirujtese2Rect.left + inspirujtese2Width * 0.29438f, inspirujtese2Rect.top + inspirujtese2Height * 0.95493f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.28334f, inspirujtese2Rect.top + inspirujtese2Height * 0.95493f, inspirujtese2Rect.left + inspirujtese2Width * 0.27451f, inspirujtese2Rect.top + inspirujtese2Height * 0.95086f, inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.94275f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.99623f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.24528f, inspirujtese2Rect.top + inspirujtese2Height * 0.99623f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.24528f, inspirujtese2Rect.top + inspirujtese2Height * 0.84002f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26611f, inspirujtese2Rect.top + inspirujtese2Height * 0.84002f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26704f, inspirujtese2Rect.top + inspirujtese2Height * 0.85151f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.27367f, inspirujtese2Rect.top + inspirujtese2Height * 0.84247f, inspirujtese2Rect.left + inspirujtese2Width * 0.28269f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.29410f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.30638f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.31600f, inspirujtese2Rect.top + inspirujtese2Height * 0.84308f, inspirujtese2Rect.left + inspirujtese2Width * 0.32298f, inspirujtese2Rect.top + inspirujtese2Height * 0.85333f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.32996f, inspirujtese2Rect.top + inspirujtese2Height * 0.86360f, inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.87782f, inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.89603f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.89759f);
    bezier7Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier7Path, paint);
    
    RectF bezier8Rect     = CacheForInspirujteSe.bezier8Rect;
    bezier8Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.35199f + 0.46f) + 0.04f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.79560f - 0.37f) + 0.87f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.37767f + 0.34f) + 0.16f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95330f + 0.09f) + 0.41f);
    
    Path bezier8Path      = CacheForInspirujteSe.bezier8Path;
    bezier8Path.reset();
    // The first contour is a straight-sided rectangle from x 0.353 to 0.376 and y 0.839 to 0.953.
    bezier8Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37607f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35339f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35339f, inspirujtese2Rect.top + inspirujtese2Height * 0.83916f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37607f, inspirujtese2Rect.top + inspirujtese2Height * 0.83916f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37607f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier8Path.close();
    // The second contour is a small closed round shape above the rectangle, at y 0.796 to 0.823.
    // It is a separate moveTo so it is filled on its own, with a gap from the rectangle. Those two
    // contours must not overlap, or winding would merge them.
    bezier8Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35199f, inspirujtese2Rect.top + inspirujtese2Height * 0.80942f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35199f, inspirujtese2Rect.top + inspirujtese2Height * 0.80544f, inspirujtese2Rect.left + inspirujtese2Width * 0.35309f, inspirujtese2Rect.top + inspirujtese2Height * 0.80215f, inspirujtese2Rect.left + inspirujtese2Width * 0.35530f, inspirujtese2Rect.top + inspirujtese2Height * 0.79954f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35752f, inspirujtese2Rect.top + inspirujtese2Height * 0.79690f, inspirujtese2Rect.left + inspirujtese2Width * 0.36067f, inspirujtese2Rect.top + inspirujtese2Height * 0.79560f, inspirujtese2Rect.left + inspirujtese2Width * 0.36479f, inspirujtese2Rect.top + inspirujtese2Height * 0.79560f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.36889f, inspirujtese2Rect.top + inspirujtese2Height * 0.79560f, inspirujtese2Rect.left + inspirujtese2Width * 0.37207f, inspirujtese2Rect.top + inspirujtese2Height * 0.79690f, inspirujtese2Rect.left + inspirujtese2Width * 0.37431f, inspirujtese2Rect.top + inspirujtese2Height * 0.79954f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37655f, inspirujtese2Rect.top + inspirujtese2Height * 0.80215f, inspirujtese2Rect.left + inspirujtese2Width * 0.37767f, inspirujtese2Rect.top + inspirujtese2Height * 0.80544f, inspirujtese2Rect.left + inspirujtese2Width * 0.37767f, inspirujtese2Rect.top + inspirujtese2Height * 0.80942f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37767f, inspirujtese2Rect.top + inspirujtese2Height * 0.81331f, inspirujtese2Rect.left + inspirujtese2Width * 0.37655f, inspirujtese2Rect.top + inspirujtese2Height * 0.81656f, inspirujtese2Rect.left + inspirujtese2Width * 0.37431f, inspirujtese2Rect.top + inspirujtese2Height * 0.81915f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37207f, inspirujtese2Rect.top + inspirujtese2Height * 0.82173f, inspirujtese2Rect.left + inspirujtese2Width * 0.36889f, inspirujtese2Rect.top + inspirujtese2Height * 0.82302f, inspirujtese2Rect.left + inspirujtese2Width * 0.36479f, inspirujtese2Rect.top + inspirujtese2Height * 0.82302f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.36067f, inspirujtese2Rect.top + inspirujtese2Height * 0.82302f, inspirujtese2Rect.left + inspirujtese2Width * 0.35752f, inspirujtese2Rect.top + inspirujtese2Height * 0.82173f, inspirujtese2Rect.left + inspirujtese2Width * 0.35530f, inspirujtese2Rect.top + inspirujtese2Height * 0.81915f);
    bezier8Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35309f, inspirujtese2Rect.top + inspirujtese2Height * 0.81656f, inspirujtese2Rect.left + inspirujtese2Width * 0.35199f, inspirujtese2Rect.top + inspirujtese2Height * 0.81331f, inspirujtese2Rect.left + inspirujtese2Width * 0.35199f, inspirujtese2Rect.top + inspirujtese2Height * 0.80942f);
    bezier8Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier8Path, paint);
    
    RectF bezier9Rect     = CacheForInspirujteSe.bezier9Rect;
    bezier9Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.39993f + 0.43f) + 0.07f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.45168f + 0.05f) + 0.45f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95330f + 0.09f) + 0.41f);
    
    Path bezier9Path      = CacheForInspirujteSe.bezier9Path;
    bezier9Path.reset();
    // An upright stem joined to a short curved arm at the top right. The last lineTo returns to
    // the start point, and the top-right corner at x 0.452 is where the arm ends.
    bezier9Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.45159f, inspirujtese2Rect.top + inspirujtese2Height * 0.86328f);
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.44868f, inspirujtese2Rect.top + inspirujtese2Height * 0.86272f, inspirujtese2Rect.left + inspirujtese2Width * 0.44567f, inspirujtese2Rect.top + inspirujtese2Height * 0.86244f, inspirujtese2Rect.left + inspirujtese2Width * 0.44257f, inspirujtese2Rect.top + inspirujtese2Height * 0.86244f);
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.43242f, inspirujtese2Rect.top + inspirujtese2Height * 0.86244f, inspirujtese2Rect.left + inspirujtese2Width * 0.42558f, inspirujtese2Rect.top + inspirujtese2Height * 0.86691f, inspirujtese2Rect.left + inspirujtese2Width * 0.42207f, inspirujtese2Rect.top + inspirujtese2Height * 0.87585f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42207f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.39993f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.39993f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42106f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42161f, inspirujtese2Rect.top + inspirujtese2Height * 0.85271f);
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42695f, inspirujtese2Rect.top + inspirujtese2Height * 0.84287f, inspirujtese2Rect.left + inspirujtese2Width * 0.43437f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.44385f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.44700f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.44962f, inspirujtese2Rect.top + inspirujtese2Height * 0.83843f, inspirujtese2Rect.left + inspirujtese2Width * 0.45168f, inspirujtese2Rect.top + inspirujtese2Height * 0.83941f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.45159f, inspirujtese2Rect.top + inspirujtese2Height * 0.86328f);
    bezier9Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier9Path, paint);
    
    RectF bezier10Rect    = CacheForInspirujteSe.bezier10Rect;
    bezier10Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.46332f - 0.09f) + 0.59f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83844f + 0.44f) + 0.06f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.54472f - 0.00f) + 0.50f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier10Path     = CacheForInspirujteSe.bezier10Path;
    bezier10Path.reset();
    // One contour: two stems joined by a curved bottom. The right stem reaches y 0.955, slightly
    // below the left stem's curve end at 0.957.
    bezier10Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.52337f, inspirujtese2Rect.top + inspirujtese2Height * 0.94350f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.51688f, inspirujtese2Rect.top + inspirujtese2Height * 0.95252f, inspirujtese2Rect.left + inspirujtese2Width * 0.50769f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.49575f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48509f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.47702f, inspirujtese2Rect.top + inspirujtese2Height * 0.95336f, inspirujtese2Rect.left + inspirujtese2Width * 0.47154f, inspirujtese2Rect.top + inspirujtese2Height * 0.94597f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.46606f, inspirujtese2Rect.top + inspirujtese2Height * 0.93858f, inspirujtese2Rect.left + inspirujtese2Width * 0.46332f, inspirujtese2Rect.top + inspirujtese2Height * 0.92788f, inspirujtese2Rect.left + inspirujtese2Width * 0.46332f, inspirujtese2Rect.top + inspirujtese2Height * 0.91390f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.46332f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48540f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48540f, inspirujtese2Rect.top + inspirujtese2Height * 0.91358f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48540f, inspirujtese2Rect.top + inspirujtese2Height * 0.92836f, inspirujtese2Rect.left + inspirujtese2Width * 0.49058f, inspirujtese2Rect.top + inspirujtese2Height * 0.93573f, inspirujtese2Rect.left + inspirujtese2Width * 0.50093f, inspirujtese2Rect.top + inspirujtese2Height * 0.93573f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.51166f, inspirujtese2Rect.top + inspirujtese2Height * 0.93573f, inspirujtese2Rect.left + inspirujtese2Width * 0.51888f, inspirujtese2Rect.top + inspirujtese2Height * 0.93119f, inspirujtese2Rect.left + inspirujtese2Width * 0.52264f, inspirujtese2Rect.top + inspirujtese2Height * 0.92208f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.52264f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.54472f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.54472f, inspirujtese2Rect.top + inspirujtese2Height * 0.95489f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.52392f, inspirujtese2Rect.top + inspirujtese2Height * 0.95489f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.52337f, inspirujtese2Rect.top + inspirujtese2Height * 0.94350f);
    bezier10Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier10Path, paint);
    
    RectF bezier11Rect    = CacheForInspirujteSe.bezier11Rect;
    // The bottom edge is floor(h + -0.28) + 0.78, the full box height snapped. This shape is the
    // only one besides bezier15 that reaches a fraction of 1.0.
    bezier11Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.54858f - 0.37f) + 0.87f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.79560f - 0.37f) + 0.87f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.59244f + 0.05f) + 0.45f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 1.00000f - 0.28f) + 0.78f);
    
    Path bezier11Path     = CacheForInspirujteSe.bezier11Path;
    bezier11Path.reset();
    // Two contours: a small round shape at y 0.796 to 0.823, and below it a stem that curves left
    // at the bottom to y 1.0. The stem contour reaches the very bottom edge of the inner box, so a
    // box snapped a pixel short would clip it only if the canvas clip sits on that edge.
    bezier11Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56644f, inspirujtese2Rect.top + inspirujtese2Height * 0.80947f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56644f, inspirujtese2Rect.top + inspirujtese2Height * 0.80548f, inspirujtese2Rect.left + inspirujtese2Width * 0.56756f, inspirujtese2Rect.top + inspirujtese2Height * 0.80218f, inspirujtese2Rect.left + inspirujtese2Width * 0.56980f, inspirujtese2Rect.top + inspirujtese2Height * 0.79954f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.57203f, inspirujtese2Rect.top + inspirujtese2Height * 0.79691f, inspirujtese2Rect.left + inspirujtese2Width * 0.57523f, inspirujtese2Rect.top + inspirujtese2Height * 0.79560f, inspirujtese2Rect.left + inspirujtese2Width * 0.57940f, inspirujtese2Rect.top + inspirujtese2Height * 0.79560f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.58355f, inspirujtese2Rect.top + inspirujtese2Height * 0.79560f, inspirujtese2Rect.left + inspirujtese2Width * 0.58676f, inspirujtese2Rect.top + inspirujtese2Height * 0.79691f, inspirujtese2Rect.left + inspirujtese2Width * 0.58904f, inspirujtese2Rect.top + inspirujtese2Height * 0.79954f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59130f, inspirujtese2Rect.top + inspirujtese2Height * 0.80218f, inspirujtese2Rect.left + inspirujtese2Width * 0.59244f, inspirujtese2Rect.top + inspirujtese2Height * 0.80548f, inspirujtese2Rect.left + inspirujtese2Width * 0.59244f, inspirujtese2Rect.top + inspirujtese2Height * 0.80947f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59244f, inspirujtese2Rect.top + inspirujtese2Height * 0.81337f, inspirujtese2Rect.left + inspirujtese2Width * 0.59130f, inspirujtese2Rect.top + inspirujtese2Height * 0.81662f, inspirujtese2Rect.left + inspirujtese2Width * 0.58904f, inspirujtese2Rect.top + inspirujtese2Height * 0.81923f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.58676f, inspirujtese2Rect.top + inspirujtese2Height * 0.82180f, inspirujtese2Rect.left + inspirujtese2Width * 0.58355f, inspirujtese2Rect.top + inspirujtese2Height * 0.82311f, inspirujtese2Rect.left + inspirujtese2Width * 0.57940f, inspirujtese2Rect.top + inspirujtese2Height * 0.82311f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.57523f, inspirujtese2Rect.top + inspirujtese2Height * 0.82311f, inspirujtese2Rect.left + inspirujtese2Width * 0.57203f, inspirujtese2Rect.top + inspirujtese2Height * 0.82180f, inspirujtese2Rect.left + inspirujtese2Width * 0.56980f, inspirujtese2Rect.top + inspirujtese2Height * 0.81923f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56756f, inspirujtese2Rect.top + inspirujtese2Height * 0.81662f, inspirujtese2Rect.left + inspirujtese2Width * 0.56644f, inspirujtese2Rect.top + inspirujtese2Height * 0.81337f, inspirujtese2Rect.left + inspirujtese2Width * 0.56644f, inspirujtese2Rect.top + inspirujtese2Height * 0.80947f);
    bezier11Path.close();
    bezier11Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.83930f);
    bezier11Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.96394f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.97563f, inspirujtese2Rect.left + inspirujtese2Width * 0.58879f, inspirujtese2Rect.top + inspirujtese2Height * 0.98457f, inspirujtese2Rect.left + inspirujtese2Width * 0.58360f, inspirujtese2Rect.top + inspirujtese2Height * 0.99076f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.57841f, inspirujtese2Rect.top + inspirujtese2Height * 0.99693f, inspirujtese2Rect.left + inspirujtese2Width * 0.57079f, inspirujtese2Rect.top + inspirujtese2Height * 1.00000f, inspirujtese2Rect.left + inspirujtese2Width * 0.56077f, inspirujtese2Rect.top + inspirujtese2Height * 1.00000f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.55655f, inspirujtese2Rect.top + inspirujtese2Height * 1.00000f, inspirujtese2Rect.left + inspirujtese2Width * 0.55248f, inspirujtese2Rect.top + inspirujtese2Height * 0.99940f, inspirujtese2Rect.left + inspirujtese2Width * 0.54858f, inspirujtese2Rect.top + inspirujtese2Height * 0.99822f);
    bezier11Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.54858f, inspirujtese2Rect.top + inspirujtese2Height * 0.97789f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.55098f, inspirujtese2Rect.top + inspirujtese2Height * 0.97853f, inspirujtese2Rect.left + inspirujtese2Width * 0.55368f, inspirujtese2Rect.top + inspirujtese2Height * 0.97885f, inspirujtese2Rect.left + inspirujtese2Width * 0.55671f, inspirujtese2Rect.top + inspirujtese2Height * 0.97885f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56432f, inspirujtese2Rect.top + inspirujtese2Height * 0.97885f, inspirujtese2Rect.left + inspirujtese2Width * 0.56823f, inspirujtese2Rect.top + inspirujtese2Height * 0.97420f, inspirujtese2Rect.left + inspirujtese2Width * 0.56843f, inspirujtese2Rect.top + inspirujtese2Height * 0.96488f);
    bezier11Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56843f, inspirujtese2Rect.top + inspirujtese2Height * 0.83930f);
    bezier11Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.83930f);
    bezier11Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier11Path, paint);
    
    RectF bezier12Rect    = CacheForInspirujteSe.bezier12Rect;
    bezier12Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.60375f + 0.03f) + 0.47f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.81236f + 0.47f) + 0.03f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.65941f + 0.26f) + 0.24f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier12Path     = CacheForInspirujteSe.bezier12Path;
    bezier12Path.reset();
    // One contour: a vertical stem crossed by a horizontal bar from x 0.604 to 0.659 at y 0.840 to
    // 0.859, with a curved foot. The point order goes round the outline once, and the last lineTo
    // returns to the start.
    bezier12Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.81236f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.84023f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65887f, inspirujtese2Rect.top + inspirujtese2Height * 0.84023f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65887f, inspirujtese2Rect.top + inspirujtese2Height * 0.85932f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.85932f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.92335f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.92773f, inspirujtese2Rect.left + inspirujtese2Width * 0.64239f, inspirujtese2Rect.top + inspirujtese2Height * 0.93090f, inspirujtese2Rect.left + inspirujtese2Width * 0.64386f, inspirujtese2Rect.top + inspirujtese2Height * 0.93283f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64533f, inspirujtese2Rect.top + inspirujtese2Height * 0.93479f, inspirujtese2Rect.left + inspirujtese2Width * 0.64797f, inspirujtese2Rect.top + inspirujtese2Height * 0.93575f, inspirujtese2Rect.left + inspirujtese2Width * 0.65175f, inspirujtese2Rect.top + inspirujtese2Height * 0.93575f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65427f, inspirujtese2Rect.top + inspirujtese2Height * 0.93575f, inspirujtese2Rect.left + inspirujtese2Width * 0.65683f, inspirujtese2Rect.top + inspirujtese2Height * 0.93541f, inspirujtese2Rect.left + inspirujtese2Width * 0.65941f, inspirujtese2Rect.top + inspirujtese2Height * 0.93469f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65941f, inspirujtese2Rect.top + inspirujtese2Height * 0.95462f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65442f, inspirujtese2Rect.top + inspirujtese2Height * 0.95626f, inspirujtese2Rect.left + inspirujtese2Width * 0.64962f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.64500f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.62818f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.61978f, inspirujtese2Rect.top + inspirujtese2Height * 0.94613f, inspirujtese2Rect.left + inspirujtese2Width * 0.61978f, inspirujtese2Rect.top + inspirujtese2Height * 0.92430f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.61978f, inspirujtese2Rect.top + inspirujtese2Height * 0.85932f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.60375f, inspirujtese2Rect.top + inspirujtese2Height * 0.85932f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.60375f, inspirujtese2Rect.top + inspirujtese2Height * 0.84023f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.61978f, inspirujtese2Rect.top + inspirujtese2Height * 0.84023f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.61978f, inspirujtese2Rect.top + inspirujtese2Height * 0.81236f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.81236f);
    bezier12Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier12Path, paint);
    
    RectF bezier13Rect    = CacheForInspirujteSe.bezier13Rect;
    bezier13Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.67085f + 0.19f) + 0.31f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.75910f - 0.16f) + 0.66f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier13Path     = CacheForInspirujteSe.bezier13Path;
    bezier13Path.reset();
    // Two contours: a small closed inner shape (y 0.859 to 0.887) and the outer outline. As with
    // bezier7, the inner contour shows as a hole only while the two run in opposite directions
    // under the default winding fill.
    bezier13Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.71617f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70999f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.70501f, inspirujtese2Rect.top + inspirujtese2Height * 0.86113f, inspirujtese2Rect.left + inspirujtese2Width * 0.70121f, inspirujtese2Rect.top + inspirujtese2Height * 0.86608f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69742f, inspirujtese2Rect.top + inspirujtese2Height * 0.87104f, inspirujtese2Rect.left + inspirujtese2Width * 0.69498f, inspirujtese2Rect.top + inspirujtese2Height * 0.87794f, inspirujtese2Rect.left + inspirujtese2Width * 0.69392f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73685f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73685f, inspirujtese2Rect.top + inspirujtese2Height * 0.88487f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73635f, inspirujtese2Rect.top + inspirujtese2Height * 0.87624f, inspirujtese2Rect.left + inspirujtese2Width * 0.73434f, inspirujtese2Rect.top + inspirujtese2Height * 0.86972f, inspirujtese2Rect.left + inspirujtese2Width * 0.73083f, inspirujtese2Rect.top + inspirujtese2Height * 0.86529f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.72731f, inspirujtese2Rect.top + inspirujtese2Height * 0.86087f, inspirujtese2Rect.left + inspirujtese2Width * 0.72242f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.71617f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier13Path.close();
    // The outer contour starts here. The straight cut at y 0.906 is the inner edge of the
    // crossbar, and the lineTo to (0.75751, 0.93541) forms the notch at the lower right.
    bezier13Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.71886f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70458f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.69301f, inspirujtese2Rect.top + inspirujtese2Height * 0.95191f, inspirujtese2Rect.left + inspirujtese2Width * 0.68414f, inspirujtese2Rect.top + inspirujtese2Height * 0.94161f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67528f, inspirujtese2Rect.top + inspirujtese2Height * 0.93132f, inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.91761f, inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.90048f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.89731f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.88584f, inspirujtese2Rect.left + inspirujtese2Width * 0.67278f, inspirujtese2Rect.top + inspirujtese2Height * 0.87558f, inspirujtese2Rect.left + inspirujtese2Width * 0.67664f, inspirujtese2Rect.top + inspirujtese2Height * 0.86655f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.68049f, inspirujtese2Rect.top + inspirujtese2Height * 0.85754f, inspirujtese2Rect.left + inspirujtese2Width * 0.68592f, inspirujtese2Rect.top + inspirujtese2Height * 0.85052f, inspirujtese2Rect.left + inspirujtese2Width * 0.69291f, inspirujtese2Rect.top + inspirujtese2Height * 0.84550f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69990f, inspirujtese2Rect.top + inspirujtese2Height * 0.84047f, inspirujtese2Rect.left + inspirujtese2Width * 0.70768f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.71627f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.72992f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.74047f, inspirujtese2Rect.top + inspirujtese2Height * 0.84294f, inspirujtese2Rect.left + inspirujtese2Width * 0.74793f, inspirujtese2Rect.top + inspirujtese2Height * 0.85292f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75537f, inspirujtese2Rect.top + inspirujtese2Height * 0.86291f, inspirujtese2Rect.left + inspirujtese2Width * 0.75910f, inspirujtese2Rect.top + inspirujtese2Height * 0.87702f, inspirujtese2Rect.left + inspirujtese2Width * 0.75910f, inspirujtese2Rect.top + inspirujtese2Height * 0.89527f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75910f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69356f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69423f, inspirujtese2Rect.top + inspirujtese2Height * 0.91516f, inspirujtese2Rect.left + inspirujtese2Width * 0.69699f, inspirujtese2Rect.top + inspirujtese2Height * 0.92267f, inspirujtese2Rect.left + inspirujtese2Width * 0.70186f, inspirujtese2Rect.top + inspirujtese2Height * 0.92820f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70671f, inspirujtese2Rect.top + inspirujtese2Height * 0.93371f, inspirujtese2Rect.left + inspirujtese2Width * 0.71281f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.72016f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73048f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.73890f, inspirujtese2Rect.top + inspirujtese2Height * 0.93169f, inspirujtese2Rect.left + inspirujtese2Width * 0.74538f, inspirujtese2Rect.top + inspirujtese2Height * 0.92213f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75751f, inspirujtese2Rect.top + inspirujtese2Height * 0.93541f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75349f, inspirujtese2Rect.top + inspirujtese2Height * 0.94227f, inspirujtese2Rect.left + inspirujtese2Width * 0.74814f, inspirujtese2Rect.top + inspirujtese2Height * 0.94761f, inspirujtese2Rect.left + inspirujtese2Width * 0.74144f, inspirujtese2Rect.top + inspirujtese2Height * 0.95139f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73473f, inspirujtese2Rect.top + inspirujtese2Height * 0.95517f, inspirujtese2Rect.left + inspirujtese2Width * 0.72721f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.71886f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier13Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier13Path, paint);
    
    RectF bezier14Rect    = CacheForInspirujteSe.bezier14Rect;
    bezier14Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.81824f - 0.17f) + 0.67f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.89962f - 0.07f) + 0.57f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier14Path     = CacheForInspirujteSe.bezier14Path;
    bezier14Path.reset();
    // The same outline as bezier6, redrawn further right (x 0.818 to 0.900). The horizontal
    // fractions differ slightly because the shape is a little wider, but all the vertical
    // fractions are identical. Editing one shape does not update the other.
    bezier14Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87788f, inspirujtese2Rect.top + inspirujtese2Height * 0.92373f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87788f, inspirujtese2Rect.top + inspirujtese2Height * 0.91912f, inspirujtese2Rect.left + inspirujtese2Width * 0.87626f, inspirujtese2Rect.top + inspirujtese2Height * 0.91561f, inspirujtese2Rect.left + inspirujtese2Width * 0.87302f, inspirujtese2Rect.top + inspirujtese2Height * 0.91321f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.86978f, inspirujtese2Rect.top + inspirujtese2Height * 0.91081f, inspirujtese2Rect.left + inspirujtese2Width * 0.86438f, inspirujtese2Rect.top + inspirujtese2Height * 0.90868f, inspirujtese2Rect.left + inspirujtese2Width * 0.85688f, inspirujtese2Rect.top + inspirujtese2Height * 0.90684f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.84936f, inspirujtese2Rect.top + inspirujtese2Height * 0.90501f, inspirujtese2Rect.left + inspirujtese2Width * 0.84308f, inspirujtese2Rect.top + inspirujtese2Height * 0.90267f, inspirujtese2Rect.left + inspirujtese2Width * 0.83805f, inspirujtese2Rect.top + inspirujtese2Height * 0.89984f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.82703f, inspirujtese2Rect.top + inspirujtese2Height * 0.89362f, inspirujtese2Rect.left + inspirujtese2Width * 0.82151f, inspirujtese2Rect.top + inspirujtese2Height * 0.88458f, inspirujtese2Rect.left + inspirujtese2Width * 0.82151f, inspirujtese2Rect.top + inspirujtese2Height * 0.87277f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.82151f, inspirujtese2Rect.top + inspirujtese2Height * 0.86285f, inspirujtese2Rect.left + inspirujtese2Width * 0.82509f, inspirujtese2Rect.top + inspirujtese2Height * 0.85459f, inspirujtese2Rect.left + inspirujtese2Width * 0.83223f, inspirujtese2Rect.top + inspirujtese2Height * 0.84792f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.83938f, inspirujtese2Rect.top + inspirujtese2Height * 0.84127f, inspirujtese2Rect.left + inspirujtese2Width * 0.84848f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.85952f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87127f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.88078f, inspirujtese2Rect.top + inspirujtese2Height * 0.84134f, inspirujtese2Rect.left + inspirujtese2Width * 0.88801f, inspirujtese2Rect.top + inspirujtese2Height * 0.84814f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.89527f, inspirujtese2Rect.top + inspirujtese2Height * 0.85493f, inspirujtese2Rect.left + inspirujtese2Width * 0.89888f, inspirujtese2Rect.top + inspirujtese2Height * 0.86375f, inspirujtese2Rect.left + inspirujtese2Width * 0.89888f, inspirujtese2Rect.top + inspirujtese2Height * 0.87457f);
    bezier14Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87679f, inspirujtese2Rect.top + inspirujtese2Height * 0.87457f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87679f, inspirujtese2Rect.top + inspirujtese2Height * 0.86962f, inspirujtese2Rect.left + inspirujtese2Width * 0.87521f, inspirujtese2Rect.top + inspirujtese2Height * 0.86549f, inspirujtese2Rect.left + inspirujtese2Width * 0.87206f, inspirujtese2Rect.top + inspirujtese2Height * 0.86219f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.86890f, inspirujtese2Rect.top + inspirujtese2Height * 0.85891f, inspirujtese2Rect.left + inspirujtese2Width * 0.86473f, inspirujtese2Rect.top + inspirujtese2Height * 0.85727f, inspirujtese2Rect.left + inspirujtese2Width * 0.85952f, inspirujtese2Rect.top + inspirujtese2Height * 0.85727f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.85466f, inspirujtese2Rect.top + inspirujtese2Height * 0.85727f, inspirujtese2Rect.left + inspirujtese2Width * 0.85070f, inspirujtese2Rect.top + inspirujtese2Height * 0.85859f, inspirujtese2Rect.left + inspirujtese2Width * 0.84765f, inspirujtese2Rect.top + inspirujtese2Height * 0.86119f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.84459f, inspirujtese2Rect.top + inspirujtese2Height * 0.86382f, inspirujtese2Rect.left + inspirujtese2Width * 0.84306f, inspirujtese2Rect.top + inspirujtese2Height * 0.86731f, inspirujtese2Rect.left + inspirujtese2Width * 0.84306f, inspirujtese2Rect.top + inspirujtese2Height * 0.87171f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.84306f, inspirujtese2Rect.top + inspirujtese2Height * 0.87567f, inspirujtese2Rect.left + inspirujtese2Width * 0.84447f, inspirujtese2Rect.top + inspirujtese2Height * 0.87874f, inspirujtese2Rect.left + inspirujtese2Width * 0.84732f, inspirujtese2Rect.top + inspirujtese2Height * 0.88094f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.85017f, inspirujtese2Rect.top + inspirujtese2Height * 0.88314f, inspirujtese2Rect.left + inspirujtese2Width * 0.85593f, inspirujtese2Rect.top + inspirujtese2Height * 0.88534f, inspirujtese2Rect.left + inspirujtese2Width * 0.86460f, inspirujtese2Rect.top + inspirujtese2Height * 0.88757f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87327f, inspirujtese2Rect.top + inspirujtese2Height * 0.88980f, inspirujtese2Rect.left + inspirujtese2Width * 0.88008f, inspirujtese2Rect.top + inspirujtese2Height * 0.89247f, inspirujtese2Rect.left + inspirujtese2Width * 0.88502f, inspirujtese2Rect.top + inspirujtese2Height * 0.89553f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.88996f, inspirujtese2Rect.top + inspirujtese2Height * 0.89861f, inspirujtese2Rect.left + inspirujtese2Width * 0.89363f, inspirujtese2Rect.top + inspirujtese2Height * 0.90231f, inspirujtese2Rect.left + inspirujtese2Width * 0.89602f, inspirujtese2Rect.top + inspirujtese2Height * 0.90663f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.89841f, inspirujtese2Rect.top + inspirujtese2Height * 0.91095f, inspirujtese2Rect.left + inspirujtese2Width * 0.89962f, inspirujtese2Rect.top + inspirujtese2Height * 0.91618f, inspirujtese2Rect.left + inspirujtese2Width * 0.89962f, inspirujtese2Rect.top + inspirujtese2Height * 0.92234f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.89962f, inspirujtese2Rect.top + inspirujtese2Height * 0.93268f, inspirujtese2Rect.left + inspirujtese2Width * 0.89594f, inspirujtese2Rect.top + inspirujtese2Height * 0.94104f, inspirujtese2Rect.left + inspirujtese2Width * 0.88861f, inspirujtese2Rect.top + inspirujtese2Height * 0.94745f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.88127f, inspirujtese2Rect.top + inspirujtese2Height * 0.95385f, inspirujtese2Rect.left + inspirujtese2Width * 0.87167f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.85979f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.85172f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.84454f, inspirujtese2Rect.top + inspirujtese2Height * 0.95536f, inspirujtese2Rect.left + inspirujtese2Width * 0.83824f, inspirujtese2Rect.top + inspirujtese2Height * 0.95197f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.83194f, inspirujtese2Rect.top + inspirujtese2Height * 0.94857f, inspirujtese2Rect.left + inspirujtese2Width * 0.82703f, inspirujtese2Rect.top + inspirujtese2Height * 0.94389f, inspirujtese2Rect.left + inspirujtese2Width * 0.82352f, inspirujtese2Rect.top + inspirujtese2Height * 0.93795f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.81999f, inspirujtese2Rect.top + inspirujtese2Height * 0.93201f, inspirujtese2Rect.left + inspirujtese2Width * 0.81824f, inspirujtese2Rect.top + inspirujtese2Height * 0.92560f, inspirujtese2Rect.left + inspirujtese2Width * 0.81824f, inspirujtese2Rect.top + inspirujtese2Height * 0.91874f);
    bezier14Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.83970f, inspirujtese2Rect.top + inspirujtese2Height * 0.91874f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.84000f, inspirujtese2Rect.top + inspirujtese2Height * 0.92483f, inspirujtese2Rect.left + inspirujtese2Width * 0.84196f, inspirujtese2Rect.top + inspirujtese2Height * 0.92950f, inspirujtese2Rect.left + inspirujtese2Width * 0.84560f, inspirujtese2Rect.top + inspirujtese2Height * 0.93279f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.84923f, inspirujtese2Rect.top + inspirujtese2Height * 0.93608f, inspirujtese2Rect.left + inspirujtese2Width * 0.85406f, inspirujtese2Rect.top + inspirujtese2Height * 0.93774f, inspirujtese2Rect.left + inspirujtese2Width * 0.86006f, inspirujtese2Rect.top + inspirujtese2Height * 0.93774f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.86588f, inspirujtese2Rect.top + inspirujtese2Height * 0.93774f, inspirujtese2Rect.left + inspirujtese2Width * 0.87029f, inspirujtese2Rect.top + inspirujtese2Height * 0.93645f, inspirujtese2Rect.left + inspirujtese2Width * 0.87333f, inspirujtese2Rect.top + inspirujtese2Height * 0.93385f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87636f, inspirujtese2Rect.top + inspirujtese2Height * 0.93128f, inspirujtese2Rect.left + inspirujtese2Width * 0.87788f, inspirujtese2Rect.top + inspirujtese2Height * 0.92791f, inspirujtese2Rect.left + inspirujtese2Width * 0.87788f, inspirujtese2Rect.top + inspirujtese2Height * 0.92373f);
    bezier14Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier14Path, paint);
    
    RectF bezier15Rect    = CacheForInspirujteSe.bezier15Rect;
    // The right edge is floor(w * 1.0 + 0.27) + 0.23: the box width snapped, so this rectangle
    // ends at the right edge of the inner box.
    bezier15Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.91457f - 0.39f) + 0.89f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 1.00000f + 0.27f) + 0.23f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier15Path     = CacheForInspirujteSe.bezier15Path;
    bezier15Path.reset();
    // The same two-contour build as bezier13, moved right, with its outer edge at x 1.0. So this
    // shape touches the right edge of the inner box and sets the graphic's right extent.
    bezier15Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95845f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95247f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.94763f, inspirujtese2Rect.top + inspirujtese2Height * 0.86113f, inspirujtese2Rect.left + inspirujtese2Width * 0.94395f, inspirujtese2Rect.top + inspirujtese2Height * 0.86608f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94028f, inspirujtese2Rect.top + inspirujtese2Height * 0.87104f, inspirujtese2Rect.left + inspirujtese2Width * 0.93792f, inspirujtese2Rect.top + inspirujtese2Height * 0.87794f, inspirujtese2Rect.left + inspirujtese2Width * 0.93691f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97847f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97847f, inspirujtese2Rect.top + inspirujtese2Height * 0.88487f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97799f, inspirujtese2Rect.top + inspirujtese2Height * 0.87624f, inspirujtese2Rect.left + inspirujtese2Width * 0.97605f, inspirujtese2Rect.top + inspirujtese2Height * 0.86972f, inspirujtese2Rect.left + inspirujtese2Width * 0.97264f, inspirujtese2Rect.top + inspirujtese2Height * 0.86529f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.96922f, inspirujtese2Rect.top + inspirujtese2Height * 0.86087f, inspirujtese2Rect.left + inspirujtese2Width * 0.96450f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.95845f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier15Path.close();
    bezier15Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.96106f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94723f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.93602f, inspirujtese2Rect.top + inspirujtese2Height * 0.95191f, inspirujtese2Rect.left + inspirujtese2Width * 0.92744f, inspirujtese2Rect.top + inspirujtese2Height * 0.94161f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.91886f, inspirujtese2Rect.top + inspirujtese2Height * 0.93132f, inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.91761f, inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.90048f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.89731f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.88584f, inspirujtese2Rect.left + inspirujtese2Width * 0.91643f, inspirujtese2Rect.top + inspirujtese2Height * 0.87558f, inspirujtese2Rect.left + inspirujtese2Width * 0.92018f, inspirujtese2Rect.top + inspirujtese2Height * 0.86655f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.92391f, inspirujtese2Rect.top + inspirujtese2Height * 0.85754f, inspirujtese2Rect.left + inspirujtese2Width * 0.92915f, inspirujtese2Rect.top + inspirujtese2Height * 0.85052f, inspirujtese2Rect.left + inspirujtese2Width * 0.93593f, inspirujtese2Rect.top + inspirujtese2Height * 0.84550f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94269f, inspirujtese2Rect.top + inspirujtese2Height * 0.84047f, inspirujtese2Rect.left + inspirujtese2Width * 0.95022f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.95855f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97177f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.98198f, inspirujtese2Rect.top + inspirujtese2Height * 0.84294f, inspirujtese2Rect.left + inspirujtese2Width * 0.98920f, inspirujtese2Rect.top + inspirujtese2Height * 0.85292f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.99641f, inspirujtese2Rect.top + inspirujtese2Height * 0.86291f, inspirujtese2Rect.left + inspirujtese2Width * 1.00000f, inspirujtese2Rect.top + inspirujtese2Height * 0.87702f, inspirujtese2Rect.left + inspirujtese2Width * 1.00000f, inspirujtese2Rect.top + inspirujtese2Height * 0.89527f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 1.00000f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.93655f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.93721f, inspirujtese2Rect.top + inspirujtese2Height * 0.91516f, inspirujtese2Rect.left + inspirujtese2Width * 0.93988f, inspirujtese2Rect.top + inspirujtese2Height * 0.92267f, inspirujtese2Rect.left + inspirujtese2Width * 0.94459f, inspirujtese2Rect.top + inspirujtese2Height * 0.92820f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94928f, inspirujtese2Rect.top + inspirujtese2Height * 0.93371f, inspirujtese2Rect.left + inspirujtese2Width * 0.95519f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.96231f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97229f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.98044f, inspirujtese2Rect.top + inspirujtese2Height * 0.93169f, inspirujtese2Rect.left + inspirujtese2Width * 0.98672f, inspirujtese2Rect.top + inspirujtese2Height * 0.92213f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.99848f, inspirujtese2Rect.top + inspirujtese2Height * 0.93541f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.99458f, inspirujtese2Rect.top + inspirujtese2Height * 0.94227f, inspirujtese2Rect.left + inspirujtese2Width * 0.98940f, inspirujtese2Rect.top + inspirujtese2Height * 0.94761f, inspirujtese2Rect.left + inspirujtese2Width * 0.98292f, inspirujtese2Rect.top + inspirujtese2Height * 0.95139f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97642f, inspirujtese2Rect.top + inspirujtese2Height * 0.95517f, inspirujtese2Rect.left + inspirujtese2Width * 0.96913f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.96106f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier15Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier15Path, paint);
}

    public enum ResizingBehavior {
        AspectFit,  //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch,    //!< The content is stretched to match the entire target rectangle.
        Center,     //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    //// Drawing Methods
    public static void drawMarker(Canvas canvas, RectF targetFrame) {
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
        canvas.save();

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
            canvas.clipPath(clipPath);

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
            canvas.drawPath(rectanglePath, paint);

        // Pops the clip set up after save(). save() and restore() must stay paired, or the
        // caller's canvas is left clipped.
        canvas.restore();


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
        canvas.drawPath(bezier2Path, paint);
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

/**
 * A text layout kept between draws: made again only when the width, alignment, text or paint change.
 */
class PaintCodeStaticLayout {
    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence source;
    private TextPaint paint;

    StaticLayout get(int width, Layout.Alignment alignment, CharSequence source, TextPaint paint) {
        if (layout == null || this.width != width || this.alignment != alignment || !source.equals(this.source) || !paint.equals(this.paint)) {
            this.width = width;
            this.alignment = alignment;
            this.source = source;
            this.paint = paint;
            layout = new StaticLayout(source, paint, width, alignment, 1, 0, false);
        }
        return layout;
    }
}
