/*
 * Declares the accessor contract for a stored property listing: a realmGet$ and realmSet$ pair for
 * each persisted field. The fields cover text and numbers, flags, lists of photos, videos, species
 * and details, and single links to a franchise, broker and agent. The interface holds no logic, so
 * every read or write of a listing field goes through whichever class implements it. Callers see
 * only these typed accessors.
 */
package io.realm;

import com.obdatec.app.models.Species;
import com.obdatec.app.properties.Agent;
import com.obdatec.app.properties.Broker;
import com.obdatec.app.properties.Franchise;
import com.obdatec.app.properties.PropertyDetail;
import com.obdatec.app.properties.PropertyPhoto;
import com.obdatec.app.properties.PropertyVideo;

/**
 * The price and the other Double accessors use the boxed type, so a getter can return null and
 * callers must check before unboxing. The flags below, such as isAddressedDisplayed and
 * isFavorite, use primitive boolean and cannot be null.
 */
public interface com_obdatec_app_properties_PropertyRealmProxyInterface {
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public Double realmGet$squareFeet();
    public void realmSet$squareFeet(Double value);
    public Double realmGet$lotSize();
    public void realmSet$lotSize(Double value);
    public boolean realmGet$isAddressedDisplayed();
    public void realmSet$isAddressedDisplayed(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$propertyId();
    public void realmSet$propertyId(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * The setter for slug sits here while its getter is declared further down beside shape;
     * declaration order in an interface has no effect on callers.
     */
    public void realmSet$slug(String value);
    public String realmGet$sportTypeId();
    public void realmSet$sportTypeId(String value);
    public String realmGet$countryId();
    public void realmSet$countryId(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$propertyType();
    public void realmSet$propertyType(String value);
    public String realmGet$stateCode();
    public void realmSet$stateCode(String value);
    public String realmGet$adm1code();
    public void realmSet$adm1code(String value);
    /**
     * The county, city and region ids are typed Double here, while the office, agent, broker and
     * franchise ids are String, so code comparing ids across these fields has to convert between
     * the two types.
     */
    public Double realmGet$countyId();
    public void realmSet$countyId(Double value);
    public Double realmGet$cityId();
    public void realmSet$cityId(Double value);
    public Double realmGet$regionId();
    public void realmSet$regionId(Double value);
    public String realmGet$lastUpdated();
    public void realmSet$lastUpdated(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$propertyOfficeId();
    public void realmSet$propertyOfficeId(String value);
    public String realmGet$propertyAgentId();
    public void realmSet$propertyAgentId(String value);
    public String realmGet$propertyBrokerId();
    public void realmSet$propertyBrokerId(String value);
    public String realmGet$propertyFranchiseId();
    public void realmSet$propertyFranchiseId(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$dateListed();
    public void realmSet$dateListed(String value);
    public String realmGet$dateSold();
    public void realmSet$dateSold(String value);
    public String realmGet$mainImageURL();
    public void realmSet$mainImageURL(String value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    /**
     * Photos, videos, species and details are RealmList collections of other stored objects, while
     * franchise, broker and agent below are single object links.
     */
    public RealmList<PropertyPhoto> realmGet$photos();
    public void realmSet$photos(RealmList<PropertyPhoto> value);
    public RealmList<PropertyVideo> realmGet$videos();
    public void realmSet$videos(RealmList<PropertyVideo> value);
    public RealmList<Species> realmGet$species();
    public void realmSet$species(RealmList<Species> value);
    public RealmList<PropertyDetail> realmGet$details();
    public void realmSet$details(RealmList<PropertyDetail> value);
    /**
     * Each of these returns one linked object of its own model type rather than an id. The
     * matching id strings propertyFranchiseId, propertyBrokerId and propertyAgentId are separate
     * fields above, and nothing here ties the two together.
     */
    public Franchise realmGet$franchise();
    public void realmSet$franchise(Franchise value);
    public Broker realmGet$broker();
    public void realmSet$broker(Broker value);
    public Agent realmGet$agent();
    public void realmSet$agent(Agent value);
    public String realmGet$parcelId();
    public void realmSet$parcelId(String value);
    public String realmGet$county();
    public void realmSet$county(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$slug();
    public String realmGet$shape();
    public void realmSet$shape(String value);
    public boolean realmGet$isWaterfront();
    public void realmSet$isWaterfront(boolean value);
    public String realmGet$foreclosureStatus();
    public void realmSet$foreclosureStatus(String value);
    public String realmGet$relativeLandUrl();
    public void realmSet$relativeLandUrl(String value);
    public String realmGet$providerListingID();
    public void realmSet$providerListingID(String value);
}
