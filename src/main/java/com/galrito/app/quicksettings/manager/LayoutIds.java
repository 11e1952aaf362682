/*
 * Two int identifier constants with distinct values and no behaviour.
 */
package com.galrito.app.quicksettings.manager;

public final class LayoutIds {

	public static final int activity_main
		= 0x7f030000;

	public static final int item
		= 0x7f030001;

}
