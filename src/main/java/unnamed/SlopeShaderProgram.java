/*
 * Filter program that uploads its distance and slope fields as float uniforms in setUniforms;
 * glUniform calls apply to the currently bound program.
 */
package unnamed;

import android.opengl.GLES20;

public final class SlopeShaderProgram extends FilterBase {
    public float distance;
    public float slope;

    public SlopeShaderProgram(String str, String str2) {
        super(str, str2);
    }


    @Override
    public final void setUniforms() {
        GLES20.glUniform1f(getUniformLocation("distance"), this.distance);
        GLES20.glUniform1f(getUniformLocation("slope"), this.slope);
    }
}
