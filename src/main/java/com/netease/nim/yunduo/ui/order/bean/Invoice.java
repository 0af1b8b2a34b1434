package com.netease.nim.yunduo.ui.order.bean;

import java.util.ArrayList;

/** The company invoice heads the customer saved. */
public class Invoice {
    public ArrayList<Company> company;

    /** A saved company head; flag "1" marks the default one, isSelect the one chosen on screen. */
    public class Company {
        public String id;
        public String name;
        public String code;
        public String flag;
        public String address;
        public String bankName;
        public String bankCode;
        public String telNumber;
        public boolean isSelect;
    }
}
