/*
 * Holds the logged-in user's profile from the login response. Every field is a String and is null
 * when the response omits it.
 */
package com.solvofen.ZeroRentPlatform.bean;

/**
 * rentapp/appLogin 的返回
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * uid is a String, the same type as the UID field in ConstantUtils.
         */
        private String uid;
        private String telephone;
        private String nickName;
        private String avatar;
        private String thirdId;

        public String getUid() {
            return uid;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getThirdId() {
            return thirdId;
        }
    }
}
