/*
 * Maps each persistent model class to the Realm proxy that describes its table columns, and to the
 * plain name under which that class is known. Both methods take a model Class and run the
 * inherited checkClass. Each then walks an if-else chain of exact Class comparisons over one fixed
 * list of model types. It hands back the matching proxy's column info or a fixed name string. The
 * two chains cover the same classes in the same order, so adding or removing a model means editing
 * both together, and no state is kept between calls.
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
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * The RealmModule annotation marks this mediator as the module covering the models listed below.
 * The class is package-private, so code outside io.realm reaches it only through the
 * RealmProxyMediator type, not by this name.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the ColumnInfo that the matching proxy builds from schemaInfo. Nothing is cached
     * here, so every call delegates again, and the caller keeps whatever object comes back.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited checkClass runs before any comparison, so whatever it rejects never
        // reaches the chain below or the missing-proxy exception at its end.
        checkClass(clazz);
        // Class.equals is an exact identity test. A subclass of a listed model, such as the
        // runtime class of a managed proxy object, matches no branch and falls through to the
        // exception, so callers must pass the declared model class. Because at most one branch can
        // match, the order of branches changes only how many comparisons run, not the result.
        if (clazz.equals(CurrentUser.class)) {
            // This proxy is named without the io.realm prefix that the other branches spell out.
            // This file is itself in package io.realm, so the simple name resolves to the same
            // class and the call is equal to the qualified form.
            return com_obdatec_app_z_mike_data_utils_controllers_CurrentUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastModel.class)) {
            // Each proxy name is the model's fully qualified name with dots turned into
            // underscores, plus the suffix RealmProxy. For example, ForecastModel in
            // com.obdatec.app.z.mike.data.models.forecast gives
            // io.realm.com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy, whose
            // static createColumnInfo receives the same schemaInfo passed in here.
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_ForecastModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastFactor.class)) {
            // Each nested forecast type has its own proxy and therefore its own column info, kept
            // apart from ForecastModel's even though they share a package prefix.
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastFactorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonPhaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastTemp.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastTempRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastCondition.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastConditionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastSun.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastSunRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastWind.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastWindRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastMoon.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastMoonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastRating.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastRatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastHour.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastHourRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastPressure.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastPressureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForecastDay.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_forecast_nested_ForecastDayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationModel.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_location_LocationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SearchItem.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Gear.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_GearRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Variant.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_VariantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VariantOption.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_VariantOptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GearMerchants.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_GearMerchantsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Merchant.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_MerchantRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GearMedia.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_gear_merchant_GearMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserModelSummary.class)) {
            // UserModelSummary is tested before UserModel, but with exact matching neither test
            // can catch the other's class, even if one were a subclass of the other.
            return io.realm.com_obdatec_app_z_mike_data_models_user_UserModelSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserModel.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_user_UserModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpeciesModel.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_species_SpeciesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityLogModel.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_activitylog_ActivityLogModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            return io.realm.com_obdatec_app_z_mike_data_models_activitylog_UserActivityLogSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Country.class)) {
            // From here the models come from com.obdatec.app.models instead of the z.mike tree,
            // and the proxy prefix shortens to match: Country gives
            // com_obdatec_app_models_CountryRealmProxy.
            return io.realm.com_obdatec_app_models_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Poi.class)) {
            return io.realm.com_obdatec_app_models_PoiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Region.class)) {
            return io.realm.com_obdatec_app_models_RegionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpeciesItem.class)) {
            return io.realm.com_obdatec_app_models_SpeciesItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Media.class)) {
            return io.realm.com_obdatec_app_models_MediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            return io.realm.com_obdatec_app_models_ActivityLogSpeciesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Comment.class)) {
            return io.realm.com_obdatec_app_models_CommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(City.class)) {
            return io.realm.com_obdatec_app_models_CityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Species.class)) {
            return io.realm.com_obdatec_app_models_SpeciesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyMapItem.class)) {
            // The package segment MapMenu keeps its capital letters in the proxy name,
            // com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy, so the underscore form
            // mirrors the package exactly, case included.
            return io.realm.com_obdatec_app_map_MapMenu_PropertyMapItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            return io.realm.com_obdatec_app_map_MapMenu_MapCategoriesResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapLayerItem.class)) {
            return io.realm.com_obdatec_app_map_MapMenu_MapLayerItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapLayerSource.class)) {
            return io.realm.com_obdatec_app_map_MapMenu_MapLayerSourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapLayerCategory.class)) {
            return io.realm.com_obdatec_app_map_MapMenu_MapLayerCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Broker.class)) {
            return io.realm.com_obdatec_app_properties_BrokerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyDetail.class)) {
            return io.realm.com_obdatec_app_properties_PropertyDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Property.class)) {
            // Property and PropertyDetail share a name prefix, but matching compares Class
            // objects, so the overlap has no effect on which proxy is chosen.
            return io.realm.com_obdatec_app_properties_PropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Agent.class)) {
            return io.realm.com_obdatec_app_properties_AgentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyPhoto.class)) {
            return io.realm.com_obdatec_app_properties_PropertyPhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Franchise.class)) {
            return io.realm.com_obdatec_app_properties_FranchiseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyVideo.class)) {
            return io.realm.com_obdatec_app_properties_PropertyVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Advertisement.class)) {
            return io.realm.com_obdatec_app_advertisements_AdvertisementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IdealWindRank.class)) {
            return io.realm.com_obdatec_app_compareWind_IdealWindRankRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IdealWind.class)) {
            return io.realm.com_obdatec_app_compareWind_IdealWindRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PinType.class)) {
            // A deeper package works the same way: com.obdatec.app.data.maps.get.PinType gives
            // com_obdatec_app_data_maps_get_PinTypeRealmProxy, one underscore for each dot.
            return io.realm.com_obdatec_app_data_maps_get_PinTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Meta.class)) {
            return io.realm.com_obdatec_app_data_MetaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CurrentUserData.class)) {
            return io.realm.com_obdatec_app_data_CurrentUserDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PinGroupSummary.class)) {
            return io.realm.com_obdatec_app_pinGroups_PinGroupSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class not listed above. The method throws the exception that
            // getMissingProxyClassException builds for clazz instead of returning null, so a model
            // missing from this chain fails at its first column-info request rather than later
            // with a null value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed name string for the class. Each string equals the Java simple name of the
     * class it is paired with; for example, IdealWindRank gives "IdealWindRank". No two strings in
     * the chain are equal, so distinct models never share a name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs the same inherited check as createColumnInfo, before any comparison, so both
        // methods screen their argument identically.
        checkClass(clazz);
        // Uses exact Class comparisons again, branch for branch with createColumnInfo, so a model
        // found there is also found here and one rejected there is rejected here.
        if (clazz.equals(CurrentUser.class)) {
            // The name is a string literal, not a call to Class.getSimpleName(). Renaming a model
            // class therefore leaves this value unchanged until the literal is edited too, and
            // until then the two differ.
            return "CurrentUser";
        } else if (clazz.equals(ForecastModel.class)) {
            return "ForecastModel";
        } else if (clazz.equals(ForecastFactor.class)) {
            return "ForecastFactor";
        } else if (clazz.equals(ForecastMoonPhase.class)) {
            return "ForecastMoonPhase";
        } else if (clazz.equals(ForecastTemp.class)) {
            return "ForecastTemp";
        } else if (clazz.equals(ForecastCondition.class)) {
            return "ForecastCondition";
        } else if (clazz.equals(ForecastSun.class)) {
            return "ForecastSun";
        } else if (clazz.equals(ForecastWind.class)) {
            return "ForecastWind";
        } else if (clazz.equals(ForecastMoon.class)) {
            return "ForecastMoon";
        } else if (clazz.equals(ForecastRating.class)) {
            return "ForecastRating";
        } else if (clazz.equals(ForecastHour.class)) {
            return "ForecastHour";
        } else if (clazz.equals(ForecastPressure.class)) {
            return "ForecastPressure";
        } else if (clazz.equals(ForecastDay.class)) {
            return "ForecastDay";
        } else if (clazz.equals(LocationModel.class)) {
            // Every literal in this chain is copied by hand from its class name. A typo would
            // return a wrong name without any error, because nothing here compares the string with
            // the class.
            return "LocationModel";
        } else if (clazz.equals(SearchItem.class)) {
            return "SearchItem";
        } else if (clazz.equals(Gear.class)) {
            return "Gear";
        } else if (clazz.equals(Variant.class)) {
            return "Variant";
        } else if (clazz.equals(VariantOption.class)) {
            return "VariantOption";
        } else if (clazz.equals(GearMerchants.class)) {
            return "GearMerchants";
        } else if (clazz.equals(Merchant.class)) {
            return "Merchant";
        } else if (clazz.equals(GearMedia.class)) {
            return "GearMedia";
        } else if (clazz.equals(UserModelSummary.class)) {
            return "UserModelSummary";
        } else if (clazz.equals(UserModel.class)) {
            return "UserModel";
        } else if (clazz.equals(SpeciesModel.class)) {
            return "SpeciesModel";
        } else if (clazz.equals(ActivityLogModel.class)) {
            return "ActivityLogModel";
        } else if (clazz.equals(UserActivityLogSummary.class)) {
            return "UserActivityLogSummary";
        } else if (clazz.equals(Country.class)) {
            return "Country";
        } else if (clazz.equals(Poi.class)) {
            return "Poi";
        } else if (clazz.equals(Region.class)) {
            return "Region";
        } else if (clazz.equals(SpeciesItem.class)) {
            return "SpeciesItem";
        } else if (clazz.equals(Media.class)) {
            return "Media";
        } else if (clazz.equals(ActivityLogSpecies.class)) {
            return "ActivityLogSpecies";
        } else if (clazz.equals(Comment.class)) {
            return "Comment";
        } else if (clazz.equals(City.class)) {
            return "City";
        } else if (clazz.equals(Species.class)) {
            // "Species", "SpeciesItem" and "SpeciesModel" are three separate classes with three
            // separate names. The shared prefix does not link them.
            return "Species";
        } else if (clazz.equals(PropertyMapItem.class)) {
            return "PropertyMapItem";
        } else if (clazz.equals(MapCategoriesResponse.class)) {
            return "MapCategoriesResponse";
        } else if (clazz.equals(MapLayerItem.class)) {
            return "MapLayerItem";
        } else if (clazz.equals(MapLayerSource.class)) {
            return "MapLayerSource";
        } else if (clazz.equals(MapLayerCategory.class)) {
            return "MapLayerCategory";
        } else if (clazz.equals(Broker.class)) {
            return "Broker";
        } else if (clazz.equals(PropertyDetail.class)) {
            return "PropertyDetail";
        } else if (clazz.equals(Property.class)) {
            return "Property";
        } else if (clazz.equals(Agent.class)) {
            return "Agent";
        } else if (clazz.equals(PropertyPhoto.class)) {
            return "PropertyPhoto";
        } else if (clazz.equals(Franchise.class)) {
            return "Franchise";
        } else if (clazz.equals(PropertyVideo.class)) {
            return "PropertyVideo";
        } else if (clazz.equals(Advertisement.class)) {
            return "Advertisement";
        } else if (clazz.equals(IdealWindRank.class)) {
            return "IdealWindRank";
        } else if (clazz.equals(IdealWind.class)) {
            return "IdealWind";
        } else if (clazz.equals(PinType.class)) {
            return "PinType";
        } else if (clazz.equals(Meta.class)) {
            return "Meta";
        } else if (clazz.equals(CurrentUserData.class)) {
            return "CurrentUserData";
        } else if (clazz.equals(PinGroupSummary.class)) {
            // The last listed model, in the same position as in createColumnInfo, so the two
            // chains end on the same class.
            return "PinGroupSummary";
        } else {
            // An unlisted class throws the same exception as in createColumnInfo. A model must
            // appear in both chains for both methods to serve it, and missing from either one
            // causes a failure only when that method is called.
            throw getMissingProxyClassException(clazz);
        }
    }

}
