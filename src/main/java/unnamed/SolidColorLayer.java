/*
 * A layer with the type name "solidColor" that reports no child layers and ignores any parameters
 * passed to setParams.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SolidColorLayer extends AbstractLayer implements LayerContainer {
    @Override
    public final List getLayers() {
        return Collections.emptyList();
    }
    @Override
    public final void setParams(LayerParams p) {

    }
    @Override
    public final String getType() {
        return "solidColor";
    }
}
