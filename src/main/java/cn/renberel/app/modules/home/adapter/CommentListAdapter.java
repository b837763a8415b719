/*
 * Renders product reviews held as JSON objects. Each row shows a rating, avatar, name, review
 * time, text and a strip of square photos parsed from the review's images field. Both constructors
 * set up the list, an image loader built with the def_bg bitmap and the photo size. getView reuses
 * the row layout through a view holder but rebuilds the photo strip on every bind.
 */
package cn.renberel.app.modules.home.adapter;

import android.app.Activity;
import android.content.Context;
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
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListAdapter extends BaseAdapter {

    private boolean clickable = true;
    private Context context;
    private List<JSONObject> comments;
    private ImageLoader2 imageLoader;
    /**
     * Side length in pixels of each review photo: the screen width less 54dp, divided by five. For
     * example, on a 1080px screen where 54dp is 162px, (1080 - 162) / 5 = 183.
     */
    private int imageSize;//评论图片尺寸

    public CommentListAdapter(Context context, List<JSONObject> comments) {
        this.context = context;
        this.comments = comments;
        imageLoader = new ImageLoader2(context,
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
        // This constructor casts context to Activity to measure the screen, so it needs an
        // Activity context. The three-argument constructor reads the display metrics instead and
        // accepts any Context.
        imageSize = (ScreenUtils.getScreenWidth((Activity) context) - ScreenUtils.dpToPx(context, 54.0F)) / 5;
    }

    public CommentListAdapter(Context context, List<JSONObject> comments, boolean clickable) {
        this.context = context;
        this.comments = comments;
        this.clickable = clickable;
        imageLoader = new ImageLoader2(context,
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
        imageSize = (context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(context, 54.0F)) / 5;
    }

    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_comment_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ratingBar=(LinearLayoutForRatingBar)convertView.findViewById(R.id.rbStar_CommentScore);
            // The two thumb drawables are set only when the row is created, since a reused row
            // keeps the same rating bar.
            holder.ratingBar.setShowIcon(R.drawable.icon_zanthumb,R.drawable.icon_huizanthumb);
            holder.avatarView = (RoundImageView)convertView.findViewById(R.id.userPhoto);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.photoContainer=(LinearLayout)convertView.findViewById(R.id.ll_photoContainer);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        final JSONObject comment = comments.get(position);
        // itemMark is read with optInt, so a missing mark shows as a rating of 0.
        holder.ratingBar.setRating(comment.optInt("itemMark"));
        imageLoader.display(comment.optString("userPhoto"), holder.avatarView);
        holder.nameView.setText(comment.optString("userName"));
        holder.timeView.setText(comment.optString("reviewdTime"));
        holder.contentView.setText(comment.optString("content"));

        //复用的视图先清掉上一条评论的图片
        holder.photoContainer.removeAllViews();
        //增加评论图片
        if(!StringUtils.isEmpty(comment.optString("images"))){
            try {
                // images holds a JSON array in string form, and each element is read with
                // optString as an image URL. Malformed text is caught below.
                JSONArray imageArray= NBSJSONArrayInstrumentation.init(comment.optString("images"));
                if(imageArray!=null&&imageArray.length()>0){
                    for(int i=0;i<imageArray.length();i++){
                        // Inflated against the container with attachToRoot false, so it is not
                        // attached here; it is added only after it is sized below.
                        ImageView imgView=(ImageView)LayoutInflater.from(context).inflate(R.layout.comment_lists_photo,holder.photoContainer,false);
                        imageLoader.display(imageArray.optString(i),imgView);
                        // Fresh params are built for each photo. Their width and height are then
                        // overwritten with imageSize, so every photo is a square of that size,
                        // separated by 8dp right margins.
                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        //非最后一个图片，设置边距
                        if(i!=imageArray.length()-1){
                            layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(context,8.0F),0);
                        }
                        imgView.setLayoutParams(layoutParams);
                        imgView.getLayoutParams().width=imageSize;
                        imgView.getLayoutParams().height=imageSize;
                        holder.photoContainer.addView(imgView);
                    }
                }
            } catch (JSONException ex) {
                // A parse failure is only logged. The row still shows the review text, and the
                // strip keeps any photos added before the failure, or none.
                ex.printStackTrace();
            }
        }
        return convertView;
    }


    class CommentViewHolder {
        RoundImageView avatarView;
        TextView nameView;
        TextView timeView;
        LinearLayoutForRatingBar ratingBar;
        TextView contentView;
        LinearLayout photoContainer;
    }
}
