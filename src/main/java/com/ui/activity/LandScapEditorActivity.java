/*
 * Hosts a CardEditorFragment that receives the intent's "bundle" extra as its arguments and is
 * tagged with its class name. The same tag lets the activity find the fragment again to pass it
 * activity results and back presses.
 */
package com.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.videoflyermaker.R;

import unnamed.BaseActivity2;
import unnamed.CardEditorFragment;
import unnamed.RequestQueueHelper;

public class LandScapEditorActivity extends BaseActivity2 {

    @Override
    public final void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        Intent intent = getIntent();
        Bundle argBundle = intent.getBundleExtra ( "bundle" );
        setContentView ( R.layout.activity_temp );
        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // here would duplicate it.
        if ( savedInstanceState != null ) {
            return;
        }
        final CardEditorFragment cardEditorFragment = new CardEditorFragment ();
        cardEditorFragment.setArguments ( argBundle );

        FragmentManager supportFragmentManager = getSupportFragmentManager ();
        FragmentTransaction fragmentTransition = RequestQueueHelper.beginTransaction ( supportFragmentManager, supportFragmentManager );
        fragmentTransition.replace ( R.id.layoutFHostFragment, cardEditorFragment, CardEditorFragment.class.getName () );
        fragmentTransition.commit ();
    }

    @Override
    public final void onDestroy () {
        // Cancels all of this app's notifications when the screen is destroyed.
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService ( Context.NOTIFICATION_SERVICE );
        mNotifyMgr.cancelAll ();
        super.onDestroy ();
    }

    @Override
    public final void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult ( requestCode, resultCode, data );

        CardEditorFragment fragment = (CardEditorFragment) getSupportFragmentManager ().findFragmentByTag ( CardEditorFragment.class.getName () );

        // Results are forwarded only while the tagged fragment can be found.
        if (  fragment != null )
            fragment.onActivityResult ( requestCode, resultCode, data );
    }

    @Override
    public final void onBackPressed () {
        // Back presses go to the fragment's handleBackPress; super is not called, so the default
        // back behavior does not run here.
        CardEditorFragment mCurrentFrag = (CardEditorFragment) getSupportFragmentManager ().findFragmentByTag ( CardEditorFragment.class.getName () );
        if (mCurrentFrag != null){

            mCurrentFrag.handleBackPress ();
        }


    }
}
