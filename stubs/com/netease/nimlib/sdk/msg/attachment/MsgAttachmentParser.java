// Stand-in for the IM SDK's MsgAttachmentParser: turns a received custom message's string back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
