/*
 * Shows the theme entries carried by a sticky FirmLisitSendBean on the default EventBus through a
 * SwitchThemeAdapter. The sticky event is read here but not removed. isForResult and cityName come
 * from the intent and are public, so the adapter, which receives this activity, can read them.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.databkbk.adapter.SwitchThemeAdapter;
import cn.renberel.app.databkbk.bean.FirmLisitSendBean;
import cn.renberel.app.databkbk.bean.mybean.BeannerBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换主题: the home's theme entries (sent by sticky FirmLisitSendBean). From the home
 * ("listIsExist" false) a theme opens its enterprise list; from an enterprise list ("listIsExist"
 * true) the theme is returned with result 102.
 */
public class SwitchThemeActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    RecyclerView mRecyclerview;

    /**
     * From the listIsExist extra; false when the extra is absent.
     */
    public boolean isForResult;
    /**
     * Null when the caller sends no cityName extra.
     */
    public String cityName;
    /**
     * Filled from the sticky event in onCreate before the adapter is built over it.
     */
    private final List<BeannerBean.BodyBean.AppBasicArrayListBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_theme);
        ButterKnife.bind(this);
        isForResult = getIntent().getBooleanExtra("listIsExist", false);
        cityName = getIntent().getStringExtra("cityName");
        FirmLisitSendBean sent = EventBus.getDefault().getStickyEvent(FirmLisitSendBean.class);
        // No sticky event gives an empty list rather than an error.
        if (sent != null) {
            items.addAll(sent.getItems());
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(new SwitchThemeAdapter(items, this));
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
