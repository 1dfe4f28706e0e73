/*
 * Callback that receives a changed price as a BigDecimal.
 */
package com.lantalor.metalsrecycling.ui.goodsList;

import java.math.BigDecimal;

public interface PriceListener {

  void onPriceChanged(BigDecimal price);
}
