package cn.renberel.app.databkbk.activity.ansooactivity;

/** 找热点: the topic search's words; results in D_HotspotSearchActivity. */
public class D_SearchHotspotActivity extends D_SearchWordsActivity {
    @Override
    String historyKey() {
        return "history_hotspot";
    }

    @Override
    Class<?> resultActivity() {
        return D_HotspotSearchActivity.class;
    }
}
