/*
 * Immutable record of one employee account: all five values are fixed by the constructor and
 * exposed only through getters, with no setters.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

/**
 * One employee account of the company (UserManage/Employee_list), read by AccountParser.
 */
public class Account {
    private String rowkey;
    private String userpic;
    private String username;
    private String mobileTel;
    private boolean isManager;

    public Account(String rowkey, String userpic, String username, String mobileTel, boolean isManager) {
        this.rowkey = rowkey;
        this.userpic = userpic;
        this.username = username;
        this.mobileTel = mobileTel;
        this.isManager = isManager;
    }

    public String getRowkey() {
        return rowkey;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getUsername() {
        return username;
    }

    public String getMobileTel() {
        return mobileTel;
    }

    /**
     * The boolean accessor is named getManager, not isManager, so code must call getManager() to
     * read the flag.
     */
    public boolean getManager() {
        return isManager;
    }

}
