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
 * The "About us" screen of BaseFragmentActivity (EXTRA_FRAGMENT_SIGNUP 3, the settings' About
 * button): app name, version and a list. A long press on the version opens the API cache dialog
 * (MultiTypeHolder type 2), which reaches the host activity through {@link #activity}.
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
        View view = inflater.inflate(com.videoflyermaker.R.layout.fragment_about_us, container, false);
        android.widget.TextView versionView = view.findViewById(com.videoflyermaker.R.id.txtAppVersion);
        try {
            Context context = inflater.getContext();
            versionView.setText(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            versionView.setText(fallbackText);
        }
        // A long press on the version opens the API cache setting (MultiTypeHolder kind 2).
        versionView.setOnLongClickListener(v -> {
            showCacheDialog();
            return true;
        });
        recyclerView = view.findViewById(com.videoflyermaker.R.id.listAbout);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return view;
    }

    /** Clear the API cache and turn caching off (positive), turn it on (negative), or cancel. */
    public void showCacheDialog() {
        if (activity == null || !isAdded()) {
            return;
        }
        final MultiTypeHolder handler = new MultiTypeHolder(this, 2);
        new android.app.AlertDialog.Builder(activity)
                .setTitle(com.videoflyermaker.R.string.screens_api_cache)
                .setPositiveButton(com.videoflyermaker.R.string.screens_api_cache_clear, handler::onDialogButtonClick)
                .setNegativeButton(com.videoflyermaker.R.string.screens_api_cache_enable, handler::onDialogButtonClick)
                .setNeutralButton(android.R.string.cancel, handler::onDialogButtonClick)
                .show();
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
