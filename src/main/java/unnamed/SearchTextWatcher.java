/*
 * One TextWatcher shared by several fragments: mode chooses which fragment type target is cast to
 * and what each callback does. Mode 0 drives a text-length counter, modes 1, 3 and 4 filter
 * adapter lists, modes 2, 5 and the default toggle search buttons and views, and mode 6 tracks
 * whether search text is present. beforeTextChanged does nothing in any mode, and afterTextChanged
 * acts only for mode 6 and the default. A mode paired with the wrong fragment type fails with
 * ClassCastException on the first text event.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Selects the branch in every callback; values outside 0 to 6 fall to the default, which
     * treats target as a MyMusicAudioFragment.
     */
    public final int mode;
    /**
     * The fragment whose views and adapters the callbacks update; its actual class must match
     * mode.
     */
    public final Fragment target;

    public SearchTextWatcher(Fragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    private final void emptyEditableA(Editable editable) {
    }

    private final void emptySequenceA(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptyEditableB(Editable editable) {
    }

    private final void emptySequenceB(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptySequenceC(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptyEditableC(Editable editable) {
    }

    private final void emptySequenceD(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptySequenceE(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptyEditableD(Editable editable) {
    }

    private final void emptySequenceF(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptySequenceG(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptySequenceH(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void emptyEditableE(Editable editable) {
    }

    private final void emptyEditableF(Editable editable) {
    }

    /**
     * Modes 0 to 5 return at once and leave all their work to onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                // Mode 6 tells FontFragment whether the box has any text after the change; a
                // single space counts as text.
                if (editable.toString().length() > 0) {
                    FontFragment.onSearchTextPresent((FontFragment) this.target);
                    return;
                } else {
                    FontFragment.onSearchTextEmpty((FontFragment) this.target);
                    return;
                }
            default:
                Log.i("ObMyMusicAudioFragment", "[afterTextChanged] ");
                int i = Build.VERSION.SDK_INT;
                MyMusicAudioFragment myMusicAudioFragment = (MyMusicAudioFragment) this.target;
                // The audio permission depends on API level: 33 and up needs READ_MEDIA_AUDIO,
                // below 29 needs both external storage permissions, and 29 to 32 needs only
                // READ_EXTERNAL_STORAGE. Without it the list is never filtered.
                boolean hasPermissions = i >= 33 ? ActivityUtils.hasPermissions(myMusicAudioFragment.context, "android.permission.READ_MEDIA_AUDIO") : i < 29 ? ActivityUtils.hasPermissions(myMusicAudioFragment.context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE") : ActivityUtils.hasPermissions(myMusicAudioFragment.context, "android.permission.READ_EXTERNAL_STORAGE");
                // Reads the fragment's own searchEditText rather than the editable argument, so
                // the filter follows that field's text.
                String obj = myMusicAudioFragment.searchEditText.getText().toString();
                if (obj == null || obj.isEmpty()) {
                    DebugLog.log();
                    ReorderAdapter reorderAdapter = myMusicAudioFragment.audioAdapter;
                    // With empty text the filter is reset to "" and the empty view follows
                    // audioList: a null or empty list shows it, otherwise it is hidden. A missing
                    // adapter or permission leaves everything unchanged.
                    if (reorderAdapter == null || !hasPermissions) {
                        return;
                    }
                    reorderAdapter.filter("");
                    ArrayList arrayList = myMusicAudioFragment.audioList;
                    if (arrayList == null || arrayList.size() <= 0) {
                        DebugLog.log();
                        myMusicAudioFragment.emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        DebugLog.log();
                        myMusicAudioFragment.emptyView.setVisibility(View.GONE);
                        return;
                    }
                }
                DebugLog.log();
                ReorderAdapter reorderAdapter2 = myMusicAudioFragment.audioAdapter;
                // Non-empty text filters the adapter but leaves the empty view as it was.
                if (reorderAdapter2 == null || !hasPermissions) {
                    return;
                }
                reorderAdapter2.filter(obj);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every mode returns without acting.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    /**
     * Most modes act here on each keystroke; the start and count arguments are used only by mode
     * 0.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Fragment fragment = this.target;
        switch (this.mode) {
            case 0:
                // Arguments are start, removed count and added count. A change at or past the
                // second-to-last character that adds as many as it removes leaves the length, so
                // the counter, unchanged. Example: "abc" with the last character deleted gives
                // start 2, removed 1, added 0, so the counter shows 2.
                if (i >= charSequence.length() - 1 && i3 == i2) {
                    return;
                }
                TtsEditFragment ttsEditFragment = (TtsEditFragment) fragment;
                // The counter shows edittxt's current length over 4000, so 3600 characters gives
                // "3600/4000".
                ttsEditFragment.counter.setText(ttsEditFragment.edittxt.getText().length() + "/4000");
                // From 3500 characters the counter turns red; below that it returns to the counter
                // color resource only while the activity is valid and the fragment attached,
                // otherwise it keeps its last color.
                if (ttsEditFragment.edittxt.getText().length() >= 3500) {
                    ttsEditFragment.counter.setTextColor(Color.RED);
                    return;
                } else if (!ActivityUtils.isValid(ttsEditFragment.baseActivity) || !ttsEditFragment.isAdded()) {
                    return;
                } else {
                    ttsEditFragment.counter.setTextColor(ContextCompat.getColor(ttsEditFragment.baseActivity, ColorIds.obaudiopicker_color_tts_counter));
                    return;
                }
            case 1:
                if (!charSequence.equals("")) {
                    CategoryListFragment categoryListFragment = (CategoryListFragment) fragment;
                    categoryListFragment.sourceList.size();
                    SearchAdapter searchAdapter = categoryListFragment.adapter;
                    // Matching is a case-insensitive substring test on getName: typing "Rock"
                    // keeps an item named "Hard Rock". Null items never match, and an empty query
                    // restores the full list.
                    String charSequence2 = charSequence.toString().toUpperCase();
                    String lowerCase = charSequence2.toLowerCase();
                    searchAdapter.filtered.clear();
                    if (charSequence2.length() == 0) {
                        searchAdapter.filtered.addAll(searchAdapter.all);
                    } else {
                        for (SearchItem searchItem : (ArrayList<SearchItem>) searchAdapter.all) {
                            if (searchItem != null && searchItem.getName().toLowerCase().contains(lowerCase)) {
                                searchAdapter.filtered.add(searchItem);
                            }
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    // After the refresh the listener gets position 0 and true when filtered is
                    // empty, false otherwise.
                    ItemClickListener itemClickListener = searchAdapter.listener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemChecked(0, Boolean.valueOf(searchAdapter.filtered.size() <= 0));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                charSequence.length();
                int length = charSequence.length();
                SearchTagFragment searchTagFragment = (SearchTagFragment) fragment;
                // Mode 2 shows the clear button for any text and the voice button for none.
                if (length > 0) {
                    SearchTagFragment.showClearButton(searchTagFragment);
                } else {
                    SearchTagFragment.showVoiceButton(searchTagFragment);
                }
                // Layout visibility then follows the trimmed text, so whitespace-only input shows
                // the clear button yet shows the tag layout and hides the results. Non-blank text
                // leaves both layouts as they were, and viewRight ends visible either way.
                String trim = searchTagFragment.searchTagText.getText().toString().trim();
                if (trim == null || trim.isEmpty()) {
                    searchTagFragment.laySearchTag.setVisibility(View.VISIBLE);
                    searchTagFragment.laySearchResult.setVisibility(View.GONE);
                    searchTagFragment.viewRight.setVisibility(View.VISIBLE);
                    return;
                }
                searchTagFragment.viewRight.setVisibility(View.VISIBLE);
                return;
            case 3:
                BlogListAdapter listAdapter = ((TitleListFragment) fragment).adapter;
                // Mode 3 needs an adapter; until one exists, text changes are ignored.
                if (listAdapter == null || charSequence == null) {
                    return;
                }
                String charSequence3 = charSequence.toString().toUpperCase();
                // The upper-cased text is kept on the adapter as searchText, while matching uses
                // its lower-cased form against each title's parsed text value.
                listAdapter.searchText = charSequence3;
                String lowerCase2 = charSequence3.toLowerCase();
                listAdapter.filtered.clear();
                if (charSequence3.length() == 0) {
                    listAdapter.filtered.addAll(listAdapter.all);
                } else {
                    for (BlogListResult listItem : (ArrayList<BlogListResult>) listAdapter.all) {
                        // Items whose title is null, or whose parsed text value is null or empty,
                        // never match a non-empty query.
                        if (!(listItem == null || listItem.getTitle() == null)) {
                            TextValue parseTextValue = BlogListAdapter.parseTitle(listItem.getTitle());
                            if (parseTextValue.getTextValue() != null) {
                                String textValue = parseTextValue.getTextValue();
                                if (!textValue.isEmpty() && textValue.toLowerCase().contains(lowerCase2)) {
                                    listAdapter.filtered.add(listItem);
                                }
                            }
                        }
                    }
                }
                listAdapter.notifyDataSetChanged();
                BlogListAdapter.Listener onItemCheckedListener2 = listAdapter.listener;
                if (onItemCheckedListener2 != null) {
                    onItemCheckedListener2.onItemChecked(0, Boolean.valueOf(listAdapter.filtered.size() <= 0));
                    return;
                }
                return;
            case 4:
                // Mode 4 applies the same title filtering and listener report to
                // TitleListFragmentTwo's adapter.
                BlogListAdapter listAdapterTwo = ((TitleListFragmentTwo) fragment).adapter;
                if (listAdapterTwo == null || charSequence == null) {
                    return;
                }
                String charSequence4 = charSequence.toString().toUpperCase();
                listAdapterTwo.searchText = charSequence4;
                String lowerCase3 = charSequence4.toLowerCase();
                listAdapterTwo.filtered.clear();
                if (charSequence4.length() == 0) {
                    listAdapterTwo.filtered.addAll(listAdapterTwo.all);
                } else {
                    for (BlogListResult listItem2 : (ArrayList<BlogListResult>) listAdapterTwo.all) {
                        if (!(listItem2 == null || listItem2.getTitle() == null)) {
                            TextValue parseTextValue2 = BlogListAdapter.parseTitle(listItem2.getTitle());
                            if (parseTextValue2.getTextValue() != null) {
                                String textValue2 = parseTextValue2.getTextValue();
                                if (!textValue2.isEmpty() && textValue2.toLowerCase().contains(lowerCase3)) {
                                    listAdapterTwo.filtered.add(listItem2);
                                }
                            }
                        }
                    }
                }
                listAdapterTwo.filtered.size();
                listAdapterTwo.notifyDataSetChanged();
                BlogListAdapter.Listener onItemCheckedListener4 = listAdapterTwo.listener;
                if (onItemCheckedListener4 != null) {
                    onItemCheckedListener4.onItemChecked(0, Boolean.valueOf(listAdapterTwo.filtered.size() <= 0));
                    return;
                }
                return;
            case 5:
                int length2 = charSequence.length();
                PreviewFragment previewFragment = (PreviewFragment) fragment;
                // Mode 5 ties the clear button and searchState.hasText to whether there is any
                // text. On empty text the suggestions view is hidden and the results view shown,
                // but only when both views exist.
                if (length2 > 0) {
                    Log.i(PreviewFragment.TAG, "onTextChanged: if");
                    ImageView imageView = previewFragment.clearButton;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    SearchState searchState = previewFragment.searchState;
                    if (searchState != null) {
                        searchState.hasText = true;
                    }
                } else {
                    Log.i(PreviewFragment.TAG, "onTextChanged: else");
                    SearchState searchState2 = previewFragment.searchState;
                    if (searchState2 != null) {
                        searchState2.hasText = false;
                    }
                    ImageView imageView2 = previewFragment.clearButton;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                    View view = previewFragment.suggestionsView;
                    if (!(view == null || previewFragment.resultsView == null)) {
                        view.setVisibility(View.GONE);
                        previewFragment.resultsView.setVisibility(View.VISIBLE);
                    }
                }
                // Stores the upper-cased text, refreshes, then debounces: removing the pending
                // searchRunnable before reposting means typing "a" then "ab" within 2000 ms runs
                // it once, 2000 ms after "ab".
                previewFragment.searchText = charSequence.toString().toUpperCase();
                previewFragment.refreshSearch();
                previewFragment.getHandler().removeCallbacks(previewFragment.searchRunnable);
                // skipNextSearch suppresses the delayed run for one change only, since it is
                // cleared right after.
                if (!previewFragment.skipNextSearch) {
                    previewFragment.getHandler().postDelayed(previewFragment.searchRunnable, 2000L);
                }
                previewFragment.skipNextSearch = false;
                return;
            case 6:
                // Mode 6 clears currSearchTag once the text is emptied; non-empty text leaves the
                // tag as it was.
                if (charSequence.length() == 0) {
                    ((FontFragment) fragment).currSearchTag = "";
                    return;
                }
                return;
            default:
                charSequence.length();
                DebugLog.log();
                int length3 = charSequence.length();
                MyMusicAudioFragment myMusicAudioFragment = (MyMusicAudioFragment) fragment;
                // The default mode shows the clear button while there is text and hides it when
                // the box is empty; a null clearButton is skipped.
                if (length3 > 0) {
                    ImageView imageView3 = myMusicAudioFragment.clearButton;
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ImageView imageView4 = myMusicAudioFragment.clearButton;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
