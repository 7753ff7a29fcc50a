/*
 * Builds a font-family picker in code: a search box over a RecyclerView whose adapter reads
 * filteredList, a subset of fullList. contentLoader fills fullList from the stored font-list JSON,
 * and reloadContent runs it and then filters again. Each keystroke goes through SearchTextWatcher;
 * refreshSearch filters locally, and refreshList also forwards the text to the catalog fragment
 * registered under ErrorHandlingFragment's class name. A tapped family reaches ListenerHolder, and
 * applyFont hands a font's URL to the host picker activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * Font picker list of font families with a search box: typing (SearchTextWatcher kind 5) filters
 * the list at once and runs the slower search 2 s later (searchRunnable); a chosen font
 * (ListenerHolder) is applied through ObFontMainActivity, after the interstitial unless ad-free.
 * Each family's typeface is resolved from its first font (MultiTypeHolder2).
 */
public class PreviewFragment extends Fragment {
    public static final String TAG = "PreviewFragment";
    public Activity activity;
    public Activity baseActivity;
    /**
     * Main-looper handler on which searchRunnable is posted; onDestroyView removes it so a queued
     * search does not run after the view is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SearchState adapter;
    /**
     * After onCreateView, adapter and searchState point at the same FontRows instance.
     */
    public SearchState searchState;
    /**
     * Holds every family parsed from the stored JSON. filteredList holds those matching searchText
     * and is the list the adapter shows, so it should only change together with a notify.
     */
    public final ArrayList fullList = new ArrayList();
    public final ArrayList filteredList = new ArrayList();
    public ImageView clearButton;
    public View suggestionsView;
    public View resultsView;
    public String searchText = "";
    public boolean skipNextSearch;
    public FontItem2 selectedFont;
    public Runnable contentLoader;
    public final Runnable searchRunnable = this::refreshList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        // Both fields hold the same host activity.
        this.baseActivity = this.activity;
    }

    /**
     * The search box (SearchTextWatcher kind 5) over the stored font families, each row its name
     * drawn in its typeface; a tapped family's font goes to ListenerHolder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(inflater.getContext());
        search.setId(R.id.searchFont);
        search.setHint(R.string.card_editor_font_search);
        search.addTextChangedListener(new SearchTextWatcher(this, 5));
        root.addView(search);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.listFonts);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        this.adapter = new FontRows();
        // The adapter keeps a reference to filteredList, not a copy, so refreshSearch's clear and
        // add are what the rows show after notifyDataSetChanged.
        this.adapter.items = this.filteredList;
        this.adapter.recyclerView = list;
        this.adapter.holder = (FontPickHandler) font -> new ListenerHolder(this, 0).onPermissionResult(font);
        this.searchState = this.adapter;
        list.setAdapter(this.adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        this.contentLoader = () -> {
            // A null parse result, or missing data or family list, leaves fullList empty instead
            // of throwing.
            FontResponse2 stored = JsonFactory.getInstance().getGson().fromJson(MultiTypeHolder2.getDefault().getFontListJson(), FontResponse2.class);
            this.fullList.clear();
            if (stored != null && stored.getData() != null && stored.getData().getFontFamily() != null) {
                this.fullList.addAll(stored.getData().getFontFamily());
            }
            new MultiTypeHolder2(0, this.fullList, this).applyTemplateSettings();
        };
        // Runs contentLoader now that it is set, then filters, so the first layout already shows
        // the stored families.
        reloadContent();
        return root;
    }

    /** The rows of the stored families (ClickDispatcher4 kind 12 picks a family's only font). */
    final class FontRows extends SearchState {
        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            name.setTextSize(24);
            name.setPadding(24, 16, 24, 16);
            ItemViewHolder2 row = new ItemViewHolder2(name);
            row.expandView = new View(parent.getContext());
            row.arrow = new ImageView(parent.getContext());
            return row;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FontCategory family = (FontCategory) this.items.get(position);
            ((TextView) holder.itemView).setText(family.getName());
            ((TextView) holder.itemView).setTypeface(family.getTypeface());
            holder.itemView.setOnClickListener(new ClickDispatcher4(this, 12, holder, family));
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public void onDestroyView() {
        this.handler.removeCallbacks(this.searchRunnable);
        super.onDestroyView();
    }

    public static void resetSelection(PreviewFragment fragment) {
        fragment.selectedFont = null;
    }

    public static Typeface resolveTypeface(PreviewFragment fragment, FontCategory family) {
        // A null family or an empty font list gives the default typeface without loading anything.
        if (family == null || family.getFontList() == null || family.getFontList().isEmpty()) {
            return Typeface.DEFAULT;
        }
        FontItem2 first = family.getFontList().get(0);
        // Only the first font's URL is loaded; if that yields null the default is returned, so
        // callers never get null.
        Typeface typeface = SearchState.loadTypeface(fragment.activity, first.getFontUrl());
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    /** Filters the families by name with the current search text. */
    public void refreshSearch() {
        this.filteredList.clear();
        // A null or empty searchText keeps every item. Otherwise only FontCategory items are kept,
        // and only when the upper-cased name contains searchText as stored; any other item type is
        // dropped. With text "SANS", a family named "Open Sans" becomes "OPEN SANS" and is kept.
        for (Object item : this.fullList) {
            if (this.searchText == null || this.searchText.isEmpty()
                    || (item instanceof FontCategory && ((FontCategory) item).getName() != null
                    && ((FontCategory) item).getName().toUpperCase().contains(this.searchText))) {
                this.filteredList.add(item);
            }
        }
        // Before onCreateView the adapter is null, and only the list changes.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /** The slower search: the font catalog's families are asked for with the searched word too. */
    public void refreshList() {
        refreshSearch();
        ErrorHandlingFragment catalog = (ErrorHandlingFragment) getParentFragmentManager()
                .findFragmentByTag(ErrorHandlingFragment.class.getName());
        // With no catalog fragment added under that tag, only the local list is filtered.
        if (catalog != null) {
            catalog.search(this.searchText);
        }
    }

    /** Hands the chosen font to the font picker, which returns it to its caller. */
    public void applyFont(FontItem2 font) {
        // A null font, or any other host activity, does nothing.
        if (font != null && this.activity instanceof com.talrono.obfontpicker.ui.activity.ObFontMainActivity) {
            com.talrono.obfontpicker.ui.activity.ObFontMainActivity picker =
                    (com.talrono.obfontpicker.ui.activity.ObFontMainActivity) this.activity;
            // The font's URL is stored as the picker's selected path before applySelection is
            // called.
            picker.selectedFontPath = font.getFontUrl();
            picker.applySelection();
        }
    }

    public void reloadContent() {
        if (this.contentLoader != null) {
            this.contentLoader.run();
        }
        refreshSearch();
    }
}
