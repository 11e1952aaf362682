/*
 * Holds only int identifier constants. The values fill a contiguous block with no gaps or repeats,
 * but declaration order does not follow value order, so nothing should depend on their sequence.
 */
package com.galrito.app.quicksettings.manager;

public final class StringIds {

	/**
	 * Has the same name as a constant in ViewIds but a different value, so the two are not
	 * interchangeable.
	 */
	public static final int action_edit
		= 0x7f070003;

	public static final int action_refresh
		= 0x7f070005;

	public static final int action_restore
		= 0x7f070004;

	public static final int action_settings
		= 0x7f070002;

	public static final int app_name
		= 0x7f070000;

	public static final int app_name2
		= 0x7f070001;

	public static final int quickpanel_adaptive_mode_text
		= 0x7f07001f;

	public static final int quickpanel_airgesture_text
		= 0x7f070020;

	public static final int quickpanel_airmessage_text
		= 0x7f070006;

	public static final int quickpanel_airplane_mode_text
		= 0x7f070007;

	public static final int quickpanel_airview_text
		= 0x7f070021;

	public static final int quickpanel_apn_text
		= 0x7f07002a;

	public static final int quickpanel_bluetooth_text
		= 0x7f070009;

	public static final int quickpanel_camera_access_text
		= 0x7f07002f;

	public static final int quickpanel_car_mode_text
		= 0x7f070014;

	public static final int quickpanel_data_roaming_text
		= 0x7f07002d;

	public static final int quickpanel_default_data_text
		= 0x7f07002e;

	public static final int quickpanel_dormant_mode_text
		= 0x7f070016;

	public static final int quickpanel_driving_mode_text
		= 0x7f070015;

	public static final int quickpanel_ebook_text
		= 0x7f070029;

	public static final int quickpanel_flash_light_text
		= 0x7f070031;

	public static final int quickpanel_gps_text
		= 0x7f07000a;

	public static final int quickpanel_mobile_data_text
		= 0x7f07000e;

	public static final int quickpanel_multiwindow_text
		= 0x7f070013;

	public static final int quickpanel_network_booster_text
		= 0x7f070022;

	public static final int quickpanel_nfcc_text
		= 0x7f070012;

	public static final int quickpanel_pen_only_text
		= 0x7f07002b;

	public static final int quickpanel_personal_mode_text
		= 0x7f070023;

	public static final int quickpanel_power_saving_text
		= 0x7f07000f;

	public static final int quickpanel_quick_connect_text
		= 0x7f070025;

	public static final int quickpanel_rotation_text
		= 0x7f07000d;

	public static final int quickpanel_s_beam_text
		= 0x7f070024;

	public static final int quickpanel_sfinder_text
		= 0x7f070030;

	public static final int quickpanel_side_key_text
		= 0x7f070026;

	/**
	 * A separate constant from quickpanel_silent_mode_text, with its own value.
	 */
	public static final int quickpanel_silent_mode_sound
		= 0x7f07000c;

	public static final int quickpanel_silent_mode_text
		= 0x7f07000b;

	public static final int quickpanel_smart_network_text
		= 0x7f07002c;

	public static final int quickpanel_smart_pause_text
		= 0x7f07001e;

	public static final int quickpanel_smart_scroll_text
		= 0x7f07001a;

	public static final int quickpanel_smart_stay_text
		= 0x7f070019;

	public static final int quickpanel_sync_text
		= 0x7f07001b;

	public static final int quickpanel_toddler_mode_text
		= 0x7f070027;

	public static final int quickpanel_toolbox_text
		= 0x7f07001d;

	public static final int quickpanel_torch_light_text
		= 0x7f070032;

	public static final int quickpanel_touch_sensitivity_text
		= 0x7f070018;

	public static final int quickpanel_ultra_power_saving_text
		= 0x7f070010;

	public static final int quickpanel_volte_text
		= 0x7f070028;

	public static final int quickpanel_vowifi_text
		= 0x7f07001c;

	public static final int quickpanel_wifi_display_text
		= 0x7f070011;

	public static final int quickpanel_wifi_hotspot_text
		= 0x7f070017;

	public static final int quickpanel_wifi_text
		= 0x7f070008;

	/**
	 * Together with warning_info, these hold the two highest values in the block.
	 */
	public static final int user_info
		= 0x7f070033;

	public static final int warning_info
		= 0x7f070034;

}
