/*
 * Stand-in for the two services that WeatherUtils asks and no machine here reaches: the IP
 * service that names the caller's city, and the weather XML service with its icons. It answers
 * from cities.txt beside this file, on this machine only.
 *
 * Start from the project root: WeatherServer [port] [city that this machine's address is in]
 */
package standin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WeatherServer {
	private static final String CITIES = "stubs/standin/cities.txt";

	private final HttpServer server;
	private final String city;
	private final List<String[]> cities = new ArrayList<String[]>();
	private final byte[] icon;

	public WeatherServer(int port, String city) throws IOException {
		this.city = city == null ? "" : city;
		for (String line : Files.readAllLines(Paths.get(CITIES), StandardCharsets.UTF_8))
			if (!line.startsWith("#"))
				cities.add(line.split("\\|"));

		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(Color.ORANGE);
		graphics.fillRect(0, 0, 40, 40);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		icon = png.toByteArray();

		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ipaddress", this::ipAddress);
		server.createContext("/ig/api", this::weather);
		server.createContext("/ig/images/", exchange -> reply(exchange, "image/png", icon));
		server.start();
	}

	public String getUrl() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
				+ server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The line getCity reads: address, country, province, city. */
	private void ipAddress(HttpExchange exchange) throws IOException {
		String line = "var IPData = new Array(\""
				+ exchange.getRemoteAddress().getAddress().getHostAddress() + "\",\"\",\"" + city
				+ "\",\"" + city + "\");\n";
		reply(exchange, "text/plain; charset=GB2312", line.getBytes("GB2312"));
	}

	/** weather is a pinyin city name, or ",,,longitudeE6,latitudeE6". */
	private void weather(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
			query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		String place = query.getOrDefault("weather", "");

		String[] found = null;
		if (place.startsWith(",,,")) {
			String[] e6 = place.substring(3).split(",");
			double longitude = Long.parseLong(e6[0]) / 1E6, latitude = Long.parseLong(e6[1]) / 1E6;
			double nearest = Double.MAX_VALUE;
			for (String[] c : cities) {
				double d = Math.pow(Double.parseDouble(c[1]) - latitude, 2)
						+ Math.pow(Double.parseDouble(c[2]) - longitude, 2);
				if (d < nearest) {
					nearest = d;
					found = c;
				}
			}
		} else {
			for (String[] c : cities)
				if (c[0].equalsIgnoreCase(place))
					found = c;
		}

		String xml = "<?xml version=\"1.0\"?><xml_api_reply version=\"1\"><weather>";
		if (found == null) {
			xml += "<problem_cause data=\"\"/>";
		} else {
			int c = Integer.parseInt(found[4]);
			xml += "<current_conditions><condition data=\"" + found[3] + "\"/><temp_f data=\""
					+ Math.round(c * 9 / 5.0 + 32) + "\"/><temp_c data=\"" + c
					+ "\"/><humidity data=\"" + found[5] + "\"/><icon data=\"" + found[7]
					+ "\"/><wind_condition data=\"" + found[6] + "\"/></current_conditions>";
		}
		xml += "</weather></xml_api_reply>";
		Charset charset = query.getOrDefault("hl", "").toLowerCase().startsWith("zh_")
				? Charset.forName("GBK") : StandardCharsets.UTF_8;
		reply(exchange, "text/xml; charset=" + charset.name(), xml.getBytes(charset));
	}

	private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		WeatherServer server = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "");
		System.out.println("stand-in weather server on " + server.getUrl());
	}
}
