/*
 * Nested bean tree for the order/detail answer. The top object holds one DataBean, which holds the
 * order header, the delivery receiver, the company and the list of detail lines. Readers go from
 * getData to getOrder, getDelivery, getCompany or getDetail and must check each step for null, the
 * company above all. No level converts or validates anything.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

/**
 * Answer of order/detail. company may be null; deliveryMode 1 is delivery by the seller,
 * state 0 unpaid and 2 awaiting receipt. Prices and amounts are text.
 */
public class OrderDetails_True {
    /**
     * null until set, so getData() must be checked before going deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean and its inner beans can be created on their own, without an
     * enclosing OrderDetails_True.
     */
    public static class DataBean {
        private OrderBean order;
        private DeliveryBean delivery;
        private CompanyBean company;
        /**
         * May be null or empty; each DetailBean holds one line's title, picture path, price and
         * qty.
         */
        private List<DetailBean> detail;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public void setDelivery(DeliveryBean delivery) {
            this.delivery = delivery;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public static class OrderBean {
            private String contractNO;
            /**
             * totalAmount is text, so turning it into a number needs a parse that fails on null or
             * malformed text.
             */
            private String totalAmount;
            /**
             * Both ints default to 0 if never set, the same value as state 0, so a missing state
             * cannot be told apart from an unpaid one.
             */
            private int deliveryMode;
            private int state;

            public String getContractNO() {
                return contractNO;
            }

            public void setContractNO(String contractNO) {
                this.contractNO = contractNO;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getDeliveryMode() {
                return deliveryMode;
            }

            public void setDeliveryMode(int deliveryMode) {
                this.deliveryMode = deliveryMode;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Receiver name, phone and address are kept as given, with no format checks.
         */
        public static class DeliveryBean {
            private String receiver;
            private String phone;
            private String addr;

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }
        }

        public static class CompanyBean {
            private String companyname;
            private String tel;

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        public static class DetailBean {
            private String title;
            private String picpath;
            /**
             * price stays text while qty is an int that defaults to 0.
             */
            private String price;
            private int qty;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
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
        }
    }
}
