/*
 * Fills each row of a member search result list and colours every case-insensitive occurrence of
 * the search keyword in the name, the job and company line, and the main-product list.
 * onBindViewHolder reads the item at the bound position field by field and passes highlightable
 * text to highlightKeyword, which applies colour spans. A tap opens the contact detail screen
 * straight away when the stored user type is 1 or 2. Otherwise LoginGuard asks for login first and
 * opens the same screen from its callback. The keyword is fixed at construction, and a null or
 * empty keyword turns highlighting off everywhere.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppContext;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.bean.connectionbean.FilterMembersBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ConnectionMeberSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Activity activity;
    private List<FilterMembersBean.BodyBean> items;
    private  String keyword;
    /**
     * The list is kept by reference, so the caller must call a notify method after changing it.
     */
    public ConnectionMeberSearchAdapter(Activity activity, List<FilterMembersBean.BodyBean> items,String key) {
        this.activity = activity;
        this.items = items;
        this.keyword=key;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.d_connection_list_item, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SearchResultViewHolder viewHolder1 = (SearchResultViewHolder) viewHolder;
        //姓名
        String nameOri = items.get(position).getName();
        // A null name shows "-". A non-null name is highlighted only when a keyword exists.
        if (nameOri != null) {
            //关键字高亮
            if (!TextUtils.isEmpty(keyword)){
                highlightKeyword(viewHolder1.nameView,keyword,nameOri);
            }else {
                viewHolder1.nameView.setText(nameOri);
            }
        } else {
            viewHolder1.nameView.setText("-");
        }
        //城市+产品
        String inf = (items.get(position).getCity()==null?"":items.get(position).getCity()) + "."
                + (items.get(position).getFirstCategory()==null?"":items.get(position).getFirstCategory());
        // Null parts become empty strings, so a member with neither city nor category still shows
        // the lone ".".
        viewHolder1.typeView.setText(inf);

        //职位 公司
        String firmTemp =(items.get(position).getJob()==null?"":items.get(position).getJob())
                +" "
                +(items.get(position).getCompanyName()==null?"":items.get(position).getCompanyName());
        //关键字高亮
        if (!TextUtils.isEmpty(firmTemp)){
            // firmTemp always contains the joining space, so a member with neither job nor company
            // yields a single space, not an empty string.
            if (!TextUtils.isEmpty(keyword)){
                highlightKeyword(viewHolder1.titleView,keyword,firmTemp);
            }else{
                viewHolder1.titleView.setText(firmTemp);
            }
        }else {
            viewHolder1.titleView.setText(firmTemp);
        }

        //共同联系人
        int friends=items.get(position).getFriends();
        // Zero or negative counts blank the text. The view stays visible in both cases.
        if (friends >0 ){
            viewHolder1.matchNumView.setText(items.get(position).getFriends()+"个共同联系人");
        }else {
            viewHolder1.matchNumView.setText("");
        }

        //验证标示
        if (items.get(position).getBestFlag() == 0) { // 不显示

            // Flags 1 to 4 each pick one badge image. Any value outside 0 to 4 leaves the icon's
            // visibility and image as they were.
            viewHolder1.verifyIcon.setVisibility(View.GONE);
        } else if (items.get(position).getBestFlag()  == 1) {

            viewHolder1.verifyIcon.setVisibility(View.VISIBLE);
            viewHolder1.verifyIcon.setImageResource(R.mipmap.connection_verify_no);

        } else if (items.get(position).getBestFlag() == 2) {
            viewHolder1.verifyIcon.setVisibility(View.VISIBLE);
            viewHolder1.verifyIcon.setImageResource(R.mipmap.connection_verify_yes);

        } else if (items.get(position).getBestFlag() == 3) {
            viewHolder1.verifyIcon.setVisibility(View.VISIBLE);
            viewHolder1.verifyIcon.setImageResource(R.mipmap.connection_authentication_yes);
        } else if (items.get(position).getBestFlag() == 4) {
            viewHolder1.verifyIcon.setVisibility(View.VISIBLE);
            viewHolder1.verifyIcon.setImageResource(R.mipmap.connection_authentication_no);
        }

        //主营产品
        String mainLines=items.get(position).getMainLines();

        if (!TextUtils.isEmpty(mainLines)){
            viewHolder1.mainLinesView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(keyword)){
                // Both sides are upper-cased, so "steel" matches "STEEL". Entries are reordered
                // only when some match exists.
                String mls=mainLines.toUpperCase();
                String key=keyword.toUpperCase();
                if (mls.contains(key)){
                    // Entries containing the keyword move to the front in their original order.
                    // For example, "Steel,Copper,steel pipe" with keyword "steel" gives matches
                    // "Steel,steel pipe," and others "Copper,".
                    if (mainLines.contains(",")){
                        // 含关键字的条目排在前面，其余排在后面
                        StringBuilder builderNo=new StringBuilder();
                        StringBuilder builderNo2=new StringBuilder();

                        String[] lines=mainLines.split(",");
                        for (int i=0;i<lines.length;i++){
                            String single=lines[i];
                            if (!single.toUpperCase().contains(key)){
                                builderNo2.append(single).append(",");
                            }else{
                                builderNo.append(single).append(",");
                            }
                        }
                        // Every appended entry ends in a comma, so the joined text keeps exactly
                        // one comma between the two groups. In the example this gives "Steel,steel
                        // pipe,Copper,".
                        if (builderNo.length() == 0 || builderNo.charAt(builderNo.length() -1) == ','){
                            builderNo.append(builderNo2);
                        }else{
                            builderNo.append(",").append(builderNo2);
                        }
                        // This drops the final trailing comma, giving "Steel,steel pipe,Copper".
                        if (builderNo.length() > 0 && builderNo.charAt(builderNo.length() -1) == ','){
                            builderNo.deleteCharAt(builderNo.length()-1);
                        }

                        String textContent=builderNo.toString();

                        //关键字高亮
                        highlightKeyword(viewHolder1.mainLinesView, keyword, textContent);
                    }else {
                        highlightKeyword(viewHolder1.mainLinesView, keyword, mainLines);
                    }

                }else{
                    viewHolder1.mainLinesView.setText(mainLines);
                }
            }else {
                viewHolder1.mainLinesView.setText(mainLines);
            }
        }else{
            viewHolder1.mainLinesView.setVisibility(View.GONE);
        }


        // With no logo URL, Glide.clear cancels any request still bound to this recycled view, so
        // the default icon set next is not overwritten by an earlier row's image.
        if (items.get(position).getUserLogo() != null && !TextUtils.isEmpty(items.get(position).getUserLogo())) {

            Glide.with(activity).load(items.get(position).getUserLogo()).asBitmap().into(viewHolder1.avatar);
        }else {
            Glide.clear(viewHolder1.avatar);
            viewHolder1.avatar.setImageResource(R.mipmap.header_icon);
        }
        // The listener captures the position from bind time, and the same position is read again
        // from items when the tap happens.
        viewHolder1.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The login preference defaults to 0 when it is absent, which is treated as not
                // logged in.
                int userType = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userType", 0);
                if (userType == 2 || userType == 1) {//登录
                    Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                    intent.putExtra("memberId", items.get(position).getId());
                    intent.putExtra("enterpriseId",items.get(position).getEnterpriseId());
                    intent.putExtra("title", "联系人");
                    activity.startActivity(intent);
                }else{
                    // The callback records a "search_result_login" event, then starts the same
                    // detail screen with the same extras as the logged-in branch.
                    LoginGuard.requireLogin(activity, "查看人脉信息请先登录", new LoginGuard.LoginCallback() {
                        @Override
                        public void onLoggedIn() {
                            ShareUtils.recordEvent(activity,"search_result_login");
                            Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                            intent.putExtra("memberId", items.get(position).getId());
                            intent.putExtra("enterpriseId",items.get(position).getEnterpriseId());
                            intent.putExtra("title", "联系人");
                            activity.startActivity(intent);
                        }
                    });
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is one row per list entry, with no header or footer.
        return items.size();
    }

    /**
     * Caches the row's views once per inflation. matchView is looked up, but binding never writes
     * to it.
     */
    private class SearchResultViewHolder extends RecyclerView.ViewHolder {
        RoundImageView avatar;
        TextView nameView;
        TextView typeView;
        TextView titleView;
        TextView matchView;
        TextView matchNumView;
        RelativeLayout itemLayout;
        //验证标示
        ImageView verifyIcon;
        //主营产品
        TextView mainLinesView;

        private SearchResultViewHolder(View itemView) {
            super(itemView);
            avatar = (RoundImageView) itemView.findViewById(R.id.run_iv_title);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_connection);
            typeView = (TextView) itemView.findViewById(R.id.tv_connection_type);
            titleView = (TextView) itemView.findViewById(R.id.tv_connection_title_name);
            matchView = (TextView) itemView.findViewById(R.id.tv_pipeidu);
            matchNumView = (TextView) itemView.findViewById(R.id.tv_pipeidu_num);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_conn_item);
            //验证标示
            verifyIcon = (ImageView) itemView.findViewById(R.id.iv_four_carde);
            //主营产品
            mainLinesView = (TextView) itemView.findViewById(R.id.tv_connection_mainlines);
        }
    }

    /**
     * 关键字高亮（view:显示的TextView，keyword:关键字，text:全部内容）
     *
     */
    private void highlightKeyword(TextView view,String keyword,String text){
        // Matching runs on upper-cased copies, while the spans go on the original text, so the
        // displayed casing is kept.
        String mainLineTemp=text.toUpperCase();
        String keyWordTemp=keyword.toUpperCase();
        if (mainLineTemp.contains(keyWordTemp)){
            SpannableString spannableString = new SpannableString(text);
            //记录关键字的开始位置
            int savePosition=0;
            // Each pass restarts the search just after the previous match, so matches never
            // overlap. "Abcabc" with "bc" colours [1,3) and [4,6), and "aaa" with "aa" colours
            // only [0,2).
            while (mainLineTemp.indexOf(keyWordTemp, savePosition) != -1) {
                int begin=mainLineTemp.indexOf(keyWordTemp,savePosition);
                // 设置高亮
                spannableString.setSpan(new ForegroundColorSpan(AppContext.getInstance().getResources().getColor(R.color.theme_color)), begin, begin + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                savePosition=begin+keyword.length();
            }
            // 显示在控件上
            view.setText(spannableString);
        }else{
            // Without a match the text is set plain, replacing any spans left from a previous
            // binding.
            view.setText(text);
        }
    }
}
