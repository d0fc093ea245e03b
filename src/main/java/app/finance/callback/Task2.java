/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.finance.callback;

public interface Task2 {

    void execute();
}
