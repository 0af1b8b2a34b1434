// Stand-in for the IM SDK's AuthService: sign-in and sign-out against the stand-in IM service.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * Signs in. The callback gets onSuccess(info) only when the account/token pair was registered with the
     * stand-in service (see standin.ImServer.registerAccount), else onFailed(ImServer.CODE_BAD_CREDENTIALS).
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
