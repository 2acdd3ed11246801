/*
 * Draws one fixed vector image into any rectangle of an Android Canvas. Three icon-coloured arch
 * bands sit under a rounded bar across the top, and a row of text-coloured outlines, led by a thin
 * bar at the left, runs along the bottom. The single static method first snaps an inner frame
 * inside the target. Then, for each shape in turn, it rebuilds a cached Path from fractions of
 * that frame and fills it with a cached Paint. All Path, RectF and Paint objects live in one
 * nested holder class and are overwritten on every call, so two draws must never run at the same
 * time. The colours are PisekStyleKit's iconColor and textColor.
 */
package cz.jalmevel.cityguide.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import static cz.jalmevel.cityguide.utils.PisekStyleKit.textColor;
import static cz.jalmevel.cityguide.utils.PisekStyleKit.iconColor;

/**
 * The drawing of the Inspirujte se icon in the colours of {@link PisekStyleKit}, with its own cache class.
 */
public class PisekStyleKitInspirujteSe {

/**
 * Fills sixteen closed paths in a fixed order onto canvas, scaled into targetFrame, which is only
 * read. The canvas's own matrix and clip apply as usual. Every shape follows the same three steps:
 * set a snapped bounding RectF, rebuild a Path whose points are the inner frame's left and top
 * plus fractions of its width and height, then reset and configure the shared Paint and call
 * drawPath. Because x and y scale separately, the image stretches to the frame's aspect ratio.
 * Apart from the snapped thin bar, no two shapes' fraction ranges overlap, so the drawing order
 * only matters where anti-aliased edges meet.
 */
public static void drawInspirujteSe(Canvas canvas, RectF targetFrame) {
    //// Variable Declarations
    Paint paint           = CacheForInspirujteSe.paint;
    
    // Inner frame in which every later coordinate is expressed; the outer margins of targetFrame
    // stay untouched. Horizontally it takes about the middle 54% of the target (0.23433 to
    // 0.77093); vertically it runs from 0.42298 to 0.88791 of the target's height.
    RectF inspirujtese2Rect = CacheForInspirujteSe.inspirujtese2;
    // Each edge is offset by floor(size * fraction + c) + d, so relative to targetFrame's left or
    // top it always lands on a whole number plus the fixed fraction d. For targetFrame (0, 0, 100,
    // 100): left = floor(23.433 + 0.38) + 0.13 = 23.13, top = floor(42.298 + 0.49) + 0.01 = 42.01,
    // right = floor(77.093 + 0.14) + 0.36 = 77.36, bottom = floor(88.791 - 0.3) + 0.8 = 88.8. A
    // zero-size target gives left 0.13 and right 0.36, but top 0.01 and bottom floor(-0.3) + 0.8 =
    // -0.2. That frame has height -0.21, so every y fraction then moves points upward.
    inspirujtese2Rect.set(targetFrame.left + (float) Math.floor(targetFrame.width() * 0.23433f + 0.38f) + 0.13f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.42298f + 0.49f) + 0.01f, targetFrame.left + (float) Math.floor(targetFrame.width() * 0.77093f + 0.14f) + 0.36f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.88791f - 0.3f) + 0.8f);
    // Width and height are read once and reused as the scale factors for every point below. With
    // the example frame they are 77.36 - 23.13 = 54.23 and 88.8 - 42.01 = 46.79.
    float inspirujtese2Height = inspirujtese2Rect.height();
    float inspirujtese2Width = inspirujtese2Rect.width();
    
    RectF bezierRect      = CacheForInspirujteSe.bezierRect;
    // Snapped bounds of the left arch. The fractions match its path's extremes: x from 0.03401 to
    // 0.31121, y from the outer crown at 0.15044 to the feet at 0.32555. Each edge has its own
    // pair of rounding constants, computed the same way as the inner frame.
    bezierRect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.03401f + 0.42f) + 0.08f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.15044f + 0.2f) + 0.3f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.31121f - 0.05f) + 0.55f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.32555f + 0.3f) + 0.2f);
    
    Path bezierPath       = CacheForInspirujteSe.bezierPath;
    // Reset empties the contours left from the previous call, so the cached path does not gain a
    // copy of the shape on every draw. It keeps the path's fill type, and nothing here changes
    // that type from the default a new Path starts with.
    bezierPath.reset();
    // The left arch is one outline. It starts at the middle of the right foot (x 0.29750, on the
    // arch's lowest row 0.32555), rounds the right foot and climbs the inner arc to its crown. It
    // then descends to the left foot, rounds that foot, and returns over the outer arc to the
    // start. Filling it paints only the band between the two arcs.
    bezierPath.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.29750f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    // Cap of the right foot, rising from the foot's middle to where the inner arc starts at x
    // 0.28379. It is 0.01371 of the width across and 0.01575 of the height high.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.28993f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.28379f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.28379f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // Right half of the inner arc, from (0.28379, 0.30980) to the crown (0.17261, 0.18196). Its
    // handles sit about 0.55 of each radius out: 0.0705 of 0.12784 vertically and 0.06131 of
    // 0.11118 horizontally. That is the usual proportion for approximating a quarter ellipse with
    // one cubic.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.28379f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.23392f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.17261f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f);
    // Left half of the inner arc, the mirror image of the right half about x 0.17261, so the crown
    // is both the arc's topmost point and its centre.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.11130f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.06143f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.06143f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // Inner quarter of the left foot's cap, running from the inner arc's end (0.06143, 0.30980)
    // down to the foot's middle (0.04772, 0.32555). It has the same 0.01371 by 0.01575 size as the
    // right foot's cap.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06143f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.05529f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.04772f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    // Outer quarter of the left foot's cap, reaching the arch's outer left edge at x 0.03401. The
    // foot's width, 0.06143 - 0.03401 = 0.02742 of the width, is about 1.49 px at width 54.23. The
    // crown's thickness, 0.18196 - 0.15044 = 0.03152 of the height, is about 1.47 px at height
    // 46.79, so at that aspect the band is nearly even.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04015f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // Left half of the outer arc, climbing to the outer crown at y 0.15044. That is the highest
    // point of the arch and the top edge of bezierRect.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.09619f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.17261f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f);
    // Right half of the outer arc. Its handles lie 0.08788 above and 0.07643 beside the segment's
    // ends, and it comes down to (0.31121, 0.30980), the arch's right extreme and the right edge
    // of bezierRect.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.24904f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.31121f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.31121f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // The last cap ends exactly on the starting point, so close adds no visible edge.
    bezierPath.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31121f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.30507f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.29750f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezierPath.close();
    // Reset returns the Paint to its defaults, which also clears anti-aliasing, so the flag must
    // be set again right after.
    paint.reset();
    // setFlags replaces the whole flag set, leaving anti-aliasing as the only flag. Anti-aliasing
    // matters here because the path points are plain fractions of the frame and rarely fall on
    // pixel boundaries.
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    // FILL paints only the enclosed area, with no outline stroke, so the arch's visible thickness
    // comes entirely from the gap between its two arcs.
    paint.setStyle(Paint.Style.FILL);
    // The three arches and the top bar are filled with iconColor; every shape after them uses
    // textColor.
    paint.setColor(iconColor);
    canvas.drawPath(bezierPath, paint);
    
    RectF bezier2Rect     = CacheForInspirujteSe.bezier2Rect;
    // Bounds of the middle arch: x from 0.35895 to 0.63052, on the same rows as the left arch. Its
    // outer span of 0.27157 of the width is a little narrower than the 0.27720 of the left and
    // right arches.
    bezier2Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.35895f - 0.01f) + 0.51f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.15044f + 0.2f) + 0.3f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.63052f - 0.48f) + 0.98f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.32555f + 0.3f) + 0.2f);
    
    Path bezier2Path      = CacheForInspirujteSe.bezier2Path;
    bezier2Path.reset();
    // The middle arch is traced in the same order as the left one: right foot, inner arc with its
    // crown at (0.49474, 0.18196), left foot, then the outer arc with its crown at 0.15044. Only
    // the x fractions differ, so all three arches share one vertical profile.
    bezier2Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.61709f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    // This right-foot cap is 0.61709 - 0.60366 = 0.01343 of the width across. That is slightly
    // less than the outer arches' 0.01371, in step with this arch's narrower span.
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.60967f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.60366f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.60366f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // The inner arc here spans x 0.60366 to 0.38581, a half-width of 0.10893 against the left
    // arch's 0.11118.
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.60366f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.55480f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.49474f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.43467f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.38581f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.38581f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.38581f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.37979f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.37238f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    // The left foot reaches the outer edge at x 0.35895. That is 0.04774 of the width to the right
    // of the left arch's outer edge at 0.31121, and this gap separates the two arches.
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.36496f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.35895f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.35895f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35895f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.41987f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.49474f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f);
    // The outer arc ends at x 0.63052, this arch's right extreme. The right arch begins 0.04773
    // further right at 0.67825, so both gaps between the arches are almost equal.
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.56961f, inspirujtese2Rect.top + inspirujtese2Height * 0.15044f, inspirujtese2Rect.left + inspirujtese2Width * 0.63052f, inspirujtese2Rect.top + inspirujtese2Height * 0.22192f, inspirujtese2Rect.left + inspirujtese2Width * 0.63052f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier2Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.63052f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.62452f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.61709f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier2Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(iconColor);
    canvas.drawPath(bezier2Path, paint);
    
    RectF bezier3Rect     = CacheForInspirujteSe.bezier3Rect;
    // Bounds of the right arch, x from 0.67825 to 0.95545. Its right edge is also the right end of
    // the top bar, which spans from the left arch's outer left edge to this arch's outer right
    // edge.
    bezier3Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.67825f - 0.44f) + 0.94f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.15044f + 0.2f) + 0.3f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.95545f + 0.09f) + 0.41f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.32555f + 0.3f) + 0.2f);
    
    Path bezier3Path      = CacheForInspirujteSe.bezier3Path;
    bezier3Path.reset();
    // The right arch repeats the construction of the other two. Its outline starts at the middle
    // of its right foot, x 0.94174.
    bezier3Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94174f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.93417f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.92804f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.92804f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // Right half of the inner arc, rising from x 0.92804 to the crown (0.81686, 0.18196). This
    // crown is 0.64425 right of the left arch's crown at 0.17261, and the middle crown at 0.49474
    // sits about 0.3221 from each, so the arches are evenly spaced.
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.92804f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.87816f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.81686f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75554f, inspirujtese2Rect.top + inspirujtese2Height * 0.18196f, inspirujtese2Rect.left + inspirujtese2Width * 0.70568f, inspirujtese2Rect.top + inspirujtese2Height * 0.23930f, inspirujtese2Rect.left + inspirujtese2Width * 0.70568f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70568f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.69953f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.69197f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f);
    bezier3Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.68439f, inspirujtese2Rect.top + inspirujtese2Height * 0.32555f, inspirujtese2Rect.left + inspirujtese2Width * 0.67825f, inspirujtese2Rect.top + inspirujtese2Height * 0.31849f, inspirujtese2Rect.left + inspirujtese2Width * 0.67825f, inspirujtese2Rect.top + inspirujtese2Height * 0.30980f);
    // The outer arc climbs from the left foot at x 0.67825 to its crown at y 0.15044, level with
    // the other two crowns.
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
    // Bounds of the top bar. Its top is the inner frame's top exactly, with no snapping offset.
    // Its bottom is top + floor(h * 0.03029 + 0.18) + 0.32; for h = 46.79 that is floor(1.597) +
    // 0.32 = 1.32.
    bezier4Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.03401f + 0.42f) + 0.08f, inspirujtese2Rect.top, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.95545f + 0.09f) + 0.41f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.03029f + 0.18f) + 0.32f);
    
    Path bezier4Path      = CacheForInspirujteSe.bezier4Path;
    bezier4Path.reset();
    // Rounded bar. It starts at the right end of its lower edge, runs straight left along y
    // 0.03029, rounds the left end with two cubics, runs back right along the frame's top, and
    // rounds the right end. With the example frame it spans roughly x 24.97 to 74.94 in target
    // coordinates and is about 1.42 px tall, against the snapped bounds' 1.32.
    bezier4Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94180f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f);
    bezier4Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04767f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f);
    // Lower half of the left cap. It rises to the bar's centre line at 0.01514 of the height and
    // reaches 0.01366 of the width to the left, ending at x 0.03401.
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04013f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.02350f, inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.01514f);
    // Upper half of the left cap. It ends on the frame's top edge itself: the bare top coordinate,
    // fraction 0.
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.03401f, inspirujtese2Rect.top + inspirujtese2Height * 0.00678f, inspirujtese2Rect.left + inspirujtese2Width * 0.04013f, inspirujtese2Rect.top, inspirujtese2Rect.left + inspirujtese2Width * 0.04767f, inspirujtese2Rect.top);
    // The upper edge lies on the inner frame's top, which makes this bar the highest thing drawn.
    bezier4Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94180f, inspirujtese2Rect.top);
    // The right cap mirrors the left one: 0.01365 of the width wide, meeting the centre line at x
    // 0.95545.
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94935f, inspirujtese2Rect.top, inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.00678f, inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.01514f);
    // The lower half of the right cap returns to (0.94180, 0.03029), the starting point, so close
    // leaves no gap.
    bezier4Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95545f, inspirujtese2Rect.top + inspirujtese2Height * 0.02350f, inspirujtese2Rect.left + inspirujtese2Width * 0.94935f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f, inspirujtese2Rect.left + inspirujtese2Width * 0.94180f, inspirujtese2Rect.top + inspirujtese2Height * 0.03029f);
    bezier4Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(iconColor);
    canvas.drawPath(bezier4Path, paint);
    
    RectF rectangleRect   = CacheForInspirujteSe.rectangleRect;
    // Thin bar at the bottom left, the one shape whose path is built from its snapped bounds. Its
    // left edge is exactly the inner frame's left; its other edges land on whole pixels plus 0.95,
    // 0.17 and 0.42. Its width, floor(w * 0.02238 - 0.45) + 0.95, is 0.95 for w from about 20.11
    // to 64.79 and 1.95 up to about 109.47, growing in whole-pixel steps. Below about 20.11 the
    // floor is -1, so the right edge falls 0.05 left of the left edge. With the example frame it
    // spans 37.17 to 44.42 down from the frame's top.
    rectangleRect.set(inspirujtese2Rect.left, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.79983f + 0.33f) + 0.17f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.02238f - 0.45f) + 0.95f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95335f + 0.08f) + 0.42f);
    
    Path rectanglePath    = CacheForInspirujteSe.rectanglePath;
    rectanglePath.reset();
    // Traced through the four corners in clockwise order on screen (y grows downward), then
    // closed, so the filled area is exactly rectangleRect.
    rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
    rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
    rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
    rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
    rectanglePath.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    // First textColor fill; the shared Paint keeps this colour for every remaining shape.
    paint.setColor(textColor);
    canvas.drawPath(rectanglePath, paint);
    
    RectF bezier5Rect     = CacheForInspirujteSe.bezier5Rect;
    // Bounds of the first bottom-row outline: x 0.04830 to 0.12968, y 0.83794 to 0.95330. The
    // flat-bottomed outlines stop at the baseline 0.95330; the rounded ones reach 0.95705.
    bezier5Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.04830f + 0.34f) + 0.16f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.12968f + 0.43f) + 0.07f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95330f + 0.09f) + 0.41f);
    
    Path bezier5Path      = CacheForInspirujteSe.bezier5Path;
    bezier5Path.reset();
    // Two vertical stems joined by a curved top, each stem 0.0221 of the width thick. The outline
    // starts at the left stem's upper right, climbs over the curve to the right stem at x 0.12968,
    // and drops to the baseline. It then crosses that stem's foot, climbs its inner side, returns
    // under the inner curve, runs down to the baseline, crosses the left stem's foot at x 0.04830
    // and goes back up.
    bezier5Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06912f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06976f, inspirujtese2Rect.top + inspirujtese2Height * 0.85312f);
    // The curved top rises from the left stem at (0.06976, 0.85312) to its peak (0.09839,
    // 0.83794), then falls to the top of the right stem's outer edge at (0.12968, 0.87845).
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.07703f, inspirujtese2Rect.top + inspirujtese2Height * 0.84302f, inspirujtese2Rect.left + inspirujtese2Width * 0.08658f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.09839f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.11889f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.12931f, inspirujtese2Rect.top + inspirujtese2Height * 0.85145f, inspirujtese2Rect.left + inspirujtese2Width * 0.12968f, inspirujtese2Rect.top + inspirujtese2Height * 0.87845f);
    // The right stem's outer edge runs straight down to the baseline 0.95330. From 0.87845 that is
    // 0.07485 of the height, about 3.50 px at height 46.79.
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.12968f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10758f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10758f, inspirujtese2Rect.top + inspirujtese2Height * 0.87992f);
    // The inner edge curves back up and left from the right stem's inner side (0.10758, 0.87992)
    // to (0.07040, 0.87269). Its highest point, 0.85878, lies 0.02084 below the outer peak, which
    // gives the curved top its thickness.
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10758f, inspirujtese2Rect.top + inspirujtese2Height * 0.87273f, inspirujtese2Rect.left + inspirujtese2Width * 0.10623f, inspirujtese2Rect.top + inspirujtese2Height * 0.86741f, inspirujtese2Rect.left + inspirujtese2Width * 0.10353f, inspirujtese2Rect.top + inspirujtese2Height * 0.86396f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.10083f, inspirujtese2Rect.top + inspirujtese2Height * 0.86051f, inspirujtese2Rect.left + inspirujtese2Width * 0.09643f, inspirujtese2Rect.top + inspirujtese2Height * 0.85878f, inspirujtese2Rect.left + inspirujtese2Width * 0.09030f, inspirujtese2Rect.top + inspirujtese2Height * 0.85878f);
    bezier5Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.08140f, inspirujtese2Rect.top + inspirujtese2Height * 0.85878f, inspirujtese2Rect.left + inspirujtese2Width * 0.07477f, inspirujtese2Rect.top + inspirujtese2Height * 0.86343f, inspirujtese2Rect.left + inspirujtese2Width * 0.07040f, inspirujtese2Rect.top + inspirujtese2Height * 0.87269f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.07040f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04830f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    // The left stem's outer edge rises to 0.84003, and a short step right returns to the start.
    // The stem's top sits just below the curve's peak at 0.83794.
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.04830f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier5Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.06912f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier5Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier5Path, paint);
    
    RectF bezier6Rect     = CacheForInspirujteSe.bezier6Rect;
    // Bounds x 0.14806 to 0.22662 and y 0.83794 to 0.95705, the depth shared by the bottom row's
    // rounded outlines.
    bezier6Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.14806f - 0.09f) + 0.59f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.22662f - 0.00f) + 0.50f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier6Path      = CacheForInspirujteSe.bezier6Path;
    bezier6Path.reset();
    // A single closed outline made almost entirely of cubics that sweep back and forth. It starts
    // low on the right at (0.20564, 0.92373) and swings up and left to the top (0.18791, 0.83794).
    // From there it comes down the right side to a straight inward step at y 0.87457, curves back
    // across, descends to the bottom at 0.95705, and returns through a second straight step at y
    // 0.91874. Those two steps are its only straight segments.
    bezier6Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20564f, inspirujtese2Rect.top + inspirujtese2Height * 0.92373f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20564f, inspirujtese2Rect.top + inspirujtese2Height * 0.91912f, inspirujtese2Rect.left + inspirujtese2Width * 0.20407f, inspirujtese2Rect.top + inspirujtese2Height * 0.91561f, inspirujtese2Rect.left + inspirujtese2Width * 0.20094f, inspirujtese2Rect.top + inspirujtese2Height * 0.91321f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.19781f, inspirujtese2Rect.top + inspirujtese2Height * 0.91081f, inspirujtese2Rect.left + inspirujtese2Width * 0.19260f, inspirujtese2Rect.top + inspirujtese2Height * 0.90868f, inspirujtese2Rect.left + inspirujtese2Width * 0.18536f, inspirujtese2Rect.top + inspirujtese2Height * 0.90684f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.17810f, inspirujtese2Rect.top + inspirujtese2Height * 0.90501f, inspirujtese2Rect.left + inspirujtese2Width * 0.17204f, inspirujtese2Rect.top + inspirujtese2Height * 0.90267f, inspirujtese2Rect.left + inspirujtese2Width * 0.16719f, inspirujtese2Rect.top + inspirujtese2Height * 0.89984f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.15653f, inspirujtese2Rect.top + inspirujtese2Height * 0.89362f, inspirujtese2Rect.left + inspirujtese2Width * 0.15121f, inspirujtese2Rect.top + inspirujtese2Height * 0.88458f, inspirujtese2Rect.left + inspirujtese2Width * 0.15121f, inspirujtese2Rect.top + inspirujtese2Height * 0.87277f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.15121f, inspirujtese2Rect.top + inspirujtese2Height * 0.86285f, inspirujtese2Rect.left + inspirujtese2Width * 0.15466f, inspirujtese2Rect.top + inspirujtese2Height * 0.85459f, inspirujtese2Rect.left + inspirujtese2Width * 0.16157f, inspirujtese2Rect.top + inspirujtese2Height * 0.84792f);
    // The top at (0.18791, 0.83794) is reached after the left side bulges out to x 0.15121. This
    // top row is shared by the rounded outlines in the bottom row.
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.16847f, inspirujtese2Rect.top + inspirujtese2Height * 0.84127f, inspirujtese2Rect.left + inspirujtese2Width * 0.17725f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.18791f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.19926f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.20843f, inspirujtese2Rect.top + inspirujtese2Height * 0.84134f, inspirujtese2Rect.left + inspirujtese2Width * 0.21542f, inspirujtese2Rect.top + inspirujtese2Height * 0.84814f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.22241f, inspirujtese2Rect.top + inspirujtese2Height * 0.85493f, inspirujtese2Rect.left + inspirujtese2Width * 0.22591f, inspirujtese2Rect.top + inspirujtese2Height * 0.86375f, inspirujtese2Rect.left + inspirujtese2Width * 0.22591f, inspirujtese2Rect.top + inspirujtese2Height * 0.87457f);
    // Straight step from x 0.22591 in to 0.20458 at y 0.87457. It ends the outer edge on this side
    // and begins the inner edge that curves back to the left.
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
    // Lowest point (0.18817, 0.95705). Top and bottom are 0.11911 of the height apart, about 5.57
    // px at height 46.79.
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.20891f, inspirujtese2Rect.top + inspirujtese2Height * 0.95385f, inspirujtese2Rect.left + inspirujtese2Width * 0.19963f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.18817f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.18038f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.17344f, inspirujtese2Rect.top + inspirujtese2Height * 0.95536f, inspirujtese2Rect.left + inspirujtese2Width * 0.16737f, inspirujtese2Rect.top + inspirujtese2Height * 0.95197f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.16127f, inspirujtese2Rect.top + inspirujtese2Height * 0.94857f, inspirujtese2Rect.left + inspirujtese2Width * 0.15653f, inspirujtese2Rect.top + inspirujtese2Height * 0.94389f, inspirujtese2Rect.left + inspirujtese2Width * 0.15314f, inspirujtese2Rect.top + inspirujtese2Height * 0.93795f);
    bezier6Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.14974f, inspirujtese2Rect.top + inspirujtese2Height * 0.93201f, inspirujtese2Rect.left + inspirujtese2Width * 0.14806f, inspirujtese2Rect.top + inspirujtese2Height * 0.92560f, inspirujtese2Rect.left + inspirujtese2Width * 0.14806f, inspirujtese2Rect.top + inspirujtese2Height * 0.91874f);
    // Second straight step, rightward at y 0.91874 from 0.14806 to 0.16877. It joins the outer
    // edge to the inner edge that curves back round to the start.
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
    // These bounds reach down to 0.99623, below the baseline, because this outline's stem
    // descends. Only the outline in bezier11Path goes lower, to 1.0.
    bezier7Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.24528f + 0.37f) + 0.13f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.33344f + 0.05f) + 0.45f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.99623f - 0.12f) + 0.62f);
    
    Path bezier7Path      = CacheForInspirujteSe.bezier7Path;
    bezier7Path.reset();
    // First contour: a closed inner loop between x 0.26787 and 0.31093 and y 0.85869 to 0.93471,
    // drawn before the outer outline. Both contours belong to one path, so whether the loop shows
    // as a hole depends on its direction relative to the outer contour under the path's fill type.
    bezier7Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.89540f);
    // The loop runs from its right extreme at x 0.31093 up to its top at 0.85869, then left. Its
    // left side is straight.
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.88414f, inspirujtese2Rect.left + inspirujtese2Width * 0.30893f, inspirujtese2Rect.top + inspirujtese2Height * 0.87522f, inspirujtese2Rect.left + inspirujtese2Width * 0.30493f, inspirujtese2Rect.top + inspirujtese2Height * 0.86861f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.30093f, inspirujtese2Rect.top + inspirujtese2Height * 0.86200f, inspirujtese2Rect.left + inspirujtese2Width * 0.29522f, inspirujtese2Rect.top + inspirujtese2Height * 0.85869f, inspirujtese2Rect.left + inspirujtese2Width * 0.28777f, inspirujtese2Rect.top + inspirujtese2Height * 0.85869f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.27853f, inspirujtese2Rect.top + inspirujtese2Height * 0.85869f, inspirujtese2Rect.left + inspirujtese2Width * 0.27191f, inspirujtese2Rect.top + inspirujtese2Height * 0.86298f, inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.87151f);
    // The loop's straight left side lies at x 0.26787, the same x as the stem's inner edge in the
    // outer contour.
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.92156f);
    // The loop's bottom is at y 0.93471; from there it curves up the right side back to the start.
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.27197f, inspirujtese2Rect.top + inspirujtese2Height * 0.93033f, inspirujtese2Rect.left + inspirujtese2Width * 0.27867f, inspirujtese2Rect.top + inspirujtese2Height * 0.93471f, inspirujtese2Rect.left + inspirujtese2Width * 0.28797f, inspirujtese2Rect.top + inspirujtese2Height * 0.93471f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.29515f, inspirujtese2Rect.top + inspirujtese2Height * 0.93471f, inspirujtese2Rect.left + inspirujtese2Width * 0.30077f, inspirujtese2Rect.top + inspirujtese2Height * 0.93147f, inspirujtese2Rect.left + inspirujtese2Width * 0.30485f, inspirujtese2Rect.top + inspirujtese2Height * 0.92495f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.30889f, inspirujtese2Rect.top + inspirujtese2Height * 0.91847f, inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.90862f, inspirujtese2Rect.left + inspirujtese2Width * 0.31093f, inspirujtese2Rect.top + inspirujtese2Height * 0.89540f);
    bezier7Path.close();
    // The moveTo opens a separate subpath, so the loop's close does not connect it to this outer
    // contour. The outline curves down the right side to 0.95493, joins the stem at x 0.26787,
    // drops to 0.99623, crosses to 0.24528 and climbs to the top at 0.84002. A short slant to
    // 0.85151 comes before the top curve.
    bezier7Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.89759f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.91504f, inspirujtese2Rect.left + inspirujtese2Width * 0.32991f, inspirujtese2Rect.top + inspirujtese2Height * 0.92895f, inspirujtese2Rect.left + inspirujtese2Width * 0.32284f, inspirujtese2Rect.top + inspirujtese2Height * 0.93936f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.31576f, inspirujtese2Rect.top + inspirujtese2Height * 0.94974f, inspirujtese2Rect.left + inspirujtese2Width * 0.30628f, inspirujtese2Rect.top + inspirujtese2Height * 0.95493f, inspirujtese2Rect.left + inspirujtese2Width * 0.29438f, inspirujtese2Rect.top + inspirujtese2Height * 0.95493f);
    // The outer bottom at y 0.95493 meets the stem's inner edge at (0.26787, 0.94275); from there
    // the stem runs straight down.
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.28334f, inspirujtese2Rect.top + inspirujtese2Height * 0.95493f, inspirujtese2Rect.left + inspirujtese2Width * 0.27451f, inspirujtese2Rect.top + inspirujtese2Height * 0.95086f, inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.94275f);
    // The stem ends at 0.99623 of the frame height. At height 46.79 that is 46.61 px below the
    // frame's top, about 2.01 px below the baseline 0.95330.
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26787f, inspirujtese2Rect.top + inspirujtese2Height * 0.99623f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.24528f, inspirujtese2Rect.top + inspirujtese2Height * 0.99623f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.24528f, inspirujtese2Rect.top + inspirujtese2Height * 0.84002f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26611f, inspirujtese2Rect.top + inspirujtese2Height * 0.84002f);
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.26704f, inspirujtese2Rect.top + inspirujtese2Height * 0.85151f);
    // The top curve runs from the slant up to (0.29410, 0.83794) and on to the right side, whose
    // extreme x 0.33344 sets the right edge of bezier7Rect.
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.27367f, inspirujtese2Rect.top + inspirujtese2Height * 0.84247f, inspirujtese2Rect.left + inspirujtese2Width * 0.28269f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.29410f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.30638f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.31600f, inspirujtese2Rect.top + inspirujtese2Height * 0.84308f, inspirujtese2Rect.left + inspirujtese2Width * 0.32298f, inspirujtese2Rect.top + inspirujtese2Height * 0.85333f);
    bezier7Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.32996f, inspirujtese2Rect.top + inspirujtese2Height * 0.86360f, inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.87782f, inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.89603f);
    // A short vertical from 0.89603 to 0.89759 brings the contour back to its starting point
    // before it closes.
    bezier7Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.33344f, inspirujtese2Rect.top + inspirujtese2Height * 0.89759f);
    bezier7Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier7Path, paint);
    
    RectF bezier8Rect     = CacheForInspirujteSe.bezier8Rect;
    // These bounds cover both parts below: x 0.35199 to 0.37767 from the round part, and y from
    // the round part's top at 0.79560 down to the bar's bottom at 0.95330.
    bezier8Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.35199f + 0.46f) + 0.04f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.79560f - 0.37f) + 0.87f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.37767f + 0.34f) + 0.16f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95330f + 0.09f) + 0.41f);
    
    Path bezier8Path      = CacheForInspirujteSe.bezier8Path;
    bezier8Path.reset();
    // First contour: a plain rectangle from x 0.35339 to 0.37607 and y 0.83916 to 0.95330, 0.02268
    // of the width wide, traced with straight lines.
    bezier8Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37607f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35339f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35339f, inspirujtese2Rect.top + inspirujtese2Height * 0.83916f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37607f, inspirujtese2Rect.top + inspirujtese2Height * 0.83916f);
    bezier8Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.37607f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier8Path.close();
    // Second contour: a closed round shape centred near (0.36479, 0.80931), 0.02568 wide and
    // 0.02742 high. It sits above the rectangle with a gap from 0.82302 to 0.83916. The two
    // contours do not overlap, so both are filled whatever the fill type.
    bezier8Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.35199f, inspirujtese2Rect.top + inspirujtese2Height * 0.80942f);
    // Eight cubics trace the round part. Its top at 0.79560 is the highest point of the bottom
    // row, shared with the round part in bezier11Path.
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
    // Bounds x 0.39993 to 0.45168 and y 0.83794 to the baseline 0.95330.
    bezier9Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.39993f + 0.43f) + 0.07f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.45168f + 0.05f) + 0.45f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95330f + 0.09f) + 0.41f);
    
    Path bezier9Path      = CacheForInspirujteSe.bezier9Path;
    bezier9Path.reset();
    // A stem with a curved arm to the right. The outline starts at the arm's lower tip (0.45159,
    // 0.86328) and curves back to the stem. It runs down the stem's right edge at x 0.42207 to the
    // baseline, crosses to 0.39993 and climbs to 0.84003. After a short slant to 0.85271 it passes
    // over the top to the arm's upper tip at 0.45168.
    bezier9Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.45159f, inspirujtese2Rect.top + inspirujtese2Height * 0.86328f);
    // The arm's lower edge curves left to (0.42207, 0.87585), where the stem's right edge begins.
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.44868f, inspirujtese2Rect.top + inspirujtese2Height * 0.86272f, inspirujtese2Rect.left + inspirujtese2Width * 0.44567f, inspirujtese2Rect.top + inspirujtese2Height * 0.86244f, inspirujtese2Rect.left + inspirujtese2Width * 0.44257f, inspirujtese2Rect.top + inspirujtese2Height * 0.86244f);
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.43242f, inspirujtese2Rect.top + inspirujtese2Height * 0.86244f, inspirujtese2Rect.left + inspirujtese2Width * 0.42558f, inspirujtese2Rect.top + inspirujtese2Height * 0.86691f, inspirujtese2Rect.left + inspirujtese2Width * 0.42207f, inspirujtese2Rect.top + inspirujtese2Height * 0.87585f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42207f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.39993f, inspirujtese2Rect.top + inspirujtese2Height * 0.95330f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.39993f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42106f, inspirujtese2Rect.top + inspirujtese2Height * 0.84003f);
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42161f, inspirujtese2Rect.top + inspirujtese2Height * 0.85271f);
    // The upper edge curves from the slant's end (0.42161, 0.85271) to the top at (0.44385,
    // 0.83794), then on to the arm's tip.
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.42695f, inspirujtese2Rect.top + inspirujtese2Height * 0.84287f, inspirujtese2Rect.left + inspirujtese2Width * 0.43437f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.44385f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier9Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.44700f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.44962f, inspirujtese2Rect.top + inspirujtese2Height * 0.83843f, inspirujtese2Rect.left + inspirujtese2Width * 0.45168f, inspirujtese2Rect.top + inspirujtese2Height * 0.83941f);
    // The arm ends in a straight, nearly vertical cut from 0.83941 down to 0.86328, which closes
    // the outline.
    bezier9Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.45159f, inspirujtese2Rect.top + inspirujtese2Height * 0.86328f);
    bezier9Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    canvas.drawPath(bezier9Path, paint);
    
    RectF bezier10Rect    = CacheForInspirujteSe.bezier10Rect;
    // The top fraction here is 0.83844 with its own rounding constants, because this outline's
    // flat stem tops lie at 0.83844 rather than on the 0.83794 row used by the curved tops.
    bezier10Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.46332f - 0.09f) + 0.59f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83844f + 0.44f) + 0.06f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.54472f - 0.00f) + 0.50f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier10Path     = CacheForInspirujteSe.bezier10Path;
    bezier10Path.reset();
    // Two stems joined by a curved bottom, each stem 0.02208 of the width thick. The outline
    // starts near the lower right at (0.52337, 0.94350) and curves down and left along the bottom
    // to the left stem at (0.46332, 0.91390). It climbs to 0.83844, crosses the stem's top and
    // comes down its inner side. It follows the inner curve, climbs the right stem's inner edge at
    // x 0.52264, crosses to 0.54472 and drops to 0.95489.
    bezier10Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.52337f, inspirujtese2Rect.top + inspirujtese2Height * 0.94350f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.51688f, inspirujtese2Rect.top + inspirujtese2Height * 0.95252f, inspirujtese2Rect.left + inspirujtese2Width * 0.50769f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.49575f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48509f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.47702f, inspirujtese2Rect.top + inspirujtese2Height * 0.95336f, inspirujtese2Rect.left + inspirujtese2Width * 0.47154f, inspirujtese2Rect.top + inspirujtese2Height * 0.94597f);
    // The bottom-left curve ends on the left stem's outer edge. The outline's lowest point,
    // 0.95705, lies on the curve just before it.
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.46606f, inspirujtese2Rect.top + inspirujtese2Height * 0.93858f, inspirujtese2Rect.left + inspirujtese2Width * 0.46332f, inspirujtese2Rect.top + inspirujtese2Height * 0.92788f, inspirujtese2Rect.left + inspirujtese2Width * 0.46332f, inspirujtese2Rect.top + inspirujtese2Height * 0.91390f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.46332f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48540f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48540f, inspirujtese2Rect.top + inspirujtese2Height * 0.91358f);
    // The inner curve runs from the left stem's inner edge at 0.91358 round to the right stem's
    // inner edge at 0.92208. Its lowest point, 0.93573, is 0.02132 above the outer bottom.
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.48540f, inspirujtese2Rect.top + inspirujtese2Height * 0.92836f, inspirujtese2Rect.left + inspirujtese2Width * 0.49058f, inspirujtese2Rect.top + inspirujtese2Height * 0.93573f, inspirujtese2Rect.left + inspirujtese2Width * 0.50093f, inspirujtese2Rect.top + inspirujtese2Height * 0.93573f);
    bezier10Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.51166f, inspirujtese2Rect.top + inspirujtese2Height * 0.93573f, inspirujtese2Rect.left + inspirujtese2Width * 0.51888f, inspirujtese2Rect.top + inspirujtese2Height * 0.93119f, inspirujtese2Rect.left + inspirujtese2Width * 0.52264f, inspirujtese2Rect.top + inspirujtese2Height * 0.92208f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.52264f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    bezier10Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.54472f, inspirujtese2Rect.top + inspirujtese2Height * 0.83844f);
    // The right stem's outer edge ends at 0.95489: below the flat baseline 0.95330, above the
    // rounded bottom 0.95705.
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
    // The bottom fraction is 1.0: floor(h - 0.28) + 0.78. For h = 46.79 this gives 46.78, 0.01
    // short of the frame's own height, so the snapped box and the path's lowest point can differ
    // by a fraction of a pixel.
    bezier11Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.54858f - 0.37f) + 0.87f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.79560f - 0.37f) + 0.87f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.59244f + 0.05f) + 0.45f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 1.00000f - 0.28f) + 0.78f);
    
    Path bezier11Path     = CacheForInspirujteSe.bezier11Path;
    bezier11Path.reset();
    // First contour: a closed round shape centred near (0.57944, 0.80936), 0.026 of the width wide
    // and built from eight cubics. It does not touch the second contour.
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
    // Second contour: a stem from x 0.56843 to 0.59140 that starts at y 0.83930, runs down to the
    // frame's bottom (fraction 1.0) and hooks left to x 0.54858. This is the lowest point of the
    // whole image.
    bezier11Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.83930f);
    bezier11Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.96394f);
    // The hook bends down and left from the stem's right edge at 0.96394 to the bottom at
    // (0.56077, 1.0).
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.59140f, inspirujtese2Rect.top + inspirujtese2Height * 0.97563f, inspirujtese2Rect.left + inspirujtese2Width * 0.58879f, inspirujtese2Rect.top + inspirujtese2Height * 0.98457f, inspirujtese2Rect.left + inspirujtese2Width * 0.58360f, inspirujtese2Rect.top + inspirujtese2Height * 0.99076f);
    bezier11Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.57841f, inspirujtese2Rect.top + inspirujtese2Height * 0.99693f, inspirujtese2Rect.left + inspirujtese2Width * 0.57079f, inspirujtese2Rect.top + inspirujtese2Height * 1.00000f, inspirujtese2Rect.left + inspirujtese2Width * 0.56077f, inspirujtese2Rect.top + inspirujtese2Height * 1.00000f);
    // The hook's left end at x 0.54858 is the outline's left extreme and sets bezier11Rect's left
    // edge. The short vertical back up covers 0.02033 of the height.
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
    // Bounds x 0.60375 to 0.65941, y 0.81236 to 0.95705. The crossbar's right end at 0.65887 lies
    // slightly left of the tail's 0.65941, so the tail sets the right edge.
    bezier12Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.60375f + 0.03f) + 0.47f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.81236f + 0.47f) + 0.03f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.65941f + 0.26f) + 0.24f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier12Path     = CacheForInspirujteSe.bezier12Path;
    bezier12Path.reset();
    // A cross-like outline: a vertical stroke from x 0.61978 to 0.64166 starting at 0.81236, a
    // crossbar from 0.60375 to 0.65887 between 0.84023 and 0.85932, and below it a tail that
    // curves right. All its segments are straight except the tail's curves.
    bezier12Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.81236f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.84023f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65887f, inspirujtese2Rect.top + inspirujtese2Height * 0.84023f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65887f, inspirujtese2Rect.top + inspirujtese2Height * 0.85932f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.85932f);
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.92335f);
    // The tail's outer curve runs from the stroke's right edge at 0.92335 out to (0.65941,
    // 0.93469).
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64166f, inspirujtese2Rect.top + inspirujtese2Height * 0.92773f, inspirujtese2Rect.left + inspirujtese2Width * 0.64239f, inspirujtese2Rect.top + inspirujtese2Height * 0.93090f, inspirujtese2Rect.left + inspirujtese2Width * 0.64386f, inspirujtese2Rect.top + inspirujtese2Height * 0.93283f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.64533f, inspirujtese2Rect.top + inspirujtese2Height * 0.93479f, inspirujtese2Rect.left + inspirujtese2Width * 0.64797f, inspirujtese2Rect.top + inspirujtese2Height * 0.93575f, inspirujtese2Rect.left + inspirujtese2Width * 0.65175f, inspirujtese2Rect.top + inspirujtese2Height * 0.93575f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65427f, inspirujtese2Rect.top + inspirujtese2Height * 0.93575f, inspirujtese2Rect.left + inspirujtese2Width * 0.65683f, inspirujtese2Rect.top + inspirujtese2Height * 0.93541f, inspirujtese2Rect.left + inspirujtese2Width * 0.65941f, inspirujtese2Rect.top + inspirujtese2Height * 0.93469f);
    // A short vertical at x 0.65941 from 0.93469 to 0.95462 gives the tail a flat end.
    bezier12Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65941f, inspirujtese2Rect.top + inspirujtese2Height * 0.95462f);
    bezier12Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.65442f, inspirujtese2Rect.top + inspirujtese2Height * 0.95626f, inspirujtese2Rect.left + inspirujtese2Width * 0.64962f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.64500f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    // The tail's inner curve sweeps from the bottom (0.64500, 0.95705) back up to the stroke's
    // left edge at 0.92430, rejoining x 0.61978.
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
    // Bounds x 0.67085 to 0.75910 and y 0.83794 to 0.95705.
    bezier13Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.67085f + 0.19f) + 0.31f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.75910f - 0.16f) + 0.66f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier13Path     = CacheForInspirujteSe.bezier13Path;
    bezier13Path.reset();
    // First contour: a small closed region from x 0.69392 to 0.73685 and y 0.85866 to 0.88678,
    // flat along its lower side. It lies inside the outline traced next, and whether it stays
    // unpainted depends on the two contours' directions under the fill type.
    bezier13Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.71617f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70999f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.70501f, inspirujtese2Rect.top + inspirujtese2Height * 0.86113f, inspirujtese2Rect.left + inspirujtese2Width * 0.70121f, inspirujtese2Rect.top + inspirujtese2Height * 0.86608f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69742f, inspirujtese2Rect.top + inspirujtese2Height * 0.87104f, inspirujtese2Rect.left + inspirujtese2Width * 0.69498f, inspirujtese2Rect.top + inspirujtese2Height * 0.87794f, inspirujtese2Rect.left + inspirujtese2Width * 0.69392f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73685f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73685f, inspirujtese2Rect.top + inspirujtese2Height * 0.88487f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73635f, inspirujtese2Rect.top + inspirujtese2Height * 0.87624f, inspirujtese2Rect.left + inspirujtese2Width * 0.73434f, inspirujtese2Rect.top + inspirujtese2Height * 0.86972f, inspirujtese2Rect.left + inspirujtese2Width * 0.73083f, inspirujtese2Rect.top + inspirujtese2Height * 0.86529f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.72731f, inspirujtese2Rect.top + inspirujtese2Height * 0.86087f, inspirujtese2Rect.left + inspirujtese2Width * 0.72242f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.71617f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier13Path.close();
    // Second contour: the outer outline, starting at the bottom (0.71886, 0.95705). It climbs the
    // left side, passes over the top at 0.83794 and comes down the right side to a straight edge
    // at y 0.90568, which turns back left to x 0.69356. It then curves down and right to a
    // straight notch and rounds back to the start.
    bezier13Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.71886f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    // The lower-left curve rises from the bottom to the left extreme (0.67085, 0.90048), which
    // sets bezier13Rect's left edge.
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70458f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.69301f, inspirujtese2Rect.top + inspirujtese2Height * 0.95191f, inspirujtese2Rect.left + inspirujtese2Width * 0.68414f, inspirujtese2Rect.top + inspirujtese2Height * 0.94161f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67528f, inspirujtese2Rect.top + inspirujtese2Height * 0.93132f, inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.91761f, inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.90048f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.89731f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.67085f, inspirujtese2Rect.top + inspirujtese2Height * 0.88584f, inspirujtese2Rect.left + inspirujtese2Width * 0.67278f, inspirujtese2Rect.top + inspirujtese2Height * 0.87558f, inspirujtese2Rect.left + inspirujtese2Width * 0.67664f, inspirujtese2Rect.top + inspirujtese2Height * 0.86655f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.68049f, inspirujtese2Rect.top + inspirujtese2Height * 0.85754f, inspirujtese2Rect.left + inspirujtese2Width * 0.68592f, inspirujtese2Rect.top + inspirujtese2Height * 0.85052f, inspirujtese2Rect.left + inspirujtese2Width * 0.69291f, inspirujtese2Rect.top + inspirujtese2Height * 0.84550f);
    // The top lies at (0.71627, 0.83794); the next two cubics take the right side down to its
    // extreme at x 0.75910.
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69990f, inspirujtese2Rect.top + inspirujtese2Height * 0.84047f, inspirujtese2Rect.left + inspirujtese2Width * 0.70768f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.71627f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.72992f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.74047f, inspirujtese2Rect.top + inspirujtese2Height * 0.84294f, inspirujtese2Rect.left + inspirujtese2Width * 0.74793f, inspirujtese2Rect.top + inspirujtese2Height * 0.85292f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75537f, inspirujtese2Rect.top + inspirujtese2Height * 0.86291f, inspirujtese2Rect.left + inspirujtese2Width * 0.75910f, inspirujtese2Rect.top + inspirujtese2Height * 0.87702f, inspirujtese2Rect.left + inspirujtese2Width * 0.75910f, inspirujtese2Rect.top + inspirujtese2Height * 0.89527f);
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.75910f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    // This horizontal edge is 0.75910 - 0.69356 = 0.06554 of the width long, about 3.55 px at
    // width 54.23.
    bezier13Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69356f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.69423f, inspirujtese2Rect.top + inspirujtese2Height * 0.91516f, inspirujtese2Rect.left + inspirujtese2Width * 0.69699f, inspirujtese2Rect.top + inspirujtese2Height * 0.92267f, inspirujtese2Rect.left + inspirujtese2Width * 0.70186f, inspirujtese2Rect.top + inspirujtese2Height * 0.92820f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.70671f, inspirujtese2Rect.top + inspirujtese2Height * 0.93371f, inspirujtese2Rect.left + inspirujtese2Width * 0.71281f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.72016f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f);
    bezier13Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.73048f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.73890f, inspirujtese2Rect.top + inspirujtese2Height * 0.93169f, inspirujtese2Rect.left + inspirujtese2Width * 0.74538f, inspirujtese2Rect.top + inspirujtese2Height * 0.92213f);
    // A straight diagonal, 0.01213 wide by 0.01328 high, links the two curved parts of the lower
    // right.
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
    // Same vertical fractions and rounding constants as bezier6Rect. Horizontally it spans 0.81824
    // to 0.89962, 0.08138 wide against that outline's 0.07856.
    bezier14Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.81824f - 0.17f) + 0.67f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.89962f - 0.07f) + 0.57f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier14Path     = CacheForInspirujteSe.bezier14Path;
    bezier14Path.reset();
    // Same sequence of segments as bezier6Path with identical y fractions. Only the x fractions
    // shift and spread slightly, so the two outlines match in height and differ in placement and
    // width.
    bezier14Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87788f, inspirujtese2Rect.top + inspirujtese2Height * 0.92373f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87788f, inspirujtese2Rect.top + inspirujtese2Height * 0.91912f, inspirujtese2Rect.left + inspirujtese2Width * 0.87626f, inspirujtese2Rect.top + inspirujtese2Height * 0.91561f, inspirujtese2Rect.left + inspirujtese2Width * 0.87302f, inspirujtese2Rect.top + inspirujtese2Height * 0.91321f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.86978f, inspirujtese2Rect.top + inspirujtese2Height * 0.91081f, inspirujtese2Rect.left + inspirujtese2Width * 0.86438f, inspirujtese2Rect.top + inspirujtese2Height * 0.90868f, inspirujtese2Rect.left + inspirujtese2Width * 0.85688f, inspirujtese2Rect.top + inspirujtese2Height * 0.90684f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.84936f, inspirujtese2Rect.top + inspirujtese2Height * 0.90501f, inspirujtese2Rect.left + inspirujtese2Width * 0.84308f, inspirujtese2Rect.top + inspirujtese2Height * 0.90267f, inspirujtese2Rect.left + inspirujtese2Width * 0.83805f, inspirujtese2Rect.top + inspirujtese2Height * 0.89984f);
    // The left bulge reaches x 0.82151, 0.6703 right of the matching bulge at 0.15121. The
    // starting points are 0.67224 apart, and that difference is what makes this outline wider.
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.82703f, inspirujtese2Rect.top + inspirujtese2Height * 0.89362f, inspirujtese2Rect.left + inspirujtese2Width * 0.82151f, inspirujtese2Rect.top + inspirujtese2Height * 0.88458f, inspirujtese2Rect.left + inspirujtese2Width * 0.82151f, inspirujtese2Rect.top + inspirujtese2Height * 0.87277f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.82151f, inspirujtese2Rect.top + inspirujtese2Height * 0.86285f, inspirujtese2Rect.left + inspirujtese2Width * 0.82509f, inspirujtese2Rect.top + inspirujtese2Height * 0.85459f, inspirujtese2Rect.left + inspirujtese2Width * 0.83223f, inspirujtese2Rect.top + inspirujtese2Height * 0.84792f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.83938f, inspirujtese2Rect.top + inspirujtese2Height * 0.84127f, inspirujtese2Rect.left + inspirujtese2Width * 0.84848f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.85952f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.87127f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.88078f, inspirujtese2Rect.top + inspirujtese2Height * 0.84134f, inspirujtese2Rect.left + inspirujtese2Width * 0.88801f, inspirujtese2Rect.top + inspirujtese2Height * 0.84814f);
    bezier14Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.89527f, inspirujtese2Rect.top + inspirujtese2Height * 0.85493f, inspirujtese2Rect.left + inspirujtese2Width * 0.89888f, inspirujtese2Rect.top + inspirujtese2Height * 0.86375f, inspirujtese2Rect.left + inspirujtese2Width * 0.89888f, inspirujtese2Rect.top + inspirujtese2Height * 0.87457f);
    // Straight inward step at y 0.87457, 0.02209 long; it matches the first step in bezier6Path.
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
    // Second straight step at y 0.91874, from 0.81824 out to 0.83970.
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
    // The right fraction is 1.0: floor(w + 0.27) + 0.23. For w = 54.23 this gives 54.23, matching
    // the frame's width. For w = 54.8 it gives 55.23, 0.43 past the frame's right edge.
    bezier15Rect.set(inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 0.91457f - 0.39f) + 0.89f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.83794f - 0.4f) + 0.9f, inspirujtese2Rect.left + (float) Math.floor(inspirujtese2Width * 1.00000f + 0.27f) + 0.23f, inspirujtese2Rect.top + (float) Math.floor(inspirujtese2Height * 0.95705f - 0.06f) + 0.56f);
    
    Path bezier15Path     = CacheForInspirujteSe.bezier15Path;
    bezier15Path.reset();
    // Same segment pattern and y fractions as bezier13Path, shifted right so that the outer edge
    // reaches x 1.0. The first contour here is the small enclosed region from 0.93691 to 0.97847.
    bezier15Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95845f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.95247f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.94763f, inspirujtese2Rect.top + inspirujtese2Height * 0.86113f, inspirujtese2Rect.left + inspirujtese2Width * 0.94395f, inspirujtese2Rect.top + inspirujtese2Height * 0.86608f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94028f, inspirujtese2Rect.top + inspirujtese2Height * 0.87104f, inspirujtese2Rect.left + inspirujtese2Width * 0.93792f, inspirujtese2Rect.top + inspirujtese2Height * 0.87794f, inspirujtese2Rect.left + inspirujtese2Width * 0.93691f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97847f, inspirujtese2Rect.top + inspirujtese2Height * 0.88678f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97847f, inspirujtese2Rect.top + inspirujtese2Height * 0.88487f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97799f, inspirujtese2Rect.top + inspirujtese2Height * 0.87624f, inspirujtese2Rect.left + inspirujtese2Width * 0.97605f, inspirujtese2Rect.top + inspirujtese2Height * 0.86972f, inspirujtese2Rect.left + inspirujtese2Width * 0.97264f, inspirujtese2Rect.top + inspirujtese2Height * 0.86529f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.96922f, inspirujtese2Rect.top + inspirujtese2Height * 0.86087f, inspirujtese2Rect.left + inspirujtese2Width * 0.96450f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f, inspirujtese2Rect.left + inspirujtese2Width * 0.95845f, inspirujtese2Rect.top + inspirujtese2Height * 0.85866f);
    bezier15Path.close();
    // The outer outline begins at the bottom (0.96106, 0.95705). Its straight edge at y 0.90568
    // runs 0.06345 of the width back in, from x 1.0 to 0.93655.
    bezier15Path.moveTo(inspirujtese2Rect.left + inspirujtese2Width * 0.96106f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94723f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.93602f, inspirujtese2Rect.top + inspirujtese2Height * 0.95191f, inspirujtese2Rect.left + inspirujtese2Width * 0.92744f, inspirujtese2Rect.top + inspirujtese2Height * 0.94161f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.91886f, inspirujtese2Rect.top + inspirujtese2Height * 0.93132f, inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.91761f, inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.90048f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.89731f);
    // The left extreme at x 0.91457 sets the bounds' left edge, 0.01495 right of the previous
    // outline's right extreme at 0.89962.
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.91457f, inspirujtese2Rect.top + inspirujtese2Height * 0.88584f, inspirujtese2Rect.left + inspirujtese2Width * 0.91643f, inspirujtese2Rect.top + inspirujtese2Height * 0.87558f, inspirujtese2Rect.left + inspirujtese2Width * 0.92018f, inspirujtese2Rect.top + inspirujtese2Height * 0.86655f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.92391f, inspirujtese2Rect.top + inspirujtese2Height * 0.85754f, inspirujtese2Rect.left + inspirujtese2Width * 0.92915f, inspirujtese2Rect.top + inspirujtese2Height * 0.85052f, inspirujtese2Rect.left + inspirujtese2Width * 0.93593f, inspirujtese2Rect.top + inspirujtese2Height * 0.84550f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94269f, inspirujtese2Rect.top + inspirujtese2Height * 0.84047f, inspirujtese2Rect.left + inspirujtese2Width * 0.95022f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.95855f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97177f, inspirujtese2Rect.top + inspirujtese2Height * 0.83794f, inspirujtese2Rect.left + inspirujtese2Width * 0.98198f, inspirujtese2Rect.top + inspirujtese2Height * 0.84294f, inspirujtese2Rect.left + inspirujtese2Width * 0.98920f, inspirujtese2Rect.top + inspirujtese2Height * 0.85292f);
    // The right side reaches x 1.0, the inner frame's right edge and the rightmost point of the
    // whole image.
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.99641f, inspirujtese2Rect.top + inspirujtese2Height * 0.86291f, inspirujtese2Rect.left + inspirujtese2Width * 1.00000f, inspirujtese2Rect.top + inspirujtese2Height * 0.87702f, inspirujtese2Rect.left + inspirujtese2Width * 1.00000f, inspirujtese2Rect.top + inspirujtese2Height * 0.89527f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 1.00000f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.93655f, inspirujtese2Rect.top + inspirujtese2Height * 0.90568f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.93721f, inspirujtese2Rect.top + inspirujtese2Height * 0.91516f, inspirujtese2Rect.left + inspirujtese2Width * 0.93988f, inspirujtese2Rect.top + inspirujtese2Height * 0.92267f, inspirujtese2Rect.left + inspirujtese2Width * 0.94459f, inspirujtese2Rect.top + inspirujtese2Height * 0.92820f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.94928f, inspirujtese2Rect.top + inspirujtese2Height * 0.93371f, inspirujtese2Rect.left + inspirujtese2Width * 0.95519f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.96231f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97229f, inspirujtese2Rect.top + inspirujtese2Height * 0.93646f, inspirujtese2Rect.left + inspirujtese2Width * 0.98044f, inspirujtese2Rect.top + inspirujtese2Height * 0.93169f, inspirujtese2Rect.left + inspirujtese2Width * 0.98672f, inspirujtese2Rect.top + inspirujtese2Height * 0.92213f);
    // Straight diagonal matching the one in bezier13Path, 0.01176 wide and 0.01328 high.
    bezier15Path.lineTo(inspirujtese2Rect.left + inspirujtese2Width * 0.99848f, inspirujtese2Rect.top + inspirujtese2Height * 0.93541f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.99458f, inspirujtese2Rect.top + inspirujtese2Height * 0.94227f, inspirujtese2Rect.left + inspirujtese2Width * 0.98940f, inspirujtese2Rect.top + inspirujtese2Height * 0.94761f, inspirujtese2Rect.left + inspirujtese2Width * 0.98292f, inspirujtese2Rect.top + inspirujtese2Height * 0.95139f);
    bezier15Path.cubicTo(inspirujtese2Rect.left + inspirujtese2Width * 0.97642f, inspirujtese2Rect.top + inspirujtese2Height * 0.95517f, inspirujtese2Rect.left + inspirujtese2Width * 0.96913f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f, inspirujtese2Rect.left + inspirujtese2Width * 0.96106f, inspirujtese2Rect.top + inspirujtese2Height * 0.95705f);
    bezier15Path.close();
    paint.reset();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(textColor);
    // Last fill. The shared Paint is left with textColor, FILL and anti-aliasing, and every cached
    // path keeps these contours until the next call resets it.
    canvas.drawPath(bezier15Path, paint);
}

    /**
     * Holds every object the draw method reuses, so a draw allocates nothing. Java initialises
     * this class, creating all its objects, on first use. Its private fields are reachable from
     * the enclosing class, as nested-class members are, which is how the draw method reads them.
     */
    private static class CacheForInspirujteSe {
        /**
         * The Paint that every shape shares. Its state between shapes is set entirely by the reset
         * and three setters that come before each fill.
         */
        private static Paint paint = new Paint();
        /**
         * Receives the snapped inner frame. It is written first in every draw, and each later
         * coordinate depends on it.
         */
        private static RectF inspirujtese2 = new RectF();
        /**
         * The RectF and Path pairs follow the drawing order: three arches, the top bar, the thin
         * bar, then eleven bottom-row outlines.
         */
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        /**
         * bezier4Rect and bezier4Path belong to the top bar, the only icon-coloured shape with
         * straight edges.
         */
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        /**
         * rectanglePath is the one path built from its RectF's snapped corners instead of from
         * fractions of the inner frame.
         */
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        /**
         * The paths in bezier7Path, bezier8Path, bezier11Path, bezier13Path and bezier15Path each
         * hold two contours. All other paths hold one.
         */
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
}
