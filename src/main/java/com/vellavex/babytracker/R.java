package com.vellavex.babytracker;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 2130771968;
        public static final int keywords = 2130771970;
        public static final int primaryTextColor = 2130771969;
        public static final int refreshInterval = 2130771972;
        public static final int spots = 2130771971;
    }

    public static final class drawable {
        public static final int about = 2130837504;
        public static final int animateto = 2130837505;
        public static final int back = 2130837506;
        public static final int cell = 2130837507;
        public static final int compass_base = 2130837508;
        public static final int exit = 2130837509;
        public static final int icon = 2130837510;
        public static final int luma_blue_small = 2130837511;
        public static final int luma_red_small = 2130837512;
        public static final int next = 2130837513;
        public static final int password = 2130837514;
        public static final int profile = 2130837515;
        public static final int search = 2130837516;
        public static final int shareloc = 2130837517;
        public static final int sound_off = 2130837518;
        public static final int sound_on = 2130837519;
        public static final int up_arrow = 2130837520;
        public static final int viewmode = 2130837521;
        public static final int weather = 2130837522;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int dialog = 2130903041;
        public static final int location_query_dialog = 2130903042;
        public static final int locationinfo = 2130903043;
        public static final int main = 2130903044;
        public static final int password = 2130903045;
        public static final int setting = 2130903046;
        public static final int shareloc = 2130903047;
        public static final int trackinfo = 2130903048;
    }

    public static final class id {
        public static final int current_password = 2131099673;
        public static final int prev_password = 2131099672;
        public static final int confirm_password = 2131099674;
        public static final int sos_phoneno = 2131099675;
        public static final int sefe_phoneno1 = 2131099676;
        public static final int sefe_phoneno2 = 2131099677;
        public static final int sefe_phoneno3 = 2131099678;
        public static final int sharetoTypeGroup = 2131099679;
        public static final int sharetoSMS = 2131099680;
        public static final int sharetoWEIBO = 2131099681;
        public static final int about_content = 2131099648;
        public static final int sms_content = 2131099649;
        public static final int about_done_button = 2131099650;
        public static final int address_label = 2131099651;
        public static final int input_address = 2131099652;
        public static final int password = 2131099653;
        public static final int queryTypeGroup = 2131099654;
        public static final int rdAddressButton = 2131099655;
        public static final int rdLatiButton = 2131099656;
        public static final int query_address = 2131099657;
        public static final int query_latitude = 2131099658;
        public static final int query_longitude = 2131099659;
        public static final int ti_time = 2131099660;
        public static final int ti_latitude = 2131099661;
        public static final int ti_longitude = 2131099662;
        public static final int ti_address = 2131099663;
        public static final int pgBarAddress = 2131099664;
        public static final int weather_image = 2131099665;
        public static final int div_text = 2131099666;
        public static final int weather_text = 2131099667;
        public static final int pgBarWeather = 2131099668;
        public static final int share_location_button = 2131099669;
        public static final int MapViewMain = 2131099670;
        public static final int adLayout = 2131099671;
        public static final int ti_distance = 2131099683;
        public static final int query_location_button = 2131099684;
        public static final int ti_phone = 2131099682;
    }

    public static final class string {
        public static final int animate_to = 2131034119;
        public static final int app_name = 2131034112;
        public static final int cell_location = 2131034124;
        public static final int current_password_label = 2131034153;
        public static final int goto_babylocation = 2131034115;
        public static final int goto_mylocation = 2131034114;
        public static final int input_address = 2131034133;
        public static final int latitude = 2131034139;
        public static final int longitude = 2131034140;
        public static final int modify_password = 2131034117;
        public static final int modify_profile = 2131034118;
        public static final int mytrackinfo = 2131034170;
        public static final int ok = 2131034127;
        public static final int select_view = 2131034120;
        public static final int sound_onoff = 2131034123;
        public static final int ti_address = 2131034171;
        public static final int about_name = 2131034145;
        public static final int about_shortname = 2131034146;
        public static final int about_text = 2131034147;
        public static final int about_done_button_label = 2131034148;
        public static final int sms_text = 2131034149;
        public static final int button_ok = 2131034150;
        public static final int button_cancel = 2131034151;
        public static final int prev_password_label = 2131034152;
        public static final int password_confirm_label = 2131034154;
        public static final int sos_phoneno_label = 2131034155;
        public static final int share_phoneno_label = 2131034156;
        public static final int sefe_phoneno1_label = 2131034157;
        public static final int sefe_phoneno2_label = 2131034158;
        public static final int sefe_phoneno3_label = 2131034159;
        public static final int query_latitude_label = 2131034160;
        public static final int query_longitude_label = 2131034161;
        public static final int query_address_label = 2131034162;
        public static final int query_or_label = 2131034163;
        public static final int notify_text = 2131034164;
        public static final int input_incorrect_prev_password = 2131034165;
        public static final int password_updated = 2131034166;
        public static final int password_at_least6 = 2131034167;
        public static final int password_not_match = 2131034168;
        public static final int trackinfo = 2131034169;
        public static final int ti_time = 2131034172;
        public static final int ti_latitude = 2131034174;
        public static final int ti_longitude = 2131034175;
        public static final int ti_distance = 2131034176;
        public static final int startup = 2131034177;
        public static final int recv_babylocation = 2131034178;
        public static final int processing = 2131034179;
        public static final int faild_to_find = 2131034180;
        public static final int query_by_address = 2131034181;
        public static final int query_by_lat_long = 2131034182;
        public static final int share_to_weibo = 2131034183;
        public static final int share_to_sms = 2131034184;
        public static final int weather_forecast = 2131034185;
        public static final int ti_phone = 2131034173;
        public static final int about = 2131034116;
        public static final int accuracy = 2131034141;
        public static final int address_label = 2131034132;
        public static final int alertinfo = 2131034125;
        public static final int cancel = 2131034128;
        public static final int clickbabyinfo = 2131034143;
        public static final int clickmyinfo = 2131034142;
        public static final int getlocation_fail = 2131034129;
        public static final int locate_by_cellid = 2131034144;
        public static final int location_setup_notyet = 2131034138;
        public static final int location_setup_yet = 2131034137;
        public static final int no_babylocation = 2131034130;
        public static final int password_label = 2131034131;
        public static final int quit = 2131034121;
        public static final int quitinfo = 2131034126;
        public static final int satellite_view = 2131034136;
        public static final int search = 2131034113;
        public static final int share_loc = 2131034122;
        public static final int street_view = 2131034134;
        public static final int traffic_view = 2131034135;
    }

    public static final class styleable {
        public static final int[] cn_domob_android_ads_DomobAdView = {R.attr.backgroundColor, R.attr.primaryTextColor, R.attr.keywords, R.attr.spots, R.attr.refreshInterval};
        public static final int cn_domob_android_ads_DomobAdView_spots = 3;
        public static final int cn_domob_android_ads_DomobAdView_primaryTextColor = 1;
        public static final int cn_domob_android_ads_DomobAdView_refreshInterval = 4;
        public static final int cn_domob_android_ads_DomobAdView_keywords = 2;
        public static final int cn_domob_android_ads_DomobAdView_backgroundColor = 0;
    }

    public static final class raw {
        public static final int msgcome = 2130968576;
        public static final int msgself = 2130968577;
    }
}
