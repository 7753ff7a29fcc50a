/*
 * Shader filter that uploads its width factor, height factor and sharpness fields as float
 * uniforms of the same names whenever bindUniforms runs. Set the fields before drawing.
 */
package unnamed;

import android.opengl.GLES20;

public final class SharpenFilter extends FilterBase {

    public float imageWidthFactor;
    public float imageHeightFactor;
    public float sharpness;

    public SharpenFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void bindUniforms() {
        GLES20.glUniform1f(uniformLocation("imageWidthFactor"), imageWidthFactor);
        GLES20.glUniform1f(uniformLocation("imageHeightFactor"), imageHeightFactor);
        GLES20.glUniform1f(uniformLocation("sharpness"), sharpness);
    }
}
