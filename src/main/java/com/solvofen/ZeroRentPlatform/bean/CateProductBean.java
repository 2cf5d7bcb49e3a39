/*
 * Holds the parsed category response: a list of sub-categories plus one page of products whose
 * records reuse the shared product shape.
 */
package com.solvofen.ZeroRentPlatform.bean;

import java.util.List;

/**
 * rentapp/getCateProduct 的返回：某个一级分类的二级分类和商品分页
 */
public class CateProductBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SecCateInfoBean> secCateInfo;
        private ProductsBean products;

        public List<SecCateInfoBean> getSecCateInfo() {
            return secCateInfo;
        }

        public ProductsBean getProducts() {
            return products;
        }

        /**
         * 二级分类
         */
        public static class SecCateInfoBean {
            /**
             * Gson matches fields to JSON keys by name unless annotated otherwise. This spelling
             * must therefore stay as the response sends it, and a missing key leaves the field
             * null.
             */
            private String categroyName;
            private String logo;

            public String getCategroyName() {
                return categroyName;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class ProductsBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            /**
             * Adds no fields, so a record here has exactly the getters of HomeInfoListBean's
             * product record.
             */
            public static class RecordsBean extends HomeInfoListBean.DataBean.ProductsBean.RecordsBean {
            }
        }
    }
}
