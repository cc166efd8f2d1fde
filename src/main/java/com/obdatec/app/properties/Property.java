/*
 * Holds one real-estate listing as a Realm-persisted object whose fields Gson fills from the JSON
 * keys named in each SerializedName annotation. Most members are plain getters over those fields,
 * and isFavorite is the only value with a setter, so it is the one the app changes after loading.
 * Broker, agent and franchise are nested objects, and photos, videos, species and details are
 * stored as Realm relations. getPropertyShapeList turns the shape string into lists of map
 * coordinates each time it is called.
 */
package com.obdatec.app.properties;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.obdatec.app.models.Species;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Property extends RealmObject {

    /**
     * Log tag used only when shape parsing fails.
     */
    private static final String TAG = "Property";

    @SerializedName("property_id") private String propertyId;
    @SerializedName("address") private String address;
    @SerializedName("city") private String city;
    @SerializedName("zip") private String zip;
    @SerializedName("county") private String county;
    @SerializedName("state_code") private String stateCode;
    @SerializedName("parcel_id") private String parcelId;
    @SerializedName("status") private String status;
    @SerializedName("foreclosure_status") private String foreclosureStatus;
    /**
     * Coordinates arrive and stay as strings, so callers must parse them before any numeric use;
     * the outline geometry comes from shape instead.
     */
    @SerializedName("latitude") private String latitude;
    @SerializedName("longitude") private String longitude;
    @SerializedName("square_feet") private Double squareFeet;
    @SerializedName("lot_size") private Double lotSize;
    @SerializedName("price") private Double price;
    @SerializedName("property_type") private String propertyType;
    @SerializedName("title") private String title;
    /**
     * The three _ts values are kept as raw strings, with no parsing or time zone handling here.
     */
    @SerializedName("date_listed_ts") private String dateListed;
    @SerializedName("date_sold_ts") private String dateSold;
    @SerializedName("provider_listing_id") private String providerListingID;
    @SerializedName("last_updated_ts") private String lastUpdated;
    @SerializedName("description") private String description;
    /**
     * Primitive booleans default to false, so JSON that omits display_address, is_favorite or
     * is_waterfront reads as false.
     */
    @SerializedName("display_address") private boolean isAddressedDisplayed;
    @SerializedName("is_favorite") private boolean isFavorite;
    @SerializedName("is_waterfront") private boolean isWaterfront;
    @SerializedName("slug") private String slug;
    @SerializedName("city_id") private Double cityId;
    @SerializedName("region_id") private Double regionId;
    @SerializedName("country_id") private String countryId;
    @SerializedName("county_id") private Double countyId;
    /**
     * Broker, agent and franchise each come as a nested object paired with a separate id string;
     * the two are filled independently and nothing here checks that they agree.
     */
    @SerializedName("broker") private Broker broker;
    @SerializedName("property_broker_id") private String propertyBrokerId;
    @SerializedName("agent") private Agent agent;
    @SerializedName("property_agent_id") private String propertyAgentId;
    @SerializedName("franchise") private Franchise franchise;
    @SerializedName("property_franchise_id") private String propertyFranchiseId;
    @SerializedName("property_office_id") private String propertyOfficeId;
    @SerializedName("sport_type_id") private String sportTypeId;
    /**
     * Raw geometry string; getPropertyShapeList reparses it on every call and the parsed
     * coordinates are not stored.
     */
    @SerializedName("shape") private String shape;
    @SerializedName("code") private String code;
    @SerializedName("adm1code") private String adm1code;
    @SerializedName("relative_land_url") private String relativeLandUrl;
    @SerializedName("main_image_url") private String mainImageURL;

    /**
     * To-many relations; the getters return these fields themselves, typed as List.
     */
    @SerializedName("photos") private RealmList<PropertyPhoto> photos;
    @SerializedName("videos") private RealmList<PropertyVideo> videos;
    @SerializedName("species") private RealmList<Species> species;
    @SerializedName("details") private RealmList<PropertyDetail> details;

    /**
     * Realm requires a public no-argument constructor to build instances.
     */
    public Property() {}

    public String getPropertyId() {
        return propertyId;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getCounty() {
        return county;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getParcelId() {
        return parcelId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isAddressedDisplayed() {
        return isAddressedDisplayed;
    }

    public boolean isWaterfront() {
        return isWaterfront;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public Double getLotSize() {
        return lotSize;
    }

    public Double getSquareFeet() {
        return squareFeet;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getForeclosureStatus() { return foreclosureStatus; }

    public String getDateListed() {
        return dateListed;
    }

    public String getDateSold() {
        return dateSold;
    }

    public String getProviderListingID() {
        return providerListingID;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getSlug() {
        return slug;
    }

    public Double getCityId() {
        return cityId;
    }

    public Double getRegionId() {
        return regionId;
    }

    public Double getCountyId() {
        return countyId;
    }

    public String getPropertyAgentId() {
        return propertyAgentId;
    }

    public String getPropertyBrokerId() {
        return propertyBrokerId;
    }

    public String getPropertyFranchiseId() {
        return propertyFranchiseId;
    }

    public String getPropertyOfficeId() {
        return propertyOfficeId;
    }

    public String getSportTypeId() {
        return sportTypeId;
    }

    public String getShape() {
        return shape;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCode() {
        return code;
    }

    public String getAdm1code() {
        return adm1code;
    }

    public String getRelativeLandUrl() {
        return relativeLandUrl;
    }

    public Agent getAgent() {
        return agent;
    }

    public Broker getBroker() {
        return broker;
    }

    public Franchise getFranchise() {
        return franchise;
    }

    public List<PropertyPhoto> getPhotos() {
        return photos;
    }

    public List<PropertyVideo> getVideos() {
        return videos;
    }

    public List<Species> getSpecies() {
        return species;
    }

    public List<PropertyDetail> getDetails() {
        return details;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * When the object is managed by Realm, this assignment must run inside a write transaction.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Reads the coordinates as three nested levels of arrays (as in a GeoJSON MultiPolygon:
     * polygons, rings, positions) and returns one LatLng list per ring, flattening rings of all
     * polygons into one outer list. For example [[[[-80.1,26.2],[-80.0,26.2],[-80.0,26.3]]]]
     * yields one list of three points. A single Polygon nests one level less, so getJSONArray(k)
     * hits a number, throws, and no ring is produced.
     */
    public ArrayList<ArrayList<LatLng>> getPropertyShapeList() {

        ArrayList<ArrayList<LatLng>> propertyShapeList = new ArrayList<>();

        try {

            // Load the geojson string as a json object
            JSONObject jsonObject = new JSONObject(shape);
            // getJSONArray throws if coordinates is missing or not an array, which lands in the
            // catch and leaves the list empty.
            JSONArray coordinates = jsonObject.getJSONArray("coordinates");

            // Get the coordinates array that is nested inside (for each level loop to get inside array)
            for (int i = 0; i < coordinates.length(); i++) {
                JSONArray coord1 = coordinates.getJSONArray(i);
                for (int j = 0; j < coord1.length(); j++) {
                    // A plain cast rather than getJSONArray, so a non-array element raises
                    // ClassCastException, which the catch also absorbs.
                    JSONArray coord2 = (JSONArray) coord1.get(j);
                    ArrayList<LatLng> coord2List = new ArrayList<>();

                    // Each [longitude, latitude] pair inside coord2 becomes one LatLng of the ring
                    for (int k = 0; k < coord2.length(); k++) {
                        JSONArray coord3 = coord2.getJSONArray(k);
                        LatLng latLng = new LatLng();
                        // Positions list longitude before latitude, hence index 0 then 1; the
                        // Number cast accepts both integer and decimal values, and any third
                        // element such as altitude is ignored.
                        latLng.setLongitude(((Number) coord3.get(0)).doubleValue());
                        latLng.setLatitude(((Number) coord3.get(1)).doubleValue());
                        coord2List.add(latLng);
                    }
                    // A ring is added only after all its points parse, so a failure mid-ring drops
                    // that ring but keeps the ones before it.
                    propertyShapeList.add(coord2List);
                }
            }

        } catch (Exception e) {
            // Errors are logged and swallowed, so callers get the rings finished before the
            // failure instead of an exception.
            Log.e(TAG, "Exception Loading GeoJSON: " + e.toString());
        }
        // Never null: an unparseable or empty shape gives an empty list.
        return propertyShapeList;
    }

    public String getMainImageURL() {
        return mainImageURL;
    }
}
