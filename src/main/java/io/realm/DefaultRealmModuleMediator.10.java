/*
 * Turns a JSON stream into a model object, created through the given Realm, by picking the proxy
 * class that matches the requested model type. The single method first validates the class. It
 * then walks a fixed chain of exact class comparisons and hands the Realm and the reader,
 * unchanged, to the matching proxy's static createUsingJsonStream. That proxy's result is cast
 * back to the caller's type parameter. A class that no branch names ends in the exception built by
 * getMissingProxyClassException, so every model meant to be read from JSON this way needs its own
 * branch here.
 */
package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * The class declares no fields, so the dispatch below keeps nothing between calls; its outcome
 * depends only on the class and the reader passed in, and on what the chosen proxy does with them.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * The type parameter E ties the return type to clazz, so asking for Gear.class yields a Gear
     * with no cast at the call site. IOException is declared rather than caught, so a read error
     * or malformed JSON raised by the android.util.JsonReader while a proxy is consuming it
     * propagates straight to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Validation happens before the first equals call, so any class that checkClass rejects
        // never reaches the chain below and the reader is left untouched.
        checkClass(clazz);

        // Matching uses Class.equals, which is true only for the very same class object. A
        // subclass of a listed model therefore matches no branch and ends at the final else.
        // Branches are tested top to bottom, so CurrentUser is found after one comparison.
        if (clazz.equals(CurrentUser.class)) {
            // clazz.cast checks the proxy's result against the requested type at run time and
            // returns it typed as E. It would throw ClassCastException if the object were of
            // another type; here the branch has already matched, so the two agree.
            return clazz.cast(com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastFactor.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastTemp.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastCondition.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastSun.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastWind.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastMoon.class)) {
            // ForecastMoon and ForecastMoonPhase (checked earlier) are distinct classes with
            // distinct proxies. Because the match is exact, neither branch can catch a request
            // meant for the other, whatever their order.
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastRating.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastHour.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastPressure.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ForecastDay.class)) {
            // This ends the run of forecast types. The branches are grouped by model package, but
            // the grouping does not decide which proxy is chosen, since each of the 54 classes
            // appears in exactly one branch.
            return clazz.cast(com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SearchItem.class)) {
            // SearchItem and Gear are routed separately, so the caller must pass the class whose
            // shape matches the JSON at the reader's current position; the mediator itself never
            // inspects the stream.
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Gear.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Variant.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VariantOption.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GearMerchants.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Merchant.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GearMedia.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserModelSummary.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserModel.class)) {
            // UserModel and UserModelSummary are separate classes with separate proxies. Reading
            // summary-shaped JSON with UserModel.class would still be handed to the full model's
            // proxy, because dispatch looks only at the class argument.
            return clazz.cast(com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SpeciesModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityLogModel.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            return clazz.cast(com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Country.class)) {
            // Here a second group of model types starts. The chain treats it no differently from
            // the first group: one exact comparison per branch, in written order.
            return clazz.cast(com_obdatec_app_models_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Poi.class)) {
            return clazz.cast(com_obdatec_app_models_PoiRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Region.class)) {
            return clazz.cast(com_obdatec_app_models_RegionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SpeciesItem.class)) {
            return clazz.cast(com_obdatec_app_models_SpeciesItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Media.class)) {
            return clazz.cast(com_obdatec_app_models_MediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            return clazz.cast(com_obdatec_app_models_ActivityLogSpeciesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(com_obdatec_app_models_CommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(City.class)) {
            return clazz.cast(com_obdatec_app_models_CityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Species.class)) {
            // SpeciesModel, SpeciesItem, ActivityLogSpecies and Species each have their own
            // branch. The similar names have no bearing on matching, which compares class objects
            // only.
            return clazz.cast(com_obdatec_app_models_SpeciesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyMapItem.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapLayerItem.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapLayerSource.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapLayerCategory.class)) {
            return clazz.cast(com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Broker.class)) {
            return clazz.cast(com_obdatec_app_properties_BrokerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyDetail.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Property.class)) {
            // Property is tested after PropertyMapItem and PropertyDetail. With exact matching,
            // this order among similarly named classes changes only how many comparisons run,
            // never which proxy is used.
            return clazz.cast(com_obdatec_app_properties_PropertyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Agent.class)) {
            return clazz.cast(com_obdatec_app_properties_AgentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyPhoto.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyPhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Franchise.class)) {
            return clazz.cast(com_obdatec_app_properties_FranchiseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyVideo.class)) {
            return clazz.cast(com_obdatec_app_properties_PropertyVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Advertisement.class)) {
            return clazz.cast(com_obdatec_app_advertisements_AdvertisementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IdealWindRank.class)) {
            return clazz.cast(com_obdatec_app_compareWind_IdealWindRankRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IdealWind.class)) {
            // IdealWindRank, one branch above, and IdealWind are different classes, and each goes
            // to its own proxy.
            return clazz.cast(com_obdatec_app_compareWind_IdealWindRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinType.class)) {
            return clazz.cast(com_obdatec_app_data_maps_get_PinTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Meta.class)) {
            return clazz.cast(com_obdatec_app_data_MetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CurrentUserData.class)) {
            // CurrentUserData is a different class from CurrentUser, which the first branch
            // handles, so each reaches its own proxy.
            return clazz.cast(com_obdatec_app_data_CurrentUserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinGroupSummary.class)) {
            // PinGroupSummary is the last branch, so a request for it runs all 54 equals
            // comparisons before its proxy is called.
            return clazz.cast(com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached by any class that passes checkClass but is named by no branch, such as a
            // subclass of a listed model or a model whose branch has not been written. Nothing has
            // been read from the reader at this point, so the stream position is unchanged when
            // the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        }
    }

}
