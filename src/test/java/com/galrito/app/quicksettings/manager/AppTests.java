/*
 * Helpers shared by the Robolectric tests. They seed the system setting that holds the active tile
 * list and can set the app's installer. They then build MainActivity through its full start-up and
 * read back the info line, the grid and what each tile's icon drew. Tests call start or launch
 * first and the readers after.
 */
package com.galrito.app.quicksettings.manager;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the app's tests: the phone's state before launch, and reading the grid. */
final class AppTests
{
    /**
     * Key of the system setting that holds the ';'-separated list; tests also use it as a
     * preference key.
     */
    static final String SETTING = "notification_panel_active_app_list";

    static Context context()
    {
        return RuntimeEnvironment.getApplication();
    }

    static String setting()
    {
        // Reads the setting as the app left it; Settings.System returns null when it was never
        // written.
        return Settings.System.getString(context().getContentResolver(), SETTING);
    }

    /** Puts the setting, passes the installer check when asked, and starts the launcher activity. */
    static ActivityController<MainActivity> start(String list, boolean installer)
    {
        // Written before the activity is built, because setup is when the activity reads it.
        Settings.System.putString(context().getContentResolver(), SETTING, list);
        // The installer name is the rot13 of the literal, made with the app's own routine; without
        // it the grid comes up empty (see LaunchTest).
        if (installer)
            context().getPackageManager().setInstallerPackageName(context().getPackageName(), BitmapUtilities.rot13("pbz.naqebvq.iraqvat"));
        // setup() drives create, start, post-create, resume and visible, so the menu and the grid
        // exist when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static MainActivity launch(String list, boolean installer)
    {
        return start(list, installer).get();
    }

    static String info(MainActivity activity)
    {
        return ((TextView) activity.findViewById(R.id.user_info)).getText().toString();
    }

    static GridView grid(MainActivity activity)
    {
        // The grid is expected as the container's first child.
        return (GridView) ((LinearLayout) activity.findViewById(R.id.container)).getChildAt(0);
    }

    static View cell(MainActivity activity, String key)
    {
        GridView grid = grid(activity);
        // Asks the adapter for a fresh view at the key's position, with no recycled view, so the
        // cell shows the current on/off state rather than what was last on screen.
        return grid.getAdapter().getView(((AppListAdapter) grid.getAdapter()).getPosition(key), null, grid);
    }

    /** What LEGACY graphics recorded as drawn on the cell's icon, e.g. "ic_round_bg_on". */
    static String drawn(View cell)
    {
        ImageView icon = (ImageView) cell.findViewById(R.id.item_icon);
        // The shadow bitmap's description names the resources drawn into it, and that text is what
        // the contains checks match.
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getDescription();
    }
}
