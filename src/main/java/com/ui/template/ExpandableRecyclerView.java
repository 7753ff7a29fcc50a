/*
 * A RecyclerView that accepts only an ExpandableAdapter and carries that adapter's expandedState
 * across instance-state saves by wrapping the normal RecyclerView state in an
 * ExpandableSavedState. It also installs ExpandableItemAnimator and turns off clipping to padding
 * when constructed.
 */
package com.ui.template;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ExpandableItemAnimator;
import unnamed.ExpandableSavedState;
import unnamed.ExpandableAdapter;

public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setClipToPadding(false);
        setItemAnimator(new ExpandableItemAnimator());
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if ((parcelable instanceof ExpandableSavedState)) {
            ExpandableSavedState expandableSavedState = (ExpandableSavedState) parcelable;
            super.onRestoreInstanceState(expandableSavedState.superState);
            // If no adapter is attached yet when state is restored, the saved expandedState is
            // dropped; state of any other type is passed to the superclass unchanged.
            if (getAdapter() != null) {
                ((ExpandableAdapter) getAdapter()).expandedState = expandableSavedState.expandedState;
            }
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        ExpandableSavedState expandableSavedState = new ExpandableSavedState();
        // A superclass result equal to EMPTY_STATE is stored as null rather than nested inside the
        // wrapper.
        expandableSavedState.superState = onSaveInstanceState == ExpandableSavedState.EMPTY_STATE ? null : onSaveInstanceState;
        if (getAdapter() != null) {
            expandableSavedState.expandedState = ((ExpandableAdapter) getAdapter()).expandedState;
        }
        return expandableSavedState;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The ExpandableAdapter casts in save and restore rely on this check; a null adapter also
        // fails instanceof and throws.
        if (adapter instanceof ExpandableAdapter) {
            super.setAdapter(adapter);
            return;
        }
        throw new IllegalArgumentException("adapter has to be of type ExpandableRecyclerView.Adapter");
    }
}
