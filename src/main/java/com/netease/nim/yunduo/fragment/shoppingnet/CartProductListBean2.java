package com.netease.nim.yunduo.fragment.shoppingnet;

import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;

import java.util.List;

/**
 * The cart of one seller (the platform or a store): its product groups and amounts (numeric
 * strings). flag "1" is a store, any other the platform; type is the seller's kind, sent as
 * storeType when settling.
 */
public class CartProductListBean2 {
    private String id;
    private String flag;
    private String icon;
    private String name;
    private String type;
    public List<Item> groups;
    public String totalAmt;
    public String discountAmt;
    public String voucherAmt;

    public String getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * A group of products bought together: a plain product (DEFAULT) or a promotion's group
     * (PZP, PYH, PMJ, PJJG, PTC set), with the add-on items it offers.
     */
    public static class Item {
        public String id;
        public String type;
        private String typeName;
        private String groupTitle;
        private String groupSubTitle;
        public List<ProductDetailBean> products;
        public boolean isCheck;
        public List<ExtraItem> itemList;
        /** How many sets are bought (PTC). */
        public String groupBuyCount;

        // Stamped by the cart screen from the seller the group belongs to.
        private String data_id;
        private String data_flag;
        private String data_icon;
        private String data_name;
        private String data_type;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getGroupTitle() {
            return groupTitle;
        }

        public String getGroupSubTitle() {
            return groupSubTitle;
        }

        public List<ProductDetailBean> getProducts() {
            return products;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getData_flag() {
            return data_flag;
        }

        public void setData_flag(String data_flag) {
            this.data_flag = data_flag;
        }

        public String getData_icon() {
            return data_icon;
        }

        public void setData_icon(String data_icon) {
            this.data_icon = data_icon;
        }

        public String getData_name() {
            return data_name;
        }

        public void setData_name(String data_name) {
            this.data_name = data_name;
        }

        public String getData_type() {
            return data_type;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }
    }

    /** An add-on item a group offers (加价购, gifts): check code "0".."4" as in the options sheet. */
    public static class ExtraItem {
        public String image;
        public String name;
        public String type;
        public String check;
        public String price;
        public String parentId;
        public String id;
    }
}
