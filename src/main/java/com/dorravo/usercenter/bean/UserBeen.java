/*
 * Serializable record of third-party login details (uid, open type, access token, expiry), all
 * kept as strings; BindMobileDialogFragment reads it from its arguments and sends each field to
 * the server.
 */
package com.dorravo.usercenter.bean;

import java.io.Serializable;

/**
 * Description:第三方登录的用户信息
 */
public class UserBeen implements Serializable {
    private String uid;
    private String openType;
    private String accessToken;
    /**
     * Expiry kept as a string and sent unchanged after URL encoding; null is sent as empty.
     */
    private String expireIn;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }
}
