/*
 * Describes one province by id, name, sort key and remark with plain accessors.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

public class Province {
    /**
     * ProID and ProSort are primitive ints, so an unset value reads 0 rather than null, unlike the
     * Integer ProID in City.
     */
    private int ProID;
    private String ProName;
    private int ProSort;
    private String ProRemark;

    public int getProID() {
        return ProID;
    }

    public void setProID(int proID) {
        ProID = proID;
    }

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }

    public int getProSort() {
        return ProSort;
    }

    public void setProSort(int proSort) {
        ProSort = proSort;
    }

    public String getProRemark() {
        return ProRemark;
    }

    public void setProRemark(String proRemark) {
        ProRemark = proRemark;
    }
}
