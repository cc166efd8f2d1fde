/*
 * Keeps Mapbox symbol pins on a map in step with LocationModel objects. One SymbolManager draws
 * three groups: user pins (pinMarkerSymbols plus mapLocations, keyed by symbol id), land-for-sale
 * pins (their own set and map), and shared pins that enter only mapLocations. setImages must
 * register the icon names on the style before any symbol uses them; createPinMarkers does this
 * itself, the other create paths do not. currentSymbol holds the newest or selected pin, and it is
 * what createPinMarker replaces and updateCurrentSymbol rewrites. The in-view queries take the
 * visible region from the map projection and filter symbols or models against it.
 */
package com.obdatec.app.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.obdatec.app.R;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AnnotationManager {
    private final String TAG = "AnnotationManager";

    private final String USER_PIN_ICON = "user_pin_icon";
    public final String POI_PIN_ICON = "poi_pin_icon";
    private final String TREE_STAND_PIN_ICON = "tree_stand_pin_icon";
    private final String GROUND_BLIND_PIN_ICON = "ground_blind_pin_icon";
    private final String ELEVATED_BLIND_PIN_ICON = "elevated_blind_pin_icon";
    private final String DUCK_BLIND_PIN_ICON = "duck_blind_pin_icon";
    private final String FOOD_PLOT_PIN_ICON = "food_plot_pin_icon";
    private final String WATER_SOURCE_PIN_ICON = "water_source_pin_icon";
    private final String TRAIL_CAM_PIN_ICON = "trail_cam_pin_icon";
    private final String TRAP_PIN_ICON = "trap_pin_icon";
    private final String BASE_CAMP_PIN_ICON = "base_camp_pin_icon";
    private final String FEEDER_PIN_ICON = "feeder_pin_icon";
    private final String PARKING_PIN_ICON = "parking_pin_icon";
    private final String FW_PARKING_PIN_ICON = "fw_parking_pin_icon";
    private final String WEED_BED_PIN_ICON = "weed_bed_pin_icon";
    private final String TIP_UP_PIN_ICON = "tip_up_pin_icon";
    private final String STRUCTURE_PIN_ICON = "structure_pin_icon";
    private final String SHANTY_PIN_ICON = "shanty_pin_icon";
    private final String ROCK_PILE_PIN_ICON = "rock_pile_pin_icon";
    private final String HOT_SPOT_PIN_ICON = "hot_spot_pin_icon";
    private final String FISH_BED_PIN_ICON = "fish_bed_pin_icon";
    private final String BOAT_LAUNCH_PIN_ICON = "boat_launch_pin_icon";
    private final String ACCESS_POINT_PIN_ICON = "access_point_pin_icon";
    /**
     * Models for user and shared pins, keyed by the id of the symbol drawn for them; click
     * listeners and menus look models up by that id.
     */
    private LongSparseArray<LocationModel> mapLocations = new LongSparseArray<>();
    private LongSparseArray<LocationModel> landForSaleLocations = new LongSparseArray<>();
    /**
     * Symbols that clearPinMarkers deletes and updateSymbol scans; land-for-sale and shared
     * symbols are kept out of it.
     */
    private Set<Symbol> pinMarkerSymbols = new ArraySet<>();
    private Set<Symbol> landForSaleMarkerSymbols = new ArraySet<>();

    private Symbol currentSymbol;
    private MapView mapView;
    private MapboxMap mapboxMap;
    private Context context;
    private SymbolManager symbolManager;

    public AnnotationManager(Context context, MapView mapView, MapboxMap mapboxMap, Style style) {
        this.context = context;
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
        // The manager is bound to this style, so a new style needs a new AnnotationManager.
        symbolManager = new SymbolManager(mapView, mapboxMap, style);
        // Lets overlapping icons all draw instead of the map hiding colliding pins.
        symbolManager.setIconAllowOverlap(true);
    }

    /**
     * Replaces all user pins with the given list. Images are set first so every icon name
     * resolves, and after the loop currentSymbol is the last model's symbol; an empty list just
     * clears.
     */
    public void createPinMarkers(List<LocationModel> locationModels){
        setImages(mapboxMap.getStyle());
        clearPinMarkers();
        for (int i = 0; i < locationModels.size(); i++) {
            createSymbol(locationModels.get(i));
        }
    }

    /**
     * Swaps the current pin for a new one, so repeated calls keep one such pin rather than piling
     * them up.
     */
    public void createPinMarker(LocationModel locationModel){
        if(currentSymbol != null){
            removePinMarkerSymbol(currentSymbol);
        }

        createSymbol(locationModel);
    }

    /**
     * Adds the symbol to both pinMarkerSymbols and mapLocations and makes it current.
     * setCurrentSymbol(Long) looks it up again in the manager's annotations by id, which returns
     * the same symbol just created.
     */
    private void createSymbol(LocationModel locationModel){
        final SymbolOptions options = new SymbolOptions()
                .withLatLng(locationModel.getCoordinates())
                .withIconImage(getPinTypeIcon(locationModel))
                .withIconSize(1.0f)
                .withZIndex(10);

        Symbol symbol = symbolManager.create(options);

        pinMarkerSymbols.add(symbol);
        mapLocations.put(symbol.getId(), locationModel);

        setCurrentSymbol(symbol.getId());
    }

    /**
     * Adds to any land markers already shown, so call clearLandForSaleMarkers first to replace
     * them. No images are set here, so POI_PIN_ICON must already be on the style, for example from
     * an earlier createPinMarkers.
     */
    public void showLandForSaleMarkers(List<LocationModel> locationModels){
        for (int i = 0; i < locationModels.size(); i++) {
            createLandForSaleSymbol(locationModels.get(i));
        }
    }

    private void createLandForSaleSymbol(LocationModel locationModel){
        final SymbolOptions options = new SymbolOptions()
                .withLatLng(locationModel.getCoordinates())
                .withIconImage(POI_PIN_ICON)
                .withIconSize(1.0f)
                .withZIndex(10);

        Symbol symbol = symbolManager.create(options);

        landForSaleMarkerSymbols.add(symbol);
        landForSaleLocations.put(symbol.getId(), locationModel);
    }

    /**
     * Shows the model on the pin symbol whose stored model has its object id. The symbol is
     * changed in place, so its id, which a pin menu holds, stays valid.
     */
    public void updateSymbol(LocationModel locationModel){
        Log.i(TAG, "updateSymbol: called");
        // Matches by object id, not symbol id, so every user pin holding that object is updated;
        // pins from addSharedMarkerToMap are not in this set and are never visited.
        for (Symbol symbol : pinMarkerSymbols) {
            LocationModel location = mapLocations.get(symbol.getId());
            if (location != null && locationModel.getObjectId().equals(location.getObjectId())) {
                symbol.setIconImage(getPinTypeIcon(locationModel));
                symbolManager.update(symbol);
                mapLocations.put(symbol.getId(), locationModel);
            }
        }
    }

    /**
     * Runs only when the symbol's stored model has the same object id as the new one.
     * removePinMarkerSymbol clears currentSymbol when it is this symbol, so createPinMarker does
     * not delete it a second time, and the new symbol, with a new id, becomes current.
     */
    private void replaceSymbol(Symbol currentSymbol, LocationModel locationModel){
        LocationModel stored = mapLocations.get(currentSymbol.getId());
        if(stored != null && locationModel.getObjectId().equals(stored.getObjectId())) {
            removePinMarkerSymbol(currentSymbol);

            createPinMarker(locationModel);

            Log.i(TAG, "updateSymbol: symbol found");
        }
    }

    /**
     * The symbol is stored only in mapLocations, so clearPinMarkers drops its model, yet its
     * symbol is not in the list it deletes, and it never becomes current.
     */
    public void addSharedMarkerToMap(LocationModel locationModel){
        final SymbolOptions options = new SymbolOptions()
                .withLatLng(locationModel.getCoordinates())
                .withIconImage(POI_PIN_ICON)
                .withIconSize(1.0f)
                .withZIndex(10);

        Symbol symbol = symbolManager.create(options);

        mapLocations.put(symbol.getId(), locationModel);
    }

    public LocationModel getLocation(long symbolId){
        return mapLocations.get(symbolId);
    }

    public LocationModel getLandForSaleLocation(long symbolId){
        return landForSaleLocations.get(symbolId);
    }

    /**
     * Values come out in ascending symbol id order, the order LongSparseArray keeps its keys.
     */
    public List<LocationModel> getLocations(){
        List<LocationModel> locationModels = new ArrayList<>();

        for (int i = 0; i < mapLocations.size(); i++) locationModels.add(mapLocations.valueAt(i));

        return locationModels;
    }

    /**
     * The id must already be in mapLocations; the stored model is changed in place, so anyone
     * holding that model sees the new name.
     */
    public void setMarkerName(long markerId, String name){
        mapLocations.get(markerId).setName(name);
    }

    /**
     * Replaces the model under locationId, which is a symbol id; the symbol itself, and so its
     * icon, stays as it was.
     */
    public void updateLocation(long locationId, LocationModel locationModel){
        mapLocations.remove(locationId);
        mapLocations.put(locationId, locationModel);
    }

    /**
     * Needs currentSymbol to be set, since replaceSymbol reads its id straight away.
     */
    public void updateCurrentSymbol(LocationModel locationModel){
        replaceSymbol(currentSymbol, locationModel);
    }

    public void setPinMarkerOnClickListeners(OnSymbolClickListener onSymbolClickListener){
        symbolManager.addClickListener(onSymbolClickListener);
    }

    public void clearPinMarkers(){
        // delete takes a List, so the set is copied first; land-for-sale symbols and their models
        // are left alone.
        List<Symbol> oldSymbols = new ArrayList<>();
        oldSymbols.addAll(pinMarkerSymbols);
        symbolManager.delete(oldSymbols);
        pinMarkerSymbols.clear();
        mapLocations.clear();
    }
    public void clearLandForSaleMarkers(){
        List<Symbol> oldSymbols = new ArrayList<>();
        oldSymbols.addAll(landForSaleMarkerSymbols);
        symbolManager.delete(oldSymbols);
        landForSaleMarkerSymbols.clear();
    }

    /**
     * Does nothing on a null style. Every name from getPinTypeIcon has an image added here; the
     * hunting types with no pin image of their own get the user pin's.
     */
    public void setImages(Style style) {
        if (style != null) {
            style.addImage(USER_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin));
            style.addImage(POI_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_poi));
            style.addImage(FW_PARKING_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_fw_parking));
            style.addImage(WEED_BED_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_weed_bed));
            style.addImage(TIP_UP_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_tip_up));
            style.addImage(STRUCTURE_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_structure));
            style.addImage(SHANTY_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_shanty));
            style.addImage(ROCK_PILE_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_rock_pile));
            style.addImage(HOT_SPOT_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_hot_spot));
            style.addImage(FISH_BED_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_fish_bed));
            style.addImage(BOAT_LAUNCH_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_boat_launch));
            style.addImage(ACCESS_POINT_PIN_ICON,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.pin_lake_access));
            for (String huntingPinIcon : new String[] {TREE_STAND_PIN_ICON, GROUND_BLIND_PIN_ICON,
                    ELEVATED_BLIND_PIN_ICON, DUCK_BLIND_PIN_ICON, FOOD_PLOT_PIN_ICON, WATER_SOURCE_PIN_ICON,
                    TRAIL_CAM_PIN_ICON, TRAP_PIN_ICON, BASE_CAMP_PIN_ICON, FEEDER_PIN_ICON}) {
                // Reuses the user pin bitmap for these names, so USER_PIN_ICON must be added
                // before this loop or getImage would find nothing.
                style.addImage(huntingPinIcon, style.getImage(USER_PIN_ICON));
            }
        }
    }

    /**
     * Maps the pin type id to an icon name; a null pin type, a null id or any id not listed, such
     * as "1" or "12", falls to USER_PIN_ICON. For example "7" gives WATER_SOURCE_PIN_ICON, which
     * setImages draws with the user pin bitmap, and both "10" and "23" give FW_PARKING_PIN_ICON.
     */
    private String getPinTypeIcon(LocationModel locationModel) {
        if (locationModel.getPinType() != null) {
            String pinTypeId = locationModel.getPinType().getUserPinTypeID();
            if (pinTypeId != null) {
                switch (pinTypeId) {
                    case "2":
                        return TREE_STAND_PIN_ICON;
                    case "3":
                        return GROUND_BLIND_PIN_ICON;
                    case "4":
                        return ELEVATED_BLIND_PIN_ICON;
                    case "5":
                        return DUCK_BLIND_PIN_ICON;
                    case "6":
                        return FOOD_PLOT_PIN_ICON;
                    case "7":
                        return WATER_SOURCE_PIN_ICON;
                    case "8":
                        return TRAIL_CAM_PIN_ICON;
                    case "9":
                        return TRAP_PIN_ICON;
                    case "11":
                        return BASE_CAMP_PIN_ICON;
                    case "13":
                        return FEEDER_PIN_ICON;
                    case "14":
                        return HOT_SPOT_PIN_ICON;
                    case "15":
                        return WEED_BED_PIN_ICON;
                    case "16":
                        return STRUCTURE_PIN_ICON;
                    case "17":
                        return ROCK_PILE_PIN_ICON;
                    case "18":
                        return FISH_BED_PIN_ICON;
                    case "19":
                        return BOAT_LAUNCH_PIN_ICON;
                    case "20":
                        return TIP_UP_PIN_ICON;
                    case "21":
                        return SHANTY_PIN_ICON;
                    case "22":
                        return ACCESS_POINT_PIN_ICON;
                    case "23":
                    case "10":
                        return FW_PARKING_PIN_ICON;
                }
            }
        }
        return USER_PIN_ICON;
    }

    /**
     * The parameter has the same name as the field; it deletes the given symbol from the map, the
     * set and mapLocations, and clears the field only when it is that same symbol.
     */
    public void removePinMarkerSymbol(Symbol currentSymbol){
        symbolManager.delete(currentSymbol);
        pinMarkerSymbols.remove(currentSymbol);
        mapLocations.remove(currentSymbol.getId());
        if(this.currentSymbol != null && this.currentSymbol.equals(currentSymbol)){
            pinMarkerSymbols.remove(this.currentSymbol);
            this.currentSymbol = null;
        }
    }

    public Symbol getCurrentSymbol() {
        return currentSymbol;
    }

    public void setCurrentSymbol(Symbol currentSymbol) {
        this.currentSymbol = currentSymbol;
    }

    /**
     * Resolves the id against all of the manager's annotations, so a land-for-sale or shared
     * symbol id can also become current; an unknown id sets it to null.
     */
    public void setCurrentSymbol(Long id){
        currentSymbol = symbolManager.getAnnotations().get(id);
    }
    /**
     * Unlike removePinMarkerSymbol, this leaves the model in mapLocations, so getLocation with the
     * old id still returns it.
     */
    public void removeCurrentSymbol(){
        if (currentSymbol != null) {
            symbolManager.delete(currentSymbol);
            pinMarkerSymbols.remove(currentSymbol);
            currentSymbol = null;
        }
    }

    /**
     * Checks every annotation the manager holds, so land-for-sale and shared pins count along with
     * user pins.
     */
    public ArrayList<Symbol> getSymbolsInView(){
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        ArrayList<Symbol> symbolsInView = new ArrayList<>();
        LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;

        for (int i = 0; i < symbols.size(); i++)
            if (latLngBounds.contains(symbols.valueAt(i).getLatLng()))
                symbolsInView.add(symbols.valueAt(i));

        return symbolsInView;
    }

    /**
     * Tests the stored models' coordinates against the visible bounds, covering user and shared
     * pins but not land-for-sale ones.
     */
    public ArrayList<LocationModel> getLocationModelsInView(){
        ArrayList<LocationModel> locationModelsInView = new ArrayList<>();
        LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;

        for (int i = 0; i < mapLocations.size(); i++)
            if (latLngBounds.contains(mapLocations.valueAt(i).getCoordinates()))
                locationModelsInView.add(mapLocations.valueAt(i));

        return locationModelsInView;
    }

    /**
     * Counts the same symbols that getSymbolsInView returns, without building a list.
     */
    public int getNumberOfSymbolsInView(){
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        int pinMarkersInView = 0;
        LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;

        for (int i = 0; i < symbols.size(); i++)
            if (latLngBounds.contains(symbols.valueAt(i).getLatLng()))
                pinMarkersInView++;

        return pinMarkersInView;
    }

    /**
     * A linear scan over all annotations; it returns null when no symbol has the id, and if
     * several did, the last one found.
     */
    public Symbol getSymbol(long id){
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        Symbol currentSymbol = null;
        for (int i = 0; i < symbols.size(); i++)
            if(symbols.valueAt(i).getId() == id)
                currentSymbol = symbols.valueAt(i);

        return currentSymbol;
    }

    /**
     * Every model in view must have a non-null pin type, since allowsWind is called on it whenever
     * the bounds test passes.
     */
    public ArrayList<LocationModel> getAllowsWindLocationsInView(){
        ArrayList<LocationModel> windLocationModelsInView = new ArrayList<>();
        LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
        for (int i = 0; i < mapLocations.size(); i++)
            if (latLngBounds.contains(mapLocations.valueAt(i).getCoordinates()) &&
                    mapLocations.valueAt(i).getPinType().allowsWind()) {
                windLocationModelsInView.add(mapLocations.valueAt(i));
            }

        return windLocationModelsInView;
    }
}
