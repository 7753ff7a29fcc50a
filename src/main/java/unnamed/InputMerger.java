/*
 * Abstract base for combining a list of inputs into one WorkManager Data, with a prefixed log tag
 * for subclasses.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(ArrayList inputs);
}
