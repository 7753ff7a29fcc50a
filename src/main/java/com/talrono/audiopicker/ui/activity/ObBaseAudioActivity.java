package com.talrono.audiopicker.ui.activity;

import android.os.Bundle;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.videoflyermaker.R;

import unnamed.AudioPickListener;
import unnamed.ClickDispatcher3;
import unnamed.MusicCategoryFragment2;
import unnamed.MusicListFragment;

/**
 * The audio picker's own host for a screen given by "EXTRA_FRAGMENT_SIGNUP" (1: the songs of one
 * audio catalog when "bundle" names it with CATEGORY_ID_PASS, as the music and sound category
 * grids start it; without a catalog, the music categories, as "download more music" of My
 * Downloads starts it). A song picked there comes back as result 44444 with the TRIM_FILE_*
 * extras, which the picker hands on to its caller. Its back button closes it (ClickDispatcher3
 * kind 24).
 */
public class ObBaseAudioActivity extends AppCompatActivity implements AudioPickListener {
    public ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obaudiopicker_activity_base);
        this.btnBack = findViewById(R.id.btnBack);
        this.btnBack.setOnClickListener(new ClickDispatcher3(this, 24));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        TextView title = findViewById(R.id.txtToolBarTitle);
        title.setText(bundle != null && bundle.getString("CATEGORY_NAME_PASS") != null
                ? bundle.getString("CATEGORY_NAME_PASS") : getString(R.string.obaudiopicker_action_music));
        if (savedInstanceState == null && getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0) == 1) {
            Fragment fragment = bundle != null && bundle.containsKey("CATEGORY_ID_PASS")
                    ? new MusicListFragment() : new MusicCategoryFragment2();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.layoutFHostFragment, fragment,
                    fragment.getClass().getName()).commit();
        }
    }

    @Override
    public void onAudioPicked(String filePath, int duration, String title) {
        Intent intent = new Intent();
        intent.putExtra("TRIM_FILE_PATH", filePath);
        intent.putExtra("TRIM_FILE_DURATION", duration);
        intent.putExtra("TRIM_FILE_TITLE", title);
        setResult(44444, intent);
        finish();
    }

    @Override
    public void onTrimTimeChanged(long trimStartTime, long trimEndTime) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A song picked on a catalog opened from here goes on to the picker.
        if (requestCode == 44444 && resultCode == 44444) {
            setResult(44444, data);
            finish();
        }
    }
}
