/*
 * Holds one shop review with its author, text, time, score, replies and images, and parses a JSON
 * array of reviews into a list. parseComments reads PascalCase keys for each review, then builds
 * its reply list and two index-aligned image URL lists from nested arrays.
 * ShopEvaluation.parseEvaluation calls it on the evaluation's comment list.
 */
package cn.renberel.app.modules.serviceshop.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商铺评论
 * 
 */

public class ShopComment {

    // 评论id
    private int commentId;

    // 评论用户Id
    private int userId;

    // 用户头像
    private String userHeadImage;

    // 评论用户名
    private String userName;

    // 评论内容
    private String content;

    // 评论时间
    private String time;
    
    // 评论得分
    private double score;

    // 回复列表
    private List<CommentReply> replies;

    // 评论图片url
    private List<String> imageUrls;
    
    // 原评论图片Url
    private List<String> originalImageUrls;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<CommentReply> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentReply> replies) {
        this.replies = replies;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<String> getOriginalImageUrls() {
        return originalImageUrls;
    }

    public void setOriginalImageUrls(List<String> originalImageUrls) {
        this.originalImageUrls = originalImageUrls;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * A null array gives an empty list, not null.
     */
    public static List<ShopComment> parseComments(JSONArray array) {
        List<ShopComment> list = new ArrayList<ShopComment>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.optJSONObject(i);
                ShopComment comment = new ShopComment();
                // Missing keys fall back to 0 or an empty string, so a partial review still
                // produces an entry.
                comment.setCommentId(jsonObject1.optInt("CommentId"));
                comment.setUserId(jsonObject1.optInt("Userid"));
                comment.setUserHeadImage(jsonObject1.optString("UserHeadImage"));
                comment.setUserName(jsonObject1.optString("UserName"));
                comment.setContent(jsonObject1.optString("CommentContent"));
                comment.setTime(jsonObject1.optString("CommentTime"));
                // optDouble yields NaN, not 0, when the key is absent, so a missing score shows up
                // as NaN.
                comment.setScore(jsonObject1.optDouble("CommetScore"));

                // 回复列表
                List<CommentReply> replies = new ArrayList<CommentReply>();
                // replies is set only when ReplyList is present; without it the field stays null,
                // while an empty ReplyList gives an empty list.
                JSONArray jsonArray2 = jsonObject1.optJSONArray("ReplyList");
                if (jsonArray2 != null) {
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                        CommentReply commentReply = new CommentReply();
                        // Reply keys differ from the review's: content and time come from
                        // ReplyContent and ReplyTime.
                        commentReply.setContent(jsonObject2.optString("ReplyContent"));
                        commentReply.setTime(jsonObject2.optString("ReplyTime"));
                        commentReply.setReplyType(jsonObject2.optInt("ReplyType"));
                        commentReply.setUserName(jsonObject2.optString("UserName"));
                        replies.add(commentReply);
                    }
                    comment.setReplies(replies);
                }

                // 评论图片列表
                JSONArray jsonArray3 = jsonObject1.optJSONArray("ImgUrls");
                // Both image lists are filled in the same loop, so index k of the ImgUrl list and
                // of the original list come from the same element; without ImgUrls both fields
                // stay null.
                if (jsonArray3 != null) {
                    List<String> imageUrls = new ArrayList<String>();
                    List<String> originalUrls = new ArrayList<String>();
                    for (int k = 0; k < jsonArray3.length(); k++) {
                        JSONObject jsonObject3 = jsonArray3.optJSONObject(k);
                        // optString gives an empty string when an element lacks a URL, so the two
                        // lists still stay the same length.
                        imageUrls.add(jsonObject3.optString("ImgUrl"));
                        originalUrls.add(jsonObject3.optString("OriginalImgUrl"));
                    }
                    comment.setImageUrls(imageUrls);
                    comment.setOriginalImageUrls(originalUrls);
                }
                // Each review is added even if it has no replies or images.
                list.add(comment);
            }
        }

        return list;
    }
}
