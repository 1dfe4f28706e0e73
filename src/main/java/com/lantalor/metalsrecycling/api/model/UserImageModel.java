package com.lantalor.metalsrecycling.api.model;

/**
 * Answer of accountCore and accountCore_modify: the account's user, picture path and company.
 */
public class UserImageModel extends BaseModel {
    private static final long serialVersionUID = 3372180541216869254L;

    private LogoModel data;

    public LogoModel getData() {
        return data;
    }

    public void setData(LogoModel data) {
        this.data = data;
    }
}
