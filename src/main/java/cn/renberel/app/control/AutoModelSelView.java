/*
 * Shows the user's current car as a one-row control with text, an image and an arrow, and opens a
 * car-selection or brand-selection screen when tapped. updateCurrentModel reads the current model
 * from AppSession and passes its names to setCurrentAutoModel for display. It then reports whether
 * the brand differs from the one seen on the previous call. The click listener is registered in
 * the constructor, and clickEnabled, set through setClickable, gates both the click action and the
 * arrow shown by later display updates. The context must be an Activity, and for an unknown click
 * type also a BaseActivity.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.log.AppLogger;
import cn.renberel.app.modules.common.model.CurrentAutoModel;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 汽车型号切换控件
 */
public class AutoModelSelView extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    public TextView modelText;
    public ImageView carImage;
    public ImageView arrowImage;
    private View homeCarContainer;
    private ImageLoader2 carImageLoader;
    private Activity activity;
    private boolean clickEnabled = true;
    /**
     * Brand name from the previous updateCurrentModel call. Starting as an empty string, it makes
     * the first call return true unless the session's brand is also empty.
     */
    private String currentModel = "";
    private View bottomLine;
    public int typeCarSelect = 2;
    public int typeCarAdd = 3;

    /**
     * Declared after typeCarSelect, so its initializer reads 2. Any value other than typeCarSelect
     * or typeCarAdd makes a click show a toast instead of opening a screen.
     */
    private int clickType = typeCarSelect;

    public AutoModelSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast fails at construction if the view is inflated with a non-Activity context.
        activity = (Activity) this.context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent and added below, so the lookups that follow find their views
        // among this view's new children.
        contentView = (LinearLayout) inflater.inflate(R.layout.control_linearlayout_selcar, null);
        contentView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs while clickEnabled is still true, so the listener is always registered here. The
        // override below ignores calls made after setClickable(false).
        this.setOnClickListener(clickListener);
        this.addView(contentView);

        if (homeCarContainer == null) {
            homeCarContainer = findViewById(R.id.llHomeCurrentCar);
        }
        if (modelText == null) {
            modelText = (TextView) findViewById(R.id.tvCurrentAutoModel);
        }
        if (carImage == null) {
            carImage = (ImageView) findViewById(R.id.ivCurrentAutoModel);
        }
        if (arrowImage == null) {
            arrowImage = (ImageView) findViewById(R.id.tvArrow);
        }
        bottomLine = findViewById(R.id.line_bottom);
    }

    /**
     * 设置点击类型
     */
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setTextColor(int color) {
        modelText.setTextColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
        bottomLine.setVisibility(VISIBLE);
    }

    /**
     * 按当前车型刷新显示，车型有变化时返回 true
     */
    public boolean updateCurrentModel() {
        boolean isSuccess;

        // This local shadows the field of the same name; the field is only read and replaced at
        // the end.
        CurrentAutoModel currentModel = AppSession.getInstance().getCurrentAutoModel(context);
        // A model with neither a brand nor a sub-model name is shown as the placeholder, but its
        // empty brand still takes part in the change check below.
        if (currentModel == null
                || (StringUtils.isEmpty(currentModel.getBrandName()) && StringUtils.isEmpty(currentModel.getSubModelName()))) {
            // 默认车型
            setCurrentAutoModel("", "", "");
        } else {
            String remark = "";
            if (!StringUtils.isEmpty(currentModel.getRequestModel().getFirstTime())) {
                remark = "新车上路时间:" + currentModel.getRequestModel().getFirstTime();
            }
            // The sub-model name goes into the carImageUrl parameter and the brand into textText.
            // The remark only decides which branch setCurrentAutoModel takes; it is not displayed
            // there.
            setCurrentAutoModel(currentModel.getSubModelName(), currentModel.getBrandName(), remark);
        }
        // Only brands are compared: brand A then A returns false, and A then B returns true. After
        // a null model, temp is null, so the next call returns true even if the model is still
        // null.
        String newModel = currentModel != null ? currentModel.getBrandName() : null;
        String temp = this.currentModel;
        this.currentModel = newModel;
        if (temp != null && temp.equals(newModel)) {
            isSuccess = false;
            AppLogger.log("无需更新车型");
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * With all three arguments empty, shows the placeholder text and the default image, and leaves
     * the arrow as it was. Otherwise the image is loaded only for a non-empty carImageUrl, the
     * text is replaced only for a non-empty textText (an empty one keeps the previous text), and
     * the arrow follows clickEnabled.
     */
    public void setCurrentAutoModel(String carImageUrl, String textText, String remark) {
        if (StringUtils.isEmpty(carImageUrl) && StringUtils.isEmpty(textText) && StringUtils.isEmpty(remark)) {
            modelText.setText("添加一辆您的爱车");
            carImage.setImageResource(R.drawable.nocar);
        } else {
            if (!StringUtils.isEmpty(carImageUrl)) {
                // A fresh loader is built on each call, with the decoded default drawable as its
                // second argument. The reference is dropped right after displayImage is called.
                carImageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
                        R.drawable.nocar));
                carImageLoader.displayImage(carImageUrl, carImage);
                carImageLoader = null;
            } else {
                carImage.setImageResource(R.drawable.nocar);
            }
            if (clickEnabled) {
                arrowImage.setVisibility(VISIBLE);
            } else {
                arrowImage.setVisibility(GONE);
            }

            if (!StringUtils.isEmpty(textText)) {
                modelText.setText(textText);
            }
        }

    }

    // 换车的点击事件
    public OnClickListener clickListener = new OnClickListener() {

        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Both screens are opened from the Activity taken from the constructor's context.
            if (clickEnabled) {
                if (clickType == typeCarAdd) {
                    AppHelper.openBrandList((Activity) context);
                } else if (clickType == typeCarSelect) {
                    AppHelper.openCarList(activity);
                } else {
                    ((BaseActivity)context).showToast("未知事件");
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Only records the flag and does not call the superclass. The flag gates onClick, the arrow in
     * setCurrentAutoModel, and any later setOnClickListener calls.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickEnabled = clickable;
    }

    /**
     * Once clickEnabled is false, new listeners are dropped and the one set earlier stays
     * attached.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (clickEnabled) {
            super.setOnClickListener(l);
        }
    }

    public void setBackGroundColor(int color) {
        homeCarContainer.setBackgroundColor(color);
    }
}
