/*
 * Drives the customer-service card flow against the in-process IM server. Before each test the
 * account signs in with the same custom-attachment parser and message view holders the app
 * registers. The order-card test stores a card as JSON in preferences, opens the chat and fires
 * the broadcast the receiver listens for. It then reads the last message the server recorded,
 * parses its attachment string back and renders the chat page to find the card's text. Other tests
 * send a product card through the chat action and check how the parser handles unknown or broken
 * payloads.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jhzl.common.entity.OrderCard;
import com.jhzl.common.entity.ProductCard;
import com.jhzl.common.utils.MySpUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.nim.customer.CustomAttachParser;
import com.netease.nim.yunduo.nim.customer.CustomAttachment;
import com.netease.nim.yunduo.nim.customer.MsgViewHolderDefCustom;
import com.netease.nim.yunduo.nim.customer.MyReceiver;
import com.netease.nim.yunduo.nim.customer.OrderCardAttachment;
import com.netease.nim.yunduo.nim.customer.OrderCardMsgViewHolder;
import com.netease.nim.yunduo.nim.customer.ProductCardAttachment;
import com.netease.nim.yunduo.nim.customer.SendCustomerAction;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.standin.ImServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Customer-service chat — the card stored for the chat is sent as a custom message and shown as a card. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceCardsTest extends AccountsTestBase {

    @Before
    public void signInToIm() {
        // The server is reset before the account is registered, so sentMessages() and the
        // signed-in account reflect only this test.
        ImServer.reset();
        // what MainActivity.initNIMUikit registers
        NIMClient.init(app(), null, new SDKOptions());
        // The parser must be registered before any card is sent or shown, because the chat page
        // turns attachment strings back into attachment objects through it.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Order cards get their own holder, and other CustomAttachment types fall back to the
        // default custom holder.
        NimUIKit.registerMsgItemViewHolder(OrderCardAttachment.class, OrderCardMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, MsgViewHolderDefCustom.class);
        // Login can succeed only because the same account and token are registered on the server
        // first.
        ImServer.registerAccount("cust_1001", "im-token");
        NIMClient.getService(AuthService.class).login(new LoginInfo("cust_1001", "im-token"));
        // settle() lets the asynchronous login finish before each test starts.
        settle();
    }

    @Test
    public void orderCardStoredForTheChatIsSentAndShown() {
        OrderCard card = new OrderCard();
        card.setOrderCode("SO20261215001");
        card.setOrderPrice("99.00");
        // The card carries isFrom 2, the broadcast below uses card_type 2, and the sent
        // attachment's type must come out as 2.
        card.setIsFrom(2);
        OrderCard.Product product = new OrderCard.Product();
        product.setName("电子血压计");
        card.setProduct(product);
        // The card is stored as a JSON string under sp_customer_card, the key that the send path
        // reads and later empties.
        MySpUtils.setPrefString(app(), "sp_customer_card", JSON.toJSONString(card));
        // The receiver is registered here on the action it handles, so the broadcast below reaches
        // it.
        app().registerReceiver(new MyReceiver(), new IntentFilter("android.intent.action.CUSTOMER_MESSAGE"));

        // "p2p-kefu_1" opens a chat with kefu_1; the EXTRA_ACCOUNT check shows that the "p2p-"
        // prefix is dropped from the session id.
        NIMUtils.orderToChat(app(), "p2p-kefu_1");
        settle();
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu_1", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

        // The broadcast with card_type 2 makes the receiver send the stored card as a custom
        // message to the open chat.
        app().sendBroadcast(new Intent("android.intent.action.CUSTOMER_MESSAGE").putExtra("card_type", 2));
        settle();

        List<IMMessage> sent = ImServer.sentMessages();
        // The last recorded message is taken, because earlier sends may also be in the list.
        IMMessage message = sent.get(sent.size() - 1);
        assertEquals("kefu_1", message.getSessionId());
        // A fresh parser reads the raw attachment string, so the check covers what was actually
        // sent rather than an in-memory object.
        OrderCardAttachment parsed = (OrderCardAttachment) new CustomAttachParser().parse(message.getAttachStr());
        assertEquals(2, parsed.getType());
        assertEquals("SO20261215001", parsed.getOrderCard().getOrderCode());
        // The stored card is emptied after sending, so the same card is not sent a second time.
        assertEquals("", MySpUtils.getPrefString(app(), "sp_customer_card", ""));

        // The chat page is built from the intent that orderToChat started, so it opens the kefu_1
        // session and lists the sent card.
        P2PMessageActivity page = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        settle();
        assertTrue(texts(page).contains("SO20261215001"));
        assertTrue(texts(page).contains("电子血压计"));
        assertTrue(texts(page).contains("4001234567"));
    }

    @Test
    public void chatPageActionSendsTheProductCard() {
        NimUIKit.startP2PSession(app(), "kefu_2");
        P2PMessageActivity page = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        ProductCard card = new ProductCard();
        card.setId("P100");
        card.setName("血压计");
        ProductCardAttachment attachment = new ProductCardAttachment();
        attachment.setProductCard(card);
        attachment.setType(1);

        // Before onClick, the action needs the chat page's container, the target account and the
        // attachment to send.
        SendCustomerAction action = new SendCustomerAction(0, 0);
        action.setContainer(page.getContainer());
        action.setAccountId("kefu_2");
        action.setAttachment(attachment);
        action.onClick();
        settle();

        IMMessage message = ImServer.sentMessages().get(ImServer.sentMessages().size() - 1);
        assertEquals("kefu_2", message.getSessionId());
        ProductCardAttachment parsed = (ProductCardAttachment) new CustomAttachParser().parse(message.getAttachStr());
        assertEquals(1, parsed.getType());
        assertEquals("血压计", parsed.getProductCard().getName());
    }

    @Test
    public void parserKeepsUnknownCardsAsDefaultAttachments() {
        // An unknown type 7 still parses into a plain CustomAttachment that keeps its type.
        CustomAttachment other = (CustomAttachment) new CustomAttachParser().parse("{\"type\":7,\"x\":\"y\"}");
        assertEquals(7, other.getType());
        // toJson(false) still holds the extra "x" field, so unknown fields survive the round trip.
        assertTrue(other.toJson(false).contains("\"x\":\"y\""));
        // Text that is not JSON must still produce an attachment instead of null.
        assertNotNull(new CustomAttachParser().parse("not json"));
    }

    /**
     * Returns the text of every TextView under the activity's decor view, one per line, in tree
     * order.
     */
    private static String texts(android.app.Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first walk: a TextView's text is appended, then a ViewGroup's children are visited in
     * index order.
     */
    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            if (g instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) g;
                // measure(0, 0) passes UNSPECIFIED specs. The layout into a 1080 by 5000 box then
                // makes the RecyclerView bind its item views, so the card rows exist as children
                // to walk.
                rv.measure(0, 0);
                rv.layout(0, 0, 1080, 5000);
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
