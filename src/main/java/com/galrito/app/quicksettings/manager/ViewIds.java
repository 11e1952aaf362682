/*
 * Holds only int identifier constants whose values fill a contiguous block with no repeats,
 * declared out of value order. The action names match constants in StringIds but hold different
 * values.
 */
package com.galrito.app.quicksettings.manager;

public final class ViewIds {

	public static final int action_edit
		= 0x7f0a000a;

	public static final int action_refresh
		= 0x7f0a000b;

	public static final int action_restore
		= 0x7f0a000c;

	public static final int button1
		= 0x7f0a0003;

	public static final int button2
		= 0x7f0a0004;

	public static final int button3
		= 0x7f0a0005;

	public static final int container
		= 0x7f0a0000;

	public static final int editbox
		= 0x7f0a0002;

	public static final int editbox_container
		= 0x7f0a0001;

	public static final int item_icon
		= 0x7f0a0008;

	public static final int item_name
		= 0x7f0a0009;

	public static final int user_info
		= 0x7f0a0007;

	public static final int user_info_container
		= 0x7f0a0006;

}
