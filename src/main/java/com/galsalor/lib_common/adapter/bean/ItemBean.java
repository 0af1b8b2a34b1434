/*
 * Serializable holder pairing an arbitrary payload object with an integer row type;
 * EmptyViewHolder reads the payload as tip text, and DetailsVideoViewHolder reads its properties
 * by getter name.
 */
package com.galsalor.lib_common.adapter.bean;

import java.io.Serializable;

public class ItemBean implements Serializable {
    /**
     * 对象
     */
    private Object object;

    /**
     * 列表类型
     */
    private int item_type;

    public ItemBean(){

    }

    public ItemBean(int  itemType){
        this.item_type=itemType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
