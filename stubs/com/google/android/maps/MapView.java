/*
 * Stand-in for the Google Maps add-on's MapView, which no package registry serves. It draws no
 * map tiles: it projects micro-degrees onto the view at a fixed scale around its centre, draws
 * its overlays and passes touches to them.
 */
package com.google.android.maps;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
	/** Micro-degrees per pixel. */
	private static final int SCALE = 100;

	GeoPoint center = new GeoPoint(0, 0);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	private final Projection projection = new Projection() {
		public Point toPixels(GeoPoint in, Point out) {
			if (out == null)
				out = new Point();
			out.set(getWidth() / 2 + (in.getLongitudeE6() - center.getLongitudeE6()) / SCALE,
					getHeight() / 2 - (in.getLatitudeE6() - center.getLatitudeE6()) / SCALE);
			return out;
		}
	};

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public MapController getController() {
		return controller;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this, false, getDrawingTime());
	}

	/**
	 * Unlike the add-on's MapView, a drag never pans this map. Touches only reach the overlays.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		for (Overlay overlay : overlays)
			if (overlay.onTouchEvent(event, this))
				break;
		return true;
	}
}
