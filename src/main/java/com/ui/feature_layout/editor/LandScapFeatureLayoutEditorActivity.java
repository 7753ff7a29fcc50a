/*
 * Hosts a FlyerEditorFragment the same way the portrait editor does. onCreate hands the fragment
 * the launching intent's "bundle" extra and tags it with its class name. Back presses and activity
 * results then go to the fragment found by that tag. On destroy it also cancels every notification
 * this app has posted.
 */
package com.ui.feature_layout.editor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.videoflyermaker.R;

import unnamed.BaseActivity2;
import unnamed.ErrorUtils;
import unnamed.FlyerEditorFragment;

public class LandScapFeatureLayoutEditorActivity extends BaseActivity2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        // Skipping the add on recreation keeps the restored fragment as the only one in the
        // container.
        if (savedInstanceState != null) {
            return;
        }

        FlyerEditorFragment fragment = new FlyerEditorFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layoutFHostFragment, fragment, FlyerEditorFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling is skipped. If the tagged fragment is missing, pressing back
        // has no effect.
        FlyerEditorFragment fragment = (FlyerEditorFragment) getSupportFragmentManager().findFragmentByTag(FlyerEditorFragment.class.getName());
        if (fragment != null)
            fragment.handleBackNavigation();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The unmasked request code is forwarded. A missing fragment means the result is ignored.
        FlyerEditorFragment fragment = (FlyerEditorFragment) getSupportFragmentManager().findFragmentByTag(FlyerEditorFragment.class.getName());
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        // cancelAll removes every notification posted by this app, not just ones raised from this
        // screen. It runs before super.onDestroy.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        super.onDestroy();
    }
}
