/*
 * Value holding a title, an Integer img value and an isAdded flag, with equality and hashing over
 * all three fields.
 */
package com.solvofen.ZeroRentPlatform.bean;

import java.util.Objects;

public class CompanyBean {

    private String title;
    private Integer img;
    /**
     * Defaults to true, which the two-argument constructor keeps.
     */
    private boolean isAdded = true;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public CompanyBean(String title, Integer img, boolean isAdded) {
        this.title = title;
        this.img = img;
        this.isAdded = isAdded;
    }


    public CompanyBean(String title, Integer img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    /**
     * Example: new CompanyBean("A", 1) equals new CompanyBean("A", 1, true) but not new
     * CompanyBean("A", 1, false), since isAdded is compared too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompanyBean that = (CompanyBean) o;
        return isAdded == that.isAdded &&
                Objects.equals(title, that.title) &&
                Objects.equals(img, that.img);
    }

    /**
     * The hash covers the same three mutable fields. Calling setAdded or another setter on an
     * instance stored in a HashSet, or used as a HashMap key, changes its hash, and lookups for it
     * can then fail.
     */
    @Override
    public int hashCode() {

        return Objects.hash(title, img, isAdded);
    }
}
