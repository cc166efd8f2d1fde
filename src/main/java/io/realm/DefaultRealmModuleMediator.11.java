/*
 * Makes a standalone, unmanaged copy of a Realm-managed model object by finding which of 54 model
 * classes it belongs to and passing it to that class's proxy copier. The copy method takes the
 * model class from the parent class of the object's proxy. It then walks an if-else chain of exact
 * class comparisons until one matches. Each branch passes on the same maxDepth and cache it
 * received and starts the depth count at 0, so every level of one copy shares one limit and one
 * map. A class that is not listed ends in an exception, and a second method gives Realm a fixed
 * answer about its transformer.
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
 * The module annotation lets Realm find this mediator for its model classes. The class declares no
 * fields, so separate copy calls share nothing except whatever cache map each caller passes in.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a copy of realmObject typed as the caller's E. Copying starts at realmObject and
     * follows links at most maxDepth levels below it. The same cache map reaches the root copy and
     * every nested copy, so anything the proxy copiers record in it during one call is visible at
     * every level of that call. The method keeps no state of its own between calls.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        
        // equals on Class objects tests for the exact class, so a subclass of a listed model would
        // not take its parent's branch. At most one branch can match, so the order only changes
        // how many comparisons run. For example, a CurrentUser object needs one comparison, while
        // PinGroupSummary is last and needs all 54 before its proxy is reached.
        if (clazz.equals(CurrentUser.class)) {
            // The 0 marks realmObject as the root of this copy. maxDepth is passed on unchanged,
            // so the proxy checks deeper levels against the same limit the caller chose. The
            // (CurrentUser) cast cannot fail here because the branch test has just confirmed the
            // object's model class. clazz.cast then turns the proxy's result back into E with a
            // runtime type check instead of a second unchecked cast.
            return clazz.cast(com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.createDetachedCopy((CurrentUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastModel.class)) {
            // Every later branch repeats the pattern above with its own model class, argument cast
            // and proxy. A new model class needs a new branch with all three matching. Without
            // one, its objects fall through to the exception at the end, even though the rest of
            // the chain still works.
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.createDetachedCopy((ForecastModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastFactor.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.createDetachedCopy((ForecastFactor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.createDetachedCopy((ForecastMoonPhase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastTemp.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.createDetachedCopy((ForecastTemp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastCondition.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.createDetachedCopy((ForecastCondition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastSun.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.createDetachedCopy((ForecastSun) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastWind.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.createDetachedCopy((ForecastWind) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastMoon.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.createDetachedCopy((ForecastMoon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastRating.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.createDetachedCopy((ForecastRating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastHour.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.createDetachedCopy((ForecastHour) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastPressure.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.createDetachedCopy((ForecastPressure) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForecastDay.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.createDetachedCopy((ForecastDay) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationModel.class)) {
            // Branches are matched by class alone, whatever package the model comes from, so the
            // forecast, location, gear, user and other model packages can sit in one chain in any
            // order.
            return clazz.cast(com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.createDetachedCopy((LocationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchItem.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.createDetachedCopy((SearchItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Gear.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createDetachedCopy((Gear) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Variant.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.createDetachedCopy((Variant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VariantOption.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.createDetachedCopy((VariantOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GearMerchants.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.createDetachedCopy((GearMerchants) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Merchant.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.createDetachedCopy((Merchant) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GearMedia.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.createDetachedCopy((GearMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserModelSummary.class)) {
            // UserModelSummary is tested before UserModel, but because matching is exact this
            // order never decides which branch runs. Branches can be regrouped, for example to
            // keep one package together, without changing any result.
            return clazz.cast(com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createDetachedCopy((UserModelSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createDetachedCopy((UserModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SpeciesModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.createDetachedCopy((SpeciesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityLogModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.createDetachedCopy((ActivityLogModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.createDetachedCopy((UserActivityLogSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Country.class)) {
            // The models in the main models package follow the same rule. The cast in each branch
            // must name the same class as the equals test just above it; if they differ, the cast
            // throws at runtime for every object of that class.
            return clazz.cast(com_obdatec_app_models_CountryRealmProxy.createDetachedCopy((Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Poi.class)) {
            return clazz.cast(com_obdatec_app_models_PoiRealmProxy.createDetachedCopy((Poi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Region.class)) {
            return clazz.cast(com_obdatec_app_models_RegionRealmProxy.createDetachedCopy((Region) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SpeciesItem.class)) {
            return clazz.cast(com_obdatec_app_models_SpeciesItemRealmProxy.createDetachedCopy((SpeciesItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(com_obdatec_app_models_MediaRealmProxy.createDetachedCopy((Media) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            return clazz.cast(com_obdatec_app_models_ActivityLogSpeciesRealmProxy.createDetachedCopy((ActivityLogSpecies) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(com_obdatec_app_models_CommentRealmProxy.createDetachedCopy((Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(City.class)) {
            return clazz.cast(com_obdatec_app_models_CityRealmProxy.createDetachedCopy((City) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Species.class)) {
            return clazz.cast(com_obdatec_app_models_SpeciesRealmProxy.createDetachedCopy((Species) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyMapItem.class)) {
            // The map-menu classes show the same need for matching names. Each proxy name includes
            // the full package path of its model, so moving a model class to another package
            // changes the proxy it needs here.
            return clazz.cast(com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.createDetachedCopy((PropertyMapItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.createDetachedCopy((MapCategoriesResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapLayerItem.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.createDetachedCopy((MapLayerItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapLayerSource.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createDetachedCopy((MapLayerSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapLayerCategory.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.createDetachedCopy((MapLayerCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Broker.class)) {
            return clazz.cast(com_obdatec_app_properties_BrokerRealmProxy.createDetachedCopy((Broker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyDetail.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyDetailRealmProxy.createDetachedCopy((PropertyDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Property.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyRealmProxy.createDetachedCopy((Property) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Agent.class)) {
            return clazz.cast(com_obdatec_app_properties_AgentRealmProxy.createDetachedCopy((Agent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyPhoto.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyPhotoRealmProxy.createDetachedCopy((PropertyPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Franchise.class)) {
            return clazz.cast(com_obdatec_app_properties_FranchiseRealmProxy.createDetachedCopy((Franchise) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyVideo.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyVideoRealmProxy.createDetachedCopy((PropertyVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Advertisement.class)) {
            // Advertisement, the two wind classes, PinType, Meta, CurrentUserData and
            // PinGroupSummary each come from separate packages. They still go through the same
            // exact-match test, with depth starting at 0.
            return clazz.cast(com_obdatec_app_advertisements_AdvertisementRealmProxy.createDetachedCopy((Advertisement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IdealWindRank.class)) {
            return clazz.cast(com_obdatec_app_compareWind_IdealWindRankRealmProxy.createDetachedCopy((IdealWindRank) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IdealWind.class)) {
            return clazz.cast(com_obdatec_app_compareWind_IdealWindRealmProxy.createDetachedCopy((IdealWind) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PinType.class)) {
            return clazz.cast(com_obdatec_app_data_maps_get_PinTypeRealmProxy.createDetachedCopy((PinType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Meta.class)) {
            return clazz.cast(com_obdatec_app_data_MetaRealmProxy.createDetachedCopy((Meta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CurrentUserData.class)) {
            return clazz.cast(com_obdatec_app_data_CurrentUserDataRealmProxy.createDetachedCopy((CurrentUserData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PinGroupSummary.class)) {
            // This is the last listed class. An object that gets past this test either has a model
            // class outside this list or is not a proxy at all. A plain model instance would
            // report its own parent class rather than its model class, so it would be checked
            // against a different class.
            return clazz.cast(com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.createDetachedCopy((PinGroupSummary) realmObject, 0, maxDepth, cache));
        } else {
            // Ends the call with the exception that the base mediator builds for clazz, instead of
            // returning null. A caller therefore never gets a missing copy without being told, and
            // the message can name the class that had no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Tells the base mediator whether Realm's transformer has been applied to the model classes of
     * this module. The answer does not depend on which class is asked about.
     */
    @Override
    public boolean transformerApplied() {
        // The result is a constant true, so every call gives the same answer. It does not change
        // with the object being copied or with any earlier call to the copy method above.
        return true;
    }

}
