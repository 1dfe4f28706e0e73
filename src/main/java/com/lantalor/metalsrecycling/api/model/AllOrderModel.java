/*
 * Holds the orders of an order/myOrder answer on top of the status fields of BaseModel, each order
 * with its goods lines. The field names follow the JSON keys, so renaming a property changes what
 * is read from the answer.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Answer of order/myOrder: one DataBean per order, its goods under "tetails" (the key is
 * spelled so). Amounts and prices are text, read with new BigDecimal.
 */
public class AllOrderModel extends BaseModel {
    /**
     * Stays null when the answer has no data, so readers check before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String companyName;
        /**
         * Kept as the raw int from the answer; this class names none of its values.
         */
        private int state;
        private String contractNO;
        private int totalQty;
        /**
         * Text so that new BigDecimal reads it exactly: "12.50" stays 12.50 with no binary
         * rounding of a double, while a null or non-numeric text makes new BigDecimal throw.
         */
        private String totalAmount;
        /**
         * Null when the order comes without the tetails key.
         */
        private List<TetailsBean> tetails;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getContractNO() {
            return contractNO;
        }

        public void setContractNO(String contractNO) {
            this.contractNO = contractNO;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<TetailsBean> getTetails() {
            return tetails;
        }

        public void setTetails(List<TetailsBean> tetails) {
            this.tetails = tetails;
        }

        public static class TetailsBean {
            private String name;
            /**
             * Also text for new BigDecimal, e.g. "3.10"; the same null and format rules as
             * totalAmount hold.
             */
            private String price;
            /**
             * A missing qty reads as 0, the int default; totalQty behaves the same.
             */
            private int qty;
            private String picpath;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }
        }
    }
}
