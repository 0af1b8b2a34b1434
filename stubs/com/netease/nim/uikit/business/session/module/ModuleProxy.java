// Stand-in for the IM UI kit's ModuleProxy: what a chat page offers its parts (here: sending a message).
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    /** Sends the message from the chat page; true if it was handed to the IM service. */
    boolean sendMessage(IMMessage message);
}
