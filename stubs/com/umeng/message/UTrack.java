// Stand-in for the push SDK's UTrack: holds the callback type of the alias calls.
package com.umeng.message;

public final class UTrack {

    private UTrack() {
    }

    /** The outcome of PushAgent.setAlias/deleteAlias. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
