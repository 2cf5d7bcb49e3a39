/*
 * Holds shared string constants: preference key names, third-party identifiers and a detail-page
 * prefix. It also has two mutable fields for the current user.
 */
package com.solvofen.ZeroRentPlatform.untils;

/**
 * 常量：SP 键名、当前用户和第三方配置
 */
public class ConstantUtils {

    /*-------------------- SP 键名 --------------------*/
    public static final String isFirstLogin = "isFirstLogin"; //已同意协议
    public static final String nickName = "nickName";         //昵称
    public static final String thirdId = "thirdId";           //第三方ID

    /*-------------------- 当前用户，登录后赋值 --------------------*/
    public static String UID = "";
    /**
     * These are plain static fields held only in memory. A new process starts them at the empty
     * string again until some code assigns them.
     */
    public static String phone = "";

    /*-------------------- 微信 / 企业微信客服 --------------------*/
    public static final String wxID = "wx0000000000000000";
    public static final String corpId = "ww0000000000000000";
    public static final String corpUrl = "https://work.weixin.example/kfid/kf000000";

    /**
     * 商品详情跳转地址，以 "?" 结尾，调用方直接拼上 "id=" 和商品 id
     */
    public static final String JumpURL = "https://rent.example/goods/detail?";
}
