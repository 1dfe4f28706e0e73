package com.lantalor.metalsrecycling.api.pay;

/**
 * The answer of Alipay's PayTask.pay, text of the form
 * "resultStatus={9000};memo={...};result={...}". Only the status is read: 9000 paid, 4000 failed,
 * 5000 paid twice, 6001 cancelled by the user, 6002 network error.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        String key = "resultStatus={";
        int start = rawResult.indexOf(key);
        if (start >= 0) {
            start += key.length();
            int end = rawResult.indexOf("}", start);
            if (end >= 0) {
                resultStatus = rawResult.substring(start, end);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
