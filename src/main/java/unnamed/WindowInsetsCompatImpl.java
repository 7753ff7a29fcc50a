package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds new insets from existing ones (the legacy builder, below API 29, through the library's
 * WindowInsetsCompat.Builder). setInsets keeps the insets per type; applyInsetTypes writes them
 * into the builder's setters before build.
 */
public class WindowInsetsCompatImpl {
    public final WindowInsetsWrapper insets;
    public final WindowInsetsCompat.Builder compatBuilder;
    // Indexed by type bit: 1 -> 0, 2 -> 1, ... 256 -> 8.
    public Insets[] insetsByType;

    public WindowInsetsCompatImpl() {
        this(new WindowInsetsWrapper());
    }

    public WindowInsetsCompatImpl(WindowInsetsWrapper insets) {
        this.insets = insets;
        this.compatBuilder = new WindowInsetsCompat.Builder(insets.impl.compat);
    }

    public void setSystemWindowInsets(Insets systemWindowInsets) {
        compatBuilder.setSystemWindowInsets(systemWindowInsets);
    }

    public void setSystemGestureInsets(Insets systemGestureInsets) {
        compatBuilder.setSystemGestureInsets(systemGestureInsets);
    }

    public void setMandatorySystemGestureInsets(Insets mandatorySystemGestureInsets) {
        compatBuilder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public void setTappableElementInsets(Insets tappableElementInsets) {
        compatBuilder.setTappableElementInsets(tappableElementInsets);
    }

    public void setStableInsets(Insets stableInsets) {
        compatBuilder.setStableInsets(stableInsets);
    }

    public void setInsets(int typeMask, Insets value) {
        if (insetsByType == null) {
            insetsByType = new Insets[9];
        }
        for (int type = 1; type <= 256; type <<= 1) {
            if ((typeMask & type) != 0) {
                insetsByType[Integer.numberOfTrailingZeros(type)] = value;
            }
        }
    }

    /**
     * The system window insets become the larger of the status and navigation bar insets (those
     * not set come from the source insets); gesture and tappable insets are set when given.
     */
    public final void applyInsetTypes() {
        Insets[] byType = insetsByType;
        if (byType != null) {
            Insets statusBars = byType[0];
            Insets navigationBars = byType[1];
            if (navigationBars == null) {
                navigationBars = insets.impl.getInsets(2);
            }
            if (statusBars == null) {
                statusBars = insets.impl.getInsets(1);
            }
            setSystemWindowInsets(Insets.max(statusBars, navigationBars));
            if (byType[4] != null) {
                setSystemGestureInsets(byType[4]);
            }
            if (byType[5] != null) {
                setMandatorySystemGestureInsets(byType[5]);
            }
            if (byType[6] != null) {
                setTappableElementInsets(byType[6]);
            }
        }
    }

    public WindowInsetsWrapper build() {
        applyInsetTypes();
        WindowInsetsWrapper result = WindowInsetsWrapper.bindToView(null, compatBuilder.build().toWindowInsets());
        result.impl.setOverriddenInsets(this.insetsByType);
        return result;
    }
}
