// Stand-in for the MLVB live-room demo's MLVBLiveRoom (live rooms on the IM cloud): keeps rooms, groups and members in this process, drives the stand-in pusher and player, and answers through the callbacks and the listener.
package com.tencent.liteav.demo.lvb.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.MLVBCommonDef;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * No cloud is reached. The rooms and IM groups this process made or joined are kept here:
 * <ul>
 *   <li>{@link #login} needs a user id and a user sig; every room and group call needs a login
 *       (error {@link #ERR_NOT_LOGGED_IN} otherwise).</li>
 *   <li>{@link #createRoom} pushes to the given URL (error {@link TXLiveConstants#PUSH_ERR_INVALID_ADDRESS}
 *       for a URL that is not rtmp/trtc) and answers once the pusher reports it is sending.</li>
 *   <li>{@link #enterRoom} / {@link #playLive} play the given pull URL (error -1 for an empty or
 *       unplayable one); success comes when the player connects, and its events then reach the
 *       listener's {@code onError(code, ...)}: 2004 playing, 2006 ended, 2103 reconnecting, -2301 lost.</li>
 *   <li>{@link #createIMGroup} fails with {@link #ERR_GROUP_EXISTS} for a group id already in use;
 *       {@link #joinIMGroup} joins (the cloud keeps groups made elsewhere, so any non-empty id is
 *       joinable); {@link #getGroupInfo} answers the members counted here; messages go to the
 *       group last made or joined and are kept in its log.</li>
 * </ul>
 * Callbacks run on the main thread, after the call has returned.
 */
public class MLVBLiveRoom {

    public static final int ERR_NOT_LOGGED_IN = -1;
    public static final int ERR_INVALID_PARAM = -2;
    public static final int ERR_NOT_IN_ROOM = -3;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_GROUP_EXISTS = 10025;

    /** One IM group as this process knows it. */
    public static final class Group {
        public final String id;
        public final String owner;
        public final String info;
        public final Set<String> members = new LinkedHashSet<>();
        /** Each sent message as {user id, cmd ("" for text), text}. */
        public final List<String[]> messages = new ArrayList<>();
        public final Map<String, Object> customInfo = new HashMap<>();

        Group(String id, String owner, String info) {
            this.id = id;
            this.owner = owner;
            this.info = info;
        }
    }

    private static MLVBLiveRoom instance;
    private static final Map<String, Group> GROUPS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXLivePusher pusher;
    private final TXLivePlayer player;
    private IMLVBLiveRoomListener listener;
    private LoginInfo login;
    private String selfName;
    private String selfAvatar;
    private String pushRoomId;
    private String playRoomId;
    private String currentGroup;
    private Bitmap cameraMuteImage;
    private IMLVBLiveRoomListener.CreateRoomCallback pendingCreate;
    private String pendingCreateRoom;
    private IMLVBLiveRoomListener.EnterRoomCallback pendingEnter;

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoom(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** The group this process knows under the id, or null. */
    public static synchronized Group group(String groupId) {
        return GROUPS.get(groupId);
    }

    private MLVBLiveRoom(Context context) {
        pusher = new TXLivePusher(context);
        player = new TXLivePlayer(context);
        pusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN && pendingCreate != null) {
                    IMLVBLiveRoomListener.CreateRoomCallback cb = pendingCreate;
                    String roomId = pendingCreateRoom;
                    pendingCreate = null;
                    pushRoomId = roomId;
                    synchronized (MLVBLiveRoom.class) {
                        Group g = GROUPS.get(roomId);
                        if (g == null) {
                            g = new Group(roomId, selfId(), "");
                            GROUPS.put(roomId, g);
                        }
                    }
                    cb.onSuccess(roomId);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_CONNECT_SUCC) {
                    if (pendingEnter != null) {
                        IMLVBLiveRoomListener.EnterRoomCallback cb = pendingEnter;
                        pendingEnter = null;
                        cb.onSuccess();
                    }
                    return;
                }
                if (listener != null) {
                    listener.onError(event, param == null ? "" : param.getString(TXLiveConstants.EVT_DESCRIPTION, ""), param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
    }

    // ---- account ----

    public void login(final LoginInfo info, final IMLVBLiveRoomListener.LoginCallback callback) {
        if (info == null || TextUtils.isEmpty(info.userID) || TextUtils.isEmpty(info.userSig)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ERR_INVALID_PARAM, "userID and userSig are required");
                    }
                }
            });
            return;
        }
        login = info;
        selfName = info.userName;
        selfAvatar = info.userAvatar;
        TCUserMgr.getInstance().onLogin(info.userID, selfName, selfAvatar);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout() {
        stopAll();
        login = null;
        TCUserMgr.getInstance().onLogin("", "", "");
    }

    public boolean isLogin() {
        return login != null;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    public void setSelfProfile(String userName, String avatarURL) {
        selfName = userName;
        selfAvatar = avatarURL;
        if (login != null) {
            TCUserMgr.getInstance().onLogin(login.userID, userName, avatarURL);
        }
    }

    // ---- camera and push ----

    public TXBeautyManager getBeautyManager() {
        return pusher.getBeautyManager();
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return pusher.getAudioEffectManager();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (pusher.isFrontCamera() != frontCamera) {
            pusher.switchCamera();
        }
        pusher.startCameraPreview(view);
    }

    public void stopLocalPreview() {
        pusher.stopCameraPreview(true);
    }

    public void switchCamera() {
        pusher.switchCamera();
    }

    public void switchMirror(boolean mirror) {
        pusher.setMirror(mirror);
    }

    /** The picture viewers see while the push is paused. */
    public void setCameraMuteImage(Bitmap bitmap) {
        // The bitmap is only kept in this field and is never passed to the pusher, so pausePush
        // does not use it; the SDK's room hands it to the pusher's config as the pause image.
        cameraMuteImage = bitmap;
    }

    public void pausePush() {
        pusher.pausePusher();
    }

    public void resumePush() {
        pusher.resumePusher();
    }

    public void setRenderMode(int mode) {
        player.setRenderMode(mode);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void createRoom(final String roomId, String roomInfo, String pushUrl, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (login == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            fail(callback, ERR_INVALID_PARAM, "room id is empty");
            return;
        }
        int r = pusher.startPusher(pushUrl);
        if (r != 0) {
            fail(callback, r, "push address can't be used: " + pushUrl);
            return;
        }
        pendingCreateRoom = roomId;
        pendingCreate = callback;
    }

    // ---- playing ----

    public void enterRoom(String roomId, String pullUrl, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            fail(callback, ERR_INVALID_PARAM, "room id is empty");
            return;
        }
        if (play(pullUrl, view, callback)) {
            playRoomId = roomId;
        }
    }

    public void playLive(String pullUrl, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        play(pullUrl, view, callback);
    }

    private boolean play(String pullUrl, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        int type = TXLivePlayer.playTypeOf(pullUrl);
        if (type < 0) {
            fail(callback, -1, "play address can't be used: " + pullUrl);
            return false;
        }
        player.stopPlay(true);
        player.setPlayerView(view);
        int r = player.startPlay(pullUrl, type);
        if (r != 0) {
            fail(callback, r, "play address can't be used: " + pullUrl);
            return false;
        }
        pendingEnter = callback;
        return true;
    }

    /** Stops the video only; the room and the IM group are kept. */
    public void exitVideo(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        player.stopPlay(true);
        pendingEnter = null;
        ok(callback);
    }

    /** Leaves the room: stops pushing and playing and leaves the room's group. */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        stopAll();
        ok(callback);
    }

    private void stopAll() {
        pendingCreate = null;
        pendingEnter = null;
        if (pusher.isPushing()) {
            pusher.stopPusher();
        }
        player.stopPlay(true);
        synchronized (MLVBLiveRoom.class) {
            for (String id : new String[]{pushRoomId, playRoomId, currentGroup}) {
                Group g = id == null ? null : GROUPS.get(id);
                if (g != null) {
                    g.members.remove(selfId());
                }
            }
        }
        pushRoomId = null;
        playRoomId = null;
        currentGroup = null;
    }

    // ---- IM group ----

    public void createIMGroup(final String groupId, String info, String pushUrl, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (login == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            fail(callback, ERR_INVALID_PARAM, "group id is empty");
            return;
        }
        synchronized (MLVBLiveRoom.class) {
            Group g = GROUPS.get(groupId);
            if (g != null && !g.members.isEmpty()) {
                fail(callback, ERR_GROUP_EXISTS, "group id is already used");
                return;
            }
            g = new Group(groupId, selfId(), info);
            g.members.add(selfId());
            GROUPS.put(groupId, g);
        }
        currentGroup = groupId;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(groupId);
                }
            }
        });
    }

    public void joinIMGroup(String groupId, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (login == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            fail(callback, ERR_INVALID_PARAM, "group id is empty");
            return;
        }
        synchronized (MLVBLiveRoom.class) {
            Group g = GROUPS.get(groupId);
            if (g == null) {
                g = new Group(groupId, "", "");
                GROUPS.put(groupId, g);
            }
            g.members.add(selfId());
        }
        currentGroup = groupId;
        ok(callback);
    }

    public void quitGroup(String groupId, IMLVBLiveRoomListener.ExitRoomCallback callback) {
        boolean was;
        synchronized (MLVBLiveRoom.class) {
            Group g = groupId == null ? null : GROUPS.get(groupId);
            was = g != null && g.members.remove(selfId());
        }
        if (!was) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
            return;
        }
        if (groupId.equals(currentGroup)) {
            currentGroup = null;
        }
        ok(callback);
    }

    public void getGroupInfo(String groupId, final IMLVBLiveRoomListener.GetGroupInfoCallback callback) {
        final Group g;
        final int count;
        synchronized (MLVBLiveRoom.class) {
            g = groupId == null ? null : GROUPS.get(groupId);
            count = g == null ? 0 : g.members.size();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (g == null) {
                    callback.onError(ERR_GROUP_NOT_FOUND, "group not found");
                } else {
                    callback.onSuccess(String.valueOf(count));
                }
            }
        });
    }

    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        final int err = send("", message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (err == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(err, err == ERR_NOT_LOGGED_IN ? "not logged in" : "not in a group");
                }
            }
        });
    }

    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        final int err = send(cmd == null ? "" : cmd, message);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (err == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(err, err == ERR_NOT_LOGGED_IN ? "not logged in" : "not in a group");
                }
            }
        });
    }

    private int send(String cmd, String message) {
        if (login == null) {
            return ERR_NOT_LOGGED_IN;
        }
        synchronized (MLVBLiveRoom.class) {
            Group g = currentGroup == null ? null : GROUPS.get(currentGroup);
            if (g == null || !g.members.contains(selfId())) {
                return ERR_NOT_IN_ROOM;
            }
            g.messages.add(new String[]{selfId(), cmd, message == null ? "" : message});
        }
        return 0;
    }

    /** Changes a custom field of the room being played or pushed (INC/DEC take numbers). */
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        String roomId = pushRoomId != null ? pushRoomId : playRoomId != null ? playRoomId : currentGroup;
        final int err;
        synchronized (MLVBLiveRoom.class) {
            Group g = roomId == null ? null : GROUPS.get(roomId);
            if (login == null) {
                err = ERR_NOT_LOGGED_IN;
            } else if (g == null || TextUtils.isEmpty(key) || op == null) {
                err = g == null ? ERR_NOT_IN_ROOM : ERR_INVALID_PARAM;
            } else if (op == MLVBCommonDef.CustomFieldOp.SET) {
                g.customInfo.put(key, value);
                err = 0;
            } else if (!(value instanceof Number)) {
                err = ERR_INVALID_PARAM;
            } else {
                Object old = g.customInfo.get(key);
                long base = old instanceof Number ? ((Number) old).longValue() : 0;
                long step = ((Number) value).longValue();
                g.customInfo.put(key, op == MLVBCommonDef.CustomFieldOp.INC ? base + step : base - step);
                err = 0;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (err == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(err, "custom info not changed");
                }
            }
        });
    }

    /**
     * A message another member sends to a group (the cloud delivering it, on the main thread): a
     * text message when cmd is null or empty, else a custom one. It reaches the listener when this
     * process is in that group; the sender counts as a member from then on.
     */
    public static void deliver(final String groupId, final String userId, final String userName, final String userAvatar,
                               final String cmd, final String message) {
        synchronized (MLVBLiveRoom.class) {
            Group g = GROUPS.get(groupId);
            if (g == null) {
                g = new Group(groupId, "", "");
                GROUPS.put(groupId, g);
            }
            g.members.add(userId);
            g.messages.add(new String[]{userId, cmd == null ? "" : cmd, message == null ? "" : message});
        }
        final MLVBLiveRoom room;
        synchronized (MLVBLiveRoom.class) {
            room = instance;
        }
        if (room == null) {
            return;
        }
        room.post(new Runnable() {
            @Override
            public void run() {
                IMLVBLiveRoomListener l = room.listener;
                if (l == null || room.login == null || !groupId.equals(room.currentGroup)) {
                    return;
                }
                if (TextUtils.isEmpty(cmd)) {
                    l.onRecvRoomTextMsg(groupId, userId, userName, userAvatar, message);
                } else {
                    l.onRecvRoomCustomMsg(groupId, userId, userName, userAvatar, cmd, message);
                }
            }
        });
    }

    // ---- helpers ----

    private String selfId() {
        return login == null ? "" : login.userID;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private void ok(final Object callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof IMLVBLiveRoomListener.EnterRoomCallback) {
                    ((IMLVBLiveRoomListener.EnterRoomCallback) callback).onSuccess();
                } else if (callback instanceof IMLVBLiveRoomListener.ExitRoomCallback) {
                    ((IMLVBLiveRoomListener.ExitRoomCallback) callback).onSuccess();
                }
            }
        });
    }

    private void fail(final Object callback, final int code, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof IMLVBLiveRoomListener.EnterRoomCallback) {
                    ((IMLVBLiveRoomListener.EnterRoomCallback) callback).onError(code, msg);
                } else if (callback instanceof IMLVBLiveRoomListener.ExitRoomCallback) {
                    ((IMLVBLiveRoomListener.ExitRoomCallback) callback).onError(code, msg);
                } else if (callback instanceof IMLVBLiveRoomListener.CreateRoomCallback) {
                    ((IMLVBLiveRoomListener.CreateRoomCallback) callback).onError(code, msg);
                }
            }
        });
    }
}
