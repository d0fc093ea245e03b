package app.log;

/**
 * Marker type with no members.
 */
public interface LogSink {
}
