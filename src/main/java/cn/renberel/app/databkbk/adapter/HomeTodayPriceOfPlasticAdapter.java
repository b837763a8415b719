/*
 * Builds one card per plastic price category for a ViewPager and makes paging wrap around.
 * setPrices pads the list with a copy of the last card in front and a copy of the first card at
 * the end, then starts the pager on the first real card. onPageSelected records the page and
 * onPageScrollStateChanged reads it once scrolling stops, jumping from a padding copy to its real
 * twin without animation. Every card is built up front in createPageView and kept in pageViews;
 * instantiateItem and destroyItem only attach and detach those prebuilt views.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.databkbk.bean.HomeTodayPriceOfPlasticBean;
import cn.renberel.app.view.NewCreditSesameView;
import cn.renberel.app.view.TouchViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 今日塑料价格
 */
public class HomeTodayPriceOfPlasticAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{

    /**
     * Index i is pager position i, including both padding copies. Each copy is its own View built
     * from the same bean, because one View cannot sit in two parents.
     */
    private final ArrayList<View> pageViews = new ArrayList<>();
    private Activity activity;
    private TouchViewPager viewPager;
    /**
     * Last position reported by onPageSelected, and read when scrolling settles.
     */
    private int currentPage;
    /**
     * Whatever page the ViewPager last made primary; exposed through getCurrentView.
     */
    private View currentView;
    /**
     * Registers itself as the page listener, which is how the wrap-around jump gets the selected
     * page.
     */
    public HomeTodayPriceOfPlasticAdapter(Activity activity, TouchViewPager viewPager){
        this.activity = activity;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Changes the caller's list in place, so it must be mutable. Example: [A,B,C] becomes
     * [C,A,B,C,A], giving 5 pages with the pager at 1 (A). A one-item list is not padded and gives
     * a single page; an empty list gives none. Passing the same list again pads it a second time.
     */
    public void setPrices(List<HomeTodayPriceOfPlasticBean.BodyBean.PricesBean> prices){
        if(prices.size() > 1){
            prices.add(0,prices.get(prices.size()-1));
            // After the insert at 0 the original first item sits at index 1, so this appends a
            // copy of the original first.
            prices.add(prices.get(1));
        }
        pageViews.clear();
        for(HomeTodayPriceOfPlasticBean.BodyBean.PricesBean item : prices){
            pageViews.add(createPageView(item));
        }
        // Setting the adapter again, together with POSITION_NONE, makes the pager drop old pages
        // and instantiate the new views.
        viewPager.setAdapter(this);
        if(pageViews.size() > 1){
            // Without animation, so the padding copy at 0 never shows on load.
            viewPager.setCurrentItem(1,false);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentView = (View)object;
    }

    /**
     * POSITION_NONE marks every page as gone on any data change, so the pager always rebuilds from
     * pageViews.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public View getCurrentView(){
        return currentView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the same prebuilt instance each time; destroyItem must remove it first, or adding
        // it again would fail because it already has a parent.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        this.currentPage = position;
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Waits for IDLE so the swipe finishes before the jump. With [C,A,B,C,A], settling on 0
        // jumps to 3 (real C) and settling on 4 jumps to 1 (real A), so the swipe appears
        // continuous.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPage == 0) {
                viewPager.setCurrentItem(pageViews.size() - 2, false);
            } else if (currentPage == pageViews.size() - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    /**
     * -1 shows the down icon, 0 the right icon and 1 the up icon; any other value leaves the image
     * as the layout set it.
     */
    private void setTrendIcon(ImageView imageView,int trend){
        switch (trend){
            case -1:
                imageView.setImageResource(R.mipmap.antsoo_index_down);
                break;
            case 0:
                imageView.setImageResource(R.mipmap.antsoo_index_right);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.antsoo_index_up);
                break;
        }
    }

    private View createPageView(HomeTodayPriceOfPlasticBean.BodyBean.PricesBean item){
        View view = LayoutInflater.from(activity).inflate(R.layout.home_today_price_of_plastic,null);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_industry_root);
        NewCreditSesameView newCreditSesameView = view.findViewById(R.id.sesmaeview_industry);
        newCreditSesameView.setShowCenterText(false);
        newCreditSesameView.setStop();
        ImageView iconView = view.findViewById(R.id.iv_more);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The tap acts only while the pager reports itself clickable. It posts the plain
                // string "openDialog" on the default EventBus, so only subscribers taking String
                // events receive it.
                if(viewPager.isClickable()){
                    org.greenrobot.eventbus.EventBus.getDefault().post("openDialog");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        TextView tvIndexTitle =  view.findViewById(R.id.tv_index_title);
        tvIndexTitle.setText(item.getCategory()+" "+item.getUnit());
        TextView tvIndexTime =  view.findViewById(R.id.tv_antsoo_index_time);
        tvIndexTime.setText(item.getDate());
        LinearLayout lrRoot1 = view.findViewById(R.id.ll_price_root1);
        LinearLayout lrRoot2 = view.findViewById(R.id.ll_price_root2);
        LinearLayout lrRoot3 = view.findViewById(R.id.ll_price_root3);
        LinearLayout lrRoot4 = view.findViewById(R.id.ll_price_root4);

        View indexLine1 = view.findViewById(R.id.v_index_line1);
        View indexLine2 = view.findViewById(R.id.v_index_line2);
        View indexLine3 = view.findViewById(R.id.v_index_line3);

        ImageView iv_icon1 = view.findViewById(R.id.iv_price_icon1);
        ImageView iv_icon2 = view.findViewById(R.id.iv_price_icon2);
        ImageView iv_icon3 = view.findViewById(R.id.iv_price_icon3);
        ImageView iv_icon4 = view.findViewById(R.id.iv_price_icon4);

        TextView tv_price_name1 = view.findViewById(R.id.tv_price_name1);
        TextView tv_price_num1 = view.findViewById(R.id.tv_price_num1);

        TextView tv_price_name2 = view.findViewById(R.id.tv_price_name2);
        TextView tv_price_num2 = view.findViewById(R.id.tv_price_num2);

        TextView tv_price_name3 = view.findViewById(R.id.tv_price_name3);
        TextView tv_price_num3 = view.findViewById(R.id.tv_price_num3);

        TextView tv_price_name4 = view.findViewById(R.id.tv_price_name4);
        TextView tv_price_num4 = view.findViewById(R.id.tv_price_num4);


        List<HomeTodayPriceOfPlasticBean.BodyBean.PricesBean.TypesBean> typesBeans =  item.getTypes();
        int size = 0;
        // A null type list counts as zero rows and shows no price slots.
        if(typesBeans != null ){
            size = typesBeans.size();
        }
        // The card has four slots, so only the first four types are shown; for example, 6 types
        // show entries 0 to 3.
        if(size > 4){
            size = 4;
        }
        lrRoot1.setVisibility(View.GONE);
        indexLine1.setVisibility(View.GONE);

        lrRoot2.setVisibility(View.GONE);
        indexLine2.setVisibility(View.GONE);

        lrRoot3.setVisibility(View.GONE);
        indexLine3.setVisibility(View.GONE);

        lrRoot4.setVisibility(View.GONE);
        for(int i = 0; i < size;i++){
            HomeTodayPriceOfPlasticBean.BodyBean.PricesBean.TypesBean itemBean =  typesBeans.get(i);
            switch (i){
                case 0:
                    lrRoot1.setVisibility(View.VISIBLE);
                    tv_price_name1.setText(itemBean.getName());
                    tv_price_num1.setText(itemBean.getPrice());
                    setTrendIcon(iv_icon1,itemBean.getChange());
                    break;
                case 1:
                    indexLine1.setVisibility(View.VISIBLE);
                    lrRoot2.setVisibility(View.VISIBLE);
                    tv_price_name2.setText(itemBean.getName());
                    tv_price_num2.setText(itemBean.getPrice());
                    setTrendIcon(iv_icon2,itemBean.getChange());
                    break;
                case 2:
                    indexLine2.setVisibility(View.VISIBLE);
                    lrRoot3.setVisibility(View.VISIBLE);
                    tv_price_name3.setText(itemBean.getName());
                    tv_price_num3.setText(itemBean.getPrice());
                    setTrendIcon(iv_icon3,itemBean.getChange());
                    break;
                case 3:
                    indexLine3.setVisibility(View.VISIBLE);
                    lrRoot4.setVisibility(View.VISIBLE);
                    tv_price_name4.setText(itemBean.getName());
                    tv_price_num4.setText(itemBean.getPrice());
                    setTrendIcon(iv_icon4,itemBean.getChange());
                    break;
            }
        }

        // A tap on the whole card, gated on the same clickable check, records the
        // "plastic_pric_more_data" event and opens the price index page with this card's category
        // as the "category" extra.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(viewPager.isClickable()){
                    ShareUtils.recordEvent(activity,"plastic_pric_more_data");
                    Intent intent = new Intent(activity, PriceIndexActivity.class);
                    intent.putExtra("category",item.getCategory());
                    activity.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }


}
