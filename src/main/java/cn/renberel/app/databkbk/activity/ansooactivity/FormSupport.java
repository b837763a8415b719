package cn.renberel.app.databkbk.activity.ansooactivity;

import android.app.Activity;
import android.util.Base64;
import android.widget.TextView;

import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.BottomDialogBean;
import cn.renberel.app.view.BottomDialog;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What the enrolment and publishing forms share: a server list to choose one name from, and the
 * photos as base64 data (the API takes JSON only; the verification form's photos too).
 */
public final class FormSupport {
    private FormSupport() {
    }

    /**
     * Asks {@code url} for its list (the reply's body, or the body's {@code listKey} array) and shows
     * the {@code nameKey} of each entry; the one tapped goes into {@code target}.
     */
    static void pick(final Activity activity, String url, String json, final String listKey, final String nameKey, final TextView target) {
        NetworkApiUtils.postJson(url, json, activity).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject reply = new JSONObject(s);
                    JSONArray list = listKey == null ? reply.optJSONArray("body")
                            : reply.optJSONObject("body") == null ? null : reply.optJSONObject("body").optJSONArray(listKey);
                    if (reply.optInt("isSuccess") != 1 || list == null) {
                        ToastUtils.showShortToast(reply.optString("errorMsg"));
                        return;
                    }
                    List<BottomDialogBean> items = new ArrayList<BottomDialogBean>();
                    for (int i = 0; i < list.length(); i++) {
                        // an entry with an empty contentId is the lists' "全部", no choice of its own
                        JSONObject entry = list.getJSONObject(i);
                        String name = entry.optString(nameKey);
                        if (name.length() > 0 && entry.optString("contentId", "-").length() > 0) {
                            items.add(new BottomDialogBean(i, name));
                        }
                    }
                    BottomDialog.create(activity, items, new BottomDialog.OnItemClickListener() {
                        @Override
                        public void onClick(BottomDialogBean bean) {
                            target.setText(bean.getText());
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }

    public static JSONArray images(List<String> paths) throws IOException {
        JSONArray images = new JSONArray();
        for (String path : paths) {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) break;
                    read += n;
                }
            } finally {
                in.close();
            }
            images.put(Base64.encodeToString(data, Base64.NO_WRAP));
        }
        return images;
    }
}
