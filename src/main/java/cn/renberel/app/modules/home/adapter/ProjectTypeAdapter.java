/*
 * Shows ProjectTypeEntity rows with a picture, name, alert text, an optional detail link with a
 * conclusion, and a checkbox, reusing rows through a ViewHolder kept in the view's tag. The
 * checkbox state is read from and written back to each entity's checked field (1 for checked, 0
 * otherwise), so the entity list itself holds the selection. Clicks on the detail link and on the
 * checkbox reach the host only when the context is an A_SelfProjectActivity. The detail link sends
 * the project id; the checkbox sends the whole project list after the change.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.activity.A_SelfProjectActivity;
import cn.renberel.app.modules.home.model.ProjectTypeEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectTypeEntity> projects;
    private int layoutId;
    private ImageLoader2 imageLoader;
    private List<ProjectTypeEntity> selectedProjects;
    private LayoutInflater inflater;

    public ProjectTypeAdapter(Context context, List<ProjectTypeEntity> projects, int layoutId, List<ProjectTypeEntity> selectedProjects) {
        this.context = context;
        this.layoutId = layoutId;
        this.projects = projects;
        this.selectedProjects = selectedProjects;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int vp = getItemViewType(position);

        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.ivProjectImg);
            holder.name = (TextView) convertView.findViewById(R.id.tvProjectName);
            holder.alterMsg = (TextView) convertView.findViewById(R.id.tvProjectAlterMsg);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbProject);
            holder.line = convertView.findViewById(R.id.line_h);
            holder.seeDetail = (LinearLayout) convertView.findViewById(R.id.ll_seeDetai);
            holder.conclusion = (TextView) convertView.findViewById(R.id.tv_conclusion);
            holder.divider = (LinearLayout) convertView.findViewById(R.id.ll_divider);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so both click listeners can capture this row's entity. The listeners are set again
        // on every bind, so a recycled row never acts on its previous item.
        final ProjectTypeEntity project = projects.get(position);
        imageLoader.displayImage(project.getProjectImage(), holder.image);
        holder.name.setText(project.getProjectName());

        //如果报警信息为空，显示空串，反之，显示报警信息
        holder.alterMsg.setText(StringUtils.isEmpty(project.getProjectRate()) ? "" : project.getProjectRate());
        //如果结论为空，隐藏查看详情，反之显示查看详情
        if (StringUtils.isEmpty(project.getTitle())) {

            // An empty title hides the separator line and the detail link together.
            holder.line.setVisibility(View.GONE);
            holder.seeDetail.setVisibility(View.GONE);

        } else {

            holder.line.setVisibility(View.VISIBLE);
            holder.seeDetail.setVisibility(View.VISIBLE);
        }
        holder.conclusion.setText(project.getTitle());
        //如果已选中，设置CheckBox选中


        if (project.getChecked() == 1) {

            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        //查看详情点击事件
        holder.seeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler runs between the instrumentation enter and exit calls.
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // With any other host context, the click does nothing beyond the instrumentation
                // calls.
                if (context instanceof A_SelfProjectActivity) {

                    ((A_SelfProjectActivity) context).openProjectDetail(project.getProjectId());

                }

                NBSEventTraceEngine.onClickEventExit();
            }
        });


        //勾选框点击事件

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CheckBox checkBox = (CheckBox) v;
                // The CheckBox has already toggled itself when onClick runs, so isChecked gives
                // the new state, which is copied into the entity.
                if (checkBox.isChecked()) {
                    project.setChecked(1);
                } else {
                    project.setChecked(0);
                }

                // The host gets a new empty list as the first argument and the full project list
                // as the second; that list's checked fields already include this click.
                if (context instanceof A_SelfProjectActivity) {

                    ((A_SelfProjectActivity) context).onProjectsChecked(new ArrayList<ProjectTypeEntity>(), projects);
                }

                NBSEventTraceEngine.onClickEventExit();
            }
        });


        // The last row hides its divider with INVISIBLE, which keeps the divider's space.
        if (position == projects.size() - 1) {

            holder.divider.setVisibility(View.INVISIBLE);
        } else {

            holder.divider.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    @Override
    public int getCount() {
        // Reports zero rows when StringUtils.isEmptyList finds the list empty.
        return !StringUtils.isEmptyList(projects) ? projects.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView alterMsg;
        CheckBox checkBox;
        View line;
        LinearLayout seeDetail;
        TextView conclusion;
        LinearLayout divider;
    }

}
