package app.route;

import c.f.a;

import app.route.config.RouteConfigurer;

/**
 * Process-wide singleton holding a String-to-String map that configurers fill.
 */
public class RouteRegistry {
    public a<String, String> callbacks = new a<String, String>();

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

    /**
     * Recreates the map if it is null. Every configurer gets the same shared map, so their changes
     * accumulate.
     */
    public void configure(RouteConfigurer configurer) {
        if (this.callbacks == null) {
            this.callbacks = new a<String, String>();
        }

        configurer.apply(this.callbacks);
    }
}
