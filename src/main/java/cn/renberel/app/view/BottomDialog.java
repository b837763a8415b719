/*
 * A static factory builds, shows and returns a bottom-anchored list dialog. Its content is a
 * vertical RecyclerView fed by BottomDialogAdapter, and the adapter's clicks pass through a
 * wrapper that dismisses the dialog before forwarding the row.
 */
package cn.renberel.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import cn.renberel.app.databkbk.adapter.BottomDialogAdapter;
import cn.renberel.app.databkbk.bean.BottomDialogBean;

import java.util.List;

/**
 * 底部选择框: one row per BottomDialogBean (BottomDialogAdapter) at the bottom of the screen; a tapped row is handed to
 * the listener and the dialog closes.
 */
public class BottomDialog {

    public interface OnItemClickListener {
        void onClick(BottomDialogBean bean);
    }

    public static Dialog create(Activity activity, List<BottomDialogBean> items, final OnItemClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        RecyclerView content = new RecyclerView(activity);
        content.setLayoutManager(new LinearLayoutManager(activity));
        BottomDialogAdapter adapter = new BottomDialogAdapter(activity);
        adapter.addItems(items);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onClick(BottomDialogBean bean) {
                // Dismissing first means the dialog is already closing when the caller's code
                // runs; listener must not be null, since it is called without a check.
                dialog.dismiss();
                listener.onClick(bean);
            }
        });
        content.setAdapter(adapter);
        dialog.setContentView(content);
        // Gravity is set before show(), so the dialog opens already pinned to the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }
}
