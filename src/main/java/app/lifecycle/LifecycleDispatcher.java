/*
 * Keeps a static list of AppLifecycle callbacks and passes application events on to them. The
 * first dispatchOnCreate on an empty list loads one proxy class by name through its no-argument
 * constructor, and keeps it only if it implements AppLifecycle. The list is then sorted by
 * descending priority and each entry gets onCreate. The other dispatch methods go through the list
 * in its current order and do nothing while it is empty.
 */
package app.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LifecycleDispatcher {

    public static List<AppLifecycle> lifecycles = new ArrayList<>();

    public static void dispatchOnCreate(Context context) {
        // Loading runs only on an empty list, so a failed lookup is retried on the next call, and
        // entries added to the list beforehand prevent it.
        if (lifecycles.isEmpty()) {
            // the lifecycle proxy is instantiated by its class name
            String lifecycleChildList = "com.melsaria.applifecycle.proxy.AppLife$$LoginApplicationLifecycle$$Proxy";
            if (!TextUtils.isEmpty(lifecycleChildList)) {
                try {
                    Class<?> clazz = Class.forName(lifecycleChildList);
                    Object obj = clazz.getConstructor().newInstance();
                    if (obj instanceof AppLifecycle) {
                        AppLifecycle lifecycle = (AppLifecycle) obj;
                        lifecycles.add(lifecycle);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        Collections.sort(lifecycles, new PriorityComparator());
        for (AppLifecycle ls : lifecycles) {
            ls.onCreate(context);
        }
    }

    public static void dispatchOnTerminate() {
        if (lifecycles.isEmpty()) {
            return;
        }
        for (AppLifecycle ls : lifecycles) {
            ls.onTerminate();
        }
    }

    public static void dispatchOnLowMemory() {
        if (lifecycles.isEmpty()) {
            return;
        }
        for (AppLifecycle ls : lifecycles) {
            ls.onLowMemory();
        }
    }


    public static void dispatchOnTrimMemory(int level) {
        if (lifecycles.isEmpty()) {
            return;
        }
        for (AppLifecycle ls : lifecycles) {
            ls.onTrimMemory(level);
        }
    }

    /**
     * Orders lifecycles by descending priority.
     */
    public static class PriorityComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            int p1 = ((AppLifecycle) lhs).getPriority();
            int p2 = ((AppLifecycle) rhs).getPriority();
            // Example: priorities 10 and 3 give 3 - 10 = -7 for (3, 10), so 10 sorts first; the
            // difference must fit in an int.
            return p2 - p1;
        }
    }

}
