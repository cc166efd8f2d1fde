/*
 * Shows the regulation categories handed in by the activity as nested views: one inflated item per
 * category, with one clickable row per regulation added inside it. The listener and the categories
 * are plain fields set through the setters before the fragment creates its view, and a click on a
 * row passes that regulation to the listener.
 */
package com.obdatec.app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdatec.app.R;

import java.util.List;

public class LicensesFragment extends Fragment {

    private RegulationSelectionListener listener;
    private List<RegulationCategory> categories;

    public LicensesFragment() {

    }

    public void setRegulationSelectionListener(RegulationSelectionListener listener){
        this.listener = listener;
    }

    public void setCategories(List<RegulationCategory> categories){
        this.categories = categories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_licenses, viewGroup, false);
        // With no categories set, the empty layout is returned; the cast needs the layout's root
        // to be a ViewGroup.
        if(categories != null) addCategoryViews((ViewGroup) view, layoutInflater);
        return view;
    }

    private void addCategoryViews(final ViewGroup root, final LayoutInflater layoutInflater) {
        for (final RegulationCategory category : categories) {
            View view = layoutInflater.inflate(R.layout.license_category_item, root, false);
            TextView categoryTitle = view.findViewById(R.id.category_name_text_view);
            categoryTitle.setText(category.getName());
            root.addView(view);
            // The category item view is itself the container that receives its regulation rows.
            addCategoryOptions(category, layoutInflater, (ViewGroup) view);
        }
    }

    private void addCategoryOptions(final RegulationCategory category, final LayoutInflater layoutInflater, ViewGroup viewGroup){
        for (final Regulation regulation : category.getRegulations()) {
            View view = layoutInflater.inflate(R.layout.license_item, viewGroup, false);
            TextView licenseItemText = view.findViewById(R.id.license_item_text_view);
            licenseItemText.setText(regulation.getName());
            viewGroup.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's regulation is captured by the loop, so each click reports its own
                    // regulation.
                    listener.onRegulationSelected(regulation);
                }
            });
        }
    }
}
