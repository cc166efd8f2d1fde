/*
 * Pairs a species with a list of forecast days and a best day index, mapped from JSON by Gson and
 * stored as a Realm object, with plain getters and setters over the three fields.
 */
package com.obdatec.app.z.mike.data.models.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdatec.app.z.mike.data.models.forecast.nested.ForecastDay;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class ForecastModel extends RealmObject implements Serializable {
  /**
   * A primitive int, so it reads 0 until it is set, even when the JSON lacks the key.
   */
  @SerializedName("best_day_index")
  @Expose
  private int best_day_index;

  @SerializedName("species")
  @Expose
  private SpeciesModel species;

  /**
   * No constructor fills this list, so it is null until it is set or read from JSON.
   */
  @SerializedName("forecast")
  @Expose
  private RealmList<ForecastDay> forecast;

  // getters

  public int getBestDayIndex() {
    return best_day_index;
  }

  public SpeciesModel getSpecies() {
    return species;
  }

  public RealmList<ForecastDay> getForecast() {
    return forecast;
  }

  // setters

  public void setBestDayIndex(int bestDayIndex) {
    this.best_day_index = bestDayIndex;
  }

  public void setSpecies(SpeciesModel species) {
    this.species = species;
  }

  public void setForecast(RealmList<ForecastDay> forecast) {
    this.forecast = forecast;
  }
}
