/*
 * Holds one picture's sort number, path, defaultvalue and thimbpath as Strings with plain
 * accessors.
 */
package com.lantalor.metalsrecycling.api.model;

public class PicDeatilModel {
	


	/**
	 * A String sort number orders lexically if compared directly, so "10" comes before "9". Parse
	 * it to compare numerically.
	 */
	private String sortno;
	private String path;
    private String defaultvalue;

	public String getSortno() {
		return sortno;
	}
	public void setSortno(String sortno) {
		this.sortno = sortno;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getDefaultvalue() {
		return defaultvalue;
	}
	public void setDefaultvalue(String defaultvalue) {
		this.defaultvalue = defaultvalue;
	}
    private String thimbpath;

    public String getThimbpath() {
        return thimbpath;
    }

    public void setThimbpath(String thimbpath) {
        this.thimbpath = thimbpath;
    }
}
