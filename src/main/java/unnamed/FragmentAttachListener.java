package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Forwards each attached child fragment to the wrapped fragment's onAttachFragment.
 */
public final class FragmentAttachListener
implements FragmentAttachCallback {
    public final Fragment fragment;

    public FragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChildFragmentAttached(Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
