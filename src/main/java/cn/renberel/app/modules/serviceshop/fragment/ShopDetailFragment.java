/*
 * Shows a service shop's introduction: label tags, description text, environment icons,
 * qualifications and an equipment grid, all inside one header view placed in a merged list.
 * loadData calls onVisible to show the host header at height 44, then requestShopDetail posts the
 * shop id. The anonymous listener fills the header views in onDetailLoaded. On failure it shows
 * either the loading widget's retry message or a toast, depending on whether that widget is still
 * visible. Each successful load clears or replaces the dynamic child views, so repeated loads do
 * not stack duplicates.
 */
package cn.renberel.app.modules.serviceshop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.control.FloatListView;
import cn.renberel.app.control.LineSpaceTextView;
import cn.renberel.app.modules.common.adapter.MergeAdapter;
import cn.renberel.app.modules.serviceshop.activity.ServiceShopActivity;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.renberel.supplier.widget.IconTextView;
import com.renberel.supplier.widget.LinearLayoutForTable;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
    服务站详情介绍界面
*/
public class ShopDetailFragment extends LazyFragment {
    /**
     * Read from the fragment arguments in onCreateView, default 0, and sent with every detail
     * request.
     */
    private int shopId;
    private FloatListView listView;
    private MergeAdapter shopAdapter;
    private LineSpaceTextView tvIntroduce;

    private AutoSwitchLineViewGroup llTags;
    private LinearLayout llEnviroment;
    private LinearLayout llQuality;
    private LinearLayout llEquipment;
    private LinearLayoutForTable listView_Equipment;
    private A_LoadingView wgtLoading;
    private ServiceShopActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_introduce, container, false);

        // Inflated with no parent; every detail view lives in this header, which is the only view
        // added to the merge adapter.
        View header = inflater.inflate(R.layout.layout_shop_detail_introduce, null);
        llTags = (AutoSwitchLineViewGroup) header.findViewById(R.id.ll_tags);
        tvIntroduce = (LineSpaceTextView) header.findViewById(R.id.tv_introduce);
        llEnviroment = (LinearLayout) header.findViewById(R.id.ll_enviroment);
        llQuality = (LinearLayout) header.findViewById(R.id.ll_quality);
        llEquipment = (LinearLayout) header.findViewById(R.id.ll_equipment);
        listView_Equipment= (LinearLayoutForTable) header.findViewById(R.id.listview_equipment);

        listView = (FloatListView) view.findViewById(R.id.listView);
        wgtLoading = (A_LoadingView) view.findViewById(R.id.wgt_loading);

        shopAdapter = new MergeAdapter();
        shopAdapter.addView(header);
        listView.setAdapter(shopAdapter);
        shopId= getArgument("ServiceShopId", 0);
        return view;
    }

    @Override
    public void onVisible() {
        // The cast requires the fragment to be hosted by ServiceShopActivity; the header is shown
        // at height 44, unlike the maintenance tab.
        activity=(ServiceShopActivity)getActivity();
        activity.setHeaderVisible(true);
        activity.setHeaderHeight(44);
    }

    @Override
    public void loadData() {
        onVisible();
        requestShopDetail();
    }

    /**
     * Hides the list and shows the message on the loading widget. A null listener is replaced by
     * one that runs requestShopDetail again, so the message doubles as a retry button.
     */
    public void showLoadingError(String message, View.OnClickListener listener) {
        listView.setVisibility(View.GONE);

        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    requestShopDetail();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }

        wgtLoading.showMessage(message, listener);
    }


    private void requestShopDetail() {
        HashMap params = new HashMap<String, String>();
        params.put("ServiceShopId", String.valueOf(shopId));
        TunnelRequest request = RequestBuilder.build(getActivity(), AppUrls.sppHost + "/ServiceShop/GetShopFurtherInfo_2_0.ashx", params);
        // All response handling lives in this anonymous listener, which reaches the fragment's
        // views directly.
        mapiService().exec(request, new TunnelListener() {
            @Override
            public void onRequestFinish(TunnelRequest request, TunnelResult result) {
                onDetailLoaded((TunnelRequest) request, (TunnelResult) result);
            }

            @Override
            public void onRequestFailed(TunnelRequest request, TunnelResult result) {
                onDetailFailed((TunnelRequest) request, (TunnelResult) result);
            }

            public void onDetailFailed(TunnelRequest request, TunnelResult result) {
                // A visible loading widget means no content has been shown yet, so the error goes
                // inline with a retry; once content is showing, only a toast appears.
                if (wgtLoading.getVisibility() == View.VISIBLE) {
                    showLoadingError(result.getMessage().getContent(), null);
                } else {
                    showToast(result.getMessage().getContent());
                }
            }

            public void onDetailLoaded(TunnelRequest request, TunnelResult result) {
                // After the first success the loading widget stays hidden, so later failures take
                // the toast branch.
                wgtLoading.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                // With no body object nothing below is filled, though the list is already made
                // visible.
                JSONObject data = ((JSONObject) result.getResult()).optJSONObject("body");
                if (data != null) {
                    JSONArray tagsArray = data.optJSONArray("LabelList");
                    String introduce = data.optString("ServiceDetailDesc");
                    JSONArray enviromentArray = data.optJSONArray("EnvironmentList");
                    JSONArray qualitysArray = data.optJSONArray("ServiceShopQualificationList");
                    JSONArray equipment = data.optJSONArray("ServiceShopEquipList");

                    // Tags are laid out on a single line with text size 10. Old tags are removed
                    // only here, and an empty array hides the row instead.
                    if (tagsArray != null && tagsArray.length() > 0) {
                        llTags.setVisibility(View.VISIBLE);
                        llTags.removeAllViews();
                        llTags.setSingleLine(true);

                        for (int i = 0; i < tagsArray.length(); i++) {
                            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.activity_tag_product, llTags, false);
                            tv.setText(tagsArray.optJSONObject(i).optString("LabelDesc"));
                            tv.setTextSize(10);
                            llTags.addView(tv);
                            // Padding of 1.5dp on every side is applied after the view is added.
                            tv.setPadding(ScreenUtils.dpToPx(getActivity(),1.5f), ScreenUtils.dpToPx(getActivity(),1.5f), ScreenUtils.dpToPx(getActivity(),1.5f)
                                    , ScreenUtils.dpToPx(getActivity(),1.5f));
                        }
                    } else {
                        llTags.setVisibility(View.GONE);

                    }
                    tvIntroduce.setText(introduce);
                    llEnviroment.removeAllViews();
                    if (enviromentArray != null && enviromentArray.length() > 0) {
                        for (int i = 0; i < enviromentArray.length(); i++) {
                            // Types 1 and 2 each pick their own icon glyph; any other type,
                            // including a missing one (optInt returns 0), uses a third glyph.
                            int type = enviromentArray.optJSONObject(i).optInt("Type");
                            String icon = null;
                            if (type == 1) {
                                icon = "\ue64c";
                            } else if (type == 2) {
                                icon = "\ue64d";
                            } else {
                                icon = "\ue64a";
                            }
                            IconTextView iconTextView = new IconTextView(getActivity());
                            iconTextView.setBackgroundResource(R.drawable.bg_littleround_gray);
                            iconTextView.setTextSize(18);
                            iconTextView.setGravity(Gravity.CENTER);
                            iconTextView.setTextColor(Color.parseColor("#818C8E"));
                            iconTextView.setText(icon);
                            llEnviroment.addView(iconTextView);

                            // The params are read after addView, which gives the child
                            // LinearLayout params. Changing them in place makes a 30dp square with
                            // a 10dp right margin.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconTextView.getLayoutParams();
                            params.width = ScreenUtils.dpToPx(getContext(), 30);
                            params.height = ScreenUtils.dpToPx(getContext(), 30);
                            params.rightMargin = ScreenUtils.dpToPx(getActivity(),10);
                        }
                    }

                    // Cleared on every load even when the new array is empty, so stale
                    // qualifications never remain.
                    llQuality.removeAllViews();
                    if (qualitysArray != null && qualitysArray.length() > 0) {
                        for (int i = 0; i < qualitysArray.length(); i++) {
                            String quality = qualitysArray.optJSONObject(i).optString("QualificationName");
                            IconTextView iconTextView = new IconTextView(getActivity());

                            iconTextView.setTextSize(13);
                            iconTextView.setSingleLine();
                            iconTextView.setEllipsize(TextUtils.TruncateAt.END);
                            iconTextView.setTextColor(getResources().getColor(R.color.content_color));
                            // Each line shows an orange icon glyph in an HTML font tag, followed
                            // by the qualification name.
                            iconTextView.setText(Html.fromHtml("<font color='#FF7519'>\ue64b</font> " + quality));
                            llQuality.addView(iconTextView);
                            // Every row after the first gets a 10dp top margin to space it from
                            // the row above.
                            if (i != 0) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconTextView.getLayoutParams();
                                params.topMargin = ScreenUtils.dpToPx(getContext(), 10);
                            }
                        }
                    }
                    // Equipment names are collected first; an empty list hides the whole equipment
                    // section.
                    List<String> data3 = new ArrayList<String>();
                    if (equipment != null && equipment.length() > 0) {
                        for(int i=0;i<equipment.length();i++){
                            data3.add(equipment.optJSONObject(i).optString("EquipTemplateName"));
                        }
                    }
                    if (StringUtils.isEmpty(data3)) {
                        llEquipment.setVisibility(View.GONE);
                    } else {
                        llEquipment.setVisibility(View.VISIBLE);
                        listView_Equipment.setAdapter(new CommonListAdapter<String>(getActivity(), R.layout.common_listview_item, data3) {
                            @Override
                            public void convert(CommonViewHolder helper, String item, int position) {
                                // Each cell is the standard text1 view, centred at 13sp with 10dp
                                // vertical padding.
                                TextView tv = (TextView) helper.getView(android.R.id.text1);
                                tv.setGravity(Gravity.CENTER);
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                tv.setTextColor(getResources().getColor(R.color.content_color));
                                tv.setPadding(0, ScreenUtils.dpToPx(getContext(),10), 0, ScreenUtils.dpToPx(getContext(),10));
                                tv.setText(item);

                            }
                        }, 2, 0, true);
                    }
                }
            }

            @Override
            public void onRequestProgress(TunnelRequest request, int code, int extra) {

            }

            @Override
            public void onRequestStart(TunnelRequest request) {
                // The spinner shows only while the loading widget is still visible, that is before
                // the first success or after an error; later reloads show no spinner.
                if (wgtLoading.getVisibility() == View.VISIBLE) {
                    wgtLoading.showLoading();
                }
            }
        });
    }
}
