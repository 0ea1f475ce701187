/*
 * Shared constants for the app: the log tag, a table of 37 city coordinates with a matching table
 * of 37 city names, preference keys, SMS message markers, intent extra keys and broadcast actions,
 * and marker sizes. LocationInfoActivity uses the broadcast action and extra keys to send its
 * share request, and LocationOverlay uses the tag and marker size.
 */
package com.vellavex.babytracker;

public class ConstData {
	public static final String TAG = "BabyTracker";

	/**
	 * Each entry holds two values; across the table the first ranges from about 20 to 46 and the
	 * second from about 87 to 127, which matches a latitude then longitude order. The table has 37
	 * entries, the same as the city array, so both tables must keep the same order and length.
	 */
	public static final double[][] cityCode = { { 39.930000, 116.279998 },
			{ 31.399999, 121.470001 }, { 39.099998, 117.169998 },
			{ 29.520000, 106.480003 }, { 39.669998, 118.150001 },
			{ 38.029998, 114.419998 }, { 38.900001, 121.629997 },
			{ 45.750000, 126.769996 }, { 20.030000, 110.349998 },
			{ 43.900001, 125.220001 }, { 28.229999, 112.870002 },
			{ 30.670000, 104.019996 }, { 26.079999, 119.279998 },
			{ 23.129999, 113.319999 }, { 26.579999, 106.720001 },
			{ 30.229999, 120.169998 }, { 31.870000, 117.230003 },
			{ 40.819999, 111.680000 }, { 36.680000, 116.980003 },
			{ 25.020000, 102.680000 }, { 29.657589, 91.132050 },
			{ 36.040000, 103.879997 }, { 28.600000, 115.919998 },
			{ 32.000000, 118.800003 }, { 22.819999, 108.349998 },
			{ 36.069999, 120.330001 }, { 22.549999, 114.099998 },
			{ 41.770000, 123.430000 }, { 37.779998, 112.550003 },
			{ 43.779998, 87.620002 }, { 30.620000, 114.129997 },
			{ 34.299999, 108.930000 }, { 36.619998, 101.769996 },
			{ 24.479999, 118.080001 }, { 34.279998, 117.150001 },
			{ 38.479999, 106.220001 }, { 34.720001, 113.650001 } };

	/**
	 * Holds the city names in the same order and count as the coordinate table, so adding or
	 * removing a city means editing both arrays at the same index.
	 */
	public static final String[] city = { "北京", "上海", "天津", "重庆", "唐山", "石家庄",
			"大连", "哈尔滨", "海口", "长春", "长沙", "成都", "福州", "广州", "贵阳", "杭州",
			"合肥", "呼和浩特", "济南", "昆明", "拉萨", "兰州", "南昌", "南京", "南宁", "青岛", "深圳",
			"沈阳", "太原", "乌鲁木齐", "武汉", "西安", "西宁", "厦门", "徐州", "银川", "郑州" };

	public static final boolean DEBUG = false;

	/**
	 * Preference keys are stored as strings; renaming one would stop the app from finding values
	 * already saved under the old key.
	 */
	public static final String PREF_LATITUDE = "pref_latitude";
	public static final String PREF_LONGITUDE = "pref_longitude";
	public static final String PREF_PROVIDER = "pref_provider";
	public static final String PREF_ACCRUACY = "pref_accuracy";
	public static final String PREF_TIME = "perf_time";
	public static final String PREF_QUERY_ADDRESS = "pref_query_address";
	public static final String PREF_SATELLITEVIEW = "perf_satelliteview";
	public static final String PREF_TRAFFICVIEW = "perf_trafficview";
	public static final String PREF_STREETVIEW = "perf_streetview";
	public static final String PREF_SOUNDONOFF = "pref_soundonff";

	public static final String PREF_PASSWORD = "password";
	public static final String PREF_DEFAULT = "123456";

	public static final String PREF_INPUTPHOME = "inputphoneno";
	public static final String PREF_LAST_PHONENO = "pref_last_phoneno";
	public static final String PREF_CURRENT_PHONENO = "pref_current_phoneno";
	public static final String PREF_SOS_PHONENO = "pref_send_phoneno";
	public static final String PREF_GUARD_NO1 = "pref_guard_phoneno1";
	public static final String PREF_GUARD_NO2 = "pref_guard_phoneno2";
	public static final String PREF_GUARD_NO3 = "pref_guard_phoneno3";

	public static final String PREF_MONTH_QUERYSMS = "querysms";
	public static final String PREF_MONTH_RESPSMS = "respsms";

	/**
	 * All three SMS markers are five characters long and end in a colon.
	 */
	public static final String SMSLOCATE = "#SND:";
	public static final String SMSLOCATERESP = "#RCV:";
	public static final String SMSACTION_CHANGEDNO = "#CGN:";
	public static final String SMSACTION_CHANGEDNO_DESC = "PHONENO CHANGED";

	final static public String EXTRAS_SENDER = "sender";
	final static public String EXTRAS_RECEIVED_TIME = "recvtime";
	final static public String EXTRAS_LATITUDE = "latitude";
	final static public String EXTRAS_LONGITUDE = "longitude";

	final static public String EXTRAS_ACTION = "extras_action";
	final static public String EXTRAS_ACTION_SHARELOCATION = "extras_action_share_location";
	final static public String EXTRAS_ACTION_SEARCH = "extras_action_search";

	/**
	 * Built from the class's full name plus a suffix, so the action string changes if this class
	 * is renamed or moved to another package.
	 */
	public static final String NOTIFY_NEW_LOCATION = ConstData.class.getName()
			+ ".NOTIFY_NEW_LOCATION";

	/**
	 * LocationInfoActivity broadcasts this action with EXTRAS_ACTION set to
	 * EXTRAS_ACTION_SHARELOCATION when its share button is pressed.
	 */
	public static final String NOTIFY_ACTIVITY_ACTION = ConstData.class
			.getName() + ".NOTIFY_ACTIVITY_ACTION";

	/**
	 * The size of the touch area LocationOverlay passes when testing a tap on the marker.
	 */
	final public static int PIC_WIDTH = 48;
	final public static int PIC_HEIGHT = 48;

	/**
	 * Two separate sound ids, 0 and 1, one for a received baby location and one for the user's own
	 * location.
	 */
	final public static int SOUND_RECEIVED_BABY_LOCATION = 0;
	final public static int SOUND_RECEIVED_SELF_LOCATION = 1;

	public static final String AD_DOMOB_BABYTRACKER_KEY = "YOUR_DOMOB_KEY";
	public static final String AD_MOGO_BABYTRACKER_KEY = "YOUR_MOGO_KEY";
	public static final String AD_VPON_BABYTRACKER_KEY = "YOUR_VPON_KEY";

}
