package app.activityresult;

/**
 * Receiver of activity result
 */
public abstract class ResultTarget {
}
