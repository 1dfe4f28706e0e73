/*
 * Shows the membership screen. initViews attaches an ImageGridAdapter to the expanding
 * ScrollGridView, then loadMembers fetches a list of image strings from ShopApi on a background
 * thread. Back on the main thread, the loading dialog is cancelled. On a non-empty list the
 * adapter receives the items and the user's picture is drawn as a circle into the VIP icon; a null
 * or empty list only shows a retry toast.
 */
package com.lantalor.metalsrecycling.ui.member;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.adapter.ImageGridAdapter;
import com.lantalor.metalsrecycling.api.detail.ShopApi;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.member.view.ScrollGridView;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 会员说明
 *
 */
public class MemberActivity extends BaseActivity
{
	private ImageGridAdapter memberAdapter;
	private ScrollGridView gridView;
	private ImageView vipIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_member);
		this.initViews();
	}

	private void initViews()
	{
		this.vipIcon = (ImageView) this.findViewById(R.id.iv_vip_ic);
		this.setHeaderTitle(this.getString(R.string.member_manage));
		this.gridView = (ScrollGridView) this.findViewById(R.id.lv_usercontrol);
		// The adapter must be attached before loadMembers runs, because the load callback fills
		// this same instance.
		this.memberAdapter = new ImageGridAdapter(this);
		this.gridView.setAdapter(this.memberAdapter);
		// 加载数据
		this.loadMembers();
	}

	/**
	 * 加载会员图片
	 */
	private void loadMembers()
	{
		final LoadingDialog dialog = LoadingDialog.show(this, R.string.common_loading);

		new AsyncTask<Void, Void, List<String>>()
		{

			@Override
			protected List<String> doInBackground(Void... params)
			{
				// This runs off the main thread. A null return is handled the same way as an empty
				// list in onMembersLoaded.
				return ShopApi.getMemberItems();
			}

			@Override
			protected void onPostExecute(List<String> result)
			{
				this.onMembersLoaded(result);
			}

			protected void onMembersLoaded(List<String> result)
			{
				if (dialog != null)
				{
					dialog.cancel();
				}
				if (memberAdapter != null)
				{
					if (result == null || result.size() <= 0)
					{
						ToastUtil.showShort("加载失败,请稍后再试!");
					}
					else
					{
						// 更新会员数据
						memberAdapter.setItems(result);
						// 刷新会员图标
						ImageLoaderUtils.loadCircleImage(MemberActivity.this, vipIcon, UserPreferences
								.getUserPicPath());
					}
				}
			}
		}.execute();
	}
}
