package app.route.config;

import c.f.a;

/**
 * Receives RouteRegistry's shared map; changes made to it persist.
 */
public interface RouteConfigurer {
    void apply(a<String, String> callbacks);
}
