// Stand-in for com.bumptech.glide.R (Glide's resource class, made by an Android build from its AAR
// and absent from its jar): the one id Glide reads, the app's id of the same name.
package com.bumptech.glide;

public final class R {

    public static final class id {
        public static final int glide_custom_view_target_tag = com.wc.ebook.R.id.glide_custom_view_target_tag;
    }
}
