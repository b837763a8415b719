/*
 * Shows the chosen city and a paged list of recommended enterprises, and asks for a location fix
 * each time the screen resumes. onCreate wires the list to the shared firms list, asks for
 * location permission and loads the first page. locate stores a fix in AppSession and passes it to
 * locationCallback. reloadData posts city, coordinates and pageNo; its reply either replaces the
 * list (page 1) or is appended. Returning from the city picker reloads from page 1 only when the
 * city name changed.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.core.location.LocationInfo;
import cn.renberel.app.core.location.LocationListener;
import cn.renberel.app.databkbk.adapter.SearchFirmListAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.view.HiPermission.HiPermission;
import cn.renberel.app.view.HiPermission.PermissionItem;
import cn.renberel.app.view.HomeLinearLayout;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The older home: the chosen city, and the enterprises recommended around the user's location
 * (HomeLocationCallback reloads them on the first fix or changes the city); the location permission
 * is asked through HiPermission (HomePermissionCallback).
 */
public class D_HomeActivity extends BaseActivity {
    ImageView mIbFastSign;
    TextView mTvFastCity;
    LinearLayout mLlCity;
    RelativeLayout mRlHeader;
    ImageView mSearchIcon;
    RelativeLayout mLlFastFondBtn;
    LinearLayout mLlSearchRecord;
    RelativeLayout mRlSearchContent;
    PullToRefreshRecyclerView mRecyclerview;
    TextView mTvNoData;
    HomeLinearLayout mLlContentRoot;
    ImageView mIvGift;
    RelativeLayout mRlGetGift;
    ImageView mIvCancelGift;
    LinearLayout mLlVipContent;
    TextView mTvVipTitle;
    TextView mTvDegreeeHom;
    TextView mTvDegreeeImger;
    ImageView mIvTop;

    /**
     * Sent as they are in each recommendation request; both start at 0.0.
     */
    double latitude;
    double longitude;
    /**
     * Page to request; reloadData clears the list only when this is 1, so any other value appends.
     */
    int pageNo = 1;
    /**
     * The adapter holds this same list, so changes to it show after notifyDataSetChanged.
     */
    private final List<TuiqyBean.BodyBean> firms = new ArrayList<>();
    private SearchFirmListAdapter adapter;
    /**
     * Built with the activity at construction, before onCreate runs; locate hands each fix to it.
     */
    private final LocationListener locationCallback = new HomeLocationCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_home);
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchFirmListAdapter(this, firms);
        mRecyclerview.setAdapter(adapter);
        mTvFastCity.setText(cityName());
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_storage));
        // Asks for fine location, with the outcome going to HomePermissionCallback; the first page
        // below is requested without waiting for the answer.
        HiPermission.create(this).permissions(permissions).checkMutiPermission(new HomePermissionCallback(this));
        reloadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen asks for a fresh fix whenever the
        // permission is held.
        locate();
    }

    private String cityName() {
        String name = AppSession.getInstance().getCity(this).getCityName();
        // An empty city name becomes "", which is what both the request and the title comparison
        // then use.
        return StringUtils.isEmpty(name) ? "" : name;
    }

    /** One fix from the network provider, kept in AppSession and handed to HomeLocationCallback. */
    private void locate() {
        // Without the permission no fix is requested, and the list keeps what it already has.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is used; if it is off, or there is no LocationManager, nothing
        // happens.
        if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        // requestSingleUpdate delivers one fix on the main looper, so the listener can touch
        // session state and views directly.
        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                AppSession.getInstance().latitude = location.getLatitude();
                AppSession.getInstance().longitude = location.getLongitude();
                // The fix goes into AppSession first, then to locationCallback.
                locationCallback.onLocated(new LocationInfo(0, location.getLatitude(), location.getLongitude()));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /** The city chosen meanwhile: shown, and the list starts again from page 1. */
    void refreshCity() {
        mTvFastCity.setText(cityName());
        // Resetting to 1 makes the reply replace the old list instead of being appended to it.
        pageNo = 1;
        reloadData();
    }

    void reloadData() {
        JsonObject json = new JsonObject();
        json.addProperty("cityName", cityName());
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        json.addProperty("pageNo", pageNo);
        NetworkApiUtils.postJson(AppUrls.apiUrls.recommendEnterpriseListInfo, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TuiqyBean bean = new Gson().fromJson(s, TuiqyBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                // Failed replies return above, so a bad page leaves the current list untouched.
                if (pageNo == 1) {
                    firms.clear();
                }
                firms.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
                // The no-data text shows only when the list is empty after the reply is applied.
                mTvNoData.setVisibility(firms.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_city) {
            // Request code 101 marks the city picker; onActivityResult checks it.
            startActivityForResult(new Intent(this, D_CityActivity.class), 101);
        } else if (view.getId() == R.id.ll_fast_fond_btn) {
            // the quick search: the search screens, as from the home tab
            startActivity(new Intent(this, D_StartSearchActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: whenever the picker returns, the session city is
        // compared with the shown title. For example, 杭州 shown and 上海 now chosen triggers a
        // reload, while the same name does nothing.
        if (requestCode == 101 && !cityName().equals(mTvFastCity.getText().toString())) {
            refreshCity();
        }
    }
}
