/*
 * Builds its layout in code: a search box above a full-size list. Both share one BlogListAdapter
 * fed from the fragment's arguments. The adapter gets the click action, and the search watcher
 * gets the mode, from two fields that a subclass may change.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A searchable list of blogs (argument "blog_list": ArrayList of BlogListResult). Typing filters
 * the rows by title text (SearchTextWatcher mode 3); a row click (ClickDispatcher2 action 8) goes to
 * the host activity when it is a BlogListAdapter.Listener.
 */
public class TitleListFragment extends Fragment {
    public BlogListAdapter adapter;
    /**
     * A subclass sets these in its constructor; they are read in onCreateView, so they must be set
     * before the view is created.
     */
    protected int clickAction = 8;
    protected int searchMode = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the adapter receives a null list.
        ArrayList blogs = getArguments() != null ? (ArrayList) getArguments().getSerializable("blog_list") : null;
        adapter = new BlogListAdapter(blogs, clickAction);
        // When the host activity does not implement the listener, no listener is set on the
        // adapter.
        if (getActivity() instanceof BlogListAdapter.Listener) {
            adapter.listener = (BlogListAdapter.Listener) getActivity();
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(inflater.getContext());
        search.setHint("Search");
        search.addTextChangedListener(new SearchTextWatcher(this, searchMode));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(search);
        // The list fills the space left below the search box.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
