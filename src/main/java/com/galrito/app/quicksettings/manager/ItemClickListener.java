/*
 * Toggles a tile when it is tapped, taking the key from the label's tag. The tile is either
 * removed from the list or appended to it. The new list is written to the system setting, shown in
 * userInfo and mirrored to preferences, and then the grid redraws.
 */
package com.galrito.app.quicksettings.manager;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
    final MainActivity activity;

    ItemClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id)
    {
        TextView text = view.findViewById(R.id.item_name);
        String app = (String) text.getTag();
        // Only the add branch uses this value; removal rebuilds the string from activeApps
        // instead.
        String actualApps = Settings.System.getString(activity.getContentResolver(), "notification_panel_active_app_list");
        String str;

        if (activity.activeApps.contains(app))
        {
            activity.activeApps.remove(app);
            str = "";

            // Rebuilds the string from activeApps in order, with a ';' after each key: [Wifi, Nfc]
            // gives "Wifi;Nfc;", and an empty list gives "".
            for (int i = 0; i < activity.activeApps.size(); i++)
                str = str + activity.activeApps.get(i) + ";";

            Settings.System.putString(activity.getContentResolver(), "notification_panel_active_app_list", str);

            activity.userInfo.setText(str);
            activity.activeApps.remove(app);
        }

        else
        {
            // A setting never set reads as null, and one saved from the editor may lack its last ';'.
            if (actualApps == null)
                actualApps = "";
            else if (actualApps.length() > 0 && !actualApps.endsWith(";"))
                actualApps = actualApps + ";";

            // Appends to the stored string rather than rebuilding it, so the existing order is
            // kept: "Wifi" plus Nfc becomes "Wifi;Nfc;".
            actualApps = actualApps + app + ";";
            str = actualApps;
            Settings.System.putString(activity.getContentResolver(), "notification_panel_active_app_list", str);
            activity.userInfo.setText(str);
            activity.activeApps.add(app);
        }

        // Runs for both branches, so the preferences copy matches what was just written to the
        // setting.
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().putString("notification_panel_active_app_list", str).commit();

        activity.adapter.notifyDataSetChanged();
    }
}
