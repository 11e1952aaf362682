/*
 * Hides the info panel the first time the grid scrolls down. Each callback compares the first
 * visible position with the one stored on the activity. On an increase it fades the panel out and
 * sets infoHidden, which nothing here resets.
 */
package com.galrito.app.quicksettings.manager;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener
{
    final MainActivity activity;

    ScrollListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int current = view.getFirstVisiblePosition();

        // Scrolling back up never shows the panel again: moving from position 0 to 3 hides it,
        // while moving from 3 to 0 does nothing.
        if (current > activity.lastFirstVisible)
        {
            if (!activity.infoHidden)
            {
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                activity.userInfoContainer.startAnimation(anim);
                activity.userInfoContainer.setVisibility(View.GONE);
                activity.infoHidden = true;
            }
        }

        // Stored on every callback, so the next one compares against the latest position.
        activity.lastFirstVisible = current;
    }
}
