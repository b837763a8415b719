package cn.renberel.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.BottomDialogBean;

import java.util.List;

/**
 * 底部选择框: one row per BottomDialogBean at the bottom of the screen; a tapped row is handed to
 * the listener and the dialog closes.
 */
public class BottomDialog {

    public interface OnItemClickListener {
        void onClick(BottomDialogBean bean);
    }

    public static Dialog create(Activity activity, List<BottomDialogBean> items, final OnItemClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        for (final BottomDialogBean item : items) {
            TextView row = new TextView(activity);
            row.setText(item.getText());
            row.setTextColor(activity.getResources().getColor(R.color.detail_text));
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onClick(item);
                }
            });
            content.addView(row);
        }
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }
}
