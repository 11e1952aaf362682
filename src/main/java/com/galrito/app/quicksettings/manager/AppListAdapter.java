/*
 * Supplies the views for the tile grid. Each position maps to a tile key from the given list, and
 * the tile shows the label from the activity's labelMap. Its icon is drawn over an on or off round
 * background, depending on whether the key is in activeApps. Views are recycled through a
 * ViewHolder stored as each view's tag, so the activity's maps and list must be filled before the
 * grid draws.
 */
package com.galrito.app.quicksettings.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class AppListAdapter extends ArrayAdapter
{
    final MainActivity activity;

    int layoutRes;

    Context context;

    List items;

    public AppListAdapter(MainActivity anActivity, Context context, int resource, List objects)
    {
        super(context, resource, objects);

        this.activity = anActivity;
        layoutRes = resource;
        this.context = context;
        this.items = objects;
    }

    @Override
    public int getCount()
    {
        // Counts the list handed to the constructor, so keys added to that list later appear after
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        View view;

        // A fresh view is inflated and its image sized to the activity's iconSize; a recycled view
        // keeps the holder set in its tag.
        if (convertView == null)
        {
            // Casts the context to Activity, so the adapter needs an Activity context rather than
            // an application one.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutRes, parent, false);
            holder = new ViewHolder(this);
            holder.label = view.findViewById(R.id.item_name);
            ImageView image = view.findViewById(R.id.item_icon);
            image.setLayoutParams(new LinearLayout.LayoutParams(activity.iconSize, activity.iconSize));
            holder.icon = image;
            view.setTag(holder);
        }

        else
        {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        String application = (String) items.get(pos);
        String label = (String) activity.labelMap.get(application);
        holder.label.setText(label);
        // The key is kept as the label's tag so ItemClickListener can read which tile was tapped.
        holder.label.setTag(application);
        // Every key in the list needs an iconMap entry, since the stored Integer is unboxed here
        // to pick the drawable.
        Drawable icon = context.getResources().getDrawable((Integer) activity.iconMap.get(application));
        Drawable bg = activity.activeApps.contains(application) ? context.getResources().getDrawable(R.drawable.ic_round_bg_on) : context.getResources().getDrawable(R.drawable.ic_round_bg_off);
        // Merges the icon and the chosen background into one bitmap through BitmapUtilities.
        Bitmap iconWithBackground = BitmapUtilities.renderIcon(icon, context, bg, null, null, 0.9f);
        holder.icon.setImageDrawable(new BitmapDrawable(activity.getResources(), iconWithBackground));
        return view;
    }
}
