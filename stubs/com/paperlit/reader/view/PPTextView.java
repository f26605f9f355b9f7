/*
 * Stand-in for the reader library's PPTextView, which is not published: a plain TextView.
 */
package com.paperlit.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PPTextView extends TextView {
    public PPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
