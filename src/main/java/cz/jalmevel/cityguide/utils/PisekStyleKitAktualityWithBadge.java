/*
 * Draws a fixed vector icon into any target rectangle on an Android Canvas and writes a
 * caller-supplied badge string over a filled oval at its upper right. The single static draw
 * method first derives an inner group rectangle from the target. It then builds each shape as a
 * Path whose points are fractions of that group's width and height, and fills the shapes one after
 * another with colours read from PisekStyleKit: textColor for the shapes along the bottom band,
 * iconColor for the large shape in the middle, badgeColor for the oval, and iconColor again for
 * the label text. Every Paint, Path, RectF and TextPaint used is a static field of the nested
 * cache class that is reset and refilled on each call, so no drawing state carries from one call
 * to the next. Later fills paint over earlier ones, so the oval and its label are drawn last.
 */
package cz.jalmevel.cityguide.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import static cz.jalmevel.cityguide.utils.PisekStyleKit.textColor;
import static cz.jalmevel.cityguide.utils.PisekStyleKit.iconColor;

/**
 * The drawing of the Aktuality icon with a badge label in the colours of {@link PisekStyleKit}, with its own cache class.
 */
public class PisekStyleKitAktualityWithBadge {

    ////// Aktuality With Badge //////

    /// <summary>
    ///  Draws the AktualityWithBadge icon with a badge label.
    /// </summary>
    /// <param name="targetRect">Target rect.</param>
    public static void drawAktualityWithBadge(Canvas canvas, Context context, RectF targetRect, String badgeIconText, float dpHeight) {

        // Each local is an alias of a static object in CacheForAktualityWithBadge, not a fresh
        // copy, so every call writes into the same RectF, Path and Paint instances. Everything
        // read below is set earlier in the same call, so nothing depends on what a previous call
        // left in them.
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
        // badgeLabelRect later serves both as the clip region for the label text and as the origin
        // its text layout is translated to.
        RectF badgeLabelRect = CacheForAktualityWithBadge.badgeLabelRect;

        // A Path keeps appending contours until it is cleared, so each cached path is reset right
        // before it is rebuilt below; without that, every call would add another copy of the
        // outline to the same object.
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
        // The label gets its own TextPaint apart from the shared fill paint because StaticLayout
        // measures and draws text with a TextPaint carrying the text size and typeface.
        TextPaint badgeLabelTextPaint = CacheForAktualityWithBadge.badgeLabelTextPaint;

        ////// Group //////
        {
            // Each group bound is the target's edge plus floor(size × fraction + a) + b, and a + b
            // is 0.5 for all four, so a bound moves in whole-unit steps and keeps a fixed
            // fractional part. For a 100 × 100 target at the origin: left = floor(30.402 + 0.24) +
            // 0.26 = 30.26, top = floor(26.404 − 0.29) + 0.79 = 26.79, right = floor(76.186 +
            // 0.15) + 0.35 = 76.35, bottom = floor(88.625 − 0.20) + 0.70 = 88.70, a group 46.09
            // wide and 61.91 tall. A zero-size target gives a group 0.09 wide and −0.09 tall.
            group.set(
                        targetRect.left + (float) Math.floor(targetRect.width() * 0.30402f + 0.24f) + 0.26f,
                        targetRect.top + (float) Math.floor(targetRect.height() * 0.26404f - 0.29f) + 0.79f,
                        targetRect.left + (float) Math.floor(targetRect.width() * 0.76186f + 0.15f) + 0.35f,
                        targetRect.top + (float) Math.floor(targetRect.height() * 0.88625f - 0.20f) + 0.70f
            );

            ////// Bezier Drawing //////
            {
                bezierRect.set(
                        group.left ,
                        group.top + (float) Math.floor(group.height() * 0.85219f + 0.47f) + 0.03f,
                        group.left + (float) Math.floor(group.width() * 0.14092f - 0.21f) + 0.71f,
                        group.top + (float) Math.floor(group.height() * 0.96587f - 0.35f) + 0.85f
                );
                bezierPath.reset();
                // Path points are group.left or group.top plus an unrounded fraction of the
                // group's size, so unlike the rect bounds they scale smoothly with the group. With
                // the 46.09 × 61.91 group from the 100 × 100 case, this first point lands at 30.26
                // + 2.21 = 32.47 across and 26.79 + 57.17 = 83.96 down. This small triangle is the
                // first of two contours in the path.
                bezierPath.moveTo(group.left + group.width() * 0.04796f, group.top + group.height() * 0.92348f);
                bezierPath.lineTo(group.left + group.width() * 0.09274f, group.top + group.height() * 0.92348f);
                bezierPath.lineTo(group.left + group.width() * 0.07036f, group.top + group.height() * 0.87633f);
                bezierPath.lineTo(group.left + group.width() * 0.04796f, group.top + group.height() * 0.92348f);
                bezierPath.close();
                // This outer contour runs in the opposite rotational direction to the small
                // triangle before it, and the path keeps its default winding fill type, so the
                // triangle's area is left unpainted inside this outline instead of being filled.
                bezierPath.moveTo(group.left + group.width() * 0.10027f, group.top + group.height() * 0.93941f);
                bezierPath.lineTo(group.left + group.width() * 0.04043f, group.top + group.height() * 0.93941f);
                bezierPath.lineTo(group.left + group.width() * 0.02792f, group.top + group.height() * 0.96587f);
                // This is the one point in the bottom band that lies exactly on group.left, so
                // this outline touches the group's left edge.
                bezierPath.lineTo(group.left, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left + group.width() * 0.05836f, group.top + group.height() * 0.85219f);
                bezierPath.lineTo(group.left + group.width() * 0.08246f, group.top + group.height() * 0.85219f);
                bezierPath.lineTo(group.left + group.width() * 0.14092f, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left + group.width() * 0.11291f, group.top + group.height() * 0.96587f);
                bezierPath.lineTo(group.left + group.width() * 0.10027f, group.top + group.height() * 0.93941f);
                bezierPath.close();

                // paint.reset() returns every Paint setting to its default, which turns
                // anti-aliasing off and clears the colour. The flags, style and colour therefore
                // have to be set again after it and before drawPath. The same four steps come
                // before every fill, so no setting carries over from one shape to the next.
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // The colour is read from PisekStyleKit during each call, so whatever value
                // textColor holds at that moment is the one painted.
                paint.setColor(PisekStyleKit.textColor);
                // With the FILL style, one drawPath call paints the enclosed area of every closed
                // contour in the path.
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
                // One closed contour made only of straight segments, spanning 0.156 to 0.257 of
                // the group width and 0.846 to 0.966 of its height. With the 46.09-wide group its
                // left edge falls at 30.26 + 46.09 × 0.15599 ≈ 37.45.
                bezier2Path.reset();
                bezier2Path.moveTo(group.left + group.width() * 0.19323f, group.top + group.height() * 0.92965f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.93831f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.96587f);
                bezier2Path.lineTo(group.left + group.width() * 0.15599f, group.top + group.height() * 0.96587f);
                bezier2Path.lineTo(group.left + group.width() * 0.15599f, group.top + group.height() * 0.84595f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.84595f);
                bezier2Path.lineTo(group.left + group.width() * 0.18178f, group.top + group.height() * 0.91512f);
                bezier2Path.lineTo(group.left + group.width() * 0.18984f, group.top + group.height() * 0.90771f);
                // From (0.18984, 0.90771) the edge climbs to (0.22156, 0.88139) and runs across to
                // (0.25254, 0.88139). The next two points take the outline back in to (0.20989,
                // 0.91661) and then down to the baseline at 0.25710.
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
                // The outline mixes straight edges with cubicTo segments. Each cubicTo takes two
                // control points and an end point, all given as fractions of the group, and here
                // they round the lower right part of the shape between about 0.943 and 0.967 of
                // the height.
                bezier3Path.reset();
                bezier3Path.moveTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.86087f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.88140f);
                bezier3Path.lineTo(group.left + group.width() * 0.32195f, group.top + group.height() * 0.88140f);
                bezier3Path.lineTo(group.left + group.width() * 0.32195f, group.top + group.height() * 0.89546f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.89546f);
                bezier3Path.lineTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.94261f);
                bezier3Path.cubicTo(group.left + group.width() * 0.30167f, group.top + group.height() * 0.94584f, group.left + group.width() * 0.30254f, group.top + group.height() * 0.94817f, group.left + group.width() * 0.30427f, group.top + group.height() * 0.94959f);
                bezier3Path.cubicTo(group.left + group.width() * 0.30600f, group.top + group.height() * 0.95104f, group.left + group.width() * 0.30911f, group.top + group.height() * 0.95175f, group.left + group.width() * 0.31356f, group.top + group.height() * 0.95175f);
                bezier3Path.cubicTo(group.left + group.width() * 0.31653f, group.top + group.height() * 0.95175f, group.left + group.width() * 0.31953f, group.top + group.height() * 0.95149f, group.left + group.width() * 0.32258f, group.top + group.height() * 0.95097f);
                bezier3Path.lineTo(group.left + group.width() * 0.32258f, group.top + group.height() * 0.96565f);
                bezier3Path.cubicTo(group.left + group.width() * 0.31670f, group.top + group.height() * 0.96684f, group.left + group.width() * 0.31105f, group.top + group.height() * 0.96744f, group.left + group.width() * 0.30560f, group.top + group.height() * 0.96744f);
                // This cubic runs from (0.30560, 0.96744) to (0.27590, 0.94331). At 0.96744 the
                // contour dips slightly below the 0.966 baseline where the straight-edged
                // neighbours stop.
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
                // A single closed contour from 0.341 to 0.436 of the width, with cubic curves only
                // along its lower left and its inner bottom. It starts at (0.41118, 0.95760), and
                // the last lineTo returns to that point before close.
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

                bezier5Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.45872f + 0.47f) + 0.03f,
                        group.top + (float) Math.floor(group.height() * 0.87984f + 0.09f) + 0.41f,
                        group.left + (float) Math.floor(group.width() * 0.55730f - 0.41f) + 0.91f,
                        group.top + (float) Math.floor(group.height() * 0.96744f + 0.00f) + 0.50f
                );
                bezier5Path.reset();
                // The first of two contours: a small closed loop of cubics between about 0.485 and
                // 0.527 of the width and 0.926 and 0.952 of the height. It lies inside the larger
                // contour that the next moveTo begins.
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
                // The second contour starts at (0.53099, 0.96588). It winds through cubics out to
                // 0.459 on the left and 0.557 on the right, and ends back at the same point with
                // the final lineTo before close.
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
                // Unlike the shapes around it, this bar is traced from a rect whose bounds use the
                // same floor-plus-offset snapping as the group, here relative to the group. For
                // the 46.09 × 61.91 group: left = 30.26 + floor(26.808 + 0.21) + 0.29 = 57.55,
                // right = 30.26 + floor(27.994 + 0.41) + 0.09 = 58.35, a bar 0.8 wide. Top and
                // bottom come out as 79.25 and 86.65.
                rectangleRect.set(
                        group.left + (float) Math.floor(group.width() * 0.58164f + 0.21f) + 0.29f,
                        group.top + (float) Math.floor(group.height() * 0.84597f + 0.04f) + 0.46f,
                        group.left + (float) Math.floor(group.width() * 0.60738f + 0.41f) + 0.09f,
                        group.top + (float) Math.floor(group.height() * 0.96590f - 0.36f) + 0.86f
                );

                // The corners are traced left-top, right-top, right-bottom, left-bottom and then
                // closed, so the filled area is exactly rectangleRect.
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
                // This path holds two separate contours. The first is an upright bar from 0.637 to
                // 0.663 of the width, running from 0.881 down to the 0.966 baseline. The second,
                // begun by the next moveTo, is a small rounded dot above it. Because the two do
                // not overlap, their winding directions do not change what gets filled.
                bezier6Path.reset();
                bezier6Path.moveTo(group.left + group.width() * 0.66288f, group.top + group.height() * 0.96587f);
                bezier6Path.lineTo(group.left + group.width() * 0.63710f, group.top + group.height() * 0.96587f);
                bezier6Path.lineTo(group.left + group.width() * 0.63710f, group.top + group.height() * 0.88139f);
                bezier6Path.lineTo(group.left + group.width() * 0.66288f, group.top + group.height() * 0.88139f);
                bezier6Path.lineTo(group.left + group.width() * 0.66288f, group.top + group.height() * 0.96587f);
                bezier6Path.close();
                bezier6Path.moveTo(group.left + group.width() * 0.63549f, group.top + group.height() * 0.85937f);
                // Eight cubics run around the dot, two from each extreme point to the next: left
                // (0.63549, 0.85937), top (0.65004, 0.84915), right (0.66468, 0.85937), bottom
                // (0.65004, 0.86945). The last one lands back on the starting point.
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

                bezier7Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.67858f - 0.17f) + 0.67f,
                        group.top + (float) Math.floor(group.height() * 0.86087f - 0.10f) + 0.60f,
                        group.left + (float) Math.floor(group.width() * 0.74416f - 0.05f) + 0.55f,
                        group.top + (float) Math.floor(group.height() * 0.96744f + 0.00f) + 0.50f
                );

                // This contour repeats the third shape's outline moved right by about 0.4216 of
                // the group width, for example 0.30167 becomes 0.72325. Every vertical coordinate
                // is identical, so both shapes sit on the same baseline.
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
                bezier8Rect.set(
                        group.left + (float) Math.floor(group.width() * 0.75126f - 0.20f) + 0.70f,
                        group.top + (float) Math.floor(group.height() * 0.88140f + 0.45f) + 0.05f,
                        group.left + (float) Math.floor(group.width() * 0.85418f - 0.39f) + 0.89f,
                        group.top + (float) Math.floor(group.height() * 1.00000f - 0.41f) + 0.91f
                );

                // The contour starts and ends at (0.80336, 0.93871), where its two upper edges
                // meet. It climbs right to 0.88140, drops below the baseline, curves back, and
                // returns through the left upper edge.
                bezier8Path.reset();
                bezier8Path.moveTo(group.left + group.width() * 0.80336f, group.top + group.height() * 0.93871f);
                bezier8Path.lineTo(group.left + group.width() * 0.82670f, group.top + group.height() * 0.88140f);
                bezier8Path.lineTo(group.left + group.width() * 0.85418f, group.top + group.height() * 0.88140f);
                bezier8Path.lineTo(group.left + group.width() * 0.80856f, group.top + group.height() * 0.97868f);
                // This cubic ends at group.top + group.height() × 1.0, the group's bottom edge,
                // which no other shape reaches. Every other shape stops at or above 0.96744. For
                // the 61.91-tall group the point sits at 26.79 + 61.91 = 88.70, equal to
                // group.bottom.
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

                // The largest shape: five contours filled together in iconColor. The last contour
                // is an outer rounded rectangle. The four before it, three triangles and a notched
                // pentagon, all lie inside that rectangle.
                bezier9Path.reset();
                // Each of the four inner contours runs in the opposite rotational direction to the
                // outer rounded rectangle, and the path keeps its default winding fill type. Their
                // winding counts therefore cancel the outer one, their areas stay unpainted, and
                // only the bands between them are filled.
                bezier9Path.moveTo(group.left + group.width() * 0.50664f, group.top + group.height() * 0.37525f);
                bezier9Path.lineTo(group.left + group.width() * 0.77415f, group.top + group.height() * 0.20938f);
                bezier9Path.lineTo(group.left + group.width() * 0.77415f, group.top + group.height() * 0.54111f);
                bezier9Path.lineTo(group.left + group.width() * 0.50664f, group.top + group.height() * 0.37525f);
                bezier9Path.close();
                bezier9Path.moveTo(group.left + group.width() * 0.37232f, group.top + group.height() * 0.39060f);
                bezier9Path.lineTo(group.left + group.width() * 0.41682f, group.top + group.height() * 0.41820f);
                // The notch's lowest point at x 0.42710 is the horizontal midpoint of the outer
                // rectangle, (0.04813 + 0.80606) / 2 ≈ 0.42710. The triangle whose apex follows
                // shares that x, so both are centred left to right.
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
                // The outer contour spans 0.048 to 0.806 of the width and 0.171 to 0.581 of the
                // height. With the 46.09 × 61.91 group that is roughly 32.48 to 67.41 across and
                // 37.38 to 62.75 down.
                bezier9Path.moveTo(group.left + group.width() * 0.75600f, group.top + group.height() * 0.17105f);
                bezier9Path.lineTo(group.left + group.width() * 0.09819f, group.top + group.height() * 0.17105f);
                // Each corner is a single cubic whose control points lie on the two adjoining
                // edges. This rounds the corner by about 0.050 of the width (0.098 − 0.048) and
                // 0.037 of the height (0.208 − 0.171).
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
                // This shape takes iconColor instead of textColor, so it is coloured separately
                // from the bottom band. The badge text later uses the same iconColor.
                paint.setColor(PisekStyleKit.iconColor);
                canvas.drawPath(bezier9Path, paint);
            }

            ////// Oval Drawing //////
            {
                // The oval's top is group.top itself, and its other bounds use the
                // floor-plus-offset scheme. For the 46.09 × 61.91 group: left = 30.26 +
                // floor(26.686 + 0.01) + 0.49 = 56.75, right = 30.26 + floor(46.09 + 0.41) + 0.09
                // = 76.35 (the group's right edge), bottom = 26.79 + floor(19.178 − 0.10) + 0.60 =
                // 46.39. That makes it 19.6 × 19.6, a circle.
                ovalRect.set(
                        group.left + (float) Math.floor(group.width() * 0.57900f + 0.01f) + 0.49f,
                        group.top,
                        group.left + (float) Math.floor(group.width() * 1.00000f + 0.41f) + 0.09f,
                        group.top + (float) Math.floor(group.height() * 0.30978f - 0.10f) + 0.60f
                );
                ovalPath.reset();
                // addOval adds one closed contour, so the CW direction has no effect on how this
                // path alone is filled.
                ovalPath.addOval(ovalRect, Path.Direction.CW);

                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // badgeColor is read through PisekStyleKit by name, not through a static import.
                // Because the oval is drawn after bezier9Path, it paints over the part of that
                // shape it overlaps; for the 100 × 100 case the point (60, 40) lies inside both.
                paint.setColor(PisekStyleKit.badgeColor);
                canvas.drawPath(ovalPath, paint);
            }

            //////// Badge Label Drawing //////
            {

                // The label rect uses the same snapping relative to the group. For the 46.09 ×
                // 61.91 group: left = 30.26 + floor(30.830 − 0.24) + 0.74 = 61.00, right = 30.26 +
                // floor(42.083 − 0.24) + 0.74 = 72.00, top = 26.79 + floor(4.240 + 0.29) + 0.21 =
                // 31.00, bottom = 26.79 + floor(14.761 + 0.29) + 0.21 = 42.00. The result is an 11
                // × 11 box centred in the 19.6 oval.
                badgeLabelRect.set(
                        group.left + (float) Math.floor(group.width() * 0.66891f - 0.24f) + 0.74f,
                        group.top + (float) Math.floor(group.height() * 0.06848f + 0.29f) + 0.21f,
                        group.left + (float) Math.floor(group.width() * 0.91306f - 0.24f) + 0.74f,
                        group.top + (float) Math.floor(group.height() * 0.23842f + 0.29f) + 0.21f
                );

                // Resetting clears size, typeface and colour from the previous call before they
                // are set again. The reset also drops anti-aliasing, so the flag is set right
                // after.
                badgeLabelTextPaint.reset();
                badgeLabelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                badgeLabelTextPaint.setColor(iconColor);
                // Typeface.create with a null family name and NORMAL style yields the platform's
                // default typeface in regular style.
                badgeLabelTextPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
                // dpHeight is passed unchanged to setTextSize, which takes pixel units. No density
                // scaling is applied in this method, so the caller decides the actual pixel size.
                badgeLabelTextPaint.setTextSize(dpHeight);

                // (int) truncates the label width toward zero, giving 11 for the 11.00-wide rect.
                // The layout is measured with the text paint, so the size and typeface must
                // already be set before this call. ALIGN_CENTER centres each line horizontally
                // within that width.
                StaticLayout badgeLabelStaticLayout = CacheForAktualityWithBadge.badgeLabelStaticLayout.get((int) badgeLabelRect.width(), Layout.Alignment.ALIGN_CENTER, badgeIconText, badgeLabelTextPaint);

                // Center the label vertically inside its clipped rect.
                canvas.save();
                {
                    // Clipping to badgeLabelRect cuts off any text that extends past the rect
                    // instead of letting it spill over the oval and the shapes around it.
                    canvas.clipRect(badgeLabelRect);
                    // The vertical offset is half the spare height. With an 11-tall rect and a
                    // 9-tall layout the text starts at 31 + (11 − 9) / 2 = 32. If the layout is
                    // taller than the rect the offset goes negative, and the clip trims the
                    // overflow equally top and bottom.
                    canvas.translate(badgeLabelRect.left, badgeLabelRect.top + (badgeLabelRect.height() - badgeLabelStaticLayout.getHeight()) / 2);
                    // The layout draws from its own top-left at the translated origin, so this
                    // call draws no coordinates of its own.
                    badgeLabelStaticLayout.draw(canvas);
                }
                // restore undoes both the clip and the translation made after save, so the
                // caller's canvas comes back with the matrix and clip it had before the label.
                canvas.restore();

            }
        }
    }

    /**
     * Holds one instance of every drawing object the draw method uses, created once when the class
     * is initialised and shared by all calls. The fields are private, but the enclosing class
     * reads them directly, which Java allows for a nested class.
     */
    private static class CacheForAktualityWithBadge {
        /**
         * One Paint serves every filled shape. It is reset and reconfigured before each use, so
         * the last shape's colour never leaks into the next.
         */
        private static Paint paint = new Paint();
        /**
         * The group rect is rewritten at the start of each call. Every later shape and rect is
         * positioned relative to it, so it must be set before any of them.
         */
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        /**
         * Each cached Path is cleared with reset() before being refilled, which keeps the contour
         * count constant across calls.
         */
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
        /**
         * ovalRect keeps its bounds from the last call until the next one overwrites them. Only
         * the current call reads it.
         */
        private static RectF ovalRect = new RectF();
        /**
         * ovalPath holds the single oval contour added from ovalRect.
         */
        private static Path ovalPath = new Path();
        /**
         * The label rect is both the clip region and the text origin, so its bounds decide where
         * and how much of the badge text appears.
         */
        private static RectF badgeLabelRect = new RectF();
        /**
         * The TextPaint is reset and given its colour, typeface and size on every call before it
         * is handed to the layout helper.
         */
        private static TextPaint badgeLabelTextPaint = new TextPaint();
        /**
         * badgeLabelStaticLayout supplies the StaticLayout for the badge text through get(width,
         * alignment, text, paint). That layout is what gets drawn inside the clipped label rect.
         */
        private static PaintCodeStaticLayout badgeLabelStaticLayout = new PaintCodeStaticLayout();
    }
}
