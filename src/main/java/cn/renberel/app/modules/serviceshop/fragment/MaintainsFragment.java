/*
 * Shows a service shop's maintenance projects as two linked lists: a left navigation list of
 * category rows and a right list of every row with a pinned section header. loadData runs
 * onVisible to hide the host activity header, then posts a request whose finished result lands in
 * onMaintainsLoaded. That method parses the body, picks out the category rows (item type 0),
 * counts the rows in each section for the section indexer, and builds both adapters. Clicking a
 * category scrolls the right list to it, and selectNavItem and updateProjects refresh the left
 * list from outside. tags holds the same item objects as projects, so expanding or labelling a tag
 * changes those rows too.
 */
package cn.renberel.app.modules.serviceshop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.FloatListView;
import cn.renberel.app.control.PinnedHeaderFloatlistView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.serviceshop.adapter.MaintainsProjectListAdapter;
import cn.renberel.app.modules.serviceshop.activity.ServiceShopActivity;
import cn.renberel.app.modules.serviceshop.model.MaintainItem;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
保养 界面
 */
public class MaintainsFragment extends LazyFragment implements TunnelListener {

    /**
     * Left navigation list; its rows are the entries of tags.
     */
    private FloatListView       MaintainsTitleRepeatListView;
    /**
     * Created only in onMaintainsLoaded; the click handler, selectNavItem and updateProjects all
     * call notifyDataSetChanged on it.
     */
    private CommonListAdapter<MaintainItem> tagAdapter;
    /**
     * Right list holding every category and project row, with a pinned section header.
     */
    private PinnedHeaderFloatlistView listViewMaintains;
    //自定义Adapter
    private MaintainsProjectListAdapter adapterProject;
    /**
     * Category rows (item type 0) taken from projects in the same order, as shared objects rather
     * than copies.
     */
    private List<MaintainItem> tags =new ArrayList<MaintainItem>();
    /**
     * Flat display list, read as each category row (item type 0) followed by its project rows
     * (item type 1).
     */
    public List<MaintainItem> projects=new ArrayList<MaintainItem>();
    private ServiceShopActivity activity;
    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // A finished request is handled by onMaintainsLoaded, which rebuilds both lists.
        onMaintainsLoaded((TunnelRequest) request, (TunnelResult) result);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // onRequestSucceeded has an empty body, so the toast is the only visible effect of a
        // failure.
        onRequestSucceeded((TunnelRequest) request, (TunnelResult) result);
        showToast("保养项目加载失败");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_maintains_fragment, container, false);
        MaintainsTitleRepeatListView = (FloatListView) contentView.findViewById(R.id.listView_Tags);
        MaintainsTitleRepeatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, positon, this);
                //先激活该tag
                for(int i=0;i<tags.size();i++){
                    if(i == positon){
                        tags.get(i).setExpanded(true);
                    }else{
                        tags.get(i).setExpanded(false);
                    }
                }
                tagAdapter.notifyDataSetChanged();
                //查看该tag的列表
                //如果该类型有list  则跳到该项目
                boolean isFind=false;
                int returnindex =0;
                // returnindex ends at the last category row of the clicked type, and isFind
                // becomes true if any project row shares that type. With rows [cat A, A1, A2, cat
                // B], clicking B gives returnindex 3 and isFind false, so a toast is shown instead
                // of scrolling.
                for(int i=0 ;i< projects.size() ; i++){
                    if(tags.get(positon).getMaintainType()== projects.get(i).getMaintainType() &&
                            projects.get(i).getItemType()==0 ){
                        returnindex = i; //大项目的界面
                    }
                    if (projects.get(i).getItemType()==1 &&
                            projects.get(i).getMaintainType() == tags.get(positon).getMaintainType() ){
                        isFind=true;
                    }
                }
                if(isFind){
                    // Scrolls the right list so that the category's header row is at the top.
                    listViewMaintains.setSelection(returnindex);
                }
                else{//否则提示:
                    showToast("暂无"+tags.get(positon).getMaintainTypeName());
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Assigned after the click listener is set; the listener reads it only when a click
        // happens, which is later.
        listViewMaintains = (PinnedHeaderFloatlistView)contentView.findViewById(R.id.listView_projects);
        return contentView;
    }

    @Override
    public void onVisible() {
        // The cast requires the fragment to be hosted by ServiceShopActivity.
        activity =(ServiceShopActivity ) getActivity();
        // Hides the host header and sets its height to 96; the detail tab shows the header at 44
        // instead.
        activity.setHeaderVisible(false);
        activity.setHeaderHeight(96);
    }

    //选中指定保养类型的导航项
    public void selectNavItem(int maintainType) {
        // Before the first load there are no tags to sync, so the method returns.
        if (StringUtils.isEmpty(tags)) {
            return;
        }
        // The projects list calls this from onScroll on every layout; redrawing the nav list when
        // nothing changed laid the screen out again and again.
        boolean changed = false;
        for (int i = 0; i < tags.size(); i++) {
            // changed becomes true if any tag's expanded flag differs from whether its type
            // matches. For example, if the tag of type 2 is already expanded and maintainType is
            // 2, nothing changes and the redraw is skipped.
            changed |= tags.get(i).isExpanded() != (tags.get(i).getMaintainType() == maintainType);
            if(tags.get(i).getMaintainType() == maintainType){
                tags.get(i).setExpanded(true);
            }else{
                tags.get(i).setExpanded(false);
            }
        }

        if (changed) tagAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the rows with newProjects, rebuilds tags, and labels each category
     * "(selected/total)" over its project rows. Null or empty input leaves everything as it was.
     */
    public void updateProjects(List<MaintainItem> newProjects) {
        if(StringUtils.isEmpty(newProjects)){
            return;
        }
        //首先更新大项目列表里面的勾选状态
        projects.clear();;
        projects.addAll(newProjects);
        //再依次更新各大项目的标题后面子选项的情况
        tags.clear();
        List<Integer> lista=new ArrayList<Integer>();
        List<Integer> listb=new ArrayList<Integer>();
        // a counts the selected project rows and b all project rows of the current category. The
        // totals are pushed when the next category starts (skipped at i == 0) and after the last
        // row. For [cat, p checked, p, cat, p checked], lista is [1, 1] and listb is [2, 1],
        // giving the labels "(1/2)" and "(1/1)".
        int a=0,b=0;
        for(int i=0; i< projects.size() ; i++ ){
            //判断是不是tag行
            if ( projects.get(i).getItemType()==0 )
            {
                tags.add(newProjects.get(i));
                if(i!=0){
                    lista.add(a);
                    listb.add(b);
                }

                a = 0;
                b = 0;
            }
            //累计子选项数
            if ( projects.get(i).getItemType()==1 )
            {
                b++;
                if(projects.get(i).isSelected()){
                    a++;
                }
            }
            if( i== projects.size() -1 ){
                lista.add(a);
                listb.add(b);
            }
        }
        for (int i=0;i< tags.size();i++){
            // Index i of lista and listb matches tag i because one pair is pushed per category
            // row.
            tags.get(i).setCountLabel("("+lista.get(i)+"/"+listb.get(i)+")");
            tags.get(i).setCheckedCount(lista.get(i));
        }
        tagAdapter.notifyDataSetChanged();
    }


    /*
        请求保养项目列表
    */

    private void requestMaintains(){
        // Sends the shop id from the fragment arguments (default 0) and the current car model as a
        // JSON string.
        HashMap para = new HashMap<String, String>();
        para.put("ServiceShopId",String.valueOf(getArgument("ServiceShopId", 0)));
        para.put("autoModel", AppSession.getInstance().getCurrentAutoModel(getActivity()).getRequestModel().toJsonString());
        TunnelRequest maintainsRequest = RequestBuilder.build(getActivity(), AppUrls.sppHost + "/ServiceProject/GetServiceShopProject_2_0.ashx", para);
        // The result comes back through this fragment's TunnelListener methods.
        mapiService().exec(maintainsRequest,this);
    }


    public void onRequestSucceeded(TunnelRequest request, TunnelResult result) {

    }
    //列表1；handle  TunnelResult
    public void onMaintainsLoaded(TunnelRequest request, TunnelResult result) {
        // If the body is missing, projects keep their old contents, but tags and both adapters are
        // still rebuilt from them.
        JSONObject maintainJson =((JSONObject ) result.getResult()).optJSONObject("body");

        if(maintainJson !=null){
            List<MaintainItem > listTmp =null ;
            try{
                // MaintenanceTypes is parsed only when non-empty. A JSONException is printed and
                // leaves listTmp null, so projects end up empty.
                if( !StringUtils.isEmpty( maintainJson.optString("MaintenanceTypes") ) ){
                    listTmp= MaintainItem.parseMaintainList( maintainJson.optString("MaintenanceTypes"));
                }
            }
            catch (JSONException ex ){
                ex.printStackTrace();
            }
            projects.clear();
            if(!StringUtils.isEmpty(listTmp)){
                projects.addAll(listTmp);
            }
        }
        //设置左侧的tags
        tags.clear();
        if(!StringUtils.isEmpty(projects)){
            for (int i=0;i< projects.size();i++){
                if ( projects.get(i).getItemType()==0 )
                {
                    tags.add(projects.get(i));
                }
            }
        }
        // A new adapter is built on every load. convert shows an expanded row in the checked
        // colour on white and any other row in the content colour on grey.
        tagAdapter = new CommonListAdapter<MaintainItem>(getContext(), R.layout.maintains_nav_listview_item,tags) {
            @Override
            public void convert(CommonViewHolder helper, MaintainItem item, int position) {
                TextView tvtags = (TextView) helper.getView(R.id.tv_maintain);
                tvtags.setText(item.getMaintainTypeName());

                TextView EditMaintainNm = (TextView) helper.getView(R.id.tv_MaintainsNm);
                EditMaintainNm.setText(item.getCountLabel());

                LinearLayout maintainItem = (LinearLayout) helper.getView(R.id.maintain_item);
                if(item.isExpanded()){
                    tvtags.setTextColor(getResources().getColor(R.color.content_checked));
                    EditMaintainNm.setTextColor(getResources().getColor(R.color.content_checked));
                    maintainItem.setBackgroundColor(getResources().getColor(R.color.content_white));
                }else{
                    tvtags.setTextColor(getResources().getColor(R.color.content_color));
                    EditMaintainNm.setTextColor(getResources().getColor(R.color.content_color));
                    maintainItem.setBackgroundColor(Color.parseColor("#ECECEC"));
                }

            }
        };
        MaintainsTitleRepeatListView.setAdapter( tagAdapter);
        //设置右侧的项目明细
        String[] nameTags = new String[tags.size()];
        int[] counts = new int[tags.size()];
        List<Integer> listb=new ArrayList<Integer>();
        // Here b counts every row of a section, including its category row, unlike updateProjects,
        // which counts only project rows. For [cat, p, p, cat, p] listb is [3, 2].
        int b=0;
        for(int i=0; i< projects.size() ; i++ ) {
            //判断是不是tag行
            if (projects.get(i).getItemType() ==0) {
                if (i != 0) {
                    listb.add(b);
                }
                b = 0; //重新设置count
            }
            //累计该分组的行数
            b++;
            if (i == projects.size() - 1) {
                listb.add(b);
            }
        }

        for (int i = 0; i < tags.size(); i++) {
            nameTags[i] = tags.get(i).getMaintainTypeName();
        }
        for (int i = 0; i < listb.size(); i++) {
            counts[i] = listb.get(i);
        }


        if (nameTags != null && counts != null) {
            // The indexer maps names and row counts to sections, starting at list position 0.
            SectionPositionIndexer indexer = new SectionPositionIndexer(nameTags, counts, 0);
            List<Integer> viewResIds = new ArrayList<Integer>();
            // The two view types, in order: the category header layout, then the project row
            // layout.
            viewResIds.add(R.layout.a_activity_car_mainautomodel_item_tag);
            viewResIds.add(R.layout.item_shop_detail_maintain);
            adapterProject =  new MaintainsProjectListAdapter(this.getActivity(), projects, viewResIds, indexer,this);
            // The pinned header uses the same layout as a category row, so it can show the current
            // section's name.
            View PinnedHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.a_activity_car_mainautomodel_item_tag, listViewMaintains, false);
            listViewMaintains.setPinnedHeaderView(PinnedHeaderView);
            listViewMaintains.setAdapter(adapterProject);
            // The project adapter also listens to scrolls of this list.
            listViewMaintains.setOnScrollListener(adapterProject);
        }
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int stateCode, int extra) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {

    }

    @Override
    public void loadData() {
        // Header settings are applied first, then the project request is sent.
        onVisible();
        requestMaintains();
    }


}
