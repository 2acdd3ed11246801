/*
 * Draws vector icons onto an Android Canvas and adds two helpers, one for sizing and one for text.
 * drawAkce and drawMarker each turn the caller's frame into pixel-snapped subframes. They then
 * build Paths from fixed fractions of those subframes and fill them with one shared Paint, which
 * is reset before each shape. drawAkce reads its colours from the public static fields at call
 * time, while drawMarker uses two local colours. resizingBehaviorApply calls neither drawing: it
 * writes into a caller-supplied result rectangle a source rectangle that has been scaled and
 * centred in a target. The package-private layout holder at the end keeps one StaticLayout and
 * rebuilds it only when its inputs differ from the previous call.
 */
package cz.jalmevel.cityguide.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Drawing helpers for one icon. Every point is a fraction of an inner frame derived from the
 * caller's rectangle, so the icon scales with whatever frame is passed in.
 * This class holds the kit's colours and the Akce and Marker drawings; the other drawings stand in
 * the PisekStyleKit* classes beside it (PisekStyleKitTrasy, PisekStyleKitInspirujteSe, ...).
 * Each drawing (drawAkce, drawTrasy, drawInspirujteSe, ...) reuses the static objects of its own
 * cache class, so no drawing may run on two threads at once or call itself while it is drawing.
 */
public class PisekStyleKit {

    /**
     * Scratch objects for drawAkce: one Paint plus a RectF and a Path for each shape. Java creates
     * them when this nested class is first touched, and every call then overwrites them rather
     * than allocating new ones. After a call they hold the geometry of the last frame drawn.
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
    /**
     * drawAkce reads these public, non-final colours on every call, so assigning new values
     * changes every later drawing. textColor fills the four small shapes and iconColor fills the
     * two bars and the large shape. Alpha 255 makes each colour fully opaque.
     */
    public static int textColor = Color.argb( 255, 192, 192, 192 );
    public static int iconColor = Color.argb( 255, 255, 0, 0 );
    public static int badgeColor = Color.argb( 255, 191, 18, 129 );
    
    
    //// Drawing Methods
    
    public static void drawAkce( Canvas canvas, RectF targetFrame ) {
        //// General Declarations
        Paint paint = CacheForAkce.paint;
    
        //// akce2 Drawing
        RectF akce2 = CacheForAkce.akce2;
        // akce2 is the inner frame that every other shape in drawAkce is measured in. Each edge
        // uses floor(x - a) + a + 0.5, which returns the value within half a unit of the exact
        // fraction x whose fractional part is fixed at a + 0.5, so the edges keep the same
        // sub-pixel offsets at any size. For a 100 by 100 frame at the origin: left is
        // floor(33.933 - 0.14) + 0.64 = 33.64, top 32.78, right 65.78 and bottom 86.29, so akce2
        // is 32.14 wide and 53.51 tall.
        akce2.set(targetFrame.left + (float)Math.floor(targetFrame.width() * 0.33933f - 0.14f) + 0.64f, targetFrame.top + (float)Math.floor(targetFrame.height() * 0.32897f - 0.28f) + 0.78f, targetFrame.left + (float)Math.floor(targetFrame.width() * 0.65979f - 0.28f) + 0.78f, targetFrame.top + (float)Math.floor(targetFrame.height() * 0.86599f + 0.21f) + 0.29f);
        
        //// bezier Drawing
        RectF bezierRect = CacheForAkce.bezierRect;
        // Each shape's box takes its fractions from the extreme coordinates of its own path, here
        // x 0.15558 to 0.35881 and y 0.86571 to 0.99817, and snaps them with the same floor
        // formula. The path itself uses the exact fractions. With akce2 from the 100-unit example,
        // the box's left edge is 33.64 + floor(5.0003 + 0.49) + 0.01 = 38.65, while the path's
        // leftmost point is 33.64 + 5.0003, about 38.64.
        bezierRect.set(akce2.left + (float)Math.floor(akce2.width() * 0.15558f + 0.49f) + 0.01f, akce2.top + (float)Math.floor(akce2.height() * 0.86571f - 0.27f) + 0.77f, akce2.left + (float)Math.floor(akce2.width() * 0.35881f + 0.38f) + 0.12f, akce2.top + (float)Math.floor(akce2.height() * 0.99817f - 0.36f) + 0.86f);
        
        Path bezierPath = CacheForAkce.bezierPath;
        // The cached path must be emptied first. Otherwise every call would append another copy of
        // the outline to the geometry left over from the previous call.
        bezierPath.reset();
        // The path has two closed subpaths: this triangle and the larger outline that follows. On
        // screen the triangle runs counter-clockwise and the outline runs clockwise, so under the
        // default winding fill rule the triangle's interior is left unpainted. Reversing either
        // subpath would fill it in.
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
        
        // The shared Paint is reset before every shape so that no flag, style or colour carries
        // over from the previous shape or the previous call. Each block then sets anti-aliasing,
        // fill style and its colour again.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // The paths are filled in source order, but their areas do not overlap. The four
        // text-coloured shapes sit in separate x ranges below y 0.858, and the two bars lie inside
        // the large shape's lower opening, so reordering the blocks would not change the picture.
        canvas.drawPath(bezierPath, paint);
        
        //// bezier2 Drawing
        RectF bezier2Rect = CacheForAkce.bezier2Rect;
        // The top edge uses a = -0.32, so it snaps to a value ending in .18; the other edges
        // follow the same floor rule with their own offsets.
        bezier2Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.38056f - 0.23f) + 0.73f, akce2.top + (float)Math.floor(akce2.height() * 0.85844f + 0.32f) + 0.18f, akce2.left + (float)Math.floor(akce2.width() * 0.52639f - 0.17f) + 0.67f, akce2.top + (float)Math.floor(akce2.height() * 0.99817f - 0.36f) + 0.86f);
        
        Path bezier2Path = CacheForAkce.bezier2Path;
        bezier2Path.reset();
        // This outline is built from straight segments only and has no second subpath, so its
        // whole interior is filled. The last lineTo returns to the start point, so close() adds no
        // further edge.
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
        // The bottom edge uses a = -0.01 and lands on a value ending in .51. With akce2 about
        // 53.51 tall, the exact value already has that fraction and is kept: floor(53.51 - 0.01) +
        // 0.51 = 53.51.
        bezier3Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.53407f + 0.2f) + 0.3f, akce2.top + (float)Math.floor(akce2.height() * 0.89793f + 0.28f) + 0.22f, akce2.left + (float)Math.floor(akce2.width() * 0.677f - 0.12f) + 0.62f, akce2.top + (float)Math.floor(akce2.height() * 1.00f - 0.01f) + 0.51f);
        
        Path bezier3Path = CacheForAkce.bezier3Path;
        bezier3Path.reset();
        // This is one closed outline of cubic curves joined by four short straight pieces,
        // starting and ending at (0.60903, 0.98236). Its extremes, x 0.53407 to 0.677 and y
        // 0.89793 to 1.0, are the fractions the box above snaps.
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
        // The bottom edge has a = 0 (the -0.0f), so it rounds to the nearest value ending in .5.
        // The top edge's -0.28 gives a fraction of -0.28 + 0.5 = 0.22.
        bezier4Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.69873f + 0.27f) + 0.23f, akce2.top + (float)Math.floor(akce2.height() * 0.89792f + 0.28f) + 0.22f, akce2.left + (float)Math.floor(akce2.width() * 0.84442f + 0.36f) + 0.14f, akce2.top + (float)Math.floor(akce2.height() * 0.99999f - 0.0f) + 0.5f);
        
        Path bezier4Path = CacheForAkce.bezier4Path;
        bezier4Path.reset();
        // The first closed subpath lies inside the second and runs counter-clockwise on screen,
        // while the second runs clockwise. The default winding fill therefore leaves the inner
        // region unpainted; if both ran the same way, the winding count there would be 2 and it
        // would be filled.
        bezier4Path.moveTo(akce2.left + akce2.width() * 0.77356f, akce2.top + akce2.height() * 0.91565f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.76335f, akce2.top + akce2.height() * 0.91565f, akce2.left + akce2.width() * 0.75512f, akce2.top + akce2.height() * 0.91779f, akce2.left + akce2.width() * 0.74885f, akce2.top + akce2.height() * 0.92203f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.74259f, akce2.top + akce2.height() * 0.92626f, akce2.left + akce2.width() * 0.73856f, akce2.top + akce2.height() * 0.93218f, akce2.left + akce2.width() * 0.73682f, akce2.top + akce2.height() * 0.93977f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.93977f);
        bezier4Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.93813f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.80687f, akce2.top + akce2.height() * 0.93073f, akce2.left + akce2.width() * 0.80356f, akce2.top + akce2.height() * 0.92513f, akce2.left + akce2.width() * 0.79775f, akce2.top + akce2.height() * 0.92134f);
        bezier4Path.cubicTo(akce2.left + akce2.width() * 0.79192f, akce2.top + akce2.height() * 0.91755f, akce2.left + akce2.width() * 0.78387f, akce2.top + akce2.height() * 0.91565f, akce2.left + akce2.width() * 0.77356f, akce2.top + akce2.height() * 0.91565f);
        bezier4Path.close();
        // The second subpath is the outer outline. It starts at the bottom centre, climbs the left
        // side, crosses the top at y 0.89792 and returns along the right and bottom.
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
        // bezier7 and bezier6 share the horizontal extent 0.16927 to 0.83072 and differ only in
        // their vertical band.
        bezier7Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.16927f - 0.41f) + 0.91f, akce2.top + (float)Math.floor(akce2.height() * 0.45203f - 0.2f) + 0.7f, akce2.left + (float)Math.floor(akce2.width() * 0.83072f + 0.27f) + 0.23f, akce2.top + (float)Math.floor(akce2.height() * 0.47939f + 0.07f) + 0.43f);
        
        Path bezier7Path = CacheForAkce.bezier7Path;
        bezier7Path.reset();
        // This is a horizontal bar with rounded ends. Its straight top and bottom edges run from x
        // 0.19229 to 0.8077, and two pairs of cubics bulge out to 0.16927 and 0.83072 at
        // mid-height 0.46571, which is halfway between 0.45203 and 0.47939.
        bezier7Path.moveTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.45203f);
        bezier7Path.lineTo(akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.45203f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.45203f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.45816f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.46571f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.47327f, akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.47939f, akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.47939f);
        bezier7Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.47939f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.47939f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.47327f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.46571f);
        bezier7Path.cubicTo(akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.45816f, akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.45203f, akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.45203f);
        bezier7Path.close();
        
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // From here on the colour is iconColor instead of textColor, for the remaining three
        // shapes.
        paint.setColor(iconColor);
        canvas.drawPath(bezier7Path, paint);
        
        //// bezier6 Drawing
        RectF bezier6Rect = CacheForAkce.bezier6Rect;
        bezier6Rect.set(akce2.left + (float)Math.floor(akce2.width() * 0.16927f - 0.41f) + 0.91f, akce2.top + (float)Math.floor(akce2.height() * 0.34074f + 0.36f) + 0.14f, akce2.left + (float)Math.floor(akce2.width() * 0.83072f + 0.27f) + 0.23f, akce2.top + (float)Math.floor(akce2.height() * 0.36810f - 0.36f) + 0.86f);
        
        Path bezier6Path = CacheForAkce.bezier6Path;
        bezier6Path.reset();
        // This is the same bar as bezier7 moved up by 0.11129 of akce2's height: 0.45203 - 0.34074
        // = 0.47939 - 0.3681 = 0.11129.
        bezier6Path.moveTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.34074f);
        bezier6Path.lineTo(akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.34074f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.34074f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.34687f, akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.35442f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.16927f, akce2.top + akce2.height() * 0.36198f, akce2.left + akce2.width() * 0.17958f, akce2.top + akce2.height() * 0.3681f, akce2.left + akce2.width() * 0.19229f, akce2.top + akce2.height() * 0.3681f);
        bezier6Path.lineTo(akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.3681f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.3681f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.36198f, akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.35442f);
        bezier6Path.cubicTo(akce2.left + akce2.width() * 0.83072f, akce2.top + akce2.height() * 0.34687f, akce2.left + akce2.width() * 0.82043f, akce2.top + akce2.height() * 0.34074f, akce2.left + akce2.width() * 0.8077f, akce2.top + akce2.height() * 0.34074f);
        bezier6Path.close();
        
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier6Path, paint);
        
        //// bezier5 Drawing
        RectF bezier5Rect = CacheForAkce.bezier5Rect;
        // Left and top are akce2's own edges, matching the path's minimum fractions of 0 there.
        // The right edge rounds to a value ending in .15: with width 32.14, floor(32.14 + 0.35) +
        // 0.15 = 32.15, so it sits at 65.79 against akce2's right edge of 65.78.
        bezier5Rect.set(akce2.left, akce2.top, akce2.left + (float)Math.floor(akce2.width() + 0.35f) + 0.15f, akce2.top + (float)Math.floor(akce2.height() * 0.62152f - 0.46f) + 0.96f);
        
        Path bezier5Path = CacheForAkce.bezier5Path;
        bezier5Path.reset();
        // The path has five closed subpaths: a lower panel (y 0.23215 to 0.59416), a band (y
        // 0.09839 to 0.20478), two small rounded openings and finally the outer shell. The first
        // four run clockwise on screen against the shell's counter-clockwise run, so the default
        // winding fill leaves all four unpainted inside the shell.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.59416f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.59416f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.08308f, akce2.top + akce2.height() * 0.59416f, akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.57215f, akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.04604f, akce2.top + akce2.height() * 0.23215f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.23215f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.95396f, akce2.top + akce2.height() * 0.57215f, akce2.left + akce2.width() * 0.91694f, akce2.top + akce2.height() * 0.59416f, akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.59416f);
        bezier5Path.close();
        // The band's top edge dips to 0.16942 around x 0.27235 and 0.72765. The two small openings
        // above it end at 0.14206, so they never overlap the band.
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
        // This is the first small opening, centred on x 0.27235 and spanning y 0.02736 to 0.14206.
        // The next subpath is its mirror image about x 0.5, since 1 - 0.27235 = 0.72765.
        bezier5Path.moveTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.03668f, akce2.left + akce2.width() * 0.25308f, akce2.top + akce2.height() * 0.02736f, akce2.left + akce2.width() * 0.27235f, akce2.top + akce2.height() * 0.02736f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.29162f, akce2.top + akce2.height() * 0.02736f, akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.03668f, akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.30731f, akce2.top + akce2.height() * 0.12772f, akce2.left + akce2.width() * 0.30223f, akce2.top + akce2.height() * 0.13342f, akce2.left + akce2.width() * 0.29448f, akce2.top + akce2.height() * 0.13723f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.28843f, akce2.top + akce2.height() * 0.1402f, akce2.left + akce2.width() * 0.28078f, akce2.top + akce2.height() * 0.14206f, akce2.left + akce2.width() * 0.27235f, akce2.top + akce2.height() * 0.14206f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.26032f, akce2.top + akce2.height() * 0.14206f, akce2.left + akce2.width() * 0.24967f, akce2.top + akce2.height() * 0.13842f, akce2.left + akce2.width() * 0.24338f, akce2.top + akce2.height() * 0.13289f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.23962f, akce2.top + akce2.height() * 0.12957f, akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.12557f, akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.12128f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.23739f, akce2.top + akce2.height() * 0.04814f);
        bezier5Path.close();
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
        // The outer shell is built last. Its top edge runs at y 0.07104 but rises to 0 over x
        // 0.19136 to 0.35335 and 0.64665 to 0.80864, which encloses the two small openings. Its
        // rounded corners reach the full width of akce2, from 0.00 to 1.00.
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
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.05768f, akce2.top + akce2.height() * 0.07104f, akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.10533f, akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.14747f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.00f, akce2.top + akce2.height() * 0.58723f, akce2.left + akce2.width() * 0.05768f, akce2.top + akce2.height() * 0.62152f, akce2.left + akce2.width() * 0.1286f, akce2.top + akce2.height() * 0.62152f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.62152f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 0.94232f, akce2.top + akce2.height() * 0.62152f, akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.58723f, akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.54508f);
        bezier5Path.lineTo(akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.14747f);
        bezier5Path.cubicTo(akce2.left + akce2.width() * 1.00f, akce2.top + akce2.height() * 0.10533f, akce2.left + akce2.width() * 0.94232f, akce2.top + akce2.height() * 0.07104f, akce2.left + akce2.width() * 0.87142f, akce2.top + akce2.height() * 0.07104f);
        bezier5Path.close();
        
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        // Both bars lie inside this shape's lower-panel opening (x 0.04604 to 0.95396, y 0.23215
        // to 0.59416). Filling the shape after them therefore does not cover them.
        canvas.drawPath(bezier5Path, paint);
    }

    /**
     * This is the mode for resizingBehaviorApply. Stretch is handled before any scale is computed,
     * and each of the other three chooses the uniform scale used to centre the source in the
     * target.
     */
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
        // dropShadow is black at alpha 15 of 255, about 6% opacity. Both colours are locals fixed
        // inside this method, so the public colour fields have no effect on the marker.
        int marker = Color.argb(255, 255, 61, 0);

        //// Subframes
        RectF group2 = CacheForMarker.group2;
        {
            // group2 is the frame for the marker: the full height rounded to the nearest whole
            // value, and almost the full width snapped to end in .72. For a 40 by 46 frame at the
            // origin, right is floor(39.7212 - 0.22) + 0.72 = 39.72 and bottom is floor(46 + 0.5)
            // = 46.
            group2.set(targetFrame.left,
                    targetFrame.top,
                    targetFrame.left + (float) Math.floor((targetFrame.width()) * 0.99303f - 0.22f) + 0.72f,
                    targetFrame.top + (float) Math.floor((targetFrame.height()) + 0.5f));
        }

        RectF group3 = CacheForMarker.group3;
        {
            // group3 is a strip at the bottom of group2. With group2 at 39.72 by 46, it spans x
            // floor(8.809 - 0.31) + 0.81 = 8.81 to floor(32.636 - 0.14) + 0.64 = 32.64, and y
            // floor(39.0002 + 0.5) = 39 to 46.
            group3.set(group2.left + (float) Math.floor((group2.width()) * 0.22178f - 0.31f) + 0.81f,
                    group2.top + (float) Math.floor((group2.height()) * 0.84783f + 0.5f),
                    group2.left + (float) Math.floor((group2.width()) * 0.82164f - 0.14f) + 0.64f,
                    group2.top + (float) Math.floor((group2.height()) + 0.5f));
        }


        //// Clip Group
        canvas.save();

            // The clip shape fits inside group3, with a wide top that narrows to a single point at
            // (0.46966, 1.0) at the bottom. Two control points lie slightly outside group3
            // (-0.08993 and 1.09920), which rounds the upper corners.
            Path clipPath = CacheForMarker.clipPath;
            clipPath.reset();
            clipPath.moveTo(group3.left + 0.46966f * group3.width(), group3.top + 1.00000f * group3.height());
            clipPath.lineTo(group3.left + 0.04996f * group3.width(), group3.top + 0.42857f * group3.height());
            clipPath.cubicTo(group3.left + -0.08993f * group3.width(), group3.top + 0.14286f * group3.height(), group3.left + 0.06395f * group3.width(), group3.top + 0.00000f * group3.height(), group3.left + 0.51163f * group3.width(), group3.top + -0.00000f * group3.height());
            clipPath.cubicTo(group3.left + 0.95930f * group3.width(), group3.top + -0.00000f * group3.height(), group3.left + 1.09920f * group3.width(), group3.top + 0.14286f * group3.height(), group3.left + 0.93132f * group3.width(), group3.top + 0.42857f * group3.height());
            clipPath.lineTo(group3.left + 0.46966f * group3.width(), group3.top + 1.00000f * group3.height());
            clipPath.close();
            // The clip applies only between the save and restore around it. Every draw before
            // restore is limited to this shape, and restore brings back the caller's clip so that
            // the marker fill below is not cut.
            canvas.clipPath(clipPath);

            //// Rectangle Drawing
            RectF rectangleRect = CacheForMarker.rectangleRect;
            {
                // The shadow rectangle runs from y 0.73913 to 1.10870 of group2's height, past
                // group2's bottom edge; only the part inside the clip shape is painted. For the 40
                // by 46 example it is (3.78, 34, 37.63, 51), and the clip keeps just the pixels
                // within y 39 to 46 under the pointed shape.
                rectangleRect.set(group2.left + (float) Math.floor((group2.width()) * 0.09504f - 0.28f) + 0.78f,
                        group2.top + (float) Math.floor((group2.height()) * 0.73913f + 0.5f),
                        group2.left + (float) Math.floor((group2.width()) * 0.94723f - 0.13f) + 0.63f,
                        group2.top + (float) Math.floor((group2.height()) * 1.10870f + 0.5f));
            }
            Path rectanglePath = CacheForMarker.rectanglePath;
            rectanglePath.reset();
            rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
            rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
            rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
            rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
            rectanglePath.close();
            // The reset is needed even for the first fill of a call, because this shared Paint
            // still holds the marker colour and settings left by the previous call.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dropShadow);
            canvas.drawPath(rectanglePath, paint);

        // This matches the save above. Without it, the clip would stay on the caller's canvas and
        // would also cut the marker drawn next.
        canvas.restore();


        //// Bezier 2 Drawing
        RectF bezier2Rect = CacheForMarker.bezier2Rect;
        {
            // The box snaps the outline's extremes in group2, which are the full width and 0.99534
            // of the height.
            bezier2Rect.set(group2.left,
                    group2.top,
                    group2.left + (float) Math.floor((group2.width()) - 0.22f) + 0.72f,
                    group2.top + (float) Math.floor((group2.height()) * 0.99534f - 0.29f) + 0.79f);
        }
        Path bezier2Path = CacheForMarker.bezier2Path;
        bezier2Path.reset();
        // The path has two subpaths: the outer pin outline, which comes down to a rounded tip near
        // (0.5, 1.0), and an inner oval centred at (0.50351, 0.43478). The oval reaches 0.40281 of
        // the width and 0.34783 of the height from its centre. With EVEN_ODD set below, the oval
        // becomes a hole whichever way it winds.
        bezier2Path.moveTo(group2.left + 0.50351f * group2.width(), group2.top + 0.00000f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.22298f * group2.width(), group2.top + 0.00000f * group2.height(), group2.left + 0.00000f * group2.width(), group2.top + 0.19255f * group2.height(), group2.left + 0.00000f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.00000f * group2.width(), group2.top + 0.55280f * group2.height(), group2.left + 0.05035f * group2.width(), group2.top + 0.66460f * group2.height(), group2.left + 0.15105f * group2.width(), group2.top + 0.74534f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.15825f * group2.width(), group2.top + 0.75155f * group2.height(), group2.left + 0.44597f * group2.width(), group2.top + 0.97516f * group2.height(), group2.left + 0.45316f * group2.width(), group2.top + 0.98137f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.48193f * group2.width(), group2.top + 1.00000f * group2.height(), group2.left + 0.52509f * group2.width(), group2.top + 1.00000f * group2.height(), group2.left + 0.54667f * group2.width(), group2.top + 0.98137f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.55386f * group2.width(), group2.top + 0.97516f * group2.height(), group2.left + 0.84878f * group2.width(), group2.top + 0.75155f * group2.height(), group2.left + 0.84878f * group2.width(), group2.top + 0.74534f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.94948f * group2.width(), group2.top + 0.66460f * group2.height(), group2.left + 0.99983f * group2.width(), group2.top + 0.55280f * group2.height(), group2.left + 0.99983f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 1.00702f * group2.width(), group2.top + 0.19255f * group2.height(), group2.left + 0.78404f * group2.width(), group2.top + 0.00000f * group2.height(), group2.left + 0.50351f * group2.width(), group2.top + 0.00000f * group2.height());
        bezier2Path.close();
        bezier2Path.moveTo(group2.left + 0.50351f * group2.width(), group2.top + 0.78261f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.28197f * group2.width(), group2.top + 0.78261f * group2.height(), group2.left + 0.10070f * group2.width(), group2.top + 0.62609f * group2.height(), group2.left + 0.10070f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.10070f * group2.width(), group2.top + 0.24348f * group2.height(), group2.left + 0.28197f * group2.width(), group2.top + 0.08696f * group2.height(), group2.left + 0.50351f * group2.width(), group2.top + 0.08696f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.72506f * group2.width(), group2.top + 0.08696f * group2.height(), group2.left + 0.90632f * group2.width(), group2.top + 0.24348f * group2.height(), group2.left + 0.90632f * group2.width(), group2.top + 0.43478f * group2.height());
        bezier2Path.cubicTo(group2.left + 0.90632f * group2.width(), group2.top + 0.62609f * group2.height(), group2.left + 0.72506f * group2.width(), group2.top + 0.78261f * group2.height(), group2.left + 0.50351f * group2.width(), group2.top + 0.78261f * group2.height());
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The fill type is set on the path rather than the paint, so paint.reset() does not clear
        // it.
        bezier2Path.setFillType(Path.FillType.EVEN_ODD);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(marker);
        canvas.drawPath(bezier2Path, paint);
    }

    /**
     * Scratch objects for drawMarker, one for each subframe and shape. Every call overwrites them,
     * so after a call they describe the last frame drawn.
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
        // A target that equals rect, or a null target, copies rect unchanged. equals runs first
        // and returns false for null, so a null target is caught by the second test. A null rect
        // throws NullPointerException here.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch ignores the aspect ratio and returns the target exactly, so no ratios are
        // computed.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // abs keeps the ratios positive even when either rectangle is inverted. A rect with zero
        // width or height makes the division give Infinity or NaN, and that value then flows into
        // the result.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());

        float scale = 0f;

        // A null behavior passes the Stretch test and then throws NullPointerException at this
        // switch. Stretch has no case here because it has already returned. Examples below use a
        // 100 by 50 rect and a 200 by 200 target at the origin, which give widthRatio 2 and
        // heightRatio 4.
        switch (behavior) {
            case AspectFit:
                // AspectFit uses the smaller ratio so that the whole rect fits inside the target.
                // The example gets scale 2, size 200 by 100 and result (0, 50, 200, 150).
                scale = Math.min(widthRatio, heightRatio);
                break;
            case AspectFill:
                // AspectFill uses the larger ratio so that the target is fully covered. The
                // example gets scale 4, size 400 by 200 and result (-100, 0, 300, 200), which
                // overhangs the target on both sides.
                scale = Math.max(widthRatio, heightRatio);
                break;
            case Center:
                // Center keeps the original size. The example gives (50, 75, 150, 125), centred in
                // the target.
                scale = 1f;
                break;
            default:
                break;
        }

        // The same scale applies to both sides, so the aspect ratio of rect is kept. abs makes the
        // size positive even for an inverted rect.
        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);

        // The result always shares the target's centre. It can be larger than the target
        // (AspectFill) or smaller or larger (Center), and it is written into the caller's result
        // object.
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
    /**
     * The cached layout and the four inputs it was built from. They are compared on every get call
     * to decide whether to rebuild.
     */
    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence source;
    private TextPaint paint;

    /**
     * This returns the same StaticLayout object for repeated calls with matching inputs, so
     * callers must not assume a fresh layout on each call.
     */
    StaticLayout get(int width, Layout.Alignment alignment, CharSequence source, TextPaint paint) {
        // A rebuild happens on the first call, or when width, alignment, text or paint differ.
        // Text and paint are compared with equals, so passing a null source or paint throws
        // NullPointerException. The holder stores the references it receives, so changing the same
        // TextPaint object in place still compares equal to itself and does not trigger a rebuild.
        if (layout == null || this.width != width || this.alignment != alignment || !source.equals(this.source) || !paint.equals(this.paint)) {
            this.width = width;
            this.alignment = alignment;
            this.source = source;
            this.paint = paint;
            // The layout uses line spacing multiplier 1, extra spacing 0 and no font padding.
            // Width is the wrapping width in pixels.
            layout = new StaticLayout(source, paint, width, alignment, 1, 0, false);
        }
        return layout;
    }
}
