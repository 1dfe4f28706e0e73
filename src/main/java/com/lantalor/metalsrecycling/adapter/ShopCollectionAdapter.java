/*
 * Lists collected shops, one row per ShopCollectionModel with company name, address, a verified
 * badge and an optional selection box. setSelectable switches all rows between plain and selection
 * mode and redraws the list; in selection mode each box mirrors the item's isSelect flag. Rows are
 * recycled through CollectionViewHolder, stored as the row's tag.
 */
package com.lantalor.metalsrecycling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.nowmodel.ShopCollectionModel;
import com.lantalor.metalsrecycling.utils.TextChecks;

import java.util.List;

public class ShopCollectionAdapter extends BaseAdapter {
	public Context context;
	private LayoutInflater inflater;
	private List<ShopCollectionModel> items;

	private boolean selectable = false;

	public ShopCollectionAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder = null;

		if (convertView == null) {
			holder = new CollectionViewHolder();
			convertView = inflater.inflate(
					R.layout.item_coll_buess, null);

			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.item_box);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_goods_name);

			holder.countryView = (TextView) convertView
					.findViewById(R.id.tv_country);
			holder.cityView = (TextView) convertView
					.findViewById(R.id.tv_city);
			holder.statusView = (ImageView) convertView
					.findViewById(R.id.image_statu);

			convertView.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
		}

		if (items != null && items.size() > 0) {
			final ShopCollectionModel item = items.get(position);

			// Only exactly "0" hides the badge, using INVISIBLE so the name keeps its place; any
			// other value shows the check image, and a null value throws.
			if(item.getPassAuthentication().equals("0")){
				holder.statusView.setVisibility(View.INVISIBLE);
			}else  {
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setImageResource(R.drawable.yes_check);
			}
			if (selectable) {
				holder.checkBox.setVisibility(View.VISIBLE);
				// The box shows the model's flag; nothing in this adapter writes a change of the
				// box back to the model.
				holder.checkBox.setChecked(item.isSelect());
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}


			holder.nameView.setText(item.getCompanyName());




			// An empty address sets an empty string explicitly so a reused row does not keep the
			// previous shop's address.
			if(TextChecks.isNotEmpty(item.getAddress())){
				holder.countryView.setText(""+item.getAddress());
			}else{
				holder.countryView.setText("");
			}
		}

		return convertView;
	}

	public void setItems(List<ShopCollectionModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void appendItems(List<ShopCollectionModel> items) {
		if (items != null) {
			// Adds into the current list, the one passed to setItems, so the caller's list grows
			// too; setItems must have been given a list first.
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
		notifyDataSetChanged();
	}

	static class CollectionViewHolder {

		CheckBox checkBox;
		ImageView statusView;
		TextView nameView = null;
		TextView countryView = null;
		TextView cityView = null;


	}




}
