package ru.lorbevex.tmwengine;

public final class R {

    public static final class attr {
        public static final int maxValue = 2130771969;
        public static final int minValue = 2130771968;
    }

    public static final class color {
        public static final int gray_color = 2131165185;
        public static final int white_color = 2131165184;
    }

    public static final class drawable {
        public static final int button_free_low = 2130837504;
        public static final int ic_launcher_wallpaper = 2130837505;
    }

    public static final class id {
        public static final int current_value = 2131230720;
        public static final int linearLayout1 = 2131230724;
        public static final int linearLayout2 = 2131230726;
        public static final int marketbutton = 2131230725;
        public static final int max_value = 2131230723;
        public static final int min_value = 2131230722;
        public static final int seek_bar = 2131230721;
        public static final int textView1 = 2131230728;
        public static final int textView2 = 2131230727;
    }

    public static final class layout {
        public static final int dialog_slider = 2130903040;
        public static final int free_info = 2130903041;
    }

    public static final class string {
        public static final int app_name = 2131099666;
        public static final int colorlist_stars_summary = 2131099673;
        public static final int colorlist_stars_title = 2131099672;
        public static final int daytime_custom_color_prefscreen = 2131099665;
        public static final int daytime_custom_summary = 2131099664;
        public static final int daytime_custom_title = 2131099663;
        public static final int daytime_list_summary = 2131099662;
        public static final int daytime_list_title = 2131099661;
        public static final int daytime_settings_block = 2131099660;
        public static final int dialog_title_seekBar_back_color_b = 2131099670;
        public static final int dialog_title_seekBar_back_color_g = 2131099669;
        public static final int dialog_title_seekBar_back_color_r = 2131099668;
        public static final int faraway_settings = 2131099650;
        public static final int faraway_settings_banner_header = 2131099651;
        public static final int faraway_settings_banner_text = 2131099652;
        public static final int objects_airship_summary = 2131099695;
        public static final int objects_airship_title = 2131099694;
        public static final int objects_boat_summary = 2131099689;
        public static final int objects_boat_title = 2131099688;
        public static final int objects_clouds_summary = 2131099693;
        public static final int objects_clouds_title = 2131099692;
        public static final int objects_far_island_tune_title = 2131099702;
        public static final int objects_island_model_summary = 2131099706;
        public static final int objects_island_model_title = 2131099705;
        public static final int objects_island_on_summary = 2131099704;
        public static final int objects_island_on_title = 2131099703;
        public static final int objects_island_position_summary = 2131099708;
        public static final int objects_island_position_title = 2131099707;
        public static final int objects_middle_island_tune_title = 2131099701;
        public static final int objects_near_island_tune_title = 2131099700;
        public static final int objects_orb_summary = 2131099697;
        public static final int objects_orb_title = 2131099696;
        public static final int objects_sailing_thing_summary = 2131099691;
        public static final int objects_sailing_thing_title = 2131099690;
        public static final int objects_sea_settings_block = 2131099698;
        public static final int objects_sky_island_tune_title = 2131099699;
        public static final int objects_sky_settings_block = 2131099671;
        public static final int objects_star_autoblink_summary = 2131099687;
        public static final int objects_star_autoblink_title = 2131099686;
        public static final int star_colorlist_blue_summary = 2131099679;
        public static final int star_colorlist_blue_title = 2131099678;
        public static final int star_colorlist_green_summary = 2131099685;
        public static final int star_colorlist_green_title = 2131099684;
        public static final int star_colorlist_orange_summary = 2131099675;
        public static final int star_colorlist_orange_title = 2131099674;
        public static final int star_colorlist_purple_summary = 2131099681;
        public static final int star_colorlist_purple_title = 2131099680;
        public static final int star_colorlist_white_summary = 2131099683;
        public static final int star_colorlist_white_title = 2131099682;
        public static final int star_colorlist_yellow_summary = 2131099677;
        public static final int star_colorlist_yellow_title = 2131099676;
        public static final int summary = 2131099667;
        public static final int system_debugtext_summary = 2131099657;
        public static final int system_debugtext_title = 2131099656;
        public static final int system_orientation_rescale_summary = 2131099659;
        public static final int system_orientation_rescale_title = 2131099658;
        public static final int system_setfps_summary = 2131099655;
        public static final int system_setfps_title = 2131099654;
        public static final int system_settings_block = 2131099653;
        public static final int wallpaper_faraway = 2131099649;
        public static final int wallpapers = 2131099648;
    }

    public static final class xml {
        public static final int faraway = 2130968576;
        public static final int faraway_settings = 2130968577;
    }

    public static final class styleable {
        public static final int com_mnm_seekbarpreference_SeekBarPreference_maxValue = 1;
        public static final int com_mnm_seekbarpreference_SeekBarPreference_minValue = 0;
        public static final int[] com_mnm_seekbarpreference_SeekBarPreference = {R.attr.minValue, R.attr.maxValue};
    }

    public static final class array {
        public static final int daytime_list_data = 2131034115;
        public static final int daytime_list_names = 2131034114;
        public static final int objects_island_tune_model_data = 2131034117;
        public static final int objects_island_tune_model_names = 2131034116;
        public static final int objects_sailing_thing_data = 2131034121;
        public static final int objects_sailing_thing_names = 2131034120;
        public static final int objects_skyisland_tune_model_data = 2131034119;
        public static final int objects_skyisland_tune_model_names = 2131034118;
        public static final int system_fps_data = 2131034113;
        public static final int system_fps_names = 2131034112;
    }
}
