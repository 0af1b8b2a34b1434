// Stand-in for Chanven's PtrClassicFrameLayout: the app only lays out its list inside it, so it is a plain frame.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PtrClassicFrameLayout extends FrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
