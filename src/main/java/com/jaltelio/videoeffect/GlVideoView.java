/*
 * GLSurfaceView that refuses to be created on devices below OpenGL ES 2.0 and lets callers swap
 * the filter held by its renderer field a. setFilter replaces the filter, deletes the GL program
 * of the old one and raises filterChanged for the renderer to act on.
 */
package com.jaltelio.videoeffect;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import unnamed.ErrorHandlingRenderer;
import unnamed.FilterBase;

public class GlVideoView extends GLSurfaceView {

    public ErrorHandlingRenderer a;

    public GlVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        requireGlEs2(context);
    }

    public final void requireGlEs2(Context context) {
        boolean supportsEs2 = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version into the upper 16 bits, so 0x20000 is ES 2.0;
        // anything lower makes the constructor throw.
        supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (!supportsEs2) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
    }

    public FilterBase getFilter() {
        return a.filter;
    }

    public void setFilter(final FilterBase filter) {
        ErrorHandlingRenderer renderer = this.a;
        FilterBase previousFilter = renderer.filter;
        renderer.filter = filter;
        // Release the GL program of the replaced filter
        if (previousFilter != null) {
            GLES20.glDeleteProgram(previousFilter.program);
        }
        renderer.filterChanged = true;
    }

    public String getVersion() {
        return "1.1.0";
    }

}
