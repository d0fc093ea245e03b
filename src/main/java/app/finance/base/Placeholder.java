/*
 * Defines a class whose two constructors do nothing; the int is discarded.
 */
package app.finance.base;

public class Placeholder {
  public Placeholder(int value) {
  }

  public Placeholder() {
  }
}
