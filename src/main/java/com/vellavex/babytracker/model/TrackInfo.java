package com.vellavex.babytracker.model;

/**
 * One stored fix: its time in milliseconds since the epoch, and its position in degrees.
 */
public class TrackInfo {
	private long time;
	private double latitude;
	private double longitude;

	/**
	 * No range checks are made, so loadLocation's defaults come through as time 0 at 0,0.
	 */
	public TrackInfo(long time, double latitude, double longitude) {
		this.time = time;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public long getTime() {
		return time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
