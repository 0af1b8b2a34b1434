// Stand-in for the IM SDK's MsgAttachment: the payload of a custom message, written out as a string by toJson.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The attachment as the string the message carries; send is true when it is written for sending. */
    String toJson(boolean send);
}
