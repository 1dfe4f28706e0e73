/*
 * Serializable base bean with three author and owner strings and a Type tag, inherited with their
 * accessors by subclasses such as ImageVoModel; every field starts as null and is never checked.
 */
package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

/**
 * Who made a picture and what it shows; base of ImageVoModel.
 */
public class ImageModel implements Serializable {
    private static final long serialVersionUID = 5036620553457394312L;

    /**
     * Type has the single constant goods; a new ImageModel has type null, not goods.
     */
    public static enum Type {
        goods
    }

    private String creator;
    private String editor;
    private String enterprise;
    private Type type;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
