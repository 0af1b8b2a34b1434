// Stand-in for the IM SDK's client core: sign-in state, observers and per-account message store, all in memory.
package com.netease.nimlib.sdk.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the whole IM service inside the process with static state: ImServer checks sign-in instead
 * of the network service, each account's messages and recent contacts live only in memory, and
 * callbacks and observers are run on the main looper through post.
 */
public final class ImCore {
    private ImCore() {
    }

    /** One account's conversations as the client keeps them. */
    private static final class Store {
        final Map<String, List<Message>> messages = new HashMap<>();
        final Map<String, Contact> contacts = new LinkedHashMap<>();
    }

    private static final Object LOCK = new Object();

    private static Context context;
    private static SDKOptions options;
    private static NimStrings strings = new NimStrings();
    private static Boolean notificationToggle;

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;

    /** account -> store; "" holds what was stored while nobody was signed in. */
    private static final Map<String, Store> stores = new HashMap<>();
    private static MsgAttachmentParser parser;
    private static String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    private static SessionTypeEnum chattingType = SessionTypeEnum.None;
    private static MixPushMessageHandler mixPushHandler;

    private static final List<Observer<StatusCode>> onlineObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<LoginSyncStatus>> syncObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();

    // ---- set-up --------------------------------------------------------------------------------------------

    public static void init(Context ctx, LoginInfo info, SDKOptions opts) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
        options = opts;
        if (info != null) {
            // a stored login is tried at start-up, as a login with no callback
            login(info);
        }
    }

    public static Context context() {
        return context;
    }

    public static void setStrings(NimStrings s) {
        strings = s == null ? new NimStrings() : s;
    }

    public static void toggleNotification(boolean on) {
        notificationToggle = on;
        if (!on && context != null) {
            Notifier.cancelAll(context);
        }
    }

    public static void setMixPushMessageHandler(MixPushMessageHandler handler) {
        mixPushHandler = handler;
    }

    static com.netease.nimlib.sdk.StatusBarNotificationConfig notificationConfig() {
        return options == null ? null : options.getStatusBarNotificationConfig();
    }

    static MixPushMessageHandler mixPushHandler() {
        return mixPushHandler;
    }

    // ---- state ---------------------------------------------------------------------------------------------

    public static String account() {
        synchronized (LOCK) {
            return account;
        }
    }

    public static StatusCode status() {
        synchronized (LOCK) {
            return status;
        }
    }

    static String key(String sessionId, SessionTypeEnum type) {
        return (type == null ? SessionTypeEnum.None : type).getValue() + ":" + sessionId;
    }

    private static Store store() {
        String a = account;
        return stores.computeIfAbsent(a == null ? "" : a, k -> new Store());
    }

    /** Runs r on the main thread (at once when there is no Android main looper). */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    private static <T> void notifyAll(List<Observer<T>> observers, T value) {
        for (Observer<T> o : observers) {
            o.onEvent(value);
        }
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> o, boolean register) {
        if (o == null) {
            return;
        }
        if (register) {
            if (!observers.contains(o)) {
                observers.add(o);
            }
        } else {
            observers.remove(o);
        }
    }

    private static void setStatus(StatusCode s) {
        synchronized (LOCK) {
            if (status == s) {
                return;
            }
            status = s;
        }
        notifyAll(onlineObservers, s);
    }

    // ---- sign-in -------------------------------------------------------------------------------------------

    static AbortableFuture<LoginInfo> login(LoginInfo info) {
        StandInFuture<LoginInfo> future = new StandInFuture<>();
        post(() -> {
            if (future.isAborted()) {
                return;
            }
            setStatus(StatusCode.LOGINING);
            if (info == null || !ImServer.accepts(info.getAccount(), info.getToken())) {
                setStatus(StatusCode.PWD_ERROR);
                future.fail(ImServer.CODE_BAD_CREDENTIALS);
                return;
            }
            synchronized (LOCK) {
                account = info.getAccount();
            }
            setStatus(StatusCode.SYNCING);
            notifyAll(syncObservers, LoginSyncStatus.BEGIN_SYNC);
            // messages the service held while this account was offline
            for (Message m : ImServer.takeOffline(info.getAccount())) {
                receive(m);
            }
            notifyAll(syncObservers, LoginSyncStatus.SYNC_COMPLETED);
            setStatus(StatusCode.LOGINED);
            future.succeed(info);
        });
        return future;
    }

    static void logout() {
        synchronized (LOCK) {
            account = null;
        }
        if (context != null) {
            Notifier.cancelAll(context);
        }
        setStatus(StatusCode.UNLOGIN);
    }

    /** The service signs the account out because it signed in elsewhere. */
    static boolean kickOut(String acc) {
        synchronized (LOCK) {
            if (acc == null || !acc.equals(account)) {
                return false;
            }
            account = null;
        }
        post(() -> setStatus(StatusCode.KICKOUT));
        return true;
    }

    // ---- messages ------------------------------------------------------------------------------------------

    private static Contact storeMessage(Message m) {
        Store s = store();
        String key = m.sessionKey();
        List<Message> list = s.messages.computeIfAbsent(key, k -> new ArrayList<>());
        boolean present = false;
        for (Message x : list) {
            if (x.isTheSame(m)) {
                present = true;
                break;
            }
        }
        if (!present) {
            list.add(m);
        }
        Contact c = s.contacts.get(key);
        if (c == null) {
            c = new Contact(m.getSessionId(), m.getSessionType());
            s.contacts.put(key, c);
        }
        c.setLast(m);
        return c;
    }

    private static Message asMessage(IMMessage message) {
        if (!(message instanceof Message)) {
            throw new IllegalArgumentException("not a message made by MessageBuilder: " + message);
        }
        return (Message) message;
    }

    static InvocationFuture<Void> send(IMMessage message) {
        StandInFuture<Void> future = new StandInFuture<>();
        Message m;
        try {
            m = asMessage(message);
        } catch (IllegalArgumentException e) {
            post(() -> future.exception(e));
            return future;
        }
        Contact c;
        synchronized (LOCK) {
            m.direct = MsgDirectionEnum.Out;
            m.setStatus(MsgStatusEnum.sending);
            c = storeMessage(m);
        }
        post(() -> {
            notifyAll(recentObservers, Collections.singletonList(c));
            boolean sent;
            synchronized (LOCK) {
                sent = account != null;
                if (sent) {
                    m.fromAccount = account;
                    if (m.getAttachment() != null) {
                        // what goes over the wire
                        m.attachStr = m.getAttachment().toJson(true);
                    }
                }
                m.setStatus(sent ? MsgStatusEnum.success : MsgStatusEnum.fail);
            }
            notifyAll(statusObservers, m);
            if (sent) {
                ImServer.sent(m);
                future.succeed(null);
            } else {
                future.fail(ImServer.CODE_NOT_LOGGED_IN);
            }
        });
        return future;
    }

    static InvocationFuture<Void> insertLocal(IMMessage message, String fromAccount) {
        StandInFuture<Void> future = new StandInFuture<>();
        Message m;
        try {
            m = asMessage(message);
        } catch (IllegalArgumentException e) {
            post(() -> future.exception(e));
            return future;
        }
        Contact c;
        synchronized (LOCK) {
            m.fromAccount = fromAccount;
            boolean mine = fromAccount != null && fromAccount.equals(account);
            m.direct = mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
            m.setStatus(mine ? MsgStatusEnum.success : MsgStatusEnum.read);
            c = storeMessage(m);
        }
        post(() -> {
            notifyAll(recentObservers, Collections.singletonList(c));
            future.succeed(null);
        });
        return future;
    }

    /** A message the service hands to the signed-in account (main thread). */
    static void receive(Message m) {
        Contact c;
        boolean open;
        synchronized (LOCK) {
            if (m.getMsgType() == MsgTypeEnum.custom && m.getAttachment() == null && m.attachStr != null
                    && parser != null) {
                MsgAttachment a = parser.parse(m.attachStr);
                String raw = m.attachStr;
                m.setAttachment(a);
                m.attachStr = raw;
            }
            open = MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                    || (m.getSessionId().equals(chattingAccount) && m.getSessionType() == chattingType);
            m.setStatus(open ? MsgStatusEnum.read : MsgStatusEnum.unread);
            c = storeMessage(m);
            if (!open) {
                c.unread++;
            }
        }
        notifyAll(receiveObservers, Collections.singletonList(m));
        notifyAll(recentObservers, Collections.singletonList(c));
        if (!open && notificationsOn() && context != null) {
            Notifier.show(context, options.getStatusBarNotificationConfig(), strings, m, c.unread);
        }
    }

    private static boolean notificationsOn() {
        if (options == null || options.getStatusBarNotificationConfig() == null) {
            return false;
        }
        return notificationToggle == null || notificationToggle;
    }

    static InvocationFuture<List<IMMessage>> queryMessages(String sessionId, SessionTypeEnum type, long offset,
                                                           int limit) {
        StandInFuture<List<IMMessage>> future = new StandInFuture<>();
        List<IMMessage> result = new ArrayList<>();
        synchronized (LOCK) {
            List<Message> list = store().messages.get(key(sessionId, type));
            if (list != null) {
                List<Message> sorted = new ArrayList<>(list);
                sorted.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
                int end = (int) Math.max(0, sorted.size() - Math.max(0, offset));
                int start = limit <= 0 ? 0 : Math.max(0, end - limit);
                result.addAll(sorted.subList(start, end));
            }
        }
        post(() -> future.succeed(result));
        return future;
    }

    static List<RecentContact> recentContacts() {
        synchronized (LOCK) {
            List<RecentContact> list = new ArrayList<>(store().contacts.values());
            list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return list;
        }
    }

    static int totalUnread() {
        synchronized (LOCK) {
            int n = 0;
            for (Contact c : store().contacts.values()) {
                n += c.unread;
            }
            return n;
        }
    }

    static void clearUnread(String sessionId, SessionTypeEnum type) {
        Contact c;
        synchronized (LOCK) {
            Store s = store();
            String key = key(sessionId, type);
            c = s.contacts.get(key);
            if (c == null || c.unread == 0) {
                return;
            }
            c.unread = 0;
            for (Message m : s.messages.get(key)) {
                if (m.getStatus() == MsgStatusEnum.unread) {
                    m.setStatus(MsgStatusEnum.read);
                }
            }
        }
        if (context != null) {
            Notifier.cancel(context, key(sessionId, type));
        }
        post(() -> notifyAll(recentObservers, Collections.singletonList(c)));
    }

    static void setChatting(String sessionId, SessionTypeEnum type) {
        synchronized (LOCK) {
            chattingAccount = sessionId == null ? MsgService.MSG_CHATTING_ACCOUNT_NONE : sessionId;
            chattingType = type == null ? SessionTypeEnum.None : type;
        }
        if (sessionId != null && !sessionId.isEmpty() && !MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(sessionId)) {
            clearUnread(sessionId, type);
        }
    }

    /** Forgets everything: sign-in, stores, observers, settings (for a fresh start, e.g. between tests). */
    static void reset() {
        synchronized (LOCK) {
            account = null;
            status = StatusCode.UNLOGIN;
            stores.clear();
            parser = null;
            chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
            chattingType = SessionTypeEnum.None;
            mixPushHandler = null;
            options = null;
            notificationToggle = null;
            strings = new NimStrings();
        }
        onlineObservers.clear();
        syncObservers.clear();
        receiveObservers.clear();
        recentObservers.clear();
        statusObservers.clear();
    }

    // ---- the services NIMClient.getService hands out -------------------------------------------------------

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return ImCore.login(info);
        }

        @Override
        public void logout() {
            ImCore.logout();
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            register(onlineObservers, observer, register);
        }

        @Override
        public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
            register(syncObservers, observer, register);
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            synchronized (LOCK) {
                parser = p;
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // resend is ignored here, so every call stores and sends the message the same way. The
            // SDK uses this flag to mark a retry of a message whose send failed.
            return send(message);
        }

        @Override
        public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
            return insertLocal(message, fromAccount);
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum type, long offset,
                                                                  int limit) {
            return queryMessages(sessionId, type, offset, limit);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            StandInFuture<List<RecentContact>> future = new StandInFuture<>();
            List<RecentContact> list = recentContacts();
            post(() -> future.succeed(list));
            return future;
        }

        @Override
        public int getTotalUnreadCount() {
            return totalUnread();
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
            clearUnread(sessionId, type);
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum type) {
            setChatting(sessionId, type);
        }
    };

    private static final MsgServiceObserve MSG_OBSERVER = new MsgServiceObserve() {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(recentObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            register(statusObservers, observer, register);
        }
    };

    private static final MixPushService MIX_PUSH = new MixPushServiceImpl();

    public static <T> T service(Class<T> clazz) {
        Object s;
        if (clazz == AuthService.class) {
            s = AUTH;
        } else if (clazz == AuthServiceObserver.class) {
            s = AUTH_OBSERVER;
        } else if (clazz == MsgService.class) {
            s = MSG;
        } else if (clazz == MsgServiceObserve.class) {
            s = MSG_OBSERVER;
        } else if (clazz == MixPushService.class) {
            s = MIX_PUSH;
        } else {
            throw new IllegalArgumentException("the stand-in IM service has no " + clazz.getName());
        }
        return clazz.cast(s);
    }
}
