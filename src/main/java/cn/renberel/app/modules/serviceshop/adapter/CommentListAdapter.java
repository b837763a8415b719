/*
 * Binds shop reviews to list rows: each row shows the reviewer's avatar, name, date, half-step
 * star rating, text, a nested list of replies and a strip of photo thumbnails. getView reuses a
 * row's CommentHolder when the list recycles a view, so every per-row container (replies, photos)
 * is cleared before it is refilled. Thumbnails are square, with an edge fixed once in the
 * constructor from the screen width. Tapping the photo strip opens the picture viewer with both
 * the thumbnail and full-size URL lists. The context must be an Activity, because the constructor
 * casts it to one.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.LinearLayoutForRatingBar;
import cn.renberel.app.modules.common.activity.SeePictureActivity;
import cn.renberel.app.modules.serviceshop.model.CommentReply;
import cn.renberel.app.modules.serviceshop.model.ShopComment;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ShopComment> comments;
    private ImageLoader2 imageLoader;
    /**
     * Edge length in pixels of each square review photo, fixed in the constructor and shared by
     * all rows.
     */
    private int photoSize = 0;

    /**
     * The list is held by reference, so changes made by the caller show up after the caller
     * notifies the adapter. The avatar loader falls back to the default head image.
     */
    public CommentListAdapter(Context context, List<ShopComment> comments) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        imageLoader = new ImageLoader2(context,
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_head));
        this.comments = comments;

        // Splits the screen width, less 52 dp of margins and gaps, into five equal columns. For
        // example, a 1080-pixel screen where 52 dp is 156 pixels gives (1080 - 156) / 5 = 184
        // pixels, using integer division.
        photoSize = (ScreenUtils.getScreenWidth((Activity) context) - ScreenUtils.dpToPx(context, 52.0F)) / 5;

    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or recycles one review row and then rebinds every field, because a recycled view
     * still carries the previous review's content, visibility and listeners.
     */
    @Override
    public View getView(final int position, View contentView, ViewGroup arg2) {
        CommentHolder holder;
        // A new row inflates the layout and caches its child views in a holder stored as the tag.
        // A recycled row reads that holder back, which avoids repeated findViewById calls.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.a_activity_serviceshop_commentlist_item, null);
            holder = new CommentHolder();

            holder.avatar = (ImageView) contentView.findViewById(R.id.iv_UserHeadImage);
            holder.userName = (TextView) contentView.findViewById(R.id.tv_UserName);
            holder.date = (TextView) contentView.findViewById(R.id.tv_Date);
            holder.ratingBar = (LinearLayoutForRatingBar) contentView.findViewById(R.id.rbStar_personCm);
            holder.content = (TextView) contentView.findViewById(R.id.tv_CommentContent);
            holder.photoContainer = (LinearLayout) contentView.findViewById(R.id.ll_photoContainer);
            holder.divider = contentView.findViewById(R.id.line_bottom);
            holder.replyList = (LinearLayout) contentView.findViewById(R.id.llReplyList);

            contentView.setTag(holder);
        } else {
            holder = (CommentHolder) contentView.getTag();
        }



        final ShopComment comment = comments.get(position);

        imageLoader.displayImage(comment.getUserHeadImage(), holder.avatar);
        holder.userName.setText(comment.getUserName());
        holder.date.setText(comment.getTime());
        holder.ratingBar.setRatingWithHalf(comment.getScore());
        holder.content.setText(comment.getContent());


        List<CommentReply> replies = comment.getReplies();
        // Clears the replies left over from the recycled row; without this, replies would pile up
        // as rows scroll.
        holder.replyList.removeAllViews();
        for (CommentReply reply : replies) {
            View replyContentView = LayoutInflater.from(context).inflate(R.layout.include_serviceshopcommentlist_reply, null);
            TextView replyTV = (TextView) replyContentView.findViewById(R.id.tv_ReplyContent);
            // Reply type 1 is shown as "user name：content" on a user-reply background. Every other
            // type gets the fixed merchant-reply prefix and keeps the layout's default look.
            if (reply.getReplyType() == 1) {
                replyTV.setText(reply.getReplyUserName() + "：" + reply.getReplyContent());
                // Reads the padding before the background is swapped, because setting a background
                // resource can replace the padding with the drawable's own. The next lines restore
                // it.
                int topPadding = replyTV.getPaddingTop();
                int bottomPadding = replyTV.getPaddingBottom();
                int leftPadding = replyTV.getPaddingLeft();
                int rightPadding = replyTV.getPaddingRight();
                replyTV.setBackgroundResource(R.drawable.comment_reply_user);
                replyTV.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            } else
            {
                replyTV.setText("商户回复：" + reply.getReplyContent());
            }

            holder.replyList.addView(replyContentView);
        }

        // The cast assumes the model returns an ArrayList; any other List implementation would
        // throw a ClassCastException here.
        if (!StringUtils.isEmptyList(comment.getImageUrls())) {
             final ArrayList<String> imgs = (ArrayList<String>) comment
                     .getImageUrls();

            holder.photoContainer.setVisibility(View.VISIBLE);
            // Clears the recycled row's thumbnails before adding this review's photos.
            holder.photoContainer.removeAllViews();

            for (int j = 0; j < imgs.size(); j++) {

                ImageView iv = (ImageView) LayoutInflater.from(context)
                        .inflate(R.layout.comment_lists_photo, holder.photoContainer, false);
                imageLoader.displayImage(imgs.get(j), iv);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );

                // Every photo except the last gets an 8 dp right gap, so the strip ends flush.
                // Five photos therefore give four gaps.
                if (j != imgs.size() - 1)
                    params.setMargins(0, 0, ScreenUtils.dpToPx(context, 8.0F), 0);

                iv.setLayoutParams(params);
                // Overwrites the wrap-content size just set, making each thumbnail a photoSize
                // square.
                iv.getLayoutParams().width = photoSize;
                iv.getLayoutParams().height = photoSize;

                holder.photoContainer.addView(iv);
            }

        } else {
            // With no photos, the strip is emptied and collapsed to GONE, so it takes no space.
            holder.photoContainer.removeAllViews();
            holder.photoContainer.setVisibility(View.GONE);
        }

        // One listener covers the whole strip, so any tap opens the viewer at position 0, not at
        // the photo that was tapped. Nothing happens unless full-size URLs exist.
        holder.photoContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (!StringUtils.isEmptyList(comment.getOriginalImageUrls())) {
                    Intent intent = new Intent(context, SeePictureActivity.class);
                    intent.putStringArrayListExtra("smallList",
                            (ArrayList<String>) comment.getImageUrls());
                    intent.putStringArrayListExtra("imageUrls",
                            (ArrayList<String>) comment.getOriginalImageUrls());
                    // Thumbnails travel as "smallList" and full-size URLs as "imageUrls"; both
                    // casts assume ArrayList instances.
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The last row hides its bottom divider with INVISIBLE rather than GONE, so its height
        // matches the other rows.
        if (position == comments.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return contentView;
    }

    /**
     * Caches the child views of one review row; a single instance lives in each inflated row's
     * tag.
     */
    private static class CommentHolder {

        private ImageView avatar;
        private TextView userName;
        private TextView date;
        private LinearLayoutForRatingBar ratingBar;
        private TextView content;
        private LinearLayout photoContainer;
        private View divider;
        private LinearLayout replyList;
    }

}
