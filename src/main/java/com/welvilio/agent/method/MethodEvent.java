package com.welvilio.agent.method;

import com.welvilio.agent.event.BaseEvent;

/**
 * Begin or end of a traced method (method type 0), a network request (type 1, keyed by its URL and
 * a uuid) or a click (type 5, category 5: the page is the class name, the clicked view the target).
 */
public class MethodEvent extends BaseEvent {

    public static final int CATEGORY_CLICK = 5;

    private String url;
    private String uuid;
    private int category;
    private String formName;
    private String targetName;
    private String targetId;

    MethodEvent(String className, String methodName, int eventType, int methodType) {
        stamp(className, methodName, eventType, methodType);
        if (methodType == CATEGORY_CLICK) {
            category = CATEGORY_CLICK;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getRequestUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    /** 5 for a click, else 0. */
    public int getCategory() {
        return category;
    }

    public String getEventName() {
        return getMethodName();
    }

    /** The page the click happened on (simple class name). */
    public String getFormName() {
        return formName;
    }

    /** The clicked view's class (simple name), with the item position for an item click. */
    public String getTargetName() {
        return targetName;
    }

    /** The clicked view's id name, or null when it has none. */
    public String getTargetId() {
        return targetId;
    }

    final MethodEvent copyAsEnd() {
        MethodEvent end = new MethodEvent(getClassName(), getMethodName(), 1, getMethodType());
        end.setOwnerName(getOwnerName());
        end.url = url;
        end.uuid = uuid;
        end.formName = formName;
        end.targetName = targetName;
        end.targetId = targetId;
        return end;
    }

    final void setRequest(String url, String uuid) {
        this.url = url;
        this.uuid = uuid;
    }

    final void setTarget(String formName, String targetName, String targetId) {
        this.formName = formName;
        this.targetName = targetName;
        this.targetId = targetId;
    }
}
