// Stand-in for the IM SDK's LoginSyncStatus: data-sync phases the stand-in IM service reports after a login.
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    NO_BEGIN,
    BEGIN_SYNC,
    SYNC_COMPLETED
}
