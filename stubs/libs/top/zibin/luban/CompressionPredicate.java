/*
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban.CompressionPredicate); no registry
 * serves Luban: decides whether an image is compressed at all.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
