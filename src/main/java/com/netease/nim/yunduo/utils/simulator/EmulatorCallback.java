package com.netease.nim.yunduo.utils.simulator;

/**
 * Told when the user confirms the emulator/root warning.
 */
public interface EmulatorCallback {
    void handleComEventOk();
}
