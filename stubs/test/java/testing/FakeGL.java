// Test-only stand-in for the device's GPU: OpenGL ES as libGDX (GL20) and Android (GL10) call it.
package testing;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10;

/**
 * GPU-less GL stand-in: one java.lang.reflect.Proxy implementing libGDX's GL20 and Android's GL10.
 * Shaders compile and link, framebuffers are complete, glGen and glCreate hand out fresh ids,
 * glGetIntegerv answers sensible limits; everything else is a no-op returning 0/false/"".
 */
public final class FakeGL implements InvocationHandler {
    private final AtomicInteger nextId = new AtomicInteger(1);

    public static Object create() {
        return Proxy.newProxyInstance(FakeGL.class.getClassLoader(),
            new Class<?>[] {GL20.class, GL10.class}, new FakeGL());
    }

    @Override public Object invoke(Object proxy, Method m, Object[] a) {
        switch (m.getName()) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == a[0];
            case "toString": return "FakeGL";
        }
        switch (m.getName()) {
            case "glCreateShader": case "glCreateProgram":
            case "glGenTexture": case "glGenBuffer": case "glGenFramebuffer": case "glGenRenderbuffer":
                // Ids count up from 1 and are never handed out again after a glDelete call,
                // whereas a driver may reuse a deleted name.
                return nextId.getAndIncrement();
            case "glGenTextures": case "glGenBuffers": case "glGenFramebuffers": case "glGenRenderbuffers":
                for (int i = 0; i < (int) a[0]; i++) put(a, 1, i, nextId.getAndIncrement());
                return null;
            case "glGetShaderiv": case "glGetProgramiv": {
                int pname = (int) a[1];
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS
                    || pname == GL20.GL_VALIDATE_STATUS;
                // Any other pname, such as GL_INFO_LOG_LENGTH, reads 0, whereas a GPU reports the
                // real value.
                put(a, 2, 0, ok ? 1 : 0);
                return null;
            }
            case "glGetIntegerv": put(a, 1, 0, integer((int) a[0])); return null;
            case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
            case "glGetString":
                switch ((int) a[0]) {
                    case GL20.GL_VERSION: return "OpenGL ES 2.0 FakeGL";
                    case GL20.GL_VENDOR: return "proto";
                    case GL20.GL_RENDERER: return "FakeGL";
                    default: return "";
                }
        }
        Class<?> r = m.getReturnType();
        if (r == String.class) return "";
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == float.class) return 0f;
        if (r == long.class) return 0L;
        return null;
    }

    private static int integer(int pname) {
        switch (pname) {
            case GL20.GL_MAX_TEXTURE_SIZE: case GL20.GL_MAX_RENDERBUFFER_SIZE: return 4096;
            case GL20.GL_MAX_VERTEX_ATTRIBS: case GL20.GL_MAX_TEXTURE_IMAGE_UNITS:
            case GL20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS: case GL20.GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS: return 16;
            // Any other pname writes 0, not the value a GPU would report.
            default: return 0;
        }
    }

    /** Writes v at element i of the out-parameter a[idx]: an IntBuffer (GL20) or int[] + offset (GL10). */
    private static void put(Object[] a, int idx, int i, int v) {
        Object out = a[idx];
        if (out instanceof IntBuffer) { IntBuffer b = (IntBuffer) out; b.put(b.position() + i, v); }
        else if (out instanceof int[]) ((int[]) out)[(int) a[idx + 1] + i] = v;
    }
}
