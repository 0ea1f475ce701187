/*
 * Tests the info screen against a fix stored before it is built. A local weather server reports
 * 北京市 as this machine's city. Address and weather load in the background, so each check first
 * waits for that part's progress bar to become GONE.
 */
package com.vellavex.babytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.vellavex.babytracker.reporter.LocationData;

import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowNamingGeocoder.class)
public class LocationInfoActivityTest {
	private WeatherServer weatherServer;
	private LocationInfoActivity info;

	@Before
	public void openWithStoredFix() throws Exception {
		// A non-empty city makes WeatherUtils ask by city name rather than by coordinates.
		weatherServer = TestSupport.startWeatherServer("北京市");
		LocationData.storeLocation(RuntimeEnvironment.getApplication(),
				TestSupport.gpsFix(39.93, 116.28, 1700000000000L));
		info = Robolectric.buildActivity(LocationInfoActivity.class).setup().get();
	}

	@After
	public void stopWeatherServer() {
		weatherServer.stop();
	}

	private String text(int id) {
		return ((TextView) info.findViewById(id)).getText().toString();
	}

	private void waitUntilGone(int id) throws InterruptedException {
		// Gives up silently after about 5 s, so a load that never finishes shows up as a failed
		// assertion afterwards.
		TestSupport.waitFor(() -> info.findViewById(id).getVisibility() == View.GONE);
	}

	@Test
	public void showsStoredFixAndItsAddress() throws Exception {
		waitUntilGone(R.id.pgBarAddress);
		// %1$tF %1$tT prints the stored milliseconds as date and time in the default time zone.
		assertEquals(String.format("Time: %1$tF %1$tT", 1700000000000L), text(R.id.ti_time));
		assertEquals("Latitude: 39.93", text(R.id.ti_latitude));
		assertEquals("Longitude: 116.28", text(R.id.ti_longitude));
		assertEquals("Address: Place 39.93,116.28", text(R.id.ti_address));
	}

	@Test
	public void showsWeatherOfTheCityAndItsIcon() throws Exception {
		waitUntilGone(R.id.pgBarWeather);
		// The condition, temperature, humidity and wind lines come from the server's answer for
		// the city's pinyin name.
		assertEquals("Weather: Sunny\n25℃ \nHumidity: 40%\nWind: N at 9 mph\n", text(R.id.weather_text));
		View image = info.findViewById(R.id.weather_image);
		// Visible only once the icon has been downloaded; the 40 px width proves the downloaded
		// icon replaced the placeholder.
		assertEquals(View.VISIBLE, image.getVisibility());
		// The stand-in's icon is 40 px wide; the placeholder it replaces is 48.
		assertEquals(40, ((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
	}

	@Test
	public void doneClosesTheScreen() {
		info.findViewById(R.id.about_done_button).performClick();
		assertTrue(info.isFinishing());
	}
}
