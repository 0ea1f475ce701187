/*
 * Fetches the current weather over HTTP. getWeather first asks an IP lookup service for the city,
 * turns it into pinyin and requests the report by name, falling back to the given coordinates when
 * no city comes back. The XML reply is parsed by WeatherHandler into a Weather, and getWeatherIcon
 * loads a report's icon image from the same weather service. Failures are logged and reported as a
 * null result rather than thrown.
 */
package com.vellavex.babytracker.weather;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class WeatherUtils {
	/**
	 * System properties that point the IP service and the weather service (which also serves the
	 * icons) at another address; each defaults to the service's own.
	 */
	public static final String IP_SERVICE = "babytracker.ipservice";
	public static final String WEATHER_SERVICE = "babytracker.weatherservice";

	/**
	 * Read on every call, so a property set after class loading still applies.
	 */
	private static String weatherService() {
		return System.getProperty(WEATHER_SERVICE, "http://www.google.com");
	}

	/**
	 * 通过IP地址库获取当前IP所在的城市，gb2312
	 */
	public static String getCity() {
		String city = null;
		try {
			URL url = new URL(System.getProperty(IP_SERVICE, "http://fw.qq.com") + "/ipaddress");
			BufferedReader in = new BufferedReader(new InputStreamReader(
					url.openStream(), "gb2312"));
			
			// The reply's first line is split on "," and the fourth piece is cut before its
			// closing "): x="a","b","c","d") gives d, and x="a","b","c","") falls back to c. A
			// short or missing line throws, which yields null.
			String[] fields = in.readLine().split("\",\"");
			String ocity = fields[3];
			city = ocity.substring(0, ocity.indexOf("\")"));
			
			if (city.equals("")) {
				city = fields[2];
			}
			in.close();
			
		} catch (Exception e) {
			Log.e("WeatherUtils", "getCity error : " + e.getMessage());
			city = null;
		}
		return city;
	}

	public static Bitmap getWeatherIcon(String icon) {
		Bitmap result = null;

		try {
			URL url = new URL(weatherService() + "/" + icon);
			URLConnection conn = url.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			// decodeStream returns null for data it cannot decode, and that null is returned as
			// is.
			result = BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();
		} catch (Exception e) {
			Log.e("WeatherUtils.getWeatherIcon()",
					"getWeatherIcon error : " + e.getMessage());
		}

		return result;
	}
    public static Weather getWeather(Location location){
    	Weather weather = null;
    	
    	if (location==null) {
			Log.e("Weather", "location is "+location);
		}else{
			weather = getWeather(location.getLatitude(), location.getLongitude());
		}
    	
    	return weather;
    }
	public static Weather getWeather(double latitude, double longitude) {
		Weather weather = null;
		Locale locale = Locale.getDefault();
		String hl = locale.getLanguage() + "_" + locale.getCountry();
		String strUrl = null;
		// A found city takes priority; the coordinates are used only when the lookup gives null or
		// an empty name.
		String city = getCity();
		if (city != null && city.length() > 0) {
			
			city = ChineseToPinYin.toPinYin(city);
			// Drops a trailing shi from the pinyin, so abcshi becomes abc.
			if (city.toLowerCase().endsWith("shi")) {
				city = city.substring(0, city.length()-3);
			}
			
			strUrl = weatherService() + "/ig/api?hl=" + hl + "&weather="
					+ city;
		} else {
			// Coordinates are sent as whole millionths of a degree, longitude first: longitude
			// 117.25 and latitude 28.5 give ,,,117250000,28500000.
			strUrl = weatherService() + "/ig/api?hl=" + hl + "&weather=,,,"
					+ (long) (longitude * 1E6) + "," + (long) (latitude * 1E6);
		}
		try {
			URL url = new URL(strUrl);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// WeatherHandler matches on localName, which only a namespace-aware parser reports.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			// 禁止解析外部实体；解析器不支持时照常继续
			try {
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			WeatherHandler handler = new WeatherHandler();
			xmlreader.setContentHandler(handler);
			// Any locale string containing zh_ reads the reply as GBK; because the parser is given
			// a Reader, the document's own encoding declaration does not change this.
			final String encoding = hl.toLowerCase().indexOf("zh_") >= 0 ? "GBK"
					: "UTF-8";
			InputStreamReader isr = new InputStreamReader(url.openStream(),
					encoding);
			InputSource is = new InputSource(isr);

			xmlreader.parse(is);
			isr.close();
			// Only reached after a full parse, so a returned Weather always carries its URL; if no
			// matching elements came back, its toString shows that URL.
			weather = handler.getCurrentWeather();
			weather.setUrl(strUrl);
		} catch (Exception e) {
			Log.e("WeatherUtils.getWeather()",
					"get weather error : " + e.getMessage());
		}
		return weather;
	}
	
	public static void main(String[] args){
		System.out.println(WeatherUtils.getCity());
	}
}
