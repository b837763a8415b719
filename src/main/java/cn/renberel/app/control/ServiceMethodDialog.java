/*
 * Bottom sheet listing service-method choices built from a list of category nodes. A choice
 * adapter renders them into a table-style linear layout, and a cancel button dismisses the sheet.
 * The dialog passes itself to the adapter. The listener is kept in a public field and is not
 * called from this class itself.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.order.adapter.PopupChoiceAdapter;
import cn.renberel.app.modules.order.model.CategoryNode;

import com.renberel.supplier.widget.LinearLayoutForTable;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ServiceMethodDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private Button cancelButton;
    /**
     * Public, unlike the other fields, so it can be read from outside the class; nothing in this
     * class calls it.
     */
    public MethodListener listener;
    private WindowManager.LayoutParams params;

    private LinearLayoutForTable methodTable;
    private PopupChoiceAdapter adapter;

    @SuppressLint("InflateParams")
    public ServiceMethodDialog(Context context, MethodListener listener, List<CategoryNode> data) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获得dialog的view
        View view = inflater.inflate(
                R.layout.a_activity_shopping_checkout_service_method, null);
        // Casts the context to Activity, so the dialog must be built from an Activity; the minimum
        // width makes the sheet span the whole screen width.
        view.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

        methodTable = (LinearLayoutForTable) view
                .findViewById(R.id.llflv_serviceMethod);
        // The dialog itself is the adapter's last argument, so the adapter holds a reference back
        // to this dialog and its public listener.
        adapter = new PopupChoiceAdapter(
                context,
                R.layout.a_activity_shopping_checkout_service_method_item,
                data, this);
        // These layout parameters use full width, wrapped height and zero margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        methodTable.setAdapter(adapter, 1);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);

        // The content view is set before the window attributes are read and changed below.
        this.setContentView(view);

        cancelButton.setOnClickListener(this);

        // 获取window的属性
        params = getWindow().getAttributes();
        // 设置竖直底部显示
        params.gravity = Gravity.BOTTOM;
        // 设置窗口的属性
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Callback that carries the chosen method's id.
     */
    public interface MethodListener {
        void onMethodSelected(int methodId);
    }
}
