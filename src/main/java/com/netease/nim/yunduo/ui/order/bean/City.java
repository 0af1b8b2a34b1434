package com.netease.nim.yunduo.ui.order.bean;

/**
 * A city of the city picker: its name and code, and the index of its initial-letter group. A row
 * with an empty code is the group's header, named by its letter.
 */
public class City {
    public String name;
    public String code;
    public int letter;

    public City() {
    }

    public City(String name, String code, int letter) {
        this.name = name;
        this.code = code;
        this.letter = letter;
    }
}
