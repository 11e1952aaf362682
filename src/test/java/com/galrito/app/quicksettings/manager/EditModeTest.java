/*
 * Walks the tile-list text editor through one activity: opening it from the menu, saving typed
 * text, reloading from the setting, cancelling, and leaving with back. The steps run in order, and
 * each one opens the editor again after the last one closed it.
 */
package com.galrito.app.quicksettings.manager;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditModeTest
{
    /** The menu that onCreateOptionsMenu stored; the shadow keeps none, as the activity does not call super. */
    private static Menu optionsMenu(MainActivity activity) throws Exception
    {
        // Reads the private field named 'menu' by reflection, so renaming that field breaks this
        // helper.
        Field menu = MainActivity.class.getDeclaredField("menu");
        menu.setAccessible(true);
        return (Menu) menu.get(activity);
    }

    @Test
    public void editorSavesReloadsCancelsAndBackLeavesIt() throws Exception
    {
        MainActivity activity = launch("Wifi;", true);
        ShadowActivity shadow = shadowOf(activity);
        View editor = activity.findViewById(R.id.editbox_container);
        EditText box = (EditText) activity.findViewById(R.id.editbox);

        shadow.clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.GONE, grid(activity).getVisibility());
        // Edit mode sets the title to app_name2 and hides its own menu action.
        assertEquals(activity.getString(R.string.app_name2), activity.getTitle().toString());
        assertFalse(optionsMenu(activity).findItem(R.id.action_edit).isVisible());

        box.setText("Wifi; Nfc");
        // button3 saves. Spaces are removed and no trailing ';' is added, and the same text goes
        // to the setting, the preference, activeApps and the info line.
        activity.findViewById(R.id.button3).performClick();
        assertEquals("Wifi;Nfc", setting());
        assertEquals("Wifi;Nfc", PreferenceManager.getDefaultSharedPreferences(activity).getString(SETTING, null));
        assertEquals(Arrays.asList("Wifi", "Nfc"), activity.activeApps);
        assertEquals("Wifi;Nfc", info(activity));
        assertEquals(View.GONE, editor.getVisibility());
        // The grid is redrawn too, so Nfc now shows the on background.
        assertTrue(drawn(cell(activity, "Nfc")).contains("ic_round_bg_on"));

        shadow.clickMenuItem(R.id.action_edit);
        // The setting changes while the editor is open, and button1 reloads the box from it.
        Settings.System.putString(activity.getContentResolver(), SETTING, "Sync;");
        activity.findViewById(R.id.button1).performClick();
        assertEquals("Sync;", box.getText().toString());

        box.setText("Apn;");
        // button2 cancels: the typed 'Apn;' is dropped and the setting stays 'Sync;'.
        activity.findViewById(R.id.button2).performClick();
        assertEquals("Sync;", setting());
        assertEquals(View.GONE, editor.getVisibility());
        assertEquals(View.VISIBLE, grid(activity).getVisibility());

        shadow.clickMenuItem(R.id.action_edit);
        // The first back closes the editor without finishing the activity; the second back
        // finishes it, and the finish shows only after the main looper runs.
        activity.onBackPressed();
        assertEquals(View.GONE, editor.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
