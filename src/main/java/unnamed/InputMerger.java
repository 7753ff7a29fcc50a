package unnamed;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    /**
     * Combines the given inputs into a single WorkData; each subclass decides how.
     */
    public abstract WorkData merge(ArrayList inputs);
}
