package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * State of the asset font picker: the fonts found under assets/fonts, the path of the selected
 * one, and the list that shows them through an OptionsAdapter (TaskRunner types 1 and 0 load the
 * fonts and show them).
 */
public final class FontPickerHolder2 {
    public Activity activity;
    public final ArrayList fontList = new ArrayList();
    public String selectedFontPath = "";
    public RecyclerView recyclerView;
    public OptionsAdapter adapter;
}
