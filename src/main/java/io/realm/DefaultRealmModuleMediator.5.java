/*
 * Routes one Realm model object to the static insert routine of the generated proxy class for its
 * type, which writes it into the given Realm. The single method first works out the model class,
 * unwrapping a proxy instance to its superclass. It then walks an if-else chain of exact class
 * comparisons and calls the matching proxy's insert with the same Realm, object and cache map. An
 * object whose class matches no branch ends in an exception from the inherited mediator helper, so
 * each model class that can be inserted needs its own branch here.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The RealmModule annotation and the RealmProxyMediator superclass let callers hand this class any
 * model object without knowing its concrete type, and insert picks the type-specific code for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Finds the proxy class that handles the model's type and delegates the
     * insert to it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A proxy instance's runtime class is the generated subclass of the model, so taking its
        // superclass yields the model class that the branches compare against; an unmanaged object
        // already has the model class itself. For example, a managed Gear arrives as its proxy
        // subclass and resolves here to Gear.class. A null object fails on this line with a
        // NullPointerException from getClass, because instanceof is false for null and the second
        // arm runs.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals rather than instanceof, so only the exact model class hits a
        // branch, and a subclass of a model that has no branch of its own falls through to the
        // exception. Each class appears once in the chain, so the order of the checks changes only
        // how many comparisons run before a match, never which branch is taken.
        if (clazz.equals(CurrentUser.class)) {
            // The cache map is handed on unchanged, so every proxy call made while writing one
            // object graph uses the same map; Realm's generated proxies use it to track objects
            // already written so that an object reached again is not inserted twice.
            com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.insert(realm, (CurrentUser) object, cache);
        } else if (clazz.equals(ForecastModel.class)) {
            // The cast cannot fail: clazz equals ForecastModel.class, so the object is either a
            // ForecastModel or its proxy subclass, which is still a ForecastModel.
            com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.insert(realm, (ForecastModel) object, cache);
        } else if (clazz.equals(ForecastFactor.class)) {
            // Each nested forecast class is a separate model type with its own generated proxy, so
            // each needs its own branch; without one, inserting an object of that class directly
            // would throw at the end of the chain.
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.insert(realm, (ForecastFactor) object, cache);
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.insert(realm, (ForecastMoonPhase) object, cache);
        } else if (clazz.equals(ForecastTemp.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.insert(realm, (ForecastTemp) object, cache);
        } else if (clazz.equals(ForecastCondition.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.insert(realm, (ForecastCondition) object, cache);
        } else if (clazz.equals(ForecastSun.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.insert(realm, (ForecastSun) object, cache);
        } else if (clazz.equals(ForecastWind.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.insert(realm, (ForecastWind) object, cache);
        } else if (clazz.equals(ForecastMoon.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.insert(realm, (ForecastMoon) object, cache);
        } else if (clazz.equals(ForecastRating.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.insert(realm, (ForecastRating) object, cache);
        } else if (clazz.equals(ForecastHour.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.insert(realm, (ForecastHour) object, cache);
        } else if (clazz.equals(ForecastPressure.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.insert(realm, (ForecastPressure) object, cache);
        } else if (clazz.equals(ForecastDay.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.insert(realm, (ForecastDay) object, cache);
        } else if (clazz.equals(LocationModel.class)) {
            // Proxy class names are the model's full package path with dots replaced by
            // underscores and RealmProxy appended, which is how to find the call target when
            // adding a branch for another model class.
            com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.insert(realm, (LocationModel) object, cache);
        } else if (clazz.equals(SearchItem.class)) {
            com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.insert(realm, (SearchItem) object, cache);
        } else if (clazz.equals(Gear.class)) {
            // Only the top-level object is dispatched here; this method does not walk the object's
            // fields or linked objects, which is left to the proxy that receives it.
            com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, (Gear) object, cache);
        } else if (clazz.equals(Variant.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.insert(realm, (Variant) object, cache);
        } else if (clazz.equals(VariantOption.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.insert(realm, (VariantOption) object, cache);
        } else if (clazz.equals(GearMerchants.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.insert(realm, (GearMerchants) object, cache);
        } else if (clazz.equals(Merchant.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.insert(realm, (Merchant) object, cache);
        } else if (clazz.equals(GearMedia.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.insert(realm, (GearMedia) object, cache);
        } else if (clazz.equals(UserModelSummary.class)) {
            com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insert(realm, (UserModelSummary) object, cache);
        } else if (clazz.equals(UserModel.class)) {
            // UserModel and UserModelSummary are distinct classes, and because matching is exact
            // an object of one never reaches the other's proxy, whatever the relation between the
            // two classes.
            com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insert(realm, (UserModel) object, cache);
        } else if (clazz.equals(SpeciesModel.class)) {
            com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.insert(realm, (SpeciesModel) object, cache);
        } else if (clazz.equals(ActivityLogModel.class)) {
            com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.insert(realm, (ActivityLogModel) object, cache);
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.insert(realm, (UserActivityLogSummary) object, cache);
        } else if (clazz.equals(Country.class)) {
            // Only the Class object decides the branch, not the package, so the chain can mix
            // model classes from any package of the app as long as each import resolves to the
            // intended class.
            com_obdatec_app_models_CountryRealmProxy.insert(realm, (Country) object, cache);
        } else if (clazz.equals(Poi.class)) {
            com_obdatec_app_models_PoiRealmProxy.insert(realm, (Poi) object, cache);
        } else if (clazz.equals(Region.class)) {
            com_obdatec_app_models_RegionRealmProxy.insert(realm, (Region) object, cache);
        } else if (clazz.equals(SpeciesItem.class)) {
            com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, (SpeciesItem) object, cache);
        } else if (clazz.equals(Media.class)) {
            com_obdatec_app_models_MediaRealmProxy.insert(realm, (Media) object, cache);
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            com_obdatec_app_models_ActivityLogSpeciesRealmProxy.insert(realm, (ActivityLogSpecies) object, cache);
        } else if (clazz.equals(Comment.class)) {
            com_obdatec_app_models_CommentRealmProxy.insert(realm, (Comment) object, cache);
        } else if (clazz.equals(City.class)) {
            com_obdatec_app_models_CityRealmProxy.insert(realm, (City) object, cache);
        } else if (clazz.equals(Species.class)) {
            com_obdatec_app_models_SpeciesRealmProxy.insert(realm, (Species) object, cache);
        } else if (clazz.equals(PropertyMapItem.class)) {
            // The map menu classes are dispatched the same way as the others, one exact comparison
            // per class, with no shared handling among them.
            com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.insert(realm, (PropertyMapItem) object, cache);
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.insert(realm, (MapCategoriesResponse) object, cache);
        } else if (clazz.equals(MapLayerItem.class)) {
            com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insert(realm, (MapLayerItem) object, cache);
        } else if (clazz.equals(MapLayerSource.class)) {
            com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insert(realm, (MapLayerSource) object, cache);
        } else if (clazz.equals(MapLayerCategory.class)) {
            com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.insert(realm, (MapLayerCategory) object, cache);
        } else if (clazz.equals(Broker.class)) {
            com_obdatec_app_properties_BrokerRealmProxy.insert(realm, (Broker) object, cache);
        } else if (clazz.equals(PropertyDetail.class)) {
            com_obdatec_app_properties_PropertyDetailRealmProxy.insert(realm, (PropertyDetail) object, cache);
        } else if (clazz.equals(Property.class)) {
            // Property and PropertyDetail are compared separately; an object matches only the
            // branch for its own exact class, so a PropertyDetail never goes through the Property
            // proxy.
            com_obdatec_app_properties_PropertyRealmProxy.insert(realm, (Property) object, cache);
        } else if (clazz.equals(Agent.class)) {
            com_obdatec_app_properties_AgentRealmProxy.insert(realm, (Agent) object, cache);
        } else if (clazz.equals(PropertyPhoto.class)) {
            com_obdatec_app_properties_PropertyPhotoRealmProxy.insert(realm, (PropertyPhoto) object, cache);
        } else if (clazz.equals(Franchise.class)) {
            com_obdatec_app_properties_FranchiseRealmProxy.insert(realm, (Franchise) object, cache);
        } else if (clazz.equals(PropertyVideo.class)) {
            com_obdatec_app_properties_PropertyVideoRealmProxy.insert(realm, (PropertyVideo) object, cache);
        } else if (clazz.equals(Advertisement.class)) {
            com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, (Advertisement) object, cache);
        } else if (clazz.equals(IdealWindRank.class)) {
            com_obdatec_app_compareWind_IdealWindRankRealmProxy.insert(realm, (IdealWindRank) object, cache);
        } else if (clazz.equals(IdealWind.class)) {
            com_obdatec_app_compareWind_IdealWindRealmProxy.insert(realm, (IdealWind) object, cache);
        } else if (clazz.equals(PinType.class)) {
            // The classes near the end of the chain are reached only after every earlier
            // comparison has failed, so inserting them costs the most comparisons, though the
            // result is the same as for any other branch.
            com_obdatec_app_data_maps_get_PinTypeRealmProxy.insert(realm, (PinType) object, cache);
        } else if (clazz.equals(Meta.class)) {
            com_obdatec_app_data_MetaRealmProxy.insert(realm, (Meta) object, cache);
        } else if (clazz.equals(CurrentUserData.class)) {
            com_obdatec_app_data_CurrentUserDataRealmProxy.insert(realm, (CurrentUserData) object, cache);
        } else if (clazz.equals(PinGroupSummary.class)) {
            // This is the last registered class; adding another model class means adding a branch
            // to this chain, or its inserts end in the exception below.
            com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.insert(realm, (PinGroupSummary) object, cache);
        } else {
            // getMissingProxyClassException is inherited from RealmProxyMediator and returns the
            // exception, which is thrown here, so an object of an unmatched class reaches no
            // proxy, nothing is written for it, and the failure propagates to the caller of
            // insert.
            throw getMissingProxyClassException(clazz);
        }
    }

}
