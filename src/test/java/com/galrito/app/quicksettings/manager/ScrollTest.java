/*
 * Checks that scrolling the grid down hides the info line and that scrolling back to the top does
 * not show it again. Each selection change is followed by idling the main looper, so the scroll
 * handling has run before the check.
 */
package com.galrito.app.quicksettings.manager;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollTest
{
    @Test
    public void scrollingDownHidesTheInfoLineForGood()
    {
        MainActivity activity = launch("Wifi;", true);
        GridView grid = grid(activity);
        View info = activity.findViewById(R.id.user_info_container);
        assertEquals(View.VISIBLE, info.getVisibility());

        // Selecting item 40 moves the grid well down from the top.
        grid.setSelection(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, info.getVisibility());

        grid.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, info.getVisibility());
    }
}
