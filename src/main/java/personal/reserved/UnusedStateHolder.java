/*
 * Declares an empty class with no fields or methods.
 */
package personal.reserved;

public class UnusedStateHolder {
}
