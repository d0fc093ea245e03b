package app.handler;

/**
 * The app's settings object for the image loader, handed over once at start-up.
 */
public class ImageConfig {
}
