/*
 * Check box that uses the AppFont typeface and colours its text by state: the primary colour when
 * checked and the dark text colour when not. Both colours are read from resources once in init,
 * and each later setChecked call picks the one for the new state.
 */
package com.obdatec.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;

public class AppCheckBox extends AppCompatCheckBox {

    /**
     * These hold resolved colour ints, not resource ids, and stay 0 until init runs after the
     * super constructor.
     */
    private int textColorChecked;
    private int textColorDefault;

    public AppCheckBox(Context context) {
        super(context);
        init();
    }

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // The super constructor calls this before init sets the colour fields, so init applies
        // the colour for the current state again.
        setTextColor(checked ? textColorChecked : textColorDefault);
    }

    private void init() {
        Typeface typeface = AppFont.get();
        setTypeface(typeface);

        textColorChecked = ContextCompat.getColor(getContext(), R.color.primary);
        textColorDefault = ContextCompat.getColor(getContext(), R.color.dark_text);
        setTextColor(isChecked() ? textColorChecked : textColorDefault);
    }

}
