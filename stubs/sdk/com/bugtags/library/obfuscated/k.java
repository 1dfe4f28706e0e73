/*
 * Stand-in for com.bugtags.library.obfuscated.k of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: a JSON object (org.json) with d(name), the member object under name (empty
 * when there is none), and y(), its members as strings.
 */
package com.bugtags.library.obfuscated;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class k extends JSONObject {

    public k() {
    }

    public k(String json) throws JSONException {
        super(json);
    }

    public k d(String name) {
        k member = new k();
        JSONObject source = optJSONObject(name);
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    member.put(key, source.opt(key));
                } catch (JSONException ignored) {
                    // put rejects only null names and non-finite numbers, which a parsed object lacks.
                }
            }
        }
        return member;
    }

    public HashMap<String, String> y() {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, optString(key));
        }
        return map;
    }
}
