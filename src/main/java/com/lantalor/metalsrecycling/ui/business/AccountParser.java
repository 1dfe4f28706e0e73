/*
 * Turns a JSON account-list reply into a ParseAccountModel by reading status and errorMsg, then
 * building one Account for each element of the data array. Any JSON error stops parsing, and the
 * model is returned with whatever fields were set before the error.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.util.Log;

import com.lantalor.metalsrecycling.api.nowmodel.Account;
import com.lantalor.metalsrecycling.api.nowmodel.ParseAccountModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountParser { 

    public static ParseAccountModel parse(String data) {
        ParseAccountModel model = new ParseAccountModel();
        List<Account> accounts = new ArrayList<Account>();

        try {
            JSONObject json = new JSONObject(data);

            // status is read as a string and then converted, so a reply with status "1" and one
            // with status 1 both give 1.
            model.setStatus(Integer.parseInt(json.getString("status")));
            model.setErrorMsg(json.getString("errorMsg"));

            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject accountJson = array.getJSONObject(i);
                String userpic = accountJson.getString("userPic");
                String username = accountJson.getString("userName");
                String phone_no = accountJson.getString("mobileTel");
                String rowkey = accountJson.getString("rowkey");
                // Every element needs all five keys, and IsManager must be a boolean or the string
                // true or false.
                boolean isManager = accountJson.getBoolean("IsManager");
                Log.d("JCC", "parse: IsManager" +isManager);
                accounts.add(new Account(rowkey, userpic, username, phone_no, isManager));

            }

            // The list is attached only after every element has parsed; e.g. if the third element
            // lacks rowkey, status and errorMsg are set but data stays unset.
            model.setData(accounts);

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            return model;
        }
    }
}
