/*
 * Shows details for the stored location: time, latitude and longitude at once, then an address and
 * a weather forecast that arrive later. onCreate reads the TrackInfo, shows two spinners with
 * empty text, and starts two background threads. Each thread posts its result to its own Handler,
 * which runs on the main thread, hides its spinner and fills its text. The share button broadcasts
 * a request to the main screen and then closes this screen.
 */
package com.vellavex.babytracker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellavex.babytracker.model.TrackInfo;
import com.vellavex.babytracker.reporter.LocationData;
import com.vellavex.babytracker.util.MapUtils;
import com.vellavex.babytracker.weather.Weather;
import com.vellavex.babytracker.weather.WeatherUtils;

public class LocationInfoActivity extends Activity implements View.OnClickListener {
	private TrackInfo trackinfo;

	ProgressBar progBarWeather = null;
	/**
	 * Created during construction on the main thread, so handleMessage runs there and can touch
	 * views. A null Weather still hides the spinner, shows an empty forecast and hides the icon.
	 */
	private Handler uiCallbackWeather = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progBarWeather.setVisibility(View.GONE);
			Weather weather = (Weather) msg.obj;
			TextView text_weather = findViewById(R.id.weather_text);
			text_weather
					.setText(getString(R.string.weather_forecast,
							weather == null ? "" : weather.toString()));

			ImageView image_weather = findViewById(R.id.weather_image);
			if (weather == null || weather.getIconBitmap() == null) {
				image_weather.setVisibility(View.GONE);
			} else {
				Drawable drawable = new BitmapDrawable(weather.getIconBitmap());
				image_weather.setBackgroundDrawable(drawable);
			}
		}
	};

	ProgressBar progBar = null;
	/**
	 * If the address lookup throws, no message is sent and the address spinner stays visible.
	 */
	private Handler uiCallback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progBar.setVisibility(View.GONE);

			String address = (String) msg.obj;
			TextView text_address = findViewById(R.id.ti_address);
			text_address.setText(getString(R.string.ti_address, address));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.locationinfo);

		// The TrackInfo is loaded before either thread starts, because both threads read it.
		trackinfo = LocationData.loadLocation(this);

		// Both progress bars are assigned before the threads start, so a handler can never run
		// while its bar field is still null.
		progBar = findViewById(R.id.pgBarAddress);
		progBar.setIndeterminate(true);
		progBar.setVisibility(View.VISIBLE);

		progBarWeather = findViewById(R.id.pgBarWeather);
		progBarWeather.setIndeterminate(true);
		progBarWeather.setVisibility(View.VISIBLE);

		TextView text_address = findViewById(R.id.ti_address);
		// Placeholder text is set first so the label shows even before the address arrives.
		text_address.setText(getString(R.string.ti_address, ""));
		getAddress(trackinfo);

		TextView text_weather = findViewById(R.id.weather_text);
		text_weather.setText(getString(R.string.weather_forecast, ""));
		getWeatherInfo(trackinfo);

		TextView text_time = findViewById(R.id.ti_time);
		text_time.setText(getString(R.string.ti_time, trackinfo.getTime()));

		TextView text_latitude = findViewById(R.id.ti_latitude);
		text_latitude.setText(getString(R.string.ti_latitude,
				trackinfo.getLatitude()));

		TextView text_longitude = findViewById(R.id.ti_longitude);
		text_longitude.setText(getString(R.string.ti_longitude,
				trackinfo.getLongitude()));

		Button button_done = findViewById(R.id.about_done_button);
		button_done.setOnClickListener(this);

		Button button_loc = findViewById(R.id.share_location_button);
		button_loc.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_done_button:
			finish();
			break;
		case R.id.share_location_button:
			Button button = findViewById(R.id.share_location_button);
			// The button is disabled before the broadcast so a second tap before finish() takes
			// effect cannot send a second share request.
			button.setEnabled(false);

			Intent intent2Main = new Intent(ConstData.NOTIFY_ACTIVITY_ACTION);
			intent2Main
					.putExtra(ConstData.EXTRAS_ACTION,
							ConstData.EXTRAS_ACTION_SHARELOCATION);
			sendBroadcast(intent2Main);

			finish();
			break;
		default:
			break;
		}
	}

	private void getWeatherInfo(final TrackInfo trackinfo) {
		Thread thd = new Thread() {
			@Override
			public void run() {
				try {
					Weather weather = WeatherUtils.getWeather(trackinfo
							.getLatitude(), trackinfo.getLongitude());
					// The icon is fetched on the same background thread as the forecast, so the
					// handler only receives a finished Weather object.
					if (weather != null)
						weather.setIconBitmap(WeatherUtils
								.getWeatherIcon(weather.getIcon()));

					Message msg = uiCallbackWeather.obtainMessage();
					msg.obj = weather;
					msg.sendToTarget();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
		thd.start();
	}

	private void getAddress(final TrackInfo trackinfo) {
		Thread thd = new Thread() {
			@Override
			public void run() {
				try {
					String address = MapUtils.getAddresses(
							LocationInfoActivity.this, trackinfo.getLatitude(),
							trackinfo.getLongitude());
					Message msg = uiCallback.obtainMessage();
					msg.obj = address;
					msg.sendToTarget();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
		thd.start();
	}
}
