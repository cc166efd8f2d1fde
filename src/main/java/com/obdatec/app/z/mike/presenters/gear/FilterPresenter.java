/*
 * Drives one filter's section of a filter screen. On attach it titles the section, builds radio
 * buttons or checkboxes from the filter, and starts with the options collapsed. Clicks on the
 * title toggle the options. Each check or uncheck is sent to the parent as a delta tagged with
 * this filter, and the value's text is added to or removed from the section's summary. resetFilter
 * reloads the shown values from a map keyed by the filter's variable.
 */
package com.obdatec.app.z.mike.presenters.gear;

import com.obdatec.app.common.CollectionUtil;
import com.obdatec.app.z.mike.data.models.gear.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterPresenter {
    private final Filter filter;
    private final ParentView parentView;
    private View view;

    public FilterPresenter(Filter filter, View filterView, ParentView parentView) {
        this.filter = filter;
        this.view = filterView;
        this.parentView = parentView;
    }

    public void onAttach() {
        view.setTitle(filter.getName());
        if (filter.isRadio())
            view.addRadioButtons(filter);
        else
            view.addCheckboxes(filter);
        view.hideOptionsView();
    }

    public void onFilterTitleClick() {
        view.toggleOptionsView();
    }

    /**
     * The parent always gets exactly one add or one remove per change, and the summary is updated
     * by the value's display text.
     */
    public void onFilterChanged(Filter.Value value, boolean checked) {
        if (checked) {
            parentView.addFilterDelta(value, filter);
            view.addFilterSummary(value.getText());
        } else {
            parentView.removeFilterDelta(value, filter);
            view.removeFilter(value.getText());
        }
    }

    /**
     * A filter that has no entry in the map gets an empty list, so the view receives an empty list
     * rather than null.
     */
    public void resetFilter(Map<String, Set<Filter.Value>> filterValues) {
        Collection<Filter.Value> values = filterValues.get(filter.getVariable());
        if (values == null)
            values = new ArrayList<>();
        view.setFilterValues(CollectionUtil.map(values, new CollectionUtil.Function<Filter.Value, String>() {
            @Override
            public String invoke(Filter.Value value) {
                return value.getText();
            }
        }));
    }

    public interface View {
        void setTitle(String title);

        void hideOptionsView();

        void toggleOptionsView();

        void addCheckboxes(Filter filter);

        void addRadioButtons(Filter filter);

        void addFilterSummary(String s);

        void removeFilter(String text);

        void setFilterValues(List<String> filterValues);
    }

    public interface ParentView {
        void addFilterDelta(Filter.Value value, Filter filter);

        void removeFilterDelta(Filter.Value value, Filter filter);
    }
}
