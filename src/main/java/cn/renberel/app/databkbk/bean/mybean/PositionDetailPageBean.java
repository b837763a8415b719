/*
 * Pairs a name and a selection flag with the Android views that show that entry, so code holding
 * the bean can reach and update those views directly. Every field is public and also has an
 * accessor pair, so the state can change by either route.
 */
package cn.renberel.app.databkbk.bean.mybean;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PositionDetailPageBean {
    public boolean isSelect;
    public String names;
    public TextView tvname;
    public LinearLayout llItem;
    public RelativeLayout vievboolorgoon;
    public ImageView mImageView;

    /**
     * The parameter name is stored into the field names. No argument is checked, so null views are
     * kept as given.
     */
    public PositionDetailPageBean(boolean isSelect,String name, TextView tvname, LinearLayout llItem
    , RelativeLayout vievboolorgoon, ImageView mImageView) {
        this.isSelect = isSelect;
        this.names = name;
        this.tvname = tvname;
        this.llItem = llItem;
        this.vievboolorgoon = vievboolorgoon;
        this.mImageView = mImageView;
    }

    /**
     * The accessor is named ImageView while the field it reads and writes is mImageView.
     */
    public ImageView getImageView() {
        return mImageView;
    }

    public void setImageView(ImageView mImageView) {
        this.mImageView = mImageView;
    }

    public RelativeLayout getVievboolorgoon() {
        return vievboolorgoon;
    }

    public void setVievboolorgoon(RelativeLayout vievboolorgoon) {
        this.vievboolorgoon = vievboolorgoon;
    }

    /**
     * isSelect() and setSelect read and write the public isSelect field, which code may also
     * change directly.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public TextView getTvname() {
        return tvname;
    }

    public void setTvname(TextView tvname) {
        this.tvname = tvname;
    }

    public LinearLayout getLlItem() {
        return llItem;
    }

    public void setLlItem(LinearLayout llItem) {
        this.llItem = llItem;
    }
}
