/*
 * Form-encoded request body built either from alternating name/value strings or from a ready list
 * of pairs, always in UTF-8. The raw string array is kept beside the encoded pairs so callers can
 * read it back through getPairs.
 */
package com.renberel.supplier.dataservice.mapi;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.renberel.supplier.dataservice.http.FormInputStream;

public class FormParams extends FormInputStream {

    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String CHARSET = DEFAULT_CHARSET;
    public String[] pairs = null;

    public String[] getPairs() {
        return pairs;
    }

    public void setPairs(String[] pairs) {
        this.pairs = pairs;
    }

    public FormParams(String... pairs) {
        super(toNameValuePairs(pairs), CHARSET);
        this.pairs = pairs;
    }

    private static List<NameValuePair> toNameValuePairs(String[] pairs) {
        // Integer division drops an odd trailing element: ("a","1","b") yields the single pair
        // a=1, and a zero-length array yields an empty list.
        int len = pairs.length / 2;
        List<NameValuePair> params = new ArrayList<>(len);

        for (int i = 0; i < len; ++i) {
            params.add(new BasicNameValuePair(pairs[i * 2], pairs[i * 2 + 1]));
        }

        return params;
    }

    /**
     * This constructor leaves pairs null, so getPairs returns null for list-built bodies.
     */
    public FormParams(List<NameValuePair> params) {
        super(params, CHARSET);
    }
}
