/*
 * Feeds a RecyclerView from one shared list in which slot 0 is a header row, slot 1 is a filter
 * bar, and later slots are enterprise entries, optionally followed by one blank row that pads a
 * short list down the screen. addHeaders must run first so those two slots exist, and addItems
 * then appends data, never leaving more than one blank at the end. getItemViewType picks the row
 * by position for the first two slots and by element class after that. onBindViewHolder fills
 * entries, sizes the blank, and connects the filter bar's three tabs to a HeaderClickListener set
 * through setHeaderListener. The filter holder and the header container are kept in fields so the
 * hosting screen can reach them.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.SystemHelper;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.bean.AmbitusBean.AmbitusBlank;
import cn.renberel.app.databkbk.bean.AmbitusBean.HeaderData;
import cn.renberel.app.databkbk.bean.shouyebean.CCMDetailBean;
import cn.renberel.app.databkbk.bean.shouyebean.IShouYeData;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Collection;
import java.util.List;

public class AmbitusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct from each other.
     */
    public final static int TYPE_HEADER = 101, TYPE_ITEM = 102, TYPE_FILTER = 103, TYPE_PLACEHOLDER = 104;
    /**
     * The caller's list is held by reference, so addHeaders and addItems change the caller's list
     * as well.
     */
    private List<IShouYeData> items;
    private Activity activity;

    /**
     * Holder of the filter bar at position 1, stored only when that row is bound; null before
     * then.
     */
    public AmbitusHeaderHolder getHeaderHolder() {
        return headerHolder;
    }

    private AmbitusHeaderHolder headerHolder;
    private HeaderClickListener headerListener;

    /**
     * Container from the most recently inflated header view; null until the header row has been
     * created.
     */
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    private LinearLayout headerLayout;


    public AmbitusAdapter(Activity activity, List<IShouYeData> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * The two entries only reserve positions 0 and 1, which getItemViewType maps to the header and
     * filter rows whatever they hold; call this before addItems so data starts at index 2.
     */
    public void addHeaders() {
        this.items.add(new HeaderData());
        this.items.add(new HeaderData());
    }

    /**
     * A blank left by an earlier call is removed before appending, so blanks never pile up between
     * pages; the last element is read, so the list must already hold the headers.
     */
    public void addItems(Collection<? extends IShouYeData> items) {
        if (this.items.get(this.items.size() - 1).getClass() == AmbitusBlank.class) {
            this.items.remove(this.items.size() - 1);
        }
        this.items.addAll(items);
        // The count includes the two header slots: 2 headers plus 3 entries makes 5, so a blank is
        // added, while 2 plus 5 makes 7 and gets none.
        if (this.items.size() < 7) {
            this.items.add(new AmbitusBlank());
        }
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // For positions 0 and 1 the class is looked up but not used.
        Class clazz = items.get(position).getClass();

        // The first two slots are fixed by index, so any object placed there is drawn as header or
        // filter.
        if (position == 0) {//头部
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_FILTER;
        } else {
            if (clazz == AmbitusBlank.class) {
                return TYPE_PLACEHOLDER;
            } else {
                return TYPE_ITEM;
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Header, filter and placeholder rows all use AmbitusHeaderHolder and differ only in the
        // layout they inflate.
        if (viewType == TYPE_HEADER) {//头部
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_ambitus_header_ccm, parent, false);
            // Replaced each time a new header view is created, so getHeaderLayout returns the
            // latest one.
            headerLayout = headerView.findViewById(R.id.ll_header_item);
            holder = new AmbitusHeaderHolder(headerView);
        } else if (viewType == TYPE_FILTER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_ambitus_filtrate, parent, false);
            holder = new AmbitusHeaderHolder(headerView);
        } else if (viewType == TYPE_PLACEHOLDER) {
            // Inflated without a parent, so the row has no layout params until onBindViewHolder
            // sets them.
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_ambitus_placeholder, null, false);
            holder = new AmbitusHeaderHolder(headerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.firm_list_item_layout, parent, false);
            holder = new AmbitusItemHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            AmbitusItemHolder itemHolder = (AmbitusItemHolder) holder;
            // Every row at position 2 or later that is not a blank is cast to this entry type, so
            // addItems must receive only such entries.
            final CCMDetailBean.BodyBean.EnterpriseInfoDtoListBean info = (CCMDetailBean.BodyBean.EnterpriseInfoDtoListBean) items.get(position);

            // The icon is shown only for entries whose company id is positive.
            if (info.getCompanyId()>0){
                itemHolder.iconView.setVisibility(View.VISIBLE);
            }else {
                itemHolder.iconView.setVisibility(View.GONE);
            }
            itemHolder.nameText.setText(info.getName());

            // Asks the name text and the row container to measure again for the new text.
            itemHolder.nameText.requestLayout();
            itemHolder.firmRootLayout.requestLayout();
            String baseSecondCategory = info.getBaseSecondCategory();

            String infoType = info.getType();
            // Type is comma-separated, and each non-empty piece becomes a tag showing only its
            // first character; for example "abc,,de" gives tags "a" and "d", with the empty piece
            // skipped.
            String[] split = infoType.split(",");
            // The recycled row's old tags are cleared first; both loops add to this group, so type
            // tags come before category tags.
            itemHolder.typeGroup.removeAllViews();
            for (int i = 0; i < split.length; i++) {
                String str = split[i];
                if (!TextUtils.isEmpty(str)) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_type_textview, itemHolder.typeGroup, false);
                    textView.setText(str.substring(0, 1));
                    itemHolder.typeGroup.addView(textView);
                }
            }

            //二级分类标签
            String[] split_second = baseSecondCategory.split(",");
            // Second-level categories use the same comma splitting but keep their full text.
            for (int i = 0; i < split_second.length; i++) {
                String str = split_second[i];
                if (!TextUtils.isEmpty(str)) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, itemHolder.typeGroup, false);
                    textView.setText(str);
                    itemHolder.typeGroup.addView(textView);
                }
            }


            String mainLines = info.getMainLines();
            itemHolder.mainLinesText.setText(mainLines);
            // Hidden when empty so the line takes no space in the row.
            if (TextUtils.isEmpty(mainLines)) {
                itemHolder.mainLinesText.setVisibility(View.GONE);
            } else {
                itemHolder.mainLinesText.setVisibility(View.VISIBLE);
            }
            // When city and district names match, the district is left out: city "X", district
            // "X", address "Y" shows "XY" rather than "XXY".
            if (TextUtils.equals(info.getCityName(), info.getDistrictName())) {
                itemHolder.addressText.setText(info.getCityName() + info.getAddress());
            } else {
                itemHolder.addressText.setText(info.getCityName() + info.getDistrictName() + info.getAddress());
            }
            itemHolder.navigationText.setText(info.getDistance());
            // Listeners are created again on each bind so they capture the entry now shown in the
            // row.
            itemHolder.navigationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                //定位导航
                    ShareUtils.recordEvent(activity,"company_list_navigation");
                    String address = info.getAddress();
                    String shopName = info.getName();
                    double longitude = info.getLongitude();
                    double latitude = info.getLatitude();
                    double gdLongitude = info.getGdlongitude();
                    double gdLatitude = info.getGdlatitude();
                    // Both coordinate pairs, the plain ones and the Gd-prefixed ones, go to the
                    // map screen along with name and address; the extra keys must match what
                    // GaoDeMapActivity reads.
                    Intent intent = new Intent(activity, GaoDeMapActivity.class);
                    intent.putExtra("serviceId",1);
                    intent.putExtra("Lng",longitude);
                    intent.putExtra("Lat",latitude);
                    intent.putExtra("GdLng",gdLongitude);
                    intent.putExtra("GdLat",gdLatitude);
                    intent.putExtra("ShopName",shopName);
                    intent.putExtra("address",address);
                    intent.putExtra("isfromServiceDitail",true);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // The detail page receives the entry's id, not its company id.
            itemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    ShareUtils.recordEvent(activity,"home_page_ansou_recommend");
                    int Companid = info.getId();
                    Intent intent = new Intent(activity, NewDetailPageActivity.class);
                    intent.putExtra("enterpriseId", Companid);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (viewType == TYPE_PLACEHOLDER) {
            View itemView = holder.itemView;
            // 占位高度 = 屏幕高度 - 头部高度 - 列表项总高度
            int dp2px1 = ScreenUtils.dp2px(activity, 109.0F);
            int dp2px = ScreenUtils.dp2px(activity, 110.0F);
            int dp2px2 = ((items.size() - 3) * dp2px);
            int i1 = SystemHelper.getScreenHeight(activity) - dp2px1 - dp2px2;
            // Width fills the parent; the height comes from the calculation above.
            itemView.setLayoutParams(new ActionMenuView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i1));
        } else if (viewType == TYPE_FILTER) {
            // Stored so getHeaderHolder can return it.
            headerHolder = (AmbitusHeaderHolder) holder;
            headerHolder.oneRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The listener is read at click time, so one set later through
                    // setHeaderListener still works without rebinding.
                    if (headerListener != null) {
                        headerListener.onOneClick();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            headerHolder.twoRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (headerListener != null) {
                        headerListener.onTwoClick();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            headerHolder.threeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (headerListener != null) {
                        headerListener.onThreeClick();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Shared by the header, filter and placeholder rows; it caches the three tab containers and
     * their titles.
     */
    public static class AmbitusHeaderHolder extends RecyclerView.ViewHolder {
        public LinearLayout oneRoot, twoRoot, threeRoot;
        public TextView oneTitle, twoTitle, threeTitle;

        public AmbitusHeaderHolder(View itemView) {
            super(itemView);
            oneRoot = itemView.findViewById(R.id.ll_one_root);
            oneTitle = itemView.findViewById(R.id.tv_one_title);
            twoRoot = itemView.findViewById(R.id.ll_two_root);
            twoTitle = itemView.findViewById(R.id.tv_two_title);
            threeRoot = itemView.findViewById(R.id.ll_three_root);
            threeTitle = itemView.findViewById(R.id.tv_three_title);
        }
    }

    /**
     * Caches the views of one enterprise row so binding does not look them up again.
     */
    public static class AmbitusItemHolder extends RecyclerView.ViewHolder {
        private TextView nameText, navigationText, addressText, mainLinesText;
        private ImageView iconView;
        private AutoSwitchLineViewGroup typeGroup;
        private LinearLayout navigationLayout,firmRootLayout;
        private RelativeLayout rootLayout;
        private View divider;

        public AmbitusItemHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root);
            nameText = itemView.findViewById(R.id.tv_firm_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            typeGroup = itemView.findViewById(R.id.aslvg_type);
            mainLinesText = itemView.findViewById(R.id.tv_main_line_text);
            addressText = itemView.findViewById(R.id.tv_address);
            navigationLayout = itemView.findViewById(R.id.ll_navigation);
            firmRootLayout=itemView.findViewById(R.id.ll_firm_root);
            navigationText = itemView.findViewById(R.id.tv_navigation_text);
            divider = itemView.findViewById(R.id.v_line);
        }

    }


    /**
     * Can be called before or after binding, because the filter-bar clicks read the field when
     * they happen.
     */
    public void setHeaderListener(HeaderClickListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * One callback for each filter-bar container: ll_one_root, ll_two_root and ll_three_root.
     */
    public interface HeaderClickListener {
        void onOneClick();

        void onTwoClick();

        void onThreeClick();
    }
}
