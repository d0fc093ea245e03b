/*
 * Abstract Glide app module whose subclasses must name the module classes to exclude.
 */
package f.h.a;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Set;

public abstract class a extends com.bumptech.glide.module.AppGlideModule {

    public abstract Set<Class<?>> getExcludedModuleClasses();

    public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Returns null unless a subclass overrides this method.
        return null;
    }

}
