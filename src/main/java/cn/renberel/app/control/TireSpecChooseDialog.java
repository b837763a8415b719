/*
 * Lets the user pick a tire width, flat ratio and rim size, each from a list fetched from the
 * server, and reports the three strings through TireSelectListener. The usual order is construct,
 * optionally setSelection, then loadFilterData. The request's start shows a loading dialog, and
 * handleFilterResponse splits the lists, fills missing picks with each list's first item and then
 * shows this dialog itself. Tapping a row opens the shared list dialog for that field, and an item
 * click there updates the stored pick and its label. The right button reports the three picks and
 * closes; dismiss also closes the list and loading dialogs.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.model.TireSpecEntity;

import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

public class TireSpecChooseDialog extends Dialog implements View.OnClickListener, TunnelListener {
    public interface TireSelectListener{
        public void onTireSelected(String width,String flat,String rims);
    }

    private Context context;
    private TextView btnLeft;
    private TextView btnRight;
    private LinearLayout widthLayout;
    private LinearLayout flatLayout;
    private LinearLayout rimLayout;
    private TextView widthText;
    private TextView flatText;
    private TextView rimText;
    /**
     * The option arrays stay null until a response is parsed; the row click handlers pass them
     * straight to the list dialog.
     */
    private String[] widths;
    private String[] flats;
    private String[] rims;
    /**
     * The current picks stay empty until setSelection, a list tap or the response defaults fill
     * them.
     */
    private String selectedWidth = "";
    private String selectedFlat = "";
    private String selectedRim = "";
    /**
     * One list dialog serves all three fields; each row click resets its title and items before
     * showing it.
     */
    private CustomAlertDialog listDialog;
    private TireSelectListener listener;
    private LoadingDialog loadingDialog;

    public TireSpecChooseDialog(Context context,TireSelectListener listener) {
        super(context, R.style.Dialog);
        setContentView(R.layout.common_tireinfo_choose);
        listDialog = new CustomAlertDialog(context);
        this.listener = listener;
        this.context = context;

        loadingDialog = new LoadingDialog(context);

        btnLeft = (TextView) findViewById(R.id.tvLeftButton);
        btnRight = (TextView) findViewById(R.id.tvRightButton);
        widthLayout = (LinearLayout) findViewById(R.id.llWidth);
        flatLayout = (LinearLayout) findViewById(R.id.llFlat);
        rimLayout = (LinearLayout) findViewById(R.id.llRim);
        widthText = (TextView) findViewById(R.id.tvWidth);
        flatText = (TextView) findViewById(R.id.tvFlat);
        rimText = (TextView) findViewById(R.id.tvRim);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        widthLayout.setOnClickListener(this);
        flatLayout.setOnClickListener(this);
        rimLayout.setOnClickListener(this);
    }

    public void loadFilterData(){
        String url = AppUrls.apiBase + "/item/gettirefilter_1_0.ashx";
        // The request carries no parameters and runs through the Activity's mapiService with this
        // dialog as its listener, so the context must be a BaseActivity.
        TunnelRequest tunnelRequest = RequestBuilder.create(context,url,(String[]) null);
        ((BaseActivity)context).mapiService().exec(tunnelRequest,this);
    }

    /**
     * Values go into both the stored picks and the labels. When all three are non-empty,
     * handleFilterResponse keeps them instead of the list defaults.
     */
    public void setSelection(String width,String flat,String rim){
        selectedWidth = width;
        selectedFlat = flat;
        selectedRim = rim;
        //传入的数据赋值给title
        widthText.setText(selectedWidth);
        flatText.setText(selectedFlat);
        rimText.setText(selectedRim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeftButton:
                dismiss();
                break;
            case R.id.tvRightButton:
                // Reports the stored picks as they stand, then closes; the listener must be
                // non-null here.
                listener.onTireSelected(selectedWidth,selectedFlat,selectedRim);
                dismiss();
                break;
            case R.id.llWidth:
                listDialog.setListTitle("请选择轮胎宽度");
                listDialog.setItems(widths, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Guards against a position outside the current widths array before
                        // reading it; the other two rows do the same.
                        if(position < 0 || position >= widths.length)
                            return;
                        selectedWidth = widths[position];
                        widthText.setText(selectedWidth);
                    }
                });
                listDialog.show();
                break;
            case R.id.llFlat:
                listDialog.setListTitle("请选择轮胎扁平度");
                listDialog.setItems(flats, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position < 0 || position >= flats.length)
                            return;
                        selectedFlat = flats[position];
                        flatText.setText(selectedFlat);
                    }
                });
                listDialog.show();
                break;
            case R.id.llRim:
                listDialog.setListTitle("请选择轮胎直径");
                listDialog.setItems(rims, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position < 0 || position >= rims.length)
                            return;
                        selectedRim = rims[position];
                        rimText.setText(selectedRim);
                    }
                });
                listDialog.show();
                break;

        }
    }

    @Override
    public void dismiss() {

        // Each step is skipped while the Activity is finishing. This window closes only if it is
        // showing, and then an open list dialog and loading dialog are closed too.
        if (!((Activity) context).isFinishing() && isShowing()){
            super.dismiss();
        }
        if (!((Activity) context).isFinishing() && listDialog.isShowing()) {
            listDialog.dismiss();
            // The list dialog is replaced with a fresh one only when it was open at dismiss time.
            listDialog = new CustomAlertDialog(context);
        }
        if (!((Activity) context).isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void show() {
        // Showing is skipped while the Activity is finishing or the dialog is already visible, so
        // the show() at the end of handleFilterResponse can't open it twice.
        if (!((Activity) context).isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        handleFilterResponse((TunnelRequest) request, (TunnelResult) result);
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int current, int total) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The loading indicator appears as the request starts; handleFilterResponse and showError
        // dismiss it.
        if (!((Activity) context).isFinishing() && loadingDialog!=null) {
            loadingDialog.show();
        }
    }

    public void showError(TunnelRequest request, TunnelResult result){
        loadingDialog.dismiss();
        // The toast appears only for a BaseActivity; the loading dialog is closed either way.
        if ((Activity) context instanceof BaseActivity) ((BaseActivity) context).showToast(result.getMessage().getContent());
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        showError((TunnelRequest) request, (TunnelResult) result);
    }

    public void handleFilterResponse(TunnelRequest request, TunnelResult result){
        loadingDialog.dismiss();
        JSONObject json = (JSONObject)result.getResult();

        // The result is read as a JSONObject whose "body" field holds the spec text. A missing
        // body throws a JSONException, which is only logged, so the dialog stays hidden.
        try {
            //获取body
            if (!StringUtils.isEmpty(json.getString("body"))) {
                TireSpecEntity tse = TireSpecEntity.parseSpec(json.getString("body"));
                // Each field is a comma-separated list, so "195,205,215" splits into three widths.
                widths = tse.getWidth().split(",");
                flats  = tse.getFlatRatio().split(",");
                rims   = tse.getRim().split(",");
                // split drops trailing empty strings, so a field of "," yields a zero-length
                // array. This check keeps the index-0 reads below in range and returns without
                // showing the dialog.
                if(widths.length==0 || flats.length==0 || rims.length==0){
                    return;
                }
                // If any of the three picks is empty, all three are replaced by the first option
                // of each list, so a partial preset is discarded.
                if(StringUtils.isEmpty(selectedWidth)
                        || StringUtils.isEmpty(selectedFlat)
                        || StringUtils.isEmpty(selectedRim)){
                    selectedWidth = widths[0];
                    selectedFlat  = flats[0];
                    selectedRim   = rims[0];
                    widthText.setText(selectedWidth);
                    flatText.setText(selectedFlat);
                    rimText.setText(selectedRim);
                }
                // The dialog shows only once options exist, which makes loadFilterData the usual
                // way to open it.
                show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
