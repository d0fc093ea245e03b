/*
 * An empty class with no fields or methods, holding no behavior.
 */
package openaccount.chosen.stub;

public class Placeholder {
}
