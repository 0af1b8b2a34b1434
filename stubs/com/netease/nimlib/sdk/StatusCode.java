// Stand-in for the IM SDK's StatusCode: the online states the stand-in IM service reports to observeOnlineStatus.
package com.netease.nimlib.sdk;

public enum StatusCode {
    /** Not signed in (start, after logout or a failed login). */
    UNLOGIN,
    /** A login is under way. */
    LOGINING,
    /** Signed in; the session data is being synced. */
    SYNCING,
    /** Signed in. */
    LOGINED,
    /** Signed out by the service because the account signed in elsewhere. */
    KICKOUT,
    /** The account/token pair was refused. */
    PWD_ERROR
}
