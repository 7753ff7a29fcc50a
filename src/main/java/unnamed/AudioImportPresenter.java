package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Imports audio from another app for the My Music tab: start() opens the system chooser for audio
 * files (request 9777, several at once allowed); the fragment hands the chosen URIs to an
 * AudioImportThread, which reports to callback.
 */
public final class AudioImportPresenter {
    public final Fragment fragment;
    public Object callback;
    // How many files one import takes at most.
    public int limit = 1;

    public AudioImportPresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public void start() throws ImportException {
        if (getActivity() == null || !fragment.isAdded()) {
            throw new ImportException("The screen is not attached");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        fragment.startActivityForResult(intent, 9777);
    }
}
