/*
 * Fragment manager attach listener that passes each newly attached fragment to the stored
 * fragment's onAttachFragment callback, keeping the stored fragment as the single receiver.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class FragmentAttachListener
implements FragmentOnAttachListener {
    public final Fragment fragment;

    public FragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
