/*
 * Shows one product and lets the user add it to the cart. The item id comes from the launch Uri's
 * itemId query parameter or from an int extra, and a single detail request fills the views, the
 * promotions, the tips, the comments and two maps: property options and variants. The variant
 * dialog writes the chosen skuId and quantity back into fields, which addToCart sends with the
 * current car model. This activity is the listener for both requests, and it tells a detail
 * response from a cart response by comparing the request with detailRequest by reference.
 * CommentAdapter reads imageLoader and photoSize through its activity reference.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.renberel.supplier.widget.LinearLayoutForTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.LinearLayoutForRatingBar;
import cn.renberel.app.control.ProductFilterDialog;
import cn.renberel.app.control.ProductParameterDialog;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.modules.common.activity.SeePictureActivity;
import cn.renberel.app.modules.home.adapter.PromotionAdapter;
import cn.renberel.app.modules.home.adapter.ServiceTipAdapter;
import cn.renberel.app.modules.home.model.CommentEntity;
import cn.renberel.app.modules.home.model.PromotionEntity;
import cn.renberel.app.modules.home.model.TotalCountEntity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;

/**
 * A product (databank://ItemDetail?itemId=…): name, price, promotions, service tips, its latest
 * comments (all of them in A_MartCommentActivity), its parameters, the choice of variant and count,
 * and adding it to the cart.
 */
public class New_MartProductDetailActivity extends BaseActivity implements TunnelListener, View.OnClickListener {
    /**
     * Package-visible so CommentAdapter can reach it through its activity field.
     */
    ImageLoader2 imageLoader;
    /**
     * Edge of a comment thumbnail, in pixels. For example, if dip2px(52) gives 156 px on a 1080 px
     * wide screen, each photo is (1080 - 156) / 5 = 184 px.
     */
    int photoSize;

    private int itemId;
    /**
     * Stays 0 until the variant dialog returns a choice; it is compared with the skus keys as a
     * string.
     */
    private int skuId;
    /**
     * Starts at 1 and is replaced by the count the dialog returns.
     */
    private int quantity = 1;
    /**
     * Raw "parameters" text from the detail body, handed to ProductParameterDialog.
     */
    private String parameters = "";
    /**
     * Property name to its option values, kept in the order keys() yielded them; the spec text
     * follows this order.
     */
    private LinkedHashMap<String, ArrayList<String>> properties = new LinkedHashMap<>();
    /**
     * Variant id, as a string, to its property values. An empty map means the product has no
     * variants.
     */
    private LinkedHashMap<String, LinkedHashMap<String, String>> skus = new LinkedHashMap<>();
    private final List<PromotionEntity> promotions = new ArrayList<>();
    private final List<String> serviceTips = new ArrayList<>();
    private final List<CommentEntity> comments = new ArrayList<>();
    private PromotionAdapter promotionAdapter;
    private ServiceTipAdapter serviceTipAdapter;
    private CommentAdapter commentAdapter;
    private A_LoadingView loadingView;
    private TextView nameView;
    private TextView priceView;
    private TextView specView;
    private TextView commentAllView;
    /**
     * Kept so the callbacks can tell the detail request from a cart request by reference; a retry
     * replaces it.
     */
    private TunnelRequest detailRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_mart_product_detail);
        imageLoader = new ImageLoader2(this, NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.def_bg));
        // five photos in a row after the row's padding
        photoSize = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 52.0f)) / 5;
        Uri uri = getIntent().getData();
        // The Uri takes precedence over the extra; with no Uri and no extra, itemId is 0.
        itemId = uri != null ? StringUtils.toInt(uri.getQueryParameter("itemId")) : getIntent().getIntExtra("itemId", 0);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        nameView = (TextView) findViewById(R.id.tv_item_name);
        priceView = (TextView) findViewById(R.id.tv_item_price);
        specView = (TextView) findViewById(R.id.tv_choose_spec);
        commentAllView = (TextView) findViewById(R.id.tv_comment_all);
        promotionAdapter = new PromotionAdapter(this, promotions);
        ((ListView) findViewById(R.id.lv_promotion)).setAdapter(promotionAdapter);
        serviceTipAdapter = new ServiceTipAdapter(this, serviceTips);
        commentAdapter = new CommentAdapter(this, this, R.layout.a_activity_comment_item, comments);
        ((ListView) findViewById(R.id.lv_comment)).setAdapter(commentAdapter);
        specView.setOnClickListener(this);
        commentAllView.setOnClickListener(this);
        findViewById(R.id.tv_parameter).setOnClickListener(this);
        findViewById(R.id.iv_promotion_more).setOnClickListener(this);
        findViewById(R.id.btn_add_cart).setOnClickListener(this);
        // The detail is loaded last, after every view and adapter it writes into exists.
        loadDetail();
    }

    private void loadDetail() {
        detailRequest = RequestBuilder.build(this, AppUrls.itemDetail, "itemId", String.valueOf(itemId),
                "userId", String.valueOf(AppSession.getInstance().getUser().getUserId()));
        mapiService().exec(detailRequest, this);
    }

    /** A promotion's text was cut to one line: the arrow that shows them in full. */
    public void onPromotionEllipsized() {
        // This only reveals the arrow; tapping it hides the arrow again and shows every promotion
        // in full.
        findViewById(R.id.iv_promotion_more).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_spec:
                showFilter();
                break;
            case R.id.iv_promotion_more:
                // Ellipsizing is turned off for every row at once, and the list is redrawn.
                promotionAdapter.setEllipsize(false);
                promotionAdapter.notifyDataSetChanged();
                v.setVisibility(View.GONE);
                break;
            case R.id.tv_parameter:
                ProductParameterDialog parameterDialog = new ProductParameterDialog(this, parameters);
                parameterDialog.setDialogTitle("产品参数");
                parameterDialog.show();
                break;
            case R.id.tv_comment_all:
                startActivity(new Intent(this, A_MartCommentActivity.class).putExtra("itemId", itemId));
                break;
            case R.id.btn_add_cart:
                // a product with variants is added once one is chosen
                if (!skus.isEmpty() && !skus.containsKey(String.valueOf(skuId))) {
                    showFilter();
                } else {
                    addToCart();
                }
                break;
        }
    }

    private void showFilter() {
        // The dialog starts from the current choice and reads both maps; the choice returns only
        // through the listener.
        ProductFilterDialog dialog = new ProductFilterDialog(this, skuId, quantity, properties, skus);
        dialog.setSelectListener(new ProductFilterDialog.OnSelectListener() {
            @Override
            public void onSelect(int count, int selectedSkuId, int mallSourceId, int mallSourceType) {
                quantity = count;
                skuId = selectedSkuId;
                // If the returned id is not in skus, sku is null and each property adds only a
                // space.
                LinkedHashMap<String, String> sku = skus.get(String.valueOf(skuId));
                StringBuilder text = new StringBuilder("已选：");
                // The text lists each property's value for the chosen variant, then the count. For
                // colour red, size L and a count of 2, it reads "已选：红 L 2件".
                for (String property : properties.keySet()) {
                    text.append(sku == null ? "" : sku.get(property)).append(" ");
                }
                specView.setText(text.append(quantity).append("件"));
            }
        });
        dialog.show();
    }

    private void addToCart() {
        JSONArray items = new JSONArray();
        try {
            // A product without variants is added by its itemId, otherwise by the chosen skuId;
            // both the id and the count are sent as strings.
            items.put(new JSONObject().put("itemId", String.valueOf(skus.isEmpty() ? itemId : skuId))
                    .put("itemCount", String.valueOf(quantity)));
        } catch (JSONException e) {
            // The failure is only printed, and the request below is still sent.
            e.printStackTrace();
        }
        // The cart request carries the current car model as JSON beside the items.
        TunnelRequest request = RequestBuilder.build(this, "/shopping/ShoppingCart/AddItems_3_0.ashx",
                "autoModelStr", AppSession.getInstance().getCurrentAutoModel(this).getRequestModel().toJsonString(),
                "itemsStr", items.toString());
        mapiService().exec(request, this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject object = (JSONObject) result.getResult();
        try {
            // Any response that is not for detailRequest is treated as a cart response.
            if (request != detailRequest) {
                TotalCountEntity total = TotalCountEntity.parseTotalCount(object.optString("body"));
                // The cart totals from the body are saved to the session before the toast and the
                // call to sendHomeShopCarDot.
                AppSession.getInstance().saveShoppingCar(this, new ShoppingCar(total.getLabel(), total.getTotalItemCount()));
                showToast("加入购物车成功");
                sendHomeShopCarDot();
                return;
            }
            showDetail(object.getJSONObject("body"));
        } catch (JSONException e) {
            // A JSONException here leaves the loading view up, because showDetail reveals the page
            // only as its last step.
            showToast("服务异常");
        }
    }

    /**
     * Fills the fields in order and reveals the page only at the end. A properties value that is
     * not an array, or a skus value that is not an object, throws after the earlier parts are
     * already filled.
     */
    private void showDetail(JSONObject body) throws JSONException {
        nameView.setText(body.optString("itemName"));
        priceView.setText(body.optString("price"));
        parameters = body.optString("parameters");
        promotions.clear();
        // Without promotionList, the list stays empty and is hidden.
        if (body.optJSONArray("promotionList") != null) {
            promotions.addAll(PromotionEntity.parseList(body.optJSONArray("promotionList")));
        }
        findViewById(R.id.lv_promotion).setVisibility(promotions.isEmpty() ? View.GONE : View.VISIBLE);
        promotionAdapter.notifyDataSetChanged();
        serviceTips.clear();
        JSONArray tips = body.optJSONArray("serviceTips");
        // The null check inside the loop condition lets a missing serviceTips leave the tips
        // empty.
        for (int i = 0; tips != null && i < tips.length(); i++) {
            serviceTips.add(tips.optString(i));
        }
        ((LinearLayoutForTable) findViewById(R.id.tl_service_tip)).setAdapter(serviceTipAdapter, 3);
        comments.clear();
        // A missing reviewList parses as "[]", which leaves no comments.
        comments.addAll(CommentEntity.parseComments(body.optString("reviewList", "[]")));
        commentAdapter.notifyDataSetChanged();
        // A missing reviewTotal gives "全部评论(0)".
        commentAllView.setText("全部评论(" + body.optInt("reviewTotal") + ")");
        properties.clear();
        JSONObject propertyObject = body.optJSONObject("properties");
        // A null properties object gives a null iterator, so the loop never runs and properties
        // stays empty.
        for (Iterator<String> keys = propertyObject == null ? null : propertyObject.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            ArrayList<String> values = new ArrayList<>();
            JSONArray array = propertyObject.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.optString(i));
            }
            properties.put(key, values);
        }
        skus.clear();
        JSONObject skuObject = body.optJSONObject("skus");
        // The same null guard applies to skus; with no variants, the spec row is hidden below.
        for (Iterator<String> keys = skuObject == null ? null : skuObject.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            LinkedHashMap<String, String> sku = new LinkedHashMap<>();
            JSONObject values = skuObject.getJSONObject(key);
            for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                String name = names.next();
                sku.put(name, values.optString(name));
            }
            skus.put(key, sku);
        }
        specView.setVisibility(skus.isEmpty() ? View.GONE : View.VISIBLE);
        // The page replaces the loading view only after a successful parse.
        loadingView.setVisibility(View.GONE);
        findViewById(R.id.sv_detail).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // A failed cart request only shows a toast. A failed detail request shows the message in
        // the loading view with a retry that reloads the detail.
        if (request != detailRequest) {
            showToast(result.getMessage().getContent());
            return;
        }
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    /**
     * Review row: avatar, name, time, star rating, text and a strip of photo thumbnails.
     */
    static class CommentAdapter extends CommonListAdapter<CommentEntity> {
        /**
         * Used to reach the shared imageLoader and photoSize.
         */
        final New_MartProductDetailActivity activity;

        CommentAdapter(New_MartProductDetailActivity activity, Context context, int layoutId, List items) {
            super(context, layoutId, items);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, final CommentEntity commentEntity, int position) {
            RoundImageView userPhotoView = holder.getView(R.id.userPhoto);
            TextView nameView = holder.getView(R.id.tv_name);
            TextView timeView = holder.getView(R.id.tv_time);
            LinearLayoutForRatingBar ratingBar = holder.getView(R.id.rbStar_CommentScore);
            TextView commentView = holder.getView(R.id.tv_comment);
            LinearLayout photoContainer = holder.getView(R.id.ll_photoContainer);
            // The star icons are set on every bind before the rating is applied.
            ratingBar.setShowIcon(R.drawable.ratingbar_select, R.drawable.ratingbar_unselect);
            ratingBar.setRating(commentEntity.getItemMark());
            this.activity.imageLoader.display(commentEntity.getUserPhoto(), userPhotoView);
            nameView.setText(commentEntity.getUserName());
            timeView.setText(commentEntity.getReviewTime());
            commentView.setText(commentEntity.getContent());
            // The photo container is cleared in both branches. A recycled row would otherwise keep an
            // earlier review's photos next to the new ones.
            if (StringUtils.isEmpty(commentEntity.getImageUrls())) {
                photoContainer.removeAllViews();
            } else {
                photoContainer.removeAllViews();
                ArrayList<String> imageUrls = commentEntity.getImageUrls();
                // One thumbnail is inflated per URL, with no upper limit on the count.
                for (int index = 0; index < imageUrls.size(); index++) {
                    ImageView imageView = (ImageView) LayoutInflater.from(this.context).inflate(R.layout.comment_lists_photo, photoContainer, false);
                    this.activity.imageLoader.display(imageUrls.get(index), imageView);
                    // Both sizes start as WRAP_CONTENT and are then overwritten with photoSize.
                    // Each thumbnail ends up a photoSize square.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every photo except the last gets an 8 dp right margin. With three photos, only
                    // the first two have the gap.
                    if (index != imageUrls.size() - 1) {
                        layoutParams.setMargins(0, 0, ScreenUtils.dip2px(this.context, 8.0f), 0);
                    }
                    imageView.setLayoutParams(layoutParams);
                    imageView.getLayoutParams().width = this.activity.photoSize;
                    imageView.getLayoutParams().height = this.activity.photoSize;
                    photoContainer.addView(imageView);
                }
            }
            photoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The viewer opens only when the review has photos. It gets the thumbnail list and
                    // the original-size list and starts at the first image, whichever photo was
                    // tapped.
                    if (!StringUtils.isEmpty(commentEntity.getImageUrls())) {
                        Intent intent = new Intent(context, SeePictureActivity.class);
                        intent.putStringArrayListExtra("smallList", commentEntity.getImageUrls());
                        intent.putStringArrayListExtra("imageUrls", commentEntity.getOriginalImageUrls());
                        intent.putExtra("position", 0);
                        context.startActivity(intent);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
