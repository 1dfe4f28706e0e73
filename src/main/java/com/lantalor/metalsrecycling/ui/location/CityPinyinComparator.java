/*
 * Orders cities by their sort letters for the grouped city list: "@" entries lead, "#" entries
 * trail, and the rest are alphabetical.
 */
package com.lantalor.metalsrecycling.ui.location;

import com.lantalor.metalsrecycling.api.model.CityModel;

import java.util.Comparator;

public class CityPinyinComparator implements Comparator<CityModel> {

    @Override
    public int compare(CityModel o1, CityModel o2) {
        // Both sort letters must be non-null, because every branch calls equals on them.
        return compareSortLetters(o1, o2);
    }

    /**
     * "@" sorts first and "#" last, and letters compare alphabetically. Equal sort letters
     * give 0.
     */
    public int compareSortLetters(CityModel o1, CityModel o2) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
