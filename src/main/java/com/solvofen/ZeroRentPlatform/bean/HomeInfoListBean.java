/*
 * Models the home page response as nested static classes that mirror the JSON. A data wrapper
 * holds the top-level categories, the featured entries and one page of products. The classes
 * expose only getters, so every value comes from parsing. A key missing from the response leaves
 * its field null, or zero for primitives. The product record defined here is the common shape that
 * CateProductBean, RecommendListBean and SearchListBean extend, so a change to it reaches all four
 * responses.
 */
package com.solvofen.ZeroRentPlatform.bean;

import java.util.List;

/**
 * rentapp/getHomeInfo 的返回：一级分类、首页顶部推荐位和商品分页
 */
public class HomeInfoListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OneCategroyBean> oneCategroy;
        private List<HomeInfoBean> homeInfo;
        private ProductsBean products;

        public List<OneCategroyBean> getOneCategroy() {
            return oneCategroy;
        }

        public List<HomeInfoBean> getHomeInfo() {
            return homeInfo;
        }

        public ProductsBean getProducts() {
            return products;
        }

        /**
         * 一级分类
         */
        public static class OneCategroyBean {
            /**
             * This is a primitive int, so a category with no id reads as 0 rather than null.
             */
            private int id;
            /**
             * Gson maps by field name, so this field must keep the spelling categroyName. Changing
             * it would leave the field null.
             */
            private String categroyName;

            public int getId() {
                return id;
            }

            public String getCategroyName() {
                return categroyName;
            }
        }

        /**
         * 首页顶部推荐位，description 是价格文字
         */
        public static class HomeInfoBean {
            private String name;
            private String logo;
            private String description;
            private String url;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getDescription() {
                return description;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Only records is read from this object. No page count is kept here, unlike
         * RecommendListBean's product page.
         */
        public static class ProductsBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            /**
             * 一个商品；dayPrice 是日租价。各接口的商品都是这个形状
             */
            public static class RecordsBean {
                /**
                 * The product id is a String, unlike the int category id above.
                 */
                private String id;
                private String itemId;
                private String url;
                private String name;
                private String image;
                /**
                 * dayPrice is a double parsed from a JSON number and reads as 0.0 when absent.
                 * oriPrice is a String kept as sent.
                 */
                private double dayPrice;
                private String oriPrice;
                private String bottom;
                private String topTagOne;
                /**
                 * Each tag text has a matching Type field beside it. The type values are not
                 * interpreted anywhere in this class.
                 */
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
