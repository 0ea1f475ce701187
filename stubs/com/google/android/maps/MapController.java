/*
 * Stand-in for the Google Maps add-on's MapController, which no package registry serves: moves
 * the centre of its MapView.
 */
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Jumps at once, unlike the add-on's animated pan.
	 */
	public void animateTo(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}
}
