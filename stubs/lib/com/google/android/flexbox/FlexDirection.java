// Stand-in for com.google.android.flexbox.FlexDirection (flexbox, AAR-only): the main axis values.
package com.google.android.flexbox;

public @interface FlexDirection {

    int ROW = 0;
}
