package com.solvofen.ZeroRentPlatform.bean;

/**
 * FileLoadListener 回调的参数类型，调用方不读取其中的字段。
 */
public class ScanCardBean {
}
