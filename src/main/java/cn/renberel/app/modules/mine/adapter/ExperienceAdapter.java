/*
 * Shows a list of experience articles, each row with a creation date, the first attached image if
 * there is one, and the cleaned article title. getView parses the article's creation time through
 * parseDate and compares it with the device's current date. A same-day post shows one "today"
 * label; any other day shows a zero-padded month-day plus a year line. Images come from a single
 * ImageLoader2 built in the constructor.
 */
package cn.renberel.app.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.mine.model.ExperienceArticle;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExperienceAdapter extends BaseAdapter {

    private int layoutResId;
    private List<ExperienceArticle> experiences;
    private LayoutInflater inflater;
    private ImageLoader2 imageLoader;

    public ExperienceAdapter(Context context, int layoutResId, List<ExperienceArticle> experiences) {
        this.layoutResId = layoutResId;
        this.experiences = experiences;

        this.inflater = LayoutInflater.from(context);
        // The loader gets a bitmap decoded from R.drawable.def_bg along with the context, and
        // every row's image request goes through this one loader.
        this.imageLoader = new ImageLoader2(context,
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        // A null article list gives zero rows.
        return this.experiences != null ? this.experiences.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return this.experiences.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ExperienceViewHolder holder;
        if (view == null) {
            holder = new ExperienceViewHolder();

            view = this.inflater.inflate(this.layoutResId, null);
            holder.firstDateView = (TextView) view.findViewById(R.id.tvCreateTime_First);
            holder.secondDateView = (TextView) view.findViewById(R.id.tvCreateTime_Second);
            holder.imageView = (ImageView) view.findViewById(R.id.ivExperience);
            holder.contentView = (TextView) view.findViewById(R.id.tvExpContent);

            view.setTag(holder);
        } else {
            holder = (ExperienceViewHolder) view.getTag();
        }

        ExperienceArticle article = this.experiences.get(i);
        // Null when createTime does not match the parse pattern. In that case both date views are
        // hidden.
        Calendar nd = parseDate(article.getCreateTime());
        if (nd != null) {
            int year = nd.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to get the calendar month used for
            // comparison and display.
            int month = nd.get(Calendar.MONTH) + 1;
            int day = nd.get(Calendar.DAY_OF_MONTH);

            Calendar cd = Calendar.getInstance();
            int currentYear = cd.get(Calendar.YEAR);
            int currentMonth = cd.get(Calendar.MONTH) + 1;
            int currentDay = cd.get(Calendar.DAY_OF_MONTH);

            // Compares with the device clock in the default time zone. An article created earlier
            // the same day shows "今天" (today) and hides the year view.
            if (currentYear == year && currentMonth == month && currentDay == day) {
                holder.firstDateView.setText("今天");
                holder.firstDateView.setVisibility(View.VISIBLE);
                holder.secondDateView.setVisibility(View.GONE);
            } else {
                // Pads single digits with a leading zero, so month 3, day 7 gives "03-07", with
                // the year and "年" (year) in the second view.
                String formatMonth = month <= 9 ? ("0" + month) : ("" + month);
                String formatDay = day <= 9 ? ("0" + day) : ("" + day);
                holder.firstDateView.setText(formatMonth + "-" + formatDay);
                holder.secondDateView.setText(year + "年");

                holder.firstDateView.setVisibility(View.VISIBLE);
                holder.secondDateView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.firstDateView.setVisibility(View.GONE);
            holder.secondDateView.setVisibility(View.GONE);
        }

        // Only the first URL in the list is loaded; the image view is hidden when there are none,
        // so a recycled row keeps no stale picture.
        if (!StringUtils.isEmptyList(article.getImgUrls())) {
            holder.imageView.setVisibility(View.VISIBLE);

            String imgUrl = (String) article.getImgUrls().get(0);
            this.imageLoader.displayImage(imgUrl, holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // Uses the cleaned title when it is non-empty after cleaning. Otherwise it shows the fixed
        // text meaning "no experience content".
        String content = !StringUtils.isEmpty(StringUtils.clean(article.getTitle())) ? StringUtils.clean(article.getTitle()) : "没有心得内容";
        holder.contentView.setText(content);

        return view;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and time zone. It returns null when the
     * text does not match, after printing the stack trace.
     */
    private Calendar parseDate(String d) {
        Calendar nd = null;
        try {
            // A new formatter is made on every call. SimpleDateFormat keeps internal state, so one
            // instance is not shared between calls.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mmt = format.parse(d);

            nd = Calendar.getInstance();
            nd.setTime(mmt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nd;
    }

    public static class ExperienceViewHolder {
        TextView firstDateView;
        TextView secondDateView;
        ImageView imageView;
        TextView contentView;
    }
}
