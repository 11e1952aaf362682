/*
 * Tests what a launch shows and saves: the sorted grid with on/off states taken from the setting,
 * the info line, and the first-run snapshot in preferences and in a file on external storage. It
 * also checks that each generated id table matches R, that a missing setting shows as empty, and
 * that without the installer the grid is empty.
 */
package com.galrito.app.quicksettings.manager;

import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Adapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchShowsSortedGridWithStatesAndSavesFirstRun()
    {
        MainActivity activity = launch("Wifi;Bluetooth;", true);
        Adapter adapter = grid(activity).getAdapter();
        // Every tile is listed, active or not, which makes 45 in all.
        assertEquals(45, adapter.getCount());
        // Strictly ascending with case ignored, which also means no key appears twice.
        for (int i = 1; i < adapter.getCount(); i++)
            assertTrue(String.CASE_INSENSITIVE_ORDER.compare((String) adapter.getItem(i - 1), (String) adapter.getItem(i)) < 0);
        assertEquals("AdaptiveDisplay", adapter.getItem(0));
        // Adapter items are keys, while the cell shows a label that can differ from the key: Wifi
        // shows 'Wi-Fi' and FlashLight shows 'Flashlight'.
        assertEquals("Wi-Fi", ((TextView) cell(activity, "Wifi").findViewById(R.id.item_name)).getText().toString());
        assertEquals("Flashlight", ((TextView) cell(activity, "FlashLight").findViewById(R.id.item_name)).getText().toString());
        assertEquals("Wifi;Bluetooth;", info(activity));
        assertTrue(drawn(cell(activity, "Wifi")).contains("ic_round_bg_on"));
        assertTrue(drawn(cell(activity, "Bluetooth")).contains("ic_round_bg_on"));
        assertTrue(drawn(cell(activity, "Nfc")).contains("ic_round_bg_off"));
        // The first run copies the setting to the 'default' preference and to
        // quick_settings_backup on external storage; RestoreTest reads both.
        assertEquals("Wifi;Bluetooth;", PreferenceManager.getDefaultSharedPreferences(activity).getString("default", null));
        File backup = new File(Environment.getExternalStorageDirectory(), "quick_settings_backup");
        assertEquals("Wifi;Bluetooth;", BitmapUtilities.readFileText(activity, backup.getAbsolutePath()));
    }

    @Test
    public void generatedResourceIdsEqualTheAppsIds() throws Exception
    {
        Class<?>[][] pairs = {{R.drawable.class, DrawableIds.class}, {R.string.class, StringIds.class}, {R.id.class, ViewIds.class},
            {R.layout.class, LayoutIds.class}, {R.anim.class, AnimationIds.class}, {R.menu.class, MainIds.class}};
        // getField throws when an R name has no twin of the same name, which fails the test;
        // otherwise each value must equal R's, and the field name is the failure message.
        for (Class<?>[] pair : pairs)
            for (Field field : pair[0].getFields())
                assertEquals(field.getName(), pair[1].getField(field.getName()).getInt(null), field.getInt(null));
    }

    @Test
    public void aSettingNeverSetLaunchesAsAnEmptyList()
    {
        // With the setting never written, the info line is empty rather than 'null'.
        assertEquals("", info(launch(null, false)));
    }

    @Test
    public void withoutTheInstallerTheGridIsEmpty()
    {
        assertEquals(0, grid(launch("Wifi;", false)).getAdapter().getCount());
    }
}
