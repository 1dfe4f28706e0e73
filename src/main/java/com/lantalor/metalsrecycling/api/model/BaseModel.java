/*
 * Base for response objects: it holds a status code and an error message, and turns the code into
 * yes-or-no checks against the constants in StatusCode.
 */
package com.lantalor.metalsrecycling.api.model;

import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;

import java.io.Serializable;

/**
 * 客户端数据基类
 *
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = -6781484559975992401L;

    /**
     * Starts at 1, equal to StatusCode.SUCCESS, so a new instance reports success until status is
     * set.
     */
    public int status = 1;

    public String errorMsg = null;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    public boolean isSuccess() {
        return status == StatusCode.SUCCESS;
    }

    public boolean isHas() {
        return status == StatusCode.ISHAS;
    }

    /**
     * This check has a side effect: on FAIL (-1) it shows a toast asking the user to log in again
     * before returning true, so each call on a failed model shows the toast again.
     */
    public boolean isAgain() {
        if (status == StatusCode.FAIL) {
            ToastUtil.showShort("您的登录信息已失效，请您重新登录!!!");
        }
        return status == StatusCode.FAIL;
    }

    public class StatusCode {
        public static final int SUCCESS = 1;
        public static final int FAIL = -1;
        public static final int ISHAS = 2;

    }
}
