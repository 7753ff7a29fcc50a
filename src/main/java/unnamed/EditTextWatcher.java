package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a text field's edits (MultiTypeHolder2 type 13): keeps where the last change happened so
 * that the field's cursor can be put back after the text is replaced.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public int lastChangeStart;
    public int lastChangeCount;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastChangeStart = start;
        lastChangeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
