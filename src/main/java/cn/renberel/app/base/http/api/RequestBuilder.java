/*
 * Every builder here ends in a BasicTunnelRequest with caching disabled, and every URL passes
 * through fullUrl; build and create are the same call under two names.
 */
package cn.renberel.app.base.http.api;

import android.content.Context;

import com.renberel.supplier.dataservice.mapi.BasicTunnelRequest;
import com.renberel.supplier.dataservice.mapi.CacheType;
import com.renberel.supplier.dataservice.mapi.FormParams;
import com.renberel.supplier.dataservice.mapi.Protocol;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import cn.renberel.app.common.AppUrls;

/**
 * Makes the mapi TunnelRequests: a path such as "/usercenter/mybalance_2_0.ashx" goes to the
 * AppUrls host, an absolute URL is used as given. Parameters are POSTed as a UTF-8 form; a
 * request without parameters is a GET.
 */
public class RequestBuilder {

    public static TunnelRequest build(Context context, String path, Map<?, ?> params) {
        return fromMap(context, path, params);
    }

    public static TunnelRequest build(Context context, String path, String... pairs) {
        return fromPairs(context, path, Protocol.HTTP, pairs);
    }

    public static TunnelRequest create(Context context, String url, String... pairs) {
        return fromPairs(context, url, Protocol.HTTP, pairs);
    }

    public static TunnelRequest fromMap(Context context, String url, Map<?, ?> params) {
        List<NameValuePair> list = new ArrayList<>();
        // A null map counts as empty; keys go through String.valueOf and null values become "", so
        // {"page": 2, "key": null} posts page=2 and key= with an empty value.
        if (params != null)
            for (Map.Entry<?, ?> e : params.entrySet())
                list.add(new BasicNameValuePair(String.valueOf(e.getKey()),
                        e.getValue() == null ? "" : String.valueOf(e.getValue())));
        // An empty list gives null form params, so a map with no entries makes a GET.
        return new BasicTunnelRequest(fullUrl(url), list.isEmpty() ? null : new FormParams(list), Protocol.HTTP,
                CacheType.DISABLED, null);
    }

    public static TunnelRequest fromPairs(Context context, String url, Protocol protocol,
                                          String... pairs) {
        // A null or empty pairs array likewise gives no form and therefore a GET.
        return new BasicTunnelRequest(fullUrl(url), pairs == null || pairs.length == 0 ? null : new FormParams(pairs),
                protocol, CacheType.DISABLED, null);
    }

    private static String fullUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url
                : AppUrls.activeHost + url;
    }
}
