package com.obdatec.app.z.mike.views.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.app.R;
import com.obdatec.app.ObdaTecApplication;
import com.obdatec.app.common.AppFont;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppFontTextView extends AppCompatTextView {

    private boolean resizable;
    private boolean needsResize;

    /**
     * Only maxTextSize is initialised to 0 here; textSize starts unset until the constructor reads
     * it.
     */
    private float textSize, maxTextSize = 0;
    private float minTextSize;

    private float spacingMultiplier = 1;
    private float additionalSpacing = 0;

    /**
     * The constructor for TextView
     *
     * @param context
     * @param attrs
     */
    public AppFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The real constructor for TextView
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public AppFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeface(AppFont.get());
        // Records the starting size in pixels as the upper bound for auto resize.
        textSize = getTextSize();

        // Without attributes, resizing stays off and minTextSize stays 0.
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppFontTextView);

        /**
         * get resizable flag. auto resize is enabled only when this boolean is true.
         */
        setResizable(a.getBoolean(R.styleable.AppFontTextView_resizable, false));

        /**
         * minTextSize defines the lower bound font size allowed for auto resize, in pixels.
         * If it is not defined, 15 pixels is used.
         */
        minTextSize = a.getDimension(R.styleable.AppFontTextView_minTextSize, 15);

        a.recycle();
    }

    public AppFontTextView(Context context) {
        this(context, null);
    }

    /**
     * This method can be used to set the auto resize property for this text view
     *
     * @param flag - say, true to enable auto resize, false otherwise.
     */
    public void setResizable(boolean flag) {
        // Only the false-to-true change requests a new resize pass.
        if (flag && !resizable) {
            // flag enabling
            needsResize = true;
        }
        resizable = flag;
    }

    public boolean isResizable() {
        return resizable;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsResize = true;
        // Since this view may be reused, it is good to reset the font size for new text
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // width or height changed?
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    /**
     * set text size - this will be used when resizing, if auto resize has been enabled. Near equivalent to super.setTextSize(), but we keep
     * track of what font sizes have been set
     *
     * @param size
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels, so textSize is always held in pixels whatever unit was
        // passed.
        textSize = getTextSize();
    }

    /**
     * set text size - this will be used when resizing, if auto resize has been enabled. Near equivalent to super.setTextSize(), but we keep
     * track of what font sizes have been set
     *
     * @param unit
     * @param size
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        textSize = getTextSize();
    }

    /**
     * Keeps track of the line spacing used when measuring text.
     *
     * @param spacingAdd
     * @param spacingPadding
     */
    @Override
    public void setLineSpacing(float spacingAdd, float spacingPadding) {
        super.setLineSpacing(spacingAdd, spacingPadding);
        // The second argument is the multiplier and the first the extra spacing, kept for
        // measuring in getTextHeight.
        spacingMultiplier = spacingPadding;
        additionalSpacing = spacingAdd;
    }

    /**
     * Reset the text to the original size.
     */
    public void resetTextSize() {
        if (textSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            maxTextSize = textSize;
        }
    }

    /**
     * 判断自适应字体
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsResize) {
            // Available area excludes compound padding, which includes drawables beside the text.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Resize the text size with specified width and height
     *
     * @param width
     * @param height
     */
    public void resizeText(int width, int height) {
        if (!resizable) {
            return;
        }

        CharSequence text = getText();
        // Do not resize if the view does not have dimensions, there is no text or no text size.
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || textSize == 0) {
            return;
        }

        // Measures the text as displayed, for example with caps or password masking applied.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }

        TextPaint textPaint = getPaint();
        // Never starts above the recorded size.
        float targetTextSize = maxTextSize > 0 ? Math.min(textSize, maxTextSize) : textSize;
        int textHeight = getTextHeight(text, textPaint, width, targetTextSize);
        while (textHeight > height && targetTextSize > minTextSize) {
            // Steps down 2 pixels at a time and stops at minTextSize; e.g. 24 with a minimum of 15
            // tries 22, 20, 18, 16, 15.
            targetTextSize = Math.max(targetTextSize - 2, minTextSize);
            textHeight = getTextHeight(text, textPaint, width, targetTextSize);
        }

        // Even at the smallest size the text does not fit, so it is cut with an ellipsis at the
        // end.
        if (targetTextSize == minTextSize && textHeight > height) {
            // Needs ellipsis
            setEllipsize(TextUtils.TruncateAt.END);
            setText(text);
        }
        // Bypasses the override, so textSize keeps the original size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        // Reapplies line spacing, which a size change can reset.
        setLineSpacing(additionalSpacing, spacingMultiplier);

        // Set state, no resize needed unless text is changed
        needsResize = false;
    }

    /**
     * Measures the height of the text laid out with the given width and text size
     *
     * @param text
     * @param textPaint
     * @param width
     * @param textSize
     * @return the height of the laid out text
     */
    private int getTextHeight(CharSequence text, TextPaint textPaint, int width, float textSize) {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSize);
        // Measuring uses a copy of the paint so the view's own paint is not changed.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier,
                additionalSpacing, true);
        return layout.getHeight();
    }

    /**
     * Sets an HTML text.
     *
     * @param htmlString
     */
    public void setHtmlText(String htmlString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.setText(android.text.Html.fromHtml(htmlString));
        }
    }

    public void setTextWithUsernameHighlight(String text) {
        text = TextUtils.htmlEncode(text);
        // Matches @ followed by letters, digits, underscore or hyphen, stopping at any other
        // character.
        Pattern mPattern = Pattern.compile("(@[A-Za-z0-9_-]+)");
        StringBuffer sb = new StringBuffer(text.length());
        Matcher m = mPattern.matcher(text);

        // Each handle is wrapped in a font tag, with the colour chosen by isHunting.
        while (m.find()) {

            if (ObdaTecApplication.isHunting()){
                // appendReplacement treats $ and \ as special, but the pattern cannot match
                // either.
                m.appendReplacement(sb,"<font color=\"#CD5F0F\">"+m.group(1)+"</font>");
            }
            else {
                m.appendReplacement(sb,"<font color=\"#61193D4\">"+m.group(1)+"</font>");
            }
        }

        m.appendTail(sb);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.setText(Html.fromHtml(sb.toString()));
        }

    }

}
