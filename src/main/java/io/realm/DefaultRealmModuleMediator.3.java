/*
 * Builds Realm proxy objects for the app's model classes and reports which model classes the
 * module covers. newInstance first loads the realm, row, column info, default-value flag and
 * excluded field names into the object context from BaseRealm, then picks the proxy whose model
 * class equals the requested class exactly and constructs it. Because the context is cleared in a
 * finally block, the values it carries exist only for the duration of a single newInstance call.
 * getModelClasses hands out the static class set held by this mediator, independent of the
 * newInstance branches.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * The RealmModule annotation marks this mediator as a module definition for Realm, and extending
 * RealmProxyMediator lets Realm reach the app's proxies through one shared dispatch type instead
 * of naming each proxy class itself.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so one set is shared by every instance of the mediator; getModelClasses
     * returns this reference itself, not a copy, so callers all see the same object.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns a new proxy typed as E for the requested model class, or throws for an unmatched
     * class. The five trailing arguments are not passed to any proxy constructor here; they reach
     * the new object only through the object context filled at the top of the method.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local so that the same object is both filled
        // and later cleared, even if the try block exits early by return or by exception.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens here; an argument of another type fails
            // with a ClassCastException before any branch runs, and the finally block still clears
            // the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Called after the context is set but inside the try, so any exception it raises still
            // passes through the finally block and leaves the context cleared.
            checkClass(clazz);

            // Each branch compares with equals, an exact class match, so a subclass of a listed
            // model matches none of these tests. The first match returns at once; since each test
            // names a different class, at most one can match, and the order of the tests changes
            // no result. For example, newInstance(Gear.class, ...) fails every test above the Gear
            // check, builds the Gear proxy there, and returns without reaching any later test.
            if (clazz.equals(CurrentUser.class)) {
                // clazz.cast converts the new proxy to E for the generic return type; the cast
                // succeeds only when the proxy object is an instance of clazz.
                return clazz.cast(new com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy());
            }
            if (clazz.equals(ForecastModel.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy());
            }
            if (clazz.equals(ForecastFactor.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy());
            }
            if (clazz.equals(ForecastMoonPhase.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy());
            }
            if (clazz.equals(ForecastTemp.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy());
            }
            if (clazz.equals(ForecastCondition.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy());
            }
            if (clazz.equals(ForecastSun.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy());
            }
            if (clazz.equals(ForecastWind.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy());
            }
            if (clazz.equals(ForecastMoon.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy());
            }
            if (clazz.equals(ForecastRating.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy());
            }
            if (clazz.equals(ForecastHour.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy());
            }
            if (clazz.equals(ForecastPressure.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy());
            }
            if (clazz.equals(ForecastDay.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy());
            }
            if (clazz.equals(LocationModel.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy());
            }
            if (clazz.equals(SearchItem.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy());
            }
            if (clazz.equals(Gear.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_GearRealmProxy());
            }
            if (clazz.equals(Variant.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy());
            }
            if (clazz.equals(VariantOption.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy());
            }
            if (clazz.equals(GearMerchants.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy());
            }
            if (clazz.equals(Merchant.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy());
            }
            if (clazz.equals(GearMedia.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy());
            }
            // UserModelSummary and UserModel are tested separately; with exact matching, a request
            // for one class never produces the other's proxy.
            if (clazz.equals(UserModelSummary.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy());
            }
            if (clazz.equals(UserModel.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy());
            }
            if (clazz.equals(SpeciesModel.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy());
            }
            if (clazz.equals(ActivityLogModel.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy());
            }
            if (clazz.equals(UserActivityLogSummary.class)) {
                return clazz.cast(new com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy());
            }
            // Proxies are created with no-argument constructors throughout, so whatever state a
            // proxy needs from the realm or row is available only through the object context set
            // above.
            if (clazz.equals(Country.class)) {
                return clazz.cast(new com_obdatec_app_models_CountryRealmProxy());
            }
            if (clazz.equals(Poi.class)) {
                return clazz.cast(new com_obdatec_app_models_PoiRealmProxy());
            }
            if (clazz.equals(Region.class)) {
                return clazz.cast(new com_obdatec_app_models_RegionRealmProxy());
            }
            if (clazz.equals(SpeciesItem.class)) {
                return clazz.cast(new com_obdatec_app_models_SpeciesItemRealmProxy());
            }
            if (clazz.equals(Media.class)) {
                return clazz.cast(new com_obdatec_app_models_MediaRealmProxy());
            }
            if (clazz.equals(ActivityLogSpecies.class)) {
                return clazz.cast(new com_obdatec_app_models_ActivityLogSpeciesRealmProxy());
            }
            if (clazz.equals(Comment.class)) {
                return clazz.cast(new com_obdatec_app_models_CommentRealmProxy());
            }
            if (clazz.equals(City.class)) {
                return clazz.cast(new com_obdatec_app_models_CityRealmProxy());
            }
            if (clazz.equals(Species.class)) {
                return clazz.cast(new com_obdatec_app_models_SpeciesRealmProxy());
            }
            if (clazz.equals(PropertyMapItem.class)) {
                return clazz.cast(new com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy());
            }
            if (clazz.equals(MapCategoriesResponse.class)) {
                return clazz.cast(new com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy());
            }
            if (clazz.equals(MapLayerItem.class)) {
                return clazz.cast(new com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy());
            }
            if (clazz.equals(MapLayerSource.class)) {
                return clazz.cast(new com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy());
            }
            if (clazz.equals(MapLayerCategory.class)) {
                return clazz.cast(new com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy());
            }
            if (clazz.equals(Broker.class)) {
                return clazz.cast(new com_obdatec_app_properties_BrokerRealmProxy());
            }
            // PropertyDetail, Property, PropertyPhoto and PropertyVideo each have their own test;
            // a request for Property.class yields only the Property proxy, never one of the
            // others.
            if (clazz.equals(PropertyDetail.class)) {
                return clazz.cast(new com_obdatec_app_properties_PropertyDetailRealmProxy());
            }
            if (clazz.equals(Property.class)) {
                return clazz.cast(new com_obdatec_app_properties_PropertyRealmProxy());
            }
            if (clazz.equals(Agent.class)) {
                return clazz.cast(new com_obdatec_app_properties_AgentRealmProxy());
            }
            if (clazz.equals(PropertyPhoto.class)) {
                return clazz.cast(new com_obdatec_app_properties_PropertyPhotoRealmProxy());
            }
            if (clazz.equals(Franchise.class)) {
                return clazz.cast(new com_obdatec_app_properties_FranchiseRealmProxy());
            }
            if (clazz.equals(PropertyVideo.class)) {
                return clazz.cast(new com_obdatec_app_properties_PropertyVideoRealmProxy());
            }
            if (clazz.equals(Advertisement.class)) {
                return clazz.cast(new com_obdatec_app_advertisements_AdvertisementRealmProxy());
            }
            if (clazz.equals(IdealWindRank.class)) {
                return clazz.cast(new com_obdatec_app_compareWind_IdealWindRankRealmProxy());
            }
            if (clazz.equals(IdealWind.class)) {
                return clazz.cast(new com_obdatec_app_compareWind_IdealWindRealmProxy());
            }
            if (clazz.equals(PinType.class)) {
                return clazz.cast(new com_obdatec_app_data_maps_get_PinTypeRealmProxy());
            }
            if (clazz.equals(Meta.class)) {
                return clazz.cast(new com_obdatec_app_data_MetaRealmProxy());
            }
            if (clazz.equals(CurrentUserData.class)) {
                return clazz.cast(new com_obdatec_app_data_CurrentUserDataRealmProxy());
            }
            // This is the last recognised class; a requested class that falls through every test
            // above reaches the throw below.
            if (clazz.equals(PinGroupSummary.class)) {
                return clazz.cast(new com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy());
            }
            // The exception object comes from the inherited getMissingProxyClassException helper
            // and is thrown here, so an unmatched class never returns null; the finally block runs
            // as the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit path, after a return value is computed or while an exception
            // propagates, so values from one call are not left behind for the next use of the same
            // context. The proxy returned was already constructed before this clear runs.
            objectContext.clear();
        }
    }

    /**
     * Overrides the mediator contract to expose the static model class set; it performs no
     * filtering and allocates nothing.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared static field directly, so two calls yield the identical set instance.
        return MODEL_CLASSES;
    }

}
