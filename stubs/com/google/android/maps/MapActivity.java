/*
 * Stand-in for the Google Maps add-on's MapActivity, which no package registry serves: the plain
 * Activity that hosts a MapView.
 */
package com.google.android.maps;

import android.app.Activity;

public class MapActivity extends Activity {
}
