package unnamed;

import java.util.List;

/**
 * One named piece of drawn content; it learns which contents come before and after it.
 */
public interface ViewTransformable {
    String getName();

    void setContents(List contentsBefore, List contentsAfter);
}
