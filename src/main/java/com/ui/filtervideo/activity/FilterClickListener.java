/*
 * Handles a tap on one effect tile. Every child of the activity's effect container is restyled so
 * that only the child at the stored position shows its selection marker and white text on
 * select_filter, while the others hide the marker and show black text on card_color. For the
 * tapped child, the matching filterTypes entry goes into the CallbackHolder singleton and a newly
 * created filter is set on the surface view, so one click both moves the highlight and changes the
 * preview's filter.
 */
package com.ui.filtervideo.activity;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.videoflyermaker.R;

import unnamed.CallbackHolder;
import unnamed.EffectItem;
import unnamed.ContextOperatorsKt;

public final class FilterClickListener implements View.OnClickListener {
    public final TrimVideoActivity activity;
    /**
     * Serves both as the child index to highlight and as the index into filterTypes, so the
     * container's child order has to line up with that array.
     */
    public final int position;

    public FilterClickListener(TrimVideoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clearing the old highlight and setting the new one happen in this single pass over all
        // children; effectItems is read with the same index, so it needs at least as many entries
        // as the container has children.
        for (int j = 0; j < activity.mLlEffectContainer.getChildCount(); j++) {

            View viewOne = activity.mLlEffectContainer.getChildAt(j);
            final TextView tv = viewOne.findViewById(R.id.tv);

            RelativeLayout rl = viewOne.findViewById(R.id.rel_text);

            RelativeLayout sl = viewOne.findViewById(R.id.rel_bg);


            LinearLayout viewSelected = viewOne.findViewById(R.id.viewSelected);
            CardView cd = viewOne.findViewById(R.id.card);
            EffectItem ei = activity.effectItems.get(j);
            if (j == position) {
                ei.getClass();
                viewSelected.setVisibility(View.VISIBLE);
                tv.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.white));
                tv.setBackgroundColor(activity.getResources().getColor(R.color.select_filter));
                rl.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.select_filter));
                sl.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.select_filter));
                cd.setCardBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.select_filter));
                // The type is stored in the shared holder before createFilter is called, and this
                // happens only in the selected branch.
                CallbackHolder.getInstance().target = activity.filterTypes[position];
                activity.mSurfaceView.setFilter(ContextOperatorsKt.createFilter());

            } else {
                ei.getClass();
                viewSelected.setVisibility(View.GONE);
                tv.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.black));
                tv.setBackgroundColor(activity.getResources().getColor(R.color.card_color));
                rl.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.card_color));
                sl.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.card_color));
                cd.setCardBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),R.color.card_color));

            }

        }

    }
}
