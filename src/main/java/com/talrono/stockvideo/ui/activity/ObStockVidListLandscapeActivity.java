/*
 * Hosts an InfoFragment inside a FrameLayout built in code and passes its preview result back to
 * whoever started this activity. The caller's "bundle" extra becomes the fragment's arguments as
 * is; only when that extra is missing does a new bundle with orientation 2 stand in.
 */
package com.talrono.stockvideo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.InfoFragment;

/**
 * Stock video list (landscape): hosts the search list (InfoFragment) with the caller's bundle
 * ("orientation", "stockTag") and hands the chosen and trimmed video ("selected_video",
 * "selected_trim_video", ...) back to its caller.
 */
public class ObStockVidListLandscapeActivity extends AppCompatActivity {
    /**
     * Written under "orientation" only when no bundle came with the intent; a caller's bundle is
     * used unchanged, even if it lacks this key.
     */
    public static final int ORIENTATION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The transaction below needs a container id, and a view built in code has none until one
        // is generated.
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        // On recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putInt("orientation", ORIENTATION);
            }
            InfoFragment fragment = new InfoFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), fragment, InfoFragment.class.getName()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code is ignored and the activity stays open; a
        // matching one is handed to the caller unchanged.
        if (requestCode == InfoFragment.REQUEST_PREVIEW && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
