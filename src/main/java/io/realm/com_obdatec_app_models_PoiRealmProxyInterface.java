package io.realm;

public interface com_obdatec_app_models_PoiRealmProxyInterface {
    public String realmGet$poiId();
    public void realmSet$poiId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
}
