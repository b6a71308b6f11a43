// Stand-in for the GPU: shaders compile and link with unnamed attributes and uniforms, and the
// GL10 handed to the renderer callbacks names OpenGL ES 2.0; draws stay no-ops of Robolectric's
// GLES20 shadow.
package app.verbs.gpu;

import android.opengl.GLES20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {

    public static final GL10 GL = (GL10) Proxy.newProxyInstance(ShadowGpu.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("glGetString")) return "OpenGL ES 2.0";
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                if (type == int.class) return 0;
                return null;
            });

    /**
     * Ignores pname: every query reads GL_TRUE, unlike real GL, which answers the parameter asked.
     */
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), GLES20.GL_TRUE);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), GLES20.GL_TRUE);
    }

    @Implementation
    protected static void glGetActiveAttrib(int program, int index, int bufsize, int[] length, int lengthOffset,
            int[] size, int sizeOffset, int[] type, int typeOffset, byte[] name, int nameOffset) {
        length[lengthOffset] = 0;
    }

    @Implementation
    protected static void glGetActiveUniform(int program, int index, int bufsize, int[] length, int lengthOffset,
            int[] size, int sizeOffset, int[] type, int typeOffset, byte[] name, int nameOffset) {
        length[lengthOffset] = 0;
    }

    /**
     * Empty for every name, where real GL returns vendor, renderer or version text.
     */
    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
