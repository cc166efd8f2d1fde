/*
 * Gson-mapped single wind reading that holds an Integer speed, an Integer degree, a compass string
 * and an Integer gust, each read and written by its own accessor.
 */
package com.obdatec.app.data.forecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    public class Wind_ {

        @SerializedName("mph")
        @Expose
        private Integer mph;
        /**
         * Stored as given; no range check or conversion ties degree to the compass string.
         */
        @SerializedName("degree")
        @Expose
        private Integer degree;
        @SerializedName("compass")
        @Expose
        private String compass;
        /**
         * Boxed like the other fields, so a reading without a gust key yields null here.
         */
        @SerializedName("gust_mph")
        @Expose
        private Integer gustMph;

        public Integer getMph() {
            return mph;
        }

        public void setMph(Integer mph) {
            this.mph = mph;
        }

        public Integer getDegree() {
            return degree;
        }

        public void setDegree(Integer degree) {
            this.degree = degree;
        }

        public String getCompass() {
            return compass;
        }

        public void setCompass(String compass) {
            this.compass = compass;
        }

        public Integer getGustMph() {
            return gustMph;
        }

        public void setGustMph(Integer gustMph) {
            this.gustMph = gustMph;
        }

    }
