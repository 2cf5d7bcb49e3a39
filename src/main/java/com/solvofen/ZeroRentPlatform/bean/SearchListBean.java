package com.solvofen.ZeroRentPlatform.bean;

import java.util.List;

/**
 * rentapp/searchProduct 的返回
 */
public class SearchListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 一个搜索结果，带所属平台的名称和 logo
         */
        public static class RecordsBean {
            private String itemId;
            private String url;
            private String name;
            private String image;
            private double dayPrice;
            private String oriPrice;
            private String topTagSec;
            private String midTagSec;
            private String midTagThird;
            private String platformName;
            private String platformLogo;

            public String getItemId() {
                return itemId;
            }

            public String getUrl() {
                return url;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public double getDayPrice() {
                return dayPrice;
            }

            public String getOriPrice() {
                return oriPrice;
            }

            public String getTopTagSec() {
                return topTagSec;
            }

            public String getMidTagSec() {
                return midTagSec;
            }

            public String getMidTagThird() {
                return midTagThird;
            }

            public String getPlatformName() {
                return platformName;
            }

            public String getPlatformLogo() {
                return platformLogo;
            }
        }
    }
}
