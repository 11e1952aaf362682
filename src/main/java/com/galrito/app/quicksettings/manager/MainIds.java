/*
 * A single int identifier constant; no behaviour.
 */
package com.galrito.app.quicksettings.manager;

public final class MainIds {

	public static final int main
		= 0x7f090000;

}
