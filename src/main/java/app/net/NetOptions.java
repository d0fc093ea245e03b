/*
 * Empty type that the interceptors' constructors accept; it holds no state.
 */
package app.net;

public class NetOptions {

}
