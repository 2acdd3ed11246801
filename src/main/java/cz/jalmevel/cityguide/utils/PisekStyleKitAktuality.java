/*
 * Draws one icon onto any canvas, scaled to the target frame it is given. A group rectangle is
 * first fitted inside the frame by fixed fractions of the frame's size, and every shape is then
 * placed by fractions of that group, so the whole drawing scales with the frame. Ten filled shapes
 * are drawn in a fixed order: nine in PisekStyleKit's textColor, then the last in its iconColor.
 * Each shape is rebuilt into a Path, and one Paint is reset and set up again before each drawPath.
 * All Paint, Path and RectF objects are static fields of the nested cache class, so drawAktuality
 * creates none of its own, and every call rewrites the same objects.
 */
package cz.jalmevel.cityguide.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import static cz.jalmevel.cityguide.utils.PisekStyleKit.textColor;
import static cz.jalmevel.cityguide.utils.PisekStyleKit.iconColor;

/**
 * The drawing of the Aktuality icon in the colours of {@link PisekStyleKit}, with its own cache class.
 */
public class PisekStyleKitAktuality {

    //// Canvas Drawings

    public static void drawAktuality(Canvas canvas, RectF targetFrame) {
        // Cache
        Paint paint = CacheForAktuality.paint;
        // The cached group is overwritten in full by set below, so nothing from an earlier call's
        // frame carries into this one.
        RectF group = CacheForAktuality.group;
        // Each edge is the frame's origin plus floor(size * fraction + a) + b, and in every set
        // call of this method a + b is 0.5. The result therefore lies within half a pixel of the
        // exact proportional position, on a grid offset by b. Worked with a frame at (0, 0) of 100
        // by 100: left = floor(30.402 + 0.24) + 0.26 = 30.26, top = floor(37.046 + 0.25) + 0.25 =
        // 37.25, right = floor(69.51 + 0.35) + 0.15 = 69.15, bottom = floor(88.625 - 0.2) + 0.7 =
        // 88.7. That gives a group about 38.89 wide and 51.45 high.
        group.set(targetFrame.left + (float) Math.floor((targetFrame.width()) * 0.30402F + 0.24F) + 0.26F, targetFrame.top + (float) Math.floor((targetFrame.height()) * 0.37046F + 0.25F) + 0.25F, targetFrame.left + (float) Math.floor((targetFrame.width()) * 0.69510F + 0.35F) + 0.15F,  targetFrame.top + (float) Math.floor((targetFrame.height()) * 0.88625F - 0.2F) + 0.7F);
        RectF bezierRect = CacheForAktuality.bezierRect;
        // Same floor-plus-offset rule, measured from group instead of the frame. With the 100 by
        // 100 example group (left 30.26, top 37.25, height 51.45), top = 37.25 + floor(51.45 *
        // 0.82169 - 0.07) + 0.57 = 37.25 + 42 + 0.57 = 79.82.
        bezierRect.set(group.left, group.top + (float) Math.floor((group.height()) * 0.82169F - 0.07F) + 0.57F, group.left + (float) Math.floor((group.width()) * 0.16498F - 0.21F) + 0.71F,  group.top + (float) Math.floor((group.height()) * 0.95883F + 0.1F) + 0.4F);
        Path bezierPath = CacheForAktuality.bezierPath;
        // The Path is a shared static that the previous call left filled. Without this reset, the
        // new contours would be appended to the old ones and drawn again, growing on every call.
        bezierPath.reset();
        // Path points are group's origin plus an unrounded fraction of group's width or height, so
        // they scale smoothly with group. Only the group's edges are pixel-snapped. This first
        // closed contour has three corners.
        bezierPath.moveTo(group.left + 0.05615F * group.width(), group.top + 0.90769F * group.height());
        bezierPath.lineTo(group.left + 0.10857F * group.width(), group.top + 0.90769F * group.height());
        bezierPath.lineTo(group.left + 0.08237F * group.width(), group.top + 0.85081F * group.height());
        bezierPath.lineTo(group.left + 0.05615F * group.width(), group.top + 0.90769F * group.height());
        // close joins the contour back to its moveTo point. The following moveTo starts a second
        // contour in the same Path, so both are filled by the one drawPath below.
        bezierPath.close();
        bezierPath.moveTo(group.left + 0.11739F * group.width(), group.top + 0.92691F * group.height());
        bezierPath.lineTo(group.left + 0.04733F * group.width(), group.top + 0.92691F * group.height());
        bezierPath.lineTo(group.left + 0.03269F * group.width(), group.top + 0.95883F * group.height());
        // Where a fraction is zero, group.left or group.top is used bare; it is the same point as
        // adding 0 times the size.
        bezierPath.lineTo(group.left, group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left + 0.06832F * group.width(), group.top + 0.82169F * group.height());
        bezierPath.lineTo(group.left + 0.09653F * group.width(), group.top + 0.82169F * group.height());
        bezierPath.lineTo(group.left + 0.16498F * group.width(), group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left + 0.13218F * group.width(), group.top + 0.95883F * group.height());
        bezierPath.lineTo(group.left + 0.11739F * group.width(), group.top + 0.92691F * group.height());
        bezierPath.close();
        // The single Paint is shared by every shape and by every call. Resetting clears the flags,
        // style and colour the previous shape or call left, so each shape's look depends only on
        // the three lines after this.
        paint.reset();
        // setFlags replaces the whole flag set, leaving anti-aliasing as the only flag, so the
        // edges are smoothed.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL paints the inside of each contour and draws no separate outline stroke.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Shapes are painted in call order, so where two overlap the later one covers the earlier.
        // Keep the drawPath sequence if the shapes are reordered in the code.
        canvas.drawPath(bezierPath, paint);

        RectF bezier2Rect = CacheForAktuality.bezier2Rect;
        // Second shape's box, by the same rule: floor(x - 0.5) + 1.0 again puts each edge within
        // half a pixel of group's origin plus the exact fraction.
        bezier2Rect.set(group.left + (float) Math.floor((group.width()) * 0.18262F + 0.22F) + 0.28F, group.top + (float) Math.floor((group.height()) * 0.81416F - 0.5F) + 1.0F, group.left + (float) Math.floor((group.width()) * 0.30099F - 0.42F) + 0.92F,  group.top + (float) Math.floor((group.height()) * 0.95883F + 0.1F) + 0.4F);
        Path bezier2Path = CacheForAktuality.bezier2Path;
        // Reset for the same reason as the first path: the cached Path still holds the last call's
        // contours.
        bezier2Path.reset();
        // One closed contour of straight segments only; every point is a fixed fraction of group,
        // so its proportions never change with the frame.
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
        // Reset again so nothing set for the previous shape is inherited; the same three settings
        // follow for every text-coloured shape.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier2Path, paint);

        RectF bezier3Rect = CacheForAktuality.bezier3Rect;
        // Third shape's box. With the example group (left 30.26, width 38.89), left = 30.26 +
        // floor(38.89 * 0.30087 - 0.39) + 0.89 = 30.26 + 11 + 0.89 = 42.15.
        bezier3Rect.set(group.left + (float) Math.floor((group.width()) * 0.30087F - 0.39F) + 0.89F, group.top + (float) Math.floor((group.height()) * 0.83216F + 0.35F) + 0.15F, group.left + (float) Math.floor((group.width()) * 0.37765F - 0.27F) + 0.77F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier3Path = CacheForAktuality.bezier3Path;
        // Reset before rebuilding, as for every cached Path in this method.
        bezier3Path.reset();
        bezier3Path.moveTo(group.left + 0.35317F * group.width(), group.top + 0.83216F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.85692F * group.height());
        bezier3Path.lineTo(group.left + 0.37691F * group.width(), group.top + 0.85692F * group.height());
        bezier3Path.lineTo(group.left + 0.37691F * group.width(), group.top + 0.87388F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.87388F * group.height());
        bezier3Path.lineTo(group.left + 0.35317F * group.width(), group.top + 0.93077F * group.height());
        // cubicTo takes two control points and then the end point, all in the same group-fraction
        // form. The curves here round the lower end of this outline.
        bezier3Path.cubicTo(group.left + 0.35317F * group.width(), group.top + 0.93467F * group.height(), group.left + 0.35418F * group.width(), group.top + 0.93747F * group.height(), group.left + 0.35621F * group.width(), group.top + 0.93919F * group.height());
        bezier3Path.cubicTo(group.left + 0.35824F * group.width(), group.top + 0.94094F * group.height(), group.left + 0.36188F * group.width(), group.top + 0.94179F * group.height(), group.left + 0.36709F * group.width(), group.top + 0.94179F * group.height());
        bezier3Path.cubicTo(group.left + 0.37057F * group.width(), group.top + 0.94179F * group.height(), group.left + 0.37408F * group.width(), group.top + 0.94148F * group.height(), group.left + 0.37765F * group.width(), group.top + 0.94085F * group.height());
        // A straight segment between the two curve runs; lineTo and cubicTo continue from wherever
        // the previous call ended.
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
        // Paint reset and set up identically to the shapes before it, so this shape also fills in
        // textColor.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier3Path, paint);

        RectF bezier4Rect = CacheForAktuality.bezier4Rect;
        // Fourth shape's box; its top fraction of 0.85692 is shared with several later shapes'
        // tops, so these line up on one level inside group.
        bezier4Rect.set(group.left + (float) Math.floor((group.width()) * 0.39926F + 0.13F) + 0.37F, group.top + (float) Math.floor((group.height()) * 0.85692F - 0.1F) + 0.6F, group.left + (float) Math.floor((group.width()) * 0.51057F + 0.32F) + 0.18F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier4Path = CacheForAktuality.bezier4Path;
        bezier4Path.reset();
        // The contour starts partway along its outline and ends with a lineTo back near this point
        // before close, which seals the last gap.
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
        // Same reset-and-setup sequence, so no state from the curved fourth outline carries over.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier4Path, paint);

        RectF bezier5Rect = CacheForAktuality.bezier5Rect;
        // Fifth shape's box. All four edges follow the half-pixel rule, with a + b = 0.5 on each.
        bezier5Rect.set(group.left + (float) Math.floor((group.width()) * 0.53702F + 0.47F) + 0.03F, group.top + (float) Math.floor((group.height()) * 0.85504F - 0.46F) + 0.96F, group.left + (float) Math.floor((group.width()) * 0.65243F - 0.41F) + 0.91F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier5Path = CacheForAktuality.bezier5Path;
        bezier5Path.reset();
        // This Path holds two contours: the first, closed below, is a small loop of cubics; the
        // second starts at the next moveTo.
        bezier5Path.moveTo(group.left + 0.58844F * group.width(), group.top + 0.94235F * group.height());
        bezier5Path.cubicTo(group.left + 0.59442F * group.width(), group.top + 0.94235F * group.height(), group.left + 0.60003F * group.width(), group.top + 0.94126F * group.height(), group.left + 0.60528F * group.width(), group.top + 0.93905F * group.height());
        bezier5Path.cubicTo(group.left + 0.61054F * group.width(), group.top + 0.93686F * group.height(), group.left + 0.61448F * group.width(), group.top + 0.93392F * group.height(), group.left + 0.61714F * group.width(), group.top + 0.93020F * group.height());
        bezier5Path.lineTo(group.left + 0.61714F * group.width(), group.top + 0.91099F * group.height());
        bezier5Path.lineTo(group.left + 0.60087F * group.width(), group.top + 0.91099F * group.height());
        bezier5Path.cubicTo(group.left + 0.58970F * group.width(), group.top + 0.91099F * group.height(), group.left + 0.58130F * group.width(), group.top + 0.91247F * group.height(), group.left + 0.57565F * group.width(), group.top + 0.91542F * group.height());
        bezier5Path.cubicTo(group.left + 0.57002F * group.width(), group.top + 0.91838F * group.height(), group.left + 0.56722F * group.width(), group.top + 0.92254F * group.height(), group.left + 0.56722F * group.width(), group.top + 0.92794F * group.height());
        bezier5Path.cubicTo(group.left + 0.56722F * group.width(), group.top + 0.93234F * group.height(), group.left + 0.56913F * group.width(), group.top + 0.93585F * group.height(), group.left + 0.57298F * group.width(), group.top + 0.93845F * group.height());
        bezier5Path.cubicTo(group.left + 0.57682F * group.width(), group.top + 0.94105F * group.height(), group.left + 0.58199F * group.width(), group.top + 0.94235F * group.height(), group.left + 0.58844F * group.width(), group.top + 0.94235F * group.height());
        // Closing the first contour before the next moveTo keeps the two loops separate inside the
        // one Path.
        bezier5Path.close();
        // Second contour of the fifth shape, the larger outline. Both contours are filled together
        // by one drawPath, following the fill rule noted at the last shape.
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
        // Reset again before the fifth shape's fill, with the same flags, style and colour.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier5Path, paint);

        RectF rectangleRect = CacheForAktuality.rectangleRect;
        // Worked with the example group (left 30.26, top 37.25, 38.89 by 51.45): left = 30.26 +
        // floor(26.48 + 0.21) + 0.29 = 56.55, top = 37.25 + floor(41.89 + 0.49) + 0.01 = 79.26,
        // right = 30.26 + floor(27.65 + 0.41) + 0.09 = 58.35, bottom = 37.25 + floor(49.33 + 0.09)
        // + 0.41 = 86.66, a bar about 1.8 by 7.4.
        rectangleRect.set(group.left + (float) Math.floor((group.width()) * 0.68093F + 0.21F) + 0.29F, group.top + (float) Math.floor((group.height()) * 0.81419F + 0.49F) + 0.01F, group.left + (float) Math.floor((group.width()) * 0.71106F + 0.41F) + 0.09F,  group.top + (float) Math.floor((group.height()) * 0.95886F + 0.09F) + 0.41F);
        Path rectanglePath = CacheForAktuality.rectanglePath;
        rectanglePath.reset();
        // Unlike every other shape here, this path is built from its rect's corners, so its edges
        // carry the floor snapping rather than raw group fractions.
        rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
        rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
        rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
        rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
        // Four lineTo calls and close trace the rect clockwise in screen coordinates, ending where
        // moveTo began.
        rectanglePath.close();
        // Same paint setup as the shapes before it, so the bar fills in textColor.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(rectanglePath, paint);

        RectF bezier6Rect = CacheForAktuality.bezier6Rect;
        // Sixth shape's box, spanning from group's top-side fraction 0.81802 down to 0.95883, the
        // same bottom edge as most text-coloured shapes.
        bezier6Rect.set(group.left + (float) Math.floor((group.width()) * 0.74397F - 0.11F) + 0.61F, group.top + (float) Math.floor((group.height()) * 0.81802F + 0.18F) + 0.32F, group.left + (float) Math.floor((group.width()) * 0.77814F + 0.04F) + 0.46F,  group.top + (float) Math.floor((group.height()) * 0.95883F + 0.1F) + 0.4F);
        Path bezier6Path = CacheForAktuality.bezier6Path;
        bezier6Path.reset();
        // First contour of this Path is a plain four-sided outline drawn with lineTo only.
        bezier6Path.moveTo(group.left + 0.77603F * group.width(), group.top + 0.95883F * group.height());
        bezier6Path.lineTo(group.left + 0.74586F * group.width(), group.top + 0.95883F * group.height());
        bezier6Path.lineTo(group.left + 0.74586F * group.width(), group.top + 0.85691F * group.height());
        bezier6Path.lineTo(group.left + 0.77603F * group.width(), group.top + 0.85691F * group.height());
        bezier6Path.lineTo(group.left + 0.77603F * group.width(), group.top + 0.95883F * group.height());
        bezier6Path.close();
        // Second contour: eight cubicTo calls run once around a closed rounded loop above the
        // first contour and finish at this moveTo point.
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
        // Reset before filling both contours of the sixth shape in textColor.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier6Path, paint);

        RectF bezier7Rect = CacheForAktuality.bezier7Rect;
        // Seventh shape's box; its top, bottom and vertical fractions match the third shape's box,
        // so the two sit at the same height.
        bezier7Rect.set(group.left + (float) Math.floor((group.width()) * 0.79441F - 0.17F) + 0.67F, group.top + (float) Math.floor((group.height()) * 0.83216F + 0.35F) + 0.15F, group.left + (float) Math.floor((group.width()) * 0.87120F - 0.05F) + 0.55F,  group.top + (float) Math.floor((group.height()) * 0.96072F + 0.46F) + 0.04F);
        Path bezier7Path = CacheForAktuality.bezier7Path;
        bezier7Path.reset();
        // This outline repeats the third shape's point sequence shifted right by about 0.4935 of
        // group's width. Fractions differ by a few hundred-thousandths here and there, so changing
        // one does not change the other.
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
        // Same reset and setup as all text-coloured shapes.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier7Path, paint);

        RectF bezier8Rect = CacheForAktuality.bezier8Rect;
        // Eighth shape's box reaches group's far edges. With the example group, right = 30.26 +
        // floor(38.89 - 0.39) + 0.89 = 69.15 and bottom = 37.25 + floor(51.45 + 0.05) + 0.45 =
        // 88.7, both equal to group's own right and bottom.
        bezier8Rect.set(group.left + (float) Math.floor((group.width()) * 0.87950F - 0.2F) + 0.7F, group.top + (float) Math.floor((group.height()) * 0.85692F - 0.1F) + 0.6F, group.left + (float) Math.floor((group.width()) * 1.00000F - 0.39F) + 0.89F,  group.top + (float) Math.floor((group.height()) * 1.00000F + 0.05F) + 0.45F);
        Path bezier8Path = CacheForAktuality.bezier8Path;
        bezier8Path.reset();
        // Its points include fraction 1.00000 for x and y, the only shape that touches group's
        // right and bottom edges, so it ends exactly where group does.
        bezier8Path.moveTo(group.left + 0.94050F * group.width(), group.top + 0.92606F * group.height());
        bezier8Path.lineTo(group.left + 0.96783F * group.width(), group.top + 0.85692F * group.height());
        bezier8Path.lineTo(group.left + 1.00000F * group.width(), group.top + 0.85692F * group.height());
        bezier8Path.lineTo(group.left + 0.94658F * group.width(), group.top + 0.97428F * group.height());
        // Curves at the lower end of the outline run down to y fraction 1.0 and back up.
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
        // Last text-coloured shape; after this the Paint is reset once more and set to iconColor.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawPath(bezier8Path, paint);

        RectF bezier9Rect = CacheForAktuality.bezier9Rect;
        // Ninth box starts at group.top unrounded and ends at fraction 0.49431, so this shape
        // occupies the top half of group. The text-coloured shapes start at 0.81416 or lower, so
        // the two never overlap and their draw order does not matter.
        bezier9Rect.set(group.left + (float) Math.floor((group.width()) * 0.05634F - 0.09F) + 0.59F, group.top, group.left + (float) Math.floor((group.width()) * 0.94366F + 0.19F) + 0.31F,  group.top + (float) Math.floor((group.height()) * 0.49431F - 0.28F) + 0.78F);
        Path bezier9Path = CacheForAktuality.bezier9Path;
        // Reset as for every path; note that reset leaves a Path's fill type unchanged, and
        // nothing here sets it, so the default winding rule applies to all contours in this
        // method.
        bezier9Path.reset();
        // First of five contours in one Path: a closed triangle of straight segments.
        bezier9Path.moveTo(group.left + 0.59313F * group.width(), group.top + 0.24634F * group.height());
        bezier9Path.lineTo(group.left + 0.90630F * group.width(), group.top + 0.04625F * group.height());
        bezier9Path.lineTo(group.left + 0.90630F * group.width(), group.top + 0.44643F * group.height());
        bezier9Path.lineTo(group.left + 0.59313F * group.width(), group.top + 0.24634F * group.height());
        bezier9Path.close();
        // Second contour, with a short cubic notch between two straight runs; like the others it
        // is closed before the next moveTo.
        bezier9Path.moveTo(group.left + 0.43587F * group.width(), group.top + 0.26486F * group.height());
        bezier9Path.lineTo(group.left + 0.48797F * group.width(), group.top + 0.29815F * group.height());
        bezier9Path.cubicTo(group.left + 0.49145F * group.width(), group.top + 0.30037F * group.height(), group.left + 0.49573F * group.width(), group.top + 0.30147F * group.height(), group.left + 0.50001F * group.width(), group.top + 0.30147F * group.height());
        bezier9Path.cubicTo(group.left + 0.50429F * group.width(), group.top + 0.30147F * group.height(), group.left + 0.50857F * group.width(), group.top + 0.30037F * group.height(), group.left + 0.51205F * group.width(), group.top + 0.29815F * group.height());
        bezier9Path.lineTo(group.left + 0.56414F * group.width(), group.top + 0.26486F * group.height());
        bezier9Path.lineTo(group.left + 0.87891F * group.width(), group.top + 0.46599F * group.height());
        bezier9Path.lineTo(group.left + 0.12109F * group.width(), group.top + 0.46599F * group.height());
        bezier9Path.lineTo(group.left + 0.43587F * group.width(), group.top + 0.26486F * group.height());
        bezier9Path.close();
        // Third contour, another closed triangle meeting the top edge near fraction 0.02832.
        bezier9Path.moveTo(group.left + 0.50001F * group.width(), group.top + 0.26878F * group.height());
        bezier9Path.lineTo(group.left + 0.12365F * group.width(), group.top + 0.02832F * group.height());
        bezier9Path.lineTo(group.left + 0.87637F * group.width(), group.top + 0.02832F * group.height());
        bezier9Path.lineTo(group.left + 0.50001F * group.width(), group.top + 0.26878F * group.height());
        bezier9Path.close();
        // Fourth contour, a triangle mirroring the first across the vertical centre line.
        bezier9Path.moveTo(group.left + 0.09371F * group.width(), group.top + 0.04625F * group.height());
        bezier9Path.lineTo(group.left + 0.40689F * group.width(), group.top + 0.24634F * group.height());
        bezier9Path.lineTo(group.left + 0.09371F * group.width(), group.top + 0.44643F * group.height());
        bezier9Path.lineTo(group.left + 0.09371F * group.width(), group.top + 0.04625F * group.height());
        bezier9Path.close();
        // Fifth contour, the outer border: straight edges joined by cubic corners, starting and
        // ending on group.top. All five contours are filled together, so where they overlap is
        // decided by the winding rule and each contour's direction.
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
        // Final reset before the shape that differs in colour from the rest.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The only shape filled in iconColor; every other shape in this method uses textColor.
        paint.setColor(iconColor);
        canvas.drawPath(bezier9Path, paint);
    }

    /**
     * Scratch objects for drawAktuality, created once when the class is first used and shared by
     * every call. Each call overwrites them, so afterwards they hold the last frame's geometry and
     * nothing else.
     */
    private static class CacheForAktuality {
        /**
         * One Paint for all ten shapes; drawAktuality resets it before each use rather than
         * keeping one Paint per colour.
         */
        private static Paint paint = new Paint();
        /**
         * Written first on every call; every rect and path below is computed from it.
         */
        private static RectF group = new RectF();
        /**
         * Each RectF is followed by the Path of the same shape, in the order drawAktuality fills
         * them.
         */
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
        /**
         * The only rect whose corners become a path's points; the path after it is built from its
         * four edges.
         */
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();
        private static RectF bezier9Rect = new RectF();
        /**
         * Holds the five-contour top shape, the last path drawn.
         */
        private static Path bezier9Path = new Path();
    }
}
