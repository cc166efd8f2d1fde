/*
 * Shows the detail for one forecast day as a list with a header (overall rating and hourly graph),
 * one row per rating factor and a footer with wind, temperature, weather icon, barometric graph,
 * sun and moon times and a satellite map snapshot. The hour shown is the value of a slider owned
 * by the parent PredictionFragment and is used as an index into the day's hour list. Each slider
 * change rebinds the rows and updates the footer views and the wind-driven leaf particles.
 * Particles are created only after the list has scrolled far enough, and pausing clears the flag
 * so they are built again. With the empty constructor no day is set, so onCreateView only shows an
 * error toast.
 */
package com.obdatec.app.z.mike.controllers.prediction.prediction;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter;
import com.plattysoft.leonids.ParticleSystem;
import com.obdatec.app.R;
import com.obdatec.app.common.UrlUpdater;
import com.obdatec.app.utils.sRatingRequester;
import com.obdatec.app.views.BarometricPressureContainer;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.sRealmController;
import com.obdatec.app.z.mike.data.utils.lists.SMTRecyclerViewAdapter;
import com.obdatec.app.z.mike.data.utils.lists.SMTViewHolder;
import com.obdatec.app.z.mike.views.recyclerview.SMTRecyclerView;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.view.SMTGraphContainer;
import com.obdatec.app.z.mike.views.view.SMTRatingView;
import com.obdatec.app.z.mike.views.view.SMTSliderView;

import io.realm.RealmList;

/**
 * Acts as its own slider listener, adapter binder and toolbar listener, so all three kinds of
 * callback arrive here and read the same shared fields.
 */
public class PredictionDayFragment extends Fragment implements SMTSliderView.OnSliderValueChangeListener,
        SMTRecyclerViewAdapter.OnAdapterListener,
        SMTToolbar.OnToolbarListener {
    private final String TAG = "PredictionDayFragment";

    /**
     * Taken from the parent in the constructors; its current value is the hour index used by every
     * bind and refresh in this class.
     */
    private SMTSliderView mSliderView;

    private SMTRecyclerViewAdapter mAdapter;
    private SMTRecyclerView mRecyclerView;
    private ForecastDay mForecastDay;

    /**
     * Map style passed to the snapshotter for the footer's map image.
     */
    private static final String STYLE_SATELLITE = "mapbox://styles/example-user/cir3l554z0027bsm1xdjbuunb";

    /**
     * Supplies the slider, its own toolbar, the species bitmap for rating views, the temporary
     * location and the navigation controller used by the back button.
     */
    private PredictionFragment mPredictionFragment;
    /**
     * Holds the first snapshot, so later footer binds reuse it instead of requesting a new one.
     */
    private Bitmap mapBitmap;
    /**
     * Factor list of the hour selected when the view was created; after that only its size is
     * read, to set the reload range.
     */
    private RealmList<ForecastFactor> mFactors;

    /**
     * Set each time the footer row is bound and null until then, so slider changes and particle
     * setup skip the footer before it exists.
     */
    private FooterViewHolder mFooter;
    private ParticleSystem mParticles;
    /**
     * Guards setParticles so scrolling does not rebuild the emitter on every scroll event; it is
     * reset in onPause.
     */
    private boolean particlesSet = false;
    /**
     * Nullable so that null means no starting hour; when set, onStart moves the slider to it.
     */
    private Integer peakHour;

    public PredictionDayFragment() {

    }

    public void setPeakHour(int peakHour) {
        this.peakHour = peakHour;
    }

    /**
     * Unlike the three-argument form, this one also registers itself with the parent through
     * setPredictionDayFragment.
     */
    public PredictionDayFragment(PredictionFragment predictionFragment, ForecastDay forecastDay) {
        super();
        this.mPredictionFragment = predictionFragment;
        mPredictionFragment.setPredictionDayFragment(this);
        mForecastDay = forecastDay;
        mSliderView = mPredictionFragment.getSliderView();
    }

    /**
     * Stores the starting hour but does not register this fragment with the parent.
     */
    public PredictionDayFragment(PredictionFragment predictionFragment, ForecastDay forecastDay, Integer peakHour) {
        super();
        this.mPredictionFragment = predictionFragment;
        mForecastDay = forecastDay;
        this.peakHour = peakHour;
        mSliderView = mPredictionFragment.getSliderView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent view group, so the container's layout params are not applied
        // to the root.
        View rootView = inflater.inflate(R.layout.fragment_prediction_day, null);
        SMTToolbar toolbar = (SMTToolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTintColor(R.color.white_smt);
        toolbar.setLeftIcon(R.drawable.ic_back_inverse, this);
        // Title joins the stored forecast species' name with the localized prediction label.
        toolbar.setTitle(sRealmController.getInstance().getForecastSpecies().getName() + " " + getResources().getString(R.string.prediction));

        mRecyclerView = (SMTRecyclerView) rootView.findViewById(R.id.recycler_view);
        // The scroll listener is what starts the particle effect, since nothing else calls
        // setParticles.
        mRecyclerView.addOnScrollListener(getRecyclerViewOnScrollListener());
        // Without a day or hour list, no adapter is attached and only a toast is shown.
        if (mForecastDay != null && mForecastDay.getHours() != null) {
            // The slider value must be a valid index into the hour list here, or get throws.
            mFactors = mForecastDay.getHours().get(mSliderView.getValue()).getRating().getFactors();
            mAdapter = new SMTRecyclerViewAdapter(mFactors, this);
            mAdapter.setListItemView(R.layout.prediction_day_list_item);
            mAdapter.setHeaderView(R.layout.prediction_day_header_item);
            mAdapter.setFooterView(R.layout.prediction_day_footer_item);
            mRecyclerView.setAdapter(mAdapter);
            // No item animator, so the rows are redrawn on each slider move without change
            // animations.
            mRecyclerView.setItemAnimator(null);
        } else {
            Toast.makeText(getContext(), "Error loading prediction", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time this screen starts counts as one positive event for the rating prompt helper.
        sRatingRequester.getInstance(getContext()).incrementPositiveEvents();
        if (mSliderView != null)
            mSliderView.setOnValueChangeListener(this);
        // Applied after the listener is attached, so moving the slider to the peak hour also goes
        // through onSliderValueChange.
        if (peakHour != null)
            mSliderView.setValue(peakHour);
        // Hides the parent's toolbar because this fragment inflates its own.
        if (mPredictionFragment != null && mPredictionFragment.mToolbar != null)
            mPredictionFragment.mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next qualifying scroll create a fresh particle system.
        particlesSet = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a snapshotter sized from the screen width; for example a 1080 px wide display gives
     * 1080 × 0.6 = 648 px wide and 648 × 0.82 ≈ 531 px high after truncation.
     */
    private MapSnapshotter getMapSnapshotter() {
        LocationModel currentLocation = sRealmController.getInstance().getForecastLocation();
        // Latitude and longitude are chosen separately: each uses the temporary location when the
        // parent is in temporary mode and that coordinate is non-null, otherwise the stored
        // forecast location's value.
        Double lat = mPredictionFragment.isTemporary && mPredictionFragment.tempLocation.getLatitude() != null ? mPredictionFragment.tempLocation.getLatitude() : currentLocation.getLatitude();
        Double lon = mPredictionFragment.isTemporary && mPredictionFragment.tempLocation.getLongitude() != null ? mPredictionFragment.tempLocation.getLongitude() : currentLocation.getLongitude();
        LatLng ll = new LatLng(lat, lon);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Double scale = .6;
        Double targetWidth = point.x * scale;
        Double targetHeight = targetWidth * 0.82;
        int width = targetWidth.intValue();
        int height = targetHeight.intValue();

        MapSnapshotter.Options options = new MapSnapshotter.Options(width, height);
        options.withCameraPosition(new CameraPosition.Builder()
                .target(ll)
                .zoom(17.2)
                .tilt(0)
                .build());
        options.withStyle(STYLE_SATELLITE);
        // No Mapbox logo in the snapshot image.
        options.withLogo(false);

        return new MapSnapshotter(getContext(), options);
    }

    @Override
    public void onSliderValueChange(int newValue) {
        if (mAdapter != null) {
            // The range starts at 0 and covers the factor count plus one; with 5 factors the call
            // is reloadDataSetRange(0, 6).
            mAdapter.reloadDataSetRange(0, mFactors.size() + 1);
            if (mFooter != null) {
                ForecastHour forecastHour = mForecastDay.getHours().get(mSliderView.getValue());

                mFooter.mWindDirectionTextView.setText(forecastHour.getWind().getCompass());
                // Rotation is the wind degree minus 180, so a wind from 270 turns the arrow image
                // by 90 degrees.
                mFooter.mWindDirectionImageView.setRotation(forecastHour.getWind().getDegree() - 180);
                mFooter.mWindSpeedTextView.setText(forecastHour.getWind().getMph() + "mph");
                Glide.with(getContext())
                    .load(UrlUpdater.getUrlForDensity(getContext(), forecastHour.getCondition().getIconUrl()))
                    .into(mFooter.mConditionImageView);
                mFooter.mTempTextView.setText(forecastHour.getTemp().getF() + "°");

                // Re-aims the running particles for the new wind; before they exist the call only
                // logs an exception.
                setWindParticles(forecastHour.getWind());

                // Moves the barometric graph's marker to the selected hour without passing the
                // hour values again.
                mFooter.mBarometricGraph.setmBarometricPressureIndex(mSliderView.getValue());
            }
        }
    }

    @Override
    public void onLastListItemShown(int lastIndex) {

    }

    /**
     * Binds one row from the hour the slider currently selects; header and factor rows wrap the
     * item view in a fresh holder on each bind.
     */
    @Override
    public void onListItemAtIndex(SMTViewHolder holder, final int index) {
        ForecastHour forecastHour = mForecastDay.getHours().get(mSliderView.getValue());
        // view types: 0 = header, 1 = factor item, 2 = footer
        switch (holder.getItemViewType()) {
            case 0: {
                double incomingRating = forecastHour.getRating().getPercent();

                HeaderViewHolder h = new HeaderViewHolder(holder.itemView);
                h.mRatingView.setRating(mPredictionFragment.mSpeciesBitmap, incomingRating);
                // The graph gets the whole day's hours plus the selected index so it can mark the
                // current hour.
                h.mGraphView.setValues(mForecastDay.getHours(), mSliderView.getValue(), mPredictionFragment.mSpeciesBitmap);

                // Fallback text used when no forecast location is stored.
                String title = "Current Location";
                LocationModel currentLocation = sRealmController.getInstance().getForecastLocation();

                if (currentLocation != null)
                    title = currentLocation.getName();

                // A temporary location, when present, takes precedence over the stored location's
                // name in the header title.
                if (mPredictionFragment.tempLocation == null)
                    h.mTitle.setText("@ " + title + "\n" + forecastHour.getTimeAsHourampm() + " - " + mForecastDay.getDateAsPredictionDayViewTitle());
                else
                    h.mTitle.setText("@ " + mPredictionFragment.tempLocation.getName() + "\n" + forecastHour.getTimeAsHourampm() + " - " + mForecastDay.getDateAsPredictionDayViewTitle());
            }
            break;
            case 2: {
                // Keeping this holder is what lets onSliderValueChange and setParticles reach the
                // footer views later.
                mFooter = new FooterViewHolder(holder.itemView);
                // Gives the graph the full hour list once per footer bind, while slider changes
                // only move the index.
                mFooter.mBarometricGraph.setBarometricPressureValues(mForecastDay.getHours(), mSliderView.getValue());

                mFooter.mWindDirectionTextView.setText(forecastHour.getWind().getCompass());
                mFooter.mWindDirectionImageView.setRotation(forecastHour.getWind().getDegree() - 180);
                mFooter.mWindSpeedTextView.setText(forecastHour.getWind().getMph() + "mph");
                Glide.with(getContext())
                    .load(UrlUpdater.getUrlForDensity(getContext(), forecastHour.getCondition().getIconUrl()))
                    .into(mFooter.mConditionImageView);
                mFooter.mTempTextView.setText(forecastHour.getTemp().getF() + "°");

                setSunAndMoonFactors(mFooter, mForecastDay);

                // Requests a snapshot only while none is cached; the callback then writes into
                // whatever footer mFooter refers to at that time.
                if (mapBitmap == null) {
                    try {
                        getMapSnapshotter().start(new MapSnapshotter.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(MapSnapshot snapshot) {
                                mapBitmap = snapshot.getBitmap();
                                mFooter.mMapView.setImageBitmap(mapBitmap);
                                mFooter.mMapView.setBackgroundColor(Color.TRANSPARENT);
                                mFooter.mMapView.setBackground(null);
                            }
                        });
                    } catch (IllegalStateException | NullPointerException e) {
                        Log.i(TAG, "onListItemAtIndex: " + e.getLocalizedMessage());
                    }
                } else
                    mFooter.mMapView.setImageBitmap(mapBitmap);
            }
            break;
            case 1: {
                // Reads the factor at index from the currently selected hour, not from mFactors,
                // so the row shows the new hour after a reload.
                ForecastFactor forecastFactor = mForecastDay.getHours().get(mSliderView.getValue()).getRating().getFactors().get(index);
                ListItemViewHolder h = new ListItemViewHolder(holder.itemView);
                h.mFactorName.setText(forecastFactor.getName());
                h.mFactorSubText.setText(forecastFactor.getSubtext());
                h.mRatingView.setRating(mPredictionFragment.mSpeciesBitmap, forecastFactor.getPercent());
            }
        }
    }

    /**
     * Fills the footer's sun and moon fields from the day, not the hour, so they stay fixed while
     * the slider moves.
     */
    private void setSunAndMoonFactors(FooterViewHolder footerHolder, ForecastDay forecastDay) {
        footerHolder.mSunriseTextView.setText(forecastDay.getSun().getRiseTime());
        footerHolder.mSunsetTextView.setText(forecastDay.getSun().getSetTime());
        footerHolder.mMoonriseTextView.setText(forecastDay.getMoon().getRiseTime());
        footerHolder.mMoonsetTextView.setText(forecastDay.getMoon().getSetTime());
        footerHolder.mMoonPhaseTextView.setText(forecastDay.getMoon().getPhase().getName());
        footerHolder.mMoonPhaseImage.setImageDrawable(forecastDay.getMoon().getPhase().getImageResource(getContext()));
    }

    /**
     * Derives particle speed and angle spread from the wind; for 10 mph the speed range is 0.05 to
     * 0.1 and a 45 degree wind gives 135 ± 18, that is 117 to 153 degrees.
     */
    private void setWindParticles(ForecastWind wind) {
        int windSpeed = wind.getMph();

        if (windSpeed <= 0)
            windSpeed = 1; //Account for 0 windspeed value

        float min = (float) (0.005 * (double) windSpeed);
        float max = (float) (0.01 * (double) windSpeed);

        int degree = wind.getDegree() + 90;
        // Integer division narrows the spread as wind rises; above 180 mph it becomes 0, so every
        // particle gets the same angle.
        int mod = 180 / windSpeed;
        int startDegreeRange = degree - mod;
        int endDegreeRange = degree + mod;

        // Before setParticles has run mParticles is null, and the resulting exception is caught
        // and logged here.
        try {
            mParticles.setScaleRange(0.3f, 0.5f);
            mParticles.setSpeedModuleAndAngleRange(min, max, startDegreeRange, endDegreeRange);
            mParticles.setRotationSpeedRange(1.0f, 360.0f);
            mParticles.setFadeOut(600, new AccelerateInterpolator());
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public void onLeftToolbarItemClick() {
        // The back icon pops this fragment from the parent's inner navigation stack.
        mPredictionFragment.getInnerNavController().popFragment();
    }

    @Override
    public void onRightToolbarItemClick() {

    }

    /**
     * Builds a new emitter over the footer's filter view, stopping any earlier one first so two do
     * not emit at once.
     */
    private void setParticles() {
        if (mFooter != null && mFooter.mFilterView != null) {
            if (mParticles != null)
                mParticles.stopEmitting();
            // Leonids arguments: at most 60 particles, the leaflet drawable, and 1800 ms time to
            // live for each particle.
            mParticles = new ParticleSystem(mFooter.mFilterView, 60, ContextCompat.getDrawable(getContext(), R.drawable.icon_leaflet), 1800);
            setWindParticles(mForecastDay.getHours().get(mSliderView.getValue()).getWind());
            // Emits from the particle center view at 30 particles per second.
            mParticles.emit(mFooter.mParticleCenter, 30);
            particlesSet = true;
        }
    }

    private RecyclerView.OnScrollListener getRecyclerViewOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstPosition = getRecyclerViewLayoutManager().findFirstCompletelyVisibleItemPosition();

                //Delay particles until they can be seen
                if (!particlesSet && firstPosition >= 5) {
                    setParticles();
                }
            }
        };
    }

    private LinearLayoutManager getRecyclerViewLayoutManager() {
        // The cast relies on the recycler view being set up with a LinearLayoutManager.
        return (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }

    /**
     * Looks up the header's title, rating view and graph; it is built anew on each header bind.
     */
    private static class HeaderViewHolder extends SMTViewHolder {
        final AppFontTextView mTitle;
        final SMTRatingView mRatingView;
        final SMTGraphContainer mGraphView;

        HeaderViewHolder(View v) {
            super(v);
            mRatingView = (SMTRatingView) v.findViewById(R.id.rating_view);
            mTitle = (AppFontTextView) v.findViewById(R.id.title);
            mGraphView = (SMTGraphContainer) v.findViewById(R.id.graph_view);
        }
    }

    /**
     * Holds the name, subtext and rating views of one factor row.
     */
    private static class ListItemViewHolder extends SMTViewHolder {
        final AppFontTextView mFactorName;
        final AppFontTextView mFactorSubText;
        final SMTRatingView mRatingView;

        ListItemViewHolder(View v) {
            super(v);
            this.mFactorName = (AppFontTextView) v.findViewById(R.id.name);
            this.mFactorSubText = (AppFontTextView) v.findViewById(R.id.subtext);
            this.mRatingView = (SMTRatingView) v.findViewById(R.id.rating_view);
        }
    }

    /**
     * Footer holder; it is kept in mFooter so the footer views can be updated outside of a bind.
     */
    private class FooterViewHolder extends SMTViewHolder {
        final AppFontTextView mWindDirectionTextView;
        final ImageView mWindDirectionImageView;
        final AppFontTextView mWindSpeedTextView;
        final ImageView mConditionImageView;
        final AppFontTextView mTempTextView;
        final ImageView mMapView;
        final ImageView mPin;
        final CardView mMapParentView;
        final FrameLayout mFilterView;
        final View mParticleCenter;
        final BarometricPressureContainer mBarometricGraph;
        final AppFontTextView mSunriseTextView;
        final AppFontTextView mSunsetTextView;
        final AppFontTextView mMoonriseTextView;
        final AppFontTextView mMoonsetTextView;
        final AppFontTextView mMoonPhaseTextView;
        final ImageView mMoonPhaseImage;

        FooterViewHolder(View v) {
            super(v);
            mWindDirectionTextView = (AppFontTextView) v.findViewById(R.id.wind_direction);
            mWindDirectionImageView = (ImageView) v.findViewById(R.id.wind_direction_image_view);
            mWindSpeedTextView = (AppFontTextView) v.findViewById(R.id.wind_speed);
            mConditionImageView = (ImageView) v.findViewById(R.id.weather_condition_image_view);
            mTempTextView = (AppFontTextView) v.findViewById(R.id.temp);
            mMapView = (ImageView) v.findViewById(R.id.map_view);
            mPin = (ImageView) v.findViewById(R.id.marker_pin);
            mMapParentView = (CardView) v.findViewById(R.id.map_parent);
            mFilterView = (FrameLayout) v.findViewById(R.id.filter_view);
            mParticleCenter = v.findViewById(R.id.particle_center);
            mBarometricGraph = (BarometricPressureContainer) v.findViewById(R.id.barometric_graph_view);
            mSunriseTextView = (AppFontTextView) v.findViewById(R.id.sunrise_text_view);
            mSunsetTextView = (AppFontTextView) v.findViewById(R.id.sunset_text_view);
            mMoonriseTextView = (AppFontTextView) v.findViewById(R.id.moonrise_text_view);
            mMoonsetTextView = (AppFontTextView) v.findViewById(R.id.moonset_text_view);
            mMoonPhaseTextView = (AppFontTextView) v.findViewById(R.id.moon_phase_text_view);
            mMoonPhaseImage = (ImageView) v.findViewById(R.id.moon_phase_image_view);

            // Clears the map card's background.
            mMapParentView.setBackground(null);
        }
    }
}
