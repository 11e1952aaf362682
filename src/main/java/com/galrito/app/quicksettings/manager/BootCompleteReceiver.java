/*
 * Restores the tile list when a broadcast arrives. It reads the copy kept in default preferences
 * and writes it back into the system setting. The write is skipped when the copy is missing or
 * empty, so an existing setting is not cleared.
 */
package com.galrito.app.quicksettings.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

public class BootCompleteReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String apps = PreferenceManager.getDefaultSharedPreferences(context).getString("notification_panel_active_app_list", "");

		if (!TextUtils.isEmpty(apps))
			Settings.System.putString(context.getContentResolver(), "notification_panel_active_app_list", apps);
	}
}
