/*
 * Shows a prediction for a location that the launching intent passes under PIN_GROUP_LOCATION,
 * hosting a PredictionFragment in prediction_frame_layout. When that extra is missing, no fragment
 * is added and the layout's error text view is made visible instead.
 */
package com.obdatec.app.pinGroups;

import android.os.Bundle;
import android.view.View;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.controllers.prediction.prediction.PredictionFragment;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;

public class PinGroupPredictionActivity extends SMTActivity {

    private LocationModel location;

    /**
     * Intent key for the location extra; the value stored under it must be a LocationModel,
     * because onCreate casts it.
     */
    public static final String PIN_GROUP_LOCATION = "pin_group_location";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_group_prediction);

        if (getIntent().getSerializableExtra(PIN_GROUP_LOCATION) != null) {
            location = (LocationModel) getIntent().getSerializableExtra(PIN_GROUP_LOCATION);
            // The fragment is added only on first creation; after a recreation with saved
            // state the restored fragment is kept.
            if (savedInstanceState == null) {
                // The fragment is built through getTemporaryInstance from the intent's location
                // with the flag set to true.
                getSupportFragmentManager().beginTransaction().add(R.id.prediction_frame_layout, PredictionFragment.getTemporaryInstance(location, true)).commit();
            }
        } else {
            AppFontTextView errorTextView = (AppFontTextView) findViewById(R.id.error_text_view);
            // The error view is shown only when there is no location to predict for.
            errorTextView.setVisibility(View.VISIBLE);
        }
    }
}
