/*
 * A map overlay that draws a marker and address text at the current location, and a compass arrow
 * in the top-left corner turned by the orientation sensor. Sensor events update compassValues, and
 * each draw reads them. setLocation and setAddress supply the point and its label. A tap near the
 * drawn marker opens LocationInfoActivity.
 */
package com.vellavex.babytracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.vellavex.babytracker.util.MapUtils;

public class LocationOverlay extends Overlay implements SensorListener {
	private BabyTracker mBabyTracker;

	private SensorManager sensorManager;
	/**
	 * Starts as {0} so the compass can be drawn before the first sensor event arrives.
	 */
	private float[] compassValues = { 0 };

	private Location mLocation;
	private GeoPoint mGeoPoint;
	private String mAddress;
	private Bitmap compass;

	private Paint paint = new Paint();

	/**
	 * Static, so the marker bitmap is decoded only once and then shared by every overlay instance.
	 */
	private static Bitmap bmp = null;

	public LocationOverlay(BabyTracker babyTracker) {
		mBabyTracker = babyTracker;

		this.sensorManager = (SensorManager) mBabyTracker
				.getSystemService(Context.SENSOR_SERVICE);
		// The listener is registered in the constructor; BabyTracker unregisters it when destroyed.
		this.sensorManager.registerListener(this,
				SensorManager.SENSOR_ORIENTATION,
				SensorManager.SENSOR_DELAY_GAME);
		this.compass = BitmapFactory.decodeResource(
				mBabyTracker.getResources(), R.drawable.up_arrow);
	}

	public void setLocation(Location location) {
		mLocation = location;
		// The address is cleared so that the old label is not drawn under a new point before
		// setAddress supplies the new one.
		mAddress = "";
	}

	public void setAddress(String address) {
		mAddress = address;
	}

	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	protected void initPaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setStrokeWidth(1);
			paint.setARGB(255, 255, 20, 147);
			paint.setStyle(Paint.Style.FILL);
			paint.setFlags(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(15);
		}
	}

	public void onSensorChanged(int sensor, float[] values) {
		this.compassValues = values;
	}

	protected void drawCompass(Canvas canvas, float bearing) {
		int w = 64;
		int h = 64;
		Rect r = new Rect(0, 0, w, h);
		// The arrow is rotated around the centre (32, 32) of its 64 by 64 box. For example, a
		// bearing of 90 turns it 90 degrees the other way so it keeps pointing the same way as the
		// device turns. The second rotate undoes the first so that later drawing on this canvas is
		// not rotated.
		canvas.rotate(-bearing, w / 2, h / 2);
		canvas.drawBitmap(this.compass, null, r, paint);
		canvas.rotate(bearing, w / 2, h / 2);
	}

	public void drawMyLocation(Canvas canvas, MapView mapView) {
		if (mLocation != null) {
			Point scPoint = new Point();
			// mGeoPoint is set only here, so taps are ignored until a location has been drawn at
			// least once.
			mGeoPoint = MapUtils.location2Point(mLocation);

			mapView.getProjection().toPixels(mGeoPoint, scPoint);

			try {
				if (bmp == null) {
					bmp = BitmapFactory.decodeResource(mBabyTracker
							.getResources(), R.drawable.luma_blue_small);
				}
				// The marker is centred horizontally on the point, with its bottom 5 pixels above
				// it. The address text below is centred with measureText, and its baseline is 5
				// pixels under the point.
				canvas.drawBitmap(bmp, scPoint.x - bmp.getWidth() / 2,
						scPoint.y - bmp.getHeight() - 5, paint);
			} catch (Exception ex) {
				Log.e(ConstData.TAG, "bmp draw error : " + ex.getMessage());
			}

			canvas.drawText(mAddress, scPoint.x - paint.measureText(mAddress)
					/ 2, scPoint.y + 5, paint);
		}
	}

	@Override
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow,
			long when) {
		super.draw(canvas, mapView, shadow);

		initPaint();
		drawMyLocation(canvas, mapView);
		if (compassValues != null) {
			drawCompass(canvas, compassValues[0]);
		}

		// Returning true asks the map to redraw again at once, which keeps the compass turning as
		// new sensor values arrive.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		if (mGeoPoint != null) {
			// The tap is tested against a 48 by 48 box around mGeoPoint; the event is then still
			// passed to the base class, whether or not it hit the marker.
			if (MapUtils.checkOnTouchEvent(event, mapView, mGeoPoint,
					ConstData.PIC_WIDTH, ConstData.PIC_HEIGHT)) {
				Intent intent = new Intent(mBabyTracker, LocationInfoActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				mBabyTracker.startActivity(intent);
			}
		}
		return super.onTouchEvent(event, mapView);
	}
}
