/*
 * Describes one filter parsed from JSON by Gson, with a name, variable, type and a list of Value
 * options; each option carries text, icon and value strings. Callers change the option list
 * through add and removeValue, or directly through getValues, which hands out the backing list.
 * Filter equality and hashing use name, variable and type only, while Value equality uses all
 * three of its strings. toString on both classes emits Gson JSON, and Value.compareTo uses that
 * JSON for ordering.
 */
package com.obdatec.app.z.mike.data.models.gear;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    @SerializedName("name")
    private String name = null;
    @SerializedName("variable")
    private String variable = null;
    @SerializedName("type")
    private String type = null;
    /**
     * getValues returns this list itself, so changes made through it change the filter.
     */
    @SerializedName("values")
    private final List<Filter.Value> values = new ArrayList<>();

    public Filter() {

    }

    private Filter(String name, String variable, String type) {
        this.name = name;
        this.variable = variable;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Filter.Value> getValues() {
        return this.values;
    }

    public String getVariable() {
        return variable;
    }

    public String getType() {
        return type;
    }

    public boolean isRadio() {
        // Exact, case-sensitive match on "radio"; a null type gives false.
        return "radio".equals(type) ? true : false;
    }

    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this, Filter.class);
    }

    /**
     * Compares name, variable and type; all three must match.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            Filter filter = (Filter)o;
            // The values list is left out, so two filters with the same name, variable and type
            // are equal even when their options differ. This matters when filters are used as set
            // or map keys.
            return (this.getName() != null?this.getName().equals(filter.getName()):filter.getName() == null) && (this.getVariable() != null?this.getVariable().equals(filter.getVariable()):filter.getVariable() == null) && (this.getType() != null?this.getType().equals(filter.getType()):filter.getType() == null);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same three fields as equals, combined with the multiplier 31. A null field
        // counts as 0, so a filter with all three null hashes to 0.
        int result = this.getName() != null?this.getName().hashCode():0;
        result = 31 * result + (this.getVariable() != null?this.getVariable().hashCode():0);
        result = 31 * result + (this.getType() != null?this.getType().hashCode():0);
        return result;
    }

    public void removeValue(Filter.Value value) {
        // List.remove uses Value.equals, so this drops the first option whose text, icon and value
        // all match and does nothing when none match.
        this.getValues().remove(value);
    }

    public void add(Filter.Value value) {
        // Duplicates are allowed; adding an equal option twice keeps both copies.
        this.getValues().add(value);
    }

    public boolean isEmpty() {
        return this.getValues().size() == 0;
    }

    public class Value implements Comparable{
        @SerializedName("text")
        private final String text = null;
        @SerializedName("icon")
        private final String icon = null;
        @SerializedName("value")
        private final String value = null;

        public final String getText() {
            return this.text;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getValue() {
            return this.value;
        }

        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this, Filter.Value.class);
        }

        /**
         * As with Filter, text, icon and value are all compared and must all match.
         */
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(o != null && this.getClass() == o.getClass()) {
                Filter.Value value1 = (Filter.Value)o;
                return (this.getText() != null?this.getText().equals(value1.getText()):value1.getText() == null) && (this.getIcon() != null?this.getIcon().equals(value1.getIcon()):value1.getIcon() == null) && (this.getValue() != null?this.getValue().equals(value1.getValue()):value1.getValue() == null);
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = this.getText() != null?this.getText().hashCode():0;
            result = 31 * result + (this.getIcon() != null?this.getIcon().hashCode():0);
            result = 31 * result + (this.getValue() != null?this.getValue().hashCode():0);
            return result;
        }

        @Override
        public int compareTo(Object object) {
            // Orders options by comparing their JSON text character by character, so the order
            // follows the serialized form rather than any single field; a null argument throws
            // NullPointerException.
            return this.toString().compareTo(object.toString());
        }
    }
}
