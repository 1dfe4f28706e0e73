/*
 * Plain bean for one chat message: id, KeyFrom, KeyTo, Msg, MessageType and CreateDate, all stored
 * as strings with no checks. Unlike most models here, it neither extends BaseModel nor implements
 * Serializable.
 */
package com.lantalor.metalsrecycling.api.model;

public class ChatMsgEntity {
	private String id;
	private String KeyTo;
	private String Msg;
	private String KeyFrom;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKeyTo() {
		return KeyTo;
	}

	public void setKeyTo(String keyTo) {
		KeyTo = keyTo;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getKeyFrom() {
		return KeyFrom;
	}

	public void setKeyFrom(String keyFrom) {
		KeyFrom = keyFrom;
	}

	public String getMessageType() {
		return MessageType;
	}

	public void setMessageType(String messageType) {
		MessageType = messageType;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	/**
	 * MessageType and CreateDate are kept as text; no format is enforced for either.
	 */
	private String MessageType;
	private String CreateDate;

}
