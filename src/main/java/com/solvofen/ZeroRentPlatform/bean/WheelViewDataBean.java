/*
 * Immutable id-and-name pair. The id is a boxed Long, so it may be null, and BaseDialog's wheel
 * reads only the name.
 */
package com.solvofen.ZeroRentPlatform.bean;

/**
 * 滚轮选择框的一项：id 和显示的名称
 */
public class WheelViewDataBean {

    private Long id;
    private String name;

    public WheelViewDataBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
