/*
 * Binds one row per forecast day from the shared wind comparison forecast, read once in the
 * constructor. For non-pro users, rows at positions 0 to 2 are locked. Binding shows a pro badge
 * on them, and a click reports onProFeatureClicked to the listener instead of opening anything.
 * Any other click starts WindComparisonActivity with the row position under DAY_INDEX.
 */
package com.obdatec.app.compareWind;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.app.R;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;

public class WindComparisonDayAdapter extends RecyclerView.Adapter<WindComparisonDayAdapter.ViewHolder> {

	private Context context;
	private ForecastModel windComparisonForecast;
	private WindSubscriptionListener listener;
	/**
	 * Intent extra key. WindComparisonActivity reads it back with a default of 0.
	 */
	public static final String DAY_INDEX = "day_index";

	public interface WindSubscriptionListener {
		void onProFeatureClicked();
	}

	public WindComparisonDayAdapter(Context context, WindSubscriptionListener listener) {
		this.context = context;
		this.listener = listener;
		// The data is taken once here, so later changes to the shared forecast object need a
		// rebind from the host.
		this.windComparisonForecast = sWindComparison.getWindComparison().getForecast();
	}

	@Override
	public WindComparisonDayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wind_comparison_day_item_layout, parent, false);
		return new ViewHolder(view, context, listener);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.mDayTextView.setText(windComparisonForecast.getForecast().get(position).getDateAsPredictionDayViewTitle());
		// The same lock rule as ViewHolder.onClick. Keep both in step, or a row shown as unlocked
		// could open the paywall, or the reverse.
		if (!UserDefaultsController.getCurrentUser().isPro() && position < 3) {
			holder.mCompareWindImageView.setVisibility(View.GONE);
			holder.mProBadgeView.setVisibility(View.VISIBLE);
		} else {
			holder.mCompareWindImageView.setVisibility(View.VISIBLE);
			holder.mProBadgeView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty forecast list gives zero rows.
		return (windComparisonForecast.getForecast() != null && windComparisonForecast.getForecast().size() > 0) ? windComparisonForecast.getForecast().size() : 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public TextView mDayTextView;
		public ImageView mCompareWindImageView;
		public ProBadgeView mProBadgeView;
		public Context context;
		public WindSubscriptionListener listener;

		public ViewHolder(View itemView, Context context, WindSubscriptionListener listener) {
			super(itemView);
			// The context is kept so that a click can start WindComparisonActivity from it.
			this.context = context;
			this.listener = listener;
			mCompareWindImageView = itemView.findViewById(R.id.compare_wind_icon);
			mDayTextView = itemView.findViewById(R.id.forecast_day_text_view);
			mProBadgeView = itemView.findViewById(R.id.pro_badge_view);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The rule uses getAdapterPosition at tap time, so it follows the row's current
			// position rather than the position it was first bound at.
			if (!UserDefaultsController.getCurrentUser().isPro() && getAdapterPosition() < 3) {
				listener.onProFeatureClicked();
			} else {
				Intent intent = new Intent(context, WindComparisonActivity.class);
				intent.putExtra(DAY_INDEX, getAdapterPosition());
				context.startActivity(intent);
			}
		}
	}
}
