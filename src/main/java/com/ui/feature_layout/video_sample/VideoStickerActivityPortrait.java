/*
 * Shows a search catalog fragment and turns the pick it returns into a result for the caller,
 * routed to a portrait or landscape editor by the returned orientation. onCreate stores the
 * "selected_create_your_own" flag in a static field, then builds the fragment from the same
 * bundle. onActivityResult reads that flag later, when request 1997 comes back without a usable
 * result. A successful reply carries the image path, ratio, orientation, background video and
 * my-design extras, and the activity finishes right after setting it.
 */
package com.ui.feature_layout.video_sample;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.videoflyermaker.R;

import unnamed.BaseActivity2;
import unnamed.ErrorUtils;
import unnamed.SearchCatalogFragment;

public class VideoStickerActivityPortrait extends BaseActivity2 {
    /**
     * Static, so every instance shares one value, and whichever instance ran onCreate last decides
     * it; it is false until then.
     */
    public static boolean createYourOwn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The launching intent must carry the "bundle" extra, since it is read with no null check;
        // a bundle without this key gives false.
        createYourOwn= bundle.getBoolean("selected_create_your_own");
        setContentView(R.layout.activity_temp);
        SearchCatalogFragment searchCatalogFragment = new SearchCatalogFragment();
        searchCatalogFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layoutFHostFragment, searchCatalogFragment, SearchCatalogFragment.class.getName());
        fragmentTransaction.commit();

    }

    @Override
    public final void onDestroy() {


        super.onDestroy();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Masking to the low 16 bits lets a request started from the hosted fragment still match
        // 1997.
        switch (requestCode & 0x0000ffff) {
            case 1997:
                if (resultCode == RESULT_OK && result != null) {
                    // A missing orientation extra defaults to 1, which selects the portrait
                    // editor; any other value, such as 2, selects the landscape editor.
                    int orientation = result.getIntExtra("orientation", 1);
                    if (orientation == 1) {
                        Intent intent = new Intent(VideoStickerActivityPortrait.this, FeatureLayoutEditorActivity.class);
                        intent.putExtra("img_path", result.getStringExtra("img_path"));
                        intent.putExtra("image_ratio_width", result.getStringExtra("image_ratio_width"));
                        intent.putExtra("image_ratio_height", result.getStringExtra("image_ratio_height"));
                        // Orientation is passed on as an int, while the other five extras are
                        // copied as strings and come through as null when absent.
                        intent.putExtra("orientation", orientation);
                        intent.putExtra("bg_video", result.getStringExtra("bg_video"));
                        intent.putExtra("is_come_from_my_design", result.getStringExtra("is_come_from_my_design"));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(VideoStickerActivityPortrait.this, LandScapFeatureLayoutEditorActivity.class);
                        intent.putExtra("img_path", result.getStringExtra("img_path"));
                        intent.putExtra("image_ratio_width", result.getStringExtra("image_ratio_width"));
                        intent.putExtra("image_ratio_height", result.getStringExtra("image_ratio_height"));
                        intent.putExtra("orientation", orientation);
                        intent.putExtra("bg_video", result.getStringExtra("bg_video"));
                        intent.putExtra("is_come_from_my_design", result.getStringExtra("is_come_from_my_design"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {
                    // On cancel or empty data the screen closes only in create-your-own mode;
                    // otherwise the catalog fragment remains shown.
                    if (createYourOwn) {
                        finish();
                    }
                }
                break;


        }
    }
}
