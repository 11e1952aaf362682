/*
 * Taps tiles and checks that each tap adds or removes the tile's key in the ';'-separated list.
 * Each tap writes the list to the system setting and the preference and redraws the info line and
 * the icon. The list is read from the setting on every tap, so changes made outside the activity
 * are picked up.
 */
package com.galrito.app.quicksettings.manager;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ToggleTest
{
    @Test
    public void tappingATileAddsThenRemovesItsKey()
    {
        MainActivity activity = launch("Wifi;Bluetooth;", true);
        GridView grid = grid(activity);
        int pos = ((AppListAdapter) grid.getAdapter()).getPosition("Nfc");
        View nfc = cell(activity, "Nfc");

        // Adding appends 'Nfc;' after the last entry.
        grid.performItemClick(nfc, pos, pos);
        assertEquals("Wifi;Bluetooth;Nfc;", setting());
        assertEquals("Wifi;Bluetooth;Nfc;", PreferenceManager.getDefaultSharedPreferences(activity).getString(SETTING, null));
        assertEquals("Wifi;Bluetooth;Nfc;", info(activity));
        assertTrue(drawn(cell(activity, "Nfc")).contains("ic_round_bg_on"));

        grid.performItemClick(nfc, pos, pos);
        // Position 0 holds AdaptiveDisplay, yet Wifi is the key removed, so the key comes from the
        // clicked view.
        grid.performItemClick(cell(activity, "Wifi"), 0, 0);
        assertEquals("Bluetooth;", setting());
        assertEquals("Bluetooth;", PreferenceManager.getDefaultSharedPreferences(activity).getString(SETTING, null));
        assertEquals("Bluetooth;", info(activity));
        assertTrue(drawn(cell(activity, "Nfc")).contains("ic_round_bg_off"));

        // A list saved without a trailing ';', or no list at all, gets the key as an entry of its own.
        Settings.System.putString(activity.getContentResolver(), SETTING, "Bluetooth");
        grid.performItemClick(nfc, pos, pos);
        assertEquals("Bluetooth;Nfc;", setting());
        grid.performItemClick(nfc, pos, pos);
        Settings.System.putString(activity.getContentResolver(), SETTING, null);
        grid.performItemClick(nfc, pos, pos);
        assertEquals("Nfc;", setting());
    }
}
