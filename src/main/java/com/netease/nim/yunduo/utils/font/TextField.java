package com.netease.nim.yunduo.utils.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.nim.yunduo.R;

/**
 * A text view styled by the theme's textFieldStyle (Calligraphy gives it the font of that style).
 */
public class TextField extends AppCompatTextView {
    public TextField(Context context) {
        this(context, null);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.textFieldStyle);
    }
}
