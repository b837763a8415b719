/*
 * Renders message entries about comments and replies on topics, each with an avatar, a name, a
 * title and company line, the content, and a topic preview. onBindViewHolder fills a row from one
 * BodyBean and sets up two click targets. The content text opens CommentDetailPagesActivity, with
 * extras picked by the entry's type. The topic area opens TopiceDetailPagesWebActivity with the
 * topic id and page URL. bestFlag controls the authentication icon and the company line, and Glide
 * loads remote images with local placeholders.
 */
package cn.renberel.app.databkbk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.topicactivity.CommentDetailPagesActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.databkbk.bean.mybean.MessageCentionBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MessagePLAdapter  extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, to start Glide requests and to launch both detail screens.
     */
    private Context context;
    private List<MessageCentionBean.BodyBean> comments;

    public MessagePLAdapter(Context context, List<MessageCentionBean.BodyBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.d_item_message_pinglun, parent,false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

        // Because getItemCount returns comments.size(), any position bound here already lies
        // inside the list.
        if(comments.size() > 0 && comments != null){
            final MessageCentionBean.BodyBean body=comments.get(position);
            // Captured as final so the click listeners below can put it into their intents.
            final int bestFlag=comments.get(position).getBestFlag();
            // Type 1 sends the entry's own author fields: head image, user name, title, enterprise
            // name and content.
            if(body.getType()==1){
                messageViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent=new Intent(context, CommentDetailPagesActivity.class);
                        intent.putExtra("ROUN",body.getHeadImg());//头像
                        intent.putExtra("NAME",body.getUserName());
                        intent.putExtra("TITLE",body.getTitle());
                        intent.putExtra("ENTNAME",body.getEnterpriseName());
                        intent.putExtra("CONT",body.getContent());
                        intent.putExtra("topicId",body.getTopicId());
                        // The detail screen gets the reply id under the key "commentId".
                        intent.putExtra("commentId",body.getReplyId());//评论ID
                        intent.putExtra("bestFlag",bestFlag);
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

            }else if(body.getType()==2){
                // Type 2 sends the target user's fields and replyContent instead of the entry's
                // own author fields.
                messageViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent=new Intent(context, CommentDetailPagesActivity.class);
                        intent.putExtra("ROUN",body.getToUserHeadImg());//头像
                        intent.putExtra("NAME",body.getToUserName());
                        intent.putExtra("TITLE",body.getToTitle());
                        intent.putExtra("ENTNAME",body.getToEnterpriseName());
                        intent.putExtra("CONT",body.getReplyContent());
                        intent.putExtra("topicId",body.getTopicId());
                        intent.putExtra("commentId",body.getReplyId());
                        intent.putExtra("bestFlag",bestFlag);
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

            }else if(body.getType()==3){
                // Type 3 sends exactly the same extras as type 2. Entries of any other type get no
                // listener from this block.
                messageViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent=new Intent(context, CommentDetailPagesActivity.class);
                        intent.putExtra("ROUN",body.getToUserHeadImg());//头像
                        intent.putExtra("NAME",body.getToUserName());
                        intent.putExtra("TITLE",body.getToTitle());
                        intent.putExtra("ENTNAME",body.getToEnterpriseName());
                        intent.putExtra("CONT",body.getReplyContent());
                        intent.putExtra("topicId",body.getTopicId());
                        intent.putExtra("commentId",body.getReplyId());
                        intent.putExtra("bestFlag",bestFlag);
                        context.startActivity(intent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

            }
            // A flag of 0 hides both views. A flag of 3 shows the "yes" icon and the company line.
            // A flag of 4 shows the "no" icon and hides the company line. Any other value changes
            // neither view.
            if(bestFlag ==0){
                messageViewHolder.authIconView.setVisibility(View.GONE);
                messageViewHolder.companyView.setVisibility(View.GONE);
            }else if(bestFlag == 3){
                messageViewHolder.authIconView.setVisibility(View.VISIBLE);
                messageViewHolder.companyView.setVisibility(View.VISIBLE);
                messageViewHolder.authIconView.setImageResource(R.mipmap.connection_authentication_yes);
            }else if(bestFlag == 4){
                messageViewHolder.authIconView.setVisibility(View.VISIBLE);
                messageViewHolder.companyView.setVisibility(View.GONE);
                messageViewHolder.authIconView.setImageResource(R.mipmap.connection_authentication_no);
            }
            // A null or empty URL calls Glide.clear before the default icon is set. This cancels a
            // pending load for the recycled view, so an earlier image cannot replace the default
            // later.
            if ((comments.get(position).getHeadImg()==null) || ( TextUtils.isEmpty(comments.get(position).getHeadImg()))) {
                Glide.clear(messageViewHolder.avatarView);
                messageViewHolder.avatarView.setImageResource(R.mipmap.header_icon);
            }else{
                Glide.with(context).load(comments.get(position).getHeadImg()).asBitmap().placeholder(R.mipmap.header_icon).into(messageViewHolder.avatarView);
            }
            // Null fields become empty text, here and in the lines that follow.
            messageViewHolder.titleNameView.setText(comments.get(position).getUserName()==null?"":comments.get(position).getUserName());//用户名
            // Title and enterprise name are joined by one space. For example, "Manager" and "Acme
            // Ltd" give "Manager Acme Ltd", and two nulls leave just the space.
            messageViewHolder.companyView.setText((comments.get(position).getTitle()==null?"":comments.get(position).getTitle())+" "+(comments.get(position).getEnterpriseName()==null?"":comments.get(position).getEnterpriseName()));
            // The row always shows getContent, even for types 2 and 3, whose detail screen
            // receives replyContent.
            messageViewHolder.contentView.setText(body.getContent()==null?"":body.getContent());
            // Uses the same clear-then-default handling as the avatar, with antsoo_page as both
            // the fallback and the placeholder.
            if ((body.getTopicImage()==null) || ( TextUtils.isEmpty(body.getTopicImage()))) {
                Glide.clear(messageViewHolder.contentImageView);
                messageViewHolder.contentImageView.setImageResource(R.mipmap.antsoo_page);
            }else{
                Glide.with(context).load(body.getTopicImage()).asBitmap().placeholder(R.mipmap.antsoo_page).into(messageViewHolder.contentImageView);
            }

            messageViewHolder.blowTitleView.setText(body.getTopicTitle()==null?"":body.getTopicTitle());
            messageViewHolder.blowTimeView.setText(body.getCreateTime()==null?"":body.getCreateTime());
            messageViewHolder.blowTypeView.setText(body.getCategory()==null?"":body.getCategory());

            // Every row gets this listener whatever its type. It passes the topic id as "entityId"
            // and the H5 URL under the key "H5Uer".
            messageViewHolder.topicButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(context,TopiceDetailPagesWebActivity.class);
                    intent.putExtra("entityId",body.getTopicId());
                    intent.putExtra("H5Uer",body.getH5Url());
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder{
        RoundImageView avatarView;
        TextView titleNameView, companyView, contentView, blowTitleView, blowTimeView, blowTypeView;
        ImageView contentImageView;
        RelativeLayout topicButtonLayout;
        ImageView authIconView;
        public MessageViewHolder(View itemView) {
            super(itemView);
            avatarView = (RoundImageView) itemView.findViewById(R.id.roun_imgaer_title);
            titleNameView = (TextView) itemView.findViewById(R.id.tv_message_title_name);
            companyView = (TextView) itemView.findViewById(R.id.tv_message_title_gs);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            contentImageView = (ImageView) itemView.findViewById(R.id.iv_content_imgaer);
            blowTitleView = (TextView) itemView.findViewById(R.id.tv_blow_title);
            blowTimeView = (TextView) itemView.findViewById(R.id.tv_blow_time);
            blowTypeView = (TextView) itemView.findViewById(R.id.tv_blow_type);
            topicButtonLayout = (RelativeLayout) itemView.findViewById(R.id.rl_topice_btn);
            authIconView = (ImageView) itemView.findViewById(R.id.iv_four_carde);
        }
    }
}
