/*
 * Builds a screen in code that holds only a close button.
 */
package com.talrono.obinhouseads.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ClickDispatcher3;

/**
 * The maker's in-house "more apps" screen; its back button closes it (ClickDispatcher3 kind 22).
 */
public class ObAdsMainActivity extends AppCompatActivity {
    public ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code with no XML, and the button is its only child.
        FrameLayout root = new FrameLayout(this);
        this.btnBack = new ImageView(this);
        this.btnBack.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The click is handled by ClickDispatcher3 with kind 22.
        this.btnBack.setOnClickListener(new ClickDispatcher3(this, 22));
        root.addView(this.btnBack);
        setContentView(root);
    }
}
