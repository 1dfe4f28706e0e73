/*
 * Mutable bean for one goods line: ids, name, price, counts, store and picture data, two selection
 * flags and an image list. Each field is reached only through its getter and setter, with no
 * checks, derived values or links between fields. MyOrderDetailsModel and ShopCarModel hold lists
 * of it. It is Serializable, but Java serialization of a filled object also needs the list and its
 * ImageVoModel elements to be serializable.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One goods line as the cart and the order screens hold it. qty is the stock (the most that can
 * be chosen), selectQty the chosen number; choosed marks the line as picked in the cart.
 */
public class GoodsModel implements Serializable {
    /**
     * Fixed stream version id; changing it makes Java serialization reject GoodsModel objects
     * written with the old value.
     */
    private static final long serialVersionUID = -1489313786531734870L;

    private String id;
    private String gid;
    private String name;
    /**
     * A BigDecimal keeps the amount an exact decimal. It is null until set, and no scale or
     * rounding is applied here.
     */
    private BigDecimal price;
    private int qty;
    /**
     * Neither setter keeps selectQty within 0..qty, and both default to 0, so a caller that
     * changes one must check the other itself.
     */
    private int selectQty;
    /**
     * quty is an int separate from qty and selectQty; nothing in this class ties its value to
     * theirs.
     */
    private int quty;
    private String city;
    private String factoryName;
    private String shopId;
    private String shopName;
    private String imageSrc;
    private String distributionWay;
    /**
     * select and choosed are independent flags, both false on a new object; setting one never
     * changes the other.
     */
    private boolean select;
    private boolean choosed;
    private List<ImageVoModel> imageVoModelList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public int getQuty() {
        return quty;
    }

    public void setQuty(int quty) {
        this.quty = quty;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getDistributionWay() {
        return distributionWay;
    }

    public void setDistributionWay(String distributionWay) {
        this.distributionWay = distributionWay;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public List<ImageVoModel> getImageVoModelList() {
        return imageVoModelList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getImageVoModelList; null is accepted.
     */
    public void setImageVoModelList(List<ImageVoModel> imageVoModelList) {
        this.imageVoModelList = imageVoModelList;
    }
}
