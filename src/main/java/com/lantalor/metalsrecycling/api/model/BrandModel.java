/*
 * Holds a brand's name, logo, model names and sort letter; BrandAdapter shows brandName and
 * imageUri, and SortLetterAdapter groups rows by the first char of sortLetters.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * One car brand of the bundled brand list, with its model names. sortLetters is filled
 * after loading (pinyin initial, or "#").
 */
public class BrandModel implements Serializable {
    private static final long serialVersionUID = -2351279390471183054L;

    private String brandName;
    private String imageUri;
    private List<String> brandItemList;
    /**
     * Must begin with an upper-case letter or "#" for the header to show: "a" gives section 97,
     * but the lookup compares the upper-cased 'A' (65) and finds nothing; null or empty gives
     * section -1 and no header.
     */
    private String sortLetters;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public List<String> getBrandItemList() {
        return brandItemList;
    }

    public void setBrandItemList(List<String> brandItemList) {
        this.brandItemList = brandItemList;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
