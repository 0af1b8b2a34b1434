/*
 * Wraps an event payload with a flag telling whether it should be handled on the main thread. The
 * payload is either an Object with an optional int type or a plain int number. Each constructor
 * fills only its own fields, so the others keep their defaults of null, 0 or false.
 */
package com.netease.nim.yunduo.author.bean;

public class MessageEventEntity {
    private boolean isMainThred;
    private int number;
    private Object object;
    private int type;

    /**
     * @param isMainThred 是否主线程
     * @param object      事件对象
     */
    public MessageEventEntity(boolean isMainThred, Object object, int type) {
        this.isMainThred = isMainThred;
        this.object = object;
        this.type = type;
    }

    /**
     * @param isMainThred 是否主线程
     */
    public MessageEventEntity(boolean isMainThred, Object object) {
        this.isMainThred = isMainThred;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * @param isMainThred 是否主线程
     */
    public MessageEventEntity(boolean isMainThred, int number) {
        this.isMainThred = isMainThred;
        this.number = number;
    }

    /**
     * 是否主线程
     */
    public boolean isMainThred() {
        return isMainThred;
    }

    public void setMainThred(boolean mainThred) {
        isMainThred = mainThred;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
