/*
 * Builds a page with a vertical list and a back-to-top button. The class sets no adapter, and its
 * loadData override is empty, so the lazy load requests no data and nothing in this class adds
 * rows.
 */
package cn.renberel.app.databkbk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

/**
 * The connections tab's "colleagues / former colleagues" page: a list with a back-to-top button.
 */
public class StartConnectionThreeFragment extends LazyFragment {

    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView mRecyclerview;
    @BindView(R.id.iv_top)
    ImageView mIvTop;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_connection, container, false);
        // The bound fields are null until this call, so it has to run before the setup below.
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToPosition moves instantly to the first row, with no animation.
                mRecyclerview.scrollToPosition(0);
            }
        });
        return view;
    }

    /**
     * Nothing is fetched when the base triggers the lazy load.
     */
    @Override
    public void loadData() {
    }
}
