/*
 * Dialog that lets the user pick a text size on a seek bar with steps 0 to 3. The caller sets the
 * starting step with setCurrSize and a callback with setOnFontListener before the dialog runs
 * init. init then places the bar, marks the matching label and wires the bar. Each user drag
 * re-marks the labels and passes the new step to the callback. Tapping layout2 closes the dialog.
 */
package com.galsalor.lib_details.dialog;

import android.content.Context;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.galsalor.lib_common.dialog.BaseDialog;
import com.galsalor.lib_details.R;
import com.galsalor.res_details.databinding.DialogFontSizeBinding;

public class FontSizeDialog extends BaseDialog<DialogFontSizeBinding> {
    /**
     * Starting step, 0 to 3 and 1 by default; init reads it only once, so later changes do not
     * move an open dialog.
     */
    private int currSize = 1;
    private onFontListener onFontListener;

    public FontSizeDialog(@NonNull Context context) {
        super(context);
        super.setCancelable(true);
    }

    public void setOnFontListener(FontSizeDialog.onFontListener onFontListener) {
        this.onFontListener = onFontListener;
    }

    public void setCurrSize(int currSize) {
        this.currSize = currSize;
    }

    /**
     * 底部字体选择
     */
    private void selectorFont(int size, boolean isFormat) {
        // All labels are cleared first so only the labels for size remain selected. Step 1 lights
        // two labels, tvFontIn and tvFontDefault. A value outside 0 to 3 leaves every label
        // cleared but still reaches the callback when isFormat is true.
        initFont();
        switch (size) {
            case 0:
                dataBinding.tvFontSamll.setSelected(true);
                break;
            case 1:
                dataBinding.tvFontIn.setSelected(true);
                dataBinding.tvFontDefault.setSelected(true);
                break;
            case 2:
                dataBinding.tvFontBig.setSelected(true);
                break;
            case 3:
                dataBinding.tvFontSuperBig.setSelected(true);
                break;
        }
        if (isFormat) {//如果返回功能则执行方法,进行成功字体控制
            if (onFontListener != null) {
                onFontListener.fontSize(size);
            }
        }
    }

    private void initFont() {
        dataBinding.tvFontSamll.setSelected(false);
        dataBinding.tvFontIn.setSelected(false);
        dataBinding.tvFontBig.setSelected(false);
        dataBinding.tvFontDefault.setSelected(false);
        dataBinding.tvFontSuperBig.setSelected(false);
    }

    @Override
    protected int getResId() {
        return R.layout.dialog_font_size;
    }

    @Override
    protected void init() {
        // The bar is placed and the labels marked before the change listener is attached, so the
        // preset step never reaches onFontListener.
        dataBinding.seekBar.setProgress(currSize);

        dataBinding.layout2.setOnClickListener(v -> dismiss());
        selectorFont(currSize, false); //进入界面,决定字体的初始化

        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user notify the callback; progress set from code is ignored
                // here.
                if (fromUser) {
                    selectorFont(progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected boolean getCanceled() {
        return false;
    }

    public interface onFontListener {
        void fontSize(int fontSize);
    }
}
