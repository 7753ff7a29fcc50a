package unnamed;

import android.content.res.Configuration;

/**
 * Consumer that dispatches on mode. Each case casts obj to its expected type and acts only when
 * I() is true.
 */
public final class FragmentConsumer implements ValueConsumer {
    public final int mode;
    public final androidx.fragment.app.r fragmentActivity;

    public FragmentConsumer(androidx.fragment.app.r fragmentActivity, int mode) {
        this.mode = mode;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                // An obj of the wrong type throws ClassCastException.
                Configuration configuration = (Configuration) obj;
                androidx.fragment.app.r fragmentActivity = this.fragmentActivity;
                if (fragmentActivity.I()) {
                    fragmentActivity.h(false, configuration);
                    return;
                }
                return;
            }
            case 1: {
                Integer num = (Integer) obj;
                androidx.fragment.app.r fragmentActivity = this.fragmentActivity;
                // Only the value 80 triggers l(false); every other integer is ignored. num must be
                // non-null.
                if (fragmentActivity.I() && num.intValue() == 80) {
                    fragmentActivity.l(false);
                    return;
                }
                return;
            }
            case 2: {
                ModeChangeFlag modeFlag = (ModeChangeFlag) obj;
                androidx.fragment.app.r fragmentActivity = this.fragmentActivity;
                if (fragmentActivity.I()) {
                    // The wrapped value is passed on with false as the second argument.
                    fragmentActivity.m(modeFlag.value, false);
                    return;
                }
                return;
            }
            default: {
                PdfBoolean debounceSignal = (PdfBoolean) obj;
                androidx.fragment.app.r fragmentActivity = this.fragmentActivity;
                if (fragmentActivity.I()) {
                    fragmentActivity.r(debounceSignal.value, false);
                    return;
                }
                return;
            }
        }
    }

}
