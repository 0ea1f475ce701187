/*
 * Stand-in for the Google Maps add-on's Overlay, which no package registry serves: something a
 * MapView draws on top of the map and passes its touches to.
 */
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}

	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}
}
