package app.setup;

/**
 * Marks that the once-per-process part of AppInitializer.init has run.
 */
public class InitGuard {
    public static boolean initialized;
}
