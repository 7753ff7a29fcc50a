/*
 * Replaces the layout manager's smooth scroll: each call builds a new SnapScroller in mode 2 from
 * this manager and the RecyclerView's context, aims it at the requested position and starts it.
 * The state argument goes unused.
 */
package com.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SnapScroller;

/**
 * A LinearLayoutManager whose smooth scrolls run slowly (SnapScroller mode 2).
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SnapScroller scroller = new SnapScroller(this, recyclerView.getContext(), 2);
        // The target has to be set before startSmoothScroll hands the scroller to the
        // RecyclerView.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
