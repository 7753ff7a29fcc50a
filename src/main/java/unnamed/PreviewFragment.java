package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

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
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SearchState adapter;
    public SearchState searchState;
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
        this.baseActivity = this.activity;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public static void resetSelection(PreviewFragment fragment) {
        fragment.selectedFont = null;
    }

    public static Typeface resolveTypeface(PreviewFragment fragment, FontCategory family) {
        if (family == null || family.getFontList() == null || family.getFontList().isEmpty()) {
            return Typeface.DEFAULT;
        }
        FontItem2 first = family.getFontList().get(0);
        Typeface typeface = SearchState.loadTypeface(fragment.activity, first.getFontUrl());
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    /** Filters the families by name with the current search text. */
    public void refreshSearch() {
        this.filteredList.clear();
        for (Object item : this.fullList) {
            if (this.searchText == null || this.searchText.isEmpty()
                    || (item instanceof FontCategory && ((FontCategory) item).getName() != null
                    && ((FontCategory) item).getName().toUpperCase().contains(this.searchText))) {
                this.filteredList.add(item);
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void refreshList() {
        refreshSearch();
    }

    /** Hands the chosen font to the font picker, which returns it to its caller. */
    public void applyFont(FontItem2 font) {
        if (font != null && this.activity instanceof com.talrono.obfontpicker.ui.activity.ObFontMainActivity) {
            com.talrono.obfontpicker.ui.activity.ObFontMainActivity picker =
                    (com.talrono.obfontpicker.ui.activity.ObFontMainActivity) this.activity;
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
