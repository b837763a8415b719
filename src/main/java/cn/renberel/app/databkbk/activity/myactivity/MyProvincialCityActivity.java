/*
 * Runs a two-level chooser on one list. load refills names and ids, first with the provinces and
 * then with the tapped province's cities, and the province field records which level is showing. A
 * city tap finishes with RESULT_OK, and onClick either steps back to the province level or closes
 * the screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
 * 地区 ("title" in the intent): the provinces (districtInfo), then the chosen province's cities
 * (districtAreaInfo); the city hands both back as "province" and "city". Back from the cities
 * shows the provinces again.
 */
public class MyProvincialCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    TextView mTvTitiltFenqv;

    /**
     * names.get(i) and ids.get(i) describe the same entry; the adapter wraps names directly, so
     * changes show after notifyDataSetChanged.
     */
    private final List<String> names = new ArrayList<String>();
    private final List<Integer> ids = new ArrayList<Integer>();
    private ArrayAdapter<String> adapter;
    /**
     * Null while provinces are listed, and set to the tapped province's name while its cities are
     * listed.
     */
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_provincial_city);
        ButterKnife.bind(this);
        mTvTitiltFenqv.setText(getIntent().getStringExtra("title"));
        ListView listView = (ListView) findViewById(R.id.lv_provincial_city);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        load(AppUrls.apiUrls.districtInfo, "{}");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (province == null) {
            // The name and id are read here, before load clears both lists.
            province = names.get(position);
            mTvTitiltFenqv.setText(province);
            // For example, a province with id 3 sends {"provinceId":3}.
            load(AppUrls.apiUrls.districtAreaInfo, "{\"provinceId\":" + ids.get(position) + "}");
        } else {
            setResult(RESULT_OK, new Intent().putExtra("province", province).putExtra("city", names.get(position)));
            finish();
        }
    }

    private void load(String url, String json) {
        // The lists are emptied before the request, so no tap can land on an entry of the old
        // level while the reply is pending.
        names.clear();
        ids.clear();
        adapter.notifyDataSetChanged();
        NetworkApiUtils.postJson(url, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Cleared again on reply, so if two requests overlap the last reply replaces the
                // list instead of both being appended.
                names.clear();
                ids.clear();
                try {
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    for (int i = 0; body != null && i < body.length(); i++) {
                        names.add(body.getJSONObject(i).optString("name"));
                        ids.add(body.getJSONObject(i).optInt("id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * At the city level it clears province, restores the intent's title and reloads the provinces;
     * at the province level it closes without setting a result.
     */
    public void onClick(View view) {
        if (province != null) {
            province = null;
            mTvTitiltFenqv.setText(getIntent().getStringExtra("title"));
            load(AppUrls.apiUrls.districtInfo, "{}");
            return;
        }
        finish();
    }
}
