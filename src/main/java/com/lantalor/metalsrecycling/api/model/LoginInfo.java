/*
 * Holds the result of a login: an int status, a token, and a DataBean that nests the user's
 * account fields in UserBean and their picture record in UserPicBean. It does not extend
 * BaseModel, so it has none of its status checks, and status here starts at 0 rather than 1. Every
 * class is a plain bean with no checks. The nested classes are static, so they can be built
 * without a LoginInfo instance.
 */
package com.lantalor.metalsrecycling.api.model;

public class LoginInfo {

    private DataBean data;
    /**
     * Plain int with no initial value, so it reads 0 until set. Callers compare it themselves,
     * since no helper like BaseModel.isSuccess exists here.
     */
    private int status;
    /**
     * Kept on the outer object beside data, not inside the user record.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested holder for the two parts of the login payload; either part may be null until
     * set.
     */
    public static class DataBean {

        private UserBean user;
        private UserPicBean userPic;

        public UserPicBean getUserPic() {
            return userPic;
        }

        public void setUserPic(UserPicBean userPic) {
            this.userPic = userPic;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Account fields of the logged-in user: ID is an int, three flags are booleans, and the
         * rest are strings.
         */
        public static class UserBean {

            private String LoginPwd;
            /**
             * rowkey and RowKeyCompay are separate fields with their own accessors; neither is
             * filled from the other.
             */
            private String rowkey;
            private int ID;
            private boolean issuperuser;
            private String loginname;
            private String RowKeyCompay;
            /**
             * Like issuperuser above and IsManager below, this flag defaults to false until set.
             */
            private boolean active;
            private boolean IsManager;
            private String mobiletel;
            private String uid;
            private String wxno;
            private String relocatableadd;
            private String qq;
            private String username;

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getRelocatableadd() {
                return relocatableadd;
            }

            public void setRelocatableadd(String relocatableadd) {
                this.relocatableadd = relocatableadd;
            }

            public String getRowKeyCompay() {
                return RowKeyCompay;
            }

            /**
             * The parameter shares the field's name, so this. is needed to assign the field
             * instead of the parameter.
             */
            public void setRowKeyCompay(String RowKeyCompay) {
                this.RowKeyCompay = RowKeyCompay;
            }

            public String getLoginname() {
                return loginname;
            }

            public void setLoginname(String loginname) {
                this.loginname = loginname;
            }

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            /**
             * These names follow the JavaBeans boolean pattern, so the pair exposes a property
             * called isManager rather than the field name IsManager.
             */
            public boolean isIsManager() {
                return IsManager;
            }

            public void setIsManager(boolean IsManager) {
                this.IsManager = IsManager;
            }

            public String getMobiletel() {
                return mobiletel;
            }

            public void setMobiletel(String mobiletel) {
                this.mobiletel = mobiletel;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getWxno() {
                return wxno;
            }

            public void setWxno(String wxno) {
                this.wxno = wxno;
            }

            public String getRowkey() {
                return rowkey;
            }

            public void setRowkey(String rowkey) {
                this.rowkey = rowkey;
            }

            /**
             * An int, so it reads 0 when no ID has been set.
             */
            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public boolean isIssuperuser() {
                return issuperuser;
            }

            public void setIssuperuser(boolean issuperuser) {
                this.issuperuser = issuperuser;
            }

            public String getLoginPwd() {
                return LoginPwd;
            }

            public void setLoginPwd(String LoginPwd) {
                this.LoginPwd = LoginPwd;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Picture record attached to the user. Width, height and ID are ints; everything else,
         * including the dates and sortNo, is a string.
         */
        public static class UserPicBean {

            /**
             * picPath, picFileName and picSmallFileName are independent strings; nothing here
             * joins the path and the file names.
             */
            private String picPath;
            private int ID;
            /**
             * Unlike ChopFactoryModel, which keeps picture sizes as strings, these sizes are ints
             * and read 0 when unset.
             */
            private int picHeight;
            private String picFileName;
            private String picSmallFileName;
            private String defaultValue;
            private String picRemark;
            /**
             * createDate and modifyDate are stored as text, with no format checked here.
             */
            private String createDate;
            private String rowKeyMain;
            private String createByName;
            private String modifyDate;
            private int picWidth;
            private String modifyByName;
            /**
             * sortNo is a string, so if two values are compared as text, "10" sorts before "9".
             */
            private String sortNo;

            public int getPicWidth() {
                return picWidth;
            }

            public void setPicWidth(int picWidth) {
                this.picWidth = picWidth;
            }

            public String getCreateByName() {
                return createByName;
            }

            public void setCreateByName(String createByName) {
                this.createByName = createByName;
            }

            public int getPicHeight() {
                return picHeight;
            }

            public void setPicHeight(int picHeight) {
                this.picHeight = picHeight;
            }

            public String getModifyDate() {
                return modifyDate;
            }

            public void setModifyDate(String modifyDate) {
                this.modifyDate = modifyDate;
            }

            public String getDefaultValue() {
                return defaultValue;
            }

            public void setDefaultValue(String defaultValue) {
                this.defaultValue = defaultValue;
            }

            public String getPicRemark() {
                return picRemark;
            }

            public void setPicRemark(String picRemark) {
                this.picRemark = picRemark;
            }

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public String getSortNo() {
                return sortNo;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            public String getPicSmallFileName() {
                return picSmallFileName;
            }

            public void setPicSmallFileName(String picSmallFileName) {
                this.picSmallFileName = picSmallFileName;
            }

            public String getPicFileName() {
                return picFileName;
            }

            public void setPicFileName(String picFileName) {
                this.picFileName = picFileName;
            }

            public String getRowKeyMain() {
                return rowKeyMain;
            }

            public void setRowKeyMain(String rowKeyMain) {
                this.rowKeyMain = rowKeyMain;
            }

            public String getModifyByName() {
                return modifyByName;
            }

            public void setModifyByName(String modifyByName) {
                this.modifyByName = modifyByName;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
