/*
 * Declares what an agent host exposes: status code, reset, Android context and URL.
 */
package com.welvilio.agent.core;

import android.content.Context;

public interface AgentHost {

    int getStatusCode();

    void reset();

    Context getContext();

    String getUrl();
}
