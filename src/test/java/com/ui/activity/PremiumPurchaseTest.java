/*
 * Two Robolectric tests reach paid features from the home screen and check that nothing gets
 * unlocked. The first goes through settings to the plans screen and checks its labels. It then
 * checks that each of eleven plan pictures draws with a distinct centre colour, and reads the
 * snackbar message after the buy and restore taps. The second searches the "wedding" tag, finds
 * template 1008 among the results and checks that the rewarded-video path ends in a failure toast
 * while the template stays pro. Private helpers walk the view tree to find a clickable ancestor of
 * some shown text and to read the latest snackbar message. Native graphics mode makes drawing onto
 * a Canvas produce real pixels, which the colour check needs.
 */
package com.ui.activity;

import static com.ui.UserPath.idle;
import static com.ui.UserPath.next;
import static com.ui.UserPath.tap;
import static com.ui.UserPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.UserPath;
import com.videoflyermaker.R;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.AppPrefs;
import unnamed.FlyerTemplate;
import unnamed.PremiumFragment;
import unnamed.SampleImageAdapter;

/**
 * Premium, from the home screen; the billing stand-in answers unpaid and no ad ever loads.
 * The plans screen (settings, Get Pro) can neither buy nor restore anything; on a pro template
 * (the stand-in's 1008, "Wedding 4") "Watch video" tells the user the video could not load and the
 * template stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumPurchaseTest {

    @Test
    public void purchaseAndRestoreLeaveTheUserUnpaid() {
        NEWBusinessCardMainActivity home = UserPath.home();
        tap(home.findViewById(R.id.btnSetting));
        BaseFragmentActivity settings = next(home, BaseFragmentActivity.class);
        tap(settings.findViewById(R.id.btnPremium));
        BaseFragmentActivity premium = next(settings, BaseFragmentActivity.class);
        idle(2000);
        // Settings and the plans screen are both BaseFragmentActivity instances, so the plans
        // screen is confirmed by a PremiumFragment registered under its class name as tag.
        assertNotNull(premium.getSupportFragmentManager().findFragmentByTag(PremiumFragment.class.getName()));
        // The offer labels read "Save 20%" (a month) and "Save 70%" (a year).
        assertTrue(UserPath.texts(premium.getWindow().getDecorView()).containsAll(Arrays.asList("Save 20%", "Save 70%")));
        // The plans' eleven pictures are each drawn, each in its own colour, and none is missing.
        RecyclerView cards = premium.findViewById(R.id.listAllPremium);
        // Centre pixels go into a set, so any repeated colour leaves it with fewer than 11 entries
        // and fails the check after the loop.
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            // A separate copy of the loop index is needed because the lambda passed to waitFor can
            // capture only effectively final locals.
            int position = i;
            // Scrolling first makes a view holder exist for that position. The wait also requires
            // the card image to hold a drawable, so a blank card is never sampled.
            cards.scrollToPosition(position);
            waitFor(() -> cards.findViewHolderForAdapterPosition(position) != null && ((ImageView) cards
                    .findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.premiumCard)).getDrawable() != null);
            View card = cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.premiumCard);
            // The card is drawn into an ARGB_8888 bitmap of its own size. The pixel at its centre
            // stands for its colour, for example (270, 150) for a 540 by 300 card.
            Bitmap picture = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(picture));
            colours.add(picture.getPixel(card.getWidth() / 2, card.getHeight() / 2));
        }
        assertEquals(11, colours.size());
        // The log is scanned too, and no entry's message or throwable may mention premium_card.
        // String.valueOf turns a null throwable into the text "null", so entries without one are
        // judged by their message alone.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.throwable).contains("premium_card")
                || log.msg.contains("premium_card")));

        // Buying: the store can't start the flow, and the screen says so.
        tap(premium.findViewById(R.id.layInAppPurchase));
        idle(1000);
        // After the one-second idle, snackbarText reads the last snackbar text found in view
        // order, which must be the billing-unavailable message.
        assertEquals(premium.getString(R.string.err_billing_unavailable), snackbarText(premium));
        // The subscription tap has no assertion of its own. The three-second idle lets its flow
        // finish before the restore tap, whose snackbar is then read.
        tap(premium.findViewById(R.id.laySubsPurchase));
        idle(3000);
        // Restoring: the store answers with no purchases.
        tap(premium.findViewById(R.id.txtViewRestorePurchase));
        idle(1000);
        assertEquals(premium.getString(R.string.purchase_text_nothing_to_restore), snackbarText(premium));

        // The test ends with both the preference flag and the ad manager reporting unpaid, and
        // with the plans screen still open.
        assertFalse(AppPrefs.getInstance().isReady());
        assertFalse(AdManager.getInstance().isPurchased());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void watchVideoOnAProTemplateSaysItFailedAndKeepsItLocked() {
        NEWBusinessCardMainActivity home = UserPath.home();
        tap(home.findViewById(R.id.lay_search));
        BaseFragmentActivity search = next(home, BaseFragmentActivity.class);
        View tags = search.findViewById(R.id.listTag);
        // The tag chips may appear only after the screen opens. The test therefore waits until a
        // clickable view surrounds the shown text "wedding", then taps that view instead of the
        // bare text.
        waitFor(() -> clickableWithText(tags, "wedding") != null);
        tap(clickableWithText(tags, "wedding"));

        RecyclerView results = search.findViewById(R.id.listAllImgByCat);
        List<Integer> ids = new ArrayList<>();
        waitFor(() -> {
            // Each poll rebuilds the id list from scratch, so repeated polls never pile up
            // duplicate ids.
            ids.clear();
            for (Object item : ((SampleImageAdapter) results.getAdapter()).items) {
                // Items that are not a FlyerTemplate are recorded as 0, so each index in ids
                // equals the item's adapter position.
                ids.add(item instanceof FlyerTemplate ? ((FlyerTemplate) item).getJsonId() : 0);
            }
            return ids.contains(1008);
        });
        // The index of 1008 is its adapter position, used to scroll to and tap its row. For items
        // [template 1001, a non-template, template 1008] it is 2.
        int position = ids.indexOf(1008);
        results.scrollToPosition(position);
        waitFor(() -> results.findViewHolderForAdapterPosition(position) != null);
        tap(results.findViewHolderForAdapterPosition(position).itemView);
        EditActivity template = next(search, EditActivity.class);
        assertEquals(View.VISIBLE, template.findViewById(R.id.proLabel).getVisibility());

        // Edit on a pro template: the dialog offers a rewarded video or the plans.
        tap(template.findViewById(R.id.btnEdit));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The retry spinner is looked up before the tap so that its visibility after the failure
        // can be checked.
        View spinner = offer.findViewById(R.id.progressRewardRetry);
        tap(offer.findViewById(R.id.btnWatchVideo));
        idle(1000);
        assertEquals(template.getString(R.string.obadmob_rewarded_ad_failt_to_load), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, spinner.getVisibility());

        // Nothing was unlocked: the template is still pro, and Edit asks again.
        assertFalse(Arrays.asList(AppPrefs.getInstance().getStickerFreeIds()).contains("1008"));
        assertEquals(View.VISIBLE, template.findViewById(R.id.proLabel).getVisibility());
        tap(offer.findViewById(R.id.btnClose));
        assertFalse(offer.isShowing());
        tap(template.findViewById(R.id.btnEdit));
        Dialog again = ShadowDialog.getLatestDialog();
        // Reference inequality proves that the second Edit built a new dialog, and the watch-video
        // button shows that it is the same offer again.
        assertTrue(again != offer && again.isShowing() && again.findViewById(R.id.btnWatchVideo) != null);
    }

    /** The nearest view with a click listener around the shown text. */
    private static View clickableWithText(View root, String text) {
        // A match needs a TextView whose text equals the target and which is shown, meaning it and
        // all its ancestors are visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View v = root;
            // The loop climbs parents until one has a click listener. It stops at a parent that is
            // not a View, so text with no clickable ancestor yields null.
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth first in index order, and the first match found is
            // returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String snackbarText(BaseFragmentActivity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        // The last collected view wins. If no snackbar text is found the result is null, which
        // fails the equality checks that use it.
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> found) {
        // Views are matched by the Material library's snackbar_text id, so any snackbar's text
        // view in the window is collected, whatever its message.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
