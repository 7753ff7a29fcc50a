/*
 * Mutable record of a fragment together with its container id, hidden flag, old and current
 * lifecycle ceilings and four animation resource ids.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentRecord {
        public Fragment fragment;
        public boolean isHidden;
        public Lifecycle.State oldMaxState;
        public Lifecycle.State currentMaxState;
        public int containerId;
        public int enterAnim;
        public int exitAnim;
        public int popEnterAnim;
        public int popExitAnim;

        public FragmentRecord() {
        }

        /**
         * Starts visible, with the old and current maximum states both RESUMED.
         */
        public FragmentRecord(Fragment fragment, int containerId) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.isHidden = false;
            this.oldMaxState = Lifecycle.State.RESUMED;
            this.currentMaxState = this.oldMaxState;
        }

        /**
         * Same as the two-argument form, except that the record starts hidden.
         */
        public FragmentRecord(Fragment fragment, int containerId, int anim) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.isHidden = true;
            this.oldMaxState = Lifecycle.State.RESUMED;
            this.currentMaxState = this.oldMaxState;
        }
}
