/*
 * Shows a week of forecast days as a list under a header, inside a parent prediction screen that
 * supplies the forecast, species list, hour slider and toolbar. setDependencies must run before
 * the view loads; onViewLoad then builds an SMTRecyclerViewAdapter over the days, and the adapter
 * calls onListItemAtIndex to bind the header and each day row. The parent's slider picks an hour
 * of day, and every slider change rebinds all rows so each day's rating shows that hour. The
 * header always shows species selection, plus either the week's peak time for pro users or an
 * upgrade prompt, and becoming pro swaps it in place. An onboarding screen is fetched at creation
 * and shown once the fragment is resumed.
 */
package com.obdatec.app.z.mike.controllers.prediction.prediction;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdatec.app.R;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.map.OnProPurchasedListener;
import com.obdatec.app.onboarding.OnboardingAPI;
import com.obdatec.app.onboarding.OnboardingScreen;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.controllers.prediction.species.SpeciesMenuAdapter;
import com.obdatec.app.z.mike.controllers.subscription.SubscriptionDialog;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.textview.ProBadgeView;
import com.obdatec.app.z.mike.views.view.SMTRatingView;
import com.obdatec.app.z.mike.views.view.SMTSliderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PredictionWeekFragment extends SMTFragment implements SMTSliderView.OnSliderValueChangeListener, SMTRecyclerViewAdapter.OnAdapterListener, OnProPurchasedListener {

    /**
     * Built in onViewLoad only when a forecast exists, so it stays null on the error path, which
     * is why the slider and pro callbacks check it.
     */
    private SMTRecyclerViewAdapter mAdapter;
    private PredictionFragment mPredictionFragment;
    private ForecastModel mForecast;
    private SMTSliderView mSliderView;
    private ArrayList<SpeciesModel> speciesList;
    /**
     * Holds an onboarding screen that arrived while the fragment was not resumed, until onResume
     * shows it.
     */
    private OnboardingScreen onboardingScreen;

    public SMTRecyclerView mRecyclerView;

    /**
     * Must be called before onViewLoad, or the null forecast sends the view down the error path.
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException.
     */
    public void setDependencies(PredictionFragment predictionFragment, ForecastModel forecast, List<SpeciesModel> speciesModels) {
        this.speciesList = (ArrayList<SpeciesModel>) speciesModels;
        this.mPredictionFragment = predictionFragment;
        this.mForecast = forecast;
        mSliderView = mPredictionFragment.getSliderView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback either shows the "forecast" onboarding screen right away or parks it in
        // onboardingScreen for onResume.
        OnboardingAPI api = new OnboardingAPI();
        api.getOnboardingScreen(getOnboardingScreenCallback(), "forecast", false);
    }

    @Override
    public void onViewLoad() {
        super.onViewLoad();

        // With no forecast data the layout is never set and the adapter never created, so the
        // slider is hidden and the parent toolbar titled "Error" instead.
        if (mForecast == null || mForecast.getForecast() == null) {
            if (mSliderView != null) mSliderView.setVisibility(View.GONE);
            toast("Error retrieving prediction. Please try again");
            if (mPredictionFragment != null && mPredictionFragment.mToolbar != null) {
                mPredictionFragment.mToolbar.setTitle("Error");
            }
            return;
        }

        setContentView(R.layout.fragment_prediction_week);

        mAdapter = new SMTRecyclerViewAdapter(mForecast.getForecast(), this);
        mAdapter.setListItemView(R.layout.prediction_week_list_item);

        // The header layout must be set before the adapter is attached so the first bind already
        // uses the pro or upgrade variant.
        setHeaderView(UserDefaultsController.getCurrentUser().isPro());

        mRecyclerView = (SMTRecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter);

        //Code to animate fade in
        Animation animation = AnimationUtils.loadAnimation(getParentActivity(), R.anim.fade_in);
        this.getContentView().startAnimation(animation);
    }

    @Override
    public void onViewShown() {
        super.onViewShown();
        // Registered here rather than in onViewLoad, so slider changes rebind this list only once
        // it is shown.
        if (mSliderView != null) mSliderView.setOnValueChangeListener(this);
        if (mPredictionFragment != null && mPredictionFragment.mToolbar != null) {
            mPredictionFragment.mToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (onboardingScreen != null) {
            // Cleared after showing so a later resume does not show the same screen twice.
            this.showOnboardingScreen(onboardingScreen);
            onboardingScreen = null;
        }
    }

    private void setHeaderView(boolean isPro) {
        if (mAdapter != null) {
            if (isPro) {
                mAdapter.setHeaderView(R.layout.peak_kill_time);
            } else {
                mAdapter.setHeaderView(R.layout.peak_kill_time_upgrade);
            }
        }
    }

    @Override public void onSliderValueChange(int value) {
        // Rebinds every row, header included, because each day's rating is read from the hour the
        // slider now points at.
        if (mAdapter != null) mAdapter.reloadAllDataSet();
    }

    @Override public void onListItemAtIndex(final SMTViewHolder vh, int index) {
        // The adapter reports the header with index RecyclerView.NO_ID (-1); day rows get their
        // position in the forecast list.
        if (index == RecyclerView.NO_ID) {
            manageHeaderView(vh);
        } else if (index >= 0) {

            final ForecastDay forecastDay = mForecast.getForecast().get(index);
            // The slider value is used directly as an index into the day's hours, e.g. slider 14
            // gives hours.get(14), so the slider range must fit each day's hour list.
            ForecastHour forecastHour = forecastDay.getHours().get(mSliderView.getValue());

            // view type 1 is a regular day row
            if (vh.getItemViewType() == 1) {
                ListItemViewHolder holder = new ListItemViewHolder(vh.itemView);

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mPredictionFragment.getInnerNavController().pushFragment(new PredictionDayFragment(mPredictionFragment, forecastDay));
                    }
                });

                // Today's row takes its icon from the current clock hour rather than the whole-day
                // condition: at 09:40 it uses hours.get(9).
                if (index == 0) {

                    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    ForecastHour forecastHour1 = forecastDay.getHours().get(currentHour);

                    Glide.with(getContext())
                        .load(UrlUpdater.getUrlForDensity(getContext(), forecastHour1.getCondition().getIconUrl()))
                        .into(holder.mImageView);
                } else {
                    Glide.with(getContext())
                            .load(UrlUpdater.getUrlForDensity(getContext(), forecastDay.getCondition().getIconUrl()))
                            .into(holder.mImageView);
                }

                holder.mDayTitleTextView.setText(forecastDay.getDateAsPredictionDayTitle());
                holder.mDayTempTextView.setText(forecastDay.getForecastTempsTitle());
                holder.mDayBestTimeTextView.setText(forecastDay.getBestTimeTitle(getResources().getString(R.string.best_time)));
                // The rating follows the slider hour, while the icon above follows the clock hour
                // or the day.
                holder.mRatingView.setRating(mPredictionFragment.mSpeciesBitmap, forecastHour.getRating().getPercent());

                // The last row hides its divider: with 7 days only index 6 does, and every other
                // row turns it back on because row views are reused.
                if (index == mForecast.getForecast().size() - 1) {
                    holder.mDivider.setVisibility(View.GONE);
                } else {
                    holder.mDivider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void OnBecamePro() {
        setHeaderView(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Chooses the header content from the user's current pro flag on every bind, so it follows
     * OnBecamePro without other state.
     */
    public void manageHeaderView(SMTViewHolder holder) {
        if (UserDefaultsController.getCurrentUser().isPro()) {
            bindSpeciesSelectionRecyclerView(holder);
            bindPeakKillTimeViews(holder);
            setPeakKillTimeOnClick(holder);
        } else {
            bindSpeciesSelectionRecyclerView(holder);
            bindPeakKillTimeUpgradeAndSetOnClick(holder);
        }
    }

    private void bindSpeciesSelectionRecyclerView(SMTViewHolder holder) {
        AppFontTextView textView = holder.itemView.findViewById(R.id.prediction_species_text_view);
        // The label shows the species the forecast was made for.
        textView.setText(mForecast.getSpecies().getName());

        RecyclerView speciesRecyclerView = holder.itemView.findViewById(R.id.species_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        speciesRecyclerView.setLayoutManager(linearLayoutManager);
        // A fresh species adapter is built on each header bind and scrolled to its own
        // selectedPosition so the chosen species stays in view.
        SpeciesMenuAdapter adapter = new SpeciesMenuAdapter(speciesList, mPredictionFragment);
        speciesRecyclerView.setAdapter(adapter);
        speciesRecyclerView.smoothScrollToPosition(adapter.selectedPosition);
    }

    private void bindPeakKillTimeViews(SMTViewHolder holder) {
        TextView dayTextView = holder.itemView.findViewById(R.id.day_text_view);
        TextView timeTextView = holder.itemView.findViewById(R.id.time_text_view);

        // Day and time text are only filled when the shared peak entry has both a day and a time,
        // otherwise the layout's own text stays.
        if (sPeakKillTimeOfWeek.getPeakKillTimeOfWeek().getForecastDay() != null && sPeakKillTimeOfWeek.getPeakKillTimeOfWeek().getPeakTime() != null) {
            dayTextView.setText(sPeakKillTimeOfWeek.getPeakKillTimeOfWeek().getForecastDay().getDateAsPredictionDayViewTitle());
            timeTextView.setText(" at " + sPeakKillTimeOfWeek.getPeakKillTimeOfWeek().getPeakTime());
        }

        SMTRatingView ratingView = holder.itemView.findViewById(R.id.peak_rating_view);
        // Unlike the text above, the rating is read with no null check, so the shared entry's
        // forecastHour must be set before the pro header binds.
        ratingView.setRating(mPredictionFragment.mSpeciesBitmap, sPeakKillTimeOfWeek.getPeakKillTimeOfWeek().getForecastHour().getRating().getPercent());
    }

    private void setPeakKillTimeOnClick(SMTViewHolder holder) {
        PeakKillTimeViewHolder peakKillTimeViewHolder = new PeakKillTimeViewHolder(holder.itemView, getContext(), speciesList);
        peakKillTimeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click opens the day screen at the peak hour, taken from the parent's
                // peakKillTimeOfWeek rather than the shared sPeakKillTimeOfWeek instance.
                mPredictionFragment.getInnerNavController().pushFragment(new PredictionDayFragment(mPredictionFragment,
                                                                                mPredictionFragment.peakKillTimeOfWeek.getForecastDay(),
                                                                                Integer.valueOf(mPredictionFragment.peakKillTimeOfWeek.getPeakHourIndex())));
            }
        });
    }

    private class PeakKillTimeViewHolder extends SMTViewHolder {

        Context context;
        ArrayList<SpeciesModel> speciesList;
        RecyclerView speciesImageRecycler;
        SMTRatingView ratingView;

        PeakKillTimeViewHolder(View itemView, Context context, ArrayList<SpeciesModel> speciesList) {
            super(itemView);
            this.context = context;
            this.speciesList = speciesList;
            this.ratingView = itemView.findViewById(R.id.peak_rating_view);
        }
    }

    private void bindPeakKillTimeUpgradeAndSetOnClick(SMTViewHolder holder) {
        PeakKillTimeUpgradeViewHolder peakKillTimeUpgradeViewHolder = new PeakKillTimeUpgradeViewHolder(holder.itemView);
        peakKillTimeUpgradeViewHolder.proBadgeView.setVisibility(View.VISIBLE);
        peakKillTimeUpgradeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this fragment, which implements OnProPurchasedListener, and uses the
                // child fragment manager so the dialog is tied to this fragment.
                SubscriptionDialog.newInstance(PredictionWeekFragment.this).show(getChildFragmentManager(),"subscription_dialog");
            }
        });
    }

    @Override
    public void onLastListItemShown(int position) {
    }

    private static class PeakKillTimeUpgradeViewHolder extends SMTViewHolder {
        ProBadgeView proBadgeView;

        PeakKillTimeUpgradeViewHolder(View v) {
            super(v);
            this.proBadgeView = (ProBadgeView) v.findViewById(R.id.prediction_pro_badge);
        }
    }

    /**
     * Looks up one day row's views; a new holder is built on each bind over the reused row view.
     */
    private static class ListItemViewHolder extends SMTViewHolder {
        ImageView mImageView;
        SMTRatingView mRatingView;
        AppFontTextView mDayTitleTextView, mDayTempTextView, mDayBestTimeTextView;
        View mDivider;

        ListItemViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.weather_condition_image_view);
            mRatingView = (SMTRatingView) itemView.findViewById(R.id.rating_view);
            mDayTitleTextView = itemView.findViewById(R.id.day_title_text_view);
            mDayTempTextView = itemView.findViewById(R.id.day_temp_text_view);
            mDayBestTimeTextView = itemView.findViewById(R.id.day_best_time_text_view);
            mDivider = itemView.findViewById(R.id.divider);
        }
    }

    private SMTAPI.APICallback<OnboardingScreen> getOnboardingScreenCallback() {
        return new SMTAPI.APICallback<OnboardingScreen>() {
            @Override
            public void onSuccess(final OnboardingScreen model) {
                // A result that arrives before the fragment is resumed is stored instead of shown,
                // and onResume shows it later; a failure shows nothing.
                if (PredictionWeekFragment.this.isResumed()) {
                    PredictionWeekFragment.this.showOnboardingScreen(model);
                } else {
                    onboardingScreen = model;
                }
            }
            @Override
            public void onFailure(Throwable error) {
            }
        };
    }
}
