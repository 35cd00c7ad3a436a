package com.lorbevex.livewallpaper.faraway.mmarine;

public final class R {
    public static final class array {
        public static final int daytime_list_data=0x7f050003;
        public static final int daytime_list_names=0x7f050002;
        public static final int objects_island_tune_model_data=0x7f050005;
        public static final int objects_island_tune_model_names=0x7f050004;
        public static final int objects_sailing_thing_data=0x7f050009;
        public static final int objects_sailing_thing_names=0x7f050008;
        public static final int objects_skyisland_tune_model_data=0x7f050007;
        public static final int objects_skyisland_tune_model_names=0x7f050006;
        public static final int system_fps_data=0x7f050001;
        public static final int system_fps_names=0x7f050000;
    }
    public static final class attr {
        public static final int maxValue=0x7f010001;
        public static final int minValue=0x7f010000;
    }
    public static final class color {
        public static final int gray_color=0x7f070001;
        public static final int white_color=0x7f070000;
    }
    public static final class drawable {
        public static final int button_free_low=0x7f020000;
        public static final int ic_launcher_wallpaper=0x7f020001;
    }
    public static final class id {
        public static final int current_value=0x7f080000;
        public static final int linearLayout1=0x7f080004;
        public static final int linearLayout2=0x7f080006;
        public static final int marketbutton=0x7f080005;
        public static final int max_value=0x7f080003;
        public static final int min_value=0x7f080002;
        public static final int seek_bar=0x7f080001;
        public static final int textView1=0x7f080008;
        public static final int textView2=0x7f080007;
    }
    public static final class layout {
        public static final int dialog_slider=0x7f030000;
        public static final int free_info=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f060012;
        public static final int colorlist_stars_summary=0x7f060019;
        public static final int colorlist_stars_title=0x7f060018;
        public static final int daytime_custom_color_prefscreen=0x7f060011;
        public static final int daytime_custom_summary=0x7f060010;
        public static final int daytime_custom_title=0x7f06000f;
        public static final int daytime_list_summary=0x7f06000e;
        public static final int daytime_list_title=0x7f06000d;
        public static final int daytime_settings_block=0x7f06000c;
        public static final int dialog_title_seekBar_back_color_b=0x7f060016;
        public static final int dialog_title_seekBar_back_color_g=0x7f060015;
        public static final int dialog_title_seekBar_back_color_r=0x7f060014;
        public static final int faraway_settings=0x7f060002;
        public static final int faraway_settings_banner_header=0x7f060003;
        public static final int faraway_settings_banner_text=0x7f060004;
        public static final int objects_airship_summary=0x7f06002f;
        public static final int objects_airship_title=0x7f06002e;
        public static final int objects_boat_summary=0x7f060029;
        public static final int objects_boat_title=0x7f060028;
        public static final int objects_clouds_summary=0x7f06002d;
        public static final int objects_clouds_title=0x7f06002c;
        public static final int objects_far_island_tune_title=0x7f060036;
        public static final int objects_island_model_summary=0x7f06003a;
        public static final int objects_island_model_title=0x7f060039;
        public static final int objects_island_on_summary=0x7f060038;
        public static final int objects_island_on_title=0x7f060037;
        public static final int objects_island_position_summary=0x7f06003c;
        public static final int objects_island_position_title=0x7f06003b;
        public static final int objects_middle_island_tune_title=0x7f060035;
        public static final int objects_near_island_tune_title=0x7f060034;
        public static final int objects_orb_summary=0x7f060031;
        public static final int objects_orb_title=0x7f060030;
        public static final int objects_sailing_thing_summary=0x7f06002b;
        public static final int objects_sailing_thing_title=0x7f06002a;
        public static final int objects_sea_settings_block=0x7f060032;
        public static final int objects_sky_island_tune_title=0x7f060033;
        public static final int objects_sky_settings_block=0x7f060017;
        public static final int objects_star_autoblink_summary=0x7f060027;
        public static final int objects_star_autoblink_title=0x7f060026;
        public static final int star_colorlist_blue_summary=0x7f06001f;
        public static final int star_colorlist_blue_title=0x7f06001e;
        public static final int star_colorlist_green_summary=0x7f060025;
        public static final int star_colorlist_green_title=0x7f060024;
        public static final int star_colorlist_orange_summary=0x7f06001b;
        public static final int star_colorlist_orange_title=0x7f06001a;
        public static final int star_colorlist_purple_summary=0x7f060021;
        public static final int star_colorlist_purple_title=0x7f060020;
        public static final int star_colorlist_white_summary=0x7f060023;
        public static final int star_colorlist_white_title=0x7f060022;
        public static final int star_colorlist_yellow_summary=0x7f06001d;
        public static final int star_colorlist_yellow_title=0x7f06001c;
        public static final int summary=0x7f060013;
        public static final int system_debugtext_summary=0x7f060009;
        public static final int system_debugtext_title=0x7f060008;
        public static final int system_orientation_rescale_summary=0x7f06000b;
        public static final int system_orientation_rescale_title=0x7f06000a;
        public static final int system_setfps_summary=0x7f060007;
        public static final int system_setfps_title=0x7f060006;
        public static final int system_settings_block=0x7f060005;
        public static final int wallpaper_faraway=0x7f060001;
        public static final int wallpapers=0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_mnm_seekbarpreference_SeekBarPreference={
            0x7f010000, 0x7f010001
        };
        public static final int com_mnm_seekbarpreference_SeekBarPreference_maxValue=1;
        public static final int com_mnm_seekbarpreference_SeekBarPreference_minValue=0;
    }
    public static final class xml {
        public static final int faraway=0x7f040000;
        public static final int faraway_settings=0x7f040001;
    }
}
