package app.handler;

/**
 * The app's handler for the HTTP inspector, handed to it once at start-up.
 */
public class ChuckHandler {
}
