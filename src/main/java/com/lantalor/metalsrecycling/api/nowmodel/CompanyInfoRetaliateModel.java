/*
 * Holds two strings from the company object of a purchase request, the company name and its
 * synopsis; both are null until set and never checked.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

/**
 * The company of a purchase request (purchase/item, data.company).
 */
public class CompanyInfoRetaliateModel {
    private String companyname;
    private String synopsis;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
