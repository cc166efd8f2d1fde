/*
 * Shows one filter as a title, a one-line summary of the chosen labels and a list of options built
 * as radio buttons or checkboxes from a Filter's values. Title clicks and every option change go
 * to the FilterPresenter, which drives the view back through the FilterPresenter.View methods.
 * attachPresenter must run before any option can change, and addRadioButtons or addCheckboxes must
 * run before the options are hidden, toggled or set.
 */
package com.obdatec.app.z.mike.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.gear.Filter;
import com.obdatec.app.z.mike.presenters.gear.FilterPresenter;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FilterView extends LinearLayout implements FilterPresenter.View {

    private TextView filterTitle;
    private TextView filtersSelected;
    private LinearLayout optionsView;
    /**
     * Selected labels for the summary; the TreeSet keeps them sorted and without duplicates, so
     * adding "Price" then "Brand" shows "Brand, Price".
     */
    private Set<String> filters = new TreeSet<>();
    /**
     * Null until attachPresenter; every listener below calls into it.
     */
    private FilterPresenter presenter;

    public FilterView(Context context) {
        super(context);
        inflate();
    }

    private void inflate() {
        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself, so the click listener covers the whole FilterView where children do not take the
        // touch.
        View view = inflate(getContext(), R.layout.filter_view, this);
        setOrientation(LinearLayout.VERTICAL);
        this.setPadding((int)getResources().getDimension(R.dimen.activity_horizontal_margin),
                (int)getResources().getDimension(R.dimen.activity_vertical_margin),
                (int)getResources().getDimension(R.dimen.activity_horizontal_margin),
                (int)getResources().getDimension(R.dimen.activity_vertical_margin));
        filterTitle = findViewById(R.id.filter_title);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFilterTitleClick();
            }
        });
        filtersSelected = findViewById(R.id.selected_filters);
    }

    /**
     * A RadioGroup container gets RadioButtons, so only one stays checked; any other LinearLayout
     * gets independent CheckBoxes. The container is returned so the caller can keep it as
     * optionsView.
     */
    private LinearLayout buildOptionsGroup(LinearLayout container, Filter filter) {
        container.setOrientation(VERTICAL);
        for (final Filter.Value value : filter.getValues()) {
            CompoundButton button;
            if (container instanceof RadioGroup){
                button = new RadioButton(getContext());
            } else {
                button = new CheckBox(getContext());
            }
            button.setText(value.getText());
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.onFilterChanged(value, isChecked);
                }
            });
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(button);
            // This check comes after the listener is attached, so pre-selecting relevance in a
            // sort_by filter is also reported through onFilterChanged.
            if ("sort_by".equalsIgnoreCase(filter.getVariable())){
                if ("relevance".equalsIgnoreCase(value.getValue())){
                    button.setChecked(true);
                }
            }
        }
        return container;
    }

    @Override
    public void setTitle(String title) {
        filterTitle.setText(title);
    }

    @Override
    public void addRadioButtons(Filter filter) {
        // Each call replaces optionsView and adds another group; the hide, toggle and set methods
        // act only on the latest group.
        optionsView = buildOptionsGroup(new RadioGroup(getContext()), filter);
        addView(optionsView);
    }

    @Override
    public void addCheckboxes(Filter filter) {
        optionsView = buildOptionsGroup(new LinearLayout(getContext()), filter);
        addView(optionsView);
    }

    @Override
    public void hideOptionsView() {
        optionsView.setVisibility(View.GONE);
    }

    @Override
    public void toggleOptionsView() {
        // A group that is INVISIBLE counts as not visible, so it becomes VISIBLE.
        optionsView.setVisibility(optionsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addFilterSummary(String title) {
        filters.add(title);
        filtersSelected.setText(TextUtils.join(", ", filters));
        // The set cannot be empty right after an add, so the summary is simply shown.
        filtersSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeFilter(String value) {
        filters.remove(value);
        updateFilterSummary();
    }

    /**
     * Shared by remove and setFilterValues. It hides the summary when the set is empty and
     * shows it otherwise.
     */
    private void updateFilterSummary() {
        filtersSelected.setText(TextUtils.join(", ", filters));
        if (filters.isEmpty()){
            filtersSelected.setVisibility(View.GONE);
        } else {
            filtersSelected.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFilterValues(List<String> values) {
        // Replaces the whole set rather than merging, so labels missing from values leave the
        // summary.
        this.filters = new TreeSet<>(values);
        updateFilterSummary();
        // Radio group with nothing selected: clear the check
        if (optionsView instanceof RadioGroup && values.isEmpty()){
            ((RadioGroup) optionsView).clearCheck();
            return;
        }
        // For all other cases
        for (int i = 0; i < optionsView.getChildCount(); i++) {
            View option = optionsView.getChildAt(i);
            if (option instanceof CompoundButton){
                CompoundButton checkBox = (CompoundButton) option;
                // Buttons are matched by their displayed text, so values must hold the same
                // strings as Filter.Value.getText(); setChecked fires the listener only when the
                // state changes, and each such change reaches the presenter again.
                if (values.contains(checkBox.getText().toString())){
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        }
    }

    public void attachPresenter(FilterPresenter presenter) {
        // The field is set before onAttach because a sort_by group built during attach checks its
        // relevance button, and that listener calls the presenter.
        this.presenter = presenter;
        presenter.onAttach();
    }
}
