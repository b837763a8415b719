/*
 * Multi-choice picker. It posts {} to the "url" extra, lists the name of each element of the
 * reply's body array, and pre-checks the names in the comma-separated "text" extra. On tv_finish
 * it returns the checked names, joined with commas, as the result's "value" with RESULT_OK. Any
 * other click closes without a result. The names list backs the ArrayAdapter, and list positions
 * index into it in both the pre-check and onClick.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择分类: the names the server lists at "url" as a checked list, those in "text" (comma
 * separated) checked; 完成 hands the checked ones back as the result's "value".
 */
public class SelectFilterCatergray extends BaseActivity {
    ListView listview;
    TextView tv_title;

    /**
     * Row i of the ListView is names.get(i), which is why check positions can be mapped straight
     * back to names.
     */
    private final List<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_filter_catergray);
        ButterKnife.bind(this);
        tv_title.setText(getIntent().getStringExtra("title"));
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        NetworkApiUtils.postJson(getIntent().getStringExtra("url"), "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONArray body = new JSONObject(s).optJSONArray("body");
                    // A missing body leaves the list empty, and an element without a name adds an
                    // empty string row.
                    for (int i = 0; body != null && i < body.length(); i++) {
                        names.add(body.getJSONObject(i).optString("name"));
                    }
                } catch (JSONException e) {
                    // A parse error keeps the names added so far, and the refresh and pre-check
                    // below still run for them.
                    e.printStackTrace();
                }
                ((ArrayAdapter) listview.getAdapter()).notifyDataSetChanged();
                String text = getIntent().getStringExtra("text");
                // Matching is exact: text "A,B" checks rows A and B, but "A, B" yields " B", which
                // does not match a row named B.
                List<String> checked = TextUtils.isEmpty(text) ? new ArrayList<String>() : Arrays.asList(text.split(","));
                for (int i = 0; i < names.size(); i++) {
                    listview.setItemChecked(i, checked.contains(names.get(i)));
                }
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_finish) {
            List<String> checked = new ArrayList<String>();
            // With three rows where 0 and 2 are checked, the loop collects names 0 and 2, and
            // value becomes "name0,name2".
            SparseBooleanArray positions = listview.getCheckedItemPositions();
            for (int i = 0; i < names.size(); i++) {
                if (positions.get(i)) {
                    checked.add(names.get(i));
                }
            }
            // Nothing checked still returns RESULT_OK, with an empty value.
            setResult(RESULT_OK, new Intent().putExtra("value", TextUtils.join(",", checked)));
        }
        // Reached on every click, so both finish and any other button close the screen.
        finish();
    }
}
