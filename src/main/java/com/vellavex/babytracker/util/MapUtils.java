package com.vellavex.babytracker.util;

import java.io.IOException;
import java.util.List;

import android.content.Context;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

public class MapUtils {

	/**
	 * Micro-degrees, truncated toward zero. For example, 31.25 gives 31250000 and 121.5 gives
	 * 121500000.
	 */
	public static GeoPoint location2Point(Location location) {
		return new GeoPoint((int) (location.getLatitude() * 1E6),
				(int) (location.getLongitude() * 1E6));
	}

	/**
	 * Whether a finished tap falls on the w x h marker that LocationOverlay draws at the point:
	 * centred on x, its bottom edge 5 px above it.
	 */
	public static boolean checkOnTouchEvent(MotionEvent event, MapView mapView,
			GeoPoint geoPoint, int w, int h) {
		// Only the lifting finger counts, so one tap gives at most one true.
		if (event.getAction() != MotionEvent.ACTION_UP)
			return false;
		Point p = mapView.getProjection().toPixels(geoPoint, null);
		// For a 48 x 48 marker at (160, 235), x runs from 136 to 184 and y from 182 to 230. An odd
		// w is halved downward.
		return Math.abs(event.getX() - p.x) <= w / 2 && event.getY() <= p.y - 5
				&& event.getY() >= p.y - 5 - h;
	}

	/**
	 * The address lines of the first place the geocoder finds, or an empty string.
	 */
	public static String getAddresses(Context context, double latitude,
			double longitude) throws IOException {
		// The geocoder is asked for at most one place. An IOException from the lookup goes to the
		// caller.
		List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
		StringBuilder text = new StringBuilder();
		if (addresses != null && !addresses.isEmpty()) {
			Address address = addresses.get(0);
			// A place with no lines has a maximum index of -1, so nothing is added. Lines are
			// joined by single spaces.
			for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
				text.append(i > 0 ? " " : "").append(address.getAddressLine(i));
		}
		return text.toString();
	}
}
