// Stand-in for youth-banner 1.4 transformer.DefaultTransformer (com.xw.banner): the plain page change; the
// stand-in banner turns no pages, so it does nothing.
package com.xw.banner.transformer;

public class DefaultTransformer {
}
