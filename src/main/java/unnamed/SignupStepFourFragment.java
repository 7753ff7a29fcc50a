/*
 * Lists the user's saved cards in a two-column grid and reloads them from the template database on
 * every resume. openEditor passes whichever card selectedJsonListObj holds to the editor, so that
 * field must be set before showItemClickAd runs. Every ad outcome leads to openEditor. Deletion
 * goes through applyItemAt, which removes the card from both the database and the shown list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.EditorActivity;

import java.util.ArrayList;

/**
 * "My collection" screen hosted by BaseFragmentActivity (EXTRA_FRAGMENT_SIGNUP 7): the user's
 * saved cards (FlyerTemplate) from the template database. A tap opens the card in the editor
 * after the item-click ad (ListenerHolder); a delete asks first (ConfirmDialog) and then removes
 * the card (ObjectTagHolder kind 7 -> applyItemAt).
 */
public class SignupStepFourFragment extends Fragment implements AdListener2 {
    public Activity activity;
    public TemplateDatabase database;
    /**
     * The adapter is built over this same list, so changes here appear after a notify call on it.
     */
    public final ArrayList jsonListListObj = new ArrayList();
    public FlyerTemplate selectedJsonListObj;
    public RecyclerView.Adapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(com.videoflyermaker.R.layout.fragment_my_collection, container, false);
        RecyclerView list = view.findViewById(com.videoflyermaker.R.id.listMyCollection);
        list.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(inflater.getContext(), 2));
        this.adapter = new SavedDesignAdapter(this.jsonListListObj, new ListenerHolder(this, 0));
        list.setAdapter(this.adapter);
        this.emptyView = view.findViewById(com.videoflyermaker.R.id.txtEmpty);
        return view;
    }

    public android.view.View emptyView;

    @Override
    public void onResume() {
        super.onResume();
        loadDesigns();
    }

    /** Reads the saved cards from the database, newest first. */
    public void loadDesigns() {
        if (this.activity == null) {
            return;
        }
        // The database is opened on the first load and then reused.
        if (this.database == null) {
            this.database = new TemplateDatabase(this.activity);
        }
        this.jsonListListObj.clear();
        ArrayList<FlyerTemplate> all = this.database.getAllTemplates();
        if (all != null) {
            // The database order is reversed before display, so the card stored last comes first.
            java.util.Collections.reverse(all);
            this.jsonListListObj.addAll(all);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.emptyView != null) {
            // The empty text shows only when no saved card was found.
            this.emptyView.setVisibility(this.jsonListListObj.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** Deletes the card at index from the database and the list. */
    public static void applyItemAt(SignupStepFourFragment fragment, FlyerTemplate template, int index) {
        // A card without an id stays in the database but is still taken off the list.
        if (fragment.database != null && template.getReEdit_Id() != null) {
            fragment.database.deleteTemplate(template.getReEdit_Id());
        }
        // An index outside the list is ignored, so a stale position removes nothing.
        if (index >= 0 && index < fragment.jsonListListObj.size()) {
            fragment.jsonListListObj.remove(index);
            if (fragment.adapter != null) {
                fragment.adapter.notifyItemRemoved(index);
            }
        }
    }

    public void showItemClickAd() {
        // When the preference reports ready, or there is no activity to show an ad in, the editor
        // opens at once without an ad.
        if (AppPrefs.getInstance().isReady() || this.activity == null) {
            openEditor();
        } else {
            AdManager.getInstance().showInterstitialAd(this.activity, this, AdPlacement.INSIDE_EDITOR, false);
        }
    }

    public void openEditor() {
        // Nothing is launched when no card is selected or the fragment is no longer attached.
        if (this.selectedJsonListObj == null || this.activity == null || !isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        // -1 is sent as the id when the card has none.
        bundle.putInt("re_edit_id", this.selectedJsonListObj.getReEdit_Id() != null ? this.selectedJsonListObj.getReEdit_Id() : -1);
        bundle.putSerializable("json_obj", this.selectedJsonListObj);
        bundle.putInt("orientation", this.activity.getResources().getConfiguration().orientation);
        Intent intent = new Intent(this.activity, EditorActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * No progress dialog is shown around the ad; both hooks are empty.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * Each ad outcome (not loaded, closed or failed) opens the editor, so the tap is never lost to
     * the ad.
     */
    @Override
    public void notLoadedYetGoAhead() {
        openEditor();
    }

    @Override
    public void onAdClosed() {
        openEditor();
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        openEditor();
    }
}
