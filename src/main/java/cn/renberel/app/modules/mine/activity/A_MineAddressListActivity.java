/*
 * Lists the user's delivery addresses and carries out the row actions the adapter calls: delete,
 * set default, select and edit. Every server call reports to this activity's listener.
 * onRequestFinish identifies the list answer by comparing the request with the kept listRequest.
 * Any other finished request, a delete or a new default, triggers a fresh list load instead of a
 * local change. The rows live in one list shared with the adapter, refilled in place. A saved edit
 * form, request code 1, also reloads the list.
 */
package cn.renberel.app.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.mine.adapter.AddressListAdapter;
import cn.renberel.app.modules.mine.model.ShoppingUserAddressEntity;

/**
 * The user's delivery addresses: delete one, make one the default, or, when opened to choose
 * (extra "selectedId", the id chosen so far), pick one and hand it back.
 */
public class A_MineAddressListActivity extends BaseActivity implements TunnelListener {

    /** The radio marks the default address instead of the selected id. */
    public boolean showDefaultChecked;

    /**
     * Handed to the adapter once in onCreate, so it must be cleared and refilled in place, never
     * replaced by a new list.
     */
    private final List<ShoppingUserAddressEntity> addresses = new ArrayList<>();
    private AddressListAdapter adapter;
    private A_LoadingView loadingView;
    private ListView listView;
    /**
     * The last list request sent. Each loadAddresses replaces it, so onRequestFinish, which
     * compares by reference, treats only the newest list request as a list answer.
     */
    private TunnelRequest listRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_mine_address_list);
        showDefaultChecked = getIntent().getBooleanExtra("showDefaultChecked", false);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        listView = (ListView) findViewById(R.id.lv_address);
        // selectedId defaults to -1 when the caller passed none.
        adapter = new AddressListAdapter(this, addresses, getIntent().getIntExtra("selectedId", -1));
        listView.setAdapter(adapter);
        // Loaded once here; afterwards only finished actions and a saved edit form reload it, not
        // onResume.
        loadAddresses();
    }

    private void loadAddresses() {
        listRequest = RequestBuilder.build(this, "/usercenter/address/getlist_1_0.ashx",
                "userId", AppSession.getInstance().getUser().getUserId());
        mapiService().exec(listRequest, this);
    }

    /**
     * Its answer is not the list request, so onRequestFinish reloads the whole list rather than
     * removing the row locally.
     */
    public void deleteAddress(int deliveryId) {
        mapiService().exec(RequestBuilder.build(this, "/usercenter/address/delete_1_0.ashx",
                "userId", AppSession.getInstance().getUser().getUserId(), "deliveryId", deliveryId + ""), this);
    }

    /**
     * As with delete, the finished request leads to a full list reload that shows the new default.
     */
    public void setDefaultAddress(int deliveryId) {
        mapiService().exec(RequestBuilder.build(this, "/usercenter/address/setdefault_1_0.ashx",
                "userId", AppSession.getInstance().getUser().getUserId(), "deliveryId", deliveryId + ""), this);
    }

    public void selectAddress(ShoppingUserAddressEntity address) {
        Intent data = new Intent();
        // The same extra key the edit form reads, so the caller receives the entity exactly as it
        // sits in the list.
        data.putExtra("ShoppingUserAddressEntity", address);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The edit form for the address in the bundle ("type" 1, "ShoppingUserAddressEntity"). */
    public void editAddress(Bundle bundle) {
        // The edit form is reached through its databank link; setPackage limits resolution to
        // activities of this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("databank://AddressEdit"));
        intent.setPackage(getPackageName());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /** A saved edit form (request 1) reloads the list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one editAddress uses, is handled; a cancelled form leaves the
        // rows as they are.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadAddresses();
        }
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    /** The list replaces the rows; a delete or a new default reloads the list. */
    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // Any request other than the current list request is a delete or set-default answer, and
        // it only triggers a reload.
        if (request != listRequest) {
            loadAddresses();
            return;
        }
        // Cleared before parsing, so a malformed answer ends with no rows rather than stale ones.
        addresses.clear();
        try {
            List<ShoppingUserAddressEntity> list = ShoppingUserAddressEntity.listFromJson(
                    ((JSONObject) result.getResult()).optString("body"));
            if (list != null) {
                addresses.addAll(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The adapter is still notified so the cleared rows vanish behind the error message.
            adapter.notifyDataSetChanged();
            loadingView.showMessage("服务异常，请稍后重试", null);
            return;
        }
        adapter.notifyDataSetChanged();
        // An empty list shows "暂无收货地址" instead of a blank screen; otherwise the loading view is
        // hidden to uncover the rows.
        if (addresses.isEmpty()) {
            loadingView.showMessage("暂无收货地址", null);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // A failure of any of the list, delete or set-default requests only toasts; rows and
        // loading view stay as they were.
        showToast(result.getMessage().getContent());
    }
}
