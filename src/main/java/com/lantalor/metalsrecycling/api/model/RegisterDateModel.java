package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

/**
 * data of the VerificationCode answer: the code that was sent by SMS.
 */
public class RegisterDateModel implements Serializable {
    private static final long serialVersionUID = 2690460436624359811L;

    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
