package unnamed;

import android.text.SpannableStringBuilder;

/**
 * The editable that ClassEditableFactory hands to text fields: a SpannableStringBuilder that
 * records the class of the layout's change watcher spans.
 */
public final class ClassEditable extends SpannableStringBuilder {
    public final Class watcherClass;

    public ClassEditable(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
