/*
 * Gives the MD5 of text encoded as UTF-8, in MD5's lowercase hex form.
 */
package com.zalvitor.utils;

public class MD5Utils {

    public static String md5(String text) {
        return MD5.encodeString(text, "UTF-8");
    }
}
