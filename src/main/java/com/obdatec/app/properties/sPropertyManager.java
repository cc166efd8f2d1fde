package com.obdatec.app.properties;

/**
 * sPropertyManager manages a simple instance of the property that is currently being requested to show
 * detail view for.
 */
public class sPropertyManager {
    private static sPropertyManager sPropertyManager;
    private Property currentProperty;

    /**
     * The instance is created lazily without synchronization, so it must be accessed only from one
     * thread.
     */
    public static sPropertyManager getsPropertyManager() {
        if (sPropertyManager == null) {
            sPropertyManager = new sPropertyManager();
        }

        return sPropertyManager;
    }

    private sPropertyManager() {

    }

    public Property getCurrentProperty() {
        return currentProperty;
    }

    /**
     * This holds the property for the next preview or detail screen that is opened without an id;
     * it is replaced, never cleared.
     */
    public void setCurrentProperty(Property currentProperty) {
        this.currentProperty = currentProperty;
    }
}
