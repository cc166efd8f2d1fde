/*
 * Backs a spinner of gear variants. The collapsed spinner always shows a fixed prompt string, and
 * the dropdown lists the given display options with the left padding set to match the right. A
 * selected position is turned into a variant id through the Gear model, with position 0 mapped to
 * 0.
 */
package com.obdatec.app.z.mike.views.viewAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

import java.util.List;

public class GearVariantAdapter extends ArrayAdapter<String> {

    private final List<String> variantDisplayOptions;
    private final Gear gear;

    public GearVariantAdapter(@NonNull Context context, List<String> variantDisplayOptions, Gear gear) {
        super(context, android.R.layout.simple_spinner_dropdown_item, variantDisplayOptions);
        this.variantDisplayOptions = variantDisplayOptions;
        this.gear = gear;
    }

    /**
     * Returns 0 when no gear was given or for position 0. Otherwise it asks the gear for the id at
     * that same index, so position 2 returns getVariantIdForIndex(2).
     */
    public int getValueForPosition(int position) {
        return gear != null && position > 0 ? gear.getVariantIdForIndex(position) : 0;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A new text view is built on every call and convertView is ignored. The collapsed spinner
        // therefore shows the prompt whatever the selected position is.
        TextView textView = new AppFontTextView(getContext());
        textView.setText(R.string.view_available_options);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setPadding(view.getPaddingRight(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()); // use the right padding on the left as well
        return view;
    }

    @Override
    public int getCount() {
        // Counts from the list passed to the constructor, the same list the dropdown rows are
        // drawn from.
        return variantDisplayOptions.size();
    }
}
