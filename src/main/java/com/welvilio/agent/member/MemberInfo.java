package com.welvilio.agent.member;

import com.welvilio.agent.core.SharedPrefs;

/**
 * The signed-in user the tracks belong to, as the host app stores it in the agent's
 * preferences (key "memberId"); empty when none.
 */
public final class MemberInfo {

    public static final String MEMBER_ID_KEY = "memberId";

    private MemberInfo() {
    }

    public static String getMemberId() {
        return SharedPrefs.getString(MEMBER_ID_KEY);
    }
}
