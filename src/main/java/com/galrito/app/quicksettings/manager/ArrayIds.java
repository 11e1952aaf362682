/*
 * Two consecutive integer identifiers named for toggle entries and values.
 */
package com.galrito.app.quicksettings.manager;

public final class ArrayIds {
    public static final int toggle_entries = 2131034112;
    public static final int toggle_values = 2131034113;
}
