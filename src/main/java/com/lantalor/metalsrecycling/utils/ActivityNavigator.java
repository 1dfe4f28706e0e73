/*
 * Static helpers that launch the app's screens and a few system activities (camera, gallery,
 * dialer) from any caller holding a Context. Each one first checks the Context for null, builds an
 * explicit Intent for the target Activity, attaches the extras that screen reads, and then starts
 * it. Some start plainly, and others use startActivityForResult with a fixed or caller-given
 * request code so the result returns to the calling Activity's onActivityResult. The class keeps
 * no state, so calls may be made in any order.
 */
package com.lantalor.metalsrecycling.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lantalor.metalsrecycling.api.model.AddressModel;
import com.lantalor.metalsrecycling.api.model.BrandModel;
import com.lantalor.metalsrecycling.api.model.GoodsModel;
import com.lantalor.metalsrecycling.api.nowmodel.GoodsDetailsModel;
import com.lantalor.metalsrecycling.ui.UIActivity;
import com.lantalor.metalsrecycling.ui.accessories.AccessListAcivity;
import com.lantalor.metalsrecycling.ui.accessories.AddAccessoriesActivity;
import com.lantalor.metalsrecycling.ui.business.MerchanActivity;
import com.lantalor.metalsrecycling.ui.business.MerchanDeatilActivity;
import com.lantalor.metalsrecycling.ui.collection.CollectionActivity;
import com.lantalor.metalsrecycling.ui.demolitionfactory.DlFactoryActivity;
import com.lantalor.metalsrecycling.ui.demolitionfactory.FactoryDetailActivity;
import com.lantalor.metalsrecycling.ui.goodsList.GoodsDetaiActivity;
import com.lantalor.metalsrecycling.ui.location.AddressEditActivity;
import com.lantalor.metalsrecycling.ui.location.AddressListActivity;
import com.lantalor.metalsrecycling.ui.location.LocationCityActivity;
import com.lantalor.metalsrecycling.ui.location.SelectAddressActivity;
import com.lantalor.metalsrecycling.ui.member.MemberActivity;
import com.lantalor.metalsrecycling.ui.order.AllOrderActivity;
import com.lantalor.metalsrecycling.ui.order.CheckActivity;
import com.lantalor.metalsrecycling.ui.order.OrderAvtivity;
import com.lantalor.metalsrecycling.ui.order.OrderDetailActivity;
import com.lantalor.metalsrecycling.ui.order.PlayMemoryActivity;
import com.lantalor.metalsrecycling.ui.order.ShopCarAvtivity;
import com.lantalor.metalsrecycling.ui.release.AutomobileScrapDetalActivity;
import com.lantalor.metalsrecycling.ui.release.BatteryScrapDetailsActivity;
import com.lantalor.metalsrecycling.ui.release.PartsShopDetailsActivity;
import com.lantalor.metalsrecycling.ui.release.ReleaseActivity;
import com.lantalor.metalsrecycling.ui.release.SparePartsDetaiActivity;
import com.lantalor.metalsrecycling.ui.scrap.CarScrapActivity;
import com.lantalor.metalsrecycling.ui.scrap.ProgressPicActivity;
import com.lantalor.metalsrecycling.ui.scrap.ScapActivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandActivity;
import com.lantalor.metalsrecycling.ui.scrap.SelectBrandInfoActivity;
import com.lantalor.metalsrecycling.ui.search.AllSearchActivity;
import com.lantalor.metalsrecycling.ui.search.SeacherActivity;
import com.lantalor.metalsrecycling.ui.setting.AboutActivity;
import com.lantalor.metalsrecycling.ui.setting.EidtPassWordActivity;
import com.lantalor.metalsrecycling.ui.setting.EidtUserMobileTelActivity;
import com.lantalor.metalsrecycling.ui.setting.FaseBindActivity;
import com.lantalor.metalsrecycling.ui.setting.FeackActivity;
import com.lantalor.metalsrecycling.ui.setting.ForgetPasswordActivity;
import com.lantalor.metalsrecycling.ui.setting.GuideViewActivity;
import com.lantalor.metalsrecycling.ui.setting.LoginActivity;
import com.lantalor.metalsrecycling.ui.setting.OnLineMsgActivity;
import com.lantalor.metalsrecycling.ui.setting.RegisterActivity;
import com.lantalor.metalsrecycling.ui.setting.RegisterDetailsActivity;
import com.lantalor.metalsrecycling.ui.setting.ServiceMsgActivity;
import com.lantalor.metalsrecycling.ui.setting.SplachActivity;
import com.lantalor.metalsrecycling.ui.setting.SystemActivity;
import com.lantalor.metalsrecycling.ui.setting.ThirdBindActivity;
import com.lantalor.metalsrecycling.ui.setting.UserManagerActivity;
import com.lantalor.metalsrecycling.ui.supermarket.AccessGoodsDetailActivity;
import com.lantalor.metalsrecycling.ui.supermarket.AccessSuperMarketActivity;
import com.lantalor.metalsrecycling.ui.supermarket.SelectIconImageActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no fields, so each method depends only on its arguments; extra keys here are
 * case-sensitive strings that must match exactly what the target screen reads.
 */
public class ActivityNavigator 
{
	/**
	 * Opens the tabbed UIActivity with "currSel" set to 0; openMineTab differs only in passing 2,
	 * so any further tab needs its own value under the same key.
	 */
	public static void openHomeTab(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, UIActivity.class);
			intent.putExtra("currSel", 0);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Same intent as openHomeTab except "currSel" is 2; a null context makes the call a silent
	 * no-op, like every method here.
	 */
	public static void openMineTab(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, UIActivity.class);
			intent.putExtra("currSel", 2);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Starts for a result with request code 100, so the caller must be an Activity: the cast fails
	 * with ClassCastException for an application or service Context.
	 */
	public static void openAddAccessories(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, AddAccessoriesActivity.class);
			((Activity)context).startActivityForResult(intent,100);
		}
	}

	public static void openSuperMarket(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, AccessSuperMarketActivity.class);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Equivalent to openScrapPage(context, 0); ScapActivity reads the page index from the "pager"
	 * extra.
	 */
	public static void openScrapList(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, ScapActivity.class);
			intent.putExtra("pager", 0);
			context.startActivity(intent);
		}
	}
	
	/**
	 * The caller picks the page index directly, for example 1 gives the same intent as
	 * openScrapSecondTab.
	 */
	public static void openScrapPage(Context context, int pageIdx)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, ScapActivity.class);
			intent.putExtra("pager", pageIdx);
			context.startActivity(intent);
		}
	}

	/**
	 * Fixed "pager" value of 1, the same intent as openScrapPage(context, 1).
	 */
	public static void openScrapSecondTab(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, ScapActivity.class);
			intent.putExtra("pager", 1);
			context.startActivity(intent);
		}
	}
	
	public static void openDemolitionFactoryList(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, DlFactoryActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * The "back" value is passed through untouched, and the login result returns with request code
	 * 1001, which several other methods here also use.
	 */
	public static void openLoginForResult(Context context, int back){
		if(null != context)
		{
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("back", back);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * The first of four RegisterActivity launchers that all set "smsType" and differ only in the
	 * extra strings they add; any key a variant leaves out reads back as null from getStringExtra
	 * in the target.
	 */
	public static void openRegisterBySmsType(Context context,int smsType){
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterActivity.class);
			intent.putExtra("smsType", smsType);
			context.startActivity(intent);
		}
	}

	/**
	 * Adds "userName" and "base64" on top of "smsType" for the same registration screen.
	 */
	public static void openRegisterWithUser(Context context,int smsType,String userName,String base64){
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterActivity.class);
			intent.putExtra("smsType", smsType);
			intent.putExtra("userName", userName);
			intent.putExtra("base64", base64);
			context.startActivity(intent);
		}
	}

	/**
	 * Adds a "rowkey" string alongside "smsType".
	 */
	public static void openRegisterWithRowkey(Context context,int smsType,String rowkey){
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterActivity.class);
			intent.putExtra("smsType", smsType);
			intent.putExtra("rowkey", rowkey);
			context.startActivity(intent);
		}
	}

	/**
	 * Adds a "tel" string alongside "smsType".
	 */
	public static void openRegisterWithTel(Context context,int smsType,String tel){
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterActivity.class);
			intent.putExtra("smsType", smsType);
			intent.putExtra("tel", tel);
			context.startActivity(intent);
		}
	}

	public static void openEditPassword(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, EidtPassWordActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openEditMobile(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, EidtUserMobileTelActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openServiceMessages(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, ServiceMsgActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * The goods id travels as a String under "id"; nothing is returned, since this uses plain
	 * startActivity.
	 */
	public static void openGoodsDetail(Context context,String id){
		if(null != context)
		{
			Intent intent = new Intent(context, GoodsDetaiActivity.class);
			intent.putExtra("id", id);
			context.startActivity(intent);
		}
	}

	/**
	 * Starts for a result with request code 1001, so a caller that also opens other 1001 screens
	 * cannot tell from the code alone which one returned.
	 */
	public static void openLocationCity(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, LocationCityActivity.class);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	public static void openMember(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, MemberActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openShopCart(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, ShopCarAvtivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * The model goes in under the lower-case key "goodsModel", while openAccessGoodsDetail uses
	 * "GoodsModel"; each screen reads only its own spelling.
	 */
	public static void openShopCartWithGoods(Context context,GoodsModel goodsModel){
		if(null != context)
		{
			Intent intent = new Intent(context, ShopCarAvtivity.class);
			intent.putExtra("goodsModel", goodsModel);
			context.startActivity(intent);
		}
	}

	public static void openOrders(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, OrderAvtivity.class);
			context.startActivity(intent);
		}
	}

	public static void openRelease(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, ReleaseActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openCollection(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, CollectionActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openSystemSettings(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, SystemActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * The type goes under "seachType", which is a different key from the "searchType" that
	 * openAllSearch sends.
	 */
	public static void openSearch(Context context,int seachType){
		if(null != context)
		{
			Intent intent = new Intent(context, SeacherActivity.class);
			intent.putExtra("seachType", seachType);
			context.startActivity(intent);
		}
	}

	/**
	 * The first of three RegisterDetailsActivity launchers that always send "strValidate",
	 * "mobileTel" and "loginType"; the variants below add user or rowkey data.
	 */
	public static void openRegisterDetails(Context context,String mobileTel, String strValidate, int loginType)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterDetailsActivity.class);
			intent.putExtra("strValidate", strValidate);
			intent.putExtra("mobileTel", mobileTel);
			intent.putExtra("loginType", loginType);
			context.startActivity(intent);
		}
	}

	/**
	 * Same three base extras plus "userName" and "base64".
	 */
	public static void openRegisterDetailsWithUser(Context context,String mobileTel, String strValidate, int loginType,String userName,String base64)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterDetailsActivity.class);
			intent.putExtra("strValidate", strValidate);
			intent.putExtra("mobileTel", mobileTel);
			intent.putExtra("loginType", loginType);
			intent.putExtra("userName", userName);
			intent.putExtra("base64", base64);
			context.startActivity(intent);
		}
	}

	/**
	 * Same three base extras plus "rowkey".
	 */
	public static void openRegisterDetailsWithRowkey(Context context,String mobileTel, String strValidate, int loginType,String rowkey)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, RegisterDetailsActivity.class);
			intent.putExtra("strValidate", strValidate);
			intent.putExtra("mobileTel", mobileTel);
			intent.putExtra("loginType", loginType);
			intent.putExtra("rowkey", rowkey);
			context.startActivity(intent);
		}
	}

	/**
	 * Sends the phone number and the validation string to the password-reset screen, with no
	 * result expected.
	 */
	public static void openForgetPassword(Context context,String mobileTel, String strValidate)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, ForgetPasswordActivity.class);
			intent.putExtra("strValidate", strValidate);
			intent.putExtra("mobileTel", mobileTel);
			context.startActivity(intent);
		}
	}

	/**
	 * Request code 1 is also used by openAddressList, so a caller handling both must tell them
	 * apart by other means.
	 */
	public static void openUserManager(Context context)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, UserManagerActivity.class);
			((Activity)context).startActivityForResult(intent,1);
		}
	}

	/**
	 * Starts checkout for a result with request code 10003; "isShopCar" always carries 110 from
	 * this path.
	 */
	public static void openCheckout(Context context,List<GoodsDetailsModel> goodsDetails)
	{
		if(null != context)
		{
			Intent intent = new Intent(context, CheckActivity.class);
			// The cast works only when the concrete list class implements Serializable (ArrayList
			// does); its elements must be serializable too, or the intent cannot be delivered.
			intent.putExtra("GoodsDetailsModel", (Serializable)goodsDetails);
			intent.putExtra("isShopCar",110);
			((Activity)context).startActivityForResult(intent,10003);
		}
	}

	public static void openThirdBind(Context context,int loginType) {
		if(null != context) {
			Intent intent = new Intent(context, ThirdBindActivity.class);
			intent.putExtra("loginType", loginType);
			context.startActivity(intent);
		}
	}

	public static void openOrderDetail(Context context,String orderId) {
		if(null != context) {
			Intent intent = new Intent(context, OrderDetailActivity.class);
			intent.putExtra("orderId", orderId);
			context.startActivity(intent);
		}
	}

	/**
	 * 调用系统摄像头拍摄照片
	 * @param context
	 * @param fileUri
     */
	public static void captureImage(Context context,Uri fileUri) {
		// Fires the system camera intent with request code 9; the caller must be an Activity.
		if(null != context) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera writes the full image to fileUri, so the caller
			// reads the photo from that Uri, not from the result data.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			((Activity)context).startActivityForResult(intent,9);
		}
	}

	/**
	 * 从系统图库选取图片
	 * @param context
     */
	public static void pickImage(Context context,int requestCode) {
		// The caller chooses the request code, so camera and gallery results can be told apart in
		// onActivityResult.
		if(null != context) {
			// ACTION_PICK over the external images content URI asks a gallery app to return the
			// chosen image's content Uri in the result Intent's data.
			Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			((Activity)context).startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * No extras are sent; the chosen brand comes back through the result for the caller's own
	 * requestCode.
	 */
	public static void openBrandSelector(Context context,int requestCode) {
		if (null != context) {
			Intent intent = new Intent(context, SelectBrandActivity.class);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Sends the whole model under "GoodsModel" and waits for a result with request code 10002.
	 */
	public static void openAccessGoodsDetail(Context context,GoodsModel goodsModel) {
		if (null != context) {
			Intent intent = new Intent(context, AccessGoodsDetailActivity.class);
			intent.putExtra("GoodsModel", goodsModel);
			((Activity)context).startActivityForResult(intent,10002);
		}
	}

	/**
	 * Same screen and request code as openAccessGoodsDetail, but identifies the goods only by an
	 * "id" string.
	 */
	public static void openAccessGoodsDetailById(Context context,String id) {
		if (null != context) {
			Intent intent = new Intent(context, AccessGoodsDetailActivity.class);
			intent.putExtra("id", id);
			((Activity)context).startActivityForResult(intent,10002);
		}
	}

	/**
	 * Unlike the two methods above, this one starts without a result, and it sends both the model
	 * and its id.
	 */
	public static void openAccessGoodsDetailFromModel(Context context,GoodsModel goodsModel) {
		if (null != context) {
			Intent intent = new Intent(context, AccessGoodsDetailActivity.class);
			intent.putExtra("GoodsModel", goodsModel);
			// The empty-string concatenation turns the gid into text of any type; for example, a
			// gid of 42 becomes "42".
			intent.putExtra("id",""+goodsModel.getGid());
			context.startActivity(intent);
		}
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to press
	 * call, so the CALL_PHONE permission is not needed.
	 */
	public static void dialPhone(Context context,String mobilePhoneNo){
		if(null != context){
			// The number is appended to the "tel:" scheme as given, so "12345" becomes
			// "tel:12345".
			context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ mobilePhoneNo)));
		}
	}

	/**
	 * Returns with request code 1001, like the login, city and order-detail screens.
	 */
	public static void openAccessList(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, AccessListAcivity.class);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * 打开地址选择界面
	 * @param context
	 * @param requestCode
     */
	public static void openAddressSelector(Context context,int requestCode) {
		// Carries no extras; the selected address returns under the caller's requestCode.
		if (null != context) {
			Intent intent = new Intent(context, SelectAddressActivity.class);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	public static void openMerchant(Context context){
		if(null != context)
		{
			Intent intent = new Intent(context, MerchanActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openFactoryDetail(Context context,String ID){
		if(null != context)
		{
			Intent intent = new Intent(context, FactoryDetailActivity.class);
			intent.putExtra("ID", ID);
			context.startActivity(intent);
		}
	}

	public static void openFastBind(Context context,int bindType,String openid,String userName){
		if(null != context)
		{
			Intent intent = new Intent(context, FaseBindActivity.class);
			intent.putExtra("bindType", bindType);
			intent.putExtra("userName", openid);
			intent.putExtra("base64", userName);
			context.startActivity(intent);
		}
	}

	/**
	 * Sets "type" to 1 so AddressEditActivity opens in add mode without an existing model, and
	 * uses the caller's code for the result.
	 */
	public static void openAddressAdd(Context context, final int requestNewAddressCode){
		if (null != context) {
			Intent intent = new Intent(context, AddressEditActivity.class);
			intent.putExtra("type", 1);
			((Activity) context).startActivityForResult(intent, requestNewAddressCode);
		}
	}

	/**
	 * The same int is used both as the "type" extra and as the request code, so onActivityResult
	 * receives the mode back as requestCode.
	 */
	public static void openAddressEdit(Context context,AddressModel addressModel,int type){
		if(null!=context){
			Intent intent = new Intent(context, AddressEditActivity.class);
			intent.putExtra("addressModel", addressModel);
			// Because type doubles as the request code, it must be zero or greater, since
			// startActivityForResult treats a negative code as not wanting a result.
			intent.putExtra("type", type);
			((Activity)context).startActivityForResult(intent,type);
		}
	}

	/**
	 * Request code 1 matches openUserManager's.
	 */
	public static void openAddressList(Context context) {
		if (null != context) {
			Intent intent = new Intent(context, AddressListActivity.class);
			((Activity) context).startActivityForResult(intent, 1);
		}
	}

	public static void openCarScrap(Context context){
		if(null != context){
			Intent intent = new Intent(context, CarScrapActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns with request code 12; the order id travels under "orderId".
	 */
	public static void openPlayMemory(Context context,String merchantName,String orderid){
		if(null != context) {
			Intent intent = new Intent(context, PlayMemoryActivity.class);
			intent.putExtra("totalMemory",merchantName);
			intent.putExtra("orderId",orderid);
			((Activity)context).startActivityForResult(intent,12);
		}
	}

	/**
	 * The brand picked in SelectBrandActivity is passed on under "brandModel", and the refined
	 * choice returns under the caller's requestCode.
	 */
	public static void openBrandInfo(Context context,BrandModel brandModel,int requestCode){
		if(null!=context){
			Intent intent = new Intent(context, SelectBrandInfoActivity.class);
			intent.putExtra("brandModel", brandModel);
			((Activity)context).startActivityForResult(intent,requestCode);
		}
	}

	public static void openFeedback(Context context){
		if(null!=context){
			Intent intent = new Intent(context, FeackActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openAbout(Context context){
		if(null!=context){
			Intent intent = new Intent(context, AboutActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openOnlineMessages(Context context){
		if(null!=context){
			Intent intent = new Intent(context, OnLineMsgActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Sends the query text and type and waits for a result with request code 10001.
	 */
	public static void openAllSearch(Context context,String search,int searchType){
		if(null!=context){
			Intent intent = new Intent(context, AllSearchActivity.class);
			intent.putExtra("search", search);
			intent.putExtra("searchType", searchType);
			((Activity)context).startActivityForResult(intent,10001);
		}
	}

	/**
	 * 预览和删除图片的画面
	 * @param context
	 * @param imagePaths
	 * @param position
	 * @param isDeleteImage
     * @param requestCode
     */
	public static void openImagePreview(Context context, List<String> imagePaths, int position, boolean isDeleteImage,int requestCode) {
		// Builds a Bundle of the path list, the starting index and a delete flag, then merges it
		// into the intent, so the target reads these three keys from getExtras().
		if (null != context) {
			Intent intent = new Intent(context, SelectIconImageActivity.class);
			Bundle bundle = new Bundle();  
	        // The cast to Serializable has the same requirement as in openCheckout: the list's
	        // concrete class must be serializable.
	        bundle.putSerializable("pathList", (Serializable) imagePaths);
	        bundle.putInt("position", position);
	        bundle.putBoolean("isDeleteImage", isDeleteImage);
			intent.putExtras(bundle);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	public static void openSplash(Context context){
		if(null!=context){
			Intent intent = new Intent(context, SplachActivity.class);
			context.startActivity(intent);
		}
	}

	public static void openGuide(Context context){
		if(null!=context){
			Intent intent = new Intent(context, GuideViewActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * 报废汽车详情
	 * @param context
     */
	public static void openAutomobileScrapDetail(Context context,String orderId){
		// The detail screens from here to openAllOrders all return with request code 1001 and pass
		// their key as a String extra.
		if(null!=context){
			Intent intent = new Intent(context, AutomobileScrapDetalActivity.class);
			intent.putExtra("orderId", orderId);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * 旧件收购详情
	 * @param context
     */
	public static void openSparePartsDetail(Context context,String orderId){
		// Same pattern as openAutomobileScrapDetail, using SparePartsDetaiActivity.
		if(null!=context){
			Intent intent = new Intent(context, SparePartsDetaiActivity.class);
			intent.putExtra("orderId", orderId);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * Battery scrap detail, keyed by "orderId" and returning with code 1001.
	 */
	public static void openBatteryScrapDetail(Context context,String orderId){
		if(null!=context){
			Intent intent = new Intent(context, BatteryScrapDetailsActivity.class);
			intent.putExtra("orderId", orderId);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * Parts shop detail, keyed by "orderId" and returning with code 1001.
	 */
	public static void openPartsShopDetail(Context context,String orderId){
		if(null!=context){
			Intent intent = new Intent(context, PartsShopDetailsActivity.class);
			intent.putExtra("orderId", orderId);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * The merchant is identified by "rowkey"; without a "type" extra, the target sees its own
	 * default for that key.
	 */
	public static void openMerchantDetail(Context context,String rowkey){
		if(null!=context){
			Intent intent = new Intent(context, MerchanDeatilActivity.class);
			intent.putExtra("rowkey", rowkey);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * Same as openMerchantDetail plus an int "type".
	 */
	public static void openMerchantDetailWithType(Context context,String rowkey,int type){
		if(null!=context){
			Intent intent = new Intent(context, MerchanDeatilActivity.class);
			intent.putExtra("rowkey", rowkey);
			intent.putExtra("type", type);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * The order filter is sent as a String "type", not an int as in openMerchantDetailWithType.
	 */
	public static void openAllOrders(Context context,String type){
		if(null!=context){
			Intent intent = new Intent(context, AllOrderActivity.class);
			intent.putExtra("type", type);
			((Activity)context).startActivityForResult(intent,1001);
		}
	}

	/**
	 * Plain launch with no extras and no result.
	 */
	public static void openProgressPics(Context context){
		if(null!=context){
			Intent intent = new Intent(context, ProgressPicActivity.class);
			context.startActivity(intent);
		}
	}
}
