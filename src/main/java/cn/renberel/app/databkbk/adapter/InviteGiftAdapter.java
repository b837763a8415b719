/*
 * Lists gifts with their time, title and a claim button. A gift with status 0 shows an active "领取"
 * button; any other status shows the greyed "已领取" style. Tapping an unclaimed gift first goes
 * through LoginGuard's verified-user check. Only when that calls onApproved does
 * requestReceiveGift post the user id and gift id. A reply with isSuccess "1" marks the bean as
 * claimed and restyles the button; any other outcome shows a network error toast.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.foundactivity.InviteGiftActivity;
import cn.renberel.app.databkbk.bean.InviteGiftBean;
import cn.renberel.app.control.LoadingDialog;

import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class InviteGiftAdapter extends RecyclerView.Adapter{

    private InviteGiftActivity activity;
    private List<InviteGiftBean.BodyBean> gifts;
    /**
     * One field shared by all requests: each request puts its new dialog here, and both callbacks
     * dismiss whatever it holds when they run.
     */
    private LoadingDialog loadingDialog;
    public InviteGiftAdapter(List<InviteGiftBean.BodyBean> gifts, InviteGiftActivity activity){
        this.gifts = gifts;
        this.activity = activity;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((GiftViewHolder)viewHolder,i);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    public GiftViewHolder inflateViewHolder(ViewGroup parent, int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_gift_item,parent,false);
        return new GiftViewHolder(view);
    }

    public void bindItem(GiftViewHolder holder, int position){
        final InviteGiftBean.BodyBean body = gifts.get(position);
        // A null time shows empty; otherwise the time gets the "获得" suffix, so "T" shows "T获得".
        holder.timeView.setText(body.getGetTime() == null ? "" : body.getGetTime() +"获得");
        holder.titleView.setText(body.getGiftTitle() == null ? "" : body.getGiftTitle());
        // Captured at bind time; every bind sets a new listener, so the click sees the status the
        // row shows.
        final int status = body.getStatus();//领取状态 0:未领取 1:已领取
        if(status == 0){
            holder.actionView.setBackgroundResource(R.drawable.invite_gift_select_shape);
            holder.actionView.setText("领取");
            holder.actionView.setTextColor(activity.getResources().getColor(R.color.theme_color));
        }else{
            holder.actionView.setBackgroundResource(R.drawable.invite_gift_unselect_shape);
            holder.actionView.setText("已领取");
            holder.actionView.setTextColor(activity.getResources().getColor(R.color.text_shuoming_color));
        }
        // Set in both states but acts only for status 0, so taps on a claimed gift do nothing.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(status == 0){
                    LoginGuard.requireVerifiedUser(activity, "只有企业用户才可以领取会员礼包，是否前往认证身份", new LoginGuard.ApplyCallback() {
                        @Override
                        public void onApproved() {
                            // Runs only if the guard calls onApproved; if it never does, no
                            // request is sent and the button stays as it was.
                            requestReceiveGift(body.getId(),holder.actionView,body);
                        }
                    });
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });



    }

    private void requestReceiveGift(int id, final TextView actionView, final InviteGiftBean.BodyBean body){
        // Created before the request starts so the user sees progress; both the success and error
        // paths dismiss it.
        loadingDialog = LoadingDialog.createDialog(activity,"领取中...",false,null);
        Map<String,Object> dto = new HashMap<>();
        // The user id comes from the "antsoo_login_info" preferences and defaults to 0. The cast
        // expects the stored value to be an Integer.
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        dto.put("userId",userId);
        dto.put("id",id);

        // The body is a JSON object with two fields, e.g. {"userId":12,"id":3}; field order
        // follows the HashMap.
        String data = JsonUtil.toJson(dto);
        NetworkApiUtils.postJson(AppUrls.apiUrls.pickGift,data,activity).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                // Claiming counts only when the HTTP reply succeeds and the JSON "isSuccess" is
                // "1". "1".equals also handles a missing value. Every other case falls through to
                // the error toast.
                if (response.isSuccessful()) {
                    String isSuccess = JsonUtil.getJsonValue(s, "isSuccess");
                    if ("1".equals(isSuccess)) {
                        // The bean update makes the claim stick: when notifyDataSetChanged
                        // rebinds, the row reads status 1, keeps the claimed style, and its new
                        // listener does nothing.
                        body.setStatus(1);
                        actionView.setBackgroundResource(R.drawable.invite_gift_unselect_shape);
                        actionView.setText("已领取");
                        actionView.setTextColor(activity.getResources().getColor(R.color.text_shuoming_color));
                        actionView.setOnClickListener(null);
                        notifyDataSetChanged();
                        ToastUtils.showShortToast("领取成功");
                        return;
                    }
                }
                ToastUtils.showShortToast("网络出错了");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Runs the base handler first, then clears the dialog and shows the same toast as
                // a failed reply.
                super.onError(call, response, e);
                loadingDialog.dismiss();
                ToastUtils.showShortToast("网络出错了");
            }
        });
    }

    class GiftViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView timeView;
        /**
         * Public so the anonymous listeners and requestReceiveGift can reach the claim button
         * directly.
         */
        public TextView actionView;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            actionView = itemView.findViewById(R.id.tv_get);
        }
    }
}
