/*
 * One click listener class for several SearchView buttons: the action chosen at construction
 * routes the click to one of SearchView's static handlers, with the search view and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SearchView.j(searchView, view);
                return;
            case 1:
                SearchView.f(searchView, view);
                return;
            // Any action other than 0 or 1 goes to this handler.
            default:
                SearchView.a(searchView, view);
                return;
        }
    }
}
