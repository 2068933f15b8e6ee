/*
 * Plain holder for a product's id, name, image, price and shop name, all kept as strings.
 */
package com.cmcc.wificity.sjgo.bean;

/**
 * 分类子分类的商品列表对象
 */
public final class ProductBean
{

    public String productId;

    public String productName;

    public String           productImg;

    public String           price;

    public String           shopName;

}
