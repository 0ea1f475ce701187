/*
 * Fills one Weather from a SAX stream by reading each matching element's data attribute and
 * choosing the field from the end of its local name. Condition, humidity, icon and wind keep the
 * first value seen, while both temperatures take the last one.
 */
package com.vellavex.babytracker.weather;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class WeatherHandler extends DefaultHandler {
	private Weather weather = new Weather();

	public void startDocument() {

	}

	public void endDocument() {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) {
		// A missing attribute gives null, which leaves a first-wins field open for a later element
		// to fill.
		String data = atts.getValue("data");

		// Must be tested before condition, because wind_condition also ends with condition.
		if (localName.endsWith("wind_condition")) {
			if (weather.getWindCondition() == null) {
				weather.setWindCondition(data);
			}
		} else if (localName.endsWith("condition")) {
			if (weather.getWeatherCondition() == null) {
				weather.setWeatherCondition(data);
			}
		} else if (localName.endsWith("temp_f")) {
			weather.setTemperatureF(data);
		} else if (localName.endsWith("temp_c")) {
			weather.setTemperatureC(data);
		} else if (localName.endsWith("humidity")) {
			if (weather.getHumidity() == null) {
				weather.setHumidity(data);
			}
		} else if (localName.endsWith("icon")) {
			if (weather.getIcon() == null) {
				weather.setIcon(data);
			}
		}
	}

	public void endElement(String namespaceURI, String localName, String qName) {

	}

	public void characters(char ch[], int start, int length) {
	}

	public Weather getCurrentWeather() {
		return weather;
	}

}
