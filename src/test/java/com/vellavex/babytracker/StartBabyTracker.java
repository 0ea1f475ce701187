/*
 * Runs the same path as BabyTrackerTest but sets up no geocoder shadow or weather server. Address
 * and weather therefore come from Robolectric's own Geocoder and from whatever service properties
 * WeatherUtils finds.
 */
package com.vellavex.babytracker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.maps.MapView;

/**
 * Not a test: starts BabyTracker in Robolectric, its host here, feeds it one GPS fix (-Dlatitude,
 * -Dlongitude) as the device would, taps the marker and prints what the info screen shows.
 * Run by name only: mvn test -Dtest=StartBabyTracker
 */
@RunWith(RobolectricTestRunner.class)
public class StartBabyTracker {
	@Test
	public void start() throws Exception {
		BabyTracker tracker = Robolectric.buildActivity(BabyTracker.class).setup().get();
		shadowOf((LocationManager) tracker.getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(TestSupport.gpsFix(
						Double.parseDouble(System.getProperty("latitude", "39.93")),
						Double.parseDouble(System.getProperty("longitude", "116.28")),
						System.currentTimeMillis()));
		// Runs only what is already queued on the main looper; the address thread may still be
		// running.
		shadowOf(Looper.getMainLooper()).idle();

		MapView mapView = tracker.findViewById(R.id.MapViewMain);
		mapView.draw(new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(),
				Bitmap.Config.ARGB_8888)));
		long now = SystemClock.uptimeMillis();
		// Only ACTION_UP is sent, because that is all the marker check looks at; 29 px above the
		// centre falls inside the 5 to 53 px band above the fix.
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
				mapView.getWidth() / 2, mapView.getHeight() / 2 - 29, 0));

		// Builds the info screen from the intent that the tap started.
		final LocationInfoActivity info = Robolectric.buildActivity(LocationInfoActivity.class,
				shadowOf(tracker).getNextStartedActivity()).setup().get();
		// Waits for both progress bars, but gives up after about 5 s without failing, so the
		// printed text may be incomplete.
		TestSupport.waitFor(() -> info.findViewById(R.id.pgBarAddress).getVisibility() == View.GONE
				&& info.findViewById(R.id.pgBarWeather).getVisibility() == View.GONE);
		for (int id : new int[] { R.id.ti_time, R.id.ti_latitude, R.id.ti_longitude,
				R.id.ti_address, R.id.weather_text })
			System.out.println(((TextView) info.findViewById(id)).getText());
	}
}
