/*
 * Keeps the forecast and the location list for the wind comparison screens in one lazily created
 * instance, so one screen can store them and another, such as WindRankAdapter, can read them
 * later. Locations come either as a ready list or are built from every pin of a pin group. Helper
 * methods pick out the pins whose type allows wind.
 */
package com.obdatec.app.compareWind;

import com.obdatec.app.data.maps.get.Pin;
import com.obdatec.app.pinGroups.PinGroup;
import com.obdatec.app.z.mike.data.models.forecast.ForecastModel;
import com.obdatec.app.z.mike.data.models.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

public class sWindComparison {

    private static sWindComparison sWindComparison;
    private ForecastModel forecast;
    private List<LocationModel> locations;

    /**
     * Creates the instance on the first call and returns that same one on every later call; its
     * fields stay null until they are set.
     */
    public static sWindComparison getWindComparison(){
        if(sWindComparison == null){
            sWindComparison = new sWindComparison();
        }
        return sWindComparison;
    }

    private sWindComparison (){

    }

    public void setForecast(ForecastModel forecast){
        this.forecast = forecast;
    }

    public ForecastModel getForecast(){
        return forecast;
    }

    public List<LocationModel> getLocations(){
        return locations;
    }

    public void setLocations(List<LocationModel> locations){
        this.locations = locations;
    }

    /**
     * Replaces the list with one model per pin of the group, whether or not the pin allows wind;
     * getAllowsWindPinGroupLocationModels keeps only the wind pins.
     */
    public void setLocations(PinGroup pinGroup){
        locations = new ArrayList<>();
        for(Pin pin: pinGroup.getPins()){
            locations.add(LocationModel.createPinLocation(pin));
        }
    }

    public ArrayList<Pin> getAllowsWindPins(List<Pin> pins){
        ArrayList<Pin> windPins = new ArrayList<>();
        for(Pin pin : pins){
            if(pin.getPinType().allowsWind()){
                windPins.add(pin);
            }
        }
        return windPins;
    }

    public ArrayList<LocationModel> getAllowsWindPinGroupLocationModels(PinGroup pinGroup){
        ArrayList<LocationModel> models = new ArrayList<>();
        for(Pin pin: pinGroup.getPins()){
            if(pin.getPinType().allowsWind()){
                models.add(LocationModel.createPinLocation(pin));
            }
        }
        return models;
    }

    /**
     * True for the ids "0" and "2" through "6"; "1" and any other id give false.
     */
    public static boolean isWindComparableType(String id) {
        return id.equalsIgnoreCase("0") ||
                id.equalsIgnoreCase("2") ||
                id.equalsIgnoreCase("3") ||
                id.equalsIgnoreCase("4") ||
                id.equalsIgnoreCase("5") ||
                id.equalsIgnoreCase("6");
    }
}
