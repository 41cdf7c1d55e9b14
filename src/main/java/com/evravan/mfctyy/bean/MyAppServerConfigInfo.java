/*
 * Server-supplied feature switches: a needLogin string, a signMemStatus string and an int value.
 * needLogin() and getSignMemStatus() turn the raw strings into flags.
 */
package com.evravan.mfctyy.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description: 来自于服务器配置的定制化功能相关信息
 */
public class MyAppServerConfigInfo implements Serializable {
    private String needLogin;
    private String signMemStatus;
    private int value;

    public MyAppServerConfigInfo() {

    }


    public String getNeedLogin() {
        return needLogin;
    }

    /**
     * 获取签名会员开关
     */
    public Integer getSignMemStatus() {
        // A value of 1 overrides signMemStatus; e.g. value=1 with signMemStatus="0" still returns
        // 1.
        int currentValue = getValue();
        if (currentValue == 1) {
            return 1;
        }
        if (!TextUtils.isEmpty(signMemStatus)) {
            // parseInt throws NumberFormatException for non-numeric text such as "on".
            return Integer.parseInt(signMemStatus);
        } else {
            //该字段为空时,默认为1
            return 1;
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Only the exact string "0" returns true; null, empty, "1" or any other text returns false.
     */
    public boolean needLogin() {
        if (needLogin == null) {
            return false;
        }
        if (needLogin.isEmpty()) {
            return false;
        }
        if (needLogin.equals("0")) {
            return true;
        } else {
            return false;
        }
    }
    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public void setSignMemStatus(String signMemStatus) {
        this.signMemStatus = signMemStatus;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
