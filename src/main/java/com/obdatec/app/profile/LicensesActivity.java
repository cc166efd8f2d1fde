/*
 * Drives a three-step licenses screen inside one frame layout: pick a state, pick a regulation
 * within its categories, then view that regulation's page. Each step replaces the fragment in the
 * frame and records the step in viewState, which the toolbar's back button reads to go one step
 * back or to finish. Choosing a region starts a request through LicensesAPI, and the returned
 * categories are kept so the category step can be rebuilt later without a new request.
 */
package com.obdatec.app.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.List;

public class LicensesActivity extends AppCompatActivity {

    private SMTToolbar toolbar;

    private FragmentManager fragmentManager;
    /**
     * The three steps of the screen, stored in viewState and read by handleBackPress.
     */
    private static final int VIEW_STATE_SELECT_REGION = 0;
    private static final int VIEW_STATE_SELECT_OPTION = 1;
    private static final int VIEW_STATE_WEB_VIEW = 2;
    private int viewState = VIEW_STATE_SELECT_REGION;
    private LicenseRegion selectedRegion;
    private Regulation selectedRegulation;
    /**
     * Last category list from the API, reused when going back from the web view.
     */
    private List<RegulationCategory> regulationCategories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        // The toolbar must exist before showStatesFragment runs, because that method sets its
        // title.
        setToolbar();
        fragmentManager = getSupportFragmentManager();
        showStatesFragment();
    }

    private void setToolbar(){
        toolbar = findViewById(R.id.licenses_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setTitle(R.string.select_state);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
    }

    public LicenseRegionSelectionListener getLicenseRegionSelectionAdapter(){
        return new LicenseRegionSelectionListener() {
            @Override
            public void onRegionSelected(LicenseRegion region) {
                // The request is sent first and the region stored after it; the category step
                // later reads selectedRegion for its toolbar title, so it must be set by the time
                // the response arrives.
                new LicensesAPI().getLicensesAndRegulations(getLicensesCallback(), region.getRegionId());
                selectedRegion = region;
            }
        };
    }

    private SMTAPI.APICallback<List<RegulationCategory>> getLicensesCallback(){
        return new SMTAPI.APICallback<List<RegulationCategory>>() {
            @Override
            public void onSuccess(List<RegulationCategory> returnValue) {
                regulationCategories = returnValue;
                // A null list leaves the state list on screen, and failures only show a toast.
                if(regulationCategories != null) showCategoryOptionsFragment(regulationCategories);
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(LicensesActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private RegulationSelectionListener getRegulationSelectionListener(){
        return new RegulationSelectionListener() {
            @Override
            public void onRegulationSelected(Regulation regulation) {
                selectedRegulation = regulation;
                // Regulations with a null or empty URL are ignored, so the screen stays on the
                // category list.
                if(selectedRegulation.getUrl() != null && !selectedRegulation.getUrl().equals("")) showRegulationWebView();
            }
        };
    }

    private void showStatesFragment(){
        viewState = VIEW_STATE_SELECT_REGION;
        // Replaces the resource title set in setToolbar with a fixed string.
        toolbar.setTitle("Select State");
        LicensesStatesFragment licensesStatesFragment = new LicensesStatesFragment();
        licensesStatesFragment.setLicenseRegionSelectionAdapter(getLicenseRegionSelectionAdapter());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.licenses_activity_frame_layout, licensesStatesFragment);
        fragmentTransaction.commit();
    }

    private void showCategoryOptionsFragment(List<RegulationCategory> regulationCategories) {
        viewState = VIEW_STATE_SELECT_OPTION;
        toolbar.setTitle(selectedRegion.getRegion());
        LicensesFragment licensesFragment = new LicensesFragment();
        licensesFragment.setRegulationSelectionListener(getRegulationSelectionListener());
        licensesFragment.setCategories(regulationCategories);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.licenses_activity_frame_layout, licensesFragment);
        fragmentTransaction.commit();
    }

    private void showRegulationWebView(){
        viewState = VIEW_STATE_WEB_VIEW;
        toolbar.setTitle(selectedRegulation.getName());
        LicensesWebViewFragment licensesWebViewFragment = new LicensesWebViewFragment();
        licensesWebViewFragment.setURL(selectedRegulation.getUrl());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.licenses_activity_frame_layout, licensesWebViewFragment);
        fragmentTransaction.commit();
    }

    /**
     * Handles Back presses when state on UI changes
     */
    private void handleBackPress(){
        // Back from the category list returns to the states list, and back from the web view
        // rebuilds the category list from the stored regulationCategories rather than fetching it
        // again; from the first step, or from any unknown state, the activity closes.
        switch(viewState){
            case VIEW_STATE_SELECT_REGION:
                finish();
                break;
            case VIEW_STATE_SELECT_OPTION:
                showStatesFragment();
                break;
            case VIEW_STATE_WEB_VIEW:
                showCategoryOptionsFragment(regulationCategories);
                break;
            default:
                finish();
        }
    }

    /**
     * Shows a short toast naming the region; the selection flow above goes through the listener
     * instead.
     */
    public void handleRegionSelected(LicenseRegion region){
        Toast.makeText(this, region.getRegion() + " selected", Toast.LENGTH_SHORT).show();
    }

}
