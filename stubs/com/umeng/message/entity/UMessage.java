// Stand-in for UMeng push's message (not served): the fields of a push message's JSON
// ({"body":{"title","text","after_open","url","custom"}}) the app reads.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        url = body.optString("url");
        custom = body.optString("custom");
    }
}
