/*
 * Fetches the maintenance projects for the current car model and shows the subset whose maintain
 * type equals this fragment's `tabType`. `onCreateView` reads the arguments and requests at once.
 * The response fills `allProjects`, marks entries whose id is in `selProjects` as checked, copies
 * matching entries into `filterProjects`, and passes both lists to the host. The host must be an
 * `A_SelfProjectActivity`, because it is cast, runs the request through `mapiService` and receives
 * `setProjects`. A failure or an empty body shows a message in the loading view whose retry
 * repeats the request.
 */
package cn.renberel.app.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renberel.app.R;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.common.model.CurrentRequestAutoModel;
import cn.renberel.app.modules.home.adapter.ProjectTypeAdapter;
import cn.renberel.app.modules.home.activity.A_SelfProjectActivity;
import cn.renberel.app.modules.home.model.ProjectTypeEntity;

import com.renberel.supplier.base.app.BevaFragment;
import com.renberel.supplier.dataservice.ApiRequest;
import com.renberel.supplier.dataservice.ServiceResult;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfProjectFragment extends BevaFragment implements TunnelListener {
    private ListView listView;
    private ProjectTypeAdapter adapter;
    /**
     * Holds every project from the last response; the adapter is also given this list alongside
     * `filterProjects`, which it displays.
     */
    private List<ProjectTypeEntity> allProjects = new ArrayList<>();
    private List<ProjectTypeEntity> filterProjects = new ArrayList<>();
    /**
     * Replaced by the `selProjects` argument list in `onCreateView`; it holds the ids to
     * pre-check.
     */
    private List<Integer> selProjects = new ArrayList<>();
    private A_SelfProjectActivity activity;
    private A_LoadingView loadingView;

    /**
     * Compared with each project's maintain type; the -1 default is always overwritten, because
     * `Bundle.getInt` returns 0 when the key is absent.
     */
    private int tabType = -1;
    private String onRoadTime;
    private String nowMileage;
    private String contextData;

    @Override
    public void onRequestFinish(TunnelRequest apiRequest, TunnelResult serviceResult) {
        onRequestSuccess((TunnelRequest) apiRequest, (TunnelResult) serviceResult);
    }

    public void onRequestError(ApiRequest apiRequest, ServiceResult serviceResult) {
        // Forwards to `onRequestFailed`, casting the generic request and result to the tunnel
        // types.
        onRequestFailed((TunnelRequest) apiRequest, (TunnelResult) serviceResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_selfproject_select_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        // Kept for the adapter context, for running the request and for publishing the parsed
        // lists.
        activity = (A_SelfProjectActivity) getActivity();
        loadingView = (A_LoadingView) view.findViewById(R.id.wgt_loading);
        onRoadTime = getArguments().getString("onRoadTime");
        nowMileage = getArguments().getString("nowMileage");
        contextData = getArguments().getString("contextData");
        selProjects = getArguments().getIntegerArrayList("selProjects");
        tabType = getArguments().getInt("tabType");
        adapter = new ProjectTypeAdapter(activity, filterProjects, R.layout.a_activity_self_project_item_child, allProjects);
        listView.setAdapter(adapter);
        // Runs on every view creation, so recreating the view repeats the request.
        loadProjects();
        return view;
    }

    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // Shows the server's message text with the default retry listener.
        showMessage(result.getMessage().getContent(), null);
    }

    public void onRequestSuccess(TunnelRequest request, TunnelResult result) {
        // The loading view is hidden before the body is checked; the empty-body branch then puts a
        // message back into it.
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        JSONObject object = (JSONObject) result.getResult();
        JSONObject jsonObject = null;
        List<ProjectTypeEntity> types = new ArrayList<>();
        if (!StringUtils.isEmpty(object.optString("body"))) {
            try {
                jsonObject = NBSJSONObjectInstrumentation.init(object.optString("body"));
                // If parsing throws, `types` stays the empty list created above, so both lists
                // below end up cleared.
                types = ProjectTypeEntity.parseProjectTypes(jsonObject.optString("maintain"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            allProjects.clear();
            if (types != null && types.size() > 0) {
                allProjects.addAll(types);
            }
            // mark the projects that were selected before
            if (!StringUtils.isEmptyList(selProjects)) {
                for (int i = 0; i < allProjects.size(); i++) {

                    // For example, with `selProjects` [3, 7] and project ids 3, 5, 7, the checked
                    // flags become 1, 0, 1.
                    if (selProjects.contains(allProjects.get(i).getProjectId())) {
                        allProjects.get(i).setChecked(1);
                    } else {
                        allProjects.get(i).setChecked(0);
                    }
                }
            } else {
                // Without an earlier selection every flag is reset to 0, so flags left from a
                // previous load do not persist.
                for (int i = 0; i < allProjects.size(); i++) {
                    allProjects.get(i).setChecked(0);
                }
            }

            // The filtered list holds the same objects as `allProjects`, so a checked flag changed
            // through either list shows in both; with `tabType` 2 only entries of maintain type 2
            // are kept.
            filterProjects.clear();
            for (int i = 0; i < allProjects.size(); i++) {
                if (allProjects.get(i).getMaintainType() == tabType) {
                    filterProjects.add(allProjects.get(i));
                }
            }
            // The host gets the live lists, not copies, so later changes here are visible to it.
            activity.setProjects(allProjects, filterProjects);
            adapter.notifyDataSetChanged();

        } else {
            showMessage("服务异常", null);
        }

    }

    private void showMessage(String message, View.OnClickListener onClickListener) {
        // A null listener falls back to a retry that calls `loadProjects` again.
        View.OnClickListener clickListener = onClickListener == null ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                loadProjects();
                NBSEventTraceEngine.onClickEventExit();
            }
        } : onClickListener;
        loadingView.showMessage(message, clickListener);
    }

    private void loadProjects() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contextData", contextData);
        // The current auto model is looked up for the sub id, the year and the parameters, so a
        // model must already be selected in the session.
        params.put("autoModelSubId", AppSession.getInstance().getCurrentAutoModel(getActivity()).getRequestModel().getAutoModelSubId());
        params.put("userId", AppSession.getInstance().getUser().getUserId());
        params.put("tempMaintainInfo", "");
        params.put("resultType", "0");
        params.put("onRoadTime", onRoadTime);
        params.put("nowMileage", nowMileage);
        params.put("projectInfo", "");
        params.put("year", AppSession.getInstance().getCurrentAutoModel(getActivity()).getRequestModel().getYear());
        List<CurrentRequestAutoModel.CarParam> carParams = AppSession.getInstance().getCurrentAutoModel(getActivity()).getRequestModel().getCarParams();
        JSONObject object;
        JSONArray jsonArray = new JSONArray();
        // Each car parameter becomes one {paramTypeId, paramValueId} object; with no parameters
        // `autoParams` is sent as an empty JSON array.
        if (!StringUtils.isEmptyList(carParams)) {
            for (CurrentRequestAutoModel.CarParam carParam : carParams) {
                object = new JSONObject();
                try {
                    object.put("paramTypeId", carParam.getParamTypeId());
                    object.put("paramValueId", carParam.getParamValueId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
        }
        params.put("autoParams", NBSJSONArrayInstrumentation.toString(jsonArray));
        TunnelRequest request = RequestBuilder.build(getActivity(), "/maintenance/getMaintainProject_3_0.ashx", params);
        activity.mapiService().exec(request, SelfProjectFragment.this);
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int upload, int download) {

    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // The spinner only appears while the loading view is visible, which is the case on first
        // load and after a message, not after a success.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.showLoading();
        }
    }
}
