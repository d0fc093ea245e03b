/*
 * Declares a final class with no members; it holds no constants.
 */
package f.i.g.a.bean;

public final class CouponConstants {
}
