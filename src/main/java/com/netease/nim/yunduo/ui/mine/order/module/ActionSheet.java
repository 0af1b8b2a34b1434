/*
 * Holds one choice of an action sheet and can be passed through a Parcel. The Parcel constructor
 * must read fields in the same order writeToParcel writes them: name, then value, then selected as
 * a single byte. Changing one side without the other shifts every field after it.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of an action sheet: the text shown, the value sent to the server, and whether it is
 * the current choice.
 */
public class ActionSheet implements Parcelable {

    private String name;
    private String value;
    private boolean selected;

    /**
     * The selected flag starts false and is set only through setSelected.
     */
    public ActionSheet(String name, String value) {
        this.name = name;
        this.value = value;
    }

    protected ActionSheet(Parcel in) {
        name = in.readString();
        value = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ActionSheet> CREATOR = new Creator<ActionSheet>() {
        @Override
        public ActionSheet createFromParcel(Parcel in) {
            return new ActionSheet(in);
        }

        @Override
        public ActionSheet[] newArray(int size) {
            return new ActionSheet[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        // Written as 1 for true and 0 for false, because the Parcel constructor reads a byte back.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
