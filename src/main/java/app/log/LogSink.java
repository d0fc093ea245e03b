package app.log;

/**
 * Declares an empty class; AppLog holds a static field of this type.
 */
public class LogSink {
}
