package app.activity;

/**
 * Base holder
 */
public abstract class BaseHolder {
}
