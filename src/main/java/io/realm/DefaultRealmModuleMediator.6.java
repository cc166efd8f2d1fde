/*
 * Bulk-inserts a collection of Realm model objects by sending them to the generated proxy class
 * that matches the first element's class. The single method reads the first element to learn its
 * class, inserts that element through a per-object proxy insert, then hands the same iterator,
 * already past element one, to that proxy's iterator insert for the rest. Both calls share one
 * identity map, created once per invocation. Two if/else chains list the same 54 model classes in
 * the same order, and both must be kept in step when a model class is added or removed.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Routing matches classes with equals, not isAssignableFrom, so only the exact model classes
 * listed below are accepted. A subclass of a listed model that is not itself a proxy falls through
 * to the final else of the first chain and throws.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns nothing. The work happens in the proxy insert calls. The class of the first element
     * alone decides which proxy receives every element, so the collection is expected to hold
     * objects of one model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. Calling next() below moves it past element one, which
        // is why the second call receives the rest of the collection and not the whole of it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This stays null when the collection is empty. It is assigned only inside the hasNext
        // branch and read only there.
        RealmModel object = null;
        // Capacity is the collection size, so a batch of n objects can record n entries without a
        // rehash. The same map instance goes to both proxy calls, so anything the first call
        // records is visible while the remaining elements are inserted.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything. No proxy is called, nothing is written and no
        // exception is thrown. The cache is built with capacity 0 and then discarded.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // A RealmObjectProxy instance is a generated subclass of its model, so getSuperclass()
            // gives the model class. Managed and unmanaged objects of the same model therefore
            // route to the same branch. A null first element is not a RealmObjectProxy, so
            // object.getClass() throws NullPointerException before any routing.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Each branch compares against one distinct class, so at most one branch matches and
            // their order does not change the result. The matching branch inserts only this first
            // element. The remaining elements are handled by the second chain.
            if (clazz.equals(com.obdatec.app.z.mike.data.utils.controllers.CurrentUser.class)) {
                // The cast cannot fail here. clazz equals CurrentUser, which means object is
                // either a CurrentUser or a proxy subclass of it.
                com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.utils.controllers.CurrentUser) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.ForecastModel.class)) {
                com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.ForecastModel) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoonPhase.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoonPhase) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay.class)) {
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.location.LocationModel.class)) {
                com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.location.LocationModel) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.SearchItem.class)) {
                com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.SearchItem) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.Gear.class)) {
                com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.Gear) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.Variant.class)) {
                com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.merchant.Variant) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption.class)) {
                com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants.class)) {
                com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.Merchant.class)) {
                com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.merchant.Merchant) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.GearMedia.class)) {
                com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.gear.merchant.GearMedia) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.user.UserModelSummary.class)) {
                com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.user.UserModelSummary) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.user.UserModel.class)) {
                com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.user.UserModel) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.species.SpeciesModel.class)) {
                com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.species.SpeciesModel) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel.class)) {
                com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel) object, cache);
            } else if (clazz.equals(com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary.class)) {
                com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.insert(realm, (com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.Country.class)) {
                com_obdatec_app_models_CountryRealmProxy.insert(realm, (com.obdatec.app.models.Country) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.Poi.class)) {
                com_obdatec_app_models_PoiRealmProxy.insert(realm, (com.obdatec.app.models.Poi) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.Region.class)) {
                com_obdatec_app_models_RegionRealmProxy.insert(realm, (com.obdatec.app.models.Region) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.SpeciesItem.class)) {
                com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, (com.obdatec.app.models.SpeciesItem) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.Media.class)) {
                com_obdatec_app_models_MediaRealmProxy.insert(realm, (com.obdatec.app.models.Media) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.ActivityLogSpecies.class)) {
                com_obdatec_app_models_ActivityLogSpeciesRealmProxy.insert(realm, (com.obdatec.app.models.ActivityLogSpecies) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.Comment.class)) {
                com_obdatec_app_models_CommentRealmProxy.insert(realm, (com.obdatec.app.models.Comment) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.City.class)) {
                com_obdatec_app_models_CityRealmProxy.insert(realm, (com.obdatec.app.models.City) object, cache);
            } else if (clazz.equals(com.obdatec.app.models.Species.class)) {
                com_obdatec_app_models_SpeciesRealmProxy.insert(realm, (com.obdatec.app.models.Species) object, cache);
            } else if (clazz.equals(com.obdatec.app.map.MapMenu.PropertyMapItem.class)) {
                com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.insert(realm, (com.obdatec.app.map.MapMenu.PropertyMapItem) object, cache);
            } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapCategoriesResponse.class)) {
                com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.insert(realm, (com.obdatec.app.map.MapMenu.MapCategoriesResponse) object, cache);
            } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapLayerItem.class)) {
                com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insert(realm, (com.obdatec.app.map.MapMenu.MapLayerItem) object, cache);
            } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapLayerSource.class)) {
                com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insert(realm, (com.obdatec.app.map.MapMenu.MapLayerSource) object, cache);
            } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapLayerCategory.class)) {
                com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.insert(realm, (com.obdatec.app.map.MapMenu.MapLayerCategory) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.Broker.class)) {
                com_obdatec_app_properties_BrokerRealmProxy.insert(realm, (com.obdatec.app.properties.Broker) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.PropertyDetail.class)) {
                com_obdatec_app_properties_PropertyDetailRealmProxy.insert(realm, (com.obdatec.app.properties.PropertyDetail) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.Property.class)) {
                com_obdatec_app_properties_PropertyRealmProxy.insert(realm, (com.obdatec.app.properties.Property) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.Agent.class)) {
                com_obdatec_app_properties_AgentRealmProxy.insert(realm, (com.obdatec.app.properties.Agent) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.PropertyPhoto.class)) {
                com_obdatec_app_properties_PropertyPhotoRealmProxy.insert(realm, (com.obdatec.app.properties.PropertyPhoto) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.Franchise.class)) {
                com_obdatec_app_properties_FranchiseRealmProxy.insert(realm, (com.obdatec.app.properties.Franchise) object, cache);
            } else if (clazz.equals(com.obdatec.app.properties.PropertyVideo.class)) {
                com_obdatec_app_properties_PropertyVideoRealmProxy.insert(realm, (com.obdatec.app.properties.PropertyVideo) object, cache);
            } else if (clazz.equals(com.obdatec.app.advertisements.Advertisement.class)) {
                com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, (com.obdatec.app.advertisements.Advertisement) object, cache);
            } else if (clazz.equals(com.obdatec.app.compareWind.IdealWindRank.class)) {
                com_obdatec_app_compareWind_IdealWindRankRealmProxy.insert(realm, (com.obdatec.app.compareWind.IdealWindRank) object, cache);
            } else if (clazz.equals(com.obdatec.app.compareWind.IdealWind.class)) {
                com_obdatec_app_compareWind_IdealWindRealmProxy.insert(realm, (com.obdatec.app.compareWind.IdealWind) object, cache);
            } else if (clazz.equals(com.obdatec.app.data.maps.get.PinType.class)) {
                com_obdatec_app_data_maps_get_PinTypeRealmProxy.insert(realm, (com.obdatec.app.data.maps.get.PinType) object, cache);
            } else if (clazz.equals(com.obdatec.app.data.Meta.class)) {
                com_obdatec_app_data_MetaRealmProxy.insert(realm, (com.obdatec.app.data.Meta) object, cache);
            } else if (clazz.equals(com.obdatec.app.data.CurrentUserData.class)) {
                com_obdatec_app_data_CurrentUserDataRealmProxy.insert(realm, (com.obdatec.app.data.CurrentUserData) object, cache);
            } else if (clazz.equals(com.obdatec.app.pinGroups.PinGroupSummary.class)) {
                com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.insert(realm, (com.obdatec.app.pinGroups.PinGroupSummary) object, cache);
            } else {
                // The exception thrown is whatever the inherited getMissingProxyClassException
                // builds for clazz.
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection this is false, and the per-object insert above was
            // the whole operation.
            if (iterator.hasNext()) {
                // Routing repeats on the same clazz found from element one. The elements still in
                // the iterator are never class-checked in this method. If a class appeared in the
                // first chain but not here, element one would already be inserted before the else
                // below throws.
                if (clazz.equals(com.obdatec.app.z.mike.data.utils.controllers.CurrentUser.class)) {
                    // This variant takes the iterator instead of one object, and the proxy
                    // consumes the elements that remain. Passing the same cache lets those inserts
                    // see what was recorded for element one.
                    com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.ForecastModel.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastFactor.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoonPhase.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastTemp.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastCondition.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastSun.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastWind.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastMoon.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastRating.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastHour.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastPressure.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.location.LocationModel.class)) {
                    com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.SearchItem.class)) {
                    com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.Gear.class)) {
                    // Continuing the Gear example: the iterator yields g2 and g3, so this call
                    // inserts those two with the cache that already holds g1's entry. All three
                    // objects are written, and g1 is not inserted a second time.
                    com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.Variant.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.VariantOption.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.GearMerchants.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.Merchant.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.gear.merchant.GearMedia.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.user.UserModelSummary.class)) {
                    com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.user.UserModel.class)) {
                    com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.species.SpeciesModel.class)) {
                    com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel.class)) {
                    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.z.mike.data.models.activitylog.UserActivityLogSummary.class)) {
                    com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.Country.class)) {
                    com_obdatec_app_models_CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.Poi.class)) {
                    com_obdatec_app_models_PoiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.Region.class)) {
                    com_obdatec_app_models_RegionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.SpeciesItem.class)) {
                    com_obdatec_app_models_SpeciesItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.Media.class)) {
                    com_obdatec_app_models_MediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.ActivityLogSpecies.class)) {
                    com_obdatec_app_models_ActivityLogSpeciesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.Comment.class)) {
                    com_obdatec_app_models_CommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.City.class)) {
                    com_obdatec_app_models_CityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.models.Species.class)) {
                    com_obdatec_app_models_SpeciesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.map.MapMenu.PropertyMapItem.class)) {
                    com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapCategoriesResponse.class)) {
                    com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapLayerItem.class)) {
                    com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapLayerSource.class)) {
                    com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.map.MapMenu.MapLayerCategory.class)) {
                    com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.Broker.class)) {
                    com_obdatec_app_properties_BrokerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.PropertyDetail.class)) {
                    com_obdatec_app_properties_PropertyDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.Property.class)) {
                    com_obdatec_app_properties_PropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.Agent.class)) {
                    com_obdatec_app_properties_AgentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.PropertyPhoto.class)) {
                    com_obdatec_app_properties_PropertyPhotoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.Franchise.class)) {
                    com_obdatec_app_properties_FranchiseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.properties.PropertyVideo.class)) {
                    com_obdatec_app_properties_PropertyVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.advertisements.Advertisement.class)) {
                    com_obdatec_app_advertisements_AdvertisementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.compareWind.IdealWindRank.class)) {
                    com_obdatec_app_compareWind_IdealWindRankRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.compareWind.IdealWind.class)) {
                    com_obdatec_app_compareWind_IdealWindRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.data.maps.get.PinType.class)) {
                    com_obdatec_app_data_maps_get_PinTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.data.Meta.class)) {
                    com_obdatec_app_data_MetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.data.CurrentUserData.class)) {
                    com_obdatec_app_data_CurrentUserDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.obdatec.app.pinGroups.PinGroupSummary.class)) {
                    // Last listed model. After this call returns, the iterator has been consumed
                    // by the proxy and the method ends without reading it again.
                    com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
