package app.session;

/**
 * The running session and what it has cached; both are dropped when the language changes, so
 * nothing loaded in the old language is shown again.
 */
public class SessionHolder {

    public static SessionHolder current;

    public Object cache;
}
