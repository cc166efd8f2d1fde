/*
 * Singleton that holds the loaded pin groups, a local summary list built from them, one selected
 * summary, and builders for static satellite map image URLs from the Mapbox Static Images API.
 * setPinGroups stores the groups and passes them, with a listener, to the current user through
 * UserDefaultsController. getPinGroupSummaries reads the summaries back from the current user, not
 * from the local list. removePinGroup drops the first group with a matching id and rebuilds the
 * local summaries.
 */
package com.obdatec.app.pinGroups;

import android.util.Log;

import com.mapbox.api.staticmap.v1.MapboxStaticMap;
import com.mapbox.core.exceptions.ServicesException;
import com.mapbox.core.utils.MapboxUtils;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.obdatec.app.z.mike.data.utils.controllers.UserDefaultsController;

import java.util.ArrayList;
import java.util.List;

public class sPinGroupsManager {
	private static sPinGroupsManager pinGroupManager;
	/**
	 * Null until setPinGroups runs, so getPinGroups returns null before that.
	 */
	private ArrayList<PinGroup> pinGroups;
	private boolean isSnapshotSet = false;
	/**
	 * Filled by setPinGroups and rebuilt by removePinGroup; getPinGroupSummaries does not read it.
	 */
	private ArrayList<PinGroupSummary> mPinGroupSummaries = new ArrayList<>();
	private PinGroupSummary mPinGroupSummary;
	private static final String TAG = "sPinGroupsManager";

	private void sPinGroupsManager() {

	}

	public static sPinGroupsManager getInstance() {
		if (pinGroupManager == null) {
			pinGroupManager = new sPinGroupsManager();
		}
		return pinGroupManager;
	}

	public ArrayList<PinGroup> getPinGroups() {

		return pinGroups;
	}

	/**
	 * pinGroups must be non-null for the loop; the list itself is stored, one summary per group is
	 * appended locally, and the groups go to the current user with the listener.
	 */
	public void setPinGroups(ArrayList<PinGroup> pinGroups, PinGroupSummaryListener listener) {

		this.pinGroups = pinGroups;

		for (PinGroup pinGroup : pinGroups) {
			mPinGroupSummaries.add(new PinGroupSummary(pinGroup));
		}
		UserDefaultsController.getCurrentUser()
		                      .setPinGroupSummaries((List) pinGroups, listener);

		Log.i(TAG, "setPinGroups: summaries set");
	}

	public void removePinGroup(String pinGroupId) {
		// Ids match ignoring case; the break right after remove stops the for-each before it can
		// throw ConcurrentModificationException, so only the first match is removed.
		for (PinGroup pinGroup : pinGroups) {
			if (pinGroup.getUserPinGroupId()
			            .equalsIgnoreCase(pinGroupId)) {
				pinGroups.remove(pinGroup);
				break;
			}
		}
		// Rebuilt from scratch so the local summaries match the remaining groups.
		mPinGroupSummaries.clear();
		for (PinGroup pinGroup : pinGroups) {
			mPinGroupSummaries.add(new PinGroupSummary(pinGroup));
		}
	}

	/**
	 * Passes the current groups to the current user again, with a new listener.
	 */
	public void updatePinGroupSummaries(PinGroupSummaryListener listener) {
		UserDefaultsController.getCurrentUser()
		                      .setPinGroupSummaries((List) pinGroups, listener);
	}

	/**
	 * Builds a 320x320 satellite image URL centred on the group bounds at zoom 13; retina doubles
	 * the pixel density. Returns an empty string without a valid access token.
	 */
	public String getStaticImage(PinGroup pinGroup) {
		if (!MapboxUtils.isAccessTokenValid(Mapbox.getAccessToken())) {
			return "";
		}
		// Centred on the centre of the group's bounds; Point.fromLngLat takes longitude first,
		// then latitude.
		MapboxStaticMap staticMap = MapboxStaticMap.builder()
		                                           .accessToken(Mapbox.getAccessToken())
		                                           .styleId("satellite-v9")
		                                           .cameraPoint(Point.fromLngLat(pinGroup.getBounds()
		                                                                                 .getCenterPointCoordinates()
		                                                                                 .getLongitude(),
		                                                                         pinGroup.getBounds()
		                                                                                 .getCenterPointCoordinates()
		                                                                                 .getLatitude()))
		                                           .cameraZoom(13)
		                                           .width(320)
		                                           .height(320)
		                                           .retina(true)
		                                           .attribution(false)
		                                           .logo(false)
		                                           .build();
		return staticMap.url()
		                .toString();
	}

	/**
	 * Returns an empty string if the builder throws IllegalStateException or the access token is
	 * not valid, so callers must handle "".
	 */
	public String getStaticImage(PinGroupSummary pinGroupSummary) {
		String url = "";
		try {
			// No token check before building; the catch below handles builder failures and leaves
			// the URL as "".
			MapboxStaticMap staticMap = MapboxStaticMap.builder()
			                                           .accessToken(Mapbox.getAccessToken())
			                                           .styleId("satellite-v9")
			                                           .cameraPoint(Point.fromLngLat(pinGroupSummary.getCenterLongitude(),
			                                                                         pinGroupSummary.getCenterLatitude()))
			                                           .cameraZoom(13)
			                                           .width(320)
			                                           .height(320)
			                                           .retina(true)
			                                           .attribution(false)
			                                           .logo(false)
			                                           .build();
			 url = staticMap.url()
			                .toString();
		} catch (IllegalStateException | ServicesException e){
			Log.i(TAG, "getStaticImage: ");
		}
		return url;
	}




	/**
	 * The selected summary; null until setPinGroupSummary is called.
	 */
	public PinGroupSummary getPinGroupSummary() {
		return mPinGroupSummary;
	}

	public void setPinGroupSummary(PinGroupSummary pinGroupSummary) {
		this.mPinGroupSummary = pinGroupSummary;
	}

	/**
	 * Read from the current user, so local changes from removePinGroup do not appear here until
	 * the user's summaries are updated.
	 */
	public ArrayList<PinGroupSummary> getPinGroupSummaries() {
		return UserDefaultsController.getCurrentUser()
		                            .getPinGroupSummaries();
	}

}
