/*
 * Renders three fixed vector widgets onto an Android Canvas: a compass dial that turns with a
 * heading, a wide GPS status bar with battery, signal, accuracy, coordinates and elevation, and a
 * small square signal badge. Each widget has a short overload that draws at its own design size
 * and a full overload that loads typefaces through GlobalCache, fits the design frame into the
 * caller's target with resizingBehaviorApply, then translates and scales the canvas so every later
 * coordinate stays in design units. All drawing reuses static Paint, TextPaint, Path, RectF, float
 * array and PaintCodeStaticLayout objects kept in one private cache class per widget, and each is
 * reset or refilled before use. Because these objects are shared by every call, two draws running
 * at the same time would overwrite each other's paths, paints and rectangles. Each full overload
 * saves the canvas before resizing and restores it as its last step.
 */
package com.obdatec.app.custom;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Stack;

/**
 * Custom Graphics
 * From PaintCode
 */
public class Graphics {
    /**
     * Chooses how resizingBehaviorApply maps a widget's fixed design frame onto the caller's
     * target rectangle; every mode except Stretch keeps the design's aspect ratio and centers the
     * result inside the target.
     */
    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }
    //// Drawing Methods
    public static void drawCompass(Canvas canvas, Context context, int color, float degrees, String largestDegreeFont)
    {
        // Draws the compass at its 300 x 300 design size: this target equals
        // CacheForCompass.originalFrame, so resizingBehaviorApply copies the original frame and
        // both canvas scale factors below work out to 1.
        drawCompass(canvas, context, new RectF(0.0f, 0.0f, 300.0f, 300.0f), ResizingBehavior.AspectFit, color, degrees ,largestDegreeFont);
    }

    /**
     * Draws the dial rotated by -degrees about its center, then the caller's largestDegreeFont
     * string unrotated at a fixed spot, all in 300 x 300 design units mapped into targetFrame. The
     * single color argument is used for the ring, every tick and every glyph. The ticks come in
     * four rings of 8 marks, turned by 0, -22.5, -11.25 and +11.25 degrees, which together give
     * one mark every 11.25 degrees, 32 in all.
     */
    public static void drawCompass(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, int color, float degrees, String largestDegreeFont)
    {
        Stack<Matrix> matrixStack = new Stack<>();
        matrixStack.push(new Matrix());

        //// General Declarations
        Paint paint = CacheForCompass.paint;

        //// Global
        int compassColor = color;

        //// Resize to Target Frame
        GlobalCache.initializeTypefaceBuilders(context.getAssets());

        // Outer save, undone by the final restore of the method, so the resize translate and scale
        // never reach the caller's canvas. The typeface load just above must stay ahead of every
        // setTypeface call below, or the text paints would receive unloaded typefaces.
        canvas.save();
        RectF resizedFrame = CacheForCompass.resizedFrame;
        // Fills the cached resizedFrame in place. Example with AspectFit and a 600 x 400 target at
        // the origin: the scale is min(2, 1.333) = 1.333, giving a 400 x 400 frame centered at
        // (300, 200), that is (100, 0, 500, 400).
        resizingBehaviorApply(resizing, CacheForCompass.originalFrame, targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // Maps design units to pixels; for the 400 x 400 frame in the example both factors are 400
        // / 300 = 1.333, so the ring stays circular, whereas Stretch can give unequal factors and
        // an oval dial.
        canvas.scale(resizedFrame.width() / 300.0f, resizedFrame.height() / 300.0f);

        //// Background
        {
            //// Group
            canvas.save();
            // Moves the origin to the dial's pivot so the rotation below turns the whole dial
            // about its center; all ring, label and tick coordinates in this block are measured
            // from this point.
            canvas.translate(150.1f, 149.88f);
            matrixStack.peek().postTranslate(150.1f, 149.88f);
            // Rotating by the negated heading turns the dial the opposite way: for degrees = 90
            // the N label, placed at (0, -138), ends up at (-138, 0), on the left side of the
            // widget.
            canvas.rotate(-degrees);
            matrixStack.peek().postRotate(-degrees);

            //// Compass Circle Drawing
            RectF cCRect = CacheForCompass.cCRect;
            // Oval bounds of 263 x 263 centered at (-0.1, 0.12) from the pivot; added to the pivot
            // translation this puts the ring's center at design point (150, 150) with a radius of
            // 131.5.
            cCRect.set(-131.6f, -131.38f, 131.4f, 131.62f);
            Path cCPath = CacheForCompass.cCPath;
            cCPath.reset();
            cCPath.addOval(cCRect, Path.Direction.CW);
            // The shared paint is reset before every shape so stroke width, cap and join left by
            // the previous shape do not carry over; every shape below repeats this
            // reset-then-configure step for the same reason.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1.0f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10f);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(compassColor);
            canvas.drawPath(cCPath, paint);
            canvas.restore();

            //// Group 6
            {
                //// Text N
                {
                    canvas.save();
                    // Places the N label 138 units above the pivot, just outside the 131.5-unit
                    // ring; no extra rotation is applied, so N reads upright when degrees is 0.
                    canvas.translate(0.4f, -138.0f);
                    matrixStack.peek().postTranslate(0.4f, -138.0f);

                    RectF nRect = CacheForCompass.northRect;
                    // Label box of 17 x 13.92 units centered on the label's origin; the clip below
                    // keeps the glyphs inside this box.
                    nRect.set(-8.5f, -6.96f, 8.5f, 6.96f);

                    TextPaint nTextPaint = CacheForCompass.northTextPaint;
                    // The TextPaint is static and shared across calls, so it is reset and rebuilt
                    // here on every draw; its typeface comes from GlobalCache, loaded at the top
                    // of the method.
                    nTextPaint.reset();
                    nTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    nTextPaint.setColor(compassColor);
                    nTextPaint.setTypeface(GlobalCache.helveticaNeue);
                    nTextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.northStaticLayout;
                    // The layout width is the box width truncated to int, 17 for this box, and the
                    // text is centered horizontally within it.
                    StaticLayout nStaticLayout = cache.get((int)nRect.width(), Layout.Alignment.ALIGN_CENTER, "N", nTextPaint);

                    canvas.save();
                    canvas.clipRect(nRect);
                    // Vertically centers the layout in the box by adding half the height slack to
                    // the top: for the 13.92-unit box and a 16-unit-tall layout the offset is
                    // (13.92 - 16) / 2 = -1.04, so drawing starts at -8.0 and the clip trims the
                    // overflow.
                    canvas.translate(nRect.left, nRect.top + (nRect.height() - nStaticLayout.getHeight()) / 2.0f);
                    nStaticLayout.draw(canvas);
                    canvas.restore();

                    // Pops this label's translation so the next label is positioned from the pivot
                    // again rather than from this label.
                    canvas.restore();
                }


                //// Text NE
                {
                    canvas.save();
                    // NE sits at (97.5, -98), about 138.2 units from the pivot on the 45-degree
                    // line; the 45-degree rotation that follows turns the text so its baseline
                    // runs along the ring like the N label's.
                    canvas.translate(97.5f, -98.0f);
                    matrixStack.peek().postTranslate(97.5f, -98.0f);
                    canvas.rotate(45.0f);
                    matrixStack.peek().postRotate(45.0f);

                    RectF nERect = CacheForCompass.northEastRect;
                    // Two-letter box, 18.78 units wide; the int cast before get truncates this to
                    // 18.
                    nERect.set(-9.39f, -6.96f, 9.39f, 6.96f);

                    TextPaint nETextPaint = CacheForCompass.northEastTextPaint;
                    nETextPaint.reset();
                    nETextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    nETextPaint.setColor(compassColor);
                    nETextPaint.setTypeface(GlobalCache.helveticaNeue);
                    nETextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.northEastStaticLayout;
                    StaticLayout nEStaticLayout = cache.get((int)nERect.width(), Layout.Alignment.ALIGN_CENTER, "NE", nETextPaint);

                    canvas.save();
                    canvas.clipRect(nERect);
                    canvas.translate(nERect.left, nERect.top + (nERect.height() - nEStaticLayout.getHeight()) / 2.0f);
                    nEStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }


                //// Text E
                {
                    canvas.save();
                    // E sits 138.5 units right of the pivot and is turned 90 degrees, keeping the
                    // tops of the letters toward the outside of the ring.
                    canvas.translate(138.5f, 0.0f);
                    matrixStack.peek().postTranslate(138.5f, 0.0f);
                    canvas.rotate(90.0f);
                    matrixStack.peek().postRotate(90.0f);

                    RectF eRect = CacheForCompass.eastRect;
                    eRect.set(-9.39f, -6.96f, 9.39f, 6.96f);

                    TextPaint eTextPaint = CacheForCompass.eastTextPaint;
                    eTextPaint.reset();
                    eTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    eTextPaint.setColor(compassColor);
                    eTextPaint.setTypeface(GlobalCache.helveticaNeue);
                    eTextPaint.setTextSize(13.0f);
                    
                    PaintCodeStaticLayout cache = CacheForCompass.eastStaticLayout;
                    StaticLayout eStaticLayout = cache.get((int)eRect.width(), Layout.Alignment.ALIGN_CENTER, "E", eTextPaint);

                    canvas.save();
                    canvas.clipRect(eRect);
                    canvas.translate(eRect.left, eRect.top + (eRect.height() - eStaticLayout.getHeight()) / 2.0f);
                    eStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }


                //// Text SE
                {
                    canvas.save();
                    // SE at (97.5, 98), about 138.2 units out, turned 135 degrees to follow the
                    // ring.
                    canvas.translate(97.5f, 98.0f);
                    matrixStack.peek().postTranslate(97.5f, 98.0f);
                    canvas.rotate(135.0f);
                    matrixStack.peek().postRotate(135.0f);

                    RectF sERect = CacheForCompass.southEastRect;
                    sERect.set(-9.39f, -6.96f, 9.39f, 6.96f);

                    TextPaint sETextPaint = CacheForCompass.southEastTextPaint;
                    sETextPaint.reset();
                    sETextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    sETextPaint.setColor(compassColor);
                    sETextPaint.setTypeface(GlobalCache.helveticaNeue);
                    sETextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.southEastStaticLayout;
                    StaticLayout sEStaticLayout = cache.get((int)sERect.width(), Layout.Alignment.ALIGN_CENTER, "SE", sETextPaint);

                    canvas.save();
                    canvas.clipRect(sERect);
                    canvas.translate(sERect.left, sERect.top + (sERect.height() - sEStaticLayout.getHeight()) / 2.0f);
                    sEStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }


                //// Text S
                {
                    canvas.save();
                    // S sits 138 units below the pivot; the -180 degree turn puts it upside down
                    // relative to N so the tops of its letters still face outward.
                    canvas.translate(0.4f, 138.0f);
                    matrixStack.peek().postTranslate(0.4f, 138.0f);
                    canvas.rotate(-180.0f);
                    matrixStack.peek().postRotate(-180.0f);

                    RectF sRect = CacheForCompass.southRect;
                    sRect.set(-8.5f, -6.96f, 8.5f, 6.96f);

                    TextPaint sTextPaint = CacheForCompass.southTextPaint;
                    sTextPaint.reset();
                    sTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    sTextPaint.setColor(compassColor);
                    sTextPaint.setTypeface(GlobalCache.helveticaNeue);
                    sTextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.southStaticLayout;
                    StaticLayout sStaticLayout = cache.get((int)sRect.width(), Layout.Alignment.ALIGN_CENTER, "S", sTextPaint);

                    canvas.save();
                    canvas.clipRect(sRect);
                    canvas.translate(sRect.left, sRect.top + (sRect.height() - sStaticLayout.getHeight()) / 2.0f);
                    sStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }


                //// Text SW
                {
                    canvas.save();
                    // SW at (-96.99, 98.51), again about 138.2 units from the pivot, turned -135
                    // degrees.
                    canvas.translate(-96.99f, 98.51f);
                    matrixStack.peek().postTranslate(-96.99f, 98.51f);
                    canvas.rotate(-135.0f);
                    matrixStack.peek().postRotate(-135.0f);

                    RectF sWRect = CacheForCompass.southWestRect;
                    // SW needs a wider box, 21.92 units, which the cast later truncates to 21.
                    sWRect.set(-10.96f, -6.96f, 10.96f, 6.96f);

                    TextPaint sWTextPaint = CacheForCompass.southWestTextPaint;
                    sWTextPaint.reset();
                    sWTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    sWTextPaint.setColor(compassColor);
                    sWTextPaint.setTypeface(GlobalCache.helveticaNeue);
                    sWTextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.southWestStaticLayout;
                    StaticLayout sWStaticLayout = cache.get((int)sWRect.width(), Layout.Alignment.ALIGN_CENTER, "SW", sWTextPaint);

                    canvas.save();
                    canvas.clipRect(sWRect);
                    canvas.translate(sWRect.left, sWRect.top + (sWRect.height() - sWStaticLayout.getHeight()) / 2.0f);
                    sWStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }


                //// Text W
                {
                    canvas.save();
                    // W sits 139.5 units left of the pivot and is turned -90 degrees so it reads
                    // along the ring from the outside.
                    canvas.translate(-139.5f, 2.0f);
                    matrixStack.peek().postTranslate(-139.5f, 2.0f);
                    canvas.rotate(-90.0f);
                    matrixStack.peek().postRotate(-90.0f);

                    RectF wRect = CacheForCompass.westRect;
                    wRect.set(-9.39f, -6.96f, 9.39f, 6.96f);

                    TextPaint wTextPaint = CacheForCompass.westTextPaint;
                    wTextPaint.reset();
                    wTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    wTextPaint.setColor(compassColor);
                    wTextPaint.setTypeface(GlobalCache.helveticaNeue);
                    wTextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.westStaticLayout;
                    StaticLayout wStaticLayout = cache.get((int)wRect.width(), Layout.Alignment.ALIGN_CENTER, "W", wTextPaint);

                    canvas.save();
                    canvas.clipRect(wRect);
                    canvas.translate(wRect.left, wRect.top + (wRect.height() - wStaticLayout.getHeight()) / 2.0f);
                    wStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }


                //// Text NW
                {
                    canvas.save();
                    // NW at (-98.36, -97.14), about 138.2 units out, turned -45 degrees.
                    canvas.translate(-98.36f, -97.14f);
                    matrixStack.peek().postTranslate(-98.36f, -97.14f);
                    canvas.rotate(-45.0f);
                    matrixStack.peek().postRotate(-45.0f);

                    RectF nWRect = CacheForCompass.northWestRect;
                    // Widest compass label box, 22.62 units, truncated to 22 for the layout width.
                    nWRect.set(-11.31f, -6.96f, 11.31f, 6.96f);

                    TextPaint nWTextPaint = CacheForCompass.northWestTextPaint;
                    nWTextPaint.reset();
                    nWTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    nWTextPaint.setColor(compassColor);
                    nWTextPaint.setTypeface(GlobalCache.helveticaNeue);
                    nWTextPaint.setTextSize(13.0f);

                    PaintCodeStaticLayout cache = CacheForCompass.northWestStaticLayout;
                    StaticLayout nWStaticLayout = cache.get((int)nWRect.width(),Layout.Alignment.ALIGN_CENTER, "NW", nWTextPaint);

                    canvas.save();
                    canvas.clipRect(nWRect);
                    canvas.translate(nWRect.left, nWRect.top + (nWRect.height() - nWStaticLayout.getHeight()) / 2.0f);
                    nWStaticLayout.draw(canvas);
                    canvas.restore();

                    canvas.restore();
                }
            }

            //// Base Numbers
            {
                //// 000Path Drawing
                CacheForCompass.bNRect.set(0.4f, -131.38f, 0.4f, -116.38f);
                Path bNPath = CacheForCompass.bNPath;
                bNPath.reset();
                // The N major tick runs 15 units inward from y = -131.38, the ring edge, to y =
                // -116.38; it is drawn directly in pivot coordinates without a transform of its
                // own.
                bNPath.moveTo(0.4f, -116.38f);
                bNPath.lineTo(0.4f, -131.38f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // Major ticks use a 3-unit stroke; the three minor rings below use 1, 0.5 and 0.5,
                // so stroke weight marks the tick level.
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNPath, paint);
                canvas.restore();


                //// 045Path Drawing
                canvas.save();
                // Each other major tick moves to a point about 123 units out on its bearing, here
                // (87.09, -87.07) on the 45-degree line, then rotates so a 15-unit segment
                // centered there lies along the radius.
                canvas.translate(87.09f, -87.07f);
                matrixStack.peek().postTranslate(87.09f, -87.07f);
                canvas.rotate(45.0f);
                matrixStack.peek().postRotate(45.0f);

                CacheForCompass.bNERect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bNEPath = CacheForCompass.bNEPath;
                bNEPath.reset();
                // Segment from +7.5 to -7.5 on the local y axis; after the rotation the local
                // negative y direction points away from the pivot.
                bNEPath.moveTo(-0.0f, 7.5f);
                bNEPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNEPath, paint);
                canvas.restore();

                // Pops this tick's translate and rotate so the next tick is placed from the pivot,
                // not from this tick.
                canvas.restore();


                //// 090Path Drawing
                canvas.save();
                // E major tick, 123.9 units right of the pivot and turned 90 degrees so its
                // segment lies along the radius.
                canvas.translate(123.9f, -0.38f);
                matrixStack.peek().postTranslate(123.9f, -0.38f);
                canvas.rotate(90.0f);
                matrixStack.peek().postRotate(90.0f);

                CacheForCompass.bERect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bEPath = CacheForCompass.bEPath;
                bEPath.reset();
                bEPath.moveTo(-0.0f, 7.5f);
                bEPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bEPath, paint);
                canvas.restore();

                canvas.restore();


                //// 135Path Drawing
                canvas.save();
                // SE major tick at (87.09, 87.32), turned 135 degrees.
                canvas.translate(87.09f, 87.32f);
                matrixStack.peek().postTranslate(87.09f, 87.32f);
                canvas.rotate(135.0f);
                matrixStack.peek().postRotate(135.0f);

                CacheForCompass.bSERect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bSEPath = CacheForCompass.bSEPath;
                bSEPath.reset();
                bSEPath.moveTo(-0.0f, 7.5f);
                bSEPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSEPath, paint);
                canvas.restore();

                canvas.restore();


                //// 180Path Drawing
                canvas.save();
                // S major tick 124.12 units below the pivot, turned -180 degrees.
                canvas.translate(0.4f, 124.12f);
                matrixStack.peek().postTranslate(0.4f, 124.12f);
                canvas.rotate(-180.0f);
                matrixStack.peek().postRotate(-180.0f);

                CacheForCompass.bSRect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bSPath = CacheForCompass.bSPath;
                bSPath.reset();
                bSPath.moveTo(-0.0f, 7.5f);
                bSPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSPath, paint);
                canvas.restore();

                canvas.restore();


                //// -135Path Drawing
                canvas.save();
                // SW major tick at (-87.3, 87.32), turned -135 degrees.
                canvas.translate(-87.3f, 87.32f);
                matrixStack.peek().postTranslate(-87.3f, 87.32f);
                canvas.rotate(-135.0f);
                matrixStack.peek().postRotate(-135.0f);

                CacheForCompass.bSWRect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bSWPath = CacheForCompass.bSWPath;
                bSWPath.reset();
                bSWPath.moveTo(-0.0f, 7.5f);
                bSWPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSWPath, paint);
                canvas.restore();

                canvas.restore();


                //// -090Path Drawing
                canvas.save();
                // W major tick 124.1 units left of the pivot, turned -90 degrees.
                canvas.translate(-124.1f, -0.38f);
                matrixStack.peek().postTranslate(-124.1f, -0.38f);
                canvas.rotate(-90.0f);
                matrixStack.peek().postRotate(-90.0f);

                CacheForCompass.bWRect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bWPath = CacheForCompass.bWPath;
                bWPath.reset();
                bWPath.moveTo(-0.0f, 7.5f);
                bWPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bWPath, paint);
                canvas.restore();

                canvas.restore();


                //// -045Path Drawing
                canvas.save();
                // NW major tick, turned -45 degrees like the NW label.
                canvas.translate(-87.3f, -85.07f);
                matrixStack.peek().postTranslate(-87.3f, -85.07f);
                canvas.rotate(-45.0f);
                matrixStack.peek().postRotate(-45.0f);

                CacheForCompass.bNWRect.set(-0.0f, -7.5f, 0.0f, 7.5f);
                Path bNWPath = CacheForCompass.bNWPath;
                bNWPath.reset();
                bNWPath.moveTo(-0.0f, 7.5f);
                bNWPath.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(3.0f);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNWPath, paint);
                canvas.restore();

                canvas.restore();
            }


            //// Group 5
            {
                canvas.save();
                canvas.translate(-0.06f, 0.22f);
                matrixStack.peek().postTranslate(-0.06f, 0.22f);
                // Turns this whole ring by -22.5 degrees, so its 8 ticks fall halfway between
                // neighbouring major ticks while reusing the major ticks' own placement
                // coordinates.
                canvas.rotate(-22.5f);
                matrixStack.peek().postRotate(-22.5f);


                //// 000Path 2 Drawing
                CacheForCompass.bN2Rect.set(0.5f, -131.5f, 0.5f, -119.5f);
                Path bN2Path = CacheForCompass.bN2Path;
                bN2Path.reset();
                // 12-unit mid tick running from y = -119.5 to the ring edge at y = -131.5, shorter
                // than the 15-unit major tick.
                bN2Path.moveTo(0.5f, -119.5f);
                bN2Path.lineTo(0.5f, -131.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // 1-unit stroke with a round cap; the reset cleared the cap, so it has to be set
                // again for each tick.
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bN2Path, paint);
                canvas.restore();


                //// 045Path 2 Drawing
                canvas.save();
                // Same placement scheme as the major ticks, but the segment now runs from 4.5 to
                // -7.5, 12 units long and shifted outward so its outer end stays near the ring.
                canvas.translate(87.2f, -87.2f);
                matrixStack.peek().postTranslate(87.2f, -87.2f);
                canvas.rotate(45.0f);
                matrixStack.peek().postRotate(45.0f);

                CacheForCompass.bNE2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bNE2Path = CacheForCompass.bNE2Path;
                bNE2Path.reset();
                bNE2Path.moveTo(-0.0f, 4.5f);
                bNE2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNE2Path, paint);
                canvas.restore();

                canvas.restore();


                //// 090Path 2 Drawing
                canvas.save();
                // E-position mid tick, 124 units out before the ring's -22.5 degree turn is
                // applied.
                canvas.translate(124.0f, -0.5f);
                matrixStack.peek().postTranslate(124.0f, -0.5f);
                canvas.rotate(90.0f);
                matrixStack.peek().postRotate(90.0f);

                CacheForCompass.bE2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bE2Path = CacheForCompass.bE2Path;
                bE2Path.reset();
                bE2Path.moveTo(-0.0f, 4.5f);
                bE2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bE2Path, paint);
                canvas.restore();

                canvas.restore();


                //// 135Path 2 Drawing
                canvas.save();
                // SE-position mid tick at (87.2, 87.2) within the turned ring.
                canvas.translate(87.2f, 87.2f);
                matrixStack.peek().postTranslate(87.2f, 87.2f);
                canvas.rotate(135.0f);
                matrixStack.peek().postRotate(135.0f);

                CacheForCompass.bSE2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bSE2Path = CacheForCompass.bSE2Path;
                bSE2Path.reset();
                bSE2Path.moveTo(-0.0f, 4.5f);
                bSE2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSE2Path, paint);
                canvas.restore();

                canvas.restore();


                //// 180Path 2 Drawing
                canvas.save();
                // S-position mid tick, turned -180 degrees.
                canvas.translate(0.5f, 124.0f);
                matrixStack.peek().postTranslate(0.5f, 124.0f);
                canvas.rotate(-180.0f);
                matrixStack.peek().postRotate(-180.0f);

                CacheForCompass.bS2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bS2Path = CacheForCompass.bS2Path;
                bS2Path.reset();
                bS2Path.moveTo(-0.0f, 4.5f);
                bS2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bS2Path, paint);
                canvas.restore();

                canvas.restore();


                //// -135Path 2 Drawing
                canvas.save();
                // SW-position mid tick, turned -135 degrees.
                canvas.translate(-87.2f, 87.2f);
                matrixStack.peek().postTranslate(-87.2f, 87.2f);
                canvas.rotate(-135.0f);
                matrixStack.peek().postRotate(-135.0f);

                CacheForCompass.bSW2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bSW2Path = CacheForCompass.bSW2Path;
                bSW2Path.reset();
                bSW2Path.moveTo(-0.0f, 4.5f);
                bSW2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSW2Path, paint);
                canvas.restore();

                canvas.restore();


                //// -090Path 2 Drawing
                canvas.save();
                // W-position mid tick, turned -90 degrees.
                canvas.translate(-124.0f, -0.5f);
                matrixStack.peek().postTranslate(-124.0f, -0.5f);
                canvas.rotate(-90.0f);
                matrixStack.peek().postRotate(-90.0f);

                CacheForCompass.bW2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bW2Path = CacheForCompass.bW2Path;
                bW2Path.reset();
                bW2Path.moveTo(-0.0f, 4.5f);
                bW2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bW2Path, paint);
                canvas.restore();

                canvas.restore();


                //// -045Path 2 Drawing
                canvas.save();
                // NW-position mid tick, turned -45 degrees.
                canvas.translate(-87.2f, -87.2f);
                matrixStack.peek().postTranslate(-87.2f, -87.2f);
                canvas.rotate(-45.0f);
                matrixStack.peek().postRotate(-45.0f);

                CacheForCompass.bNW2Rect.set(-0.0f, -7.5f, 0.0f, 4.5f);
                Path bNW2Path = CacheForCompass.bNW2Path;
                bNW2Path.reset();
                bNW2Path.moveTo(-0.0f, 4.5f);
                bNW2Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.0f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNW2Path, paint);
                canvas.restore();

                canvas.restore();

                // Closes the -22.5 degree ring rotation opened at the start of this group,
                // returning to the dial's pivot frame.
                canvas.restore();
            }


            //// Group
            {
                canvas.save();
                canvas.translate(-0.06f, 0.22f);
                matrixStack.peek().postTranslate(-0.06f, 0.22f);
                // Turns this ring by -11.25 degrees, so its ticks sit 11.25 degrees
                // counterclockwise of each major tick, midway between a major tick and the nearest
                // mid tick.
                canvas.rotate(-11.25f);
                matrixStack.peek().postRotate(-11.25f);


                //// 000Path 3 Drawing
                CacheForCompass.bN3Rect.set(0.5f, -131.5f, 0.5f, -121.5f);
                Path bN3Path = CacheForCompass.bN3Path;
                bN3Path.reset();
                // 10-unit short tick from y = -121.5 to y = -131.5, ending at the ring like the
                // longer ticks.
                bN3Path.moveTo(0.5f, -121.5f);
                bN3Path.lineTo(0.5f, -131.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // 0.5-unit stroke, the thinnest weight on the dial, shared by both short-tick
                // rings.
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bN3Path, paint);
                canvas.restore();


                //// 045Path 3 Drawing
                canvas.save();
                canvas.translate(87.2f, -87.2f);
                matrixStack.peek().postTranslate(87.2f, -87.2f);
                canvas.rotate(45.0f);
                matrixStack.peek().postRotate(45.0f);

                // Segment from 2.5 to -7.5, 10 units long, with its outer end at the same offset
                // as the other rings' ticks.
                CacheForCompass.bNE3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bNE3Path = CacheForCompass.bNE3Path;
                bNE3Path.reset();
                bNE3Path.moveTo(-0.0f, 2.5f);
                bNE3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNE3Path, paint);
                canvas.restore();

                canvas.restore();


                //// 090Path 3 Drawing
                canvas.save();
                // E-position short tick within the -11.25 degree ring.
                canvas.translate(124.0f, -0.5f);
                matrixStack.peek().postTranslate(124.0f, -0.5f);
                canvas.rotate(90.0f);
                matrixStack.peek().postRotate(90.0f);

                CacheForCompass.bE3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bE3Path = CacheForCompass.bE3Path;
                bE3Path.reset();
                bE3Path.moveTo(-0.0f, 2.5f);
                bE3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bE3Path, paint);
                canvas.restore();

                canvas.restore();


                //// 135Path 3 Drawing
                canvas.save();
                // SE-position short tick, placed as in the mid-tick ring.
                canvas.translate(87.2f, 87.2f);
                matrixStack.peek().postTranslate(87.2f, 87.2f);
                canvas.rotate(135.0f);
                matrixStack.peek().postRotate(135.0f);

                CacheForCompass.bSE3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bSE3Path = CacheForCompass.bSE3Path;
                bSE3Path.reset();
                bSE3Path.moveTo(-0.0f, 2.5f);
                bSE3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSE3Path, paint);
                canvas.restore();

                canvas.restore();


                //// 180Path 3 Drawing
                canvas.save();
                // S-position short tick, turned -180 degrees.
                canvas.translate(0.5f, 124.0f);
                matrixStack.peek().postTranslate(0.5f, 124.0f);
                canvas.rotate(-180.0f);
                matrixStack.peek().postRotate(-180.0f);

                CacheForCompass.bS3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bS3Path = CacheForCompass.bS3Path;
                bS3Path.reset();
                bS3Path.moveTo(-0.0f, 2.5f);
                bS3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bS3Path, paint);
                canvas.restore();

                canvas.restore();


                //// -135Path 3 Drawing
                canvas.save();
                // SW-position short tick, turned -135 degrees.
                canvas.translate(-87.2f, 87.2f);
                matrixStack.peek().postTranslate(-87.2f, 87.2f);
                canvas.rotate(-135.0f);
                matrixStack.peek().postRotate(-135.0f);

                CacheForCompass.bSW3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bSW3Path = CacheForCompass.bSW3Path;
                bSW3Path.reset();
                bSW3Path.moveTo(-0.0f, 2.5f);
                bSW3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSW3Path, paint);
                canvas.restore();

                canvas.restore();


                //// -090Path 3 Drawing
                canvas.save();
                // W-position short tick, turned -90 degrees.
                canvas.translate(-124.0f, -0.5f);
                matrixStack.peek().postTranslate(-124.0f, -0.5f);
                canvas.rotate(-90.0f);
                matrixStack.peek().postRotate(-90.0f);

                CacheForCompass.bW3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bW3Path = CacheForCompass.bW3Path;
                bW3Path.reset();
                bW3Path.moveTo(-0.0f, 2.5f);
                bW3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bW3Path, paint);
                canvas.restore();

                canvas.restore();


                //// -045Path 3 Drawing
                canvas.save();
                // NW-position short tick, turned -45 degrees.
                canvas.translate(-87.2f, -87.2f);
                matrixStack.peek().postTranslate(-87.2f, -87.2f);
                canvas.rotate(-45.0f);
                matrixStack.peek().postRotate(-45.0f);

                CacheForCompass.bNW3Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bNW3Path = CacheForCompass.bNW3Path;
                bNW3Path.reset();
                bNW3Path.moveTo(-0.0f, 2.5f);
                bNW3Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNW3Path, paint);
                canvas.restore();

                canvas.restore();

                // Closes the -11.25 degree ring rotation.
                canvas.restore();
            }


            //// Group
            {
                canvas.save();
                canvas.translate(-0.06f, 0.22f);
                matrixStack.peek().postTranslate(-0.06f, 0.22f);
                // The +11.25 degree ring mirrors the previous one; with the 0, -22.5 and -11.25
                // rings it completes the 32 marks spaced 11.25 degrees apart (for example 0,
                // 11.25, 22.5, 33.75, 45).
                canvas.rotate(11.25f);
                matrixStack.peek().postRotate(11.25f);


                //// 000Path 4 Drawing
                CacheForCompass.bN4Rect.set(0.5f, -131.5f, 0.5f, -121.5f);
                Path bN4Path = CacheForCompass.bN4Path;
                bN4Path.reset();
                // Same 10-unit short tick as the -11.25 ring, now turned the other way.
                bN4Path.moveTo(0.5f, -121.5f);
                bN4Path.lineTo(0.5f, -131.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bN4Path, paint);
                canvas.restore();


                //// 045Path 4 Drawing
                canvas.save();
                canvas.translate(87.2f, -87.2f);
                matrixStack.peek().postTranslate(87.2f, -87.2f);
                canvas.rotate(45.0f);
                matrixStack.peek().postRotate(45.0f);

                CacheForCompass.bNE4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bNE4Path = CacheForCompass.bNE4Path;
                bNE4Path.reset();
                bNE4Path.moveTo(-0.0f, 2.5f);
                bNE4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNE4Path, paint);
                canvas.restore();

                canvas.restore();


                //// 090Path 4 Drawing
                canvas.save();
                // E-position tick of the +11.25 ring.
                canvas.translate(124.0f, -0.5f);
                matrixStack.peek().postTranslate(124.0f, -0.5f);
                canvas.rotate(90.0f);
                matrixStack.peek().postRotate(90.0f);

                CacheForCompass.bE4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bE4Path = CacheForCompass.bE4Path;
                bE4Path.reset();
                bE4Path.moveTo(-0.0f, 2.5f);
                bE4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bE4Path, paint);
                canvas.restore();

                canvas.restore();


                //// 135Path 4 Drawing
                canvas.save();
                // SE-position tick of the +11.25 ring.
                canvas.translate(87.2f, 87.2f);
                matrixStack.peek().postTranslate(87.2f, 87.2f);
                canvas.rotate(135.0f);
                matrixStack.peek().postRotate(135.0f);

                CacheForCompass.bSE4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bSE4Path = CacheForCompass.bSE4Path;
                bSE4Path.reset();
                bSE4Path.moveTo(-0.0f, 2.5f);
                bSE4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSE4Path, paint);
                canvas.restore();

                canvas.restore();


                //// 180Path 4 Drawing
                canvas.save();
                // S-position tick of the +11.25 ring.
                canvas.translate(0.5f, 124.0f);
                matrixStack.peek().postTranslate(0.5f, 124.0f);
                canvas.rotate(-180.0f);
                matrixStack.peek().postRotate(-180.0f);

                CacheForCompass.bS4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bS4Path = CacheForCompass.bS4Path;
                bS4Path.reset();
                bS4Path.moveTo(-0.0f, 2.5f);
                bS4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bS4Path, paint);
                canvas.restore();

                canvas.restore();


                //// -135Path 4 Drawing
                canvas.save();
                // SW-position tick of the +11.25 ring, turned -135 degrees.
                canvas.translate(-87.0f, 88.18f);
                matrixStack.peek().postTranslate(-87.0f, 88.18f);
                canvas.rotate(-135.0f);
                matrixStack.peek().postRotate(-135.0f);

                CacheForCompass.bSW4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bSW4Path = CacheForCompass.bSW4Path;
                bSW4Path.reset();
                bSW4Path.moveTo(-0.0f, 2.5f);
                bSW4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bSW4Path, paint);
                canvas.restore();

                canvas.restore();


                //// -090Path 4 Drawing
                canvas.save();
                // W-position tick of the +11.25 ring.
                canvas.translate(-124.0f, -0.5f);
                matrixStack.peek().postTranslate(-124.0f, -0.5f);
                canvas.rotate(-90.0f);
                matrixStack.peek().postRotate(-90.0f);

                CacheForCompass.bW4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bW4Path = CacheForCompass.bW4Path;
                bW4Path.reset();
                bW4Path.moveTo(-0.0f, 2.5f);
                bW4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bW4Path, paint);
                canvas.restore();

                canvas.restore();


                //// -045Path 4 Drawing
                canvas.save();
                // NW-position tick of the +11.25 ring.
                canvas.translate(-87.2f, -87.2f);
                matrixStack.peek().postTranslate(-87.2f, -87.2f);
                canvas.rotate(-45.0f);
                matrixStack.peek().postRotate(-45.0f);

                CacheForCompass.bNW4Rect.set(-0.0f, -7.5f, 0.0f, 2.5f);
                Path bNW4Path = CacheForCompass.bNW4Path;
                bNW4Path.reset();
                bNW4Path.moveTo(-0.0f, 2.5f);
                bNW4Path.lineTo(-0.0f, -7.5f);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(0.5f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeMiter(10f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(compassColor);
                canvas.drawPath(bNW4Path, paint);
                canvas.restore();

                canvas.restore();

                // Closes the +11.25 degree ring rotation.
                canvas.restore();
            }

            // Ends the dial's pivot translation and -degrees rotation; everything after this is
            // drawn unrotated in plain design coordinates.
            canvas.restore();
        }


        //// Text
        {
            RectF textRect = CacheForCompass.textRect;
            // Fixed 57 x 16 box at (122, 41) in the 300 x 300 design, in the upper half and not
            // turned with the dial.
            textRect.set(122.0f, 41.0f, 122.0f + 57.0f, 41.0f + 16.0f);

            TextPaint textTextPaint = CacheForCompass.textTextPaint;
            textTextPaint.reset();
            textTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textTextPaint.setColor(compassColor);
            textTextPaint.setTypeface(GlobalCache.helveticaNeue);
            textTextPaint.setTextSize(13.0f);

            PaintCodeStaticLayout cache = CacheForCompass.textStaticLayout;
            // Lays out the caller's largestDegreeFont string, centered in the 57-unit width and
            // then clipped to the 16-unit-high box.
            StaticLayout textStaticLayout = cache.get((int)textRect.width(), Layout.Alignment.ALIGN_CENTER, largestDegreeFont, textTextPaint);

            canvas.save();
            canvas.clipRect(textRect);
            canvas.translate(textRect.left, textRect.top + (textRect.height() - textStaticLayout.getHeight()) / 2.0f);
            textStaticLayout.draw(canvas);
            canvas.restore();
        }

        // Matches the save made before the resize, restoring the caller's canvas matrix and clip.
        canvas.restore();
    }

    public static void drawGPSController(Canvas canvas, Context context, int primaryColor, int subDarkColor,
                                  float accuracy, float elevation, String latitude, String longitude,
                                  float signalWidth, boolean isImperial, float battery)
    {
        // Draws the GPS bar at its 475 x 50 design size; this target equals the cached original
        // frame, so no scaling occurs.
        drawGPSController(canvas, context, new RectF(0.0f, 0.0f, 475.0f, 50.0f), ResizingBehavior.AspectFit, primaryColor, subDarkColor, accuracy, elevation, latitude, longitude, signalWidth, isImperial, battery);
    }

    /**
     *
     * @param context For getting assets
     * @param accuracy accuracy in feet or meters
     * @param elevation elevation in feet or meters, 0 shows "-"
     * @param latitude latitude coordinates
     * @param longitude longitude coordinates
     * @param isImperial feet if true, meters otherwise
     * @param battery battery level in percent
     */
    public static void drawGPSController(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing,
                                        int primaryColor, int subDarkColor, float accuracy, float elevation,
                                        String latitude, String longitude, float signalWidth, boolean isImperial, float battery)
    {
        //// General Declarations
        Paint paint = CacheForGPSController.paint;

        // The bar is laid out in columns across 475 x 50 units: battery from x 61, the GPS label
        // and signal gauge near x 144 to 176, accuracy from 201, the Lat and Lon labels and values
        // from 276 to 375, and elevation from 391, with labels in a top row (y 6 to 25) and most
        // values in a bottom row (y 27 to 46). subBright is a fixed opaque color, used only for
        // the battery charge fill.
        int subBright = Color.argb(255,147,204,82);

        // Accuracy
        String accuracyValue;
        String accuracyUnit;
        // The unit suffix follows isImperial, but the number itself is not converted, so accuracy
        // must already be in the chosen unit.
        if(isImperial) {
            accuracyUnit = "ft";
        } else {
            accuracyUnit = "m";
        }

        // Rounds to the nearest whole unit: accuracy 4.6 with isImperial true gives +/- 5 ft,
        // while 4.4 in metric gives +/- 4 m.
        accuracyValue = "+/- " + String.valueOf(Math.round(accuracy)) + " " + accuracyUnit;

        // Elevation
        String elevationValue;
        String elevationUnit;

        // Only an elevation of exactly 0 counts as no reading and shows a bare dash with no unit;
        // any other value, negative ones included, is rounded and given the unit.
        if (elevation == 0.0) {
            elevationValue = "-";
        } else {
            if(isImperial) {
                elevationUnit = "ft";
            } else {
                elevationUnit = "m";
            }
            // Example: 123.6 in metric gives 124 m, and -2.4 in imperial gives -2 ft.
            elevationValue = String.valueOf(Math.round(elevation)) + " " + elevationUnit;
        }

        // Rounded to a whole percent: a battery of 87.5 becomes 88%.
        String batteryValue = String.valueOf(Math.round(battery)) + "%";

        // Battery bar width, capped at the 52 px container
        float batteryBar;
        // Maps percent to the 52-unit gauge width: a battery of 75 gives 75 * 52 / 100 = 39 units.
        batteryBar = battery * 52.0f / 100.0f;
        // Example above the top: 120 percent first gives 62.4, which this clamp brings back to 52.
        batteryBar = (batteryBar > 52.0f ? 52.0f : batteryBar);


        //// Resize to Target Frame
        GlobalCache.initializeTypefaceBuilders(context.getAssets());

        // The state saved here is restored as the method's last step, undoing the resize translate
        // and scale.
        canvas.save();
        RectF resizedFrame = CacheForGPSController.resizedFrame;
        // Example: a 950 x 200 target at the origin with AspectFit gives ratios 2 and 4 and a
        // scale of 2, so the frame becomes 950 x 100, centered vertically at (0, 50, 950, 150).
        resizingBehaviorApply(resizing, CacheForGPSController.originalFrame, targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // Scales so the 475 x 50 design coordinates land inside the resized frame; in the example
        // above both factors are 2.
        canvas.scale(resizedFrame.width() / 475.0f, resizedFrame.height() / 50.0f);


        //// BlackBackground Drawing
        RectF blackBackgroundRect = CacheForGPSController.blackBackgroundRect;
        blackBackgroundRect.set(0.0f, 0.0f, 475.0f, 50.0f);
        Path blackBackgroundPath = CacheForGPSController.blackBackgroundPath;
        blackBackgroundPath.reset();
        // Rounded background covering the whole design frame with 8-unit corners, filled with
        // primaryColor; every later element is painted on top of it.
        blackBackgroundPath.addRoundRect(blackBackgroundRect, 8.0f, 8.0f, android.graphics.Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(blackBackgroundPath, paint);


        //// GPSAccuracyText Drawing
        RectF gPSAccuracyTextRect = CacheForGPSController.gPSAccuracyTextRect;
        // Header box for the accuracy column, 61 x 19 units, the same x span as the accuracy value
        // box below it.
        gPSAccuracyTextRect.set(201.0f, 6.0f, 201.0f + 61.0f, 6.0f + 19.0f);

        TextPaint gPSAccuracyTextTextPaint = CacheForGPSController.gPSAccuracyTextTextPaint;
        gPSAccuracyTextTextPaint.reset();
        gPSAccuracyTextTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        gPSAccuracyTextTextPaint.setColor(subDarkColor);
        // All bar text uses GlobalCache.avenir, which the typeface load before the resize has
        // already filled in.
        gPSAccuracyTextTextPaint.setTypeface(GlobalCache.avenir);
        gPSAccuracyTextTextPaint.setTextSize(13.0f);

        PaintCodeStaticLayout cache = CacheForGPSController.gPSAccuracyTextStaticLayout;
        // The label text is constant; the width passed is 61 after the int cast.
        StaticLayout gPSAccuracyTextStaticLayout = cache.get((int)gPSAccuracyTextRect.width(), Layout.Alignment.ALIGN_CENTER, "Accuracy", gPSAccuracyTextTextPaint);

        canvas.save();
        canvas.clipRect(gPSAccuracyTextRect);
        // Same vertical centering as the compass labels: half of the difference between the box
        // height and the layout height is added to the box top.
        canvas.translate(gPSAccuracyTextRect.left, gPSAccuracyTextRect.top + (gPSAccuracyTextRect.height() - gPSAccuracyTextStaticLayout.getHeight()) / 2.0f);
        gPSAccuracyTextStaticLayout.draw(canvas);
        canvas.restore();


        //// ELEText Drawing
        RectF eleRect = CacheForGPSController.eleRect;
        // Elevation header column, 70 units wide and starting at x 391, the rightmost column of
        // the bar.
        eleRect.set(391.0f, 6.0f, 391.0f + 70.0f, 6.0f + 19.0f);

        TextPaint eleTextPaint = CacheForGPSController.eleTextPaint;
        eleTextPaint.reset();
        eleTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        eleTextPaint.setColor(subDarkColor);
        eleTextPaint.setTypeface(GlobalCache.avenir);
        eleTextPaint.setTextSize(13.0f);

        PaintCodeStaticLayout cacheEle = CacheForGPSController.eleStaticLayout;
        StaticLayout eleStaticLayout = cacheEle.get((int)eleRect.width(), Layout.Alignment.ALIGN_CENTER, "Elevation", eleTextPaint);

        canvas.save();
        canvas.clipRect(eleRect);
        canvas.translate(eleRect.left, eleRect.top + (eleRect.height() - eleStaticLayout.getHeight()) / 2.0f);
        eleStaticLayout.draw(canvas);
        canvas.restore();


        //// GPSText Drawing
        RectF gPSTextRect = CacheForGPSController.gPSTextRect;
        // GPS label above the signal gauge; its 32-unit box starts 5 units left of the gauge's x
        // 149.
        gPSTextRect.set(144.0f, 6.0f, 144.0f + 32.0f, 6.0f + 19.0f);

        TextPaint gPSTextTextPaint = CacheForGPSController.gPSTextTextPaint;
        gPSTextTextPaint.reset();
        gPSTextTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        gPSTextTextPaint.setColor(subDarkColor);
        gPSTextTextPaint.setTypeface(GlobalCache.avenir);
        gPSTextTextPaint.setTextSize(13.0f);

        PaintCodeStaticLayout cacheGps = CacheForGPSController.gPSTextStaticLayout;
        StaticLayout gPSTextStaticLayout = cacheGps.get((int)gPSTextRect.width(), Layout.Alignment.ALIGN_CENTER, "GPS", gPSTextTextPaint);

        canvas.save();
        canvas.clipRect(gPSTextRect);
        canvas.translate(gPSTextRect.left, gPSTextRect.top + (gPSTextRect.height() - gPSTextStaticLayout.getHeight()) / 2.0f);
        gPSTextStaticLayout.draw(canvas);
        canvas.restore();


        //// AccuracyValue Drawing
        RectF accuracyValueRect = CacheForGPSController.accuracyValueRect;
        // Accuracy value sits directly below its header at y 27, drawn at text size 12 instead of
        // 13.
        accuracyValueRect.set(201.0f, 27.0f, 201.0f + 61.0f, 27.0f + 19.0f);

        TextPaint accuracyValueTextPaint = CacheForGPSController.accuracyValueTextPaint;
        accuracyValueTextPaint.reset();
        accuracyValueTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        accuracyValueTextPaint.setColor(subDarkColor);
        accuracyValueTextPaint.setTypeface(GlobalCache.avenir);
        accuracyValueTextPaint.setTextSize(12.0f);

        PaintCodeStaticLayout cacheAccVal = CacheForGPSController.accuracyValueStaticLayout;
        // Shows the accuracyValue string built at the top of the method, centered in the 61-unit
        // width.
        StaticLayout accuracyValueStaticLayout = cacheAccVal.get((int)accuracyValueRect.width(), Layout.Alignment.ALIGN_CENTER, accuracyValue, accuracyValueTextPaint);

        canvas.save();
        canvas.clipRect(accuracyValueRect);
        canvas.translate(accuracyValueRect.left, accuracyValueRect.top + (accuracyValueRect.height() - accuracyValueStaticLayout.getHeight()) / 2.0f);
        accuracyValueStaticLayout.draw(canvas);
        canvas.restore();


        //// ElevationValue Drawing
        RectF elevationValueRect = CacheForGPSController.elevationValueRect;
        // Elevation value under the Elevation header, sharing its 70-unit width.
        elevationValueRect.set(391.0f, 27.0f, 391.0f + 70.0f, 27.0f + 19.0f);

        TextPaint elevationValueTextPaint = CacheForGPSController.elevationValueTextPaint;
        elevationValueTextPaint.reset();
        elevationValueTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        elevationValueTextPaint.setColor(subDarkColor);
        elevationValueTextPaint.setTypeface(GlobalCache.avenir);
        elevationValueTextPaint.setTextSize(12.0f);

        // Despite its local name, cacheSignal holds the elevation value's layout from
        // CacheForGPSController.
        PaintCodeStaticLayout cacheSignal = CacheForGPSController.elevationValueStaticLayout;
        StaticLayout elevationValueStaticLayout = cacheSignal.get((int)elevationValueRect.width(), Layout.Alignment.ALIGN_CENTER, elevationValue, elevationValueTextPaint);

        canvas.save();
        canvas.clipRect(elevationValueRect);
        canvas.translate(elevationValueRect.left, elevationValueRect.top + (elevationValueRect.height() - elevationValueStaticLayout.getHeight()) / 2.0f);
        elevationValueStaticLayout.draw(canvas);
        canvas.restore();


        //// LongitudeValue Drawing
        RectF longitudeValueRect = CacheForGPSController.longitudeValueRect;
        // Longitude value box, 74 units wide at x 301, just right of the Lon label.
        longitudeValueRect.set(301.0f, 27.0f, 301.0f + 74.0f, 27.0f + 19.0f);

        TextPaint longitudeValueTextPaint = CacheForGPSController.longitudeValueTextPaint;
        longitudeValueTextPaint.reset();
        longitudeValueTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        longitudeValueTextPaint.setColor(subDarkColor);
        longitudeValueTextPaint.setTypeface(GlobalCache.avenir);
        longitudeValueTextPaint.setTextSize(12.0f);

        PaintCodeStaticLayout cacheLongVal = CacheForGPSController.longitudeValueStaticLayout;
        // Coordinates use ALIGN_NORMAL rather than centering, so the values start flush against
        // the Lat and Lon labels.
        StaticLayout longitudeValueStaticLayout = cacheLongVal.get((int)longitudeValueRect.width(), Layout.Alignment.ALIGN_NORMAL, longitude, longitudeValueTextPaint);

        canvas.save();
        canvas.clipRect(longitudeValueRect);
        canvas.translate(longitudeValueRect.left, longitudeValueRect.top + (longitudeValueRect.height() - longitudeValueStaticLayout.getHeight()) / 2.0f);
        longitudeValueStaticLayout.draw(canvas);
        canvas.restore();


        //// LatitudeValue Drawing
        RectF latitudeValueRect = CacheForGPSController.latitudeValueRect;
        // The latitude value shares the top row with the Lat label and uses size 13, while the
        // longitude value below uses size 12.
        latitudeValueRect.set(301.0f, 6.0f, 301.0f + 74.0f, 6.0f + 19.0f);

        TextPaint latitudeValueTextPaint = CacheForGPSController.latitudeValueTextPaint;
        latitudeValueTextPaint.reset();
        latitudeValueTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        latitudeValueTextPaint.setColor(subDarkColor);
        latitudeValueTextPaint.setTypeface(GlobalCache.avenir);
        latitudeValueTextPaint.setTextSize(13.0f);

        PaintCodeStaticLayout cacheLat = CacheForGPSController.latitudeValueStaticLayout;
        StaticLayout latitudeValueStaticLayout = cacheLat.get((int)latitudeValueRect.width(), Layout.Alignment.ALIGN_NORMAL, latitude, latitudeValueTextPaint);

        canvas.save();
        canvas.clipRect(latitudeValueRect);
        canvas.translate(latitudeValueRect.left, latitudeValueRect.top + (latitudeValueRect.height() - latitudeValueStaticLayout.getHeight()) / 2.0f);
        latitudeValueStaticLayout.draw(canvas);
        canvas.restore();


        //// SignalWidth
        {
            RectF fillerRect = CacheForGPSController.fillerRect;
            // The filler's right edge is signalWidth + 71: a signalWidth of 78 gives zero width at
            // x 149 and 100 reaches x 171, the right edge of the 22-unit signal box, so values
            // from 78 to 100 sweep the fill across the box.
            fillerRect.set(149.0f, 27.0f, signalWidth + 149.0f - 78.0f, 27.0f + 16.0f);

            Path fillerPath = CacheForGPSController.fillerPath;
            fillerPath.reset();
            fillerPath.moveTo(fillerRect.left, fillerRect.top);
            fillerPath.lineTo(fillerRect.right, fillerRect.top);
            fillerPath.lineTo(fillerRect.right, fillerRect.bottom);
            fillerPath.lineTo(fillerRect.left, fillerRect.bottom);
            fillerPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // White fill drawn before the signal shape, so it only shows where that shape leaves
            // gaps.
            canvas.drawPath(fillerPath, paint);
        }
        //// Signal Drawing
        {
            CacheForGPSController.signalRect.set(149.0f, 27.0f, 149.0f + 22.0f, 27.0f + 16.0f);
            Path signalPath = CacheForGPSController.signalPath;
            signalPath.reset();
            // Six bars of rising height, from the tallest at the right (x 167.47 to 170.19) down
            // to the shortest at the left, each traced left along its top, then down, right and
            // up.
            signalPath.moveTo(170.19f, 27.73f);
            signalPath.lineTo(167.47f, 27.73f);
            signalPath.lineTo(167.47f, 42.27f);
            signalPath.lineTo(170.19f, 42.27f);
            signalPath.lineTo(170.19f, 27.73f);
            signalPath.close();
            signalPath.moveTo(166.65f, 30.15f);
            signalPath.lineTo(163.94f, 30.15f);
            signalPath.lineTo(163.94f, 42.27f);
            signalPath.lineTo(166.65f, 42.27f);
            signalPath.lineTo(166.65f, 30.15f);
            signalPath.close();
            signalPath.moveTo(163.12f, 32.58f);
            signalPath.lineTo(160.41f, 32.58f);
            signalPath.lineTo(160.41f, 42.27f);
            signalPath.lineTo(163.12f, 42.27f);
            signalPath.lineTo(163.12f, 32.58f);
            signalPath.close();
            signalPath.moveTo(159.59f, 35.0f);
            signalPath.lineTo(156.88f, 35.0f);
            signalPath.lineTo(156.88f, 42.27f);
            signalPath.lineTo(159.59f, 42.27f);
            signalPath.lineTo(159.59f, 35.0f);
            signalPath.close();
            signalPath.moveTo(156.06f, 37.42f);
            signalPath.lineTo(153.35f, 37.42f);
            signalPath.lineTo(153.35f, 42.27f);
            signalPath.lineTo(156.06f, 42.27f);
            signalPath.lineTo(156.06f, 37.42f);
            signalPath.close();
            signalPath.moveTo(152.53f, 39.85f);
            signalPath.lineTo(149.81f, 39.85f);
            signalPath.lineTo(149.81f, 42.27f);
            signalPath.lineTo(152.53f, 42.27f);
            signalPath.lineTo(152.53f, 39.85f);
            signalPath.close();
            // The enclosing 22 x 16 box is traced the opposite way from the bars, down the right
            // side first; the cubicTo has both control points on that edge, so it is a straight
            // line. Under the path's default winding fill the bars become holes, so primaryColor
            // covers the box except the bar shapes, where the white filler shows through.
            signalPath.moveTo(171.0f, 27.0f);
            signalPath.cubicTo(171.0f, 27.0f, 171.0f, 43.0f, 171.0f, 43.0f);
            signalPath.lineTo(149.0f, 43.0f);
            signalPath.lineTo(149.0f, 27.0f);
            signalPath.lineTo(171.0f, 27.0f);
            signalPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(primaryColor);
            canvas.drawPath(signalPath, paint);
        }


        //// LatText Drawing
        RectF latRect = CacheForGPSController.latRect;
        // Lat label at x 276, 25 units wide and left-aligned, directly before the latitude value.
        latRect.set(276.0f, 6.0f, 276.0f + 25.0f, 6.0f + 19.0f);

        TextPaint latTextPaint = CacheForGPSController.latTextPaint;
        latTextPaint.reset();
        latTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        latTextPaint.setColor(subDarkColor);
        latTextPaint.setTypeface(GlobalCache.avenir);
        latTextPaint.setTextSize(13.0f);

        PaintCodeStaticLayout cacheLatText = CacheForGPSController.latStaticLayout;
        StaticLayout latStaticLayout = cacheLatText.get((int)latRect.width(), Layout.Alignment.ALIGN_NORMAL, "Lat", latTextPaint);

        canvas.save();
        canvas.clipRect(latRect);
        canvas.translate(latRect.left, latRect.top + (latRect.height() - latStaticLayout.getHeight()) / 2.0f);
        latStaticLayout.draw(canvas);
        canvas.restore();


        //// LonText Drawing
        RectF lonRect = CacheForGPSController.lonRect;
        // Lon label in the bottom row at size 12, matching the longitude value beside it.
        lonRect.set(276.0f, 27.0f, 276.0f + 25.0f, 27.0f + 19.0f);

        TextPaint lonTextPaint = CacheForGPSController.lonTextPaint;
        lonTextPaint.reset();
        lonTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        lonTextPaint.setColor(subDarkColor);
        lonTextPaint.setTypeface(GlobalCache.avenir);
        lonTextPaint.setTextSize(12.0f);

        PaintCodeStaticLayout cacheLonText = CacheForGPSController.lonStaticLayout;
        StaticLayout lonStaticLayout = cacheLonText.get((int)lonRect.width(), Layout.Alignment.ALIGN_NORMAL, "Lon", lonTextPaint);

        canvas.save();
        canvas.clipRect(lonRect);
        canvas.translate(lonRect.left, lonRect.top + (lonRect.height() - lonStaticLayout.getHeight()) / 2.0f);
        lonStaticLayout.draw(canvas);
        canvas.restore();


        //// BezierL Drawing
        CacheForGPSController.bezierRect.set(16.0f, 16.0f, 16.0f + 18.0f, 16.0f + 18.0f);
        Path bezierPath = CacheForGPSController.bezierPath;
        bezierPath.reset();
        // Diagonal from the top-left to the bottom-right of an 18 x 18 square at (16, 16);
        // together with the second path below it forms an X at the left end of the bar.
        bezierPath.moveTo(16.0f, 16.0f);
        bezierPath.lineTo(16.0f + 18.0f, 16.0f + 18.0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(bezierPath, paint);

        // The paint is reset between the fill pass and the stroke pass, so the stroke starts from
        // defaults plus the round cap and 2-unit width set here.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(subDarkColor);
        // This diagonal is stroked in subDarkColor.
        canvas.drawPath(bezierPath, paint);
        canvas.restore();


        //// BezierL 2 Drawing
        CacheForGPSController.bezier2Rect.set(16.0f, 16.0f, 16.0f + 18.0f, 16.0f + 18.0f);
        Path bezier2Path = CacheForGPSController.bezier2Path;
        bezier2Path.reset();
        // Opposite diagonal, from the top-right to the bottom-left, stroked in white instead of
        // subDarkColor.
        bezier2Path.moveTo(16.0f + 18.0f, 16.0f);
        bezier2Path.lineTo(16.0f, 16.0f + 18.0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(bezier2Path, paint);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawPath(bezier2Path, paint);
        canvas.restore();


        //// Battery
        {
            RectF batteryPercentageStringTextRect = CacheForGPSController.batteryPercentageStringTextRect;
            // Battery percentage label box, 61 x 19 at x 61, above the gauge.
            batteryPercentageStringTextRect.set(61.0f, 6.0f, 61.0f + 61.0f, 6.0f + 19.0f);

            TextPaint batteryPercentageStringTextTextPaint = CacheForGPSController.batteryPercentageStringTextTextPaint;
            batteryPercentageStringTextTextPaint.reset();
            batteryPercentageStringTextTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            batteryPercentageStringTextTextPaint.setColor(subDarkColor);
            batteryPercentageStringTextTextPaint.setTypeface(GlobalCache.avenir);
            batteryPercentageStringTextTextPaint.setTextSize(13.0f);

            PaintCodeStaticLayout cacheBattery = CacheForGPSController.batteryPercentageStringTextStaticLayout;
            // Shows batteryValue, the rounded percent built at the top of the method.
            StaticLayout centeredTextStaticLayout = cacheBattery.get((int)batteryPercentageStringTextRect.width(), Layout.Alignment.ALIGN_CENTER, batteryValue, batteryPercentageStringTextTextPaint);

            canvas.save();
            canvas.clipRect(batteryPercentageStringTextRect);
            canvas.translate(batteryPercentageStringTextRect.left, batteryPercentageStringTextRect.top + (batteryPercentageStringTextRect.height() - centeredTextStaticLayout.getHeight()) / 2.0f);
            centeredTextStaticLayout.draw(canvas);
            canvas.restore();


            //// Battery Charge
            {
                RectF batteryChargeRect = CacheForGPSController.batteryChargeRect;
                // The charge fill grows rightward from x 64 by batteryBar; at 75 percent it spans
                // x 64 to 103 inside the 52-unit gauge.
                batteryChargeRect.set(64.0f, 27.0f, 64.0f + batteryBar, 27.0f + 16.0f);

                Path batteryChargePath = CacheForGPSController.batteryChargePath;
                batteryChargePath.reset();
                batteryChargePath.moveTo(batteryChargeRect.left, batteryChargeRect.top);
                batteryChargePath.lineTo(batteryChargeRect.right, batteryChargeRect.top);
                batteryChargePath.lineTo(batteryChargeRect.right, batteryChargeRect.bottom);
                batteryChargePath.lineTo(batteryChargeRect.left, batteryChargeRect.bottom);
                batteryChargePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(subBright);
                // Filled before the container outline so the outline is drawn over the fill's
                // edge.
                canvas.drawPath(batteryChargePath, paint);
            }


            //// BatteryContainer Drawing
            RectF batteryContainerRect = CacheForGPSController.batteryContainerRect;
            // The outline rectangle is the 52 x 16 gauge grown by half a unit on every side, so
            // the 1-unit stroke centered on it lies just outside the charge area, from x 63.5 to
            // 116.5.
            batteryContainerRect.set(64.0f - 0.5f, 27.0f - 0.5f, 64.0f + 52.0f + 0.5f, 27.0f + 16.0f + 0.5f);
            Path batteryContainerPath = CacheForGPSController.batteryContainerPath;
            batteryContainerPath.reset();
            batteryContainerPath.addRoundRect(batteryContainerRect, 3.0f, 3.0f, android.graphics.Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1.0f);
            paint.setStrokeMiter(10f);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(subDarkColor);
            canvas.drawPath(batteryContainerPath, paint);
            canvas.restore();


            //// BatteryPin Drawing
            RectF batteryPinRect = CacheForGPSController.batteryPinRect;
            // The pin starts at x 116.5, where the container outline's right edge lies, and is 1 x
            // 9 units, centered on the gauge height (y 30.5 to 39.5 against 27 to 43).
            batteryPinRect.set(116.5f, 30.5f, 116.5f + 1.0f, 30.5f + 9.0f);
            Path batteryPinPath = CacheForGPSController.batteryPinPath;
            batteryPinPath.reset();
            // Radius is half the shorter side, capped at 3: min(min(1, 9) / 2, 3) = 0.5.
            float batteryPinRadius = Math.min(Math.min(batteryPinRect.width(), batteryPinRect.height()) / 2.0f, 3.0f);
            float[] batteryPinCornerRadii = CacheForGPSController.batteryPinCornerRadii;
            // addRoundRect reads this array as x/y radius pairs for the top-left, top-right,
            // bottom-right and bottom-left corners, so with indices 2 to 5 set to the radius only
            // the right corners round and the left side stays square against the container.
            batteryPinCornerRadii[1] = 0.0f;
            batteryPinCornerRadii[0] = 0.0f;
            batteryPinCornerRadii[3] = batteryPinRadius;
            batteryPinCornerRadii[2] = batteryPinRadius;
            batteryPinCornerRadii[5] = batteryPinRadius;
            batteryPinCornerRadii[4] = batteryPinRadius;
            batteryPinCornerRadii[7] = 0.0f;
            batteryPinCornerRadii[6] = 0.0f;
            batteryPinPath.addRoundRect(batteryPinRect, batteryPinCornerRadii, Path.Direction.CW);

            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            // The pin gets a gray fill here and then a subDarkColor outline over the same path.
            canvas.drawPath(batteryPinPath, paint);

            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1.0f);
            paint.setStrokeMiter(10f);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(subDarkColor);
            canvas.drawPath(batteryPinPath, paint);
            canvas.restore();
        }

        // Restores the state saved before the resize.
        canvas.restore();
    }

    public static void drawMiniDashboard(Canvas canvas, Context context, int primary, int subColor, float signalWidth)
    {
        // Draws the 50 x 50 badge at design size; this target equals the cached original frame, so
        // no scaling occurs.
        drawMiniDashboard(canvas, context, new RectF(0.0f, 0.0f, 50.0f, 50.0f), ResizingBehavior.AspectFit, primary, subColor, signalWidth);
    }

    /**
     * Draws a compact badge: a rounded square in primaryColor, a GPS label in subColor, and the
     * same signal gauge as the GPS bar moved to x 13, y 25, all within a 50 x 50 design frame
     * fitted to targetFrame.
     */
    public static void drawMiniDashboard(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, int primaryColor, int subColor, float signalWidth)
    {
        //// General Declarations
        Paint paint = CacheForMiniDashboard.paint;

        //// Resize to Target Frame
        GlobalCache.initializeTypefaceBuilders(context.getAssets());

        canvas.save();
        RectF resizedFrame = CacheForMiniDashboard.resizedFrame;
        // The design is square, so AspectFit into a 100 x 60 target gives a scale of min(2, 1.2) =
        // 1.2 and a 60 x 60 frame centered at (50, 30), that is (20, 0, 80, 60).
        resizingBehaviorApply(resizing, CacheForMiniDashboard.originalFrame, targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 50.0f, resizedFrame.height() / 50.0f);

        //// BlackBackground Drawing
        RectF rectangleRect = CacheForMiniDashboard.rectangleRect;
        rectangleRect.set(0.0f, 0.0f, 50.0f, 50.0f);
        Path rectanglePath = CacheForMiniDashboard.rectanglePath;
        rectanglePath.reset();
        // Rounded background over the full 50 x 50 frame with 5-unit corners.
        rectanglePath.addRoundRect(rectangleRect, 5.0f, 5.0f, android.graphics.Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        canvas.drawPath(rectanglePath, paint);

        //// GPSText Drawing
        RectF gPSTextRect = CacheForMiniDashboard.gPSTextRect;
        // GPS label box from x 12 to 37 and y 8 to 27, drawn at text size 10.
        gPSTextRect.set(12.0f, 8.0f, 12.0f + 25.0f, 8.0f + 19.0f);

        TextPaint gPSTextTextPaint = CacheForMiniDashboard.gPSTextTextPaint;
        gPSTextTextPaint.reset();
        gPSTextTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        gPSTextTextPaint.setColor(subColor);
        gPSTextTextPaint.setTypeface(GlobalCache.avenir);
        gPSTextTextPaint.setTextSize(10.0f);

        PaintCodeStaticLayout cache = CacheForMiniDashboard.gPSTextStaticLayout;
        StaticLayout gPSTextStaticLayout = cache.get((int)gPSTextRect.width(), Layout.Alignment.ALIGN_CENTER, "GPS", gPSTextTextPaint);

        canvas.save();
        canvas.clipRect(gPSTextRect);
        canvas.translate(gPSTextRect.left, gPSTextRect.top + (gPSTextRect.height() - gPSTextStaticLayout.getHeight()) / 2.0f);
        gPSTextStaticLayout.draw(canvas);
        canvas.restore();


        //// Signal Width
        {
            RectF fillerRect = CacheForMiniDashboard.fillerRect;
            // The right edge is signalWidth - 65 (13 - 78 added to signalWidth): 78 gives zero
            // width at x 13 and 100 reaches x 35, the right edge of the 22-unit signal box, the
            // same mapping as in the GPS bar.
            fillerRect.set(13.0f, 25.0f, signalWidth + 13.0f - 78.0f, 25.0f + 16.0f);
            Path fillerPath = CacheForMiniDashboard.fillerPath;
            fillerPath.reset();
            fillerPath.moveTo(fillerRect.left, fillerRect.top);
            fillerPath.lineTo(fillerRect.right, fillerRect.top);
            fillerPath.lineTo(fillerRect.right, fillerRect.bottom);
            fillerPath.lineTo(fillerRect.left, fillerRect.bottom);
            fillerPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawPath(fillerPath, paint);
        }

        //// Signal Drawing
        {
            CacheForMiniDashboard.signalRect.set(13.0f, 25.0f, 13.0f + 22.0f, 25.0f + 16.0f);
            Path signalPath = CacheForMiniDashboard.signalPath;
            signalPath.reset();
            // Same six bars and enclosing box as the GPS bar's signal path, shifted by (-136, -2);
            // the bars again wind opposite to the box, leaving holes through which the white
            // filler shows.
            signalPath.moveTo(34.19f, 25.73f);
            signalPath.lineTo(31.47f, 25.73f);
            signalPath.lineTo(31.47f, 40.27f);
            signalPath.lineTo(34.19f, 40.27f);
            signalPath.lineTo(34.19f, 25.73f);
            signalPath.close();
            signalPath.moveTo(30.65f, 28.15f);
            signalPath.lineTo(27.94f, 28.15f);
            signalPath.lineTo(27.94f, 40.27f);
            signalPath.lineTo(30.65f, 40.27f);
            signalPath.lineTo(30.65f, 28.15f);
            signalPath.close();
            signalPath.moveTo(27.12f, 30.58f);
            signalPath.lineTo(24.41f, 30.58f);
            signalPath.lineTo(24.41f, 40.27f);
            signalPath.lineTo(27.12f, 40.27f);
            signalPath.lineTo(27.12f, 30.58f);
            signalPath.close();
            signalPath.moveTo(23.59f, 33.0f);
            signalPath.lineTo(20.88f, 33.0f);
            signalPath.lineTo(20.88f, 40.27f);
            signalPath.lineTo(23.59f, 40.27f);
            signalPath.lineTo(23.59f, 33.0f);
            signalPath.close();
            signalPath.moveTo(20.06f, 35.42f);
            signalPath.lineTo(17.35f, 35.42f);
            signalPath.lineTo(17.35f, 40.27f);
            signalPath.lineTo(20.06f, 40.27f);
            signalPath.lineTo(20.06f, 35.42f);
            signalPath.close();
            signalPath.moveTo(16.53f, 37.85f);
            signalPath.lineTo(13.81f, 37.85f);
            signalPath.lineTo(13.81f, 40.27f);
            signalPath.lineTo(16.53f, 40.27f);
            signalPath.lineTo(16.53f, 37.85f);
            signalPath.close();
            signalPath.moveTo(35.0f, 25.0f);
            signalPath.cubicTo(35.0f, 25.0f, 35.0f, 41.0f, 35.0f, 41.0f);
            signalPath.lineTo(13.0f, 41.0f);
            signalPath.lineTo(13.0f, 25.0f);
            signalPath.lineTo(35.0f, 25.0f);
            signalPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(primaryColor);
            canvas.drawPath(signalPath, paint);
        }

        // Restores the state saved before the resize.
        canvas.restore();
    }

    /**
     * Holds the compass's reusable drawing objects so each call resets and refills them instead of
     * allocating; there is one rectangle and path, or rectangle, text paint and layout holder, per
     * ring, label or tick.
     */
    private static class CacheForCompass {
        /**
         * Single Paint shared by the ring and every tick in drawCompass; it is reset before each
         * shape.
         */
        private static Paint paint = new Paint();
        /**
         * Design frame in which all compass coordinates are written; resizingBehaviorApply maps it
         * onto the caller's target.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 300.0f, 300.0f);
        /**
         * Output of resizingBehaviorApply, overwritten on every compass draw.
         */
        private static RectF resizedFrame = new RectF();
        private static RectF cCRect = new RectF();
        private static Path cCPath = new Path();
        private static RectF northRect = new RectF();
        private static TextPaint northTextPaint = new TextPaint();
        /**
         * Layout holder for the N label; each compass label has its own holder and uses it with
         * one fixed string.
         */
        private static PaintCodeStaticLayout northStaticLayout = new PaintCodeStaticLayout();
        private static RectF northEastRect = new RectF();
        private static TextPaint northEastTextPaint = new TextPaint();
        private static PaintCodeStaticLayout northEastStaticLayout = new PaintCodeStaticLayout();
        private static RectF eastRect = new RectF();
        private static TextPaint eastTextPaint = new TextPaint();
        private static PaintCodeStaticLayout eastStaticLayout = new PaintCodeStaticLayout();
        private static RectF southEastRect = new RectF();
        private static TextPaint southEastTextPaint = new TextPaint();
        private static PaintCodeStaticLayout southEastStaticLayout = new PaintCodeStaticLayout();
        private static RectF southRect = new RectF();
        private static TextPaint southTextPaint = new TextPaint();
        private static PaintCodeStaticLayout southStaticLayout = new PaintCodeStaticLayout();
        private static RectF southWestRect = new RectF();
        private static TextPaint southWestTextPaint = new TextPaint();
        private static PaintCodeStaticLayout southWestStaticLayout = new PaintCodeStaticLayout();
        private static RectF westRect = new RectF();
        private static TextPaint westTextPaint = new TextPaint();
        private static PaintCodeStaticLayout westStaticLayout = new PaintCodeStaticLayout();
        private static RectF northWestRect = new RectF();
        private static TextPaint northWestTextPaint = new TextPaint();
        private static PaintCodeStaticLayout northWestStaticLayout = new PaintCodeStaticLayout();
        private static RectF bNRect = new RectF();
        private static Path bNPath = new Path();
        private static RectF bNERect = new RectF();
        private static Path bNEPath = new Path();
        private static RectF bERect = new RectF();
        private static Path bEPath = new Path();
        private static RectF bSERect = new RectF();
        private static Path bSEPath = new Path();
        private static RectF bSRect = new RectF();
        private static Path bSPath = new Path();
        private static RectF bSWRect = new RectF();
        private static Path bSWPath = new Path();
        private static RectF bWRect = new RectF();
        private static Path bWPath = new Path();
        private static RectF bNWRect = new RectF();
        private static Path bNWPath = new Path();
        private static RectF bN2Rect = new RectF();
        private static Path bN2Path = new Path();
        private static RectF bNE2Rect = new RectF();
        private static Path bNE2Path = new Path();
        private static RectF bE2Rect = new RectF();
        private static Path bE2Path = new Path();
        private static RectF bSE2Rect = new RectF();
        private static Path bSE2Path = new Path();
        private static RectF bS2Rect = new RectF();
        private static Path bS2Path = new Path();
        private static RectF bSW2Rect = new RectF();
        private static Path bSW2Path = new Path();
        private static RectF bW2Rect = new RectF();
        private static Path bW2Path = new Path();
        private static RectF bNW2Rect = new RectF();
        private static Path bNW2Path = new Path();
        private static RectF bN3Rect = new RectF();
        private static Path bN3Path = new Path();
        private static RectF bNE3Rect = new RectF();
        private static Path bNE3Path = new Path();
        private static RectF bE3Rect = new RectF();
        private static Path bE3Path = new Path();
        private static RectF bSE3Rect = new RectF();
        private static Path bSE3Path = new Path();
        private static RectF bS3Rect = new RectF();
        private static Path bS3Path = new Path();
        private static RectF bSW3Rect = new RectF();
        private static Path bSW3Path = new Path();
        private static RectF bW3Rect = new RectF();
        private static Path bW3Path = new Path();
        private static RectF bNW3Rect = new RectF();
        private static Path bNW3Path = new Path();
        private static RectF bN4Rect = new RectF();
        private static Path bN4Path = new Path();
        private static RectF bNE4Rect = new RectF();
        private static Path bNE4Path = new Path();
        private static RectF bE4Rect = new RectF();
        private static Path bE4Path = new Path();
        private static RectF bSE4Rect = new RectF();
        private static Path bSE4Path = new Path();
        private static RectF bS4Rect = new RectF();
        private static Path bS4Path = new Path();
        private static RectF bSW4Rect = new RectF();
        private static Path bSW4Path = new Path();
        private static RectF bW4Rect = new RectF();
        private static Path bW4Path = new Path();
        private static RectF bNW4Rect = new RectF();
        private static Path bNW4Path = new Path();
        private static RectF textRect = new RectF();
        private static TextPaint textTextPaint = new TextPaint();
        /**
         * Holder for the caller's largestDegreeFont text, the only compass layout whose text can
         * change between calls.
         */
        private static PaintCodeStaticLayout textStaticLayout = new PaintCodeStaticLayout();
    }

    /**
     * Reusable objects for drawGPSController, one set per element of the bar, refilled on every
     * call.
     */
    private static class CacheForGPSController {
        private static Paint paint = new Paint();
        /**
         * 475 x 50 design frame of the GPS bar, compared against the target in
         * resizingBehaviorApply.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 475.0f, 50.0f);
        private static RectF resizedFrame = new RectF();
        private static RectF blackBackgroundRect = new RectF();
        private static Path blackBackgroundPath = new Path();
        private static RectF gPSAccuracyTextRect = new RectF();
        private static TextPaint gPSAccuracyTextTextPaint = new TextPaint();
        private static PaintCodeStaticLayout gPSAccuracyTextStaticLayout = new PaintCodeStaticLayout();
        private static RectF eleRect = new RectF();
        private static TextPaint eleTextPaint = new TextPaint();
        private static PaintCodeStaticLayout eleStaticLayout = new PaintCodeStaticLayout();
        private static RectF gPSTextRect = new RectF();
        private static TextPaint gPSTextTextPaint = new TextPaint();
        private static PaintCodeStaticLayout gPSTextStaticLayout = new PaintCodeStaticLayout();
        private static RectF accuracyValueRect = new RectF();
        private static TextPaint accuracyValueTextPaint = new TextPaint();
        private static PaintCodeStaticLayout accuracyValueStaticLayout = new PaintCodeStaticLayout();
        private static RectF elevationValueRect = new RectF();
        private static TextPaint elevationValueTextPaint = new TextPaint();
        private static PaintCodeStaticLayout elevationValueStaticLayout = new PaintCodeStaticLayout();
        private static RectF longitudeValueRect = new RectF();
        private static TextPaint longitudeValueTextPaint = new TextPaint();
        private static PaintCodeStaticLayout longitudeValueStaticLayout = new PaintCodeStaticLayout();
        private static RectF latitudeValueRect = new RectF();
        private static TextPaint latitudeValueTextPaint = new TextPaint();
        private static PaintCodeStaticLayout latitudeValueStaticLayout = new PaintCodeStaticLayout();
        private static RectF fillerRect = new RectF();
        private static Path fillerPath = new Path();
        private static RectF signalRect = new RectF();
        private static Path signalPath = new Path();
        private static RectF latRect = new RectF();
        private static TextPaint latTextPaint = new TextPaint();
        private static PaintCodeStaticLayout latStaticLayout = new PaintCodeStaticLayout();
        private static RectF lonRect = new RectF();
        private static TextPaint lonTextPaint = new TextPaint();
        private static PaintCodeStaticLayout lonStaticLayout = new PaintCodeStaticLayout();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF batteryPercentageStringTextRect = new RectF();
        private static TextPaint batteryPercentageStringTextTextPaint = new TextPaint();
        private static PaintCodeStaticLayout batteryPercentageStringTextStaticLayout = new PaintCodeStaticLayout();
        private static RectF batteryChargeRect = new RectF();
        private static Path batteryChargePath = new Path();
        private static RectF batteryContainerRect = new RectF();
        private static Path batteryContainerPath = new Path();
        private static RectF batteryPinRect = new RectF();
        private static Path batteryPinPath = new Path();
        /**
         * Eight corner radii for the battery pin, rewritten on every call before addRoundRect
         * reads them.
         */
        private static float[] batteryPinCornerRadii = new float[8];
    }

    /**
     * Reusable objects for drawMiniDashboard, refilled on every call.
     */
    private static class CacheForMiniDashboard {
        private static Paint paint = new Paint();
        /**
         * 50 x 50 design frame of the badge.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 50.0f, 50.0f);
        private static RectF resizedFrame = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF gPSTextRect = new RectF();
        private static TextPaint gPSTextTextPaint = new TextPaint();
        private static PaintCodeStaticLayout gPSTextStaticLayout = new PaintCodeStaticLayout();
        private static RectF fillerRect = new RectF();
        private static Path fillerPath = new Path();
        private static RectF signalRect = new RectF();
        private static Path signalPath = new Path();
    }


    /**
     * Writes into resizedFrame where a design frame lands inside targetFrame; resizedFrame is
     * overwritten and is the only output. The aspect modes divide by the original frame's width
     * and height to get their ratios.
     */
    public static void resizingBehaviorApply(ResizingBehavior resizingBehavior, RectF originalFrame, RectF targetFrame, RectF resizedFrame)
    {
        // A target equal to the original frame, or a null target, leaves the original frame as the
        // result; the draw overloads that pass their own design size take this branch.
        if (originalFrame.equals(targetFrame) || targetFrame == null) {
            resizedFrame.set(originalFrame);
        } else if (resizingBehavior == Graphics.ResizingBehavior.Stretch) {
            // Stretch copies the target exactly, so width and height may be scaled by different
            // factors.
            resizedFrame.set(targetFrame);
        } else {
            // abs keeps the ratios positive even for a target whose right is less than its left or
            // whose bottom is above its top.
            float xRatio = Math.abs(targetFrame.width() / originalFrame.width());
            float yRatio = Math.abs(targetFrame.height() / originalFrame.height());
            float scale = 0.0f;

            // Stretch never reaches this switch. For a 300 x 300 original in a 600 x 400 target,
            // AspectFit takes min(2, 1.333) = 1.333 and AspectFill takes max = 2.
            switch (resizingBehavior) {
                case AspectFit:
                    scale = Math.min(xRatio, yRatio);
                    break;
                case AspectFill:
                    scale = Math.max(xRatio, yRatio);
                    break;
                case Center:
                    // Center keeps the original size, so the frame is centered in the target and
                    // may be larger than it.
                    scale = 1.0f;
            }

            // Scaled size of the design; for AspectFill in the 600 x 400 example this is 600 x
            // 600.
            float mX = Math.abs(originalFrame.width() * scale);
            float mY = Math.abs(originalFrame.height() * scale);

            // Centers the scaled size on the target's center: the AspectFill example gives (0,
            // -100, 600, 500), spilling past the target's top and bottom.
            resizedFrame.set(targetFrame.centerX() - mX / 2,
                    targetFrame.centerY() - mY / 2,
                    targetFrame.centerX() + mX / 2,
                    targetFrame.centerY() + mY / 2);
        }
    }

    /**
     * Process-wide typeface holder shared by all three draw methods; both fields stay null until
     * initializeTypefaceBuilders first runs.
     */
    private static class GlobalCache {
        static Typeface avenir;
        static Typeface helveticaNeue;

        // Loads the typefaces from assets on first use
        private static void initializeTypefaceBuilders(AssetManager assets) {
            // Only helveticaNeue is tested, and both typefaces are created together inside this
            // branch, so once it has run both fields are set and later calls return without
            // reading the assets.
            if (helveticaNeue == null) {
                // Both font files are read by name from the root of the app's assets.
                avenir = Typeface.createFromAsset(assets, "Avenir.ttc");
                helveticaNeue = Typeface.createFromAsset(assets, "HelveticaNeue.ttc");
            }
        }
    }
}
