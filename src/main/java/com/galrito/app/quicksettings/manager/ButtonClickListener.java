/*
 * Handles the three edit-panel buttons. One reloads the box from the system setting, and one
 * leaves edit mode. The third saves the box text as the new tile list, mirrors it to preferences
 * and rebuilds activeApps so the grid redraws.
 */
package com.galrito.app.quicksettings.manager;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
    final MainActivity activity;

    ButtonClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Read before the switch; button1 shows it unchanged, while button3 replaces it with the
        // box text.
        String actualApps = Settings.System.getString(activity.getContentResolver(), "notification_panel_active_app_list");

        switch (v.getId())
        {
            case R.id.button1:
                activity.editBox.setText(actualApps);
                break;

            case R.id.button2:
                activity.setEditMode(false);
                break;

            case R.id.button3:
                // Spaces are stripped before saving, so "Wifi; Nfc" is stored as "Wifi;Nfc".
                actualApps = activity.editBox.getText().toString().replace(" ", "");
                Settings.System.putString(activity.getContentResolver(), "notification_panel_active_app_list", actualApps);
                // Mirrored to preferences, like every other write, so BootCompleteReceiver puts it back.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("notification_panel_active_app_list", actualApps).commit();
                activity.setEditMode(false);
                activity.activeApps.clear();
                // Empty pieces are skipped so only real keys enter activeApps; for example
                // "Wifi;;Nfc;" yields Wifi and Nfc.
                String[] actualAppList = actualApps.split(";");

                for (int i = 0; i < actualAppList.length; i++)
                    if (!TextUtils.isEmpty(actualAppList[i]))
                        activity.activeApps.add(actualAppList[i]);

                activity.userInfo.setText(actualApps);
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
