/*
 * Reacts to home-screen location fixes by copying coordinates from the shared AppSession into the
 * activity, not from the LocationInfo passed in. It then refreshes the city, reloads page one, or
 * does nothing.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import cn.renberel.app.core.location.LocationListener;
import cn.renberel.app.core.location.LocationInfo;
import cn.renberel.app.common.AppSession;

class HomeLocationCallback implements LocationListener {
    final D_HomeActivity homeActivity;

    HomeLocationCallback(D_HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onLocated(LocationInfo location) {
        // A nonzero error code is ignored entirely, leaving coordinates and list untouched.
        if (location.getErrorCode() == 0) {
            String cityNow = homeActivity.mTvFastCity.getText().toString();//当前城市
            boolean isNoLocate = false;//false表示还未定位过，true表示已经获取过一次定位
            // Zero for both coordinates marks the first fix. For example, 0,0 followed by a fix in
            // the same city reloads page 1, while a later fix in the same city does nothing.
            if (homeActivity.latitude == 0 && homeActivity.longitude == 0) {//如果经纬度为零，表示还未定位过
                isNoLocate = false;
            } else {
                isNoLocate = true;
            }
            homeActivity.latitude = AppSession.getInstance().latitude;
            homeActivity.longitude = AppSession.getInstance().longitude;

            // A city change triggers refreshCity whether or not this is the first fix.
            if (!cityNow.equals(AppSession.getInstance().getCity(homeActivity).getCityName())) {//定位城市变化
                homeActivity.refreshCity();
            } else {//城市未变化
                if (!isNoLocate) {//如果之前未定位过，更新首页企业列表
                    homeActivity.pageNo = 1;
                    homeActivity.reloadData();
                }
            }
        }
    }
}
