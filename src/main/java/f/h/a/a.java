package f.h.a;

import f.h.a.m.l_2;

import java.util.Set;

public abstract class a extends f.h.a.n.a {

    public abstract Set<Class<?>> c();

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public l_2.b_2 d() {
        return null;
    }

}
