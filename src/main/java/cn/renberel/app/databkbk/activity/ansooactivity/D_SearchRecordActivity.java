package cn.renberel.app.databkbk.activity.ansooactivity;

/** 搜索记录: the words searched everywhere; results in D_AllSearchActivity. */
public class D_SearchRecordActivity extends D_SearchWordsActivity {
    @Override
    String historyKey() {
        return "history_all";
    }

    @Override
    Class<?> resultActivity() {
        return D_AllSearchActivity.class;
    }
}
