package app.format;

/**
 * Declares no members; NumberFormatter implements it as a shared type.
 */
public interface Formatter {
}
