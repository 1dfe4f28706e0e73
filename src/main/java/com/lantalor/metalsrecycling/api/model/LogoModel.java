/*
 * Holds a company record, its picture list, a user record and one user picture string together.
 * Each is reachable both as a public field and through its own getter and setter pair.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;
import java.util.List;

public class LogoModel implements Serializable {
    /**
     * Kept fixed so Java serialization keeps accepting stored instances after edits. Changing it
     * makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -3661075072045245966L;


    public RegisterCompanyModel company;
    public List<String> companypic;


    public List<String> getCompanypic() {
        return companypic;
    }

    public void setCompanypic(List<String> companypic) {
        this.companypic = companypic;
    }


    public RegisterCompanyModel getCompany() {
        return company;
    }

    public void setCompany(RegisterCompanyModel company) {
        this.company = company;
    }

    public RegisterUserModel getUser() {
        return user;
    }

    public void setUser(RegisterUserModel user) {
        this.user = user;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public RegisterUserModel user;
    public String userPic;


}
