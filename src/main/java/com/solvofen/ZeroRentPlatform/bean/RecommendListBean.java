/*
 * Holds one recommended platform's name and logo together with a page of its products, whose
 * records reuse the shared product shape.
 */
package com.solvofen.ZeroRentPlatform.bean;

import java.util.List;

/**
 * rentapp/getRecommandInfo 的返回：推荐平台的名称、logo 和商品分页
 */
public class RecommendListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String miniName;
        private String logo;
        private ProductDtoPageBean productDtoPage;

        public String getMiniName() {
            return miniName;
        }

        public String getLogo() {
            return logo;
        }

        public ProductDtoPageBean getProductDtoPage() {
            return productDtoPage;
        }

        /**
         * 商品分页，pages 是总页数
         */
        public static class ProductDtoPageBean {
            /**
             * The total page count is a primitive, so a response without it reads as 0 rather than
             * null.
             */
            private int pages;
            private List<RecordsBean> records;

            public int getPages() {
                return pages;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            /**
             * Adds no fields, so records here behave exactly like the base product record from
             * HomeInfoListBean.
             */
            public static class RecordsBean extends HomeInfoListBean.DataBean.ProductsBean.RecordsBean {
            }
        }
    }
}
