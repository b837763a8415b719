/*
 * Shows a commentary article for a price category and type. One post with the category and name
 * fills the title, type, read count and HTML content, and the reply body is kept for sharing. The
 * body is held in info, which stays null until a successful reply; text reads fields from it, and
 * sharing does nothing before then. A scroll listener shows the back-to-top button once the page
 * has scrolled past the title block.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.view.ListenerWebView;
import cn.renberel.app.view.MyListenerScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 价格说：价格指数的解读文章（/home/exponentSayPriceBaseInfo），可分享。extra "category"、"name"。
 */
public class PriceSayListActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTltle;
    TextView mTvType;
    TextView mTvRead;
    RelativeLayout mRlLoad;
    TextView mTvWebTitile;
    LinearLayout mLlTitleHeit;
    ListenerWebView mWebvTopiceCentint;
    MyListenerScrollView mScvMain;
    ImageView mIvShareBtn;
    ImageView mIvTop;

    /**
     * Reply body used by text and by sharing; null until the load succeeds, so text is only called
     * after that.
     */
    private JsonObject info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_say_list);
        ButterKnife.bind(this);
        String category = getIntent().getStringExtra("category");
        String name = getIntent().getStringExtra("name");
        // The title prefers the type name, then the category, and is empty when both are absent.
        mTvTltle.setText(name == null ? (category == null ? "" : category) : name);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScvMain.smoothScrollTo(0, 0);
            }
        });
        // 滚过标题后显示回到顶部
        mScvMain.addScrollListener(new MyListenerScrollView.ScrollListener() {
            @Override
            public void onScrolled(int x, int y, int oldX, int oldY) {
                // Compares the scroll offset with the title block's height, so the button appears
                // only after the title has scrolled out of view.
                mIvTop.setVisibility(y > mLlTitleHeit.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        mIvShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is ignored until the article has loaded, because the link and texts come
                // from info.
                if (info == null) return;
                ShareUtils.shareWebPage(PriceSayListActivity.this, new ShareUtils.WebShareProvider() {
                    @Override
                    public UMWeb getWeb() {
                        // Built when the share helper asks for it, from shareUrl, title and
                        // summary; a missing field becomes an empty string.
                        UMWeb web = new UMWeb(text("shareUrl"));
                        web.setTitle(text("title"));
                        web.setDescription(text("summary"));
                        return web;
                    }
                });
            }
        });

        JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("name", name);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.exponentSayPriceBaseInfo, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                if (reply == null) return;
                // Success needs isSuccess 1 and an object body; otherwise errorMsg is shown as a
                // toast if present, and a reply with neither is ignored.
                if (reply.has("isSuccess") && reply.get("isSuccess").getAsInt() == 1 && reply.get("body").isJsonObject()) {
                    // info is set before the text calls below, which all read from it.
                    info = reply.getAsJsonObject("body");
                    mTvWebTitile.setText(text("title"));
                    mTvType.setText(text("type"));
                    mTvRead.setText(text("readCount"));
                    // The HTML is loaded with no base URL, so relative links and image paths in it
                    // have nothing to resolve against.
                    mWebvTopiceCentint.loadDataWithBaseURL(null, text("content"), "text/html", "utf-8", null);
                } else if (reply.has("errorMsg") && !reply.get("errorMsg").isJsonNull()) {
                    showToast(reply.get("errorMsg").getAsString());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.price_load_failed));
            }
        });
    }

    /**
     * Returns empty text for a missing or JSON null field; other values go through getAsString, so
     * a number such as readCount comes back as its text.
     */
    private String text(String key) {
        JsonElement value = info.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
