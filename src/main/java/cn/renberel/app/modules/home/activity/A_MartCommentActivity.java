package cn.renberel.app.modules.home.activity;

import android.os.Bundle;

import cn.renberel.app.base.app.FragmentTabsPagerActivity;
import cn.renberel.app.modules.home.fragment.A_MartCommentListFragment;

/**
 * A product's comments in two tabs: all comments and those with photos (statustype 1); each tab's
 * list writes the counts into both tab titles.
 */
public class A_MartCommentActivity extends FragmentTabsPagerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int itemId = getIntent().getIntExtra("itemId", -1);
        addTab("全部评论", 0, A_MartCommentListFragment.class, commentArgs(itemId, 0));
        addTab("晒图相册", 0, A_MartCommentListFragment.class, commentArgs(itemId, 1));
    }

    private static Bundle commentArgs(int itemId, int statusType) {
        Bundle args = new Bundle();
        args.putInt("itemId", itemId);
        args.putInt("statustype", statusType);
        return args;
    }
}
