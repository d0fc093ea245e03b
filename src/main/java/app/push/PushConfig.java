package app.push;

import androidx.annotation.Nullable;

/**
 * Config for push, use builder to create it.
 */
public class PushConfig {

    public int retryCount = 0;

    @Nullable
    public IntParser parser = null;

    @Nullable
    public ErrorHandler errorHandler = null;

    public Placeholder placeholder = null;
    /**
     * Small icon of push notifications; 0 lets the message, the manifest or the app icon decide.
     */
    public int smallIcon = 0;

    /**
     * Options and builder are never read; this only makes sure parser and placeholder are
     * non-null. errorHandler stays null.
     */
    public PushConfig(Options options, ConfigBuilder configBuilder) {
        if (parser == null) {
            parser = new IntParser();
        }

        if (placeholder == null) {
            placeholder = new Placeholder();
        }
    }

    /**
     * Same as the two-argument constructor, without a builder.
     */
    public PushConfig(Options options) {
        this(options, null);
    }

    public static class Options {

    }
}
