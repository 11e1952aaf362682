package com.galrito.app.quicksettings.manager;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

/**
 * button1 reloads the editor from the setting, button2 closes it without saving, and button3 saves
 * the edited text.
 */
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
        String verdadeiradahka = Settings.System.getString(activity.getContentResolver(), "notification_panel_active_app_list");

        switch (v.getId())
        {
            case R.id.button1:
                activity.editBox.setText(verdadeiradahka);
                break;

            case R.id.button2:
                activity.setEditMode(false);
                break;

            case R.id.button3:
                // All spaces are removed, so "Wifi; Bluetooth" is saved as "Wifi;Bluetooth".
                verdadeiradahka = activity.editBox.getText().toString().replace(" ", "");
                Settings.System.putString(activity.getContentResolver(), "notification_panel_active_app_list", verdadeiradahka);
                // Mirrored to preferences, like every other write, so BootCompleteReceiver puts it back.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("notification_panel_active_app_list", verdadeiradahka).commit();
                // setEditMode reloads the edit box from the setting, so it has to run after the
                // put to show the saved text.
                activity.setEditMode(false);
                activity.activeApps.clear();
                String[] lista_real = verdadeiradahka.split(";");

                for (int i = 0; i < lista_real.length; i++)
                    if (!TextUtils.isEmpty(lista_real[i]))
                        activity.activeApps.add(lista_real[i]);

                activity.userInfo.setText(verdadeiradahka);
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
