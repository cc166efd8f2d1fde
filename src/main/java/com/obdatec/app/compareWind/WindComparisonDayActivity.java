/*
 * Lists the forecast days for the wind comparison through WindComparisonDayAdapter. A tap on an
 * unlocked day opens WindComparisonActivity. A tap on a locked day calls onProFeatureClicked,
 * which logs an analytics event and shows the subscription dialog. When OnBecamePro fires, the
 * dialog is closed and rows are rebound so their pro badges update.
 */
package com.obdatec.app.compareWind;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.tracking.EventBuilder;
import com.obdatec.app.utils.sRatingRequester;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

public class WindComparisonDayActivity extends SMTActivity
        implements
        WindComparisonDayAdapter.WindSubscriptionListener,
        OnProPurchasedListener {
	
	private WindComparisonDayAdapter mAdapter;
	private SubscriptionDialog subscriptionDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wind_comparison_day_layout);

		RecyclerView mRecyclerView = findViewById(R.id.day_recycler_view);
		mRecyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// This activity is passed as the WindSubscriptionListener, so taps on locked rows come
		// back to onProFeatureClicked.
		mAdapter = new WindComparisonDayAdapter(this, this);
		mRecyclerView.setAdapter(mAdapter);

		bindToolbar();

		// Each opening of this screen counts as one positive event for the rating requester.
		sRatingRequester.getInstance(this).incrementPositiveEvents();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void bindToolbar() {
		SMTToolbar toolbar = findViewById(R.id.compare_wind_day_toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIconAsBackIcon();
		toolbar.setTitle("Select a day for comparison");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public void onProFeatureClicked() {
		EventBuilder.createAnalyticsEvent("pro_view")
				.addParameter("pro_view", "map_upgrade_button")
				.sendEvent();
		
		// Kept in a field so that OnBecamePro can dismiss it.
		subscriptionDialog = SubscriptionDialog.newInstance(this);
		subscriptionDialog.show(getSupportFragmentManager(), "subscription_dialog");
	}
	
	@Override
	public void OnBecamePro() {
		subscriptionDialog.dismiss();
		// Rebinds the first seven rows, and onBindViewHolder re-checks pro status to swap each
		// badge for the compare icon.
		mAdapter.notifyItemRangeChanged(0, 7);
	}
}
