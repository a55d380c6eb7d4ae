/*
 * Singleton factory whose a method gets the Context from the given container and wraps it in a new
 * je.k_2.
 */
package mlkit.util;

import android.content.Context;

import task.z_2;

public final class ContextComponentFactory implements uc.f_2 {
    public static final ContextComponentFactory INSTANCE = new ContextComponentFactory();

    @Override
    public final Object a(z_2 container) {
        return new je.k_2(container.get(Context.class));
    }
}
