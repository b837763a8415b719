// Stand-in for OkGo 2.x's POST request (not served).
package com.lzy.okgo.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private RequestBody body = RequestBody.create(null, new byte[0]);

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        return upString(json, MediaType.parse("application/json; charset=utf-8"));
    }

    public PostRequest upString(String text, MediaType type) {
        body = RequestBody.create(type, text);
        return this;
    }

    @Override
    protected RequestBody body() {
        return body;
    }

    @Override
    protected String method() {
        return "POST";
    }
}
