/*
 * Runs the map tab: each time its view is built it creates a Mapbox MapView, and once the map and
 * a style are loaded it creates the symbol and line managers, loads the user's pins, pin group
 * borders, the location component and the layer menu. Three markers, currentProcess,
 * isFramingPinGroup and pinSelectionAdapter, decide what the accept button does and block map taps
 * while a process runs. returnToBaseUI resets all three. Requests go through the shared sPinAPI,
 * whose single callback slots are pointed back at this fragment before each request. A new pin
 * goes from the type sheet to a temporary marker at the camera centre, then a name dialog, a post,
 * and a replacement marker. A pin group goes from framing the visible area to a name, then picking
 * pins in view, then a post and redrawn borders.
 */
package com.obdatec.app.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.compareWind.sWindComparison;
import com.obdatec.app.custom.CompassView;
import com.obdatec.app.custom.GpsDashboardView;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.data.maps.post.IdealWind;
import com.obdatec.app.data.maps.post.IdealWindDirection;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.map.MapMenu.MapLayerItem;
import com.obdatec.app.map.MapMenu.MapLayersBottomSheetAdapter;
import com.obdatec.app.map.MapMenu.sMapMenu;
import com.obdatec.app.map.view.SquareLocationButton;
import com.obdatec.app.models.LandOwner;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupAPI;
import com.obdatec.app.pinGroups.PinGroupBounds;
import com.obdatec.app.pinGroups.PinGroupListener;
import com.obdatec.app.pinGroups.PinGroupPredictionActivity;
import com.obdatec.app.pinGroups.PinSelectionAdapter;
import com.obdatec.app.pinGroups.sPinGroupBuilder;
import com.obdatec.app.properties.PropertiesAPI;
import com.obdatec.app.properties.PropertyPreview;
import com.obdatec.app.views.PinMenu;
import com.obdatec.app.views.SpeedDial;
import com.obdatec.app.z.mike.controllers.SMTFragment;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.LocationAPI;
import com.obdatec.app.z.mike.data.apis.requests.sPinAPI;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.data.utils.controllers.UserLocationController;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tab 3: the user's map with pins, land for sale, map layers and pin group borders, plus the
 * add-pin, compare-wind and add-property processes started from the speed dial.
 */
public class MapFragment extends SMTFragment implements OnMapReadyCallback, SpeedDialListener,
        CustomMarkerAdapter.MarkerSelectionListener, PinNameDialog.CreatePinListener,
        PinNameDialog.UpdatePinListener, PinNameDialog.PinNameListener, sPinAPI.IdealWindDirectionsDelegate,
        sPinAPI.OnDeletePinCallbacks, PermissionsListener, UserLocationController.OnUserLocationChangeListener,
        OnProPurchasedListener {

    /**
     * EDITING makes the next type pick change the open pin's type instead of creating a pin, and
     * COMPARE_WIND makes accept start a comparison. Framing and pin selection are tracked
     * separately, in isFramingPinGroup and pinSelectionAdapter.
     */
    public enum CurrentProcess {
        NONE, EDITING, COMPARE_WIND
    }

    /**
     * Set to the open PinMenu in showPinMenu, so a type picked during EDITING reaches that menu.
     */
    public interface PinTypeChangedListener {
        void onPinTypeSelected(PinType pinType);
    }

    private static final String BOTTOM_SHEET_TAG = "bottomSheet";
    private static final String CREATE_PIN_TAG = "create";
    private static final String UPDATE_PIN_TAG = "update";
    private static final String LAND_OWNER_TAG = "land_owner";
    /**
     * Used in place of the menu's styles when the user is pro and land ownership is on. They are
     * compared with styleUrl by string equality.
     */
    private static final String STYLE_TERRAIN_PRO = "mapbox://styles/example-user/citk5arj9001u2imony53292r";
    private static final String STYLE_SATELLITE_PRO = "mapbox://styles/example-user/citbxkrbg00112jmq6qyct6sz";
    private static final double SEARCH_RESULT_ZOOM = 14;
    private static final double PIN_GROUP_ZOOM = 14;

    CurrentProcess currentProcess = CurrentProcess.NONE;
    SpeedDial speedDial;
    AppFontButton cancelButton;

    private AppFontButton acceptButton;
    private AppFontTextView processTextView;
    private View processButtons;
    private RecyclerView pinSelectionRecyclerView;
    private FrameLayout screenDarkener;
    private ProgressBar loadingIndicator;
    private View crossHairImage;
    private GpsDashboardView gpsDashboardView;
    private SquareLocationButton locationButton;
    /**
     * Null until the first fix arrives. showMyLocation searches again instead of moving the camera
     * while it is null.
     */
    private Location userLocation;
    private CompassView compassView;

    private MapView mapView;
    private MapboxMap mapboxMap;
    /**
     * Null from onViewLoad until the first style load on the new view. Network answers can arrive
     * after the view was rebuilt, so callbacks check for null before using it.
     */
    private AnnotationManager annotationManager;
    private LineManager lineManager;
    /**
     * Holds the border lines now drawn, so the next draw can delete them first and borders never
     * stack up.
     */
    private final List<Line> pinGroupBorders = new ArrayList<>();
    /**
     * The URL last requested, recorded before its style has loaded. showActiveMapLayers compares
     * it with the wanted URL to decide whether the style must change.
     */
    private String styleUrl;

    private BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView markerRecyclerView;

    /**
     * A shared instance with one slot per callback kind, so each request below sets its slot
     * first. The last fragment or screen that set a slot receives the answer.
     */
    private final sPinAPI pinAPI = sPinAPI.getPinAPI();
    /**
     * Replaced with a new instance when land for sale is turned off.
     */
    private PropertiesAPI propertiesAPI = new PropertiesAPI();
    /**
     * Holds the pin being created, or the pin last tapped. onPinMarkerSelected writes the chosen
     * type into it.
     */
    private LocationModel currentLocation;
    /**
     * Set when a delete is confirmed and cleared on success or failure, so a late answer cannot
     * remove another symbol.
     */
    private Symbol pinToDelete;
    /**
     * Non-null only while directions requested from the pin menu are pending. Wind answers
     * arriving without it do not open a dialog.
     */
    private LocationModel windPin;
    private PinTypeChangedListener pinTypeChangedListener;

    /**
     * The last list passed in. It is redrawn after every style load, because the line manager may
     * not exist when the list arrives.
     */
    private ArrayList<PinGroup> pinGroups;
    /**
     * Keeps a result that arrived before the annotation manager existed. Only the latest one is
     * kept.
     */
    private LocationModel pendingSearchResult;
    private boolean isFramingPinGroup = false;
    /**
     * Non-null exactly during the pin selection step of a new group. Accept posts the group while
     * it is set.
     */
    private PinSelectionAdapter pinSelectionAdapter;
    /**
     * Created once with the fragment, so it outlives view rebuilds. The same object is handed to
     * the name dialog and to the group post.
     */
    private final PinGroupListener pinGroupListener = createPinGroupListener();

    // region Lifecycle

    @Override
    public void onViewLoad() {
        // Each load creates a new MapView, so everything bound to the old map is dropped here. The
        // managers are rebuilt on the first style load of the new map.
        setContentView(R.layout.fragment_map);
        mapboxMap = null;
        annotationManager = null;
        lineManager = null;
        pinGroupBorders.clear();
        markerRecyclerView = null;

        bindToolbar();
        bindProcessViews();
        setUpSpeedDial();
        gpsDashboardView = (GpsDashboardView) findViewById(R.id.map_gps_dashboard);
        compassView = (CompassView) findViewById(R.id.map_compass);
        locationButton = (SquareLocationButton) findViewById(R.id.map_location_button);
        locationButton.locationSearching();
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyLocation();
            }
        });

        mapView = (MapView) findViewById(R.id.map_fragment_mapview);
        // No saved state is passed to the MapView. The camera is restored from stored preferences
        // in onMapReady instead.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        // Wind answers that no pin menu waits for, such as a retype's cleared winds, come here.
        pinAPI.setIdealWindDirectionsDelegate(this);
        // Fetches the pin types that build the add-pin sheet. Nothing is fetched while offline.
        getPinTypes();
    }

    @Override
    public void onViewShown() {
        // The drawer is disabled by MainActivity at start and enabled whenever this tab's view is
        // shown.
        getParentActivity().enableDrawer();
    }

    @Override
    public void refresh() {
        // Called on a reselect of the tab's root, and reloads the pins around the camera.
        loadMapLocations();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        compassView.start();
        gpsDashboardView.registerReceiver();
        MainActivity.getMainActivity().isSwitchingTabs = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        compassView.pause();
        gpsDashboardView.unregisterReceiver();
        // The camera is saved only when a map exists. Target and zoom are what onMapReady
        // restores, and the visible radius in metres is stored with them.
        if (mapboxMap != null) {
            CameraPosition camera = mapboxMap.getCameraPosition();
            UserDefaultsController.setLastMapLocation(getContext(), camera.target, camera.zoom, getVisibleMeters());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed with the view, matching onViewLoad, which builds a new one each
        // time.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A null check is needed because this can be called before onViewLoad has created the
        // view.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    // endregion

    // region Views

    private void bindToolbar() {
        SMTToolbar toolbar = (SMTToolbar) findViewById(R.id.map_toolbar);
        SMTToolbar.OnToolbarListener listener = new SMTToolbar.OnToolbarListener() {
            @Override
            public void onLeftToolbarItemClick() {
                getParentActivity().openLocationSearchActivity();
            }

            @Override
            public void onRightToolbarItemClick() {
                // The layers icon opens the drawer only once layer categories exist; see
                // openLayersDrawer.
                openLayersDrawer();
            }
        };
        toolbar.setLeftIcon(R.drawable.ic_search_white, listener);
        toolbar.setRightIcon(android.R.drawable.ic_dialog_map, listener);
        toolbar.setTitle(R.string.map_title);
    }

    private void bindProcessViews() {
        processTextView = (AppFontTextView) findViewById(R.id.map_process_text_view);
        processButtons = findViewById(R.id.map_process_buttons);
        cancelButton = (AppFontButton) findViewById(R.id.map_cancel_button);
        acceptButton = (AppFontButton) findViewById(R.id.map_accept_button);
        pinSelectionRecyclerView = (RecyclerView) findViewById(R.id.map_pin_selection_recycler_view);
        pinSelectionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        screenDarkener = (FrameLayout) findViewById(R.id.map_screen_darkener);
        loadingIndicator = (ProgressBar) findViewById(R.id.map_loading_indicator);
        crossHairImage = findViewById(R.id.map_cross_hair);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToBaseUI();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens offline. The checks run in a fixed order: comparison first, then
                // framing, then pin selection. Outside these, accept does nothing.
                if (!verifyNetworkAvailable()) {
                    return;
                }
                if (currentProcess == CurrentProcess.COMPARE_WIND) {
                    getWindComparison();
                } else if (isFramingPinGroup) {
                    onPinGroupFramed();
                } else if (pinSelectionAdapter != null) {
                    pinGroupListener.onPinsSelected();
                }
            }
        });
    }

    private void setUpSpeedDial() {
        // Mini button 0 starts a wind comparison, 1 adds a pin, and 2 starts a new pin group.
        speedDial = (SpeedDial) findViewById(R.id.map_speed_dial);
        speedDial.setSpeedDialListener(this);
        speedDial.getMiniFab(0).setOnClickListener(new CompareWindClickListener(this));
        speedDial.getMiniFab(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes even offline, before the network check.
                speedDial.closeMenu();
                if (verifyNetworkAvailable()) {
                    handleAddPinButton();
                }
            }
        });
        speedDial.getMiniFab(2).setOnClickListener(new AddPropertyClickListener(this));
    }

    @Override
    public void onSpeedDialOpened() {
        screenDarkener.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpeedDialClosed() {
        screenDarkener.setVisibility(View.GONE);
    }

    /**
     * Accept is re-enabled every time. setUpCompareWindUI disables it afterwards when there are
     * too few stands.
     */
    private void showProcessUI(String text, int acceptTextRes) {
        speedDial.closeMenu();
        speedDial.setVisibility(View.GONE);
        crossHairImage.setVisibility(View.GONE);
        processTextView.setText(text);
        processTextView.setVisibility(View.VISIBLE);
        processButtons.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.cancel);
        acceptButton.setText(acceptTextRes);
        acceptButton.setEnabled(true);
    }

    /**
     * Clears all three process markers together, so taps on the map work again, and lifts the zoom
     * limit set for comparisons back to 0–20.
     */
    private void returnToBaseUI() {
        currentProcess = CurrentProcess.NONE;
        isFramingPinGroup = false;
        pinSelectionAdapter = null;
        speedDial.setVisibility(View.VISIBLE);
        crossHairImage.setVisibility(View.VISIBLE);
        processTextView.setVisibility(View.GONE);
        processButtons.setVisibility(View.GONE);
        pinSelectionRecyclerView.setVisibility(View.GONE);
        pinSelectionRecyclerView.setAdapter(null);
        if (mapboxMap != null) {
            mapboxMap.setMaxZoomPreference(20.0);
            mapboxMap.setMinZoomPreference(0.0);
        }
    }

    private void setIsLoading(boolean isLoading) {
        // The darkener is shared with the open speed dial menu.
        screenDarkener.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    // endregion

    // region Map and style

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        // Logo and attribution are hidden, and the camera starts at the stored target and zoom
        // before the style is requested.
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.setCameraPosition(new CameraPosition.Builder()
                .target(UserDefaultsController.getMapLatLng(getContext()))
                .zoom(UserDefaultsController.getMapZoomLevel(getContext()))
                .build());
        setMapStyle();
    }

    /**
     * Index 0 and 1 are satellite, 2 and 3 terrain, as in the drawer's style list. Pro users with
     * the land ownership layer on get the pro styles.
     */
    private String getMapStyleUrl() {
        // Indexes below 2 are satellite. For example, index 3 gives terrain. The pro styles need
        // both pro and land ownership on.
        boolean satellite = UserDefaultsController.getMapStyleIndex() < 2;
        if (UserDefaultsController.isPro() && UserDefaultsController.isLandOwnershipEnabled()) {
            return satellite ? STYLE_SATELLITE_PRO : STYLE_TERRAIN_PRO;
        }
        return satellite ? sMapMenu.getInstance().getSatelliteMapStyle() : sMapMenu.getInstance().getTerrainMapStyle();
    }

    private void setMapStyle() {
        // styleUrl is recorded before the load, so a showActiveMapLayers call during the load does
        // not request the same style again.
        styleUrl = getMapStyleUrl();
        final MapboxMap map = mapboxMap;
        mapboxMap.setStyle(new Style.Builder().fromUrl(styleUrl), new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                // A style that finishes loading after its view was replaced is ignored.
                if (map == mapboxMap && getView() != null) {
                    onMapStyleLoaded(style);
                }
            }
        });
    }

    private void onMapStyleLoaded(Style style) {
        // Only the first style load on a view creates the managers and does the one-time work.
        // Later loads, after a style change, only hand the new style to the symbol manager's
        // images.
        if (annotationManager == null) {
            annotationManager = new AnnotationManager(getContext(), mapView, mapboxMap, style);
            annotationManager.setPinMarkerOnClickListeners(new OnSymbolClickListener() {
                @Override
                public void onAnnotationClick(Symbol symbol) {
                    handleMarkerClick(symbol);
                }
            });
            lineManager = new LineManager(mapView, mapboxMap, style);
            // Added after the symbol manager's listener, so a tap on a pin is not read as a tap
            // on the land below it.
            mapboxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
                @Override
                public boolean onMapClick(@NonNull LatLng point) {
                    return handleMapClick(point);
                }
            });
            // Pins load only after the annotation manager exists, because loadMapLocations returns
            // early without it.
            loadMapLocations();
            if (NetworkConnection.isConnected(getContext())) {
                // The answer comes back through showPinGroupBorders.
                new PinGroupAPI().getPinGroups(getParentActivity().getPinGroupCallback(), true, false, true, true, null, null);
            }
            enableLocationComponent();
            sMapMenu mapMenu = sMapMenu.getInstance();
            // Layers are requested only when they are neither received nor in flight, which avoids
            // a duplicate request.
            if (!mapMenu.isCategoriesReceived() && !mapMenu.isRetrievingLayers()) {
                getParentActivity().getMapLayers();
            }
        } else {
            annotationManager.setImages(style);
        }
        // Borders and active layers are reapplied after every style load, the first one included.
        drawPinGroupBorders();
        showActiveMapLayers();
        if (pendingSearchResult != null) {
            LocationModel searchResult = pendingSearchResult;
            // The pending result is cleared before it is shown, so it runs only once.
            pendingSearchResult = null;
            showPinOnSearchResult(searchResult);
        }
    }

    public void onMapStyleSelected(int styleIndex) {
        // The index is stored even before the map is ready, and onMapReady's style request picks
        // it up.
        UserDefaultsController.setMapStyleIndex(styleIndex);
        if (mapboxMap != null) {
            setMapStyle();
        }
    }

    private void openLayersDrawer() {
        sMapMenu mapMenu = sMapMenu.getInstance();
        if (mapMenu.isCategoriesReceived()) {
            getParentActivity().openDrawer();
        } else if (!mapMenu.isRetrievingLayers()) {
            // While categories are loading, a tap does nothing. Otherwise it starts the request
            // with the drawer's categories listener.
            getParentActivity().getMapLayers(getParentActivity().getMapLayerCategoriesListener());
        }
    }

    /**
     * An offline map picked in the drawer: the map moves over the region it holds.
     */
    public void showOfflineRegion(OfflineRegion region) {
        getParentActivity().closeDrawer();
        if (mapboxMap != null) {
            // The camera moves to the centre of the region's bounds at the region's lowest zoom.
            // The drawer closes even if the map is not ready.
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(region.getDefinition().getBounds().getCenter(),
                    region.getDefinition().getMinZoom()));
        }
    }

    /**
     * Measures the metres from the camera target to the visible region's far-left corner,
     * truncated to int. For example, 2,500.7 m gives 2500. The caller must have a map.
     */
    private int getVisibleMeters() {
        LatLng corner = mapboxMap.getProjection().getVisibleRegion().farLeft;
        return (int) mapboxMap.getCameraPosition().target.distanceTo(corner);
    }

    @Override
    public void OnBecamePro() {
        // Pro can change which style getMapStyleUrl returns, so the layers are reapplied, which
        // may reload the style.
        getParentActivity().updateMapLayersMenu();
        showActiveMapLayers();
    }

    // endregion

    // region Layers

    /**
     * Re-applies the drawer's state: the style (land ownership), the land for sale markers and
     * every active layer.
     */
    public void showActiveMapLayers() {
        // Before a style has loaded this does nothing, and onMapStyleLoaded calls it afterwards.
        if (mapboxMap == null || mapboxMap.getStyle() == null) {
            return;
        }
        if (!getMapStyleUrl().equals(styleUrl)) {
            // The new style calls back here once it has loaded.
            setMapStyle();
            return;
        }
        // The for-sale markers are handled before the menu layers, on the style now loaded.
        showLandForSaleMarkers();
        for (MapLayerItem layer : sMapMenu.getInstance().getActiveMapLayers()) {
            showMapLayer(layer);
        }
    }

    public void toggleLayer(MapLayerItem layer, boolean isOn) {
        sMapMenu mapMenu = sMapMenu.getInstance();
        // The state is stored first, so a later showActiveMapLayers after a style reload shows the
        // same set.
        mapMenu.setActiveMapLayer(layer, isOn);
        if (isOn) {
            showMapLayer(layer);
        } else {
            mapMenu.hideLayers(layer);
        }
        getParentActivity().updateMapLayersMenu();
    }

    /**
     * A menu layer is drawn by the style layers whose ids hold its layer id as a whole
     * "-"-separated part, the match sMapMenu.hideLayers uses to hide them again.
     */
    private void showMapLayer(MapLayerItem item) {
        Style style = mapboxMap == null ? null : mapboxMap.getStyle();
        if (style == null) {
            return;
        }
        // A parent with sublayers shows only its switched-on sublayers. A layer without sublayers
        // shows itself.
        List<MapLayerItem> items = item.hasSublayers() ? item.getSublayers() : Collections.singletonList(item);
        for (MapLayerItem shownItem : items) {
            if (item.hasSublayers() && !shownItem.isOn()) {
                continue;
            }
            String layerId = String.valueOf(shownItem.getLayerId());
            for (Layer layer : style.getLayers()) {
                // A match needs a whole part of the id. Layer id 12 matches "roads-12-fill", whose
                // parts are roads, 12 and fill, but not "roads-120". Each match is recorded as
                // visible so map taps can query it.
                if (Arrays.asList(layer.getId().split("-")).contains(layerId)) {
                    layer.setProperties(PropertyFactory.visibility("visible"));
                    sMapMenu.getInstance().addVisibleMapLayer(layer);
                }
            }
        }
    }

    /**
     * A tap on land: with pro land ownership on, a parcel opens its owner; otherwise a feature of
     * a visible layer shows its details.
     */
    private boolean handleMapClick(LatLng point) {
        // During any process the tap is not handled, and false lets it pass through. Returning
        // true means the tap was used.
        if (currentProcess != CurrentProcess.NONE || isFramingPinGroup || pinSelectionAdapter != null) {
            return false;
        }
        PointF screenPoint = mapboxMap.getProjection().toScreenLocation(point);
        if (UserDefaultsController.isPro() && UserDefaultsController.isLandOwnershipEnabled()) {
            for (Feature feature : mapboxMap.queryRenderedFeatures(screenPoint)) {
                // The first rendered feature with an "own1_last" property opens the owner dialog.
                // The dialog also becomes the activity's phone permission listener.
                if (feature.properties() != null && feature.properties().has("own1_last")) {
                    LandOwnerDialog landOwnerDialog = LandOwnerDialog.newInstance(new LandOwner(feature.properties()));
                    MainActivity.getMainActivity().phonePermissionListener = landOwnerDialog;
                    landOwnerDialog.show(getActivity().getFragmentManager(), LAND_OWNER_TAG);
                    return true;
                }
            }
        }
        String[] visibleLayerIds = sMapMenu.getInstance().getVisibleMapLayerIds();
        // When no layer is visible no query runs, and the tap passes through.
        if (visibleLayerIds.length > 0) {
            List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, visibleLayerIds);
            if (!features.isEmpty()) {
                showFeatureDetails(sMapMenu.getInstance().parseFeatures(features));
                return true;
            }
        }
        return false;
    }

    private void showFeatureDetails(List<sMapMenu.FeatureProperty> properties) {
        MapLayersBottomSheetAdapter adapter = new MapLayersBottomSheetAdapter(properties);
        // The sheet's adapter becomes the phone permission listener, so a permission granted from
        // a row reaches it.
        MainActivity.getMainActivity().phonePermissionListener = adapter;
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    // endregion

    // region Pins and land for sale

    private void loadMapLocations() {
        // Pins load only with a map, an annotation manager and a network connection. Otherwise the
        // call does nothing.
        if (mapboxMap == null || annotationManager == null || !NetworkConnection.isConnected(getContext())) {
            return;
        }
        LocationAPI locationAPI = new LocationAPI();
        locationAPI.setOnGetLocationCallbacks(new LocationAPI.OnGetLocationCallbacks() {
            @Override
            public void onGetLocationSuccess(List<LocationModel> locations) {
                // The view may have been rebuilt while the request ran. Only the user's own pins
                // from the answer are drawn.
                if (annotationManager == null) {
                    return;
                }
                List<LocationModel> userPins = new ArrayList<>();
                for (LocationModel location : locations) {
                    if (location.isUserPin()) {
                        userPins.add(location);
                    }
                }
                annotationManager.createPinMarkers(userPins);
            }

            @Override
            public void onGetLocationFailure(Throwable t) {
                print("MapFragment: pins failed to load " + t.getLocalizedMessage());
            }
        });
        // Locations are requested around the camera target at the time of the call.
        locationAPI.getMapLocationsZoomedOut(mapboxMap.getCameraPosition().target);
    }

    private void showLandForSaleMarkers() {
        // Turning the setting off clears the markers at once.
        if (!UserDefaultsController.getShowPropertiesForSaleEnabled()) {
            annotationManager.clearLandForSaleMarkers();
            // A fresh API forgets the listings it has handed out, so they come back when shown again.
            propertiesAPI = new PropertiesAPI();
            return;
        }
        if (!NetworkConnection.isConnected(getContext())) {
            return;
        }
        // The request uses the camera position at the time of the call, with the visible radius in
        // metres.
        LatLng target = mapboxMap.getCameraPosition().target;
        propertiesAPI.getPropertiesForSale(new SMTAPI.APICallback<ArrayList<LocationModel>>() {
            @Override
            public void onSuccess(ArrayList<LocationModel> properties) {
                // The setting is checked again so markers are not drawn if it was turned off while
                // the request ran.
                if (annotationManager != null && UserDefaultsController.getShowPropertiesForSaleEnabled()) {
                    annotationManager.showLandForSaleMarkers(properties);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                print("MapFragment: land for sale failed to load " + t.getLocalizedMessage());
            }
        }, target.getLatitude(), target.getLongitude(), getVisibleMeters(), false, true, 0);
    }

    public void showPinOnSearchResult(LocationModel location) {
        if (annotationManager == null) {
            pendingSearchResult = location;
            return;
        }
        // The camera moves to the result at zoom 14. Only places that are neither user pins nor
        // the current location get a shared marker added.
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location.getCoordinates(), SEARCH_RESULT_ZOOM));
        if (!location.isUserPin() && !location.isCurrentLocation()) {
            annotationManager.addSharedMarkerToMap(location);
        }
    }

    private void handleMarkerClick(Symbol symbol) {
        // Symbols are looked up first among the land for sale markers, then among locations. A
        // symbol in neither is ignored.
        LocationModel landForSale = annotationManager.getLandForSaleLocation(symbol.getId());
        if (landForSale != null) {
            showPropertyPreview(landForSale);
            return;
        }
        LocationModel location = annotationManager.getLocation(symbol.getId());
        if (location == null) {
            return;
        }
        annotationManager.setCurrentSymbol(symbol);
        currentLocation = location;
        mapboxMap.setCameraPosition(new CameraPosition.Builder().target(symbol.getLatLng()).build());
        // The user's pins open the pin menu, and any other place opens the bottom sheet that
        // offers to add it.
        if (location.isUserPin()) {
            showPinMenu(symbol, location);
        } else {
            showPinBottomSheet(symbol, location);
        }
    }

    private void showPropertyPreview(LocationModel property) {
        PropertyPreview propertyPreview = new PropertyPreview();
        Bundle args = new Bundle();
        args.putString(PropertyPreview.PROPERTY_ID, property.getObjectId());
        propertyPreview.setArguments(args);
        propertyPreview.show(getChildFragmentManager(), PropertyPreview.TAG);
    }

    private void showPinMenu(Symbol symbol, LocationModel location) {
        boolean isPinOwner = true;
        // A pin without a group user id counts as the user's own. Otherwise ids are compared; for
        // example, group user "42" and current user "7" give false.
        if (location.getUserPinGroupUserId() != null) {
            isPinOwner = location.getUserPinGroupUserId().equals(UserDefaultsController.getUserId());
        }
        PinMenu pinMenu = PinMenu.newInstance(symbol.getId(), location, isPinOwner, mapboxMap.getCameraPosition());
        pinMenu.setBottomMenuListener(getPinBottomMenuListener(symbol));
        // The open menu receives the type picked during EDITING.
        pinTypeChangedListener = pinMenu;
        pinMenu.show(getChildFragmentManager(), BOTTOM_SHEET_TAG);
    }

    /**
     * Places that are not the user's pins, such as a search result, can be added as a pin.
     */
    private void showPinBottomSheet(Symbol symbol, LocationModel location) {
        PinBottomSheet pinBottomSheet = PinBottomSheet.newInstance(symbol.getId(), location);
        pinBottomSheet.setCurrentMarkerInterface(new PinBottomSheet.CurrentMarkerDelegate() {
            @Override
            public void dismissCurrentMarker() {
            }
        });
        pinBottomSheet.setLocationBottomSheetListener(new PinBottomSheet.LocationBottomSheetListener() {
            @Override
            public void editIdealWind() {
            }

            @Override
            public void renamePin(Long mapboxMarkerId) {
            }

            @Override
            public void deleteMarker() {
            }

            @Override
            public void addToUserPins(LocationModel place) {
                if (verifyNetworkAvailable()) {
                    // Only coordinates and name are copied into a new model, which then goes
                    // through the normal add flow from the type sheet.
                    LocationModel pin = new LocationModel(place.getCoordinates());
                    pin.setName(place.getName());
                    startAddPin(pin);
                }
            }
        });
        pinBottomSheet.show(getChildFragmentManager(), BOTTOM_SHEET_TAG);
    }

    private PinMenu.PinBottomMenuListener getPinBottomMenuListener(final Symbol pin) {
        return new PinMenu.PinBottomMenuListener() {
            @Override
            public void onDeletePressed() {
                if (verifyNetworkAvailable()) {
                    showDeleteDialog(pin);
                }
            }

            @Override
            public void onEditNamePressed() {
                if (verifyNetworkAvailable()) {
                    showUpdatePinDialog(pin.getId());
                }
            }

            @Override
            public void onEditWindPressed() {
                if (verifyNetworkAvailable()) {
                    // The stand's directions come back in onIdealWindDirectionsReceived.
                    windPin = annotationManager.getLocation(pin.getId());
                    pinAPI.setIdealWindDirectionsDelegate(MapFragment.this);
                    pinAPI.getIdealWindDirections(Long.parseLong(windPin.getObjectId()));
                }
            }

            @Override
            public void onEditTypePressed(long markerId) {
                if (!verifyNetworkAvailable()) {
                    return;
                }
                // When the type sheet already exists, the process becomes EDITING and the sheet
                // opens at its first type. Without the sheet, this only requests the types.
                if (markerRecyclerView != null) {
                    currentProcess = CurrentProcess.EDITING;
                    // A fresh type listener is set, so the type change answer updates the symbol
                    // on this map.
                    pinAPI.setPinTypesCallbacks(getPinTypeListener());
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    markerRecyclerView.scrollToPosition(0);
                } else {
                    getPinTypes();
                }
            }

            @Override
            public void onSharePressed() {
            }

            @Override
            public void onPredictPressed(LocationModel location) {
                if (verifyNetworkAvailable()) {
                    Intent intent = new Intent(getContext(), PinGroupPredictionActivity.class);
                    intent.putExtra(PinGroupPredictionActivity.PIN_GROUP_LOCATION, location);
                    startActivity(intent);
                }
            }

            @Override
            public void onCompareWindPressed() {
                if (verifyNetworkAvailable()) {
                    setUpCompareWindUI();
                    currentProcess = CurrentProcess.COMPARE_WIND;
                }
            }

            @Override
            public void onLogHuntPressed() {
                // Started from the activity, so its own request code reaches MainActivity.
                getActivity().startActivityForResult(new Intent(getContext(), LogCreateActivity.class), MapActivity.LOG_CREATE_REQUEST);
            }

            @Override
            public void onMenuDismissed() {
            }
        };
    }

    private void showDeleteDialog(final Symbol pin) {
        // The location is read before the dialog opens, so the title can show the pin's name.
        final LocationModel location = annotationManager.getLocation(pin.getId());
        new MaterialDialog.Builder(getContext())
                .typeface(AppFont.get(), AppFont.get())
                .title(getString(R.string.delete_prompt, location.getName()))
                .neutralText(R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The symbol is remembered and this fragment is set as the delete callback
                        // before the request is sent.
                        pinToDelete = pin;
                        pinAPI.setOnDeletePinCallbacks(MapFragment.this);
                        pinAPI.deletePin(location);
                    }
                })
                .show();
    }

    @Override
    public void onDeletePinSuccess() {
        // The symbol is removed only if the view still has its manager. pinToDelete is cleared
        // either way.
        if (annotationManager != null && pinToDelete != null) {
            annotationManager.removePinMarkerSymbol(pinToDelete);
        }
        pinToDelete = null;
    }

    @Override
    public void onDeletePinFailure() {
        pinToDelete = null;
    }

    private void showUpdatePinDialog(Long markerId) {
        // The dialog cannot be cancelled with Back, so it ends only through its own buttons.
        PinNameDialog pinNameDialog = PinNameDialog.newUpdateInstance(markerId, annotationManager.getLocation(markerId));
        pinNameDialog.setUpdatePinListener(this);
        pinNameDialog.setPinNameListener(this);
        pinNameDialog.setCancelable(false);
        pinNameDialog.show(getChildFragmentManager(), UPDATE_PIN_TAG);
    }

    private void getPinTypes() {
        if (NetworkConnection.isConnected(getContext())) {
            // The callbacks are set on the shared API before the request, so the types reach this
            // fragment.
            pinAPI.setPinTypesCallbacks(getPinTypeListener());
            pinAPI.getPinTypes();
        }
    }

    private sPinAPI.OnPinTypesReceivedCallbacks getPinTypeListener() {
        return new sPinAPI.OnPinTypesReceivedCallbacks() {
            @Override
            public void onPinTypeReceived(ArrayList<PinType> pinTypes) {
                bindCustomMarkerSheet(pinTypes);
            }

            @Override
            public void onPinTypeChanged(LocationModel locationModel) {
                if (annotationManager != null) {
                    annotationManager.updateSymbol(locationModel);
                }
            }

            @Override
            public void onPinTypeChangeFailed() {
            }

            @Override
            public void onPinTypeFailure() {
            }
        };
    }

    private void bindCustomMarkerSheet(ArrayList<PinType> pinTypes) {
        // Without a view or without types, nothing is built, and markerRecyclerView stays null.
        // The next add-pin then requests the types again.
        if (getView() == null || pinTypes == null || pinTypes.isEmpty()) {
            return;
        }
        RelativeLayout sheet = (RelativeLayout) findViewById(R.id.map_add_pin_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(sheet);
        // The sheet starts hidden and shows the types in a horizontal row.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        markerRecyclerView = (RecyclerView) findViewById(R.id.map_custom_marker_recycler_view);
        markerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        markerRecyclerView.setAdapter(new CustomMarkerAdapter(getContext(), pinTypes, this));
        TextView closeTextView = (TextView) findViewById(R.id.map_custom_marker_close_text_view);
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the process, so an abandoned retype does not turn the next pick
                // into a retype.
                currentProcess = CurrentProcess.NONE;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    private void handleAddPinButton() {
        // Otherwise the new pin would take the place of the last pin drawn.
        if (annotationManager != null) {
            annotationManager.setCurrentSymbol((Symbol) null);
        }
        startAddPin(new LocationModel());
    }

    private void startAddPin(LocationModel pin) {
        currentLocation = pin;
        // NONE makes onPinMarkerSelected create a pin. The sheet opens only when both it and the
        // annotation manager exist; otherwise the types are fetched.
        currentProcess = CurrentProcess.NONE;
        if (markerRecyclerView != null && annotationManager != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            markerRecyclerView.scrollToPosition(0);
        } else {
            getPinTypes();
        }
    }

    @Override
    public void onPinMarkerSelected(PinType pinType) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Outside EDITING the type goes into the new pin, which is placed. In EDITING the process
        // resets, the open menu is told, and the tapped pin's model takes the type.
        if (currentProcess != CurrentProcess.EDITING) {
            currentLocation.setPinType(pinType);
            addNewUserPinToMap();
        } else {
            currentProcess = CurrentProcess.NONE;
            pinTypeChangedListener.onPinTypeSelected(pinType);
            currentLocation.setPinType(pinType);
        }
    }

    private void addNewUserPinToMap() {
        // The pin is placed at the camera centre, under the crosshair. The temporary marker is
        // drawn before naming, and the dialog cannot be cancelled with Back.
        currentLocation.setCoordinates(mapboxMap.getCameraPosition().target);
        annotationManager.createPinMarker(currentLocation);
        PinNameDialog pinNameDialog = PinNameDialog.newCreateInstance(currentLocation);
        pinNameDialog.setCreatePinListener(this);
        pinNameDialog.setPinNameListener(this);
        pinNameDialog.setCancelable(false);
        pinNameDialog.show(getChildFragmentManager(), CREATE_PIN_TAG);
    }

    @Override
    public void onPinNameEntered(LocationModel pin) {
        // The dialog waits for the post's answer, which sPinAPI hands to it.
        pinAPI.postPin(pin);
    }

    @Override
    public void onCreatePinSuccess(Long markerId, LocationModel createdPin) {
        if (annotationManager != null) {
            // Replaces the temporary pin, its model included.
            annotationManager.createPinMarker(createdPin);
        }
    }

    @Override
    public void onCreatePinCancel() {
        // This removes whatever the manager holds as its current symbol, so it relies on that
        // being the temporary marker.
        if (annotationManager != null && annotationManager.getCurrentSymbol() != null) {
            annotationManager.removePinMarkerSymbol(annotationManager.getCurrentSymbol());
        }
    }

    @Override
    public void onUpdatePinSuccess(Long markerId, LocationModel updatedPin) {
        if (annotationManager != null) {
            // The update is applied to the marker with the given id.
            annotationManager.updateLocation(markerId, updatedPin);
        }
    }

    @Override
    public void onUpdatePinCancel() {
    }

    // endregion

    // region Compare wind

    private ArrayList<LocationModel> getWindStandsInView() {
        // Without an annotation manager the list is empty, which counts as too few stands.
        return annotationManager == null ? new ArrayList<LocationModel>() : annotationManager.getAllowsWindLocationsInView();
    }

    void setUpCompareWindUI() {
        if (mapboxMap != null) {
            // A minimum zoom of 11 keeps the comparison area small. returnToBaseUI lifts it.
            mapboxMap.setMinZoomPreference(11);
        }
        int stands = getWindStandsInView().size();
        // With 1 stand, the too-few text shows and accept is disabled. With 3 stands, the text
        // shows the count and accept stays enabled.
        String text = stands < 2 ? getString(R.string.map_compare_wind_too_few) : getString(R.string.map_compare_wind_stands, stands);
        showProcessUI(text, R.string.map_compare);
        acceptButton.setEnabled(stands >= 2);
    }

    private void getWindComparison() {
        ArrayList<LocationModel> stands = getWindStandsInView();
        ArrayList<String> standIds = new ArrayList<>();
        for (LocationModel stand : stands) {
            standIds.add(stand.getObjectId());
        }
        // The stand models are kept in the sWindComparison singleton for the result screen, and
        // only their ids are sent.
        sWindComparison.getWindComparison().setLocations(stands);
        pinAPI.setIdealWindDirectionsDelegate(this);
        pinAPI.getWindComparison(standIds);
        // Loading stays on until onWindCompared or onWindCompareFailure.
        setIsLoading(true);
    }

    @Override
    public void onWindCompared() {
        setIsLoading(false);
        returnToBaseUI();
        startActivity(new Intent(getContext(), WindComparisonDayActivity.class));
    }

    @Override
    public void onWindCompareFailure() {
        // On failure the comparison UI stays up, so accept can be pressed again.
        setIsLoading(false);
    }

    @Override
    public void onIdealWindPosted() {
    }

    @Override
    public void onPostIdealWindFailed() {
    }

    @Override
    public void onIdealWindDirectionsReceived(ArrayList<IdealWindDirection> directions) {
        // Only an answer for a requested pin opens the dialog, and only while the view exists.
        // windPin is then cleared, so later answers are ignored.
        if (windPin != null && getView() != null) {
            showIdealWindDialog(windPin, directions);
            windPin = null;
        }
    }

    /**
     * The stand's ideal winds, the directions it hunts well in, checked as they are now.
     */
    private void showIdealWindDialog(final LocationModel stand, ArrayList<IdealWindDirection> current) {
        // One row per enum direction, named in upper case. A row starts checked if the current
        // list holds that direction, so a stand with two saved directions opens with two rows
        // ticked.
        final IdealWindDirection.WindDirection[] directions = IdealWindDirection.WindDirection.values();
        final String[] names = new String[directions.length];
        final boolean[] checked = new boolean[directions.length];
        for (int i = 0; i < directions.length; i++) {
            names[i] = directions[i].name().toUpperCase();
            for (IdealWindDirection direction : current) {
                checked[i] |= direction.getDirection() == directions[i];
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.map_ideal_wind_title, stand.getName()))
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The same array backs the dialog and the save handler, so Save reads the
                        // final ticks.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.map_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every ticked direction is posted. With none ticked, an empty list is
                        // posted.
                        IdealWind idealWind = new IdealWind(Long.parseLong(stand.getObjectId()));
                        for (int i = 0; i < directions.length; i++) {
                            if (checked[i]) {
                                idealWind.idealWindDirections.add(new IdealWindDirection(directions[i]));
                            }
                        }
                        pinAPI.setIdealWindDirectionsDelegate(MapFragment.this);
                        pinAPI.postIdealWind(idealWind);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onIdealWindDirectionsFailed() {
    }

    // endregion

    // region Pin groups

    /**
     * Starts a new pin group: the user frames it on the map, names it, then picks its pins.
     */
    void handleAddPropertyButton() {
        // A fresh group goes into the shared builder, and accept now means that framing is done.
        sPinGroupBuilder.getInstance().setPinGroup(new PinGroup());
        isFramingPinGroup = true;
        showProcessUI(getString(R.string.map_frame_property), R.string.map_next);
    }

    private void onPinGroupFramed() {
        // The visible region becomes the group's bounds in south, west, north, east order. Framing
        // ends before the name dialog opens.
        LatLngBounds bounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
        sPinGroupBuilder.getInstance().getPinGroup().setBounds(new PinGroupBounds(
                bounds.getLatSouth(), bounds.getLonWest(), bounds.getLatNorth(), bounds.getLonEast()));
        isFramingPinGroup = false;
        sPinGroupBuilder.PinGroupNameDialogFragment nameDialog = new sPinGroupBuilder.PinGroupNameDialogFragment();
        nameDialog.setDependencies(pinGroupListener, getLayoutInflater(), getChildFragmentManager());
        nameDialog.showDialog();
    }

    private void showPinSelection() {
        // Only the user's own pins in view can be picked. Setting the adapter starts the selection
        // step, so accept posts the group.
        List<LocationModel> pins = new ArrayList<>();
        if (annotationManager != null) {
            for (LocationModel location : annotationManager.getLocationModelsInView()) {
                if (location.isUserPin()) {
                    pins.add(location);
                }
            }
        }
        pinSelectionAdapter = new PinSelectionAdapter(pins, annotationManager);
        pinSelectionRecyclerView.setAdapter(pinSelectionAdapter);
        pinSelectionRecyclerView.setVisibility(View.VISIBLE);
        showProcessUI(getString(R.string.map_select_pins), R.string.map_save);
    }

    public PinGroupListener getMapFragmentPinGroupListener() {
        return pinGroupListener;
    }

    private PinGroupListener createPinGroupListener() {
        return new PinGroupListener() {
            @Override
            public void onPostPinGroupFailed() {
                // On failure, loading stops but the selection step stays, so accept can retry.
                setIsLoading(false);
                Toast.makeText(getContext(), R.string.map_pin_group_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPinGroupPosted(PinGroup newPinGroup) {
                setIsLoading(false);
                // After a successful post, the process and the builder are reset, and the group is
                // added to the drawer before the borders are redrawn from the drawer's list.
                returnToBaseUI();
                sPinGroupBuilder.getInstance().setPinGroupToNull();
                getParentActivity().addPinGroupToMenu(newPinGroup);
                // The drawer's list, now holding the new group, is the one the borders come from.
                showPinGroupBorders(getParentActivity().pinGroupsMenuAdapter.dataset);
            }

            @Override
            public void onPinGroupNameEntered(String pinGroupName) {
                sPinGroupBuilder.getInstance().getPinGroup().setName(pinGroupName);
                // With a name set, the process moves on to picking pins.
                showPinSelection();
            }

            @Override
            public void onNewPinNameEntered(PinGroup pinGroup) {
            }

            @Override
            public void onPinGroupNameCanceled() {
                returnToBaseUI();
            }

            @Override
            public void onPinGroupSelected(PinGroup pinGroup) {
                getParentActivity().closeDrawer();
                // The drawer closes even if the map or the bounds are missing. Otherwise the
                // camera moves to the bounds' centre at zoom 14.
                if (mapboxMap != null && pinGroup.getBounds() != null) {
                    mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            pinGroup.getBounds().getCenterPointCoordinates(), PIN_GROUP_ZOOM));
                }
            }

            @Override
            public void onPinsSelected() {
                PinGroup pinGroup = sPinGroupBuilder.getInstance().getPinGroup();
                // The picked ids are copied into a new list for the post.
                pinGroup.setPinIds(new ArrayList<>(pinSelectionAdapter.getPinsToInclude()));
                setIsLoading(true);
                new PinGroupAPI().postNewPinGroup(this, pinGroup);
            }

            @Override
            public void onPinGroupDeleted(String pinGroupId, boolean sharedDeleted) {
            }
        };
    }

    public void showPinGroupBorders(ArrayList<PinGroup> pinGroups) {
        // The list is kept so later style loads redraw it. It is drawn now only if the line
        // manager exists.
        this.pinGroups = pinGroups;
        drawPinGroupBorders();
    }

    private void drawPinGroupBorders() {
        if (lineManager == null || pinGroups == null) {
            return;
        }
        // Old lines are deleted before new ones are drawn, so repeated calls do not stack. Each
        // shape of each group becomes a 3-pixel line.
        lineManager.delete(pinGroupBorders);
        pinGroupBorders.clear();
        // LineOptions takes "#RRGGBB", so the alpha byte is masked off.
        String colorRgb = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.primary));
        for (PinGroup pinGroup : pinGroups) {
            for (ArrayList<LatLng> shape : pinGroup.getPinGroupShapeList()) {
                pinGroupBorders.add(lineManager.create(new LineOptions()
                        .withLatLngs(shape)
                        .withLineColor(colorRgb)
                        .withLineWidth(3.0f)));
            }
        }
    }

    // endregion

    // region My location

    private void enableLocationComponent() {
        if (PermissionsManager.areLocationPermissionsGranted(getContext())) {
            // With permission, the location component starts on the current style, drawn with a
            // compass, without camera tracking, and location updates begin. Without permission, a
            // listener is registered and the permission is requested.
            LocationComponent locationComponent = mapboxMap.getLocationComponent();
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(getContext(), mapboxMap.getStyle()).build());
            locationComponent.setLocationComponentEnabled(true);
            locationComponent.setCameraMode(CameraMode.NONE);
            locationComponent.setRenderMode(RenderMode.COMPASS);
            setUserLocationChangeListener(this);
            getUserLocationController().startUpdatingUserLocation();
        } else {
            getParentActivity().setLocationPermissionChangeListener(this);
            new PermissionsManager(this).requestLocationPermissions(getActivity());
        }
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // The listener is removed on any result. On grant the component is enabled only if a style
        // has loaded, and on denial a toast explains.
        getParentActivity().setLocationPermissionChangeListener(null);
        if (granted) {
            if (mapboxMap != null && mapboxMap.getStyle() != null) {
                enableLocationComponent();
            }
        } else {
            Toast.makeText(getContext(), R.string.user_location_permission_not_granted, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The location button moves the map to the user once a fix is known, and otherwise searches
     * again.
     */
    private void showMyLocation() {
        if (mapboxMap == null || mapboxMap.getStyle() == null) {
            return;
        }
        if (userLocation == null) {
            enableLocationComponent();
            return;
        }
        // The camera moves to the last fix at zoom 14 and the button shows the targeted state.
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), SEARCH_RESULT_ZOOM));
        locationButton.locationTargeted();
    }

    @Override
    public void onUserLocationFound(Location location) {
        userLocation = location;
        // A targeted button keeps its state, and otherwise it shows that location is enabled. The
        // dashboard gets the position with altitude, and the accuracy.
        if (locationButton.currentMode != SquareLocationButton.LocationFabMode.TARGETED) {
            locationButton.locationEnabled();
        }
        gpsDashboardView.setLatLng(new LatLng(location.getLatitude(), location.getLongitude(), location.getAltitude()));
        gpsDashboardView.setAccuracy(location.getAccuracy());
    }

    @Override
    public void onUserLocationSearching() {
    }

    @Override
    public void onLocationGeocodeSuccess(Location location, String address) {
    }

    @Override
    public void onLocationGeocodeFailure(Location location) {
    }

    @Override
    public void onUserLocationTimeout() {
    }

    @Override
    public void onUserLocationDisabled() {
    }

    // endregion
}
