package com.lantalor.metalsrecycling.api.model;

/**
 * Answer of register and loginAuth: the session token and the user with his picture.
 */
public class RegisterInfo extends BaseModel {
    private static final long serialVersionUID = -5148305960367390618L;

    private String token;
    private RegisterModel data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public RegisterModel getData() {
        return data;
    }

    public void setData(RegisterModel data) {
        this.data = data;
    }
}
