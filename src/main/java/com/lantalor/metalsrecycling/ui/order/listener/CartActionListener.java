package com.lantalor.metalsrecycling.ui.order.listener;

import android.view.View;

import com.lantalor.metalsrecycling.api.model.ShopCarModel;

/**
 * Quantity and removal actions on the cart's goods rows. ShopCartAdapter calls the two count
 * methods from its plus and minus buttons, passing the TextView that shows the count.
 */
public interface CartActionListener {

    void increaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked);

    void decreaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked);

    void deleteChild(int groupPosition, int childPosition);

    void updateGroupTotal(ShopCarModel shopCarModel, double groupChoosedGoodsTotalPrice, int groupChoosedGoodsTotalCount);
}
