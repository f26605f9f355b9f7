/*
 * Stand-in for the reader library's CachedUrlImageView, which is not published: a plain ImageView.
 */
package com.paperlit.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CachedUrlImageView extends ImageView {
    public CachedUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
