/*
 * Checks the refresh action: it recreates the activity, and the new instance reads the setting as
 * it stands at that moment. The controller is kept so the replacement instance can be fetched
 * after the main looper runs the recreate.
 */
package com.galrito.app.quicksettings.manager;

import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest
{
    @Test
    public void refreshRecreatesTheScreenFromTheSetting()
    {
        ActivityController<MainActivity> controller = start("Wifi;", true);
        MainActivity activity = controller.get();
        // Changed after launch, so only a fresh read of the setting can show it.
        Settings.System.putString(activity.getContentResolver(), SETTING, "Sync;Nfc;");

        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals("Sync;Nfc;", info(recreated));
    }
}
