/*
 * Shows the quotes from a string array resource in a vertical list, with a TextListAdapter built
 * over this fragment. The list is filled in onCreate and the list view and adapter are wired once
 * the view exists. The adapter is detached when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page 8 of BaseFragmentActivity: the list of ready-made quotes for a card's text; a tap hands
 * the quote back to the calling screen.
 */
public class SignupStepFiveFragment extends Fragment implements java.io.Serializable {
    public final ArrayList<String> quoteList = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first keeps the list from holding every quote twice if onCreate runs again on
        // the same instance.
        quoteList.clear();
        quoteList.addAll(Arrays.asList(getResources().getStringArray(R.array.quote_list)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_step_five, container, false);
        recyclerView = view.findViewById(R.id.listAllQuotes);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TextListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter and dropping the reference let the destroyed view be released
            // while the fragment itself lives on.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }
}
