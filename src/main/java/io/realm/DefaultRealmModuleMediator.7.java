/*
 * Routes a Realm insert-or-update of one model object to the generated proxy class for that
 * object's model type. The single method first works out the model class, stepping up from a
 * managed proxy to its superclass. It then tests that class against each registered model class in
 * turn and calls the matching proxy's static insertOrUpdate with the same realm, object and cache.
 * The cache map, keyed by model object with a long value, is handed on unchanged, so every proxy
 * reached from one call works with the same map. A class that matches no branch ends in the
 * exception from getMissingProxyClassException, and nothing is written for it.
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
 * The RealmModule annotation marks this mediator as a Realm module, and RealmProxyMediator is the
 * base class that supplies getMissingProxyClassException for the final else branch.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Resolves the model class behind a managed proxy and hands the object to that model's proxy.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy subclass of its model class, so
        // getSuperclass gives the model class; an unmanaged object already has the model class.
        // For example, a managed Gear yields the proxy's superclass Gear, while new Gear() yields
        // Gear directly. A null object is not a RealmObjectProxy, so the null check falls through
        // to object.getClass(), which throws NullPointerException before any branch is tried.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Every test uses equals on Class, so only an exact match picks a branch. Each of the 54
        // model classes appears once, so the order of the tests does not change which proxy is
        // called; it only sets how many comparisons run before a match.
        if (clazz.equals(CurrentUser.class)) {
            // The cast matches the class just tested, since clazz is either the object's own class
            // or the superclass of its proxy. The proxy's static method does the actual write and
            // this mediator returns nothing of its own.
            com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.insertOrUpdate(realm, (CurrentUser) object, cache);
        } else if (clazz.equals(ForecastModel.class)) {
            // A ForecastModel gets its own branch here; the nested forecast classes that follow
            // are separate branches, so passing one of them directly is routed to its own proxy
            // rather than to this one.
            com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.insertOrUpdate(realm, (ForecastModel) object, cache);
        } else if (clazz.equals(ForecastFactor.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.insertOrUpdate(realm, (ForecastFactor) object, cache);
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.insertOrUpdate(realm, (ForecastMoonPhase) object, cache);
        } else if (clazz.equals(ForecastTemp.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.insertOrUpdate(realm, (ForecastTemp) object, cache);
        } else if (clazz.equals(ForecastCondition.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.insertOrUpdate(realm, (ForecastCondition) object, cache);
        } else if (clazz.equals(ForecastSun.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.insertOrUpdate(realm, (ForecastSun) object, cache);
        } else if (clazz.equals(ForecastWind.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.insertOrUpdate(realm, (ForecastWind) object, cache);
        } else if (clazz.equals(ForecastMoon.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.insertOrUpdate(realm, (ForecastMoon) object, cache);
        } else if (clazz.equals(ForecastRating.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.insertOrUpdate(realm, (ForecastRating) object, cache);
        } else if (clazz.equals(ForecastHour.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.insertOrUpdate(realm, (ForecastHour) object, cache);
        } else if (clazz.equals(ForecastPressure.class)) {
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.insertOrUpdate(realm, (ForecastPressure) object, cache);
        } else if (clazz.equals(ForecastDay.class)) {
            // ForecastDay is tested on its own, after ForecastPressure and before LocationModel;
            // because the tests are exact, a ForecastHour or ForecastDay never falls into the
            // ForecastModel branch above.
            com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.insertOrUpdate(realm, (ForecastDay) object, cache);
        } else if (clazz.equals(LocationModel.class)) {
            com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.insertOrUpdate(realm, (LocationModel) object, cache);
        } else if (clazz.equals(SearchItem.class)) {
            com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.insertOrUpdate(realm, (SearchItem) object, cache);
        } else if (clazz.equals(Gear.class)) {
            // Gear and the merchant classes that follow (Variant, VariantOption, GearMerchants,
            // Merchant, GearMedia) each map to a distinct proxy, so adding a new gear model class
            // needs a new branch of its own, or it reaches the final exception.
            com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insertOrUpdate(realm, (Gear) object, cache);
        } else if (clazz.equals(Variant.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.insertOrUpdate(realm, (Variant) object, cache);
        } else if (clazz.equals(VariantOption.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.insertOrUpdate(realm, (VariantOption) object, cache);
        } else if (clazz.equals(GearMerchants.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.insertOrUpdate(realm, (GearMerchants) object, cache);
        } else if (clazz.equals(Merchant.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.insertOrUpdate(realm, (Merchant) object, cache);
        } else if (clazz.equals(GearMedia.class)) {
            com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.insertOrUpdate(realm, (GearMedia) object, cache);
        } else if (clazz.equals(UserModelSummary.class)) {
            com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insertOrUpdate(realm, (UserModelSummary) object, cache);
        } else if (clazz.equals(UserModel.class)) {
            com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insertOrUpdate(realm, (UserModel) object, cache);
        } else if (clazz.equals(SpeciesModel.class)) {
            com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.insertOrUpdate(realm, (SpeciesModel) object, cache);
        } else if (clazz.equals(ActivityLogModel.class)) {
            com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.insertOrUpdate(realm, (ActivityLogModel) object, cache);
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.insertOrUpdate(realm, (UserActivityLogSummary) object, cache);
        } else if (clazz.equals(Country.class)) {
            com_obdatec_app_models_CountryRealmProxy.insertOrUpdate(realm, (Country) object, cache);
        } else if (clazz.equals(Poi.class)) {
            com_obdatec_app_models_PoiRealmProxy.insertOrUpdate(realm, (Poi) object, cache);
        } else if (clazz.equals(Region.class)) {
            com_obdatec_app_models_RegionRealmProxy.insertOrUpdate(realm, (Region) object, cache);
        } else if (clazz.equals(SpeciesItem.class)) {
            com_obdatec_app_models_SpeciesItemRealmProxy.insertOrUpdate(realm, (SpeciesItem) object, cache);
        } else if (clazz.equals(Media.class)) {
            com_obdatec_app_models_MediaRealmProxy.insertOrUpdate(realm, (Media) object, cache);
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            com_obdatec_app_models_ActivityLogSpeciesRealmProxy.insertOrUpdate(realm, (ActivityLogSpecies) object, cache);
        } else if (clazz.equals(Comment.class)) {
            com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, (Comment) object, cache);
        } else if (clazz.equals(City.class)) {
            com_obdatec_app_models_CityRealmProxy.insertOrUpdate(realm, (City) object, cache);
        } else if (clazz.equals(Species.class)) {
            com_obdatec_app_models_SpeciesRealmProxy.insertOrUpdate(realm, (Species) object, cache);
        } else if (clazz.equals(PropertyMapItem.class)) {
            com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.insertOrUpdate(realm, (PropertyMapItem) object, cache);
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.insertOrUpdate(realm, (MapCategoriesResponse) object, cache);
        } else if (clazz.equals(MapLayerItem.class)) {
            com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insertOrUpdate(realm, (MapLayerItem) object, cache);
        } else if (clazz.equals(MapLayerSource.class)) {
            com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insertOrUpdate(realm, (MapLayerSource) object, cache);
        } else if (clazz.equals(MapLayerCategory.class)) {
            com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.insertOrUpdate(realm, (MapLayerCategory) object, cache);
        } else if (clazz.equals(Broker.class)) {
            com_obdatec_app_properties_BrokerRealmProxy.insertOrUpdate(realm, (Broker) object, cache);
        } else if (clazz.equals(PropertyDetail.class)) {
            com_obdatec_app_properties_PropertyDetailRealmProxy.insertOrUpdate(realm, (PropertyDetail) object, cache);
        } else if (clazz.equals(Property.class)) {
            // Property is tested after PropertyDetail and PropertyMapItem, but since each test is
            // exact, the order among these related classes has no effect on which proxy is chosen.
            com_obdatec_app_properties_PropertyRealmProxy.insertOrUpdate(realm, (Property) object, cache);
        } else if (clazz.equals(Agent.class)) {
            com_obdatec_app_properties_AgentRealmProxy.insertOrUpdate(realm, (Agent) object, cache);
        } else if (clazz.equals(PropertyPhoto.class)) {
            com_obdatec_app_properties_PropertyPhotoRealmProxy.insertOrUpdate(realm, (PropertyPhoto) object, cache);
        } else if (clazz.equals(Franchise.class)) {
            com_obdatec_app_properties_FranchiseRealmProxy.insertOrUpdate(realm, (Franchise) object, cache);
        } else if (clazz.equals(PropertyVideo.class)) {
            com_obdatec_app_properties_PropertyVideoRealmProxy.insertOrUpdate(realm, (PropertyVideo) object, cache);
        } else if (clazz.equals(Advertisement.class)) {
            com_obdatec_app_advertisements_AdvertisementRealmProxy.insertOrUpdate(realm, (Advertisement) object, cache);
        } else if (clazz.equals(IdealWindRank.class)) {
            com_obdatec_app_compareWind_IdealWindRankRealmProxy.insertOrUpdate(realm, (IdealWindRank) object, cache);
        } else if (clazz.equals(IdealWind.class)) {
            com_obdatec_app_compareWind_IdealWindRealmProxy.insertOrUpdate(realm, (IdealWind) object, cache);
        } else if (clazz.equals(PinType.class)) {
            com_obdatec_app_data_maps_get_PinTypeRealmProxy.insertOrUpdate(realm, (PinType) object, cache);
        } else if (clazz.equals(Meta.class)) {
            com_obdatec_app_data_MetaRealmProxy.insertOrUpdate(realm, (Meta) object, cache);
        } else if (clazz.equals(CurrentUserData.class)) {
            // CurrentUserData and CurrentUser, tested in the first branch, are separate classes,
            // so each goes to its own proxy even though both are handled by this same method.
            com_obdatec_app_data_CurrentUserDataRealmProxy.insertOrUpdate(realm, (CurrentUserData) object, cache);
        } else if (clazz.equals(PinGroupSummary.class)) {
            // PinGroupSummary is the last registered model class; any class not matched by now has
            // no proxy in this mediator.
            com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.insertOrUpdate(realm, (PinGroupSummary) object, cache);
        } else {
            // Reached for any class with no branch above, such as an unregistered model or a plain
            // subclass of a model. The exception object comes from the base mediator and is thrown
            // here, so the call ends without writing anything and the cache is left as it was.
            throw getMissingProxyClassException(clazz);
        }
    }

}
