package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.videoflyermaker.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdManager;
import unnamed.AppPrefs;
import unnamed.PremiumFragment;

/** Job 11: the plans screen as the settings screen opens it; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {

    @Test
    public void purchaseAndRestoreLeaveTheUserUnpaid() {
        Intent settingsIntent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                .putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        BaseFragmentActivity settings = Robolectric.buildActivity(BaseFragmentActivity.class, settingsIntent).setup().get();
        idle(1);
        settings.findViewById(R.id.btnPremium).performClick();
        Intent premiumIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(4, premiumIntent.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        BaseFragmentActivity premium = Robolectric.buildActivity(BaseFragmentActivity.class, premiumIntent).setup().get();
        idle(2);
        Fragment plans = premium.getSupportFragmentManager().findFragmentByTag(PremiumFragment.class.getName());
        assertNotNull(plans);

        // Buying: the store can't start the flow, and the screen says so.
        premium.findViewById(R.id.layInAppPurchase).performClick();
        idle(1);
        assertEquals(premium.getString(R.string.err_billing_unavailable), snackbarText(premium));
        premium.findViewById(R.id.laySubsPurchase).performClick();
        idle(3);
        // Restoring: the store answers with no purchases.
        premium.findViewById(R.id.txtViewRestorePurchase).performClick();
        idle(1);
        assertEquals(premium.getString(R.string.purchase_text_nothing_to_restore), snackbarText(premium));

        assertFalse(AppPrefs.getInstance().isReady());
        assertFalse(AdManager.getInstance().isPurchased());
        assertFalse(premium.isFinishing());
    }

    private static String snackbarText(BaseFragmentActivity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
