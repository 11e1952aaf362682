/*
 * Tests the boot-completed receiver. Each test seeds the system setting, sends the boot broadcast
 * and runs the main looper. A list saved in default preferences under the setting key replaces the
 * setting; with no saved list, the setting stays as it was.
 */
package com.galrito.app.quicksettings.manager;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootTest
{
    private static void boot(String setting)
    {
        Settings.System.putString(context().getContentResolver(), SETTING, setting);
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcast delivery is queued on the main looper, so idling it runs the receiver before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootPutsTheSavedListBack()
    {
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(SETTING, "Wifi;Nfc;").commit();
        boot("Sync;");
        assertEquals("Wifi;Nfc;", setting());
    }

    @Test
    public void bootWithNoSavedListLeavesTheSetting()
    {
        boot("Sync;");
        assertEquals("Sync;", setting());
    }
}
