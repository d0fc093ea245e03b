/*
 * Empty class; PushConfig creates one when its placeholder field is null.
 */
package app.push;

public class Placeholder {
}
