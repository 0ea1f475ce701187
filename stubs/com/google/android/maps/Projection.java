/*
 * Stand-in for the Google Maps add-on's Projection, which no package registry serves: turns a
 * GeoPoint into screen pixels of a MapView.
 */
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint in, Point out);
}
