package com.vellavex.babytracker;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.vellavex.babytracker.weather.WeatherUtils;

import standin.WeatherServer;

public class TestSupport {
	/** A geocoder that names every place by its coordinates, as "Place latitude,longitude". */
	@Implements(Geocoder.class)
	public static class ShadowNamingGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// maxResults is ignored, and every call returns exactly one address with a single
			// line.
			Address address = new Address(Locale.US);
			address.setAddressLine(0, "Place " + latitude + "," + longitude);
			return Collections.singletonList(address);
		}
	}

	/** A fix as the GPS provider gives it. */
	public static Location gpsFix(double latitude, double longitude, long time) {
		// The time set here is what is stored, shown and shared as the fix's time.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(time);
		return fix;
	}

	/** Starts the stand-in for both weather services, naming this machine's city, and points WeatherUtils at it. */
	public static WeatherServer startWeatherServer(String city) throws IOException {
		// Port 0 lets the system pick a free port, and getUrl reports the one it chose.
		WeatherServer server = new WeatherServer(0, city);
		// These are JVM-wide system properties, so they stay until the next server overwrites
		// them.
		System.setProperty(WeatherUtils.IP_SERVICE, server.getUrl());
		System.setProperty(WeatherUtils.WEATHER_SERVICE, server.getUrl());
		return server;
	}

	/** Runs the main looper until what the background threads posted makes the condition true. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 25 ms, about 5 s. It returns silently on timeout, so the caller's
		// assertions report the failure.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
