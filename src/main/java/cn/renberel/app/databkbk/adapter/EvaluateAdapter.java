/*
 * Shows a list of evaluation comments, each with the author's avatar, name, title, enterprise and
 * comment text. The generic create and bind callbacks delegate to typed methods that work on
 * EvaluateViewHolder.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.databkbk.bean.EvaluateBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter{
    private Activity activity;
    private List<EvaluateBean.BodyBean.DataBean> dataList;

    public EvaluateAdapter(List<EvaluateBean.BodyBean.DataBean> dataList, Activity activity) {
        this.dataList=dataList;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateEvaluateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces EvaluateViewHolder.
        onBindEvaluateViewHolder((EvaluateViewHolder) holder, position);
    }

    public EvaluateViewHolder onCreateEvaluateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.evaluate_item,parent,false);
        return new EvaluateViewHolder(view);
    }

    public void onBindEvaluateViewHolder(EvaluateViewHolder vh, int position) {
        EvaluateBean.BodyBean.DataBean bean=dataList.get(position);
        // The head image URL and the avatar view are passed to ImageLoader2 together with the
        // activity.
        ImageLoader2.loadImage(vh.avatar,bean.getHeadImg(),activity);
        vh.nameView.setText(bean.getUserName());
        // Every text is set on each binding, so a recycled row never keeps values from an earlier
        // comment.
        vh.positionView.setText(bean.getTitle());
        vh.firmView.setText(bean.getEnterpriseName());
        vh.contentView.setText(bean.getCommentContent());
    }

    @Override
    public int getItemCount() {
        // The count follows the list as passed in, so the caller must notify after changing it.
        return dataList.size();
    }

    /**
     * rootLayout, imageContainer and divider are looked up here, but binding touches only the
     * avatar and the text views.
     */
    public class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private FrameLayout imageContainer;
        private RoundImageView avatar;
        private TextView nameView;
        private TextView positionView;
        private TextView firmView;
        private TextView contentView;

        private View divider;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            rootLayout= (RelativeLayout) itemView.findViewById(R.id.rl_root);
            imageContainer= (FrameLayout) itemView.findViewById(R.id.fl_img);
            avatar= (RoundImageView) itemView.findViewById(R.id.riv_icon_my);
            nameView= (TextView) itemView.findViewById(R.id.tv_name);
            positionView= (TextView) itemView.findViewById(R.id.tv_position);
            firmView= (TextView) itemView.findViewById(R.id.tv_firm);
            contentView= (TextView) itemView.findViewById(R.id.tv_content);
            divider=itemView.findViewById(R.id.v_line);
        }
    }
}
