package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

/**
 * Device stand-in for android-all's EGLContext, whose EGL calls native code that no JVM has: its
 * EGL answers every call, and offers one GL ES 2.0 config.
 */
public abstract class EGLContext {
  private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
      new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
        if (method.getName().equals("eglChooseConfig") && args[4] != null) {
          ((int[]) args[4])[0] = 1;
        }
        Class<?> type = method.getReturnType();
        return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
      });

  public static EGL getEGL() {
    return EGL_INSTANCE;
  }

  public abstract javax.microedition.khronos.opengles.GL getGL();
}
