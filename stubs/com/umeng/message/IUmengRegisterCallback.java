// Stand-in for the push SDK's IUmengRegisterCallback: the outcome of PushAgent.register, with the device token.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
