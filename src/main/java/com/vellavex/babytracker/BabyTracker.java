/*
 * Shows each GPS fix on a map and shares the stored fix on request. onCreate adds a
 * LocationOverlay, registers for the share broadcast and subscribes to the GPS provider. Each fix
 * is then stored through LocationData, given to the overlay and centred, while a background thread
 * looks up its address and posts it to uiCallbackAddress. shareLocation reads the fix back from
 * preferences rather than from memory.
 */
package com.vellavex.babytracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.vellavex.babytracker.model.TrackInfo;
import com.vellavex.babytracker.reporter.LocationData;
import com.vellavex.babytracker.util.MapUtils;

/**
 * The launcher: shows each GPS fix on the map and shares the stored one when the info screen asks.
 */
public class BabyTracker extends MapActivity implements LocationListener {
	private MapView mapView;
	private LocationOverlay locationOverlay;
	private LocationManager locationManager;

	/**
	 * Runs on the UI thread with the address that the lookup found for the last fix.
	 */
	private Handler uiCallbackAddress = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			locationOverlay.setAddress((String) msg.obj);
			mapView.invalidate();
		}
	};

	/**
	 * Only an EXTRAS_ACTION extra equal to the share action acts; calling equals on the constant
	 * makes a missing extra give false instead of throwing.
	 */
	private BroadcastReceiver activityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ConstData.EXTRAS_ACTION_SHARELOCATION.equals(intent
					.getStringExtra(ConstData.EXTRAS_ACTION))) {
				shareLocation();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		mapView = findViewById(R.id.MapViewMain);
		locationOverlay = new LocationOverlay(this);
		mapView.getOverlays().add(locationOverlay);

		registerReceiver(activityReceiver, new IntentFilter(
				ConstData.NOTIFY_ACTIVITY_ACTION));

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Zero minimum time and distance pass every GPS fix to onLocationChanged.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	@Override
	protected void onDestroy() {
		// Undoes both registrations made in onCreate and drops the overlay as a sensor listener.
		locationManager.removeUpdates(this);
		unregisterReceiver(activityReceiver);
		((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(locationOverlay);
		super.onDestroy();
	}

	public void onLocationChanged(final Location location) {
		// Stored first, so a share request that arrives later reads this fix.
		LocationData.storeLocation(this, location);
		locationOverlay.setLocation(location);
		mapView.getController().animateTo(MapUtils.location2Point(location));

		// The geocoder can block, so the address is looked up off the UI thread.
		new Thread() {
			@Override
			public void run() {
				try {
					// The message targets uiCallbackAddress, whose handler belongs to the UI
					// thread, so sendToTarget runs handleMessage there; the address is an empty
					// string when the geocoder finds nothing.
					Message msg = uiCallbackAddress.obtainMessage();
					msg.obj = MapUtils.getAddresses(BabyTracker.this,
							location.getLatitude(), location.getLongitude());
					msg.sendToTarget();
				} catch (Exception ex) {
					Log.e(ConstData.TAG, "address lookup error : " + ex.getMessage());
				}
			}
		}.start();
	}

	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	private void shareLocation() {
		// Before any fix is stored this gives time 0 at latitude 0, longitude 0.
		TrackInfo trackinfo = LocationData.loadLocation(this);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ti_time, trackinfo.getTime())
				+ "\n" + getString(R.string.ti_latitude, trackinfo.getLatitude())
				+ "\n" + getString(R.string.ti_longitude, trackinfo.getLongitude()));
		startActivity(Intent.createChooser(intent, getString(R.string.share_loc)));
	}
}
