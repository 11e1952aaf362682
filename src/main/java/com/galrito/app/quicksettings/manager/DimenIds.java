/*
 * Two integer identifiers named for the activity's margins.
 */
package com.galrito.app.quicksettings.manager;

public final class DimenIds
{
	public static final int activity_horizontal_margin = 2131099648;

    public static final int activity_vertical_margin = 2131099649;
}
