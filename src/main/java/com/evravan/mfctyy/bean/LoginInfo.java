/*
 * Serializable holder for a user id, an authorization string and a phone number. Each field is
 * public and also has a plain getter and setter, so both paths read and write the same value with
 * no formatting.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

/**
 * @Description: 登录成功后返回的用户信息
 */
public class LoginInfo implements Serializable {
    public String userId;

    public String authorization;

    public String phoneNum;

    public String getAuthorization() {
        return authorization;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
