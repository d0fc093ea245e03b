/*
 * A unit of work that can be run and that reports an integer priority.
 */
package app.task;

public interface PriorityTask {
     void run();
     int getPriority();
}
