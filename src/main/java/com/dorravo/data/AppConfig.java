package com.dorravo.data;

/**
 * Description:应用配置
 */
public class AppConfig {

    /** 服务器地址：指向本机回环地址，登录服务的替身在此运行 */
    public static final String BASE_HOST = "http://127.0.0.1:18089/";
    /** 客户端频道id */
    public static final int APP_CLIENT_CHANNELID = 1;
    /** 分享模块开关在SPUtils中的键 */
    public static final String MODEL_SHARE = "model_share";
}
