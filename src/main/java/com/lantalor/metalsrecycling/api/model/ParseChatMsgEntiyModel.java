/*
 * Wraps a single ChatMsgEntityModel as the data payload next to whatever BaseModel holds; getData
 * returns null until it is set.
 */
package com.lantalor.metalsrecycling.api.model;

public class ParseChatMsgEntiyModel extends BaseModel {

    private ChatMsgEntityModel data;


    public ChatMsgEntityModel getData() {
        return data;
    }

    public void setData(ChatMsgEntityModel data) {
        this.data = data;
    }
}
