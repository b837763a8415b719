package cn.renberel.app.common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具类
 */
public class StringUtils {

    /** Same as isEmptyList. */
    public static boolean isEmpty(java.util.List<?> list) {
        return isEmptyList(list);
    }

    /**
     * True for null and for "". Whitespace is not trimmed, so " " is not empty.
     */
    /** The text without leading and trailing white space; null gives "". */
    public static String clean(String str) {
        return str == null ? "" : str.trim();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True for null and for an array without elements. */
    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    /** True for a list with elements. */
    public static boolean isNotEmpty(java.util.List<?> list) {
        return !isEmptyList(list);
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    /** Same as isEmptyList. */
    public static boolean isNullOrEmpty(java.util.List<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmptyList(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The number in the text, such as "+12.50" or "-3", or 0 when it holds none.
     */
    public static double parseNumber(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** True for null and for an empty list. */
    public static boolean isListEmpty(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 请求签名：文本UTF-8编码后的MD5，32位小写十六进制
     */
    public static String sign(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Same as sign. */
    public static String md5(String text) {
        return sign(text);
    }

    /**
     * Same as Integer.parseInt after trimming: unparsable text, including null and "", throws
     * NumberFormatException.
     */
    public static int parseInt(String str) {
        if (str == null) {
            throw new NumberFormatException("null");
        }
        return Integer.parseInt(str.trim());
    }

    /**
     * 转为int，无法转换时返回defaultValue
     */
    public static int toIntOrDefault(String str, int defaultValue) {
        try {
            return parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 转为int，无法转换时返回0
     */
    public static int toInt(String str) {
        return toIntOrDefault(str, 0);
    }

    /**
     * 月份补足两位："6" 得到 "06"，"12" 保持不变。Text that is not a number from 1 to 9 is
     * returned as given.
     */
    /** A password as it is sent to the server: encoded like the login password (sign). */
    public static String encodePassword(String password) {
        return sign(password);
    }

    /** An amount of money with two decimals, e.g. "100" gives "100.00". */
    public static String formatAmount(Object amount) {
        return String.format(java.util.Locale.US, "%.2f", parseNumber(String.valueOf(amount)));
    }

    public static String formatMonth(String month) {
        int value = toIntOrDefault(month, -1);
        if (value >= 1 && value <= 9) {
            return "0" + value;
        }
        return month;
    }
    /** True for null and for text of only blanks. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** The text, or the default when it is null or empty. */
    public static String defaultIfEmpty(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /** The value as text; null gives "". */
    public static String toText(Object value) {
        return value == null ? "" : value.toString();
    }

    /** 价格保留两位小数：12.5 得到 "12.50" */
    public static String formatPrice(double price) {
        return String.format(java.util.Locale.US, "%.2f", price);
    }
}
