package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of an expandable list: rows that expand or collapse change in place (no
 * cross-fade of the old and new row), while added and removed child rows animate as usual.
 */
public final class ExpandableItemAnimator extends DefaultItemAnimator {
    public ExpandableItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
