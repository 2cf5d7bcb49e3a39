/*
 * Masks the middle four digits of an 11-character phone string.
 */
package com.solvofen.ZeroRentPlatform.untils;

public class StringUtils {

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678，不是 11 位时原样返回
     */
    public static String getMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        // substring(7) keeps the last four characters.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
