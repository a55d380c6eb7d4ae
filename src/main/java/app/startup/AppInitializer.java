/*
 * Creates startup components listed in a metadata bundle, each at most once per initializer and
 * after its dependencies. getInstance lazily builds one shared instance under a lock;
 * discoverComponents picks the bundle keys marked with a string resource that name
 * AnalyticsBinderService classes and hands each to initializeComponent, which builds dependencies
 * first, caches results per class and uses one shared in-progress set to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import jaja.asda.co.uk.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceCompat;

public final class AppInitializer {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.discovered = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        // A null bundle returns early, so nothing is discovered or initialized.
        if (bundle == null) {
            return;
        }
        try {
            HashSet initializing = new HashSet();
            Iterator<String> it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (string.equals(bundle.getString(key, null))) {
                    // An unknown class name ends discovery with StartupException wrapping the
                    // ClassNotFoundException.
                    Class<?> componentClass = Class.forName(key);
                    if (AnalyticsBinderService.class.isAssignableFrom(componentClass)) {
                        this.discovered.add(componentClass);
                    }
                }
            }
            // Initialization starts only after every key is scanned, and discovered may still hold
            // classes from earlier calls, which the cache then returns.
            Iterator it2 = this.discovered.iterator();
            while (it2.hasNext()) {
                initializeComponent((Class) it2.next(), initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    public final Object initializeComponent(Class<?> cls, HashSet initializing) {
        boolean isEnabled = TraceCompat.isEnabled();
        try {
            if (isEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Reaching a class already in progress means a loop, e.g. A depends on B and B on A: A
            // is added, B recurses into A, and that call throws here; B's catch wraps it in
            // StartupException.
            if (initializing.contains(cls)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", cls.getName());
                throw new IllegalStateException(message);
            }
            HashMap hashMap = this.initializedComponents;
            Object obj;
            if (!hashMap.containsKey(cls)) {
                initializing.add(cls);
                try {
                    Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    AnalyticsBinderService analyticsBinderService = (AnalyticsBinderService) newInstance;
                    List<Class<? extends AnalyticsBinderService>> list = analyticsBinderService.dependencies();
                    if (!list.isEmpty()) {
                        for (Class<? extends AnalyticsBinderService> cls2 : list) {
                            if (!hashMap.containsKey(cls2)) {
                                initializeComponent(cls2, initializing);
                            }
                        }
                    }
                    // create runs only after every listed dependency is in the cache.
                    Object create = analyticsBinderService.create(this.appContext);
                    initializing.remove(cls);
                    hashMap.put(cls, create);
                    obj = create;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
            return obj;
        } finally {
            // The trace section is ended on every path, also when initialization fails.
            Trace.endSection();
        }
    }
}
