/*
 * Confirms an order before it is submitted. The goods list arrives serialized in the launching
 * intent, the user's addresses load in the background to pick a default, and the list shows each
 * item with a footer of delivery choices. Quantity and delivery-mode callbacks from
 * GoodsDetailsAdapter write into the same goodsList and recompute the on-screen totals. Tapping
 * submit with an address chosen builds the request on a new thread through OrderApi, then parses
 * the response and opens the payment screen with the returned amount and bill number. An address
 * picked elsewhere comes back through onActivityResult.
 */
package com.lantalor.metalsrecycling.ui.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.adapter.GoodsDetailsAdapter;
import com.lantalor.metalsrecycling.api.request.OrderApi;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.api.model.ShopCarModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.api.nowmodel.ParseAddressListModel;
import com.lantalor.metalsrecycling.ui.base.BaseActivity;
import com.lantalor.metalsrecycling.ui.dialog.LoadingDialog;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.ui.order.listener.OnGoodsChangeListener;
import com.lantalor.metalsrecycling.utils.ActivityNavigator;
import com.lantalor.metalsrecycling.utils.PriceFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckActivity extends BaseActivity implements OnGoodsChangeListener 
{
	/**
	 * These public fields are filled by CheckActivity$$ViewBinder. initViews and the address
	 * callback read them, so binding must be done before either runs.
	 */
	@Bind(R.id.tv_memory)
	public TextView tv_memory = null;
	@Bind(R.id.tv_number)
	public TextView tv_number = null;
	@Bind(R.id.tv_user_name)
	public TextView tv_userName = null;;
	@Bind(R.id.tv_mobile)
	public TextView tv_mobile = null;;
	@Bind(R.id.tv_address)
	public TextView tv_address = null;;
	@Bind(R.id.tv_order)
	public TextView tv_order;
	@Bind(R.id.tv_select_address)
	public TextView tv_select_address = null;;
	@Bind(R.id.layout_address)
	public RelativeLayout layout_address = null;;
	private double totalAmount = 0;// 合計總金額		
	private AddressModel  selectedAddress = null;
	public GoodsDetailsAdapter goodsAdapter = null;
	private ShopCarModel shopCarModel = null;
	private int selectedCount = 0;
	private int sourceType = 1;//來源
	/**
	 * Nonzero when the intent extra isShopCar is set. It switches the goods adapter to read-only
	 * mode.
	 */
	private int fromShopCar = 0 ;
	
	@Bind(R.id.list_goods)
	public ListView list_goods;	
	
	private List<GoodsDetailsModel> goodsList;
	
	public CheckBox distributionCheck;
	public CheckBox pickUpCheck;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_check_goods);
		fromShopCar = this.getIntent().getIntExtra("isShopCar", 0);
		// The adapter, the quantity callbacks and updateTotals all use this same list. initViews
		// expects it to hold at least one item.
		goodsList = (List<GoodsDetailsModel>)this.getIntent().getSerializableExtra("GoodsDetailsModel");
		// This starts before initViews, but its callback runs on the main thread only after
		// onCreate returns, so the views exist by then.
		this.loadAddresses();
		this.initViews();	
	}
	private void loadAddresses()
	{

		final LoadingDialog dialog = LoadingDialog.show(this, this.getResources().getString(R.string.common_loading), false, null);

		new AsyncTask<Void, Void, ParseAddressListModel>()
		{
			@Override
			protected ParseAddressListModel doInBackground(Void... params)
			{
				return UserApi.loadAddressList();
			}

			@Override
			protected void onPostExecute(ParseAddressListModel result)
			{
				this.onAddressesLoaded(result);
			}

			protected void onAddressesLoaded(ParseAddressListModel resultModel)
			{

				if (dialog != null)
				{
					dialog.dismiss();
				}
				if(tv_select_address != null)
				{
					if(resultModel != null  && resultModel.getData() != null && resultModel.getData().size() > 0)
					{
						//如果地址不为空，就设置设为defalut的地址为当前显示地址
						tv_select_address.setVisibility(View.GONE);
						layout_address.setVisibility(View.VISIBLE);
						
						for( int i = 0 ; i < resultModel.getData().size(); i++)
						{
							// The loop does not stop at the first match, so when several addresses
							// are flagged default the last one wins. For flags 0, 1, 1 the third
							// address is chosen; with none flagged, the first is used.
							if(resultModel.getData().get(i).getIsdefault().equals("1"))
							{
								selectedAddress =  resultModel.getData().get(i);
							}
						}
						
						if(selectedAddress == null && resultModel.getData().size() > 0)
						{
							selectedAddress =  resultModel.getData().get(0);
						}
						
						refreshAddressView();
					}
					else
					{
						// With no addresses, the prompt to pick one is shown and the selection is
						// cleared, so the check in onClick blocks submission.
						tv_select_address.setVisibility(View.VISIBLE);
						layout_address.setVisibility(View.GONE);
						selectedAddress = null;
					}
				}
			}
		}.execute();

	}
	private void initViews() 
	{
		setHeaderTitle("确认订单");
		tv_order.setText("提交订单");
				
		goodsAdapter = new GoodsDetailsAdapter(this);
		goodsAdapter.setListener(this);
		
		com.common.log.Logger.log("test", "goodsDetailsModel "+goodsList.get(0).getPicPaths());
		
		
		
		goodsAdapter.setItems(goodsList);
		
		if(fromShopCar != 0)
		{
			goodsAdapter.setReadOnly(true);
		}
		
		
		View footView=LayoutInflater.from(this).inflate(R.layout.activity_check_goods_foot,null);
		
		
		
		distributionCheck=(CheckBox) footView.findViewById(R.id.check_distribution);//配送
		pickUpCheck=(CheckBox) footView.findViewById(R.id.check_pick_up);//上门自取
		
		// Clicking either checkbox sets the other to the opposite state, so ticking delivery
		// clears pick-up and the reverse.
		distributionCheck.setOnClickListener(new View.OnClickListener() {//配送点击事件
			
			@Override
			public void onClick(View v) {//控制选中项
				
				boolean ischecked=distributionCheck.isChecked();
				pickUpCheck.setChecked(!ischecked);
			
			}
		});
		pickUpCheck.setOnClickListener(new View.OnClickListener() {//上门自取点击事件
			
			@Override
			public void onClick(View v) {//控制选中项
				boolean ischecked=(pickUpCheck).isChecked();
				distributionCheck.setChecked(!ischecked);
				
			}
		});
		
		
		
		// The footer is added before setAdapter so that this ListView shows it.
		list_goods.addFooterView(footView);
		
		list_goods.setAdapter(goodsAdapter);
		
		this.updateTotals();
		
	}
	/**
	 * Recomputes count and total from goodsList: selectQty is parsed as an integer for the count
	 * and multiplied by price as BigDecimals. For items (qty 2, price 3.5) and (qty 1, price 10),
	 * the count is 3 and the total is 17. buildOrderParams later reads the total text back as the
	 * order amount.
	 */
	private void updateTotals()
	{
		BigDecimal totalMoney = new BigDecimal(0);
		int number = 0;
		for(int i = 0 ;i < goodsList.size(); i++)
		{
			number = number + Integer.valueOf(goodsList.get(i).getSelectQty());
			//总金额=个数*单价
			totalMoney = PriceFormatter.add(PriceFormatter.multiply(new BigDecimal(goodsList.get(i).getSelectQty()), new BigDecimal(goodsList.get(i).getPrice())), totalMoney);
			
		}
		this.tv_number.setText("总数量:" + number );
		this.tv_memory.setText(totalMoney.toPlainString());
		
	}
	
	
	
	@OnClick({ R.id.tv_order, R.id.tv_select_address, R.id.layout_title })
	public void onClick(View view)
	{

		switch (view.getId())
		{

		case R.id.layout_address:				
			ActivityNavigator.openAddressList(this);
			break;
		case R.id.layout_title:				
			ActivityNavigator.openAddressList(this);
			break;
		case R.id.tv_select_address:				
			ActivityNavigator.openAddressList(this);
			break;
		case R.id.tv_order:	//下单把当前参数带到下单界面
			
			if(selectedAddress == null)
			{
				ToastUtil.showShort("请选择收货信息");
			}
			else
			{
				// buildOrderParams performs the OrderApi request, so this work runs on a separate
				// thread rather than in the main-thread click handler.
				new Thread()
				{
					@Override
					public void run()
					{
						String mapJsonString = buildOrderParams();
						submitOrder(mapJsonString);
					}

				}.start();

				
			}
			break;
		
		
			
		}
	}
	
	/**
	 * Takes the raw response from OrderApi.createOrder. Only status 1 leads on: it opens the
	 * payment screen with the data's amount and billno, then closes this activity. Any other
	 * status or malformed JSON leaves the screen as it is.
	 */
	private void submitOrder(String postData)
	{

		try
		{

			JSONObject jsonObject = new JSONObject(postData);
			if (jsonObject.getInt("status") == 1)
			{
	
				JSONObject dataJson = jsonObject.getJSONObject("data");
				
				ActivityNavigator.openPlayMemory(this, dataJson.getString("amount"), dataJson.getString("billno"));	
				
				this.finish();

			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 构建下单参数
	 */
	private String buildOrderParams()
	{
		// 金额
		String amount = this.tv_memory.getText().toString();
		// onClick only reaches here after checking that selectedAddress is non-null.
		String addressId = selectedAddress.getId();
		String distributionPick;
		// The delivery mode is 0 only when pick-up is ticked. Every other state, including neither
		// box ticked, sends 1.
		if(pickUpCheck.isChecked())
		{
			distributionPick="0";//选中自取0
		}
		else 
		{
			distributionPick="1";//没选中，就是默认配送1
		}
		
		List<Map<String, String>> gidList = new ArrayList<Map<String, String>>();
		
		// Builds one gid/qty map per item, in list order, with qty as the same string the totals
		// used.
		for(int i = 0 ; i < goodsList.size(); i++)
		{
			HashMap<String, String > temp = new HashMap<String, String>();
			temp.put("gid", goodsList.get(i).getID());
			temp.put("qty", goodsList.get(i).getSelectQty());			
			gidList.add(temp);
		}
		
		
		String orderPostData = OrderApi.createOrder(amount, distributionPick, gidList, addressId);
		
		return orderPostData;
	}
	
	/**
	 * Shows either the address card, filled from selectedAddress, or the prompt to choose an
	 * address when none is selected.
	 */
	public void refreshAddressView()
	{
		if(selectedAddress != null)
		{
			layout_address.setVisibility(View.VISIBLE);
			tv_select_address.setVisibility(View.GONE);
			
			tv_userName.setText(selectedAddress.getReceiver());
			tv_mobile.setText(selectedAddress.getPhone());
			tv_address.setText(selectedAddress.getAddr());
		}
		else
		{
			layout_address.setVisibility(View.GONE);
			tv_select_address.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result code 100 carries the chosen address in the Address extra. For any other code the
		// previous selection is kept and simply redisplayed.
		if( resultCode == 100)
		{
			//收货地址管理有数据被修改
			selectedAddress = (AddressModel)data.getSerializableExtra("Address");
			com.common.log.Logger.log("test", "地址"+selectedAddress.getAddr());
		}
		else if( resultCode == 100)
		{
			selectedAddress = (AddressModel)data.getSerializableExtra("Address");
		}
		
		if(selectedAddress != null)
		{
			layout_address.setVisibility(View.VISIBLE);
			tv_select_address.setVisibility(View.GONE);
			
			tv_userName.setText(selectedAddress.getReceiver());
			tv_mobile.setText(selectedAddress.getPhone());
			tv_address.setText(selectedAddress.getAddr());
		}
	}
	
	@Override
	public void onQtyChanged(String count, int position ) 
	{
		// position indexes goodsList, the list the adapter was given, so the model change and the
		// displayed totals stay in step.
		this.goodsList.get(position).setSelectQty(count);
		this.updateTotals();
	}
	@Override
	public void onQtyInput(String count, int position ) 
	{
		this.goodsList.get(position).setSelectQty(count);
		this.updateTotals();
	}
	@Override
	public void onDeliveryModeChanged(int position, String deliveryMode )
	{
		this.goodsList.get(position).setDeliveryMode(deliveryMode);
		this.updateTotals();
		
	}
}
