/*
 * Orders BrandModel entries by their sort letter so brand lists group alphabetically, with "@"
 * first and "#" last; compare casts the raw objects and delegates to compareBrands.
 */
package com.lantalor.metalsrecycling.ui.scrap;

import com.lantalor.metalsrecycling.api.model.BrandModel;

import java.util.Comparator;

public class BrandComparator implements Comparator{
    @Override
    public int compare(Object lhs, Object rhs)
    {
        // 按照首字母排序
        BrandModel a = (BrandModel) lhs;
        BrandModel b = (BrandModel) rhs;
        return compareBrands(a, b);
    }

    public int compareBrands(BrandModel a, BrandModel b)
    {
        int comp;
        // Equal letters are checked first, so "#" against "#" gives 0; "A" against "#" returns -1,
        // so letters come before "#".
        if (a.getSortLetters().equals(b.getSortLetters())) {
            comp = 0;
        } else if (a.getSortLetters().equals("@")
                || b.getSortLetters().equals("#")) {
            comp = -1;
        } else if (a.getSortLetters().equals("#")
                || b.getSortLetters().equals("@")) {
            comp = 1;
        } else {
            comp = a.getSortLetters().compareTo(b.getSortLetters());
        }
        return comp;
    }
}
