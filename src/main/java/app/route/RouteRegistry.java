/*
 * Lazily created singleton holding a string-to-string map. configure recreates the map if it is
 * null, then lets the given RouteConfigurer fill it in place. Repeated calls add to the same map,
 * and a later entry with the same key replaces the earlier one.
 */
package app.route;

import androidx.collection.ArrayMap;

import app.route.config.RouteConfigurer;

public class RouteRegistry {
    public ArrayMap<String, String> callbacks = new ArrayMap<String, String>();

    public RouteRegistry() {
    }

    public static volatile RouteRegistry instance;

    public static RouteRegistry getInstance() {
        if (instance == null) {
            synchronized (RouteRegistry.class) {
                if (instance == null) {
                    instance = new RouteRegistry();
                }
            }
        }

        return instance;
    }

    public void configure(RouteConfigurer configurer) {
        if (this.callbacks == null) {
            this.callbacks = new ArrayMap<String, String>();
        }

        configurer.apply(this.callbacks);
    }
}
