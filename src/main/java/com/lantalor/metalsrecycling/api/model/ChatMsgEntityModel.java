/*
 * Groups a list of ChatMsgEntity items, held in mian, with a single pic string; it carries no
 * status fields.
 */
package com.lantalor.metalsrecycling.api.model;

import java.util.List;

public class ChatMsgEntityModel {
	private List<ChatMsgEntity> mian;

	public List<ChatMsgEntity> getMian() {
		return mian;
	}

	public void setMian(List<ChatMsgEntity> mian) {
		this.mian = mian;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	private String pic;
}
