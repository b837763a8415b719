package cn.renberel.app.view.StickRefreshRecyclerView;

/** What a list with a refresh header and a load-more footer asks its screen for. */
public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
