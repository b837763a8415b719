/*
 * Two-step picker: the list first shows provinces, a tap loads that province's cities into the
 * same list, and a tap on a city returns both names. Which step is active is held in province: it
 * is null while provinces are shown and is set to the chosen name only once the city reply has
 * been parsed.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 省市: the provinces (apiUrls.districtInfo), then the chosen province's cities
 * (districtAreaInfo); the city hands both back as "province" and "city".
 */
public class ProvincialCityActivity extends BaseActivity {
    private ListView listView;
    private final List<String> names = new ArrayList<String>();
    /**
     * Parallel to names: index i holds the id of the entry names.get(i), so tapping the third row
     * sends ids.get(2) as provinceId.
     */
    private final List<Integer> ids = new ArrayList<Integer>();
    private ArrayAdapter<String> adapter;
    private String province;
    /**
     * The tapped province whose cities are being loaded; it is copied into province only when that
     * load parses.
     */
    private String pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provincial_city);
        ButterKnife.bind(this);
        listView = (ListView) findViewById(R.id.lv_provincial_city);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until the city reply arrives province is still null, so another tap is handled
                // as a province tap and starts a new city load.
                if (province == null) {
                    pending = names.get(position);
                    load(AppUrls.apiUrls.districtAreaInfo, "{\"provinceId\":" + ids.get(position) + "}");
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("province", province)
                            .putExtra("city", names.get(position)));
                    finish();
                }
            }
        });
        load(AppUrls.apiUrls.districtInfo, "{}");
    }

    private void load(String url, String json) {
        // Read when the request starts, so the first load carries null and leaves province null
        // after the provinces arrive.
        final String chosen = pending;
        NetworkApiUtils.postJson(url, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                names.clear();
                ids.clear();
                try {
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    for (int i = 0; body != null && i < body.length(); i++) {
                        names.add(body.getJSONObject(i).optString("name"));
                        ids.add(body.getJSONObject(i).optInt("id"));
                    }
                    // Skipped if parsing throws, so a failed city load keeps the province step,
                    // with both lists already cleared.
                    province = chosen;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onViewClicked(View view) {
        finish();
    }
}
