/*
 * Holds one mutable public boolean flag, set at construction.
 */
package app.finance.base;

public class FlagHolder {
  public boolean enabled;

  public FlagHolder(boolean enabled) {
    this.enabled = enabled;
  }
}
