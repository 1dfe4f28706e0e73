/*
 * Wraps a list of banner entries as data on BaseModel. Each DataBean carries a sort number, a
 * path, a remark and two temp counters, with plain accessors only.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public class ParseHomeBannerModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer ParseHomeBannerModel instance.
     */
    public static class DataBean {

        /**
         * Int fields default to 0 when never set, so a 0 here cannot be told apart from an absent
         * value.
         */
        private int sortno;

        public int getSortno() {
            return sortno;
        }

        public void setSortno(int sortno) {
            this.sortno = sortno;
        }

        /**
         * Null when unset; no check on the path's form is made here.
         */
        private String path;


        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        private int tempcolumn;


        private String remark;



        public int getTempcolumn() {
            return tempcolumn;
        }

        public void setTempcolumn(int tempcolumn) {
            this.tempcolumn = tempcolumn;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Like tempcolumn, reads 0 until it is set.
         */
        private int temprownumber;

        public int getTemprownumber() {
            return temprownumber;
        }

        public void setTemprownumber(int temprownumber) {
            this.temprownumber = temprownumber;
        }
    }


}
