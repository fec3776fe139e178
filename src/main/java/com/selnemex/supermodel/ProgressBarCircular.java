/*
 * A ProgressBar with its own type, keeping only the constructor that layout inflation calls with
 * attributes.
 */
package com.selnemex.supermodel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircular extends ProgressBar {
    public ProgressBarCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
