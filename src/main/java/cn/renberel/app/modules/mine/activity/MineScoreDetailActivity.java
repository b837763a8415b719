package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.modules.mine.fragment.MineScoreDetailFragment;

/**
 * The user's points: the current score on top and the change records below, in a
 * MineScoreDetailFragment, which reports the score back through showScore.
 */
public class MineScoreDetailActivity extends BaseActivity {

    private TextView scoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score_detail);
        scoreText = (TextView) findViewById(R.id.tv_score);
        if (savedInstanceState == null) {
            MineScoreDetailFragment fragment = new MineScoreDetailFragment();
            Bundle args = new Bundle();
            args.putInt("statustype", 0);
            fragment.setArguments(args);
            // The only page, so it is the visible one from the start.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_score_list, fragment).commit();
        }
    }

    public void showScore(String score) {
        scoreText.setText(score);
    }
}
