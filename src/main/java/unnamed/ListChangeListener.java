/*
 * Callback pair that receives either an added ArrayList or a replacement List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListChangeListener {
    void onItemsAdded(ArrayList arrayList);

    void onItemsReplaced(List list);
}
