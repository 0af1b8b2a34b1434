// Stand-in for the AudioEffectSettingKit demo's AudioEffectPanel: a plain panel of voice volume and voice changers that sets the pusher's TXAudioEffectManager.
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.audio.TXAudioEffectManager;

/**
 * Only the capture volume and four voice changers are offered here, with no reverb row even though
 * the manager takes a reverb type; the kit's panel also has reverb and background-music settings.
 */
public class AudioEffectPanel extends LinearLayout {

    public interface OnAudioEffectPanelHideListener {
        void onClosePanel();
    }

    private static final String[] CHANGERS = {"原声", "熊孩子", "萝莉", "大叔"};

    private final SeekBar volumeBar;
    private final LinearLayout changerRow;
    private TXAudioEffectManager manager;
    private OnAudioEffectPanelHideListener hideListener;

    public AudioEffectPanel(Context context) {
        this(context, null);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAudioPanel();
                if (hideListener != null) {
                    hideListener.onClosePanel();
                }
            }
        });
        addView(close);
        volumeBar = new SeekBar(context);
        volumeBar.setMax(100);
        volumeBar.setProgress(100);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && manager != null) {
                    manager.setVoiceCaptureVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(volumeBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        changerRow = new LinearLayout(context);
        for (int i = 0; i < CHANGERS.length; i++) {
            final int type = i;
            TextView t = new TextView(context);
            t.setText(CHANGERS[i]);
            t.setTextColor(Color.WHITE);
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manager != null) {
                        manager.setVoiceChangerType(type);
                    }
                }
            });
            changerRow.addView(t);
        }
        addView(changerRow);
    }

    public void setAudioEffectManager(TXAudioEffectManager manager) {
        this.manager = manager;
        if (manager != null) {
            volumeBar.setProgress(manager.getVoiceCaptureVolume());
        }
    }

    public void setOnAudioEffectPanelHideListener(OnAudioEffectPanelHideListener listener) {
        hideListener = listener;
    }

    /** Hides the settings rows; the panel view itself is the app's to hide. */
    public void hideAudioPanel() {
        volumeBar.setVisibility(GONE);
        changerRow.setVisibility(GONE);
    }

    /** Leaves the effects as they are set and lets go of the manager. */
    public void unInit() {
        manager = null;
        hideListener = null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            volumeBar.setVisibility(VISIBLE);
            changerRow.setVisibility(VISIBLE);
        }
    }
}
