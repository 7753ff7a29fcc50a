package unnamed;

import android.content.res.Configuration;

/**
 * Consumer that dispatches on mode. Each case casts obj to its expected type and acts only when
 * I() is true.
 */
public final class FragmentConsumer implements androidx.core.util.Consumer {
    public final int mode;
    public final androidx.fragment.app.FragmentManager fragmentActivity;

    public FragmentConsumer(androidx.fragment.app.FragmentManager fragmentActivity, int mode) {
        this.mode = mode;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                // An obj of the wrong type throws ClassCastException.
                Configuration configuration = (Configuration) obj;
                androidx.fragment.app.FragmentManager fragmentActivity = this.fragmentActivity;
                if (fragmentActivity.isParentAdded()) {
                    fragmentActivity.dispatchConfigurationChanged(configuration, false);
                    return;
                }
                return;
            }
            case 1: {
                Integer num = (Integer) obj;
                androidx.fragment.app.FragmentManager fragmentActivity = this.fragmentActivity;
                // Only the value 80 triggers l(false); every other integer is ignored. num must be
                // non-null.
                if (fragmentActivity.isParentAdded() && num.intValue() == 80) {
                    fragmentActivity.dispatchLowMemory(false);
                    return;
                }
                return;
            }
            case 2: {
                ModeChangeFlag modeFlag = (ModeChangeFlag) obj;
                androidx.fragment.app.FragmentManager fragmentActivity = this.fragmentActivity;
                if (fragmentActivity.isParentAdded()) {
                    // The wrapped value is passed on with false as the second argument.
                    fragmentActivity.dispatchMultiWindowModeChanged(modeFlag.value, false);
                    return;
                }
                return;
            }
            default: {
                PdfBoolean debounceSignal = (PdfBoolean) obj;
                androidx.fragment.app.FragmentManager fragmentActivity = this.fragmentActivity;
                if (fragmentActivity.isParentAdded()) {
                    fragmentActivity.dispatchPictureInPictureModeChanged(debounceSignal.value, false);
                    return;
                }
                return;
            }
        }
    }

}
