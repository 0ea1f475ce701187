/*
 * Holds one weather report as the text values read from the service, plus the decoded icon image
 * and the request URL. toString shows either just the URL or the readable report, depending on
 * whether a Celsius temperature is present.
 */
package com.vellavex.babytracker.weather;

import android.graphics.Bitmap;

public class Weather {
	private String weatherCondition, temperatureF, temperatureC, humidity, icon,
			windCondition, url;
	private Bitmap iconBitmap;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Bitmap getIconBitmap() {
		return iconBitmap;
	}

	public void setIconBitmap(Bitmap iconBitmap) {
		this.iconBitmap = iconBitmap;
	}

	public String getWeatherCondition() {
		return weatherCondition;
	}

	public void setWeatherCondition(String weatherCondition) {
		this.weatherCondition = weatherCondition;
	}

	public String getTemperatureF() {
		return temperatureF;
	}

	public void setTemperatureF(String temperatureF) {
		this.temperatureF = temperatureF;
	}

	public String getTemperatureC() {
		return temperatureC;
	}

	public void setTemperatureC(String temperatureC) {
		this.temperatureC = temperatureC;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getWindCondition() {
		return windCondition;
	}

	public void setWindCondition(String windCondition) {
		this.windCondition = windCondition;
	}

	public String toString() {
		// A null or blank Celsius value means there is no usable report, so only the URL the data
		// was requested from is shown.
		if (temperatureC == null || temperatureC.trim().length() == 0) {
			return url + "\n";
		}

		// Null fields are skipped along with their newline; for example, condition "Clear",
		// Celsius "20", no humidity and wind "W 5" give "Clear\n20℃ \nW 5\n".
		return (weatherCondition == null ? "" : weatherCondition + "\n")
				+ (temperatureC == null ? "" : temperatureC) + (temperatureC == null ? "" : "℃ \n")
				+ (humidity == null ? "" : humidity + "\n")
				+ (windCondition == null ? "" : windCondition + "\n");
	}
}
