/*
 * Shows a three-page first-run guide in a pager with a dot indicator, and marks in AppPrefs that
 * the guide has been seen as soon as the activity is created. Skip closes it at once, while Next
 * moves one page forward or closes it when its label reads DONE. Page changes go to a
 * PageChangeListener built with this activity, and the back action is ignored.
 */
package com.ui.user_guide;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rd.PageIndicatorView;
import com.ui.view.MyViewPager;
import com.videoflyermaker.R;

import java.util.ArrayList;

import unnamed.PageChangeListener;
import unnamed.GuidePageOneFragment;
import unnamed.GuidePageTwoFragment;
import unnamed.GuidePageThreeFragment;
import com.rd.animation.type.AnimationType;
import unnamed.AppPrefs;
import unnamed.CatalogPagerAdapter2;
import unnamed.BaseActivity2;

public class UserGuideActivity extends BaseActivity2 implements View.OnClickListener {
    public Button nextButton;
    public CatalogPagerAdapter2 pagerAdapter;
    public Button skipButton;
    public MyViewPager viewPager;


    public PageIndicatorView indicator;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_guide);
        this.nextButton = findViewById(R.id.btnNext);
        this.skipButton = findViewById(R.id.btnSkip);
        this.indicator = findViewById(R.id.circleAdvIndicator);
        this.viewPager = findViewById(R.id.viewpager);
        this.skipButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        MyViewPager viewPager2 = this.viewPager;
        // Each page is appended to the adapter's fragments list with one empty title per fragment,
        // so the two lists stay index-aligned; all three are added before setAdapter, so the pager
        // sees every page when the adapter is attached.
        this.pagerAdapter = new CatalogPagerAdapter2(getSupportFragmentManager(), 4);
        CatalogPagerAdapter2 posterTemplateInviteCardCatalogPagerAdapter2 = this.pagerAdapter;
        GuidePageOneFragment guidePageOneFragment = new GuidePageOneFragment();
        ((ArrayList) posterTemplateInviteCardCatalogPagerAdapter2.fragments).add(guidePageOneFragment);
        ((ArrayList) posterTemplateInviteCardCatalogPagerAdapter2.titles).add("");
        CatalogPagerAdapter2 posterTemplateInviteCardCatalogPagerAdapter3 = this.pagerAdapter;
        GuidePageTwoFragment guidePageTwoFragment = new GuidePageTwoFragment();
        ((ArrayList) posterTemplateInviteCardCatalogPagerAdapter3.fragments).add(guidePageTwoFragment);
        ((ArrayList) posterTemplateInviteCardCatalogPagerAdapter3.titles).add("");
        CatalogPagerAdapter2 posterTemplateInviteCardCatalogPagerAdapter4 = this.pagerAdapter;
        GuidePageThreeFragment guidePageThreeFragment = new GuidePageThreeFragment();
        ((ArrayList) posterTemplateInviteCardCatalogPagerAdapter4.fragments).add(guidePageThreeFragment);
        ((ArrayList) posterTemplateInviteCardCatalogPagerAdapter4.titles).add("");
        viewPager2.setAdapter(this.pagerAdapter);
        // The indicator is bound only after the adapter is set, so it can take its page count from
        // the attached adapter.
        this.indicator.setViewPager(this.viewPager);
        this.indicator.setAnimationType(AnimationType.SCALE);
        viewPager2.addOnPageChangeListener(new PageChangeListener(this));
        AppPrefs prefs = AppPrefs.getInstance();
        // The flag is cleared on entry rather than on finish, so the guide counts as seen even if
        // it is left part way through.
        prefs.editor.putBoolean("is_first_time", false);
        prefs.editor.commit();
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnNext) {
            if (id == R.id.btnSkip) {
                finish();
            }
        } else if (this.nextButton.getText().equals("DONE")) {
            finish();
        } else {
            MyViewPager viewPager2 = this.viewPager;
            // Each tap moves exactly one page forward from the current one.
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }
}
