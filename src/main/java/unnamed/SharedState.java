package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The text editor's font picker as its helpers see it. The statics keep the current choice
 * across pages: the text being edited, the chosen font's URL (selectedFontUrl) and the font last
 * tapped in the list (fontUrl). An instance has the font families shown, the URLs of the fonts
 * that are on the device, the list adapter and the page holding the list; the picker screen
 * says how a locked family is fetched (startDownload).
 */
public abstract class SharedState {
    public static String selectedTextValue = "";
    public static String selectedFontUrl = "";
    public static String fontUrl = "";

    public Context context;
    public ArrayList fontFamilies;
    public ArrayList localFontUrls;
    public RecyclerView.Adapter adapter;
    public FragmentHolder holder;

    /** Starts fetching the chosen locked font family for the user. */
    public abstract void startDownload(BaseActivity2 activity);

    /** The typeface of the font at this URL (a file or an asset path); null when unreadable. */
    public Typeface getTypefaceForUrl(String url) {
        return SearchState.loadTypeface(this.context, url);
    }
}
