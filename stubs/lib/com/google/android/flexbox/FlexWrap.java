// Stand-in for com.google.android.flexbox.FlexWrap (flexbox, AAR-only): the wrap values.
package com.google.android.flexbox;

public @interface FlexWrap {

    int WRAP = 1;
}
