/*
 * Shows three tappable filter headers above one shared drop-down list and a cancel view. A tap on
 * a header records its index in openIndex, colours that header and gives the list a new adapter
 * over that header's options. A second tap on the same header, or a tap on the cancel view, closes
 * the list. Choosing an option writes its name into the open header, closes the list and then
 * reports the header index and the option to the listener.
 */
package cn.renberel.app.view.filterview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three filter headers over one drop-down list: a tap on a header opens its options, a tap on an
 * option names the header after it, closes the list and tells the listener.
 */
public class FilterView extends LinearLayout implements View.OnClickListener {
    TextView mTvOneTitle;
    ImageView mIvOneArrow;
    LinearLayout mLlOneRoot;
    TextView mTvTwoTitle;
    ImageView mIvTwoArrow;
    LinearLayout mLlTwoRoot;
    TextView mTvThreeTitle;
    ImageView mIvThreeArrow;
    LinearLayout mLlThreeRoot;
    LinearLayout mLlHeadLayout;
    View mViewCancle;
    ListView mLvLeft;
    ListView mLvRight;
    LinearLayout mLlContentListView;

    /**
     * Holds one option list per header, created empty in the constructor so setFilterData can fill
     * index 0 to 2 without a null check. setFilterData refills the lists in place and never
     * replaces them.
     */
    private final List<List<FilterEntity>> options = new ArrayList<>();
    private TextView[] titles;
    /**
     * -1 means closed. Otherwise it is the index of the open header, which the item click uses to
     * pick both the options list and the title to rename.
     */
    private int openIndex = -1;
    private OnFilterSelectListener filterSelectListener;

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.d_view_filter_layout, this);
        ButterKnife.bind(this, view);
        titles = new TextView[]{mTvOneTitle, mTvTwoTitle, mTvThreeTitle};
        for (int i = 0; i < titles.length; i++) {
            options.add(new ArrayList<FilterEntity>());
        }
        mLlOneRoot.setOnClickListener(this);
        mLlTwoRoot.setOnClickListener(this);
        mLlThreeRoot.setOnClickListener(this);
        mViewCancle.setOnClickListener(this);
        mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the open header's options, the list the adapter was built
                // over when the header opened.
                FilterEntity selected = options.get(openIndex).get(position);
                titles[openIndex].setText(selected.getName());
                // Copied here because closeFilter resets openIndex to -1 before the listener is
                // called.
                int index = openIndex;
                closeFilter();
                if (filterSelectListener != null) {
                    filterSelectListener.onFilterSelected(index, selected);
                }
            }
        });
    }

    /** The options under header index (0, 1, 2). */
    public void setFilterData(int index, List<FilterEntity> list) {
        options.get(index).clear();
        options.get(index).addAll(list);
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.filterSelectListener = listener;
    }

    public boolean isOpen() {
        return openIndex >= 0;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewCancle) {
            closeFilter();
            return;
        }
        // Any view other than the first two roots maps to header 2. Only the three roots and the
        // cancel view are given this listener.
        int index = v == mLlOneRoot ? 0 : v == mLlTwoRoot ? 1 : 2;
        // Tapping the header that is already open closes it instead of rebuilding it.
        if (openIndex == index) {
            closeFilter();
            return;
        }
        showFilter(index);
    }

    /** Opens the options of header index (0, 1, 2). */
    public void showFilter(int index) {
        openIndex = index;
        for (TextView title : titles) {
            // Only the opened header gets the theme colour. The other two go back to the home text
            // colour.
            title.setTextColor(getResources().getColor(title == titles[index] ? R.color.theme_color : R.color.home_text));
        }
        mLvLeft.setAdapter(new FilterOneAdapter(getContext(), options.get(index)));
        mLlContentListView.setVisibility(VISIBLE);
        mViewCancle.setVisibility(VISIBLE);
    }

    public void closeFilter() {
        openIndex = -1;
        for (TextView title : titles) {
            title.setTextColor(getResources().getColor(R.color.home_text));
        }
        mLlContentListView.setVisibility(GONE);
        mViewCancle.setVisibility(GONE);
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(int index, FilterEntity selected);
    }
}
