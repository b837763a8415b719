/*
 * Edits an existing delivery address or creates one. onCreate fills the form from the
 * ShoppingUserAddressEntity extra, or starts from a new entity when none is given. The area field
 * opens an AreaPickerDialog seeded with the entity's province, city and area ids. onAreaSelected
 * writes the picked ids and names back into that same entity, which holds the area until save.
 * save sends the typed text together with the entity's delivery id and area ids. Success answers
 * RESULT_OK and closes; failure only shows a toast and leaves the form open.
 */
package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.AreaPickerDialog;
import cn.renberel.app.modules.mine.model.ShoppingUserAddressEntity;

/**
 * The address form the list opens (databank://AddressEdit, "type" 1 with the
 * "ShoppingUserAddressEntity" to change): consignee, phone, province/city/district from the
 * AreaPickerDialog, street; saving answers RESULT_OK.
 */
public class A_MineAddressEditActivity extends BaseActivity implements TunnelListener,
        AreaPickerDialog.OnAreaSelectedListener {

    /**
     * The entity under edit carries the values the form has no text field for, deliveryId and the
     * three area ids, and save reads them from here.
     */
    private ShoppingUserAddressEntity address;
    private EditText consigneeView, phoneView, addressView;
    private TextView areaView;
    private AreaPickerDialog areaPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_mine_address_edit);
        address = (ShoppingUserAddressEntity) getIntent().getSerializableExtra("ShoppingUserAddressEntity");
        // Without the extra the form starts blank, and save then sends whatever deliveryId and
        // area ids the new entity holds.
        if (address == null) {
            address = new ShoppingUserAddressEntity();
        }
        consigneeView = (EditText) findViewById(R.id.et_consignee);
        phoneView = (EditText) findViewById(R.id.et_phone);
        addressView = (EditText) findViewById(R.id.et_address);
        areaView = (TextView) findViewById(R.id.tv_area);
        consigneeView.setText(address.getConsignee());
        phoneView.setText(address.getMobliePhone());
        addressView.setText(address.getAddress());
        // Only the province name is checked; the three names are joined with no separator, so
        // names A, B and C show as ABC.
        if (address.getProvinceName() != null) {
            areaView.setText(address.getProvinceName() + address.getCityName() + address.getAreaName());
        }
        // The dialog is built once, with the ids the entity had at creation; later picks reach the
        // entity only through onAreaSelected.
        areaPicker = new AreaPickerDialog(this, this, address.getProvinceId(), address.getCityId(), address.getAreaId());
        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.show();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onAreaSelected(AreaPickerDialog dlg, int provinceId, int cityId, int districtId,
                               String provinceName, String cityName, String districtName) {
        // The picker's district maps onto the entity's area fields, which save sends as areaId.
        address.setProvinceId(provinceId);
        address.setProvinceName(provinceName);
        address.setCityId(cityId);
        address.setCityName(cityName);
        address.setAreaId(districtId);
        address.setAreaName(districtName);
        areaView.setText(provinceName + cityName + districtName);
        // This listener dismisses the dialog once the choice is stored and shown.
        dlg.dismiss();
    }

    private void save() {
        // Ids are turned into strings with + "", and the three text fields go exactly as typed;
        // the user id comes from the current session.
        mapiService().exec(RequestBuilder.build(this, "/usercenter/address/save_1_0.ashx",
                "userId", AppSession.getInstance().getUser().getUserId(),
                "deliveryId", address.getDeliveryId() + "",
                "consignee", consigneeView.getText().toString(),
                "mobliePhone", phoneView.getText().toString(),
                "provinceId", address.getProvinceId() + "",
                "cityId", address.getCityId() + "",
                "areaId", address.getAreaId() + "",
                "address", addressView.getText().toString()), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // RESULT_OK is what the address list checks, with request code 1, to reload its rows.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // The form keeps its input, so the user can correct it and press save again.
        showToast(result.getMessage().getContent());
    }
}
