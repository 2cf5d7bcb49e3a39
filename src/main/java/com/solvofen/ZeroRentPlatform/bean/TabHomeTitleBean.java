/*
 * Carries one title name, which has no setter and is filled only by parsing.
 */
package com.solvofen.ZeroRentPlatform.bean;

/**
 * 首页标题栏的一项
 */
public class TabHomeTitleBean {

    private String name;

    public String getName() {
        return name;
    }
}
