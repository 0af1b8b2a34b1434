// Stand-in for the LiteAV SDK's TXAudioEffectManager (voice effects on the pushed audio): keeps the settings it is given; there is no audio to change.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {

    private int voiceVolume = 100;
    private int voiceChangerType;
    private int voiceReverbType;

    public void setVoiceCaptureVolume(int volume) {
        voiceVolume = Math.max(0, Math.min(100, volume));
    }

    public void setVoiceChangerType(int type) {
        voiceChangerType = type;
    }

    public void setVoiceReverbType(int type) {
        voiceReverbType = type;
    }

    public int getVoiceCaptureVolume() {
        return voiceVolume;
    }

    public int getVoiceChangerType() {
        return voiceChangerType;
    }

    public int getVoiceReverbType() {
        return voiceReverbType;
    }
}
