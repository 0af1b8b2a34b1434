/*
 * Describes order-confirmation data as a tree of public fields: top-level instalment, pay mode,
 * failed items, totals, voucher issuer and price summary, then a list of stores, each with product
 * info holding products, delivery choice, pickup points, remark, invoice options and extra items.
 * Every value is a String, including prices, amounts and counts, so readers must parse them
 * themselves. No field has an initializer, so anything absent stays null and each object or list
 * must be checked before use. The nested types are non-static inner classes, so creating one needs
 * an instance of the enclosing class.
 */
package com.netease.nim.yunduo.ui.order.bean;

import java.util.ArrayList;

public class OrderConfirmData {

    public Instalment instalment;

    public class Instalment {
        public String instalmentName;
        public String instalmentId;
    }

    public DefaultPaymode defaultPaymode;

    public class DefaultPaymode {
        public String label;
        public String value;
    }
    /**
     * Null when absent rather than empty, so a missing list and an empty one are different states
     * for the reader.
     */
    public ArrayList<FailedOrders> failedOrders;

    public class FailedOrders{
        public String productUuid;
        public String productImg;
        public String productName;
        public String price;
        public String productNum;
        public String status;
        public String errorMsg;

        public String description;
        public String label;
    }

    public ConfirmInfo confirmInfo;

    public class ConfirmInfo {
        public String payAmt;
        public String totalNum;
    }

    public VchIssuer vchIssuer;

    public class VchIssuer {
        public String id;
        public String realName;
        public String organization;
        public String obtVchCode;
        public String obtVchAmt;
        public String obtVchKey;
    }

    /**
     * Every member is a string, so a total such as product price plus freight has to be parsed
     * before any arithmetic; enableModifyVoucher is carried as text, not a boolean.
     */
    public PriceInfo priceInfo;

    public class PriceInfo {
        //共计商品价格
        public String productPrice;
        //云豆抵扣数量
        public String cutPrice;

        //是否操作积分抵扣
        public String enableModifyVoucher;
        //运费合计
        public String freight;
        //优惠券（暂用不上）
        public String coupon;
        //默认发放积分
        public String voucher;

    }

    /**
     * Each store carries its own ProductInfo, so freight, delivery method, pickup points, remark
     * and invoice are held per store rather than once per order.
     */
    public ArrayList<Store> storeList;

    public class Store {
        public String storeUuid;
        public String storeIcon;
        public String storeName;
        public ProductInfo productInfo;
        //本字段为 选择积分 时传递
        public String sellerId;

        public class ProductInfo {
            public String freight;
            /**
             * Products of one store; each may carry tags, a service item and chosen
             * specifications, and any of these lists or objects can be null.
             */
            public ArrayList<Product> productList;

            public class Product {
                public String productUuid;
                public String productImg;
                public String productName;
                public String price;
                public String productNum;
                public String label;
                public String description;
                public ArrayList<TAG> tags;

                public ServerItem serverItem;

                public ArrayList<Specifications> specifications;


                public class Specifications {
                    public String name;
                    public String uuid;
                }

                public class TAG {
                    public String id;
                    public String name;
                }

                public class ServerItem {
                    public String id;
                    public String name;
                }
            }


            /**
             * Current delivery choice as a label/value pair; the pickup points are kept separately
             * in selfList.
             */
            public DeliveryMethod deliveryMethod;

            public class DeliveryMethod {
                public String label;
                public String value;
            }

            /**
             * Pickup points, with coordinates as strings; this is the list type DeliverWayDialog
             * receives alongside the store's freight.
             */
            public ArrayList<Self> selfList;

            public class Self {
                public String code;
                public String name;
                public String phone;
                public String address;
                public String longitude;
                public String latitude;
            }

            //留言
            public String remark;

            public InvoiceInfo invoiceInfo;

            public class InvoiceInfo {
                public String defaultLabel;
                public String defaultValue;

                public InvoiceHead currentInvoiceValue;

                /**
                 * Each invoice type owns its own headers and issuing methods, so switching the
                 * type switches both lists.
                 */
                public ArrayList<InvoiceTypes> invoiceTypes;

                public class InvoiceTypes {
                    public String label;
                    public String value;
                    public String hasVat;

                    /**
                     * The only primitive in this tree: it starts false, so no invoice type counts
                     * as selected until code sets one.
                     */
                    public boolean isSelect;

                    public ArrayList<Header> headers;

                    public class Header {
                        public String label;
                        public String value;

                        public DetailInfo detailInfo;

                        public class DetailInfo {
                            public String id;
                            public String companyName;
                            public String taxCode;
                            public String companyAddress;
                            public String companyTel;
                            public String companyBank;
                            public String companyBankCode;
                            public String realName;
                        }
                    }

                    /**
                     * Each issuing method can carry its own receiver details, including an address
                     * id and an email.
                     */
                    public ArrayList<IssuingMethod> issuingMethods;

                    public class IssuingMethod {
                        public String label;
                        public String value;

                        public ReceiveInfo receiveInfo;

                        public class ReceiveInfo {
                            public String receiverAddressId;
                            public String receiverName;
                            public String receiverTel;
                            public String receiverAddress;
                            public String email;
                            public String phone;
                        }
                    }

                }
            }

            /**
             * Extra line items per store, each a name with a count held as a string.
             */
            public ArrayList<Subjoin> subjoinList;

            public class Subjoin {
                public String itemName;
                public String itemNum;
            }
        }
    }
}
