/*
 * BaseModel subclass whose data is a list of Account objects; the list is stored as given, without
 * copying, and may be null.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

import com.lantalor.metalsrecycling.api.model.BaseModel;
import java.util.List;

/**
 * Employee_list answer as AccountParser builds it.
 */
public class ParseAccountModel extends BaseModel {
    private static final long serialVersionUID = -4010937522614826719L;

    private List<Account> data;

    public List<Account> getData() {
        return data;
    }

    public void setData(List<Account> data) {
        this.data = data;
    }
}
