/*
 * Tests the restore action's sources in order: first the first-run snapshot in preferences, then
 * the backup file on external storage, then a toast when both are empty. A restore writes the
 * setting and redraws the info line and the grid.
 */
package com.galrito.app.quicksettings.manager;

import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest
{
    /**
     * The same path the first launch writes its backup to.
     */
    private static final String BACKUP = new File(Environment.getExternalStorageDirectory(), "quick_settings_backup").getAbsolutePath();

    /** A later run: the first-run snapshot is empty, and the backup file holds the given text or is gone. */
    private static MainActivity launchWithoutSnapshot(String backup)
    {
        // Marking the first run as done stops this launch from taking a snapshot, so the snapshot
        // stays empty.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("firstrun", false).commit();
        // Deleting first removes any file left from an earlier launch.
        new File(BACKUP).delete();
        if (backup != null)
            BitmapUtilities.writeFileText(context(), backup, BACKUP);
        return launch("Sync;", false);
    }

    @Test
    public void restoreAppliesTheFirstRunSnapshot()
    {
        MainActivity activity = launch("Wifi;Bluetooth;", true);
        // The setting changes after launch, and restore must put the snapshot back over it.
        Settings.System.putString(activity.getContentResolver(), SETTING, "Nfc;");
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        assertEquals("Wifi;Bluetooth;", setting());
        assertEquals("Wifi;Bluetooth;", info(activity));
        assertTrue(drawn(cell(activity, "Wifi")).contains("ic_round_bg_on"));
        assertTrue(drawn(cell(activity, "Nfc")).contains("ic_round_bg_off"));
    }

    @Test
    public void restoreReadsTheBackupFileWhenTheSnapshotIsEmpty()
    {
        MainActivity activity = launchWithoutSnapshot("Wifi;Nfc;");
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        assertEquals("Wifi;Nfc;", setting());
        assertEquals("Wifi;Nfc;", info(activity));
    }

    @Test
    public void restoreWithNoBackupOnlySaysSo()
    {
        MainActivity activity = launchWithoutSnapshot(null);
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        assertEquals("No backup found.", ShadowToast.getTextOfLatestToast());
        // Nothing is written when neither source holds a list.
        assertEquals("Sync;", setting());
        assertEquals("Sync;", info(activity));
    }
}
