/*
 * Backs the address list screen, drawing one row per shipping address with its name, phone, full
 * address, default marker and edit, delete and set-default buttons. When the caller passes a
 * delivery id other than -1, each row also shows a radio icon for picking a shipping address. The
 * adapter forwards every user action to the hosting A_MineAddressListActivity and does not change
 * the list itself. The activity's showDefaultChecked flag decides whether the radio marks the row
 * matching the passed id or the default address.
 */
package cn.renberel.app.modules.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.mine.activity.A_MineAddressListActivity;
import cn.renberel.app.modules.mine.model.ShoppingUserAddressEntity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    /**
     * Must be an A_MineAddressListActivity, because the constructor casts it and the click
     * handlers call back into it.
     */
    private Context context;
    private List<ShoppingUserAddressEntity> addresses;
    /**
     * Holds a delivery id, not a row index: rows are matched by comparing getDeliveryId() against
     * it, and -1 turns the radio column off.
     */
    private int selectedPosition = -1;
    /**
     * Row index of the row last bound as selected, used by a radio click to find and clear the
     * previously marked icon.
     */
    private int checkedPosition = -1;
    private A_MineAddressListActivity activity;

    public AddressListAdapter(Context context, List<ShoppingUserAddressEntity> addresses, int postion) {
        this.context = context;
        // The cast throws ClassCastException for any other context, so the adapter can only be
        // used from that activity.
        this.activity = (A_MineAddressListActivity) context;
        this.addresses = addresses;
        this.selectedPosition = postion;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list instead of failing.
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AddressViewHolder holder;
        // Inflates and looks up the child views only for a new row and caches them in the tag, so
        // a recycled row skips findViewById.
        if (view == null) {
            holder = new AddressViewHolder();
            view = LayoutInflater.from(this.context)
                    .inflate(R.layout.a_activity_mine_address_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.phoneView = (TextView) view.findViewById(R.id.tv_phone);
            holder.defaultIcon = (ImageView) view.findViewById(R.id.iv_defaut);
            holder.addressView = (TextView) view.findViewById(R.id.tv_address);
            holder.setDefaultView = (TextView) view.findViewById(R.id.tv_set_defaut);
            holder.modifyView = (TextView) view.findViewById(R.id.tv_modified);
            holder.deleteView = (TextView) view.findViewById(R.id.tv_delect);
            holder.checkContainer = (LinearLayout) view.findViewById(R.id.ll_check);
            holder.checkIcon = (ImageView) view.findViewById(R.id.iv_check);
            holder.checkLayout = (LinearLayout) view.findViewById(R.id.llCheck);
            view.setTag(holder);
        } else {
            holder = (AddressViewHolder) view.getTag();
        }

        final ShoppingUserAddressEntity address = this.addresses.get(i);
        holder.nameView.setText(address.getConsignee());
        holder.phoneView.setText(address.getMobliePhone());

        // The full address is built when at least one of the four parts is non-empty; the parts
        // are joined with no separator, province first.
        if (
                !StringUtils.isEmpty(address.getAddress())
                        || !StringUtils.isEmpty(address.getProvinceName())
                        || !StringUtils.isEmpty(address.getCityName())
                        || !StringUtils.isEmpty(address.getAreaName())) {
            holder.addressView.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
        } else {
            // Reads "address details not filled in".
            holder.addressView.setText("地址未填写详细");
        }

        // With no preselected delivery id the radio column is hidden and its touch area is
        // disabled, so the list is for management only.
        if (this.selectedPosition == -1) {
            holder.checkLayout.setEnabled(false);
            holder.checkContainer.setVisibility(View.GONE);
        } else {
            holder.checkLayout.setEnabled(true);
            holder.checkContainer.setVisibility(View.VISIBLE);
        }

        // Normal mode marks the row whose delivery id equals selectedPosition and records its
        // index in checkedPosition. Default mode marks whichever address has isChecked == 1.
        if (!this.activity.showDefaultChecked) {
            if (address.getDeliveryId() == this.selectedPosition) {
                holder.checkIcon.setImageResource(R.drawable.radio_bnt_selecter);
                checkedPosition = i;
            } else {
                holder.checkIcon.setImageResource(R.drawable.radio_bnt_unselecter);
            }
        } else {
            if (address.getIsChecked() == 1) {
                holder.checkIcon.setImageResource(R.drawable.radio_bnt_selecter);
            } else {
                holder.checkIcon.setImageResource(R.drawable.radio_bnt_unselecter);
            }
        }

        // isChecked == 1 marks the default address: it shows the default icon, hides the
        // set-default button and uses a tinted background. Both branches set the background
        // because recycled rows keep the previous row's color.
        if (address.getIsChecked() == 1) {
            holder.defaultIcon.setVisibility(View.VISIBLE);
            holder.setDefaultView.setVisibility(View.GONE);
            view.setBackgroundColor(Color.parseColor("#FFFEEF"));
        } else {
            holder.defaultIcon.setVisibility(View.GONE);
            holder.setDefaultView.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.color.white);
        }

        // Sets the icon's view id to the row index so that a later click can find the recorded
        // row's icon through activity.findViewById(checkedPosition). For example, if row 2 was
        // bound as selected and row 4 is tapped, the view with id 2 is set back to the unselected
        // image.
        holder.checkIcon.setId(i);
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ImageView cb = (ImageView)view;
                // Both branches show this icon as selected. Only a tap on a different row, while
                // the radio column is active, also clears the old row's icon. The choice is then
                // reported to the activity.
                if (address.getDeliveryId() == selectedPosition) {
                    cb.setImageResource(R.drawable.radio_bnt_selecter);
                } else {
                    cb.setImageResource(R.drawable.radio_bnt_selecter);
                    if (selectedPosition != -1) {
                        View oldSelectedView = activity.findViewById(checkedPosition);
                        if(oldSelectedView != null) {
                            ((ImageView) oldSelectedView).setImageResource(R.drawable.radio_bnt_unselecter);
                        }
                    }
                }
                ((A_MineAddressListActivity) context).selectAddress(address);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Tapping anywhere on the check area selects the address the same way as tapping the icon,
        // but without redrawing any icon here.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ((A_MineAddressListActivity) context).selectAddress(address);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Edit requests carry type 1 and the address entity under the key
                // "ShoppingUserAddressEntity". The activity reads these from the bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("ShoppingUserAddressEntity", address);
                activity.editAddress(bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Delete and set-default pass only the delivery id; the activity does the work and
                // any refresh.
                activity.deleteAddress(address.getDeliveryId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.setDefaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                activity.setDefaultAddress(address.getDeliveryId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return view;
    }

    /**
     * Caches the row's child views so each bind reuses them instead of searching the layout again.
     */
    static class AddressViewHolder {
        TextView nameView;
        TextView phoneView;
        ImageView defaultIcon;
        TextView addressView;
        TextView setDefaultView;
        TextView modifyView;
        TextView deleteView;
        LinearLayout checkContainer;
        ImageView checkIcon;
        LinearLayout checkLayout;
    }
}
