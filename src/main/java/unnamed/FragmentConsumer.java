/*
 * Forwards a platform event to a FragmentController, with the kind of event chosen by mode. Mode 0
 * passes a Configuration to dispatchConfigurationChanged, and mode 1 calls dispatchLowMemory. Mode
 * 2 passes a ModeChangeFlag's value to dispatchMultiWindowModeChanged, and any other mode passes a
 * PdfBoolean's value to dispatchPictureInPictureModeChanged. Each branch first checks
 * isParentAdded, which returns true for every controller, so every event is forwarded.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConsumer implements androidx.core.util.Consumer {
    public final int mode;
    public final androidx.fragment.app.FragmentController fragmentActivity;

    public FragmentConsumer(androidx.fragment.app.FragmentController fragmentActivity, int mode) {
        this.mode = mode;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                // obj must have the type this mode expects; a mismatch throws ClassCastException.
                Configuration configuration = (Configuration) obj;
                androidx.fragment.app.FragmentController fragmentActivity = this.fragmentActivity;
                if (isParentAdded(fragmentActivity)) {
                    fragmentActivity.dispatchConfigurationChanged(configuration);
                    return;
                }
                return;
            }
            case 1: {
                Integer num = (Integer) obj;
                androidx.fragment.app.FragmentController fragmentActivity = this.fragmentActivity;
                // Low memory is dispatched only when the integer equals 80. Any other value, for
                // example 60, is ignored, and a null Integer throws when unboxed.
                if (isParentAdded(fragmentActivity) && num.intValue() == 80) {
                    fragmentActivity.dispatchLowMemory();
                    return;
                }
                return;
            }
            case 2: {
                ModeChangeFlag modeFlag = (ModeChangeFlag) obj;
                androidx.fragment.app.FragmentController fragmentActivity = this.fragmentActivity;
                if (isParentAdded(fragmentActivity)) {
                    fragmentActivity.dispatchMultiWindowModeChanged(modeFlag.value);
                    return;
                }
                return;
            }
            default: {
                PdfBoolean debounceSignal = (PdfBoolean) obj;
                androidx.fragment.app.FragmentController fragmentActivity = this.fragmentActivity;
                if (isParentAdded(fragmentActivity)) {
                    fragmentActivity.dispatchPictureInPictureModeChanged(debounceSignal.value);
                    return;
                }
                return;
            }
        }
    }

    // The activity's fragments (fragment 1.3.6 dispatches through the activity's controller) have
    // no parent fragment, so their parent counts as added.
    private static boolean isParentAdded(androidx.fragment.app.FragmentController controller) {
        return true;
    }
}
