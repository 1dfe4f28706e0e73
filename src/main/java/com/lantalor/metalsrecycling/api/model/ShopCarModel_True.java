/*
 * Bean tree for the basket/list answer. The top object holds a list of DataBean, each with a store
 * name and a list of ListBean cart rows. Readers walk data, then each DataBean's list, and either
 * list may be null or empty. No field is converted or checked here.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Answer of basket/list: one DataBean per store, its cart rows under list. ID is the cart row,
 * gid the goods, quantity the stock and qty the number in the cart; price is text.
 */
public class ShopCarModel_True {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyName;
        private List<ListBean> list;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * ListBean is nested directly in ShopCarModel_True, not in DataBean, so it is named
     * ShopCarModel_True.ListBean.
     */
    public static class ListBean {
        /**
         * ID is an int while GoodsModel.id is a String, so moving it across needs a conversion
         * such as String.valueOf, e.g. 42 to "42"; an unset ID reads as 0.
         */
        private int ID;
        private String gid;
        private String title;
        /**
         * Both counts are ints, so a missing quantity reads as 0, which looks the same as no
         * stock.
         */
        private int quantity;
        private int qty;
        /**
         * GoodsModel keeps price as a BigDecimal, and new BigDecimal(price) throws
         * NumberFormatException on empty or malformed text and NullPointerException on null.
         */
        private String price;
        private String deliveryPlace;
        /**
         * companyName appears on each row and on its DataBean; nothing here requires the two to
         * match.
         */
        private String companyName;
        /**
         * picPath and picSmallFileName are kept as separate strings; nothing here joins them into
         * one image address.
         */
        private String picPath;
        private String picSmallFileName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDeliveryPlace() {
            return deliveryPlace;
        }

        public void setDeliveryPlace(String deliveryPlace) {
            this.deliveryPlace = deliveryPlace;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getPicSmallFileName() {
            return picSmallFileName;
        }

        public void setPicSmallFileName(String picSmallFileName) {
            this.picSmallFileName = picSmallFileName;
        }
    }
}
