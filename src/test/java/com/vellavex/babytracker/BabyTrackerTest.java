/*
 * Tests BabyTracker in Robolectric with a geocoder shadow that names places by their coordinates.
 * Before each test, an orientation sensor is added, the activity is set up, one GPS fix is
 * simulated, and the test waits until the drawn map shows that fix's address. RecordingCanvas
 * turns each draw into a string, so tests can assert what the map drew and in what order. The
 * weather server answers the info screen that the share test opens.
 */
package com.vellavex.babytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import com.google.android.maps.MapView;
import com.vellavex.babytracker.model.TrackInfo;
import com.vellavex.babytracker.reporter.LocationData;

import standin.WeatherServer;

/**
 * With this shadow the fix at 39.93,116.28 is addressed "Place 39.93,116.28", so tests can match
 * the text exactly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowNamingGeocoder.class)
public class BabyTrackerTest {
	/** What the map draws, in order. */
	static class RecordingCanvas extends Canvas {
		final List<String> calls = new ArrayList<String>();

		RecordingCanvas() {
			// The bitmap only backs the canvas: the three overridden calls are recorded instead of
			// drawn, and any other drawing goes to the bitmap unrecorded.
			super(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			calls.add("bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + " at " + left + "," + top);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			calls.add("text " + text);
		}

		@Override
		public void rotate(float degrees) {
			calls.add("rotate " + degrees);
		}
	}

	private WeatherServer weatherServer;
	private ActivityController<BabyTracker> controller;
	private BabyTracker tracker;
	private MapView mapView;

	@Before
	public void startWithFix() throws Exception {
		weatherServer = TestSupport.startWeatherServer("");
		controller = Robolectric.buildActivity(BabyTracker.class);
		tracker = controller.get();
		// Added before setup, so the sensor exists when the activity starts;
		// destroyStopsTheCompass counts the one listener registered during setup.
		shadowOf((SensorManager) tracker.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		controller.setup();
		mapView = tracker.findViewById(R.id.MapViewMain);
		LocationManager manager = (LocationManager) tracker.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(TestSupport.gpsFix(39.93, 116.28, 1700000000000L));
		// The address comes from a background thread, so this idles the main looper for up to 200
		// rounds of 25 ms until the address is drawn.
		TestSupport.waitFor(() -> record().calls.contains("text Place 39.93,116.28"));
	}

	@After
	public void stopWeatherServer() {
		weatherServer.stop();
	}

	private RecordingCanvas record() {
		RecordingCanvas canvas = new RecordingCanvas();
		mapView.draw(canvas);
		return canvas;
	}

	@Test
	public void fixIsStoredDrawnCentredWithItsAddressAndCompass() {
		TrackInfo stored = LocationData.loadLocation(tracker);
		// A delta of 0 works because the degrees are stored as strings and read back exactly.
		assertEquals(39.93, stored.getLatitude(), 0);
		assertEquals(116.28, stored.getLongitude(), 0);
		assertEquals(1700000000000L, stored.getTime());

		((LocationOverlay) mapView.getOverlays().get(0))
				.onSensorChanged(SensorManager.SENSOR_ORIENTATION, new float[] { 90 });
		// After an orientation of 90 degrees, the recorded calls include a rotation of -90.
		List<String> calls = record().calls;
		// The marker sits centred over the middle of the map, its address below it.
		float x = mapView.getWidth() / 2, y = mapView.getHeight() / 2;
		// The fix is the map centre, so it projects to (x, y), and the 48 x 48 marker's bottom
		// sits 5 px above it; in a 320 x 470 view that is "at 136.0,182.0".
		assertEquals("bitmap 48x48 at " + (x - 24) + "," + (y - 48 - 5), calls.get(0));
		assertEquals("text Place 39.93,116.28", calls.get(1));
		assertTrue(calls.contains("rotate -90.0"));
	}

	@Test
	public void destroyStopsTheCompass() {
		SensorManager sensors = (SensorManager) tracker.getSystemService(Context.SENSOR_SERVICE);
		// setup registered exactly one listener; the destroy below must remove it.
		assertEquals(1, shadowOf(sensors).getListeners().size());
		controller.pause().stop().destroy();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	/**
	 * Sends DOWN then UP at one point, because only UP is checked as a tap; returns null when no
	 * activity was started.
	 */
	private Intent tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		return shadowOf(tracker).getNextStartedActivity();
	}

	@Test
	public void tapOnMarkerOpensInfoAndTapBesideDoesNot() {
		float x = mapView.getWidth() / 2, y = mapView.getHeight() / 2;
		// The marker spans 24 px to each side of x and lies between 53 and 5 px above y. So +40
		// misses sideways, 10 px below misses, and (+20, -30) hits.
		assertNull(tap(x + 40, y - 30));
		assertNull(tap(x, y + 10));
		Intent opened = tap(x + 20, y - 30);
		assertEquals(LocationInfoActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void shareOnInfoScreenSharesStoredLocation() {
		LocationInfoActivity info = Robolectric.buildActivity(LocationInfoActivity.class).setup().get();
		info.findViewById(R.id.share_location_button).performClick();
		assertTrue(info.isFinishing());
		// Idling the main looper lets the tracker's receiver act on what the share click sent.
		shadowOf(Looper.getMainLooper()).idle();

		Intent chooser = shadowOf(tracker).getNextStartedActivity();
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Latitude: 39.93") && text.contains("Longitude: 116.28"));
	}
}
