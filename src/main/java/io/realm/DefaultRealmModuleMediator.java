/*
 * Lists the classes that Realm persists for this app and, for each one, the schema description
 * reported by its generated proxy. A static initializer fills MODEL_CLASSES once, when the class
 * is loaded. getExpectedObjectSchemaInfoMap builds a fresh map on every call by calling each
 * proxy's static getExpectedObjectSchemaInfo. The set and the map hold the same 54 classes, and
 * each proxy name follows a fixed rule from the model's full name, so renaming or moving a model
 * also changes the proxy class this map must name.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class in an unmodifiable set, filled during class initialization. The JVM
     * runs that step once and before any static use, so a reader on any thread sees the complete
     * set. Any add or remove through the Collections.unmodifiableSet wrapper throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 54 passed to HashSet is only a starting capacity and matches the 54 add calls below;
        // it is not a limit. A HashSet does not iterate in the order of these calls, so nothing
        // can rely on the listing order. A class added twice is ignored, because add returns false
        // for a duplicate, and the set then ends up smaller than the number of add lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(54);
        // Each argument is a class literal typed Class<? extends RealmModel>, so a class that does
        // not implement or extend RealmModel fails to compile here rather than failing at runtime.
        // The first 26 entries, up to UserActivityLogSummary, are 1 controller class, 12 forecast
        // classes (ForecastModel plus 11 nested ones), 1 location, 2 gear, 5 merchant, 2 user, 1
        // species and 2 activity log classes.
        modelClasses.add(com.obdatec.app.z.mike.data.utils.controllers.CurrentUser.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.ForecastModel.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoonPhase.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.location.LocationModel.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.SearchItem.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.Gear.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.merchant.Variant.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.merchant.Merchant.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.gear.merchant.GearMedia.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.user.UserModelSummary.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.user.UserModel.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.species.SpeciesModel.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel.class);
        modelClasses.add(com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary.class);
        // The other 28 entries start here: 9 classes from the models package, 5 MapMenu nested
        // classes, 7 from properties, 1 advertisement, 2 from compareWind, 1 pin type, 2 from data
        // and 1 pin group summary, for 26 + 28 = 54 in all.
        modelClasses.add(com.obdatec.app.models.Country.class);
        modelClasses.add(com.obdatec.app.models.Poi.class);
        modelClasses.add(com.obdatec.app.models.Region.class);
        modelClasses.add(com.obdatec.app.models.SpeciesItem.class);
        modelClasses.add(com.obdatec.app.models.Media.class);
        modelClasses.add(com.obdatec.app.models.ActivityLogSpecies.class);
        modelClasses.add(com.obdatec.app.models.Comment.class);
        modelClasses.add(com.obdatec.app.models.City.class);
        modelClasses.add(com.obdatec.app.models.Species.class);
        // Nested model classes are written with a dot after the enclosing class here. Their proxy
        // names join the outer and inner names with an underscore, as in
        // com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy below.
        modelClasses.add(com.obdatec.app.map.MapMenu.PropertyMapItem.class);
        modelClasses.add(com.obdatec.app.map.MapMenu.MapCategoriesResponse.class);
        modelClasses.add(com.obdatec.app.map.MapMenu.MapLayerItem.class);
        modelClasses.add(com.obdatec.app.map.MapMenu.MapLayerSource.class);
        modelClasses.add(com.obdatec.app.map.MapMenu.MapLayerCategory.class);
        // The properties group adds 7 classes, the largest block after the 12 forecast classes.
        // Each class listed here also needs its own put line in the map below, with the matching
        // proxy name.
        modelClasses.add(com.obdatec.app.properties.Broker.class);
        modelClasses.add(com.obdatec.app.properties.PropertyDetail.class);
        modelClasses.add(com.obdatec.app.properties.Property.class);
        modelClasses.add(com.obdatec.app.properties.Agent.class);
        modelClasses.add(com.obdatec.app.properties.PropertyPhoto.class);
        modelClasses.add(com.obdatec.app.properties.Franchise.class);
        modelClasses.add(com.obdatec.app.properties.PropertyVideo.class);
        modelClasses.add(com.obdatec.app.advertisements.Advertisement.class);
        modelClasses.add(com.obdatec.app.compareWind.IdealWindRank.class);
        modelClasses.add(com.obdatec.app.compareWind.IdealWind.class);
        modelClasses.add(com.obdatec.app.data.maps.get.PinType.class);
        modelClasses.add(com.obdatec.app.data.Meta.class);
        modelClasses.add(com.obdatec.app.data.CurrentUserData.class);
        modelClasses.add(com.obdatec.app.pinGroups.PinGroupSummary.class);
        // The set is wrapped only after all 54 adds, so the local modelClasses is the only
        // reference that can still change it, and that local goes out of scope when the static
        // block ends.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on each call instead of caching one. A caller that changes the returned
     * map therefore does not affect later calls, but each call runs all 54 proxy methods again.
     * The first call also loads and initializes every proxy class named here, because calling a
     * static method triggers class initialization.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 54 matches the number of put calls. HashMap grows past it if needed, so
        // the number is only a sizing hint.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(54);
        // Every line pairs a model class with the static getExpectedObjectSchemaInfo of the proxy
        // whose name is the model's fully qualified name with dots replaced by underscores, plus
        // the RealmProxy suffix. For example, CurrentUser in the ...utils.controllers package maps
        // to com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy. Putting
        // the same key twice would replace the first value without any error.
        infoMap.put(com.obdatec.app.z.mike.data.utils.controllers.CurrentUser.class, io.realm.com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.getExpectedObjectSchemaInfo());
        // Each key uses the same class literal that was added to MODEL_CLASSES, so the map's key
        // set equals that set: 26 entries up to UserActivityLogSummary and 28 from Country onward.
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.ForecastModel.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoonPhase.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay.class, io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.location.LocationModel.class, io.realm.com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.SearchItem.class, io.realm.com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.Gear.class, io.realm.com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.merchant.Variant.class, io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption.class, io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants.class, io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.merchant.Merchant.class, io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.gear.merchant.GearMedia.class, io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.user.UserModelSummary.class, io.realm.com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.user.UserModel.class, io.realm.com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.species.SpeciesModel.class, io.realm.com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel.class, io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary.class, io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.getExpectedObjectSchemaInfo());
        // Models outside the z.mike packages follow the same naming rule. For example,
        // models.Country becomes com_obdatec_app_models_CountryRealmProxy.
        infoMap.put(com.obdatec.app.models.Country.class, io.realm.com_obdatec_app_models_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.Poi.class, io.realm.com_obdatec_app_models_PoiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.Region.class, io.realm.com_obdatec_app_models_RegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.SpeciesItem.class, io.realm.com_obdatec_app_models_SpeciesItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.Media.class, io.realm.com_obdatec_app_models_MediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.ActivityLogSpecies.class, io.realm.com_obdatec_app_models_ActivityLogSpeciesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.Comment.class, io.realm.com_obdatec_app_models_CommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.City.class, io.realm.com_obdatec_app_models_CityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.models.Species.class, io.realm.com_obdatec_app_models_SpeciesRealmProxy.getExpectedObjectSchemaInfo());
        // A proxy name that breaks the naming rule refers to a class that does not exist, so a
        // typo in a proxy name is a compile error rather than a wrong entry in the map.
        infoMap.put(com.obdatec.app.map.MapMenu.PropertyMapItem.class, io.realm.com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.map.MapMenu.MapCategoriesResponse.class, io.realm.com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.map.MapMenu.MapLayerItem.class, io.realm.com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.map.MapMenu.MapLayerSource.class, io.realm.com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.map.MapMenu.MapLayerCategory.class, io.realm.com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.Broker.class, io.realm.com_obdatec_app_properties_BrokerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.PropertyDetail.class, io.realm.com_obdatec_app_properties_PropertyDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.Property.class, io.realm.com_obdatec_app_properties_PropertyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.Agent.class, io.realm.com_obdatec_app_properties_AgentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.PropertyPhoto.class, io.realm.com_obdatec_app_properties_PropertyPhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.Franchise.class, io.realm.com_obdatec_app_properties_FranchiseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.properties.PropertyVideo.class, io.realm.com_obdatec_app_properties_PropertyVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.advertisements.Advertisement.class, io.realm.com_obdatec_app_advertisements_AdvertisementRealmProxy.getExpectedObjectSchemaInfo());
        // Package segments keep their case, so compareWind appears unchanged inside
        // com_obdatec_app_compareWind_IdealWindRankRealmProxy.
        infoMap.put(com.obdatec.app.compareWind.IdealWindRank.class, io.realm.com_obdatec_app_compareWind_IdealWindRankRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.compareWind.IdealWind.class, io.realm.com_obdatec_app_compareWind_IdealWindRealmProxy.getExpectedObjectSchemaInfo());
        // Every package segment is kept, so data.maps.get.PinType becomes
        // com_obdatec_app_data_maps_get_PinTypeRealmProxy, with each dot turned into an
        // underscore.
        infoMap.put(com.obdatec.app.data.maps.get.PinType.class, io.realm.com_obdatec_app_data_maps_get_PinTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.data.Meta.class, io.realm.com_obdatec_app_data_MetaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.data.CurrentUserData.class, io.realm.com_obdatec_app_data_CurrentUserDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.obdatec.app.pinGroups.PinGroupSummary.class, io.realm.com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain mutable HashMap and is not wrapped like MODEL_CLASSES.
        // Calling get with a class outside these 54 returns null.
        return infoMap;
    }

}
