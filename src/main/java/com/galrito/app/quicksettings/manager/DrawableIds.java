/*
 * Holds only int constants, one per name, for other code to use as identifiers; there is no
 * behaviour. Values rise by one in declaration order across a contiguous block with no repeats.
 */
package com.galrito.app.quicksettings.manager;

public final class DrawableIds {

	/**
	 * Distinct from icon_network_restriction despite the similar name; the two constants hold
	 * different values.
	 */
	public static final int _icon_network_restriction
		= 0x7f020000;

	public static final int ic_launcher
		= 0x7f020001;

	public static final int ic_round_bg_dim
		= 0x7f020002;

	public static final int ic_round_bg_off
		= 0x7f020003;

	public static final int ic_round_bg_on
		= 0x7f020004;

	public static final int icon_adaptive_display
		= 0x7f020005;

	public static final int icon_air_gesture
		= 0x7f020006;

	public static final int icon_air_view
		= 0x7f020007;

	public static final int icon_airmsg
		= 0x7f020008;

	public static final int icon_airplane
		= 0x7f020009;

	public static final int icon_assistantlight
		= 0x7f02000a;

	public static final int icon_bluetooth
		= 0x7f02000b;

	public static final int icon_camera_access
		= 0x7f02000c;

	public static final int icon_data_connection
		= 0x7f02000d;

	public static final int icon_data_roaming
		= 0x7f02000e;

	public static final int icon_dormant_mode
		= 0x7f02000f;

	public static final int icon_download_booster
		= 0x7f020010;

	public static final int icon_driving
		= 0x7f020011;

	public static final int icon_gps
		= 0x7f020012;

	public static final int icon_interruption_mode
		= 0x7f020013;

	public static final int icon_multiwindow
		= 0x7f020014;

	public static final int icon_network_restriction
		= 0x7f020015;

	public static final int icon_nfcc
		= 0x7f020016;

	public static final int icon_powersave
		= 0x7f020017;

	public static final int icon_private_mode
		= 0x7f020018;

	public static final int icon_quick_connect
		= 0x7f020019;

	public static final int icon_reading_mode
		= 0x7f02001a;

	public static final int icon_rotation
		= 0x7f02001b;

	public static final int icon_s_finder
		= 0x7f02001c;

	public static final int icon_sbeam
		= 0x7f02001d;

	public static final int icon_screen_mirroring
		= 0x7f02001e;

	public static final int icon_silent
		= 0x7f02001f;

	public static final int icon_smart_network
		= 0x7f020020;

	public static final int icon_smart_pause
		= 0x7f020021;

	public static final int icon_smart_scroll
		= 0x7f020022;

	public static final int icon_smart_stay
		= 0x7f020023;

	public static final int icon_sync
		= 0x7f020024;

	public static final int icon_toolbox
		= 0x7f020025;

	public static final int icon_touch_sencitivity
		= 0x7f020026;

	public static final int icon_touch_sidekey
		= 0x7f020027;

	public static final int icon_ultra_powersave
		= 0x7f020028;

	/**
	 * Declared like the other constants; nothing shown gives it special handling.
	 */
	public static final int icon_unknown
		= 0x7f020029;

	public static final int icon_volte
		= 0x7f02002a;

	public static final int icon_wap
		= 0x7f02002b;

	public static final int icon_wfc
		= 0x7f02002c;

	public static final int icon_wifi
		= 0x7f02002d;

	public static final int icon_wifihotspot
		= 0x7f02002e;

}
