/*
 * Caches a tile's label and icon views so the adapter that created it can reuse them.
 */
package com.galrito.app.quicksettings.manager;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    TextView label;
    ImageView icon;
    TextView subtitle;

    final AppListAdapter adapter;

    ViewHolder(AppListAdapter anAdapter)
    {
        this.adapter = anAdapter;
    }
}
