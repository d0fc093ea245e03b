/*
 * Lifecycle contract for a stacked page: started with arguments, suspended when covered, resumed
 * when uncovered, closed when removed.
 */
package app.page.stack;

import android.os.Bundle;

public interface Page {

    void start(Bundle args);

    void resume();

    void suspend();

    boolean close();
}
