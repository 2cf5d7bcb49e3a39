/*
 * Holds the list of platforms from the response. Each entry carries a name, a logo and a url
 * string, and each of these is null when its key is absent.
 */
package com.solvofen.ZeroRentPlatform.bean;

import java.util.List;

/**
 * rentapp/listCanUsePlatform 的返回：合作平台列表
 */
public class GetListCanUsePlatformBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String miniName;
        private String logo;
        private String url;

        public String getMiniName() {
            return miniName;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}
