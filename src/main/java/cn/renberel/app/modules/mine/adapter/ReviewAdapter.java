/*
 * Shows a list of review notices, each with the reviewer's photo and name, the article title, the
 * creation-time text, a "new" marker and the review text formatted by TextFormatter. Tapping a row
 * opens A_DarenDetailActivity for the reviewed article. Any Context can host it, because the
 * adapter only uses the context to inflate rows, format text and start the detail screen.
 */
package cn.renberel.app.modules.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.TextFormatter;
import cn.renberel.app.modules.home.activity.A_DarenDetailActivity;
import cn.renberel.app.modules.mine.model.ReviewEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ReviewAdapter extends BaseAdapter {

    private Context context;
    private int layoutResId;
    private List<ReviewEntity> reviews;
    private LayoutInflater inflater;
    private ImageLoader2 imageLoader;

    public ReviewAdapter(Context context, int layoutResId, List<ReviewEntity> reviews) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.reviews = reviews;
        this.inflater = LayoutInflater.from(context);
        // One loader serves every row and is given a bitmap decoded from R.drawable.def_bg.
        this.imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        // A null review list gives zero rows.
        return this.reviews != null ? this.reviews.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return this.reviews.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ReviewViewHolder holder;
        if (view == null) {
            holder = new ReviewViewHolder();

            view = this.inflater.inflate(this.layoutResId, null);
            holder.photoView = (ImageView) view.findViewById(R.id.ivPhotoImg);
            holder.userNameView = (TextView) view.findViewById(R.id.tvUserName);
            holder.contentView = (TextView) view.findViewById(R.id.tvReviewContent);
            holder.titleView = (TextView) view.findViewById(R.id.tvArticleTitle);
            holder.timeView = (TextView) view.findViewById(R.id.tvCreateTimeText);
            holder.newIcon = (ImageView) view.findViewById(R.id.tvIsNew);

            view.setTag(holder);
        } else {
            holder = (ReviewViewHolder) view.getTag();
        }

        final ReviewEntity review = this.reviews.get(i);
        // The photo is requested on every bind, including recycled rows, so the image always
        // follows the current review.
        this.imageLoader.displayImage(review.getPhotoImg(), holder.photoView);

        holder.titleView.setText(review.getArticleTitle());
        holder.timeView.setText(review.getCreateTimeText());

        // The marker's visibility is set in both branches because a recycled row may still show
        // the previous review's marker.
        if (review.isNew()) {
            holder.newIcon.setVisibility(View.VISIBLE);
        } else {
            holder.newIcon.setVisibility(View.GONE);
        }

        // Non-empty review text is passed through the shared TextFormatter, which may return
        // styled text rather than a plain string. Empty text hides the view.
        if (!StringUtils.isEmpty(review.getReviewContent())) {
            holder.contentView.setVisibility(View.VISIBLE);

            CharSequence reviewContent = TextFormatter.getInstance().format(this.context, review.getReviewContent());
            holder.contentView.setText(reviewContent);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        holder.userNameView.setText(review.getUserName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                review.getArticleType();
                // Only the article id is passed to the detail screen.
                Intent intent = new Intent(context, A_DarenDetailActivity.class);
                intent.putExtra("articleId", review.getArticleId());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return view;
    }

    /**
     * Holds the six child views of a row, looked up once when the row is inflated and reused each
     * time it is recycled.
     */
    public class ReviewViewHolder {
        private ImageView photoView;
        private TextView userNameView;
        private TextView contentView;
        private TextView titleView;
        private TextView timeView;
        private ImageView newIcon;
    }
}
