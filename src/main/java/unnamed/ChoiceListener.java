package unnamed;

import android.content.DialogInterface;

import java.util.List;

/**
 * Told which choice of a choice dialog was tapped, which mode was chosen, and which media were
 * picked.
 */
public interface ChoiceListener {
    void onButtonClick(DialogInterface dialog, int which);

    default void onModeChanged(int mode) {
    }

    default void onMediaPicked(List media) {
    }

    default void onTextInput(String text) {
    }
}
