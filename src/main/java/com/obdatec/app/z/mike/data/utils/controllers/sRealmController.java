/*
 * Keeps one process-wide holder of a Realm database handle and wraps reads and writes of the app's
 * stored models: the forecast location and species, the current user, activity logs, gear items,
 * recent searches, and map layer categories and items. Some methods reuse the shared handle and
 * reopen it only when it is closed. Others assign a fresh default instance to the same field and
 * close it in a finally block. So a handle obtained earlier through getRealm may be closed by a
 * later call. Reads that outlive that close return detached copies made with copyFromRealm, while
 * getForecastLocation and getForecastSpecies return objects bound to the shared handle.
 */
package com.obdatec.app.z.mike.data.utils.controllers;

import com.obdatec.app.map.MapMenu.MapCategoriesResponse;
import com.obdatec.app.map.MapMenu.MapLayerCategory;
import com.obdatec.app.map.MapMenu.MapLayerItem;
import com.obdatec.app.z.mike.data.models.activitylog.ActivityLogModel;
import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.models.gear.SearchItem;
import com.obdatec.app.z.mike.data.models.location.LocationModel;
import com.obdatec.app.z.mike.data.models.species.SpeciesModel;
import com.obdatec.app.z.mike.data.models.user.UserModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class sRealmController {
    private static final String ACTIVE_MAP_LAYER = "active_map_layer";

    /**
     * Set only by newInstance, so getInstance returns null until newInstance has run once.
     */
    private static sRealmController instance;
    /**
     * Handle read and reassigned by the data methods below; once one of them closes it, it stays
     * closed until a method that checks isClosed opens a new default instance.
     */
    private Realm realm;
    private sRealmController() {
        realm = Realm.getDefaultInstance();
    }

    public static sRealmController newInstance() {
        if (instance == null) {
            instance = new sRealmController();
        }
        return instance;
    }

    public static sRealmController getInstance() {
        return instance;
    }

    /**
     * Reopens when closed so the caller gets a usable handle, but a later method that ends with
     * close can close this same instance under the caller.
     */
    public Realm getRealm() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public void deleteAll() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        try {
            // Removes every stored model of every type in one transaction; an exception is only
            // printed and not passed to the caller.
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public LocationModel getForecastLocation() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Returns null when nothing is stored; otherwise the object is bound to the shared handle
        // and becomes unusable once that handle is closed.
        return realm.where(LocationModel.class).findFirst();
    }

    public void setForecastLocation(LocationModel location) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        if (location == null)
            return;

        // Clearing every LocationModel before the insert keeps at most one forecast location
        // stored, which is why getForecastLocation can just take the first row.
        deleteForecastLocation();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(location);
        realm.commitTransaction();
    }

    public void deleteForecastLocation() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        try {
            realm.beginTransaction();
            realm.delete(LocationModel.class);
            realm.commitTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean hasForecastLocation() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return !realm.where(LocationModel.class).findAll().isEmpty();
    }

    public SpeciesModel getForecastSpecies() {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(SpeciesModel.class).findFirst();
    }

    public void setForecastSpecies(SpeciesModel species) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        if (species == null)
            return;

        // Unlike setForecastLocation, no earlier SpeciesModel rows are deleted first, so
        // getForecastSpecies takes whichever row the query returns first.
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(species);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasForecastSpecies() {
        // Opens a new default instance and closes it in finally, so the shared handle is left
        // closed when this returns.
        realm = Realm.getDefaultInstance();
        try {
            return !realm.where(SpeciesModel.class).findAll().isEmpty();
        } finally {
            closeRealm();
        }
    }

    public UserModel getCurrentUser() {
        realm = Realm.getDefaultInstance();
        try {
            UserModel user = realm.where(UserModel.class).findFirst();
            // The detached copy stays readable after the close in finally; null means no user is
            // stored.
            return user != null ? realm.copyFromRealm(user) : null;
        } finally {
            closeRealm();
        }
    }

    public void saveActivityLogs(final List<ActivityLogModel> activityLogs) {
        realm = Realm.getDefaultInstance();
        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(activityLogs);
                }
            });
        } finally {
            closeRealm();
        }
    }

    public ActivityLogModel getActivityLog(String activityLogId) {
        realm = Realm.getDefaultInstance();
        try {
            ActivityLogModel activityLogModel = realm.where(ActivityLogModel.class).equalTo("activityLogId", activityLogId).findFirst();
            // A missing id yields a new empty ActivityLogModel rather than null, so callers get a
            // non-null object either way.
            return activityLogModel != null ? realm.copyFromRealm(activityLogModel) : new ActivityLogModel();
        } finally {
            closeRealm();
        }
    }

    public void saveGearItem(final Gear gear) {
        realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(gear);
                }
            });
        } finally {
            closeRealm();
        }
    }

    public Gear getGear(String slug) {
        realm = Realm.getDefaultInstance();
        try {
            // A null slug skips the query and returns null, the same result as a slug with no
            // matching gear.
            if (slug != null) {
                Gear gear = realm.where(Gear.class).equalTo("slug", slug).findFirst();
                if (gear != null) {
                    return realm.copyFromRealm(gear);
                }
            }
            return null;
        } finally {
            realm.close();
        }
    }

    public List<SearchItem> getRecentSearches(int limit) {
        realm = Realm.getDefaultInstance();
        try {
            // Sorted by updatedAt and reversed, so the newest searches come first; limit caps the
            // count and a negative limit lands in the catch, which returns an empty list.
            List<SearchItem> searchItems = realm.copyFromRealm(realm.where(SearchItem.class).sort("updatedAt").findAll());
            // Example: updatedAt values 100, 200 and 300 with limit 2 sort to [100, 200, 300],
            // reverse to [300, 200, 100], and subList(0, min(3, 2)) gives [300, 200]; with limit
            // 10 all three are returned.
            Collections.reverse(searchItems);
            return searchItems.subList(0, Math.min(searchItems.size(), limit));
        } catch (Exception e) {
            // Error just return nothing
            return new ArrayList<>();
        } finally {
            realm.close();
        }
    }

    public void saveSearchItem(final SearchItem searchItem) {
        // Stamps the current time into updatedAt, the field getRecentSearches sorts by, so the
        // most recently saved search comes first there.
        searchItem.setUpdatedAt(System.currentTimeMillis());
        // Reopens the shared realm if a prior method left it closed.
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                bgRealm.copyToRealmOrUpdate(searchItem);
            }
        });
    }

    public void removeSearchItem(final SearchItem term) {
        realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Matches rows by their term field against the item's text, so every stored
                    // row with that text is deleted, not just the passed object.
                    bgRealm.where(SearchItem.class).equalTo("term", term.getText()).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }


    private void setMapLayerCategories(final MapCategoriesResponse mapCategoriesResponse) {
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // insertOrUpdate writes the response without returning a managed copy; the
                    // handle is then closed in finally.
                    realm.insertOrUpdate(mapCategoriesResponse);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    public List<MapLayerCategory> getMapLayerCategories() {
        try {
            realm = Realm.getDefaultInstance();
            List<MapLayerCategory> realmMapLayerCategories = realm.copyFromRealm(realm.where(MapLayerCategory.class).findAll());
            // A subList over the full size returns every category, as a view over the detached
            // copy.
            return realmMapLayerCategories.subList(0, realmMapLayerCategories.size());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public MapLayerCategory getMapLayerCategory(double categoryId) {
        try {
            realm = Realm.getDefaultInstance();
            // A categoryId that matches nothing yields null.
            MapLayerCategory realmMapLayerCategory = realm.where(MapLayerCategory.class).and().equalTo("categoryId", categoryId).findFirst();
            // The copy is taken before the close in finally, so the returned category stays
            // readable afterwards.
            MapLayerCategory mapLayerCategory = realmMapLayerCategory != null ? realm.copyFromRealm(realmMapLayerCategory) : null;

            return mapLayerCategory;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void deleteMapLayerCategories() {
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                               @Override
                               public void execute(Realm realm) {
                                   // Removes only categories; MapLayerItem rows are left in place,
                                   // unlike clearAndResetMapCategories.
                                   realm.where(MapLayerCategory.class).findAll().deleteAllFromRealm();
                               }
                           }
            );
        } finally {
            closeRealm();
        }
    }

    public void clearAndResetMapCategories(final RealmList<MapLayerCategory> mapCategoriesResponse) {
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Clearing both tables and inserting the new list in one transaction means an
                    // exception during the insert rolls back to the old categories and items.
                    realm.where(MapLayerCategory.class).findAll().deleteAllFromRealm();
                    realm.where(MapLayerItem.class).findAll().deleteAllFromRealm();

                    realm.insertOrUpdate(mapCategoriesResponse);
                }
            });
        } finally {
            closeRealm();
        }
    }

    /**
     * Returns only items whose is_on field is true; an empty list means no layer is active.
     */
    public List<MapLayerItem> getActiveMapLayers () {
        try {
            realm = Realm.getDefaultInstance();
            // A detached copy is returned, since the realm is closed in finally.
            return realm.copyFromRealm(realm.where(MapLayerItem.class).equalTo("is_on", true).findAll());
        } finally {
            closeRealm();
        }
    }

    public void clearMapLayers () {
    }

    public void setActiveMapLayer (MapLayerItem activeMapLayer, boolean isEndOfList) {
    }

    public void removeActiveMapLayer (int position) {
    }

    public void removeVisibleLayers (int position) {
    }

    /**
     * Closes whatever instance the field holds now; the shared handle stays closed until a method
     * that checks isClosed reopens it.
     */
    public void closeRealm () {
        if (realm != null) {
            realm.close();
        }
    }
}
