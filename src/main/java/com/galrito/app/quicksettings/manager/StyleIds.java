/*
 * Two int identifier constants with distinct values and no behaviour.
 */
package com.galrito.app.quicksettings.manager;

public final class StyleIds {

	public static final int AppBaseTheme
		= 0x7f080000;

	public static final int AppTheme
		= 0x7f080001;

}
