/*
 * Shows a full-screen two-column grid of the species passed in, with a back button in the toolbar.
 * Tapping a species reports it to the caller's callback and then closes the screen through the
 * activity's back handling. The same list instance feeds the item decoration, which uses its size
 * to place gaps, and the grid adapter, which reads mSpeciesList directly.
 */
package com.obdatec.app.z.mike.controllers.prediction.species;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.views.toolbar.ObdaTecToolbar;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;

import java.util.List;

public class SpeciesSelectionFragment extends SMTFragment implements SpeciesGridAdapter.ListItemClickListener {

    private static String SPECIES_LIST = "SPECIES_LIST";
    private static final int NUM_COLUMNS = 2;

    /**
     * Public because SpeciesGridAdapter reads it for both the item count and the items.
     */
    public List<SpeciesModel> mSpeciesList;
    private OnSpeciesSelectedListener mSpeciesSelectedListener;

    public SpeciesSelectionFragment(List<SpeciesModel> speciesModels, OnSpeciesSelectedListener callback) {
        mSpeciesSelectedListener = callback;
        mSpeciesList = speciesModels;
    }

    public interface OnSpeciesSelectedListener {
        void onSpeciesSelected(int index, SpeciesModel model);
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        // The content view must be set before the toolbar and recycler view are looked up by id.
        setContentView(R.layout.fragment_species_selection);

        ObdaTecToolbar toolbar = (ObdaTecToolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_inverse));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentActivity().onBackPressed();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Two columns match ItemOffsetDecoration, whose left-gap rule treats odd positions as the
        // right-hand column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), NUM_COLUMNS);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.image_select_offset, mSpeciesList));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int gridItemWidth = displayMetrics.widthPixels;
        // The minimum cell height is half the screen width: a screen 1080 px wide gives 540 px, so
        // cells are about as tall as a column is wide.
        int gridItemHeight = gridItemWidth / NUM_COLUMNS;

        recyclerView.setAdapter(new SpeciesGridAdapter(this, gridItemHeight));
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
    }

    @Override
    public void onItemClick(int position, SpeciesModel speciesModel) {
        mSpeciesSelectedListener.onSpeciesSelected(position, speciesModel);
        // Going back after notifying closes this screen once the choice has been delivered.
        getParentActivity().onBackPressed();
    }
}
