/*
 * Writes and reads the single last fix in the default shared preferences, each write replacing the
 * previous one.
 */
package com.vellavex.babytracker.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.vellavex.babytracker.ConstData;
import com.vellavex.babytracker.model.TrackInfo;

/**
 * Keeps the last fix in the app's preferences. Degrees are stored as strings, because a float
 * preference would round them.
 */
public class LocationData {

	public static void storeLocation(Context context, Location location) {
		// commit writes before it returns, and BabyTracker calls this on the UI thread for every
		// fix.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(ConstData.PREF_LATITUDE, String.valueOf(location.getLatitude()))
				.putString(ConstData.PREF_LONGITUDE, String.valueOf(location.getLongitude()))
				.putLong(ConstData.PREF_TIME, location.getTime())
				.commit();
	}

	public static TrackInfo loadLocation(Context context) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		// Missing keys give time 0 and position 0,0; String.valueOf followed by parseDouble gives
		// back the same double, so 39.93 is read as exactly 39.93.
		return new TrackInfo(pref.getLong(ConstData.PREF_TIME, 0),
				Double.parseDouble(pref.getString(ConstData.PREF_LATITUDE, "0")),
				Double.parseDouble(pref.getString(ConstData.PREF_LONGITUDE, "0")));
	}
}
