/*
 * Binds search-result rows for enterprises and colors every case-insensitive match of the search
 * keyword in the name, the category tags and the main business text. The constructor fixes the
 * keyword once. onBindViewHolder reads each TuiqyBean.BodyBean from the inherited items list,
 * moves matching category and main-business entries to the front, and passes the strings through
 * highlightKeyword. Each row also gets two click handlers: one opens GaoDeMapActivity with the
 * entry's coordinates, the other opens NewDetailPageActivity with its id.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppContext;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.view.StickRefreshRecyclerView.AnimalsAdapter;
import cn.renberel.app.view.stickyheadersrecyclerview.StickyHeaderAdapter;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SearchAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Never empty after construction, which highlightKeyword relies on: an empty key is found by
     * indexOf at every index, so the search position would never move forward.
     */
    private final String keyword;

    public SearchAdapter(Activity context, String keyword) {
        super(context);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the placeholder.
        if(TextUtils.isEmpty(keyword)){
            //无关键字时使用一个不会被匹配到的占位串
            this.keyword = "|com.example.app|";
        }else{
            this.keyword = keyword;
        }
    }

    /**
     * Every position reports the same header id, -1. No header holder is created below, and
     * binding one does nothing.
     */
    @Override
    public long getHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
    }

    /**
     * Each row inflates firm_list_item_layout and caches its child views in a SearchViewHolder;
     * viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.firm_list_item_layout, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * The item is cast to TuiqyBean.BodyBean, so items must hold only that type. Every view state
     * is set again here because holders are recycled across positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        final TuiqyBean.BodyBean body = (TuiqyBean.BodyBean) items.get(position);
        String name = body.getName();
        highlightKeyword(searchViewHolder.nameView,keyword,name);//高亮搜索关键字
        // A positive company id shows the icon and zero or below hides it; the GONE branch keeps a
        // recycled row from showing a previous item's icon.
        if(body.getCompanyId()>0){
            searchViewHolder.icon.setVisibility(View.VISIBLE);
        }else{
            searchViewHolder.icon.setVisibility(View.GONE);
        }
        searchViewHolder.nameView.requestLayout();//更新名字的位置
        searchViewHolder.firmRootLayout.requestLayout();//更新“企业名字”这一行的位置
        //获取二级品类名字
        String baseSecondCategory = body.getBaseSecondCategory();
        //获取类型
        String[] types = body.getType().split(",");
        // Type badges and category tags share typeLayout, so clearing it first keeps a recycled
        // row from stacking the previous item's tags.
        searchViewHolder.typeLayout.removeAllViews();
        //添加类型
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            if (!TextUtils.isEmpty(type)) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_type_textview, searchViewHolder.typeLayout, false);
                // Only the first character of each non-empty type is shown, e.g. the entry "abc"
                // becomes the badge "a"; empty pieces from doubled commas are skipped.
                textView.setText(type.substring(0, 1));
                searchViewHolder.typeLayout.addView(textView);
            }
        }
        String[] baseSecondCategoryStrings = baseSecondCategory.split(",");
        // Reordering runs only when the keyword occurs somewhere in the whole category string,
        // compared in upper case; otherwise the entries keep their stored order.
        if(baseSecondCategory.toUpperCase().contains(keyword.toUpperCase())){
            StringBuilder matachBuilder = new StringBuilder();
            StringBuilder noMatachBuilder = new StringBuilder();
            for (int i = 0; i < baseSecondCategoryStrings.length; i++) {
                String textString = baseSecondCategoryStrings[i];
                // Entries go into a matching and a non-matching group, each keeping its original
                // relative order, and every appended entry ends with a comma.
                if (textString.toUpperCase().contains(keyword.toUpperCase())) {
                    matachBuilder.append(textString).append(",");
                }else{
                    noMatachBuilder.append(textString).append(",");
                }
            }

            // Because each entry ends with a comma, the non-matching group joins straight after
            // the matches. Example: "PP,ABS,PPS" with keyword "pp" gives "PP,PPS," plus "ABS,",
            // i.e. "PP,PPS,ABS,".
            if(matachBuilder.length()==0||matachBuilder.charAt(matachBuilder.length()-1)==','){
                matachBuilder.append(noMatachBuilder);
            }else{
                matachBuilder.append(",").append(noMatachBuilder);
            }

            // Dropping the final comma leaves "PP,PPS,ABS" to be split again.
            if(matachBuilder.length()>0&&matachBuilder.charAt(matachBuilder.length()-1)==','){
                matachBuilder.deleteCharAt(matachBuilder.length()-1);
            }
            baseSecondCategoryStrings = matachBuilder.toString().split(",");
        }

        // Each non-empty category becomes a tag added after the type badges, with the keyword
        // colored inside it.
        for (int i = 0; i < baseSecondCategoryStrings.length; i++) {
            String textString = baseSecondCategoryStrings[i];
            if (!TextUtils.isEmpty(textString)) {
                TextView textView1 = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, searchViewHolder.typeLayout, false);
                highlightKeyword(textView1,keyword,textString);
                searchViewHolder.typeLayout.addView(textView1);
            }
        }
        //主营业务
        String mainLines = body.getMainLines();
        // Null or empty text hides the view, and setting it first still clears what a recycled row
        // showed.
        if (TextUtils.isEmpty(mainLines)) {
            searchViewHolder.mainLinesView.setText(mainLines);
            searchViewHolder.mainLinesView.setVisibility(View.GONE);
        }else{
            searchViewHolder.mainLinesView.setVisibility(View.VISIBLE);
            String mainLineUpper = mainLines.toUpperCase();
            String keyUpper = keyword.toUpperCase();

            // Main business text is reordered and highlighted only when it contains the keyword;
            // otherwise it is shown plain.
            if(mainLineUpper.contains(keyUpper)){
                // A comma-separated list is regrouped with the same matches-first rule as the
                // categories; a single entry is highlighted in place.
                if(mainLines.contains(",")){
                    StringBuilder  matachBuilder = new StringBuilder();
                    StringBuilder  noMatachBuilder = new StringBuilder();
                    String[] mainLineStrings = mainLines.split(",");
                    for (int j = 0; j < mainLineStrings.length; j++) {
                        String lineString = mainLineStrings[j];
                        if(lineString.toUpperCase().contains(keyUpper)){
                            matachBuilder.append(lineString).append(",");
                        }else{
                            noMatachBuilder.append(lineString).append(",");
                        }
                    }
                    if(matachBuilder.length()==0||matachBuilder.charAt(matachBuilder.length()-1)==','){
                        matachBuilder.append(noMatachBuilder);
                    }else{
                        matachBuilder.append(",").append(noMatachBuilder);
                    }
                    if(matachBuilder.length()>0&&matachBuilder.charAt(matachBuilder.length()-1)==','){
                        matachBuilder.deleteCharAt(matachBuilder.length()-1);
                    }
                    String mainlines = matachBuilder.toString();
                    highlightKeyword(searchViewHolder.mainLinesView,keyword,mainlines);
                }else{
                    highlightKeyword(searchViewHolder.mainLinesView,keyword,mainLines);
                }
            }else{
                searchViewHolder.mainLinesView.setText(mainLines);
            }
        }

        //地址
        if (TextUtils.equals(body.getCityName(), body.getDistrictName())) {
            // When city and district names are equal the district is left out so it is not shown
            // twice, e.g. city "X", district "X", address "Y" gives "XY".
            searchViewHolder.addressView.setText(body.getCityName() + body.getAddress());
        } else {
            searchViewHolder.addressView.setText(body.getCityName() + body.getDistrictName() + body.getAddress());
        }
        //距离
        searchViewHolder.navigationText.setText(body.getDistance());
        // The listener captures this binding's final body, and every bind replaces it, so a click
        // always acts on the row's current item.
        searchViewHolder.navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace enter and exit calls bracket the whole handler.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ShareUtils.recordEvent(activity,"company_list_navigation");
                String address = body.getAddress();//地址
                String name = body.getName();//名字
                double longtitude = body.getLongitude();
                double latitude = body.getLatitude();
                double gdlongtitude = body.getGdlongitude();
                double gdlatitude = body.getGdlatitude();
                // Both coordinate pairs go to the map screen, the plain one and the Gd-prefixed
                // one, together with name, address, serviceId 1 and the isfromServiceDitail flag.
                Intent intent = new Intent(activity, GaoDeMapActivity.class);
                intent.putExtra("serviceId", 1);
                intent.putExtra("Lng", longtitude);
                intent.putExtra("Lat", latitude);
                intent.putExtra("GdLng", gdlongtitude);
                intent.putExtra("GdLat", gdlatitude);
                intent.putExtra("ShopName", name);
                intent.putExtra("address", address);
                intent.putExtra("isfromServiceDitail", true);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // A tap anywhere on the row records an event and opens the detail page for the entry's id
        // under the "enterpriseId" extra.
        searchViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ShareUtils.recordEvent(activity,"home_page_ansou_recommend");
                int id = body.getId();
                Intent intent = new Intent(activity, NewDetailPageActivity.class);
                intent.putExtra("enterpriseId", id);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Matches case-insensitively by searching upper-cased copies, then places theme-colored spans
     * on the original text. Text with no match is set plain, which also removes spans a recycled
     * view had.
     */
    private void highlightKeyword(TextView textView,String keyword,String text) {
        String textUpper = text.toUpperCase();
        String  keyUpper = keyword.toUpperCase();
        if (textUpper.contains(keyUpper)) {
            SpannableString matchNameStyle = new SpannableString(text);

            int currentIndex = 0;
            // Each search starts at currentIndex, the end of the previous match, so matches never
            // overlap. Example: text "abcABC" and keyword "bc" give matches at 1 and 4, spans 1-3
            // and 4-6, then indexOf returns -1 and the loop ends.
            while (textUpper.indexOf(keyUpper, currentIndex) != -1) {
                int startLight = textUpper.indexOf(keyUpper, currentIndex);
                matchNameStyle.setSpan(
                        new ForegroundColorSpan(AppContext.getInstance().getColor(R.color.theme_color)),
                        startLight,
                        startLight + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentIndex = startLight + keyword.length();
            }
            textView.setText(matchNameStyle);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Holds the row's child views, looked up once by id so each bind skips the view-tree search.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private TextView nameView;
        private ImageView icon;
        private AutoSwitchLineViewGroup typeLayout;
        private TextView mainLinesView;
        private TextView addressView;
        private LinearLayout navigationLayout;
        private TextView navigationText;
        private View lineView;
        private LinearLayout firmRootLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            nameView = (TextView) itemView.findViewById(R.id.tv_firm_name);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            typeLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_type);
            mainLinesView = (TextView) itemView.findViewById(R.id.tv_main_line_text);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            navigationLayout = (LinearLayout) itemView.findViewById(R.id.ll_navigation);
            navigationText = (TextView) itemView.findViewById(R.id.tv_navigation_text);
            firmRootLayout = (LinearLayout) itemView.findViewById(R.id.ll_firm_root);
            lineView = itemView.findViewById(R.id.v_line);
        }
    }
}
