/*
 * Wraps a list of company records as data on BaseModel. Each DataBean holds bank, email, address,
 * payment accounts, row key, contact details, synopsis, audit names and dates, remark,
 * authentication fields and an id. Most of these are Strings, with ID and the two status fields as
 * ints, and the accessors only store and return values.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public class SeacheCompanyModel extends BaseModel {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

   /**
    * Static nested, so the list elements can be built without an outer SeacheCompanyModel. Its
    * fields are declared after most accessors, and that placement has no effect.
    */
   public static class  DataBean{


           //合作银行
       private String  BankName;


           //邮箱
       private String  Email;

           //社:地址
       private String  Address;

       /**
        * Stored as given; no account string in this class gets a format check.
        */
       private String  WeixinPayAccount;
           public String getBankName() {
               return BankName;
           }

           /**
            * The parameter name differs from the field only in its first letter's case, so this
            * bare assignment writes the field. The same holds for every other setter here written
            * without this.
            */
           public void setBankName(String bankName) {
               BankName = bankName;
           }

           public String getEmail() {
               return Email;
           }

           public void setEmail(String email) {
               Email = email;
           }

           public String getAddress() {
               return Address;
           }

           public void setAddress(String address) {
               Address = address;
           }

           public String getWeixinPayAccount() {
               return WeixinPayAccount;
           }

           public void setWeixinPayAccount(String weixinPayAccount) {
               WeixinPayAccount = weixinPayAccount;
           }

           /**
            * Returns the RowKey field declared further down; it is null until set.
            */
           public String getRowKey() {
               return RowKey;
           }

           public void setRowKey(String rowKey) {
               RowKey = rowKey;
           }

           public String getContactWay() {
               return ContactWay;
           }

           public void setContactWay(String contactWay) {
               ContactWay = contactWay;
           }

           public String getBankAccount() {
               return BankAccount;
           }

           public void setBankAccount(String bankAccount) {
               BankAccount = bankAccount;
           }

           public String getSynopsis() {
               return synopsis;
           }

           public void setSynopsis(String synopsis) {
               this.synopsis = synopsis;
           }

           /**
            * Dates are Strings, so no parsing or time zone handling happens here. Comparing two of
            * them as text only orders them correctly if both share one zero-padded format.
            */
           public String getCreateDate() {
               return CreateDate;
           }

           public void setCreateDate(String createDate) {
               CreateDate = createDate;
           }

           public String getModifyByName() {
               return ModifyByName;
           }

           public void setModifyByName(String modifyByName) {
               ModifyByName = modifyByName;
           }

           public String getAlipayAccount() {
               return AlipayAccount;
           }

           public void setAlipayAccount(String alipayAccount) {
               AlipayAccount = alipayAccount;
           }

           public String getRemark() {
               return Remark;
           }

           public void setRemark(String remark) {
               Remark = remark;
           }

           /**
            * Returns 0 when the value was never set, since int fields default to 0.
            */
           public int getPassAuthentication() {
               return PassAuthentication;
           }

           public void setPassAuthentication(int passAuthentication) {
               PassAuthentication = passAuthentication;
           }

           public String getCompanyName() {
               return CompanyName;
           }

           public void setCompanyName(String companyName) {
               CompanyName = companyName;
           }

           public String getModifyDate() {
               return ModifyDate;
           }

           public void setModifyDate(String modifyDate) {
               ModifyDate = modifyDate;
           }

           public String getCreateByName() {
               return CreateByName;
           }

           public void setCreateByName(String createByName) {
               CreateByName = createByName;
           }

           /**
            * ID is an int here, while ShopModelDeatil and PartsShopListItem keep ID as a String,
            * so moving values between them needs conversion. For example, Integer.parseInt("12")
            * gives 12, and a non-numeric string throws NumberFormatException.
            */
           public int getID() {
               return ID;
           }

           public void setID(int ID) {
               this.ID = ID;
           }

           public String getContactName() {
               return ContactName;
           }

           public void setContactName(String contactName) {
               ContactName = contactName;
           }

           /**
            * Like PassAuthentication, this reads 0 when unset; the meaning of each number comes
            * from whoever fills it.
            */
           public int getIsApplicationCertification() {
               return IsApplicationCertification;
           }

           public void setIsApplicationCertification(int isApplicationCertification) {
               IsApplicationCertification = isApplicationCertification;
           }

           private String  RowKey;

               //联系方式
           private String  ContactWay;


           //银行账户
           private String  BankAccount;


           //简介
           private String  synopsis;

           //创建日期
           private String  CreateDate;



           //修改人
           private String  ModifyByName;


           //支付宝
           private String  AlipayAccount;




           //备注
           private String  Remark;


           //认证过没
           private int PassAuthentication;


           //公司名称
           private String  CompanyName;


           //修改日期
           private String  ModifyDate;




           //创建人
           private String  CreateByName;


           /**
            * Primitive, so it can never be null, and an absent id looks the same as id 0.
            */
           private int ID;




           //联系人
           private String  ContactName;

           //申请认证状态
           private int IsApplicationCertification;


   }
}
