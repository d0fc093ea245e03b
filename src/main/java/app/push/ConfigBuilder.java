package app.push;

/**
 * Builder side of PushConfig's constructor; PushConfig takes its values from its own defaults.
 */
public class ConfigBuilder {
}
