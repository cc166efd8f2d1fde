/*
 * Shows one forecast day from the shared wind comparison data as a ranked location list, a map and
 * drifting leaf particles, all driven by an hour slider. onCreate reads the day index from the
 * intent, then binds the list, toolbar, map, slider and hour labels. The map finishes setting up
 * asynchronously: onMapReady loads a style, and only once it has loaded does the callback
 * configure the map, add pins, centre on the top rank and start the particles. Moving the slider
 * changes the adapter's hour, the particle direction and speed, and the labels. Tapping a rank
 * calls onRankingSelected, which moves the camera.
 */
package com.obdatec.app.compareWind;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.plattysoft.leonids.ParticleSystem;
import com.obdatec.app.R;
import com.obdatec.app.map.AnnotationManager;
import com.obdatec.app.z.mike.controllers.SMTActivity;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;
import com.obdatec.app.z.mike.views.view.SMTSliderView;

public class WindComparisonActivity extends SMTActivity
        implements
        OnMapReadyCallback,
        WindComparisonListener,
        SMTSliderView.OnSliderValueChangeListener,
        SMTSliderView.OnSliderTouchedListener {
	
	// region Map view
	private MapView mapView;
	/**
	 * Assigned in onMapReady. The style callback and onRankingSelected read it from there.
	 */
	private MapboxMap mapboxMap;
	/**
	 * Four style URLs. getMapboxStyleString picks one from the saved style index and the pro and
	 * land-ownership flags.
	 */
	private static final String STYLE_TERRAIN_PRO = "mapbox://styles/example-user/citk5arj9001u2imony53292r";
	private static final String STYLE_TERRAIN = "mapbox://styles/example-user/cir3le1d60029cgnsy2i01gil";
	private static final String STYLE_SATELLITE_PRO = "mapbox://styles/example-user/citbxkrbg00112jmq6qyct6sz";
	private static final String STYLE_SATELLITE = "mapbox://styles/example-user/cir3l554z0027bsm1xdjbuunb";

	// endregion
	
	// region Annotations
	private AnnotationManager annotationManager;

	private Icon userPinIcon;
	private Icon boatLaunchPinIcon;
	private Icon poiPinIcon;
	private Icon parkingPinIcon;
	private Icon accessPointPinIcon;
	private Icon hotSpotPinIcon;
	private Icon fishBedPinIcon;
	private Icon groundBlindPinIcon;
	private Icon treeStandPinIcon;
	private Icon foodPlotPinIcon;
	private Icon weedBedPinIcon;
	private Icon rockPilePinIcon;
	private Icon baseCampPinIcon;
	private Icon elevatedBlindPinIcon;
	private Icon duckBlindPinIcon;
	private Icon structurePinIcon;
	private Icon shantyPinIcon;
	private Icon trapPinIcon;
	private Icon feederPinIcon;
	private Icon waterSourcePinIcon;
	private Icon tipUpPinIcon;
	private Icon trailCamPinIcon;
	// endregion

	// region Views
	private RecyclerView mRecyclerView;
	/**
	 * Holds the currently selected hour. The slider writes it, and onSliderValueChange reads that
	 * hour's wind back from it.
	 */
	private WindRankAdapter mAdapter;
	private SMTSliderView sliderView;
	private TextView timeTextView;
	private TextView windSpeedTextView;
	private ProgressBar mProgressBar;
	/**
	 * Created only inside the style-loaded callback, after the map style exists.
	 */
	private ParticleSystem mParticles;
	// endregion
	
	private ForecastDay forecast;
	/**
	 * Kept so that initMapView can pass the saved state to MapView.onCreate.
	 */
	private Bundle savedInstanceState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedInstanceState = savedInstanceState;
		// The day index comes from WindComparisonDayAdapter's click and defaults to 0, the first
		// day. It indexes the shared forecast list.
		int position = getIntent().getIntExtra(WindComparisonDayAdapter.DAY_INDEX, 0);
		// Must run before the bind calls below, because the toolbar title and the hour labels both
		// read forecast.
		forecast = sWindComparison.getWindComparison().getForecast().getForecast().get(position);
		setContentView(R.layout.wind_comparison_layout);

		// Recyclerview
		mRecyclerView = findViewById(R.id.wind_rank_recycler_view);
		mRecyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// The adapter gets the same day index, and this activity as its WindComparisonListener, so
		// rank taps reach onRankingSelected.
		mAdapter = new WindRankAdapter(this, position, this);
		mRecyclerView.setAdapter(mAdapter);
		mProgressBar = findViewById(R.id.wind_rank_progress_bar);

		bindToolbar();
		initMapView();
		bindSliderView();
		bindTextViews();
	}

	// region Toolbar
	private void bindToolbar() {
		SMTToolbar toolbar = findViewById(R.id.compare_wind_toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIconAsBackIcon();
		toolbar.setTitle(forecast.getDateAsPredictionDayViewTitle());
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	// endregion
	
	// region Bind
	private void bindSliderView() {
		sliderView = findViewById(R.id.compare_wind_slider_view);
		// The value is set before the listeners are attached, so this initial 12 does not trigger
		// onSliderValueChange.
		sliderView.setValue(12);
		sliderView.setOnValueChangeListener(this);
		sliderView.setOnSliderTouchedListener(this);
	}
	
	private void bindTextViews() {
		timeTextView = findViewById(R.id.time_text_view);
		windSpeedTextView = findViewById(R.id.mph_text_view);
		// The labels start from hour index 11, the same hour the style callback uses to centre the
		// camera.
		timeTextView.setText(forecast.getHours().get(11).getTimeAsHourAMPM());
		windSpeedTextView.setText(String.valueOf(forecast.getHours().get(11).getWind().getMph()));
	}
	// endregion
	
	// region Map View
	private void initMapView() {
		mapView = findViewById(R.id.wind_comparison_mapview);
		// Forwarding the saved state lets MapView restore itself. getMapAsync later calls
		// onMapReady on this activity.
		mapView.onCreate(savedInstanceState);
		mapView.getMapAsync(this);
	}
	
	@Override
	public void onMapReady(final MapboxMap mapboxMap) {
		this.mapboxMap = mapboxMap;
		
		String mapboxStyleString = getMapboxStyleString(UserDefaultsController.getMapStyleIndex());
		
		this.mapboxMap.setStyle(mapboxStyleString, new Style.OnStyleLoaded() {
			@Override
			public void onStyleLoaded(@NonNull Style style) {
				// All of these steps need the loaded style. In particular, addPinsToMap hands
				// mapboxMap.getStyle() to AnnotationManager.
				setMapboxSettings(WindComparisonActivity.this.mapboxMap);
				setMapboxUISettings(WindComparisonActivity.this.mapboxMap);
				setAnnotationManager(WindComparisonActivity.this.mapboxMap);
				addPinsToMap(WindComparisonActivity.this.mapboxMap, mapView);
				// Targets the first rank of hour index 11. The camera animates there from the
				// saved position that setMapboxSettings applied just before.
				Double latitude = Double.valueOf(forecast.getHours().get(11).getRanks().get(0).getLatitude());
				Double longitude = Double.valueOf(forecast.getHours().get(11).getRanks().get(0).getLongitude());
				CameraPosition position = new CameraPosition.Builder()
						.target(new LatLng(latitude, longitude))
						.build();
				WindComparisonActivity.this.mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
				// Leonids system with at most 60 leaf particles, each living 1800 ms, drawn over
				// the map view.
				mParticles = new ParticleSystem(mapView, 60, ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_leaflet), 1800);
				// The first direction and speed come from the hour at the slider's current value.
				// Then 30 particles per second are emitted from the map view.
				setWindParticles(forecast.getHours().get(sliderView.getValue()).getWind());
				mParticles.emit(mapView, 30);
			}
		});
	}
	
	private String getMapboxStyleString(int mapStyleIndex) {
		// Index 0 is satellite, anything else is terrain
		boolean satellite = (mapStyleIndex == 0);
		
		// For example, index 0 with pro and land ownership both on gives STYLE_SATELLITE_PRO, and
		// index 2 for a non-pro user gives STYLE_TERRAIN.
		return UserDefaultsController.isPro() && UserDefaultsController.isLandOwnershipEnabled() ?
				satellite ? STYLE_SATELLITE_PRO : STYLE_TERRAIN_PRO :
				satellite ? STYLE_SATELLITE : STYLE_TERRAIN;
	}
	
	private void setMapboxSettings(@NonNull MapboxMap mapboxMap) {
		mapboxMap.getUiSettings().setAttributionEnabled(false);
		mapboxMap.getUiSettings().setLogoEnabled(false);
		// Starts from the user's saved centre and zoom, so the animation in the style callback
		// moves from there.
		mapboxMap.setCameraPosition(new CameraPosition.Builder()
				.target(UserDefaultsController.getMapLatLng(this))
				.zoom(UserDefaultsController.getMapZoomLevel(this))
				.build());
	}
	
	private void setMapboxUISettings(MapboxMap mapboxMap) {
		UiSettings uiSettings = mapboxMap.getUiSettings();
		// With every gesture off, the camera moves only through code: the initial animation and
		// rank taps.
		uiSettings.setAllGesturesEnabled(false);
		uiSettings.setTiltGesturesEnabled(false);
		uiSettings.setCompassEnabled(false);
	}
	
	private void setAnnotationManager(@NonNull MapboxMap mapboxMap) {
	
	}
	// endregion
	
	// region Annotations
	private void setPinIcons() {
		
	}
	
	private void addPinsToMap(MapboxMap mapboxMap, MapView mapView) {
		this.annotationManager = new AnnotationManager(this, mapView, mapboxMap, mapboxMap.getStyle());
		annotationManager.createPinMarkers(sWindComparison.getWindComparison().getLocations());
	}
	// endregion

	// region Wind particles
	private void setWindParticles(ForecastWind wind) {
		// Zero or negative mph becomes 1, which also keeps 180 / speed from dividing by zero.
		// Example: 10 mph gives speeds 0.05 to 0.1, and the angle spreads 180 / 10 = 18 degrees
		// either side of degree + 90.
		int speed = (wind.getMph() > 0) ? wind.getMph() : 1;
		double d = speed;

		float maxSpeed = (float) (d * 0.01);
		float minSpeed = (float) (d * 0.005);
		int angle = wind.getDegree() + 90;
		// Faster wind narrows the spread. At 1 mph the range is 180, so particles fly in all
		// directions, for example -90 to 270 when the degree is 0.
		int range = 180 / speed;
		int minAngle = angle - range;
		int maxAngle = angle + range;
		// Any exception from the particle setup is logged rather than rethrown.
		try {
			mParticles.setScaleRange(0.3f, 0.5f);
			mParticles.setSpeedModuleAndAngleRange(minSpeed, maxSpeed, minAngle, maxAngle);
			mParticles.setRotationSpeedRange(1f, 360f);
			mParticles.setFadeOut(600, new AccelerateInterpolator());
		} catch (Exception e) {
			Log.e("PredictionDayFragment", e.getLocalizedMessage());
		}
	}
	// endregion

	// region Recyclerview Listener
	@Override
	public void onRankingSelected(CameraPosition cameraPosition) {
		// Called from the rank list; taps before the map is ready are ignored, since mapboxMap
		// stays null until onMapReady.
		if (mapboxMap == null) {
			return;
		}
		// Animates over 300 ms to the camera position supplied by the rank list.
		mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 300);
	}
	// endregion

	// region Slider View Listeners
	@Override
	public void onSliderValueChange(int position) {
		// Switches the adapter to the slider's hour. notifyDataSetChanged then rebinds every row
		// for that hour.
		mAdapter.setForecastHour(position);
		mAdapter.notifyDataSetChanged();
		// Takes the wind from the adapter's hour, which was just set to position, so the particles
		// follow the slider.
		setWindParticles(mAdapter.getForecastHour().getWind());
		
		// Update text views
		if (timeTextView != null && windSpeedTextView != null) {
			// The labels use the same hour index on this day's forecast.
			timeTextView.setText(forecast.getHours().get(position).getTimeAsHourAMPM());
			windSpeedTextView.setText(String.valueOf(forecast.getHours().get(position).getWind().getMph()));
		}
	}
	
	@Override
	public void onSliderPressed() {
		// While the slider is held, the list is hidden behind a progress bar. onSliderReleased
		// reverses both views.
		mRecyclerView.setVisibility(View.INVISIBLE);
		mProgressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onSliderReleased() {
		mRecyclerView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
	}
	// endregion

	// region Mapbox Lifecycle
	@Override
	public void onResume() {
		// MapView needs each activity lifecycle call forwarded to it, here and in the overrides
		// below.
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mapView.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mapView.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	// endregion
}
