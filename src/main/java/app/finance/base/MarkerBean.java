/*
 * Declares an empty class with no fields or behavior.
 */
package app.finance.base;

public class MarkerBean {

}
