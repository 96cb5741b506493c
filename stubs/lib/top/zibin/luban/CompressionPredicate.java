// Stand-in for top.zibin.luban.CompressionPredicate (Luban 1.1): which images to compress.
package top.zibin.luban;

public interface CompressionPredicate {

    /**
     * false leaves the image at path as it is.
     */
    boolean apply(String path);
}
