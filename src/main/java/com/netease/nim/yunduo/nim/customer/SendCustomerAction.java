/*
 * A chat-input action that, when clicked, sends the stored product card to the stored account as a
 * one-to-one custom message. setAccountId and setAttachment supply both values and must be called
 * before the click.
 */
package com.netease.nim.yunduo.nim.customer;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SendCustomerAction extends BaseAction {

    private ProductCardAttachment attachment;
    private String accountId;

    public ProductCardAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(ProductCardAttachment attachment) {
        this.attachment = attachment;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The icon and title resources are passed straight to BaseAction.
     */
    public SendCustomerAction(int iconResId, int titleId) {
        super(iconResId, titleId);

    }

    @Override
    public void onClick() {
        // Sending goes through the proxy of the chat page that shows this action.
        Container container = new Container(getActivity(), accountId, SessionTypeEnum.P2P, getContainer().proxy);
        // The message has an empty text body, and the card travels entirely in the attachment.
        IMMessage message = MessageBuilder.createCustomMessage(accountId, SessionTypeEnum.P2P, "", attachment);
        container.proxy.sendMessage(message);
    }
}
