/*
 * Lists the checkout's coupons from the "coupons" JSON extra through CouponChooseAdapter, passing
 * "selectedCode" for the current choice, and offers a button that returns an empty couponCode with
 * RESULT_OK.
 */
package cn.renberel.app.modules.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.order.adapter.CouponChooseAdapter;

/**
 * The checkout's coupons (extras "coupons", a JSON array, and "selectedCode"): a row answers its
 * "couponCode", 不使用优惠券 answers "".
 */
public class A_ShoppingOrderCouponChooseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_shopping_couponchoose);
        List<JSONObject> coupons = new ArrayList<>();
        // A missing or malformed extra throws in the JSONArray constructor before any row is
        // added, so the list simply shows empty.
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra("coupons"));
            for (int i = 0; i < array.length(); i++) {
                coupons.add(array.optJSONObject(i));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.lv_coupons)).setAdapter(
                new CouponChooseAdapter(this, coupons, getIntent().getStringExtra("selectedCode"), true));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_no_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through tv_back sets no result, so the caller's RESULT_OK check fails
                // and its current coupon stays.
                setResult(RESULT_OK, new Intent().putExtra("couponCode", ""));
                finish();
            }
        });
    }
}
