// Stand-in for the GPU: the platform's EGLContextImpl loads JNI in its static initialiser.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    /**
     * Null here, where the platform's context returns its GL.
     */
    @Override
    public GL getGL() {
        return null;
    }
}
