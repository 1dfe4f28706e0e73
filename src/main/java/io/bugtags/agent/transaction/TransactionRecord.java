/*
 * Holds the details of one HTTP transaction together with its serialized JSON text. The full
 * constructor copies the fields and builds json at once, passing each value with a fixed key to l;
 * the single-argument constructor keeps only a given JSON string. writeJson writes the same keys
 * to a caller's l and readFromJson loads them back from a k, so the key names in these three
 * methods must stay in step. TransactionStore reads getJson and getUrl.
 */
package io.bugtags.agent.transaction;

import com.bugtags.library.obfuscated.k;
import com.bugtags.library.obfuscated.l;
import com.bugtags.library.obfuscated.m;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;

public class TransactionRecord {

    private String url;
    private String method;
    private int statusCode;
    private long contentLength;
    private String requestBody;
    private String responseData;
    private String responseMime;
    private long duration;
    private String startTime;
    private String endTime;
    private HashMap<String, String> requestHeaders;
    private HashMap<String, String> responseHeaders;
    private HashMap<String, String> requestStatus;
    private int cachePolicy;
    /**
     * Stays null if buildJson fails in the constructor, and TransactionStore.toJson then skips the
     * record.
     */
    private String json;
    private long startMillis;
    private int sequence;


    public TransactionRecord(String url, String method, int statusCode,
                             long contentLength, int cachePolicy, String requestBody, String responseData,
                             String responseMime, long duration, String startTime, String endTime,
                             HashMap<String, String> requestHeaders, HashMap<String, String> responseHeaders, HashMap<String, String> requestStatus) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.contentLength = contentLength;
        this.cachePolicy = cachePolicy;
        this.requestBody = requestBody;
        this.responseData = responseData;
        this.responseMime = responseMime;
        this.duration = duration;
        this.startTime = startTime;
        this.endTime = endTime;
        this.requestHeaders = requestHeaders;
        this.responseHeaders = responseHeaders;
        this.requestStatus = requestStatus;
        // The IOException is printed rather than thrown, so construction does not fail on it but
        // may leave json null.
        try {
            this.buildJson();
        } catch (IOException io) {
            io.printStackTrace();
        }
    }

    private void buildJson() throws IOException {

        StringWriter jsonString = new StringWriter();
        l jw = new l(jsonString);
        jw.D();


        jw.e("url").f(this.url);
        jw.e("method").f(this.method);
        ((m) jw.e("response_statuscode")).a(this.statusCode);
        ((m) jw.e("response_contentlength")).a(this.contentLength);
        ((m) jw.e("cache_policy")).a(this.cachePolicy);
        jw.e("request_body").f(this.requestBody);
        jw.e("response_data").f(this.responseData);
        jw.e("response_mime").f(this.responseMime);
        ((m) jw.e("duration")).a(this.duration);
        jw.e("start_time").f(this.startTime);
        jw.e("end_time").f(this.endTime);
        jw.e("request_header").a(this.requestHeaders);
        jw.e("response_header").a(this.responseHeaders);
        jw.e("request_status").a(this.requestStatus);

        jw.C();
        // json is taken from jsonString only after jw.C(), which follows the last key.
        this.json = jsonString.toString();

    }

    public String getJson() {
        return this.json;
    }

    /**
     * Only json is set here; url and the other fields keep their defaults, so getUrl returns null
     * and TransactionStore.add skips its URL filters for such a record.
     */
    public TransactionRecord(String json) {
        this.json = json;
    }

    /**
     * Writes the fields rather than the stored json, so a record built from a JSON string alone
     * writes null and zero values here unless readFromJson filled them.
     */
    public void writeJson(l jw) throws IOException {
        jw.D();
        jw.e("url").f(this.url);
        jw.e("method").f(this.method);
        ((m) jw.e("response_statuscode")).a(this.statusCode);
        ((m) jw.e("response_contentlength")).a(this.contentLength);
        ((m) jw.e("cache_policy")).a(this.cachePolicy);
        jw.e("request_body").f(this.requestBody);
        jw.e("response_data").f(this.responseData);
        jw.e("response_mime").f(this.responseMime);
        ((m) jw.e("duration")).a(this.duration);
        jw.e("start_time").f(this.startTime);
        jw.e("end_time").f(this.endTime);
        jw.e("request_header").a(this.requestHeaders);
        jw.e("response_header").a(this.responseHeaders);
        jw.e("request_status").a(this.requestStatus);
        jw.C();
    }

    /**
     * A null jo leaves every field unchanged, and json is not rebuilt, so getJson still returns
     * the value set at construction.
     */
    public void readFromJson(k jo) {
        if (jo != null) {
            this.url = jo.optString("url");
            this.method = jo.optString("method");
            this.statusCode = jo.optInt("response_statuscode");
            this.contentLength = jo.optLong("response_contentlength");
            this.cachePolicy = jo.optInt("cache_policy");
            this.requestBody = jo.optString("request_body");
            this.responseData = jo.optString("response_data");
            this.responseMime = jo.optString("response_mime");
            this.duration = jo.optLong("duration");
            this.startTime = jo.optString("start_time");
            this.endTime = jo.optString("end_time");
            this.requestHeaders = (HashMap<String, String>) jo.d("request_header").y();
            this.responseHeaders = (HashMap<String, String>) jo.d("response_header").y();
            this.requestStatus = (HashMap<String, String>) jo.d("request_status").y();
        }
    }

    public String getUrl() {
        return this.url;
    }
}
