package unnamed;

import java.util.ArrayList;

/**
 * The layers of an editor as its layer panel lists them, top first; a layer removed in the editor
 * is dropped here too.
 */
public class LayerListAdapter {
    public final ArrayList<Object> layers = new ArrayList<>();

    public void removeLayer(Object layer) {
        this.layers.remove(layer);
    }
}
