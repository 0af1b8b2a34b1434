// Stand-in for the IM service's server side: which accounts may sign in, messages for accounts, kick-outs and push clicks.
package com.netease.nimlib.sdk.standin;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * There is no IM server here. Whoever issues IM tokens (the app's stand-in HTTP server, or a test) registers the
 * account/token pairs it hands out; only those sign in. Messages for an account that is offline are held until
 * it signs in.
 */
public final class ImServer {
    /** Login refused: the account/token pair was never registered. */
    public static final int CODE_BAD_CREDENTIALS = 302;
    /** Send refused: nobody is signed in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, List<Message>> offline = new HashMap<>();
    private static final List<IMMessage> sent = new ArrayList<>();

    private ImServer() {
    }

    public static synchronized void registerAccount(String account, String token) {
        tokens.put(account, token);
    }

    public static synchronized void unregisterAccount(String account) {
        tokens.remove(account);
    }

    static synchronized boolean accepts(String account, String token) {
        return account != null && !account.isEmpty() && token != null && token.equals(tokens.get(account));
    }

    static synchronized List<Message> takeOffline(String account) {
        List<Message> list = offline.remove(account);
        return list == null ? Collections.emptyList() : list;
    }

    static synchronized void sent(Message m) {
        sent.add(m);
    }

    /** Every message the service accepted from this device, oldest first. */
    public static synchronized List<IMMessage> sentMessages() {
        return new ArrayList<>(sent);
    }

    /** The account signed in on this device, or null. */
    public static String signedInAccount() {
        return ImCore.account();
    }

    /** Signs the account out as if it signed in on another device; observers get StatusCode.KICKOUT. */
    public static boolean kickOut(String account) {
        return ImCore.kickOut(account);
    }

    /** A P2P text from fromAccount to toAccount; true if toAccount is signed in here (else it is held). */
    public static boolean deliverText(String toAccount, String fromAccount, String text) {
        return deliver(toAccount, Message.incoming(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null, null));
    }

    /** A P2P custom message (its attachment string) from fromAccount to toAccount; parsed by the registered parser. */
    public static boolean deliverCustom(String toAccount, String fromAccount, String attachStr) {
        return deliver(toAccount,
                Message.incoming(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.custom, "", attachStr, null));
    }

    private static boolean deliver(String toAccount, Message m) {
        synchronized (ImServer.class) {
            if (toAccount == null || !toAccount.equals(ImCore.account())) {
                offline.computeIfAbsent(toAccount, k -> new ArrayList<>()).add(m);
                return false;
            }
        }
        ImCore.post(() -> ImCore.receive(m));
        return true;
    }

    /**
     * A vendor-push notification with this payload was tapped: the registered MixPushMessageHandler gets it first;
     * if it does not take it, the notification entrance opens with the session (payload "sessionID", "sessionType").
     */
    public static void clickPushNotification(Map<String, String> payload) {
        Context ctx = ImCore.context();
        if (ctx == null) {
            return;
        }
        if (ImCore.mixPushHandler() != null && ImCore.mixPushHandler().onNotificationClicked(ctx, payload)) {
            return;
        }
        String sessionId = payload.get("sessionID");
        String type = payload.get("sessionType");
        if (sessionId == null) {
            return;
        }
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        try {
            if (type != null) {
                sessionType = SessionTypeEnum.typeOfValue(Integer.parseInt(type));
            }
        } catch (NumberFormatException ignored) {
            // keeps P2P
        }
        Intent intent = Notifier.entranceIntent(ctx, ImCore.notificationConfig(), sessionId, sessionType);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    /** Forgets all accounts, held messages and the client's state. */
    public static void reset() {
        synchronized (ImServer.class) {
            tokens.clear();
            offline.clear();
            sent.clear();
        }
        ImCore.reset();
    }
}
