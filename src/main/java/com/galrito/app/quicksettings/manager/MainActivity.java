/*
 * Builds the tile grid from the keys registered in iconMap, sorted case-insensitively. It keeps
 * activeApps, userInfo and the edit box in step with the setting. onCreate must finish before the
 * listeners and the adapter run, since they read the fields it fills. setEditMode also needs the
 * menu stored by onCreateOptionsMenu. On first run the current list is saved as a default in
 * preferences and in a backup file; the restore action reads them back in that order.
 */
package com.galrito.app.quicksettings.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Edits the ';'-separated tile list kept in the system setting
 * "notification_panel_active_app_list". Writes are mirrored to default preferences, which
 * BootCompleteReceiver copies back.
 */
public class MainActivity extends Activity
{
    /**
     * Sorted tile keys backing the adapter, built once in onCreate from iconMap's keys.
     */
    private List appList;

    /**
     * First visible grid position from the last scroll callback; ScrollListener compares against
     * it to detect scrolling down.
     */
    int lastFirstVisible;
    /**
     * Icon edge in pixels. It stays 48 until onCreate replaces it with the launcher's large icon
     * size, which sets the grid column width and the adapter's image size.
     */
    int iconSize = 48;

    LinearLayout editContainer;

    /**
     * Maps each tile key to a drawable resource id; its key set decides which tiles the grid
     * shows.
     */
    HashMap iconMap = new HashMap();
    /**
     * Maps each tile key to its display label; a key missing here gets a null label in the
     * adapter.
     */
    HashMap labelMap = new HashMap();
    /**
     * Keys currently in the setting, in stored order; the adapter draws these on the "on"
     * background.
     */
    List activeApps = new ArrayList();
    View userInfoContainer;

    /**
     * Replaced in onCreate by a HashSet of iconMap's keys, so its order is not relied on; appList
     * is sorted afterwards.
     */
    private Set allKeys = new TreeSet();
    private Menu menu;
    /**
     * Default preferences, set in onCreate; they hold the firstrun flag and the saved default
     * list.
     */
    private SharedPreferences prefs;
    private GridView gridView;
    /**
     * Whether the edit panel is showing; it changes only through setEditMode.
     */
    private boolean editMode = false;

    EditText editBox;
    TextView userInfo;
    AppListAdapter adapter;

    /**
     * Set by ScrollListener once the info panel has faded out, after which setEditMode leaves that
     * panel hidden.
     */
    boolean infoHidden = false;

    /**
     * Created along with the activity, but these listeners touch its views only in callbacks after
     * onCreate has set them.
     */
    AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    View.OnClickListener buttonClickListener = new ButtonClickListener(this);

    /**
     * Fills iconMap only when the installer name reported by the package manager is non-empty and
     * equals the string produced by BitmapUtilities.rot13. Otherwise iconMap stays empty and the
     * grid shows no tiles.
     */
    private void registerIcons() 
    {
        String puritadahka = getPackageManager().getInstallerPackageName(getPackageName());

        // Icons are only registered when the installer matches the expected package
        if (!TextUtils.isEmpty(puritadahka) && puritadahka.equals(BitmapUtilities.rot13("pbz.naqebvq.iraqvat")))
        {
            if (FeatureFlags.enabled)
            {
                // Several keys share one drawable, for example VoWiFi and WifiCalling, or
                // FlashLight and TorchLight.
                iconMap.put("Wifi", R.drawable.icon_wifi);
                iconMap.put("VoWiFi", R.drawable.icon_wfc);
                iconMap.put("WifiCalling", R.drawable.icon_wfc);
                iconMap.put("Location", R.drawable.icon_gps);
                iconMap.put("SilentMode", R.drawable.icon_silent);
                iconMap.put("AutoRotate", R.drawable.icon_rotation);
                iconMap.put("Bluetooth", R.drawable.icon_bluetooth);
                iconMap.put("MobileData", R.drawable.icon_data_connection);
                iconMap.put("Volte", R.drawable.icon_volte);
                iconMap.put("Apn", R.drawable.icon_wap);
                iconMap.put("DormantMode", R.drawable.icon_dormant_mode);
                iconMap.put("PowerSaving", R.drawable.icon_powersave);
                iconMap.put("UltraPowerSaving", R.drawable.icon_ultra_powersave);
                iconMap.put("AllShareCast", R.drawable.icon_screen_mirroring);
                iconMap.put("MultiWindow", R.drawable.icon_multiwindow);
                iconMap.put("WiFiHotspot", R.drawable.icon_wifihotspot);
                iconMap.put("SBeam", R.drawable.icon_sbeam);
                iconMap.put("Nfc", R.drawable.icon_nfcc);
                iconMap.put("DrivingMode", R.drawable.icon_driving);
                iconMap.put("SmartStay", R.drawable.icon_smart_stay);
                iconMap.put("Sync", R.drawable.icon_sync);
                iconMap.put("AirplaneMode", R.drawable.icon_airplane);
                iconMap.put("Ebook", R.drawable.icon_reading_mode);
                iconMap.put("AdaptiveDisplay", R.drawable.icon_adaptive_display);
                iconMap.put("PenOnly", R.drawable.icon_unknown);
                iconMap.put("AirView", R.drawable.icon_air_view);
                iconMap.put("SmartScroll", R.drawable.icon_smart_scroll);
                iconMap.put("FloatingMessage", R.drawable.icon_airmsg);
                iconMap.put("SmartPause", R.drawable.icon_smart_pause);
                iconMap.put("AirGesture", R.drawable.icon_air_gesture);
                iconMap.put("SmartNetwork", R.drawable.icon_smart_network);
                iconMap.put("PersonalMode", R.drawable.icon_private_mode);
                iconMap.put("ToddlerMode", R.drawable._icon_network_restriction);
                iconMap.put("DataRoaming", R.drawable.icon_data_roaming);
                iconMap.put("CarMode", R.drawable.icon_driving);
                iconMap.put("DefaultData", R.drawable.icon_data_connection);
                iconMap.put("NetworkBooster", R.drawable.icon_download_booster);
                iconMap.put("Toolbox", R.drawable.icon_toolbox);
                iconMap.put("CameraAccess", R.drawable.icon_camera_access);
                iconMap.put("SFinder", R.drawable.icon_s_finder);
                iconMap.put("QuickConnect", R.drawable.icon_quick_connect);
                iconMap.put("TouchSensitivity", R.drawable.icon_touch_sencitivity);
                iconMap.put("SideKey", R.drawable.icon_touch_sidekey);
                iconMap.put("FlashLight", R.drawable.icon_assistantlight);
                iconMap.put("TorchLight", R.drawable.icon_assistantlight);
            }
        }
    }

    /**
     * Swaps between the grid and the edit panel and hides the edit menu item while editing. It
     * reloads the edit box from the setting, so unsaved typing is discarded either way. It must
     * not run before onCreateOptionsMenu has stored menu.
     */
    void setEditMode(boolean enable)
    {
        editMode = enable;
        gridView.setVisibility(enable ? View.GONE : View.VISIBLE);

        // Once scrolling has hidden the info panel, it stays hidden even after leaving edit mode.
        if (!infoHidden)
            userInfoContainer.setVisibility(enable ? View.GONE : View.VISIBLE);

        editContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        setTitle(enable ? R.string.app_name2 : R.string.app_name);
        String str = Settings.System.getString(getContentResolver(), "notification_panel_active_app_list");
        editBox.setText(str);
        menu.findItem(R.id.action_edit).setVisible(!editMode);
    }

    /**
     * Labels come from string resources. A key here without an iconMap entry never reaches the
     * grid, because the grid's keys come only from iconMap.
     */
    private void loadLabels() 
    {
        labelMap.put("Wifi", getString(R.string.quickpanel_wifi_text));
		labelMap.put("VoWiFi", getString(R.string.quickpanel_vowifi_text));
		labelMap.put("WifiCalling", getString(R.string.quickpanel_vowifi_text));
		labelMap.put("Location", getString(R.string.quickpanel_gps_text));
		labelMap.put("SilentMode", getString(R.string.quickpanel_silent_mode_sound));
		labelMap.put("AutoRotate", getString(R.string.quickpanel_rotation_text));
		labelMap.put("Bluetooth", getString(R.string.quickpanel_bluetooth_text));
		labelMap.put("MobileData", getString(R.string.quickpanel_mobile_data_text));
		labelMap.put("Volte", getString(R.string.quickpanel_volte_text));
		labelMap.put("Apn", getString(R.string.quickpanel_apn_text));
		labelMap.put("DormantMode", getString(R.string.quickpanel_dormant_mode_text));
		labelMap.put("PowerSaving", getString(R.string.quickpanel_power_saving_text));
		labelMap.put("UltraPowerSaving", getString(R.string.quickpanel_ultra_power_saving_text));
		labelMap.put("AllShareCast", getString(R.string.quickpanel_wifi_display_text));
		labelMap.put("MultiWindow", getString(R.string.quickpanel_multiwindow_text));
		labelMap.put("WiFiHotspot", getString(R.string.quickpanel_wifi_hotspot_text));
		labelMap.put("SBeam", getString(R.string.quickpanel_s_beam_text));
		labelMap.put("Nfc", getString(R.string.quickpanel_nfcc_text));
		labelMap.put("DrivingMode", getString(R.string.quickpanel_driving_mode_text));
		labelMap.put("SmartStay", getString(R.string.quickpanel_smart_stay_text));
		labelMap.put("Sync", getString(R.string.quickpanel_sync_text));
		labelMap.put("AirplaneMode", getString(R.string.quickpanel_airplane_mode_text));
		labelMap.put("Ebook", getString(R.string.quickpanel_ebook_text));
		labelMap.put("AdaptiveDisplay", getString(R.string.quickpanel_adaptive_mode_text));
		labelMap.put("PenOnly", getString(R.string.quickpanel_pen_only_text));
		labelMap.put("AirView", getString(R.string.quickpanel_airview_text));
		labelMap.put("SmartScroll", getString(R.string.quickpanel_smart_scroll_text));
		labelMap.put("FloatingMessage", getString(R.string.quickpanel_airmessage_text));
		labelMap.put("SmartPause", getString(R.string.quickpanel_smart_pause_text));
		labelMap.put("AirGesture", getString(R.string.quickpanel_airgesture_text));
		labelMap.put("SmartNetwork", getString(R.string.quickpanel_smart_network_text));
		labelMap.put("PersonalMode", getString(R.string.quickpanel_personal_mode_text));
		labelMap.put("ToddlerMode", getString(R.string.quickpanel_toddler_mode_text));
		labelMap.put("DataRoaming", getString(R.string.quickpanel_data_roaming_text));
		labelMap.put("CarMode", getString(R.string.quickpanel_car_mode_text));
		labelMap.put("DefaultData", getString(R.string.quickpanel_default_data_text));
		labelMap.put("NetworkBooster", getString(R.string.quickpanel_network_booster_text));
        labelMap.put("Toolbox", getString(R.string.quickpanel_toolbox_text));
        labelMap.put("CameraAccess", getString(R.string.quickpanel_camera_access_text));
        labelMap.put("SFinder", getString(R.string.quickpanel_sfinder_text));
        labelMap.put("QuickConnect", getString(R.string.quickpanel_quick_connect_text));
        labelMap.put("TouchSensitivity", getString(R.string.quickpanel_touch_sensitivity_text));
        labelMap.put("SideKey", getString(R.string.quickpanel_side_key_text));
        labelMap.put("FlashLight", getString(R.string.quickpanel_flash_light_text));
        labelMap.put("TorchLight", getString(R.string.quickpanel_torch_light_text));
    }

    /**
     * Makes apps the current list everywhere: the system setting, the preferences copy,
     * activeApps, the edit box, the info text and the grid. Empty pieces are skipped, so
     * "Wifi;;Nfc" yields two keys. apps must be non-null, since split is called on it.
     */
    private void applyActiveApps(String apps) 
    {
        Settings.System.putString(getContentResolver(), "notification_panel_active_app_list", apps);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("notification_panel_active_app_list", apps).commit();
        activeApps.clear();
        String[] actualAppList = apps.split(";");

        for (int i = 0; i < actualAppList.length; i++)
            if (!TextUtils.isEmpty(actualAppList[i]))
                activeApps.add(actualAppList[i]);

        editBox.setText(apps);
        userInfo.setText(apps);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back first leaves edit mode; the activity closes only when edit mode is off.
     */
    @Override
    public void onBackPressed()
    {
        if (editMode)
            setEditMode(false);

        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		String actualApps = Settings.System.getString(getContentResolver(), "notification_panel_active_app_list");
		// A setting that was never set reads as null: it is an empty list.
		if (actualApps == null)
			actualApps = "";
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// firstrun defaults to true, so this branch runs until the flag is committed as false.
		boolean firstRun = prefs.getBoolean("firstrun", true);
		
		if (firstRun)
		{
			// The list found on first launch becomes the restore default; later edits do not
			// update it.
			prefs.edit().putString("default", actualApps).putBoolean("firstrun", false).commit();
			// Also written to a file on external storage, which the restore action falls back to
			// when the "default" preference is empty.
			BitmapUtilities.writeFileText(this, actualApps, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "quick_settings_backup");
		}
		
		registerIcons();
		loadLabels();
		// The grid shows exactly iconMap's keys; if registerIcons added none, the grid is empty.
		allKeys = new HashSet(iconMap.keySet());
		appList = new ArrayList(allKeys);
		// Case-insensitive, so the order is Wifi, WifiCalling, WiFiHotspot; a plain case-sensitive
		// sort would put WiFiHotspot first because 'F' sorts before 'f'.
		Collections.sort(appList, String.CASE_INSENSITIVE_ORDER);		
		LinearLayout theContainer = findViewById(R.id.container);
		editContainer = findViewById(R.id.editbox_container);
		editBox = findViewById(R.id.editbox);
		Button button1 = findViewById(R.id.button1);
		Button button2 = findViewById(R.id.button2);
		Button button3 = findViewById(R.id.button3);
		button1.setOnClickListener(buttonClickListener);
		button2.setOnClickListener(buttonClickListener);
		button3.setOnClickListener(buttonClickListener);
		userInfo = findViewById(R.id.user_info);
		userInfoContainer = findViewById(R.id.user_info_container);
		// Same parsing as applyActiveApps, but here the setting is only read, not written back.
		String[] actualAppList = actualApps.split(";");
		
		for (int i = 0; i < actualAppList.length; i++)
            if (!TextUtils.isEmpty(actualAppList[i]))
                activeApps.add(actualAppList[i]);
		
		userInfo.setText(actualApps);
		editBox.setText(actualApps);
		// Replaces the default 48 before the grid and the adapter read iconSize.
		iconSize = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getLauncherLargeIconSize();
		gridView = new GridView(this);
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setHorizontalSpacing(40);
        gridView.setVerticalSpacing(40);
		gridView.setPadding(20, 20, 20, 0);
		gridView.setFastScrollEnabled(true);
		// Columns start at iconSize, and STRETCH_COLUMN_WIDTH widens them to fill the row after
		// the fixed 40-pixel spacing.
		gridView.setColumnWidth(iconSize);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// The adapter is given appList itself, so its count follows that list.
		adapter = new AppListAdapter(this, this, R.layout.item, appList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setOnScrollListener(new ScrollListener(this));
		theContainer.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
		// Stored before inflating so setEditMode can later find action_edit in it.
		this.menu = menu;
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
		int id = item.getItemId();
		
		if (id == R.id.action_edit)
		{
			setEditMode(!editMode);
			return true;
		}

		else if (id == R.id.action_refresh)
        {
            // recreate rebuilds the activity, so onCreate rereads the setting and rebuilds the
            // grid from scratch.
            recreate();
			return true;
		}
		
		else if (id == R.id.action_restore)
		{
			// Restore prefers the default saved on first run. Only when that is empty does it read
			// the backup file, and with neither available it just shows a toast.
			String defaultApps = prefs.getString("default", "");
			
			if (TextUtils.isEmpty(defaultApps))
			{
				File backupFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "quick_settings_backup");
				
				if (backupFile.exists())
					applyActiveApps(BitmapUtilities.readFileText(this, backupFile.getAbsolutePath()));
				
				else
                    Toast.makeText(this, "No backup found.", Toast.LENGTH_LONG).show();
			}
			
			else
                applyActiveApps(defaultApps);
			
			return true;
		}

        return super.onOptionsItemSelected(item);
	}
}
