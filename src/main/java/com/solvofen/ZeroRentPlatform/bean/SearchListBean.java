/*
 * Holds the product list of a search response. Each result extends the shared product record with
 * the name and logo of its platform.
 */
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
        public static class RecordsBean extends HomeInfoListBean.DataBean.ProductsBean.RecordsBean {
            /**
             * These are the only two fields added to the base record. Both stay null when a result
             * has no platform keys.
             */
            private String platformName;
            private String platformLogo;

            public String getPlatformName() {
                return platformName;
            }

            public String getPlatformLogo() {
                return platformLogo;
            }
        }
    }
}
