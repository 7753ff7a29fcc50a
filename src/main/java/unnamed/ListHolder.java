/*
 * Wraps a single final ArrayList, created with the holder and never reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList();
}
