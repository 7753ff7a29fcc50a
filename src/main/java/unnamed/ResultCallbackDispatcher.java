package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of an activity started through a launcher; kind 18: the search screen's speech
 * recognizer, handed to the screen as its request 3000.
 */
public final class ResultCallbackDispatcher implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ResultCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 18) {
            ((SearchTagFragment) target).onActivityResult(3000, result.getResultCode(), result.getData());
        }
    }
}
