/*
 * Sets up scanning for one module name: the constructor records the app's package name and id, the
 * caller's TaskSource and listener, then submits two background tasks through TaskExecutor and
 * looks up a Dynamite module version. ScanRunnable later reads these fields to fill
 * MutableSettings before notifying the listener. getLocaleCache builds a static list of the system
 * locale language tags once, under the class lock, and returns that same list on later calls.
 */
package app.serial;

import android.content.Context;
import android.content.res.Resources;

import app.bundle.LocaleList2;
import app.bundle.LocaleListFactory;
import app.scan.ScanLogger;
import app.tasks.TaskHandle;
import com.google.android.gms.dynamite.DynamiteModule;

import mlkit.util.PackageVersions;
import mlkit.util.TaskExecutor;
import mlkit.util.TaskSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class ScanModuleLoader {
    public static final SingletonImmutableMap moduleMap;
    /**
     * Null until the first getLocaleCache call; read and written only inside that method's class
     * lock.
     */
    public static LanguageList languageCache;
    public final TaskHandle loadTask;
    /**
     * Handle for the background options.get() call; ScanRunnable uses its result only once it is
     * complete.
     */
    public final TaskHandle initTask;
    public final String moduleName;
    public final ScanListener listener;
    public final String packageName;
    public final String appId;
    public final TaskSource options;
    /**
     * Dynamite module version for a mapped module name, or -1; ScanRunnable passes it on as
     * settings.limit.
     */
    public final int moduleVersion;
    public final HashMap cache = new HashMap();
    static {
        // module name -> name of the Dynamite module that provides it
        Object[] modules = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        moduleMap = new SingletonImmutableMap(modules);
    }

    public ScanModuleLoader(Context context, TaskSource t, ProviderList providerList, String moduleName) {
        new HashMap();
        packageName = context.getPackageName();
        appId = PackageVersions.getAppId(context);
        options = t;
        // providerList is kept as the ScanListener that ScanRunnable later notifies.
        listener = providerList;
        LazySingleton.ensureInstance();
        this.moduleName = moduleName;
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.getClass();
        // moduleName, packageName, appId, options and listener are all set before this callable
        // receives this; initTask and moduleVersion are assigned only after it is submitted.
        ScanLoadCallable callable = new ScanLoadCallable(this);
        TaskHandle loadHandle = TaskExecutor.submit(callable);
        loadTask = loadHandle;

        executor = TaskExecutor.getInstance();
        // A null TaskSource throws NullPointerException here, before the second task is created.
        t.getClass();
        // Task id 0 makes LanguageTask.call return t.get(), so initTask completes with the
        // TaskSource's value.
        LanguageTask languageTask = new LanguageTask(t, 0);
        TaskHandle loadHandle2 = TaskExecutor.submit(languageTask);
        initTask = loadHandle2;

        SingletonImmutableMap map = moduleMap;
        // -1 when no Dynamite module is known for this module name
        moduleVersion = map.containsKey(moduleName) ? DynamiteModule.d(context, (String) map.get(moduleName), false) : -1;
    }

    // Builds the language tags of the system locales once and caches them.
    public static LanguageList getLocaleCache() {
        // Holding the class lock means concurrent first calls build the list only once; later
        // calls just return languageCache.
        synchronized (ScanModuleLoader.class) {
            if (languageCache == null) {
                LocaleList2 locales = LocaleListFactory.create(Resources.getSystem().getConfiguration());
                // Starts with room for four tags, so the array grows only when a fifth tag
                // arrives.
                Object[] tags = new Object[4];
                int size = 0;
                for (int i = 0; i < locales.locales.size(); i++) {
                    Locale locale = locales.locales.get(i);
                    ScanLogger logger = PackageVersions.logger;
                    String tag = locale.toLanguageTag();
                    tag.getClass();
                    int arrayLength = tags.length;
                    int requiredSize = size + 1;
                    // grow the array by about half when it is full
                    if (arrayLength < requiredSize) {
                        // For example, with four tags stored and a fifth to add, length 4 grows to
                        // 4 + 2 + 1 = 7.
                        int newCapacity = arrayLength + (arrayLength >> 1) + 1;
                        if (newCapacity < requiredSize) {
                            int highestBit = Integer.highestOneBit(size);
                            newCapacity = highestBit << 1;
                        }
                        // A capacity that overflowed to a negative int is clamped to
                        // Integer.MAX_VALUE.
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newCapacity);
                    }
                    tags[size] = tag;
                    size = requiredSize;
                }
                LocaleListHolder holder = ScanCache.localeHolder;
                LanguageList finalList;
                // With no system locales the shared LanguageList.EMPTY is used instead of a new
                // list.
                if (size == 0) {
                    finalList = LanguageList.EMPTY;
                } else {
                    // size is passed because tags can have spare slots past the last tag, such as
                    // three tags in an array of length four.
                    finalList = new LanguageList(size, tags);
                }
                languageCache = finalList;
            }
            return languageCache;
        }
    }
}
