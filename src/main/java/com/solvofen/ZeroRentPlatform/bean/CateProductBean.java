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
             * 一个商品；dayPrice 是日租价
             */
            public static class RecordsBean {
                private String id;
                private String itemId;
                private String url;
                private String name;
                private String image;
                private double dayPrice;
                private String oriPrice;
                private String bottom;
                private String topTagOne;
                private String topTagOneType;
                private String topTagSec;
                private String topTagSecType;
                private String midTagOne;
                private String midTagOneType;
                private String midTagSec;
                private String midTagSecType;
                private String midTagThird;
                private String midTagThirdType;

                public String getId() {
                    return id;
                }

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

                public String getBottom() {
                    return bottom;
                }

                public String getTopTagOne() {
                    return topTagOne;
                }

                public String getTopTagOneType() {
                    return topTagOneType;
                }

                public String getTopTagSec() {
                    return topTagSec;
                }

                public String getTopTagSecType() {
                    return topTagSecType;
                }

                public String getMidTagOne() {
                    return midTagOne;
                }

                public String getMidTagOneType() {
                    return midTagOneType;
                }

                public String getMidTagSec() {
                    return midTagSec;
                }

                public String getMidTagSecType() {
                    return midTagSecType;
                }

                public String getMidTagThird() {
                    return midTagThird;
                }

                public String getMidTagThirdType() {
                    return midTagThirdType;
                }
            }
        }
    }
}
