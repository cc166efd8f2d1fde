/*
 * Writes a whole collection of Realm model objects in one call by handing them to the generated
 * proxy class for their model type. The model class is read once, from the first element,
 * unwrapping a managed proxy to the model class it extends. That class selects two calls on the
 * same proxy: the single-object insertOrUpdate for the first element, then the iterator overload
 * for every element after it. Both calls get the same realm and the same HashMap cache, so
 * whatever the first call records there is still present while the rest are written. An empty
 * collection writes nothing, and a class with no branch ends in the exception from
 * getMissingProxyClassException.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Batch insertion and updating of Realm model objects: picks the matching proxy for the
 * model type of the first element, writes that element, then writes the remaining
 * elements of the iterator through the same proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The collection must be non-null, because objects.iterator() is called on it without a guard.
     * When the collection is not empty, its first element must also be non-null, because
     * object.getClass() runs on it and a null element would throw NullPointerException before any
     * proxy is reached.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The next() call below consumes the first element, so
        // the iterator overload later starts at the second element and never sees the first one
        // again. Replacing it with a fresh iterator would write the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This stays null only when the collection is empty, and in that case the whole body below
        // is skipped.
        RealmModel object = null;
        // objects.size() is only an initial-capacity hint: 50 objects gives new HashMap(50), and
        // the proxies may still add more entries than that. The map is local, so nothing carries
        // over between calls of this method. Within one call, this same instance goes to both the
        // first-element call and the iterator call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection this is false, so no proxy is called and no exception is thrown,
        // even though no model class can be determined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This class is fixed for the whole batch and is compared with equals against each
            // model class literal in both chains.
            Class clazz;
            // Managed objects that Realm returns are instances of a generated proxy subclass that
            // implements RealmObjectProxy. Their runtime class is therefore never one of the model
            // classes the chains test for, so it must be unwrapped first.
            if (object instanceof RealmObjectProxy) {
                // This unwraps exactly one level. A managed Country is a
                // com_obdatec_app_models_CountryRealmProxy, whose superclass is Country, so clazz
                // becomes Country.class and the Country branch is taken.
                clazz = object.getClass().getSuperclass();
            } else {
                // Unmanaged objects are plain model instances, so their own class is used as it
                // is. An unmanaged subclass of a model class would equal none of the literals
                // below and would reach the exception.
                clazz = object.getClass();
            }

            // The test is exact class equality, not instanceof, and each class appears once, so
            // the order of the branches never changes which branch is taken. Each proxy name is
            // the model's fully qualified name with dots replaced by underscores, followed by
            // RealmProxy. For example, CurrentUser in
            // com.obdatec.app.z.mike.data.utils.controllers maps to
            // com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.
            if (clazz.equals(CurrentUser.class)) {
                // The cast matches the branch test: clazz equals CurrentUser.class either directly
                // or as the superclass of the managed proxy, so object is a CurrentUser in both
                // cases.
                com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.insertOrUpdate(realm, (CurrentUser) object, cache);
            } else if (clazz.equals(ForecastModel.class)) {
                // Every branch below has the same shape: one equality test and one call with
                // object cast to that model. The tested class, the cast type and the proxy must
                // all name the same model. A mismatch between the test and the cast would surface
                // as a ClassCastException at this point.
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
                com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.insertOrUpdate(realm, (ForecastDay) object, cache);
            } else if (clazz.equals(LocationModel.class)) {
                com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.insertOrUpdate(realm, (LocationModel) object, cache);
            } else if (clazz.equals(SearchItem.class)) {
                com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.insertOrUpdate(realm, (SearchItem) object, cache);
            } else if (clazz.equals(Gear.class)) {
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
                // UserModelSummary is tested before UserModel. Because the test is equality rather
                // than assignability, neither branch can capture the other's objects, and swapping
                // them would change nothing.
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
                // Species, SpeciesItem and SpeciesModel are three separate classes with three
                // separate proxies. Equality keeps them apart even though their names overlap, so
                // a SpeciesItem never reaches the Species proxy.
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
                // Package segments keep their case in proxy names. A model in
                // com.obdatec.app.map.MapMenu therefore pairs with
                // com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy, not with a lower-cased
                // form.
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
                // PropertyDetail and Property are distinct exact matches, so the order of these
                // two tests does not matter. Each class routes only to its own proxy.
                com_obdatec_app_properties_PropertyDetailRealmProxy.insertOrUpdate(realm, (PropertyDetail) object, cache);
            } else if (clazz.equals(Property.class)) {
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
                com_obdatec_app_data_CurrentUserDataRealmProxy.insertOrUpdate(realm, (CurrentUserData) object, cache);
            } else if (clazz.equals(PinGroupSummary.class)) {
                // This is the last branch of the first chain, which has one branch for each of the
                // 54 imported model classes. A model added to the module needs an import, a branch
                // here and a branch in the second chain.
                com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.insertOrUpdate(realm, (PinGroupSummary) object, cache);
            } else {
                // This is reached only when the first element's class matches none of the
                // branches. It is thrown before any proxy call, so in that case this method has
                // written nothing for the batch.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false, and the method ends after the single
            // write above. Otherwise everything left in the iterator is written in one further
            // call.
            if (iterator.hasNext()) {
                // This chain must mirror the first chain class for class. If a class had a branch
                // above but none here, a collection of two or more such objects would have its
                // first element written and then throw.
                if (clazz.equals(CurrentUser.class)) {
                    // The iterator is now positioned after the first element, and it is passed
                    // with the same cache the first call used. Elements are not re-checked here,
                    // so each remaining element goes to this proxy on the strength of the first
                    // element's class alone.
                    com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastModel.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastFactor.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastMoonPhase.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastTemp.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastCondition.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastSun.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastWind.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastMoon.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastRating.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastHour.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastPressure.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastDay.class)) {
                    com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationModel.class)) {
                    // Like every branch in this chain, it calls the iterator overload of the same
                    // proxy the first chain selected for this class. The realm and cache are
                    // unchanged between the two calls.
                    com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SearchItem.class)) {
                    com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Gear.class)) {
                    com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Variant.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VariantOption.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GearMerchants.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Merchant.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GearMedia.class)) {
                    com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserModelSummary.class)) {
                    com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserModel.class)) {
                    com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpeciesModel.class)) {
                    com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActivityLogModel.class)) {
                    com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserActivityLogSummary.class)) {
                    com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    com_obdatec_app_models_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Poi.class)) {
                    com_obdatec_app_models_PoiRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    com_obdatec_app_models_RegionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpeciesItem.class)) {
                    com_obdatec_app_models_SpeciesItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Media.class)) {
                    com_obdatec_app_models_MediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActivityLogSpecies.class)) {
                    com_obdatec_app_models_ActivityLogSpeciesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Comment.class)) {
                    com_obdatec_app_models_CommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(City.class)) {
                    com_obdatec_app_models_CityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Species.class)) {
                    // The equality test keeps Species, SpeciesItem and SpeciesModel apart here in
                    // the same way as in the first chain.
                    com_obdatec_app_models_SpeciesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyMapItem.class)) {
                    com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapCategoriesResponse.class)) {
                    com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapLayerItem.class)) {
                    com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapLayerSource.class)) {
                    com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapLayerCategory.class)) {
                    com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Broker.class)) {
                    com_obdatec_app_properties_BrokerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyDetail.class)) {
                    com_obdatec_app_properties_PropertyDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Property.class)) {
                    com_obdatec_app_properties_PropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Agent.class)) {
                    com_obdatec_app_properties_AgentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyPhoto.class)) {
                    com_obdatec_app_properties_PropertyPhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Franchise.class)) {
                    com_obdatec_app_properties_FranchiseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyVideo.class)) {
                    com_obdatec_app_properties_PropertyVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Advertisement.class)) {
                    com_obdatec_app_advertisements_AdvertisementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IdealWindRank.class)) {
                    com_obdatec_app_compareWind_IdealWindRankRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IdealWind.class)) {
                    com_obdatec_app_compareWind_IdealWindRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PinType.class)) {
                    com_obdatec_app_data_maps_get_PinTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Meta.class)) {
                    com_obdatec_app_data_MetaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CurrentUserData.class)) {
                    com_obdatec_app_data_CurrentUserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PinGroupSummary.class)) {
                    // This is the final branch of the second chain and pairs with the
                    // PinGroupSummary branch in the first chain. When it returns, every element of
                    // the collection has been passed to one proxy, and the method ends without a
                    // return value.
                    com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This throw comes after the first element has already been written by the
                    // first chain. Unlike the throw in the first chain, it does not leave the
                    // realm untouched by this call.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
