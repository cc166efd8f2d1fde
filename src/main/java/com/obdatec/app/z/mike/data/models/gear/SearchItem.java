/*
 * Realm model of a saved search term. Its getters and setters go through the realmGet$ and
 * realmSet$ accessors, so a managed proxy can redirect them to the stored values.
 */
package com.obdatec.app.z.mike.data.models.gear;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A gear search term. Saved terms are keyed by the term, so saving one again only moves its
 * updatedAt forward.
 */
public class SearchItem extends RealmObject implements Serializable, com_obdatec_app_z_mike_data_models_gear_SearchItemRealmProxyInterface {

    @PrimaryKey
    private String term;
    private long updatedAt;

    public SearchItem() {
        // When Realm creates a generated proxy, its object context is attached here before any
        // field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SearchItem(String term) {
        this();
        this.term = term;
    }

    /**
     * Changing a managed item needs an open write transaction, as with any Realm object.
     */
    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getText() {
        return realmGet$term();
    }

    @Override
    public String realmGet$term() {
        return term;
    }

    @Override
    public void realmSet$term(String term) {
        this.term = term;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
