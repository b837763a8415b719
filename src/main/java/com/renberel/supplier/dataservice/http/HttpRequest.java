package com.renberel.supplier.dataservice.http;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.util.MyTask;

import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * A request sent by an HttpService.
 */
public interface HttpRequest extends ApiRequest {

    String getUrl();

    void setUrl(String url);

    /**
     * "GET" or "POST".
     */
    String method();

    /**
     * Milliseconds to wait for the answer; zero or less means the handler's default.
     */
    long timeout();

    List<NameValuePair> headers();

    /**
     * Wall-clock time in milliseconds at which the request was started.
     */
    long getStartTime();

    /**
     * The request body, or null when it has none.
     */
    InputStream input();

    /**
     * The name-value pairs of a form body, or null when the body is no form.
     */
    default List<NameValuePair> getParams() {
        return input() instanceof FormInputStream ? ((FormInputStream) input()).getParams() : null;
    }

    /**
     * The body when it is no form, else null.
     */
    default Object getBody() {
        return input() instanceof FormInputStream ? null : input();
    }

    MyTask.Status getStatus();

    void setStatus(MyTask.Status status);

    /**
     * Milliseconds the request took, once it has ended.
     */
    long elapsed();
}
