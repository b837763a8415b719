/*
 * Provides a view holder usable both by convertView-based adapters, through get, and by
 * RecyclerView adapters, through its constructor. It attaches itself to the item view's tag and
 * caches child views by id on first lookup. Its chainable setters each resolve a child by id and
 * apply one property to it. It also carries a layout id and a position that callers set and read
 * themselves.
 */
package cn.renberel.app.databkbk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id-to-view cache, filled lazily by getView.
     */
    private SparseArray<View> views;
    private View itemView;
    private Context context;
    /**
     * Position last set by get or setHolderPosition, separate from RecyclerView's own adapter
     * position.
     */
    private int position;
    /**
     * Set only when get inflates a new view; holders built directly through the constructor keep
     * 0.
     */
    private int layoutId;



    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.position = position;
        this.views = new SparseArray<View>();
        // Tagging the item view with its holder is what lets get recover the holder from a
        // recycled convertView.
        itemView.setTag(this);
    }


   /**
    * A null convertView is inflated without attaching it to parent, and a new holder is built for
    * it. A recycled one yields the holder from its tag with only the position updated, so it keeps
    * the layoutId it was created with.
    */
   public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, convertView, parent, position);
            holder.layoutId = layoutId;
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }


    public <T extends View> T getView(int viewId) {
        // Cached views are returned directly and findViewById runs only on a miss; an id not in
        // the layout yields null and is looked up again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }


    public View getConvertView() {
        return itemView;
    }


    /**
     * Each setter resolves its view through getView and returns this for chaining, e.g.
     * setText3(a, "x").setVisible(b, false).
     */
    public ViewHolder setText3(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }


    public ViewHolder setImageResource3(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }


    public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }


    public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    public ViewHolder setBackgroundColor2(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }


    public ViewHolder setBackgroundResource2(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }


    public ViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }


    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Takes a colour resource id, not a colour value, and resolves it through the context's
        // resources.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }


    @SuppressLint("NewApi")
    public ViewHolder setAlpha2(int viewId, float value) {
        // From API 11 View.setAlpha is used; older devices get a zero-length AlphaAnimation with
        // fillAfter so the view keeps that alpha after the animation ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }


    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false means GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public ViewHolder linkify(int viewId) {
        TextView view = getView(viewId);
        // Turns web addresses, email addresses, phone numbers and map addresses in the current
        // text into links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }


    public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // The OR keeps the existing paint flags and adds subpixel text positioning.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }


    public ViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }


    public ViewHolder setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max: with an old max
        // of 100, setting 300 first would store 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }


    public ViewHolder setMax2(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }


    public ViewHolder setRating2(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }


    public ViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        // Same order as setProgressWithMax, so the rating is not limited by the old max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }


    public ViewHolder setTag3(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }


    public ViewHolder setTag2(int viewId, int key, Object tag) {
        View view = getView(viewId);
        // Android requires key to be an application resource id; View.setTag throws for other
        // values.
        view.setTag(key, tag);
        return this;
    }


    public ViewHolder setChecked2(int viewId, boolean checked) {
        // The view must implement Checkable, such as a CheckBox, or this cast throws.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }


    public ViewHolder setOnClickListener3(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    public ViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }


    public ViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public void setHolderPosition(int holderPosition) {
        this.position = holderPosition;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getHolderPosition() {
        return position;
    }


    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
