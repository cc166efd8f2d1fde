/*
 * Shows a tutorials menu of five tappable rows; tapping one opens TutorialsActivity with a
 * "tab_source" extra that names the chosen tab. onCreate inflates the layout, binds the toolbar
 * and the row views, and only then attaches the click listeners. All five listeners share one
 * Intent and each one rewrites the same extra before starting the activity.
 */
package com.obdatec.app.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

public class TutorialsTabsActivity extends AppCompatActivity {

    private RelativeLayout profileLayout;
    private RelativeLayout predictionLayout;
    private RelativeLayout logsLayout;
    private RelativeLayout mapLayout;
    private RelativeLayout gearLayout;
    private OnboardingAPI onboardingAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials_tabs);
        bindViews();
        // This must run after bindViews, because it calls setOnClickListener on the row fields,
        // which stay null until bindButtons has filled them.
        setButtonOnClickListeners();
    }

    private void bindViews() {
        bindToolbar();
        bindButtons();
    }

    private void bindToolbar() {
        SMTToolbar toolbar = findViewById(R.id.tutorials_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIconAsBackIcon();
        toolbar.setTitle(R.string.tutorials);
        // The back arrow finishes this activity, which returns the user to whatever screen sits
        // below it on the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindButtons() {
        // The logs row is bound to the view with id social_layout.
        logsLayout = findViewById(R.id.social_layout);
        gearLayout = findViewById(R.id.gear_layout);
        predictionLayout = findViewById(R.id.prediction_layout);
        mapLayout = findViewById(R.id.map_layout);
        profileLayout = findViewById(R.id.profile_layout);
    }

    private void setButtonOnClickListeners() {

        // The listeners share this one Intent, and putExtra replaces the earlier "tab_source"
        // value. For example, tapping logs and then gear sends "logs" first and then "gear", with
        // no leftover value.
        Intent launchIntent = new Intent(TutorialsTabsActivity.this,TutorialsActivity.class);

        logsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchIntent.putExtra("tab_source", "logs");
                startActivity(launchIntent);
            }
        });

        gearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchIntent.putExtra("tab_source", "gear");
                startActivity(launchIntent);
            }
        });

        predictionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prediction row sends the key "forecast", not "prediction".
                launchIntent.putExtra("tab_source", "forecast");
                startActivity(launchIntent);
            }
        });

        mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchIntent.putExtra("tab_source", "map");
                startActivity(launchIntent);
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile row sends the key "me".
                launchIntent.putExtra("tab_source", "me");
                startActivity(launchIntent);
            }
        });
    }
}
