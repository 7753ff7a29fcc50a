/*
 * Hosts a FlyerEditorFragment in a single container and routes to it the events the activity
 * receives. onCreate gives the fragment the launching intent's "bundle" extra and tags it with its
 * class name. Back presses and activity results are then sent to the fragment found by that tag.
 */
package com.ui.feature_layout.editor;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.videoflyermaker.R;

import java.util.Objects;

import unnamed.BaseActivity2;
import unnamed.ErrorUtils;
import unnamed.FlyerEditorFragment;

public class FeatureLayoutEditorActivity extends BaseActivity2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        // A recreated activity already has the restored fragment, so a new one is only added on
        // first creation.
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
        // super.onBackPressed is not called, so the screen closes only if the fragment closes it.
        // With no tagged fragment, back does nothing.
        FlyerEditorFragment fragment = (FlyerEditorFragment) getSupportFragmentManager().findFragmentByTag(FlyerEditorFragment.class.getName());
        if (fragment != null)
            fragment.handleBackNavigation();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The request code is passed on whole here, unlike the background and sticker screens,
        // which strip it to its lower 16 bits first.
        FlyerEditorFragment fragment = (FlyerEditorFragment) getSupportFragmentManager().findFragmentByTag(FlyerEditorFragment.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
