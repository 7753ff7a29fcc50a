/*
 * Element whose getTagName returns "group"; setMatrix stores the given Matrix as is, replacing any
 * earlier one.
 */
package unnamed;

import android.graphics.Matrix;

public class SvgGroupElement extends MaskBase implements SvgTransformable {
    public Matrix matrix;

    @Override
    public String getTagName() {
        return "group";
    }

    @Override // unnamed.SvgTransformable
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
