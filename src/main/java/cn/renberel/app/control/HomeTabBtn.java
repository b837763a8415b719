/*
 * A tab button with an icon, a text label and a badge, which takes its look either from drawable
 * resources or from a ThemeEntity.Buttons entry. Once a theme entry has been set, setChecked draws
 * icons from URL strings via BitmapLoader and text colours from theme strings. Otherwise it uses
 * the two resource ids and two app colours. Both setValues overloads reset the button to
 * unchecked.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.BitmapLoader;
import cn.renberel.app.modules.common.model.ThemeEntity;

import com.renberel.supplier.widget.A_Badge;

public class HomeTabBtn extends LinearLayout {
    private ImageView iconView;
    private TextView labelView;
    private LinearLayout tagRoot;
    private A_Badge badge;

    private Context context;
    private boolean checked;

    private int normalIcon;
    private int selectedIcon;
    private String label;

    private String selectedIconUrl; // 选中图标
    private String normalIconUrl; // 未选中图标
    private String normalColor;
    private String selectedColor;

    /**
     * This field is never cleared once set, so a later call to the resource setValues still leaves
     * setChecked in theme mode.
     */
    private ThemeEntity.Buttons themeButtons;

    public HomeTabBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflateTabLayout(true);
    }

    /**
     * Either layout replaces existing children. Child references are looked up again after each
     * inflate.
     */
    public void inflateTabLayout(boolean isBig) {
        // Call this before setValues, because the fresh views do not get back the earlier label,
        // icon or colours.
        removeAllViews();
        if (isBig) {
            addView(LayoutInflater.from(context).inflate(R.layout.widget_tabbtn_big, null));
        }
        else
            addView(LayoutInflater.from(context).inflate(R.layout.widget_tabbtn, null));

        iconView = (ImageView) findViewById(R.id.iv_img);
        tagRoot = (LinearLayout) findViewById(R.id.ll_tag_root);
        labelView = (TextView) findViewById(R.id.tv_text);
        badge = (A_Badge) findViewById(R.id.wgt_badge);
    }

    /**
     * Returns the ll_tag_root child, not this LinearLayout itself.
     */
    public View getRootLayout() {
        return tagRoot;
    }

    public void setValues(int normalIcon, int selectedIcon, String label) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.label = label;

        labelView.setText(label);
        setChecked(false);
    }

    public void setValues(ThemeEntity.Buttons buttons) {
        // The four strings come from the entry as follows: selected icon from getName, normal icon
        // from getCode, normal colour from getIconUrl and selected colour from getUrl.
        selectedIconUrl = buttons.getName();
        normalIconUrl = buttons.getCode();
        normalColor = buttons.getIconUrl();
        selectedColor = buttons.getUrl();
        label = buttons.getLabel();
        themeButtons = buttons;

        labelView.setText(label);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (themeButtons != null) {
            if (checked) {
                iconView.setImageBitmap(BitmapLoader.load(selectedIconUrl));
                // Color.parseColor throws IllegalArgumentException if the theme colour string is
                // not a colour it can parse.
                labelView.setTextColor(Color.parseColor(selectedColor));
            } else {
                iconView.setImageBitmap(BitmapLoader.load(normalIconUrl));
                labelView.setTextColor(Color.parseColor(normalColor));
            }
        } else {
            if (checked) {
                iconView.setImageResource(selectedIcon);
                labelView.setTextColor(context.getResources().getColor(R.color.tab_btn));
            } else {
                iconView.setImageResource(normalIcon);
                labelView.setTextColor(context.getResources().getColor(R.color.content_color));
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Both badge overloads pass straight through to the badge widget.
     */
    public void setBadge(String content, boolean animation) {
        badge.setBadgeText(content, animation);
    }

    public void setBadge(int num, boolean animation) {
        badge.setBadgeCount(num, animation);
    }
}
