package unnamed;

import com.videoflyermaker.R;

/**
 * View tag keys of layout bindings: a root view keeps its binding under dataBinding.
 */
public final class DataBindingTags {
    public static final int dataBinding = R.id.dataBinding;

    private DataBindingTags() {
    }
}
