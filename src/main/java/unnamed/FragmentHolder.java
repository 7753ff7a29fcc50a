package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen of BaseFragmentActivity (EXTRA_FRAGMENT_SIGNUP 3) that shows one list. Its dialogs
 * (MultiTypeHolder type 2) reach the host activity through {@link #activity}.
 */
public class FragmentHolder extends Fragment {
    /** Text used when the host activity is gone. */
    public static String fallbackText = "";

    public Activity activity;
    public RecyclerView recyclerView;
    /** Work waiting for the list, run by {@link #runPending}. */
    public Runnable pending;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    /** Rebinds every row of the list. */
    public void notifyDataSetChanged() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Runs the waiting work once, while the fragment is still added. */
    public static void runPending(FragmentHolder holder) {
        Runnable task = holder.pending;
        holder.pending = null;
        if (task != null && holder.isAdded()) {
            task.run();
        }
    }
}
