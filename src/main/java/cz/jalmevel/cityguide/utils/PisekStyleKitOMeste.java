/*
 * Paints one fixed icon into a caller-supplied rectangle on an Android Canvas: three
 * downward-opening arches with rounded feet and a thin rounded bar above them, all filled with
 * iconColor, and six smaller outlines in a row along the bottom band, filled with textColor.
 * drawOMeste first derives an inner frame, group, from the target rectangle. It then places every
 * path point as a fraction of that frame's width and height, so the drawing stretches with the
 * frame, non-uniformly if its aspect ratio changes. All Paint, RectF and Path objects come from
 * the static CacheForOMeste holder and are reset before reuse, so a call allocates nothing but
 * shares those objects with every other call. Calls therefore need to run one at a time.
 */
package cz.jalmevel.cityguide.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import static cz.jalmevel.cityguide.utils.PisekStyleKit.textColor;
import static cz.jalmevel.cityguide.utils.PisekStyleKit.iconColor;

/**
 * The drawing of the O městě icon in the colours of {@link PisekStyleKit}, with its own cache class.
 */
public class PisekStyleKitOMeste {

    /**
     * Draws the icon directly and returns nothing; it leaves the Canvas matrix and clip alone and
     * issues exactly ten drawPath calls in a fixed order. The ten shapes occupy boxes that do not
     * overlap (arches y 0.16133 to 0.34516, bar y 0 to 0.03521, bottom shapes y 0.8294 to 1 with
     * disjoint x ranges), so that order has no visible effect. targetFrame is only read. With the
     * example below, the icon fills roughly 25% to 75% of the frame's width and 42% to 86% of its
     * height.
     */
    public static void drawOMeste(
            Canvas canvas, RectF targetFrame)
    {
        // One Paint serves all ten shapes and every call; each shape resets it before configuring
        // it, so nothing set for one shape carries into the next.
        Paint paint = CacheForOMeste.paint;
        // RectF.set stores its arguments without reordering them, so a tiny frame can yield an
        // inverted group: for a zero-width frame, left becomes floor(0.29) + 0.21 = 0.21 but right
        // becomes floor(-0.03) + 0.53 = -0.47. The width is then -0.68, and every x fraction below
        // is measured leftward from group.left.
        RectF group = CacheForOMeste.group;
        // group is recomputed from targetFrame on each call and every later coordinate scales from
        // it. Each edge is the frame offset plus floor(size × fraction + a) + b, where a + b is
        // 0.5 for all four edges, so every edge lands on a whole number plus the fixed fraction b.
        // For a frame (0, 0, 100, 100): left floor(25.258 + 0.29) + 0.21 = 25.21, top floor(42.147
        // + 0.49) + 0.01 = 42.01, right floor(74.703 - 0.03) + 0.53 = 74.53, bottom floor(86.437 +
        // 0.29) + 0.21 = 86.21. That gives width 49.32 and height 44.2.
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
        // Box of the first arch, snapped the same way as group's edges: x 0 to 0.30084 and y
        // 0.16133 to 0.34516 of group. With the example group it becomes top 42.01 + floor(7.1308
        // + 0.2) + 0.3 = 49.31, right 25.21 + floor(14.837 + 0.03) + 0.47 = 39.68 and bottom 42.01
        // + floor(15.256 + 0.3) + 0.2 = 57.21. The left edge is group.left itself.
        bezierRect.set(
                group.left,
                group.top+(float)Math.floor(
                        (group.height())*0.16133f+0.2f)+0.3f,
                group.left+(float)Math.floor(
                        (group.width())*0.30084f+0.03f)+0.47f,
                group.top+(float)Math.floor(
                        (group.height())*0.34516f+0.3f)+0.2f
        );
        Path bezierPath = CacheForOMeste.bezierPath;
        // Path objects persist between calls, so reset() must precede the first moveTo. Otherwise
        // this call's contour would be appended to the previous call's, and both would be filled.
        // Reset keeps the path's fill type, which is never set here and so stays the default
        // winding rule.
        bezierPath.reset();
        // The outline is one closed loop. It starts at the bottom centre of the right foot, rises
        // through a rounded cap to the inner edge, follows the inner curve over to the left foot,
        // passes a second cap, and follows the outer curve back to the right. The foot centre
        // 0.28596 is the midpoint of the inner edge 0.27108 and the outer edge 0.30084.
        bezierPath.moveTo(
                group.left+0.28596f*group.width(),
                group.top+0.34516f*group.height()
        );
        // Rounded end of the right foot: it rises 0.34516 - 0.32862 = 0.01654 of the height while
        // moving 0.01488 of the width inward, half the 0.02976 band thickness.
        bezierPath.cubicTo(
                group.left+0.27774f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.27108f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.27108f*group.width(),
                group.top+0.32862f*group.height()
        );
        // Inner edge, split into two cubics that meet at the crest (0.15041, 0.19442). The outer
        // crest sits at y 0.16133, so with the example height 44.2 the band is about (0.19442 -
        // 0.16133) × 44.2 ≈ 1.46 thick at the top. That is close to its side thickness of 0.02976
        // × 49.32 ≈ 1.47.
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
        // Start of the left cap; the foot bottoms out at x 0.01488, midway between the outer edge
        // 0 and the inner edge 0.02976, mirroring the right cap.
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
        // The outer edge climbs from the left foot at y 0.32862 to the crest at 0.16133, and the
        // next cubic brings it down to the right foot at x 0.30084. The arch is symmetric about x
        // 0.15041: control points 0.06748 and 0.23336 lie 0.08293 and 0.08295 to either side.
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
        // The final cap ends exactly on the moveTo point, so the close() that follows adds no
        // visible segment.
        bezierPath.cubicTo(
                group.left+0.30084f*group.width(),
                group.top+0.33774f*group.height(),
                group.left+0.29417f*group.width(),
                group.top+0.34516f*group.height(),
                group.left+0.28596f*group.width(),
                group.top+0.34516f*group.height()
        );
        bezierPath.close();
        // Resetting restores every Paint default before this shape's settings are applied. All ten
        // shapes repeat this reset, flags, style, colour sequence, so an attribute added for one
        // shape cannot leak into the later ones.
        paint.reset();
        // setFlags replaces the whole flag set rather than adding to it, so after the reset the
        // Paint carries anti-aliasing only.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL paints the inside of the outline; the thin bands come from the two parallel edges
        // of the path itself, not from a stroke width.
        paint.setStyle(Paint.Style.FILL);
        // The four upper shapes use iconColor, read from PisekStyleKit through the static import;
        // the six bottom shapes switch to textColor.
        paint.setColor(iconColor);
        canvas.drawPath(bezierPath, paint);

        // Bezier 2
        RectF bezier2Rect = CacheForOMeste.bezier2Rect;
        // Box of the middle arch, x 0.34958 to 0.65042, same vertical extent as the first. With
        // the example group: left floor(17.2413 + 0.07) + 0.43 = 17.43 and right floor(32.0787 -
        // 0.4) + 0.9 = 31.9 past group.left, i.e. 42.64 and 57.11.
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
        Path bezier2Path = CacheForOMeste.bezier2Path;
        bezier2Path.reset();
        // Same outline as the first arch shifted right by 0.34958 of the width, e.g. 0.28596 +
        // 0.34958 = 0.63554 and 0.02976 + 0.34958 = 0.37934. Its crest at 0.50001 sits essentially
        // at the centre of group.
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
        // Closes the middle arch; the drawing steps that follow match the first arch's exactly.
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier2Path, paint);

        // Bezier 3
        RectF bezier3Rect = CacheForOMeste.bezier3Rect;
        // The right edge has no fraction because the third arch reaches the full group width. With
        // width 49.32 it gives floor(49.49) + 0.33 = 49.33, ending the box at 74.54, 0.01 past
        // group.right. The left edge is floor(34.4826 - 0.36) + 0.86 = 34.86 past group.left.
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
        Path bezier3Path = CacheForOMeste.bezier3Path;
        bezier3Path.reset();
        // The third arch mirrors the first about x 0.5 to within 0.00002: start 0.98512 = 1 -
        // 0.01488, crest 0.84959 = 1 - 0.15041. Equivalently it is the first arch shifted by
        // 0.69916.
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
        // group.left + group.width() is group's right edge; the arch's outer side touches it, just
        // as the first arch's touches group.left.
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
        bezier3Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier3Path, paint);

        // Bezier 4
        RectF bezier4Rect = CacheForOMeste.bezier4Rect;
        // The left term is floor(width × 0 + 0.5) + 0, which is 0 for any finite width, so the box
        // starts at group.left; the top needs no offset either. The bottom is floor(44.2 × 0.03521
        // + 0.18) + 0.32 = floor(1.7363) + 0.32 = 1.32 below group.top in the example.
        bezier4Rect.set(
                group.left+(float)Math.floor(
                        (group.width())*0f+0.5f)+0f,
                group.top,
                group.left+(float)Math.floor(
                        (group.width())+0.17f)+0.33f,
                group.top+(float)Math.floor(
                        (group.height())*0.03521f+0.18f)+0.32f
        );
        Path bezier4Path = CacheForOMeste.bezier4Path;
        bezier4Path.reset();
        // A rounded bar across the full width. Straight bottom and top edges run between x 0.01482
        // and 0.98518, and each end is closed by two cubics that touch the group edge at
        // mid-height 0.0176, half the 0.03521 thickness.
        bezier4Path.moveTo(
                group.left+0.98518f*group.width(),
                group.top+0.03521f*group.height()
        );
        // Bottom edge, traced right to left; the example width of 49.32 gives a straight run of
        // (0.98518 - 0.01482) × 49.32 ≈ 47.86.
        bezier4Path.lineTo(
                group.left+0.01482f*group.width(),
                group.top+0.03521f*group.height()
        );
        // Left end: two cubics bulge out to x 0 at y 0.0176 and return to the top edge at x
        // 0.01482.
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
        // Top edge, traced left to right back to the start of the right end.
        bezier4Path.lineTo(
                group.left+0.98518f*group.width(),
                group.top
        );
        // Right end, the mirror of the left: 0.99337 is 1 minus 0.00663, matching the left end's
        // 0.00664 to within 0.00001.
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
        bezier4Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier4Path, paint);

        // Bezier 5
        RectF bezier5Rect = CacheForOMeste.bezier5Rect;
        // Box of the first bottom shape: x 0.13232 to 0.25246, y 0.83442 to 1. With the example
        // group the offsets are floor(6.526 + 0.19) + 0.31 = 6.31, floor(36.8814 - 0.15) + 0.65 =
        // 36.65, floor(12.4513 - 0.14) + 0.64 = 12.64 and floor(44.2 + 0.3) + 0.2 = 44.2. The
        // bottom therefore coincides with group's bottom.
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
        Path bezier5Path = CacheForOMeste.bezier5Path;
        bezier5Path.reset();
        // First of two contours, the inner loop: it goes from its right side up over the top at y
        // 0.85767, down the left and round the bottom at 0.97698. It runs counter-clockwise on
        // screen while the outer contour runs clockwise, so under the winding rule its inside is
        // left unpainted and the shape fills as a ring.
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
        // Short straight on the left side between y 0.91212 and 0.92141; the right side gets a
        // matching straight before the contour closes.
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
        bezier5Path.lineTo(
                group.left+0.22729f*group.width(),
                group.top+0.91301f*group.height()
        );
        bezier5Path.close();
        // moveTo after close() begins a separate second contour, the outer loop spanning x 0.13232
        // to 0.25246. The ring's side thickness is 0.15749 - 0.13232 = 0.02517 of the width on the
        // left and 0.25246 - 0.22729 = 0.02517 on the right.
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
        // The lowest point reaches y 1, group's bottom edge, at x 0.19258, the same x as the inner
        // loop's lowest point.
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
        bezier5Path.lineTo(
                group.left+0.25246f*group.width(),
                group.top+0.92141f*group.height()
        );
        // Closing the outer contour completes the path; both contours are filled together by the
        // single drawPath below.
        bezier5Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // textColor for this and each of the five shapes that follow.
        paint.setColor(textColor);
        canvas.drawPath(bezier5Path, paint);

        // Bezier 6
        RectF bezier6Rect = CacheForOMeste.bezier6Rect;
        // Box of the second bottom shape, x 0.32485 to 0.47404, y 0.87838 to 0.99947. The bottom
        // is floor(44.2 × 0.99947 + 0.46) + 0.04 = floor(44.6366) + 0.04 = 44.04 below group.top
        // for the example height.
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
        Path bezier6Path = CacheForOMeste.bezier6Path;
        bezier6Path.reset();
        // One closed outline with no inner contour. Three vertical stems (left 0.32485 to 0.3485,
        // middle 0.38762 to 0.41126, right 0.45038 to 0.47404, each about 0.0236 of the width) are
        // joined at the top by two rounded humps peaking at y 0.87838. All three stand on the
        // shared baseline y 0.99947. Tracing starts at the top of the left stem.
        bezier6Path.moveTo(
                group.left+0.34714f*group.width(),
                group.top+0.88057f*group.height()
        );
        // Small step from x 0.34714 down to (0.34782, 0.89298) where the left stem meets the first
        // hump.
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
        // The first hump comes down to (0.40708, 0.89661), the point where it meets the second
        // hump above the middle stem.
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
        // Right side of the right stem, straight down to the baseline. The path then steps left
        // across each stem's foot, climbs the inner edge of each gap under a hump, and descends
        // the next stem.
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
        // Left side of the middle stem down to the baseline, then across its foot from 0.41126 to
        // 0.38762.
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
        bezier6Path.lineTo(
                group.left+0.32485f*group.width(),
                group.top+0.99947f*group.height()
        );
        // Up the outer side of the left stem to y 0.88057, then right to the starting point, so
        // close() adds nothing visible.
        bezier6Path.lineTo(
                group.left+0.32485f*group.width(),
                group.top+0.88057f*group.height()
        );
        bezier6Path.lineTo(
                group.left+0.34714f*group.width(),
                group.top+0.88057f*group.height()
        );
        bezier6Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier6Path, paint);

        // Bezier 7
        RectF bezier7Rect = CacheForOMeste.bezier7Rect;
        // Box of the third bottom shape: x 0.49422 to 0.58998 and y 0.8294 to 1, taking in both
        // the mark above and the body below.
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
        Path bezier7Path = CacheForOMeste.bezier7Path;
        bezier7Path.reset();
        // First contour, the closed counter above the bar. It runs from its top (0.54341, 0.89843)
        // down-left to y 0.92747, straight across to x 0.56584, and back up. It is traced
        // counter-clockwise against the clockwise outer contour, so it stays unpainted.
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
        // Flat underside of the counter; the solid bar beneath it is 0.94697 - 0.92747 = 0.0195 of
        // the height thick.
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
        bezier7Path.close();
        // Second contour: a separate V-shaped mark between y 0.8294 and 0.86106, drawn as nine
        // straight segments back to its centre notch (0.5416, 0.84638). The body's top is at
        // 0.87706, so the mark never touches it.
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
        bezier7Path.close();
        // Third contour, the outer outline. It starts at the bottom (0.54633, 1), passes the left
        // side at 0.49422, the top at 0.87706 and the right side at 0.58998, then turns inward to
        // form the bar before closing through the lower stroke.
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
        // From the right edge the outline runs in along y 0.94697 to x 0.51885, then curves down
        // and right as the inside of the lower stroke.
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
        // The short straight from (0.57511, 0.96395) to (0.58828, 0.97765) is the squared-off end
        // of the lower stroke; the outline then curves back round the outside to its start.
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
        bezier7Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier7Path, paint);

        // Bezier 8
        RectF bezier8Rect = CacheForOMeste.bezier8Rect;
        // The bottom uses floor(height + 0.3) + 0.2 with no fraction. For height 44.2 this gives
        // floor(44.5) + 0.2 = 44.2, exactly group's bottom. The box spans x 0.60243 to 0.69074.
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
        Path bezier8Path = CacheForOMeste.bezier8Path;
        bezier8Path.reset();
        // One closed outline with no inner contour, an S-shaped stroke. It starts on the inner
        // side of the lower curve, goes up across the spine and round the top to the upper end,
        // comes back along the other side of the top and down the spine, then goes round the
        // bottom to the lower end and home.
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
        // Flat upper end of the stroke at y 0.91578, 0.68995 - 0.66597 = 0.02398 of the width
        // wide.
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
        // Flat lower end at y 0.96087, 0.62571 - 0.60243 = 0.02328 wide, after which the inner
        // side of the lower curve leads back to the start.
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
        bezier8Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier8Path, paint);

        // Bezier 9
        RectF bezier9Rect = CacheForOMeste.bezier9Rect;
        // Box of the fifth bottom shape: x 0.69909 to 0.75949, y 0.85151 to 1. Its bottom, like
        // the previous box's, matches group's bottom for the example height.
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
        Path bezier9Path = CacheForOMeste.bezier9Path;
        bezier9Path.reset();
        // One outline: a vertical stem (x 0.71649 to 0.74023, from y 0.85151) crossed by a bar (x
        // 0.69909 to 0.75891, y 0.88012 to 0.89971). The stem ends in a foot that curves right to
        // x 0.75949. Every curve in this path belongs to the foot; all other corners are straight
        // lineTo steps.
        bezier9Path.moveTo(
                group.left+0.74023f*group.width(),
                group.top+0.85151f*group.height()
        );
        bezier9Path.lineTo(
                group.left+0.74023f*group.width(),
                group.top+0.88012f*group.height()
        );
        // Right end of the crossbar at x 0.75891, slightly short of the foot's right edge at
        // 0.75949.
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
        // Flat right end of the foot, straight down from y 0.97704 to 0.99749, before the outer
        // curve runs round the bottom.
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
        // The outer curve of the foot climbs the left side of the stem back to y 0.96639.
        // Straights then trace the left half of the crossbar and the stem top back to the start.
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
        // Box of the last bottom shape: x 0.77497 to 0.86768, y 0.8294 to 1, the same vertical
        // extent as the third bottom shape.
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
        Path bezier10Path = CacheForOMeste.bezier10Path;
        bezier10Path.reset();
        // Same three-contour construction as the third bottom shape, with identical y fractions
        // (0.89843, 0.92747, 0.8294, 0.84638 and so on). It is slightly narrower: 0.86768 -
        // 0.77497 = 0.09271 of the width against 0.09576. As there, the counter runs opposite to
        // the outer contour and is left unpainted.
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
        bezier10Path.close();
        // Second contour, the V-shaped mark, centred on the notch at x 0.82084; it again ends
        // above the body, whose top is at 0.87706.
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
        bezier10Path.close();
        // Third contour, the outer outline from the bottom point (0.82542, 1), following the same
        // sequence as before: left side, top, right side, bar at y 0.94697, lower stroke, squared
        // end.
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
        bezier10Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Last draw of the call; the cached objects keep this call's geometry until the next call
        // resets them.
        canvas.drawPath(bezier10Path, paint);
    }

    /**
     * Holds one Paint, the group frame, and a box and Path for each of the ten shapes. The JVM
     * creates them once, when drawOMeste first reads one of these fields and so triggers class
     * initialisation. Being private and nested, the class is reachable only from
     * PisekStyleKitOMeste, and drawOMeste is the only code here that uses it. Every call
     * overwrites the same objects, so one call must finish before another starts.
     */
    private static class CacheForOMeste {
        /**
         * Reset and reconfigured ten times per call, once for each shape.
         */
        private static Paint paint = new Paint();
        /**
         * Rewritten from targetFrame at the start of each call; every path point and box is
         * derived from it.
         */
        private static RectF group = new RectF();
        /**
         * Box fields, one per shape and each written with set() on every call; the fields below
         * pair each box with the Path of the same shape.
         */
        private static RectF bezierRect = new RectF();
        /**
         * Path fields, each emptied with reset() and rebuilt on every call, so their contours
         * never accumulate across calls.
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
}
