/*
 * Tests WeatherUtils against a local weather server started per test, along with its XML handler
 * and pinyin spelling. Both service properties point at that server. The IP answer's city decides
 * whether the weather query names a place or gives coordinates.
 */
package com.vellavex.babytracker.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import com.vellavex.babytracker.TestSupport;

import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherUtilsTest {
	private WeatherServer weatherServer;

	@After
	public void stopWeatherServer() {
		if (weatherServer != null)
			weatherServer.stop();
	}

	@Test
	public void asksByCoordinatesWhenTheIpServiceGivesNoCity() throws Exception {
		weatherServer = TestSupport.startWeatherServer("");
		Weather weather = WeatherUtils.getWeather(31.25, 121.5);
		// 31.25 and 121.5 become 31250000 and 121500000 micro-degrees, longitude first after
		// ",,,"; the server answers with its nearest listed city, expected here to have rain.
		assertTrue(weather.getUrl(), weather.getUrl().endsWith("&weather=,,,121500000,31250000"));
		assertEquals("Rain", weather.getWeatherCondition());
	}

	@Test
	public void unknownPlaceShowsTheQuery() throws Exception {
		weatherServer = TestSupport.startWeatherServer("拉萨市");
		Weather weather = WeatherUtils.getWeather(29.65, 91.13);
		// An unlisted name gets a problem reply with no conditions, so toString holds only the
		// query URL plus a newline.
		assertTrue(weather.getUrl(), weather.getUrl().endsWith("&weather=lasa"));
		assertEquals(weather.getUrl() + "\n", weather.toString());
	}

	@Test
	public void handlerKeepsTheFirstConditionHumidityAndIcon() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		WeatherHandler handler = new WeatherHandler();
		reader.setContentHandler(handler);
		// Each field also appears in forecast_conditions with another value; the asserts check
		// that the first, current value is kept.
		reader.parse(new InputSource(new StringReader("<weather><current_conditions>"
				+ "<wind_condition data=\"Wind: N\"/><condition data=\"Sunny\"/><humidity data=\"40%\"/>"
				+ "<icon data=\"sunny.gif\"/></current_conditions><forecast_conditions>"
				+ "<condition data=\"Rain\"/><humidity data=\"90%\"/><icon data=\"rain.gif\"/>"
				+ "</forecast_conditions></weather>")));
		Weather weather = handler.getCurrentWeather();
		assertEquals("Sunny", weather.getWeatherCondition());
		assertEquals("Wind: N", weather.getWindCondition());
		assertEquals("40%", weather.getHumidity());
		assertEquals("sunny.gif", weather.getIcon());
	}

	@Test
	public void toPinYinSpellsAChineseCityName() {
		assertEquals("beijingshi", ChineseToPinYin.toPinYin("北京市"));
		// Digits pass through unchanged while each Chinese character is spelled out.
		assertEquals("798yishuqu", ChineseToPinYin.toPinYin("798艺术区"));
	}
}
