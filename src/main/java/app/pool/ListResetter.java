/*
 * Clears a list before it goes back to its pool.
 */
package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter<List<?>> {
    @Override
    public void reset(List<?> list) {
        list.clear();
    }
}
