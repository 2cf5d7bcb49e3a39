package com.solvofen.ZeroRentPlatform.bean;

/**
 * 接口返回，调用方不读取其中的字段。
 */
public class GetCodeBean {
}
