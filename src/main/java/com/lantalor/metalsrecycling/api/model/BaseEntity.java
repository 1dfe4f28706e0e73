package com.lantalor.metalsrecycling.api.model;

/**
 * Base of the company and order records: the answer status of BaseModel plus the record id.
 */
public class BaseEntity extends BaseModel {
    private static final long serialVersionUID = 8417402380526165410L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
