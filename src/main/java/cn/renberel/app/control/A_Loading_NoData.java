/*
 * Panel for the no-data state that inflates a_widget_nodata and lets callers switch its image
 * between a no-product picture and a plain no-data picture.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renberel.app.R;

@SuppressWarnings("ALL")
public class A_Loading_NoData extends LinearLayout {

    private Context context;
    //是否是 暂无商品状态
    private Boolean noProduct = false;

    public A_Loading_NoData(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public A_Loading_NoData(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    void initView(){
        this.setGravity(Gravity.CENTER);
        this.addView(LayoutInflater.from(context).inflate(R.layout.a_widget_nodata, null));
    }

    public Boolean getNoProduct() {
        return noProduct;
    }

    public void setNoProduct(Boolean noProduct) {
        this.noProduct = noProduct;
        // The image view is looked up on each call. It exists because every constructor runs
        // initView, which adds the layout, before any setter can be called.
        ImageView imageView = (ImageView)this.findViewById(R.id.iv_img);
        imageView.setImageResource(noProduct ? R.drawable.img_noproduct :  R.drawable.img_nodata);
    }
}
