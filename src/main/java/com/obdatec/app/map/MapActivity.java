/*
 * Full-screen map screen whose behavior depends on the integer MAP_STYLE intent extra. Mode 0
 * draws the current property's boundary lines. Mode 1 shows a pin group's pins with a speed dial
 * for adding pins, editing them and comparing wind. Mode 2 lets the user frame a region and start
 * an offline download, and any other value centers on a pin group summary after an offline notice.
 * onCreate picks the center point and binds the views for the mode; the MapView then loads
 * asynchronously, and once the satellite style has loaded its callback does the map work for that
 * mode. Pin state is shared through annotationManager, currentLocation and currentProcess, which
 * the marker sheet, pin menu, name dialog and sPinAPI callbacks all read and update.
 */
package com.obdatec.app.map;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.obdatec.app.MainActivity;
import com.obdatec.app.R;
import com.obdatec.app.common.AppFont;
import com.obdatec.app.common.NetworkConnection;
import com.obdatec.app.compareWind.WindComparisonDayActivity;
import com.obdatec.app.compareWind.sWindComparison;
import com.obdatec.app.data.maps.get.Pin;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.data.maps.post.IdealWind;
import com.obdatec.app.data.maps.post.IdealWindDirection;
import com.obdatec.app.log.create.LogCreateActivity;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.pinGroups.PinGroupAPI;
import com.obdatec.app.pinGroups.PinGroupPredictionActivity;
import com.obdatec.app.pinGroups.PinGroupSummary;
import com.obdatec.app.pinGroups.sPinGroupBuilder;
import com.obdatec.app.pinGroups.sPinGroupsManager;
import com.obdatec.app.properties.Property;
import com.obdatec.app.properties.sPropertyManager;
import com.obdatec.app.views.PinMenu;
import com.obdatec.app.views.SpeedDial;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.apis.requests.sPinAPI;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;
import com.obdatec.app.z.mike.views.button.AppFontButton;
import com.obdatec.app.z.mike.views.textview.AppFontTextView;
import com.obdatec.app.z.mike.views.toolbar.SMTToolbar;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends AppCompatActivity implements SpeedDialListener, OnMapReadyCallback,
        CustomMarkerAdapter.MarkerSelectionListener, PinNameDialog.CreatePinListener,
        PinNameDialog.UpdatePinListener, sPinAPI.IdealWindDirectionsDelegate, PinNameDialog.PinNameListener, PermissionsListener {

    //Constants:
    public final static int LOG_CREATE_REQUEST = 10;
    /**
     * Intent extra key for the int that selects the screen mode in onCreate; when the extra is
     * missing, getIntExtra returns 0, which is the property mode.
     */
    public static final String MAP_STYLE = "map_style";
    public static final String PIN_GROUP_INDEX = "pin_group_index";
    public static final String OFFLINE_MAP_MODE = "offline_map_mode";
    private static final String TAG = "MapActivity";
    private static final String BOTTOM_SHEET_TAG = "bottomSheet";
    private static final String PROPERTY_PREVIEW_TAG = "property_preview";
    private static final String CREATE_PIN_TAG = "create";
    private static final String UPDATE_PIN_TAG = "update";
    /**
     * Style URL applied in onMapReady, so every mode renders on the same style.
     */
    private static final String STYLE_SATELLITE = "mapbox://styles/mapowner/cir3l554z0027bsm1xdjbuunb";
    /**
     * Intent extra key for the pin type string used in mode 1; addPinsToMap treats the value "0"
     * as showing every pin of the group.
     */
    public static final String PIN_TYPE = "pin_type";

    /**
     * Behavior of the add-pin sheet, assigned only in bindCustomMarkerSheet after a non-empty pin
     * type list arrives, so it is null until then.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private UiSettings uiSettings;
    private FrameLayout screenDarkener;
    private ProgressBar progressBar;
    private ProgressBar loadingIndicator;

    //Ideal Wind UI Elements
    private AppFontTextView idealWindText;
    private LinearLayout idealWindButtonsLayout;
    private AppFontButton acceptButton;
    private AppFontButton cancelButton;
    private ImageView crossHairImage;
    /**
     * Direction overlay images, created together by setIdealWindImageViews and added to
     * mapRelativeLayout when the matching checkbox is checked.
     */
    private ImageView nImage;
    private ImageView neImage;
    private ImageView eImage;
    private ImageView seImage;
    private ImageView sImage;
    private ImageView swImage;
    private ImageView wImage;
    private ImageView nwImage;
    private ScrollView windOptionsScrollView;
    /**
     * Original background of the accept button, captured once in setUpCompareWindUI so it can be
     * restored after the button has been grayed out for too few markers.
     */
    private Drawable.ConstantState acceptButtonBackground;

    private LatLng propertyLatLng;
    private Property mProperty;
    private PinGroup mPinGroup;
    private PinGroupSummary mPinGroupSummary;
    /**
     * Mode from the MAP_STYLE extra; onCreate, bindToolbar and the style-loaded callback each
     * switch on it.
     */
    private int mMapStyle;
    /**
     * Created only in mode 1 after the style loads; it resolves symbol ids to LocationModel
     * objects and draws, replaces and clears pin markers.
     */
    private AnnotationManager annotationManager;
    /**
     * Marker id stored when the pin menu asks to change a pin's type.
     */
    private long currentMarkerId;
    private SMTToolbar toolbar;

    private sPinAPI pinAPI = sPinAPI.getPinAPI();
    /**
     * Either the pin being created or the last clicked pin; onPinMarkerSelected, onPinNameEntered
     * and onCreatePinSuccess write into it.
     */
    private LocationModel currentLocation;
    /**
     * Location passed to pinAPI.deletePin once the user confirms the delete dialog.
     */
    private LocationModel pinToDelete;
    private RecyclerView markerRecyclerView;

    private RelativeLayout mapRelativeLayout;
    /**
     * One checkbox per compass point, bound in bindIdealWindViews and wired in
     * setIdealWindCheckboxListeners.
     */
    private CheckBox nCb;
    private CheckBox neCb;
    private CheckBox eCb;
    private CheckBox seCb;
    private CheckBox sCb;
    private CheckBox swCb;
    private CheckBox wCb;
    private CheckBox nwCb;

    /**
     * Per-direction objects are created lazily and then reused, so the same instance that was
     * added can later be removed from idealWind.idealWindDirections when its checkbox is cleared.
     */
    private IdealWindDirection nWind;
    private IdealWindDirection neWind;
    private IdealWindDirection eWind;
    private IdealWindDirection seWind;
    private IdealWindDirection sWind;
    private IdealWindDirection swWind;
    private IdealWindDirection wWind;
    private IdealWindDirection nwWind;

    /**
     * Directions chosen for one marker, created fresh in prepareForIdealWindSelection; the
     * checkbox listeners and setIdealWindCheckboxAndImage add to and remove from its list, so it
     * must be non-null before any box is clicked.
     */
    private IdealWind idealWind;
    private PinGroupAPI pinGroupAPI = new PinGroupAPI();

    private MapboxMap mapboxMap;
    private MapView mapView;

    //sets the use case
    private MapFragment.CurrentProcess currentProcess = MapFragment.CurrentProcess.NONE;

    /**
     * Set to the open PinMenu so that a type picked in the marker sheet while in EDITING is
     * forwarded to that menu.
     */
    private MapFragment.PinTypeChangedListener pinTypeChangedListener;

    //Offline Map Views:
    private AppFontButton startProcessButton;
    private AppFontButton cancelProcessButton;

    private AppFontTextView estimatedMapSize;
    private AppFontTextView availableStorage;
    private AppFontTextView downloadingTextView;

    /**
     * Pin type filter from the PIN_TYPE extra, set only in mode 1.
     */
    String mPinType;

    /**
     * Pins of the filtered type taken from sPinGroupBuilder in mode 1; getWindComparison reads
     * them.
     */
    ArrayList<Pin> pins;

    private Symbol currentSymbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mMapStyle = getIntent().getIntExtra(MAP_STYLE, 0);
        loadingIndicator = findViewById(R.id.map_activity_loading_indicator);
        crossHairImage = findViewById(R.id.cross_hair);
        // 0: property, 1: pin group, 2: offline download, otherwise: pin group summary
        switch (mMapStyle) {
            case 0:
                mProperty = sPropertyManager.getsPropertyManager().getCurrentProperty();
                Double latitude = Double.valueOf(mProperty.getLatitude());
                Double longitude = Double.valueOf(mProperty.getLongitude());
                propertyLatLng = new LatLng(latitude, longitude);
                // Pin types are requested in the property mode as well; the reply only builds the
                // add-pin sheet when the list is non-empty.
                getPinTypes();
                break;
            case 1:
                mPinGroup = sPinGroupBuilder.getInstance().getPinGroup();
                propertyLatLng = mPinGroup.getBounds().getCenterPointCoordinates();
                mPinType = getIntent().getStringExtra(PIN_TYPE);
                pins = sPinGroupBuilder.getInstance().getPins(mPinType);
                // The speed dial is set up after mPinType is read because it hides the first mini
                // button for types that cannot be compared by wind.
                setUpSpeedDial();
                bindIdealWindViews();
                getPinTypes();
                break;
            case 2:
                mPinGroup = sPinGroupBuilder.getInstance().getPinGroup();
                propertyLatLng = mPinGroup.getBounds().getCenterPointCoordinates();
                bindOfflineMapViews();
                break;
            default:
                // Any mode value other than 0, 1 or 2 centers on the group summary and shows a
                // notice that only a map downloaded earlier can appear.
                mPinGroupSummary = sPinGroupsManager.getInstance().getPinGroupSummary();
                propertyLatLng = new LatLng(mPinGroupSummary.getCenterLatitude(), mPinGroupSummary.getCenterLongitude());
                showOfflineDialog();
                break;
        }
        bindToolbar();
        setUpMapView(savedInstanceState);
    }

    /**
     * The OK handler is empty, so the button only closes the dialog.
     */
    private void showOfflineDialog() {
        new AlertDialog.Builder(this)
                .setTitle("You are offline")
                .setMessage("If you previously downloaded your property map it will appear here.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).show();
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback forwards to the MapView, as the Mapbox MapView requires for
        // rendering and resource handling; mapView is assigned in onCreate, which runs before any
        // of these.
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * The MapView must receive onCreate with the saved state before getMapAsync; the map is then
     * delivered to this activity's onMapReady.
     */
    private void setUpMapView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        Log.i(TAG, "onMapReady: ");
        this.mapboxMap = mapboxMap;
        this.mapboxMap.getUiSettings().setLogoEnabled(false);
        this.mapboxMap.getUiSettings().setAttributionEnabled(false);
        this.uiSettings = mapboxMap.getUiSettings();
        setMapStyle(STYLE_SATELLITE);
    }

    // Map is set up and the style has loaded. Now you can add data or make other map adjustments
    private void setMapStyle(String styleUrl) {
        // All mode-specific map work waits for the style to load, because the line and annotation
        // managers are built from a loaded Style.
        mapboxMap.setStyle(new Style.Builder().fromUrl(styleUrl),
                new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        // The camera is set before the mode work, so mode 2 reads the starting
                        // zoom of 18 when it first fills in the estimated map size.
                        setCameraPosition();
                        switch (mMapStyle) {
                            case 0:
                                setPropertyBoundaries();
                                break;
                            case 1:
                                // The annotation manager is built from the loaded style and given
                                // the click listener before the pins are added, so a tap on any
                                // drawn marker goes through handleMarkerClick.
                                annotationManager = new AnnotationManager(MapActivity.this, mapView, mapboxMap, style);
                                annotationManager.setPinMarkerOnClickListeners(getOnSymbolClickListener());
                                addPinsToMap(mPinGroup.getLocationModels());
                                break;
                            case 2:
                                showOfflineMapViews();
                                setCameraZoomListener(estimatedMapSize, availableStorage);
                                setProcessButtonListeners(startProcessButton, cancelProcessButton);
                                break;
                        }
                        Log.i(TAG, "onStyleLoaded: ");
                    }
                });
    }

    /**
     * When location permission is granted, activates the user location component with the current
     * style, in tracking camera mode with compass rendering. Otherwise it requests permission, and
     * onPermissionResult calls back in.
     */
    private void enableLocationComponent() {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            LocationComponent locationComponent = mapboxMap.getLocationComponent();
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(this, mapboxMap.getStyle()).build()
            );
            locationComponent.setLocationComponentEnabled(true);
            locationComponent.setCameraMode(CameraMode.TRACKING);
            locationComponent.setRenderMode(RenderMode.COMPASS);
        } else {
            PermissionsManager permissionsManager = new PermissionsManager(this);
            permissionsManager.requestLocationPermissions(this);
        }
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            enableLocationComponent();
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Jumps without animation to propertyLatLng at zoom 18; bearing and tilt are not set on the
     * builder.
     */
    private void setCameraPosition() {
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(propertyLatLng);
        builder.zoom(18);
        mapboxMap.setCameraPosition(builder.build());
    }

    private void bindToolbar() {
        toolbar = findViewById(R.id.property_map_toolbar);
        toolbar.setNavigationIconAsBackIcon();
        // The toolbar starts transparent over the map; mode 2 then replaces this with the primary
        // color and the group name.
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.clear));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In offline download mode, the map layout is placed below the download information panel
        // with wrap-content size.
        if (mMapStyle == 2) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primary));
            toolbar.setTitle(mPinGroup.getName());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.BELOW, R.id.download_information_layout);
            findViewById(R.id.map_relative_layout).setLayoutParams(layoutParams);
        }
    }

    private void setPropertyBoundaries() {
        // Create a LineManager when a Style has been applied to a MapboxMap.
        LineManager lineManager = new LineManager(mapView, mapboxMap, mapboxMap.getStyle());
        // Each inner list of points becomes its own line annotation, so a property with three
        // shapes gets three lines.
        ArrayList<ArrayList<LatLng>> propertyShapeList = mProperty.getPropertyShapeList();
        int primaryColorInt = getResources().getColor(R.color.primary);
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six hex digits; for example,
        // a color int of 0xFF2196F3 becomes "#2196F3".
        String colorRgb = String.format("#%06X", 0xFFFFFF & primaryColorInt);
        Float lineWidth = 5.0f;
        for (int i = 0; i < propertyShapeList.size(); i++) {
            ArrayList<LatLng> latLngEnum = propertyShapeList.get(i);
            // Create Lines
            lineManager.create(new LineOptions()
                    .withLatLngs(latLngEnum)
                    .withLineColor(colorRgb)
                    .withLineWidth(lineWidth));
        }
    }

    private void addPinsToMap(ArrayList<LocationModel> locationModels) {
        // A pin type of "0" draws every location passed in; any other value draws only the group's
        // locations of that type, and the argument is then not used.
        if (mPinType.equals("0")) {
            annotationManager.createPinMarkers(locationModels);
        } else {
            annotationManager.createPinMarkers(mPinGroup.getLocationModelsOfType(mPinType));
        }
    }

    /**
     * Wraps marker taps so that handleMarkerClick receives the tapped symbol.
     */
    private OnSymbolClickListener getOnSymbolClickListener() {
        return new OnSymbolClickListener() {
            @Override
            public void onAnnotationClick(Symbol symbol) {
                handleMarkerClick(symbol);
            }
        };
    }


    /**
     * The symbol is first recorded as current in the manager; currentLocation then points at the
     * tapped pin's LocationModel, so later type and name changes apply to it.
     */
    private void handleMarkerClick(Symbol symbol) {
        annotationManager.setCurrentSymbol(symbol);
        currentLocation = annotationManager.getLocation(symbol.getId());
        showFishWiseBottomSheetFragment(symbol);
    }

    /**
     * Animates over 300 ms to the given position, but raises any zoom below 16 to 16 and keeps
     * only the target in that case. A position at zoom 12 ends at zoom 16, while one at 17 is used
     * whole, including its bearing and tilt.
     */
    private void moveCamera(@NonNull CameraPosition cameraPosition) {
        if (cameraPosition.zoom < 16) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cameraPosition.target.getLatitude(), cameraPosition.target.getLongitude()), 16), 300);
        } else {
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 300);
        }
    }

    /**
     * Centers the map on the symbol, tags its LocationModel with the group id and name, and opens
     * a PinMenu. The owner flag is true when the pin has no owning user id, or when that id equals
     * the stored user id exactly.
     */
    private void showHuntWiseBottomSheetFragment(Symbol symbol) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(symbol.getLatLng())
                .build();
        mapboxMap.setCameraPosition(cameraPosition);
        LocationModel locationModel = annotationManager.getLocation(symbol.getId());
        locationModel.setUserPinGroupId(mPinGroup.getUserPinGroupId());
        locationModel.setUserPinGroupName(mPinGroup.getName());
        boolean isPinOwner = true;
        if (locationModel.getUserPinGroupUserId() != null) {
            String userID = UserDefaultsController.getUserId();
            isPinOwner = locationModel.getUserPinGroupUserId().equals(userID);
        }
        PinMenu pinMenu = PinMenu.newInstance(symbol.getId(),
                locationModel,
                isPinOwner,
                mapboxMap.getCameraPosition());
        pinMenu.setBottomMenuListener(getPinBottomMenuListener(symbol));
        pinTypeChangedListener = pinMenu;
        pinMenu.show(getSupportFragmentManager(), BOTTOM_SHEET_TAG);
    }

    /**
     * Same flow as the method above, but the owner ids are compared ignoring case and the menu
     * gets a second lookup of the LocationModel; handleMarkerClick calls this one for every marker
     * tap.
     */
    private void showFishWiseBottomSheetFragment(Symbol symbol) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(symbol.getLatLng())
                .build();
        mapboxMap.setCameraPosition(cameraPosition);
        LocationModel locationModel = annotationManager.getLocation(symbol.getId());
        locationModel.setUserPinGroupId(mPinGroup.getUserPinGroupId());
        locationModel.setUserPinGroupName(mPinGroup.getName());
        // A pin without an owner user id counts as owned by the current user.
        boolean isPinOwner = true;
        if (locationModel.getUserPinGroupUserId() != null) {
            String userID = UserDefaultsController.getUserId();
            isPinOwner = locationModel.getUserPinGroupUserId().equalsIgnoreCase(userID);
        }
        PinMenu pinMenu = PinMenu.newInstance(symbol.getId(),
                annotationManager.getLocation(symbol.getId()),
                isPinOwner,
                mapboxMap.getCameraPosition());
        pinMenu.setBottomMenuListener(getPinBottomMenuListener(symbol));
        // The menu becomes pinTypeChangedListener so a type chosen later in the marker sheet
        // reaches it.
        pinTypeChangedListener = pinMenu;
        pinMenu.show(getSupportFragmentManager(), BOTTOM_SHEET_TAG);
    }


    /**
     * Sends a serialized group location built from mPinGroup to the prediction screen under the
     * "pin_group_location" key.
     */
    private void showPinGroupForecast() {
        Intent pinGroupForecastIntent = new Intent(this, PinGroupPredictionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pin_group_location", LocationModel.createPinGroupLocation(mPinGroup));
        pinGroupForecastIntent.putExtras(bundle);
        startActivity(pinGroupForecastIntent);
    }

    /**
     * Each network-dependent action checks connectivity first and otherwise shows the
     * no-connection dialog. The captured pin makes delete and rename act on the symbol that opened
     * this menu.
     */
    private PinMenu.PinBottomMenuListener getPinBottomMenuListener(final Symbol pin) {
        return new PinMenu.PinBottomMenuListener() {
            @Override
            public void onPredictPressed(LocationModel locationModel) {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    showPinGroupForecast();
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }

            @Override
            public void onEditWindPressed() {

            }

            @Override
            public void onDeletePressed() {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    showDeleteDialog(pin.getId());
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }

            @Override
            public void onEditNamePressed() {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    showUpdatePinGroupPinDialog(pin.getId());
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }

            @Override
            public void onEditTypePressed(long markerId) {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    if (markerRecyclerView != null) {
                        setResult(RESULT_OK);
                        currentProcess = MapFragment.CurrentProcess.EDITING;
                        currentMarkerId = markerId;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        markerRecyclerView.scrollToPosition(0);
                    } else {
                        getPinTypes();
                    }
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }

            @Override
            public void onMenuDismissed() {

            }

            @Override
            public void onLogHuntPressed() {
                startNewLogIntent();
            }

            @Override
            public void onSharePressed() {

            }

            @Override
            public void onCompareWindPressed() {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    setUpCompareWindUI();
                    currentProcess = MapFragment.CurrentProcess.COMPARE_WIND;
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }
        };
    }

    /**
     * Called only in mode 1; the text, buttons and layout bound here serve both the ideal wind
     * panel and the wind comparison panel.
     */
    private void bindIdealWindViews() {
        idealWindText = findViewById(R.id.ideal_wind_text);
        idealWindButtonsLayout = findViewById(R.id.ideal_wind_buttons);
        acceptButton = findViewById(R.id.accept_button);
        cancelButton = findViewById(R.id.cancel_button);
        windOptionsScrollView = findViewById(R.id.ideal_wind_scroll_view);
        mapRelativeLayout = findViewById(R.id.mapview_relative_layout);
        progressBar = findViewById(R.id.progress_bar);

        nCb = findViewById(R.id.n_checkbox);
        neCb = findViewById(R.id.ne_checkbox);
        eCb = findViewById(R.id.e_checkbox);
        seCb = findViewById(R.id.se_checkbox);
        sCb = findViewById(R.id.s_checkbox);
        swCb = findViewById(R.id.sw_checkbox);
        wCb = findViewById(R.id.w_checkbox);
        nwCb = findViewById(R.id.nw_checkbox);
    }

    /**
     * Hides the dial and toolbar and creates fresh direction images. It then shows the wind panel
     * and moves the camera just north of the current pin at zoom 16. Gestures are locked and the
     * type sheet hidden, so currentLocation, speedDial and bottomSheetBehavior must already be
     * set.
     */
    private void setUpIdealWindUI() {
        speedDial.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        setIdealWindImageViews();
        idealWindText.setVisibility(View.VISIBLE);
        idealWindButtonsLayout.setVisibility(View.VISIBLE);
        crossHairImage.setVisibility(View.GONE);
        windOptionsScrollView.setVisibility(View.VISIBLE);
        moveCamera(getCurrentMarkerPositionYOffset());
        uiSettings.setAllGesturesEnabled(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The size is 330 dp converted to pixels with rounding. At density 2.0 that gives 330 × 2 +
     * 0.5 = 660.5, cast to 660 px tall and 330 px wide. The -1 passed to addRule equals
     * RelativeLayout.TRUE, which centers the image in the map layout.
     */
    private ImageView getIdealWindImageView() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.ic_ideal_wind_400);
        int sizeDP = 330;
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (sizeDP * scale + 0.5f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpAsPixels / 2, dpAsPixels);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Starts a new IdealWind for the marker and asks the server for its saved directions;
     * onIdealWindDirectionsReceived applies the reply.
     */
    private void prepareForIdealWindSelection(long markerId) {
        idealWind = new IdealWind(markerId);
        pinAPI.getIdealWindDirections(markerId);
    }

    /**
     * Both buttons return to the base UI; accept does so only when a connection is available.
     */
    private void setIdealWindButtonsListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToBaseUI();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    returnToBaseUI();
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }
        });
    }

    /**
     * Each checkbox toggles one direction. Checking adds its image to the map layout, rotates it
     * and adds the reused direction object; unchecking removes both. The images must already exist
     * from setIdealWindImageViews, and idealWind must be non-null.
     */
    private void setIdealWindCheckboxListeners() {
        nCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nCb.isChecked()) {
                    mapRelativeLayout.addView(nImage);
                    rotateIdealWindImageView(nImage, IdealWindDirection.WindDirection.n);
                    if (nWind == null) {
                        nWind = new IdealWindDirection(IdealWindDirection.WindDirection.n);
                    }
                    idealWind.idealWindDirections.add(nWind);
                } else {
                    mapRelativeLayout.removeView(nImage);
                    idealWind.idealWindDirections.remove(nWind);
                }
            }
        });

        neCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (neCb.isChecked()) {
                    mapRelativeLayout.addView(neImage);
                    rotateIdealWindImageView(neImage, IdealWindDirection.WindDirection.ne);
                    if (neWind == null) {
                        neWind = new IdealWindDirection(IdealWindDirection.WindDirection.ne);
                    }
                    idealWind.idealWindDirections.add(neWind);
                } else {
                    mapRelativeLayout.removeView(neImage);
                    idealWind.idealWindDirections.remove(neWind);
                }
            }
        });

        eCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eCb.isChecked()) {
                    mapRelativeLayout.addView(eImage);
                    rotateIdealWindImageView(eImage, IdealWindDirection.WindDirection.e);
                    if (eWind == null) {
                        eWind = new IdealWindDirection(IdealWindDirection.WindDirection.e);
                    }
                    idealWind.idealWindDirections.add(eWind);
                } else {
                    mapRelativeLayout.removeView(eImage);
                    idealWind.idealWindDirections.remove(eWind);
                }
            }
        });

        seCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seCb.isChecked()) {
                    mapRelativeLayout.addView(seImage);
                    rotateIdealWindImageView(seImage, IdealWindDirection.WindDirection.se);
                    if (seWind == null) {
                        seWind = new IdealWindDirection(IdealWindDirection.WindDirection.se);
                    }
                    idealWind.idealWindDirections.add(seWind);
                } else {
                    mapRelativeLayout.removeView(seImage);
                    idealWind.idealWindDirections.remove(seWind);
                }
            }
        });

        sCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sCb.isChecked()) {
                    mapRelativeLayout.addView(sImage);
                    rotateIdealWindImageView(sImage, IdealWindDirection.WindDirection.s);
                    if (sWind == null) {
                        sWind = new IdealWindDirection(IdealWindDirection.WindDirection.s);
                    }
                    idealWind.idealWindDirections.add(sWind);
                } else {
                    mapRelativeLayout.removeView(sImage);
                    idealWind.idealWindDirections.remove(sWind);
                }
            }
        });

        swCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swCb.isChecked()) {
                    mapRelativeLayout.addView(swImage);
                    rotateIdealWindImageView(swImage, IdealWindDirection.WindDirection.sw);
                    if (swWind == null) {
                        swWind = new IdealWindDirection(IdealWindDirection.WindDirection.sw);
                    }
                    idealWind.idealWindDirections.add(swWind);
                } else {
                    mapRelativeLayout.removeView(swImage);
                    idealWind.idealWindDirections.remove(swWind);
                }
            }
        });


        wCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wCb.isChecked()) {
                    mapRelativeLayout.addView(wImage);
                    rotateIdealWindImageView(wImage, IdealWindDirection.WindDirection.w);
                    if (wWind == null) {
                        wWind = new IdealWindDirection(IdealWindDirection.WindDirection.w);
                    }
                    idealWind.idealWindDirections.add(wWind);
                } else {
                    mapRelativeLayout.removeView(wImage);
                    idealWind.idealWindDirections.remove(wWind);
                }
            }
        });

        nwCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nwCb.isChecked()) {
                    mapRelativeLayout.addView(nwImage);
                    rotateIdealWindImageView(nwImage, IdealWindDirection.WindDirection.nw);
                    if (nwWind == null) {
                        nwWind = new IdealWindDirection(IdealWindDirection.WindDirection.nw);
                    }
                    idealWind.idealWindDirections.add(nwWind);
                } else {
                    mapRelativeLayout.removeView(nwImage);
                    idealWind.idealWindDirections.remove(nwWind);
                }
            }
        });
    }

    /**
     * Rotates from 0 to the direction's angle about the image center over 150 ms; setFillAfter
     * keeps the end angle, so the arrow stays pointed that way after the animation.
     */
    private void rotateIdealWindImageView(ImageView imageView, IdealWindDirection.WindDirection windDirection) {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f,
                windDirection.getRotation(), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(150);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Each call replaces all eight images with new views; images still attached to the layout are
     * not removed here.
     */
    private void setIdealWindImageViews() {
        nImage = getIdealWindImageView();
        neImage = getIdealWindImageView();
        eImage = getIdealWindImageView();
        seImage = getIdealWindImageView();
        sImage = getIdealWindImageView();
        swImage = getIdealWindImageView();
        wImage = getIdealWindImageView();
        nwImage = getIdealWindImageView();
    }

    /**
     * Clears the cached direction objects so the next selection creates new ones.
     */
    private void setIdealWindDirectionsToNull() {
        nWind = null;
        neWind = null;
        eWind = null;
        seWind = null;
        sWind = null;
        swWind = null;
        wWind = null;
        nwWind = null;
    }

    //Asks for confirmation before deleting a pin
    private void showDeleteDialog(Long markerId) {
        // The location is looked up once before the dialog is built, so its name appears in the
        // title and the same object is deleted on confirmation.
        final LocationModel location = annotationManager.getLocation(markerId);
        new MaterialDialog.Builder(this)
                .typeface(AppFont.get(), AppFont.get())
                .title(getString(R.string.delete_prompt, location.getName()))
                .neutralText(R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pinToDelete = location;
                        pinAPI.deletePin(location);
                        // The result is marked OK as soon as the delete request is sent, without
                        // waiting for a reply.
                        setResult(RESULT_OK);
                    }
                })
                .show();
    }

    /**
     * Opens the name dialog for an existing group pin. It cannot be cancelled with back or an
     * outside tap, and a successful save reaches onUpdatePinSuccess.
     */
    private void showUpdatePinGroupPinDialog(Long markerId) {
        PinNameDialog pinNameDialog = PinNameDialog.newPinGroupInstance(markerId,
                annotationManager.getLocation(markerId),
                mPinGroup.getUserPinGroupId());
        pinNameDialog.setUpdatePinListener(this);
        pinNameDialog.setCancelable(false);
        pinNameDialog.show(getSupportFragmentManager(), UPDATE_PIN_TAG);
    }


    /**
     * Builds the horizontal marker-type sheet only for a non-empty list and leaves it hidden. With
     * null or empty input, bottomSheetBehavior and markerRecyclerView stay null, and the add-pin
     * and edit-type paths check this to request the types again.
     */
    private void bindCustomMarkerSheet(ArrayList<PinType> pinTypes) {
        if (pinTypes != null && pinTypes.size() > 0) {
            RelativeLayout relativeLayout = findViewById(R.id.map_activity_add_pin_bottom_sheet);
            bottomSheetBehavior = BottomSheetBehavior.from(relativeLayout);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            markerRecyclerView = findViewById(R.id.custom_marker_recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            markerRecyclerView.setLayoutManager(linearLayoutManager);
            CustomMarkerAdapter customMarkerAdapter = new CustomMarkerAdapter(this, pinTypes, this);
            markerRecyclerView.setAdapter(customMarkerAdapter);
            TextView closeTextView = relativeLayout.findViewById(R.id.custom_marker_close_text_view);
            closeTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While offline, nothing is requested and the sheet is not built.
     */
    private void getPinTypes() {
        if (NetworkConnection.isConnected(this)) {
            // The callbacks are registered before the request so the reply has a listener.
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
                // A confirmed type change redraws the pin marker from the returned location and
                // marks the result OK.
                annotationManager.createPinMarker(locationModel);
                setResult(RESULT_OK);
            }

            @Override
            public void onPinTypeChangeFailed() {
            }

            @Override
            public void onPinTypeFailure() {
            }
        };
    }

    /**
     * Limits zoom-out to 11, relabels accept as Compare and rewires both buttons. The number of
     * wind-capable markers in view then decides whether accept is usable. With one marker in view
     * the button turns gray and unclickable. With three it gets back its saved background and
     * reads "Comparing wind at 3 stands".
     */
    private void setUpCompareWindUI() {
        mapboxMap.setMinZoomPreference(11);
        idealWindText.setVisibility(View.VISIBLE);
        acceptButton.setText("Compare");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idealWindText.setVisibility(View.GONE);
                idealWindButtonsLayout.setVisibility(View.GONE);
                returnToBaseUI();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    idealWindText.setVisibility(View.GONE);
                    idealWindButtonsLayout.setVisibility(View.GONE);
                    returnToBaseUI();
                    // The activity is registered as the API delegate before the comparison request
                    // is sent.
                    pinAPI.setIdealWindDirectionsDelegate(MapActivity.this);
                    getWindComparison();
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }
        });
        // The background is captured only on the first call that finds one, so a later restore
        // uses the original and not the gray color.
        if (acceptButtonBackground == null && acceptButton.getBackground() != null) {
            acceptButtonBackground = acceptButton.getBackground().getConstantState();
        }
        int allowsWindCount = annotationManager.getAllowsWindLocationsInView().size();
        if (allowsWindCount < 2) {
            acceptButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
            acceptButton.setClickable(false);
            idealWindText.setText("Map must have at least two markers in view to compare wind");
        } else {
            if (acceptButtonBackground != null) {
                acceptButton.setBackground(acceptButtonBackground.newDrawable());
            }
            acceptButton.setClickable(true);
            idealWindText.setText("Comparing wind at " + allowsWindCount + " stands");
        }
        idealWindButtonsLayout.setVisibility(View.VISIBLE);
        crossHairImage.setVisibility(View.GONE);
    }

    @Override
    public void onCreatePinCancel() {

    }

    @Override
    public void onUpdatePinCancel() {

    }

    @Override
    public void onPinMarkerSelected(PinType pinType) {
        if (currentProcess != MapFragment.CurrentProcess.EDITING) {
            currentLocation.setPinType(pinType);
            addNewUserPinToMap();
        } else {
            currentProcess = MapFragment.CurrentProcess.NONE;
            pinTypeChangedListener.onPinTypeSelected(pinType);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            currentLocation.setPinType(pinType);
        }
    }


    private void startNewLogIntent() {
        Intent startNewLogIntent = new Intent(this, LogCreateActivity.class);
        startActivityForResult(startNewLogIntent, LOG_CREATE_REQUEST);
    }


    /**
     * Targets 0.0002 degrees north of the current pin at zoom 16, bearing 0. For a pin at latitude
     * 45.0 the camera centers on 45.0002, which puts the pin below the screen center.
     */
    private CameraPosition getCurrentMarkerPositionYOffset() {
        LatLng target = new LatLng(currentLocation.getLatitude() + 0.0002, currentLocation.getLongitude());
        return new CameraPosition.Builder()
                .target(target) // Sets the new camera position
                .zoom(16) // Sets the zoom
                .bearing(0) // Rotate the camera
                .build(); // Creates a CameraPosition from the builder
    }

    @Override
    public void onCreatePinSuccess(Long markerId, LocationModel locationModel) {
        // The saved location replaces the working copy, so later panel actions use the stored pin.
        currentLocation = locationModel;
        // The temporary symbol is replaced by one for the saved pin.
        annotationManager.removeCurrentSymbol();
        // The panel buttons are relabeled and gestures unlocked before the saved pin is drawn and
        // the result marked OK.
        cancelButton.setText("Skip");
        acceptButton.setText("Save");
        uiSettings.setAllGesturesEnabled(true);
        annotationManager.createPinMarker(currentLocation);
        setResult(RESULT_OK);
    }

    @Override
    public void onUpdatePinSuccess(Long markerId, LocationModel locationModel) {
        setResult(RESULT_OK);
    }

    private void updatePinOnMap(LocationModel locationModel) {
    }

    /**
     * The new pin takes the current camera target as its coordinates. It is drawn at once and then
     * named in the create dialog.
     */
    private void addNewUserPinToMap() {
        currentLocation.setCoordinates(mapboxMap.getCameraPosition().target);
        annotationManager.createPinMarker(this.currentLocation);
        showCreatePinDialog(this.currentLocation);
    }

    /**
     * Passes the group id and the pin in the arguments and listens for both creation and name
     * entry. Cancelling is blocked and the type sheet hidden; the sheet exists here because this
     * path starts from a sheet selection.
     */
    private void showCreatePinDialog(LocationModel locationModel) {
        PinNameDialog pinNameDialog = PinNameDialog.newCreateInstance(locationModel);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_pin_group", true);
        bundle.putString("pin_group_id_arg", mPinGroup.getUserPinGroupId());
        bundle.putSerializable("pin", locationModel);
        pinNameDialog.setArguments(bundle);
        pinNameDialog.setCreatePinListener(this);
        pinNameDialog.setPinNameListener(this);
        pinNameDialog.setCancelable(false);
        pinNameDialog.show(getSupportFragmentManager(), CREATE_PIN_TAG);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Bound in setUpSpeedDial, so it is set only in mode 1.
     */
    SpeedDial speedDial;

    /**
     * Mini button 1 is hidden for users who do not own the group, and mini button 0 for pin types
     * that cannot compare wind. When both apply, the whole dial is hidden and no click listener is
     * set; screenDarkener is bound at the end either way.
     */
    private void setUpSpeedDial() {
        speedDial = findViewById(R.id.speed_dial);
        speedDial.setSpeedDialListener(this);
        speedDial.setVisibility(View.VISIBLE);

        if (!mPinGroup.getUserId().equals(UserDefaultsController.getUserId())) {
            speedDial.getMiniFab(1).setVisibility(View.GONE);
            speedDial.getMiniFabTextView(1).setVisibility(View.GONE);
        }

        if (!sWindComparison.isWindComparableType(mPinType)) {
            speedDial.getMiniFab(0).setVisibility(View.GONE);
            speedDial.getMiniFabTextView(0).setVisibility(View.GONE);
        }

        if (!mPinGroup.getUserId().equals(UserDefaultsController.getUserId()) && !sWindComparison.isWindComparableType(mPinType)) {
            speedDial.setVisibility(View.GONE);
        } else {
            setSpeedDialOnClickListeners();
        }

        screenDarkener = findViewById(R.id.screen_darkener);
    }

    /**
     * The darkener covers the map while the dial menu is open and hides again when it closes.
     */
    @Override
    public void onSpeedDialOpened() {
        screenDarkener.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpeedDialClosed() {
        screenDarkener.setVisibility(View.GONE);
    }

    /**
     * Hides mini button 0 and wires mini button 1 to start adding a pin, after a connectivity
     * check.
     */
    private void setSpeedDialOnClickListeners() {
        speedDial.getMiniFab(0).setVisibility(View.GONE);
        speedDial.getMiniFabTextView(0).setVisibility(View.GONE);
        speedDial.getMiniFab(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkConnection.isConnected(MapActivity.this)) {
                    handleAddPinButton();
                } else {
                    NetworkConnection.getNoConnectionDialog(MapActivity.this).show();
                }
            }
        });
    }

    /**
     * Collects the object ids of the wind-capable pins and stores their locations in the
     * sWindComparison singleton. It then requests the comparison for those ids; onWindCompared
     * handles a successful reply.
     */
    final void getWindComparison() {
        ArrayList<String> userStandsIDs = new ArrayList<>();
        ArrayList<LocationModel> allowsWindLocationModels = getAllowsWindPinGroupLocationModels(pins);
        for (LocationModel locationModel : allowsWindLocationModels) {
            userStandsIDs.add(locationModel.getObjectId());
        }
        sWindComparison.getWindComparison().setLocations(allowsWindLocationModels);
        pinAPI.getWindComparison(userStandsIDs);
    }

    /**
     * Keeps only pins whose type allows wind, in their original order; an empty list, or one with
     * no such pins, gives an empty result.
     */
    private ArrayList<LocationModel> getAllowsWindPinGroupLocationModels(ArrayList<Pin> pins) {
        ArrayList<LocationModel> filteredLocationModels = new ArrayList<>();
        for (Pin pin : pins) {
            PinType pinType = pin.getPinType();
            if (pinType.allowsWind()) {
                filteredLocationModels.add(LocationModel.createPinLocation(pin));
            }
        }
        return filteredLocationModels;
    }

    /**
     * Restores the toolbar, dial and cross hair and resets the process to NONE. Zoom limits go
     * back to 0 through 20 and gestures are re-enabled. The wind panel's visibility is left as it
     * was.
     */
    private void returnToBaseUI() {
        speedDial.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        currentProcess = MapFragment.CurrentProcess.NONE;
        speedDial.setVisibility(View.VISIBLE);
        mapboxMap.setMaxZoomPreference(20.0);
        mapboxMap.setMinZoomPreference(0.0);
        crossHairImage.setVisibility(View.VISIBLE);
        uiSettings.setAllGesturesEnabled(true);
    }

    /**
     * Removes each direction image, drops its reference and clears its checkbox. setChecked does
     * not fire the click listeners, so idealWind keeps its list.
     */
    private void removeIdealWindImageViews() {
        mapRelativeLayout.removeView(nImage);
        nImage = null;
        nCb.setChecked(false);
        mapRelativeLayout.removeView(neImage);
        neImage = null;
        neCb.setChecked(false);
        mapRelativeLayout.removeView(eImage);
        eImage = null;
        eCb.setChecked(false);
        mapRelativeLayout.removeView(seImage);
        seImage = null;
        seCb.setChecked(false);
        mapRelativeLayout.removeView(sImage);
        sImage = null;
        sCb.setChecked(false);
        mapRelativeLayout.removeView(swImage);
        swImage = null;
        swCb.setChecked(false);
        mapRelativeLayout.removeView(wImage);
        wImage = null;
        wCb.setChecked(false);
        mapRelativeLayout.removeView(nwImage);
        nwImage = null;
        nwCb.setChecked(false);
    }

    /**
     * Applies one saved direction. It first detaches every direction image, then checks the
     * matching box, re-adds and rotates its image, and records the reused direction object in
     * idealWind.
     */
    private void setIdealWindCheckboxAndImage(IdealWindDirection.WindDirection windDirection) {
        removeIdealWindChildViews();
        switch (windDirection) {
            case n:
                nCb.setChecked(true);
                mapRelativeLayout.addView(nImage);
                rotateIdealWindImageView(nImage, IdealWindDirection.WindDirection.n);
                if (nWind == null) {
                    nWind = new IdealWindDirection(IdealWindDirection.WindDirection.n);
                }
                idealWind.idealWindDirections.add(nWind);
                break;
            case ne:
                neCb.setChecked(true);
                mapRelativeLayout.addView(neImage);
                rotateIdealWindImageView(neImage, IdealWindDirection.WindDirection.ne);
                if (neWind == null) {
                    neWind = new IdealWindDirection(IdealWindDirection.WindDirection.ne);
                }
                idealWind.idealWindDirections.add(neWind);
                break;

            case e:
                eCb.setChecked(true);
                mapRelativeLayout.addView(eImage);
                rotateIdealWindImageView(eImage, IdealWindDirection.WindDirection.e);
                if (eWind == null) {
                    eWind = new IdealWindDirection(IdealWindDirection.WindDirection.e);
                }
                idealWind.idealWindDirections.add(eWind);
                break;

            case se:
                seCb.setChecked(true);
                mapRelativeLayout.addView(seImage);
                rotateIdealWindImageView(seImage, IdealWindDirection.WindDirection.se);
                if (seWind == null) {
                    seWind = new IdealWindDirection(IdealWindDirection.WindDirection.se);
                }
                idealWind.idealWindDirections.add(seWind);
                break;

            case s:
                sCb.setChecked(true);
                mapRelativeLayout.addView(sImage);
                rotateIdealWindImageView(sImage, IdealWindDirection.WindDirection.s);
                if (sWind == null) {
                    sWind = new IdealWindDirection(IdealWindDirection.WindDirection.s);
                }
                idealWind.idealWindDirections.add(sWind);
                break;

            case sw:
                swCb.setChecked(true);
                mapRelativeLayout.addView(swImage);
                rotateIdealWindImageView(swImage, IdealWindDirection.WindDirection.sw);
                if (swWind == null) {
                    swWind = new IdealWindDirection(IdealWindDirection.WindDirection.sw);
                }
                idealWind.idealWindDirections.add(swWind);
                break;

            case w:
                wCb.setChecked(true);
                mapRelativeLayout.addView(wImage);
                rotateIdealWindImageView(wImage, IdealWindDirection.WindDirection.w);
                if (wWind == null) {
                    wWind = new IdealWindDirection(IdealWindDirection.WindDirection.w);
                }
                idealWind.idealWindDirections.add(wWind);
                break;

            case nw:
                nwCb.setChecked(true);
                mapRelativeLayout.addView(nwImage);
                rotateIdealWindImageView(nwImage, IdealWindDirection.WindDirection.nw);
                if (nwWind == null) {
                    nwWind = new IdealWindDirection(IdealWindDirection.WindDirection.nw);
                }
                idealWind.idealWindDirections.add(nwWind);
                break;
        }
    }

    private void removeIdealWindChildViews() {
        mapRelativeLayout.removeView(nImage);
        mapRelativeLayout.removeView(neImage);
        mapRelativeLayout.removeView(eImage);
        mapRelativeLayout.removeView(seImage);
        mapRelativeLayout.removeView(sImage);
        mapRelativeLayout.removeView(swImage);
        mapRelativeLayout.removeView(wImage);
        mapRelativeLayout.removeView(nwImage);
    }

    @Override
    public void onIdealWindPosted() {
        returnToBaseUI();
        pinGroupAPI.getPinGroup(getUpdatedPinGroupCallback(), true, true, true, true, mPinGroup.getUserPinGroupId(), null);
    }


    @Override
    public void onPostIdealWindFailed() {
        Toast.makeText(this, "Failed to post ideal wind", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onIdealWindDirectionsReceived(ArrayList<IdealWindDirection> idealWindDirections) {
        if (idealWindButtonsLayout.getVisibility() == View.VISIBLE) {
            for (IdealWindDirection idealWindDirection : idealWindDirections) {
                setIdealWindCheckboxAndImage(idealWindDirection.getDirection());
            }
        }
    }

    @Override
    public void onIdealWindDirectionsFailed() {

    }

    @Override
    public void onWindCompared() {
        setIsLoading(false);
        startActivity(new Intent(this, WindComparisonDayActivity.class));
    }

    @Override
    public void onWindCompareFailure() {

    }

    private void handleAddPinButton() {
        // Otherwise the new pin would take the place of the last pin drawn.
        if (annotationManager != null) {
            annotationManager.setCurrentSymbol((Symbol) null);
        }
        // A fresh LocationModel gathers the type, coordinates and name of the pin about to be
        // created.
        currentLocation = new LocationModel();
        // Without the sheet, the dial closes and the types are fetched again instead of opening
        // the sheet.
        if (markerRecyclerView != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            markerRecyclerView.scrollToPosition(0);
            speedDial.closeMenu();
        } else {
            speedDial.closeMenu();
            getPinTypes();
        }
    }


    /**
     * Tells the user there are too few wind-affected pins; OK cancels the dialog.
     */
    public void showNoStandsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Not enough wind affected locations on property");
        dialogBuilder.setMessage("Please set up pins with ideal wind conditions");

        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog b = dialogBuilder.create();

        b.show();
    }


    /**
     * Loading darkens the screen, shows the spinner and hides the cross hair. screenDarkener is
     * bound only in setUpSpeedDial, so this depends on mode 1.
     */
    final void setIsLoading(boolean isLoading) {
        if (isLoading) {
            screenDarkener.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.VISIBLE);
            crossHairImage.setVisibility(View.GONE);
        } else {
            screenDarkener.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.GONE);
            crossHairImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces mPinGroup with the fetched group, clears every marker and redraws the group with
     * the current pin type filter; failures are ignored.
     */
    private SMTAPI.APICallback<PinGroup> getUpdatedPinGroupCallback() {
        return new SMTAPI.APICallback<PinGroup>() {
            @Override
            public void onSuccess(PinGroup pinGroup) {
                mPinGroup = pinGroup;
                annotationManager.clearPinMarkers();
                addPinsToMap(mPinGroup.getLocationModels());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        };
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {

    }

    @Override
    public void onPinNameEntered(LocationModel locationModel) {
        currentLocation.setName(locationModel.getName());
    }

    /**
     * Mode 2 only: shows the download information and process panels and binds the start and
     * cancel buttons and the size and storage text views.
     */
    private void bindOfflineMapViews() {
        LinearLayout offlineMapViews = findViewById(R.id.download_information_layout);
        offlineMapViews.setVisibility(View.VISIBLE);
        LinearLayout processOptionsLayout = findViewById(R.id.map_process_options);
        processOptionsLayout.setVisibility(View.VISIBLE);
        startProcessButton = findViewById(R.id.accept_process_button);
        cancelProcessButton = findViewById(R.id.cancel_process_button);
        estimatedMapSize = findViewById(R.id.estimated_map_size);
        availableStorage = findViewById(R.id.available_storage);
    }

    private void showOfflineMapViews() {

    }

    /**
     * Shows free space in GB and the estimated size in MB for the current zoom. The estimate is
     * refreshed only when a pinch-zoom ends, not when the zoom changes in other ways.
     */
    private void setCameraZoomListener(final AppFontTextView estimatedMapSize, final AppFontTextView availableStorageView) {
        availableStorageView.setText(sOfflineMapManager.getAvailableDiskSpace() + " GB");
        estimatedMapSize.setText(sOfflineMapManager.getEstimatedMapSize(mapboxMap.getCameraPosition().zoom) + "MB");
        mapboxMap.addOnScaleListener(new MapboxMap.OnScaleListener() {
            @Override
            public void onScaleBegin(@NonNull StandardScaleGestureDetector detector) {

            }

            @Override
            public void onScale(@NonNull StandardScaleGestureDetector detector) {

            }

            @Override
            public void onScaleEnd(@NonNull StandardScaleGestureDetector detector) {
                String mapSize = sOfflineMapManager.getEstimatedMapSize(mapboxMap.getCameraPosition().zoom) + "MB";
                estimatedMapSize.setText(mapSize);
            }
        });
    }

    /**
     * Start defines the offline region from the current view and begins the download keyed by the
     * group id, then closes the screen; cancel only closes it.
     */
    private void setProcessButtonListeners(AppFontButton startProcessButton, AppFontButton cancelProcessButton) {
        startProcessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download listener comes from the main activity for this group;
                // Integer.valueOf throws NumberFormatException if the group id string is not
                // numeric.
                sOfflineMapManager offlineMapManager = sOfflineMapManager.getInstance(MapActivity.this, MainActivity.getMainActivity().getOfflineMapListener(Integer.valueOf(mPinGroup.getUserPinGroupId())));
                // The minimum zoom is the camera zoom rounded to the nearest whole number, so 15.6
                // becomes 16 and 15.4 becomes 15, while the maximum is fixed at 22.
                int minZoom = (int) Math.round(mapboxMap.getCameraPosition().zoom);
                int maxZoom = 22;
                offlineMapManager.defineSelectedRegion(MapActivity.this, mapboxMap, minZoom, maxZoom, mPinGroup.getName());
                offlineMapManager.downloadSelectedRegion(Integer.valueOf(mPinGroup.getUserPinGroupId()));
                finish();
            }
        });

        cancelProcessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
