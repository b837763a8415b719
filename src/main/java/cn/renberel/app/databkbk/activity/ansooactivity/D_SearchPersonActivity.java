package cn.renberel.app.databkbk.activity.ansooactivity;

/** 找人脉: the person search's words; results in D_PersonSearchActivity. */
public class D_SearchPersonActivity extends D_SearchWordsActivity {
    @Override
    String historyKey() {
        return "history_person";
    }

    @Override
    Class<?> resultActivity() {
        return D_PersonSearchActivity.class;
    }
}
