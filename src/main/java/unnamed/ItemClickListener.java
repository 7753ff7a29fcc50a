package unnamed;

import android.view.View;

/**
 * Click and check events of the catalog lists: a row's item, a name or link, the clicked view,
 * and whether a list has turned empty.
 */
public interface ItemClickListener {
    void onItemClick(int position, Object item);

    void onItemClick(int position, String value);

    void onItemClick(View view, int position);

    void onItemChecked(int position, Boolean checked);
}
