// Stand-in for youth-banner 1.4 Transformer (com.xw.banner, the package the code names): the page-change animations.
package com.xw.banner;

import com.xw.banner.transformer.DefaultTransformer;

public class Transformer {

    public static Class<?> Default = DefaultTransformer.class;
}
