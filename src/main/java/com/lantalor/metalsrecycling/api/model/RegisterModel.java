/*
 * Pairs a registered user with that user's picture record. Both are public fields that are also
 * reachable through getters and setters, with no checks.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

public class RegisterModel implements Serializable {


    public RegisterUserModel user;
    public UserPicModel userPic;

    public RegisterUserModel getUser() {
        return user;
    }

    public void setUser(RegisterUserModel user) {
        this.user = user;
    }

    public UserPicModel getUserPic() {
        return userPic;
    }

    public void setUserPic(UserPicModel userPic) {
        this.userPic = userPic;
    }
}
