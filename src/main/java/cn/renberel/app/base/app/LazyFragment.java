/*
 * Holds back loadData until both onActivityCreated and the first visible hint have called
 * lazyLoad: the first call only sets a flag, and the second loads. For example, a ViewPager page
 * that is shown before its activity is created loads in onActivityCreated. Later hint and
 * resume/pause changes go to the onVisible/onInvisible hooks.
 */
package cn.renberel.app.base.app;

import android.os.Bundle;

import com.renberel.supplier.base.app.BevaFragment;

public abstract class LazyFragment extends BevaFragment {

    /**
     * The first onResume is skipped because the first showing goes through lazyLoad.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    /**
     * The first false hint is ignored, so a page that was never shown gets no onInvisible.
     */
    private boolean isFirstInvisible = true;
    private boolean isDataLoaded;




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirstResume){
            isFirstResume = false;
            return;
        }
        if(getUserVisibleHint()){
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called only while the hint is visible, matching the onVisible call in onResume.
        if(getUserVisibleHint()){
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(isFirstVisible){
                isFirstVisible = false;
                // 在这里实现 Fragment 数据的缓加载
                lazyLoad();
            }else{
                onVisible();
            }
        } else {
            if(isFirstInvisible){
                isFirstInvisible = false;
            }else{
                onInvisible();
            }
        }
    }


    public void onVisible(){

    }

    public void onInvisible(){
    }


    /**
     * The first call only marks the fragment as ready; every later call runs loadData().
     * */
    public synchronized void lazyLoad() {
        if (isDataLoaded) {
            loadData();
        } else {
            isDataLoaded = true;
        }
    }

    /**
     * Subclasses fetch their content here; it runs on the second lazyLoad call and on every one
     * after it.
     */
    public abstract void loadData();

}
