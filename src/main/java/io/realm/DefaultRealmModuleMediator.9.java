/*
 * Routes a request to build or refresh a stored model object from a JSON object to the proxy class
 * that handles that one model type. The single method compares the requested class against each of
 * 54 model classes in turn. It forwards the realm, JSON and update flag unchanged to the matching
 * proxy and casts the proxy's result back to the requested type. A class missing from the chain
 * ends at the inherited missing-proxy exception. No state is kept between calls, so every call
 * depends only on its arguments.
 */
package io.realm;

import com.obdatec.app.advertisements.Advertisement;
import com.obdatec.app.compareWind.IdealWind;
import com.obdatec.app.compareWind.IdealWindRank;
import com.obdatec.app.data.CurrentUserData;
import com.obdatec.app.data.Meta;
import com.obdatec.app.data.maps.get.PinType;
import com.obdatec.app.map.MapMenu.MapCategoriesResponse;
import com.obdatec.app.map.MapMenu.MapLayerCategory;
import com.obdatec.app.map.MapMenu.MapLayerItem;
import com.obdatec.app.map.MapMenu.MapLayerSource;
import com.obdatec.app.map.MapMenu.PropertyMapItem;
import com.obdatec.app.models.ActivityLogSpecies;
import com.obdatec.app.models.City;
import com.obdatec.app.models.Comment;
import com.obdatec.app.models.Country;
import com.obdatec.app.models.Media;
import com.obdatec.app.models.Poi;
import com.obdatec.app.models.Region;
import com.obdatec.app.models.Species;
import com.obdatec.app.models.SpeciesItem;
import com.obdatec.app.pinGroups.PinGroupSummary;
import com.obdatec.app.properties.Agent;
import com.obdatec.app.properties.Broker;
import com.obdatec.app.properties.Franchise;
import com.obdatec.app.properties.Property;
import com.obdatec.app.properties.PropertyDetail;
import com.obdatec.app.properties.PropertyPhoto;
import com.obdatec.app.properties.PropertyVideo;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoonPhase;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.SearchItem;
import com.obdatec.app.z.mike.data.models.gear.merchant.GearMedia;
import com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants;
import com.obdatec.app.z.mike.data.models.gear.merchant.Merchant;
import com.obdatec.app.z.mike.data.models.gear.merchant.Variant;
import com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;
import com.obdatec.app.z.mike.data.models.user.UserModelSummary;
import com.obdatec.app.z.mike.data.utils.controllers.CurrentUser;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base mediator's JSON entry point so that a caller holding only a Class object
 * reaches the proxy for that class without naming any proxy type itself. Every model class that
 * should be buildable from JSON through this path needs its own branch in the method below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Class<E>.cast already returns E, so the leading (E) casts add nothing at compile time, and
     * the cast warning suppression silences exactly that. JSONException is only declared here and
     * never caught, so a parse error raised inside a proxy reaches the caller unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs the base mediator's class check before any comparison, so whatever that check
        // refuses fails here rather than inside a proxy.
        checkClass(clazz);

        // Matching uses equals on Class objects, so only the exact model class matches: a subclass
        // or a proxy subclass of a model matches none of the branches and reaches the exception at
        // the end. Each listed class appears once, so order only changes how many comparisons run,
        // not which proxy is chosen. For Gear.class, fifteen comparisons fail before the sixteenth
        // matches.
        if (clazz.equals(CurrentUser.class)) {
            // The realm, JSON object and update flag are passed through untouched, and what update
            // changes, or how absent JSON fields are treated, is decided inside each proxy.
            // clazz.cast lets a null result through but throws ClassCastException if the proxy
            // returns an object that is not an instance of clazz.
            return (E) clazz.cast(com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastModel.class)) {
            // ForecastModel and the twelve forecast types after it each have their own branch. A
            // nested forecast type such as ForecastDay requested directly is built by its own
            // proxy, not by the ForecastModel proxy.
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastFactor.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastTemp.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastCondition.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastSun.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastWind.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastMoon.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastRating.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastHour.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastPressure.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ForecastDay.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationModel.class)) {
            // From here the chain covers the location, gear and merchant, user, species and
            // activity log types. Each return line mirrors the others and changes only the proxy,
            // so a new model needs one more branch of the same shape pointing at that model's
            // proxy.
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SearchItem.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Gear.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Variant.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VariantOption.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GearMerchants.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Merchant.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GearMedia.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserModelSummary.class)) {
            // UserModelSummary and UserModel are matched as exact, distinct classes, so listing
            // the summary first cannot shadow UserModel the way an instanceof chain could if one
            // type extended the other.
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserModel.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SpeciesModel.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityLogModel.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            return (E) clazz.cast(com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country.class)) {
            // Species, SpeciesItem and SpeciesModel further down are three separate entries with
            // three separate proxies; the full Class comparison tells them apart regardless of
            // similar names or packages.
            return (E) clazz.cast(com_obdatec_app_models_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Poi.class)) {
            return (E) clazz.cast(com_obdatec_app_models_PoiRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Region.class)) {
            return (E) clazz.cast(com_obdatec_app_models_RegionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SpeciesItem.class)) {
            return (E) clazz.cast(com_obdatec_app_models_SpeciesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Media.class)) {
            return (E) clazz.cast(com_obdatec_app_models_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            return (E) clazz.cast(com_obdatec_app_models_ActivityLogSpeciesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Comment.class)) {
            return (E) clazz.cast(com_obdatec_app_models_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(City.class)) {
            return (E) clazz.cast(com_obdatec_app_models_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Species.class)) {
            return (E) clazz.cast(com_obdatec_app_models_SpeciesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyMapItem.class)) {
            return (E) clazz.cast(com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            return (E) clazz.cast(com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapLayerItem.class)) {
            return (E) clazz.cast(com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapLayerSource.class)) {
            return (E) clazz.cast(com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapLayerCategory.class)) {
            return (E) clazz.cast(com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Broker.class)) {
            // Property, PropertyDetail, PropertyPhoto and PropertyVideo are matched separately, so
            // a request for one of them is answered only by the proxy named on its own return
            // line, never by a related property type's proxy.
            return (E) clazz.cast(com_obdatec_app_properties_BrokerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyDetail.class)) {
            return (E) clazz.cast(com_obdatec_app_properties_PropertyDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Property.class)) {
            return (E) clazz.cast(com_obdatec_app_properties_PropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Agent.class)) {
            return (E) clazz.cast(com_obdatec_app_properties_AgentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyPhoto.class)) {
            return (E) clazz.cast(com_obdatec_app_properties_PropertyPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Franchise.class)) {
            return (E) clazz.cast(com_obdatec_app_properties_FranchiseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyVideo.class)) {
            return (E) clazz.cast(com_obdatec_app_properties_PropertyVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Advertisement.class)) {
            // The remaining branches cover advertisements, wind comparison, pin types, metadata,
            // stored user data and pin group summaries. CurrentUserData here and CurrentUser at
            // the top of the chain are different classes with different proxies.
            return (E) clazz.cast(com_obdatec_app_advertisements_AdvertisementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IdealWindRank.class)) {
            return (E) clazz.cast(com_obdatec_app_compareWind_IdealWindRankRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IdealWind.class)) {
            return (E) clazz.cast(com_obdatec_app_compareWind_IdealWindRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinType.class)) {
            return (E) clazz.cast(com_obdatec_app_data_maps_get_PinTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Meta.class)) {
            return (E) clazz.cast(com_obdatec_app_data_MetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CurrentUserData.class)) {
            return (E) clazz.cast(com_obdatec_app_data_CurrentUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinGroupSummary.class)) {
            // PinGroupSummary is the last listed class, so a model added to the module without a
            // branch here falls through to the else below.
            return (E) clazz.cast(com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class that passed the check above but has no branch, for example a
            // model subclass or a type whose branch is absent. The inherited helper builds the
            // exception and this method throws it, so no proxy is called and this method writes
            // nothing to the realm.
            throw getMissingProxyClassException(clazz);
        }
    }

}
