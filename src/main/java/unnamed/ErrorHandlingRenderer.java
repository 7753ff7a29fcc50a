/*
 * Video frames from a player reach an external OES texture through a SurfaceTexture. Each GL frame
 * takes the newest image and copies it with the built-in OES pass into an offscreen RGBA texture
 * the size of the surface. It then draws that texture to the screen with the current filter.
 * onFrameAvailable only sets a flag under the object lock, and onDrawFrame reads and clears that
 * flag. onSurfaceCreated makes the textures and SurfaceTexture and onSurfaceChanged makes the
 * framebuffer, so both must run before onDrawFrame draws anything useful.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of GlVideoView: video frames arrive on a SurfaceTexture (handed to the callback when
 * the surface is made, for the player to draw into), are copied into a framebuffer texture and
 * drawn through the current filter. A filter set while running (filterChanged) is set up on the
 * GL thread before the next frame. GL errors are logged, not thrown, so a bad filter shows a blank
 * frame instead of ending the app.
 */
public final class ErrorHandlingRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** Hears the SurfaceTexture that the video must be drawn into. */
    public interface SurfaceListener {
        /**
         * Called on the GL thread each time the GL surface is made, with a new SurfaceTexture; any
         * earlier one has already been released by then.
         */
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    /** The default vertex shader with the SurfaceTexture's transform applied to the coordinates. */
    private static final String OES_VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
            + "attribute highp vec4 aPosition;\n"
            + "attribute highp vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "gl_Position = aPosition;\n"
            + "vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";
    private static final String OES_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    /**
     * Four triangle-strip vertices, each x, y then u, v; positions span -1..1 to fill the viewport
     * and texture coordinates span 0..1, giving a 16-byte stride.
     */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f};

    public FilterBase filter;
    /**
     * Starts true so the first onDrawFrame sets up the filter; onSurfaceCreated sets it again so
     * the filter is set up in the new context.
     */
    public boolean filterChanged = true;
    /**
     * Only used when it implements SurfaceListener; any other object is kept but never called.
     */
    public final Object callback;
    public SurfaceTexture surfaceTexture;
    private final FilterBase oesFilter = new FilterBase(OES_VERTEX_SHADER, OES_FRAGMENT_SHADER) {
        @Override
        public void setUniforms() {
            // textureMatrix is filled by getTransformMatrix in onDrawFrame, so this pass applies
            // the SurfaceTexture's own transform to the coordinates.
            GLES20.glUniformMatrix4fv(uniformLocation("uTexMatrix"), 1, false, textureMatrix, 0);
        }
    };
    private final FloatBuffer quad;
    private final float[] textureMatrix = new float[16];
    private int oesTexture;
    private int frameBuffer;
    private int frameTexture;
    private int width;
    private int height;
    private boolean frameAvailable;

    public ErrorHandlingRenderer(FilterBase filter, Object callback) {
        this.filter = filter;
        this.callback = callback;
        // Four bytes per float gives 64 bytes for 16 floats; native order is needed for GL to read
        // the direct buffer correctly.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        oesTexture = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // A recreated surface releases the old SurfaceTexture before replacing it, and the
        // callback then receives the new one.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(oesTexture);
        surfaceTexture.setOnFrameAvailableListener(this);
        try {
            // A shader failure is only logged; draw skips any pass whose program is 0.
            oesFilter.setup();
        } catch (RuntimeException e) {
            Log.e("ErrorHandlingRenderer", "frame shader", e);
        }
        filterChanged = true;
        if (callback instanceof SurfaceListener) {
            ((SurfaceListener) callback).onSurfaceCreated(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        int[] ids = new int[1];
        // frameBuffer is 0 until the first resize; later resizes delete the old framebuffer and
        // texture before making ones of the new size.
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
        }
        GLES20.glGenTextures(1, ids, 0);
        frameTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        // Null data allocates storage without uploading pixels, for example 1080×1920×4 =
        // 8,294,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
        // Unbinding restores the default framebuffer, so later draws go to the screen unless
        // onDrawFrame binds frameBuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // This lock is shared with the synchronized onFrameAvailable. Without a new frame the
        // previously taken image and matrix are drawn again.
        synchronized (this) {
            if (frameAvailable && surfaceTexture != null) {
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(textureMatrix);
                frameAvailable = false;
            }
        }
        if (filterChanged && filter != null) {
            filterChanged = false;
            try {
                filter.setup();
            } catch (RuntimeException e) {
                Log.e("ErrorHandlingRenderer", "filter shader", e);
            }
        }
        // The video frame into the framebuffer texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        draw(oesFilter, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // That texture through the filter onto the screen.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // When filter is null or has no program, the plain OES pass is used instead.
        draw(filter != null && filter.program != 0 ? filter : oesFilter, GLES20.GL_TEXTURE_2D, frameTexture);
        // Errors are logged here and not thrown, so rendering continues on later frames.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("ErrorHandlingRenderer", "GL error " + error);
        }
    }

    private void draw(FilterBase program, int target, int texture) {
        if (program == null || program.program == 0) {
            return;
        }
        GLES20.glUseProgram(program.program);
        int position = GLES20.glGetAttribLocation(program.program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program.program, "aTextureCoord");
        // The buffer is interleaved: position starts at float 0 and texture coordinates at float
        // 2, both with a 16-byte stride.
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, texture);
        // Unit 0 matches the glActiveTexture call above.
        GLES20.glUniform1i(program.uniformLocation("sTexture"), 0);
        program.bindUniforms();
        program.setUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // This can arrive off the GL thread, and updateTexImage must run on the GL context's
        // thread, so the frame is only flagged here.
        frameAvailable = true;
    }
}
