/*
 * Holds a shop's rating summary (overall, service, technique and environment scores, good-review
 * percentage, and good, middle and bad counts) plus its review list, and builds it from one JSON
 * object. parseEvaluation copies each summary key and hands the CommentList array to
 * ShopComment.parseComments.
 */
package cn.renberel.app.modules.serviceshop.model;

import java.util.List;

import org.json.JSONObject;

/**
 * 商铺评价
 */

public class ShopEvaluation {

    // 商铺综合得分
    private double shopScore;
    
    // 好评率
    private String goodCommentPercent;

    // 服务得分
    private double serviceScore;
    
    // 技术得分
    private double techScore;

    // 环境得分
    private double environmentScore;

    // 评论数量
    private int commentCount;

    // 好评数量
    private int goodCommentCount;
    
    // 中评数量
    private int middleCommentCount;
    
    // 差评数量
    private int badCommentCount;

    /**
     * Set by parseEvaluation to the result of ShopComment.parseComments, which is never null, so
     * an absent CommentList gives an empty list.
     */
    private List<ShopComment> comments;
    
    public double getShopScore() {
        return shopScore;
    }

    public void setShopScore(double shopScore) {
        this.shopScore = shopScore;
    }

    public String getGoodCommentPercent() {
        return goodCommentPercent;
    }

    public void setGoodCommentPercent(String goodCommentPercent) {
        this.goodCommentPercent = goodCommentPercent;
    }

    public double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public double getTechScore() {
        return techScore;
    }

    public void setTechScore(double techScore) {
        this.techScore = techScore;
    }

    public double getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(double environmentScore) {
        this.environmentScore = environmentScore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getGoodCommentCount() {
        return goodCommentCount;
    }

    public void setGoodCommentCount(int goodCommentCount) {
        this.goodCommentCount = goodCommentCount;
    }

    public int getMiddleCommentCount() {
        return middleCommentCount;
    }

    public void setMiddleCommentCount(int middleCommentCount) {
        this.middleCommentCount = middleCommentCount;
    }

    public int getBadCommentCount() {
        return badCommentCount;
    }

    public void setBadCommentCount(int badCommentCount) {
        this.badCommentCount = badCommentCount;
    }

    public List<ShopComment> getComments() {
        return comments;
    }

    public void setComments(List<ShopComment> comments) {
        this.comments = comments;
    }
    
    /**
     * object must not be null, since its values are read directly; every key is optional.
     */
    public static ShopEvaluation parseEvaluation(JSONObject object) {
        ShopEvaluation evaluation = new ShopEvaluation();
        // Missing counts become 0 and missing scores become NaN through optInt and optDouble.
        evaluation.setCommentCount(object.optInt("CommentCount"));
        // Kept as a string rather than a number; an absent key gives an empty string.
        evaluation.setGoodCommentPercent(object.optString("GoodCommnentPercent"));
        evaluation.setServiceScore(object.optDouble("ServiceScore"));
        evaluation.setTechScore(object.optDouble("TechScore"));
        // The environment score comes from the shorter key EnvirScore.
        evaluation.setEnvironmentScore(object.optDouble("EnvirScore"));
        evaluation.setGoodCommentCount(object.optInt("GoodCommentCount"));
        evaluation.setMiddleCommentCount(object.optInt("MiddleCommentCount"));
        // commentCount is read on its own, so it need not equal the sum of the good, middle and
        // bad counts or the size of the parsed list.
        evaluation.setBadCommentCount(object.optInt("BadCommentCount"));
        evaluation.setShopScore(object.optDouble("ShopScore"));
        // CommentList is read with optJSONArray, so a missing or non-array value passes null and
        // yields an empty list.
        evaluation.setComments(ShopComment.parseComments(object.optJSONArray("CommentList")));
        return evaluation;
    }
    
    

}
