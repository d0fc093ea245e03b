/*
 * Fills the registry's string map that RouteRegistry.configure passes in.
 */
package app.route.config;

import androidx.collection.ArrayMap;

public interface RouteConfigurer {
    void apply(ArrayMap<String, String> callbacks);
}
