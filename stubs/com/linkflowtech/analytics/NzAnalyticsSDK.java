// Stand-in for the analytics SDK's NzAnalyticsSDK: keeps the identified user; no analytics server is reached.
package com.linkflowtech.analytics;

import com.linkflowtech.analytics.model.NzIdentity;

public final class NzAnalyticsSDK {

    private static final NzAnalyticsSDK INSTANCE = new NzAnalyticsSDK();

    private volatile NzIdentity identity;

    private NzAnalyticsSDK() {
    }

    public static NzAnalyticsSDK sharedInstance() {
        return INSTANCE;
    }

    /** Makes the given profile the current user's; later events would be sent under it. */
    public void identify(NzIdentity identity) {
        this.identity = identity;
    }
}
