/*
 * Returns the goods of the shop at position, or null for a null or empty list; a position out of
 * range makes get throw IndexOutOfBoundsException.
 */
package com.lantalor.metalsrecycling.ui.order;

import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.model.ShopCarModel;

import java.util.List;

public class ShopCarGoodsUtils {
	public static List<GoodsModel> getGoodsModels(List<ShopCarModel> shopCarModels, int position) {
		if (shopCarModels != null && shopCarModels.size() > 0) {
			return shopCarModels.get(position).getGoodsModel();
		}
		return null;
	}
}
