package com.netease.nim.yunduo.author.bean.product;

public class ProdRecommendProductBean {
    public static class RecommendProductDetailBean {
    }
}
