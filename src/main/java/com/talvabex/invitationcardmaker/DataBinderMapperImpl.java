/*
 * Turns a root view inflated from the video-trim layout into its generated binding object. The
 * static block registers that layout under the internal id 1. b() checks the root view's tag,
 * fills a two-slot array through ViewDataBinding.V, builds an ActivityVideoTrimBinding, stores it
 * on the root under DataBindingTags.dataBinding and returns it. a() supplies one further mapper
 * from the AndroidX base adapters library.
 */
package com.talvabex.invitationcardmaker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ui.videotrim.widget.VideoTrimmerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityVideoTrimBinding;
import unnamed.DataBindingTags;
import unnamed.ViewDataBinding;
import unnamed.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds one entry, filled by the static block when the class loads, so it is set before any
     * method here can read it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    @Override
    public final List a() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(View view) {
        // The static block stores 1 for this layout, so the lookup yields 1 and case 1 runs;
        // SparseIntArray.get returns 0 for an absent key, which would fall through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(com.videoflyermaker.R.layout.activity_video_trim);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout variant, so it fails with an
            // exception instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the tag of variant 0 is accepted; any other non-null tag reaches the
                    // IllegalArgumentException below, which reports the tag it received.
                    if("layout/activity_video_trim_0".equals(tag)) {
                        // Map the layout's child views, then attach the binding to the root view.
                        SparseIntArray viewsWithIds = ActivityVideoTrimBinding.viewsWithIds;
                        // The casts below expect index 0 to hold a LinearLayout and index 1 a
                        // VideoTrimmerView after the ViewDataBinding.V call.
                        Object[] bindings = new Object[2];
                        ViewDataBinding.V(view, bindings, viewsWithIds, true);
                        VideoTrimmerView videoTrimmerView = (VideoTrimmerView) bindings[1];
                        ActivityVideoTrimBinding binding = new ActivityVideoTrimBinding(view, videoTrimmerView);
                        // The flags are -1 right after construction and are set to 1 under the
                        // binding's own lock just before W() is called.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // The binding is stored on the root view before the flags are reset and
                        // W() runs.
                        view.setTag(DataBindingTags.dataBinding, binding);
                        // Writing dirtyFlags while holding the binding's monitor makes the value 1
                        // visible to other code that locks the same object.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.W();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] view) {
        if(view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(com.videoflyermaker.R.layout.activity_video_trim);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.videoflyermaker.R.layout.activity_video_trim, 1);
    }
}
