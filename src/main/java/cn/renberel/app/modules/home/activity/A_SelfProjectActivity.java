/*
 * Lets the user check maintenance projects for the current car across two tabs and returns the
 * checked project ids. Each tab is a SelfProjectFragment, created the first time its tab is shown.
 * setProjects and onProjectsChecked merge each tab's checked state into one shared id set, and
 * that set drives the count on the confirm button. onCreate seeds the set from the "selProjects"
 * extra before the first tab is built, so the tabs receive it as their starting selection. A
 * successful result for request code 5 drops all fragments and the selection, then rebuilds the
 * first tab.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.control.AutoModelSelView;
import cn.renberel.app.modules.home.fragment.SelfProjectFragment;
import cn.renberel.app.modules.home.model.ProjectTypeEntity;

/**
 * 自助保养 (databank://MaintenanceProjectItem): the current car (AutoModelSelView: a tap picks
 * another, and the lists load again for it), its maintenance projects by kind, one
 * SelfProjectFragment a tab; checking them fills the basket, 确定 answers the checked
 * project ids ("selProjects") and, when nothing waits for the answer, opens their products
 * (A_SelfProductsActivity). Extras passed on to the lists: onRoadTime, nowMileage,
 * contextData, selProjects.
 */
public class A_SelfProjectActivity extends BaseActivity implements View.OnClickListener {

    /** The maintainType of each tab, and its name. */
    private static final int[] TYPES = {1, 2};

    /**
     * Index i is the same tab in tabs, fragments and TYPES, and its fragment is tagged "tab"+i.
     */
    private TextView[] tabs;
    /**
     * A slot stays null until its tab is first shown; after recreation, onCreate refills it from
     * the fragment manager by tag.
     */
    private SelfProjectFragment[] fragments = new SelfProjectFragment[TYPES.length];
    /**
     * -1 means no tab is shown, so selectTab has nothing to hide or deselect.
     */
    private int current = -1;
    /**
     * A LinkedHashSet collapses an id that arrives from both the extra and a server list, and the
     * returned list keeps the order in which ids were first added.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    /**
     * Every project reported through setProjects; openProjectDetail searches it by id.
     */
    private final List<ProjectTypeEntity> known = new ArrayList<>();
    private TextView confirmText;
    private AutoModelSelView carView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_self_project);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_routine), (TextView) findViewById(R.id.tv_tab_other)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        carView = (AutoModelSelView) findViewById(R.id.wgt_car);
        carView.updateCurrentModel();
        confirmText = (TextView) findViewById(R.id.btn_confirm);
        confirmText.setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // Ids passed in by the caller count as checked before any list loads, so the button shows
        // their number at once.
        ArrayList<Integer> given = getIntent().getIntegerArrayListExtra("selProjects");
        if (given != null) {
            selected.addAll(given);
        }
        showCount();
        // After a configuration change, the fragment manager re-adds the old fragments. Taking
        // them back by tag and hiding them stops two tabs from showing together. Because the slot
        // is no longer null, selectTab shows the restored fragment instead of adding a second one.
        android.support.v4.app.FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = (SelfProjectFragment) getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null) {
                restored.hide(fragments[i]);
            }
        }
        restored.commit();
        selectTab(0);
    }

    private void selectTab(int index) {
        // Tapping the shown tab again does nothing.
        if (index == current) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // The arguments copy the selection as it is at this moment. For example, if project 7 was
        // checked in tab 0, then tab 1, opened for the first time, starts with 7 checked.
        if (fragments[index] == null) {
            Bundle args = new Bundle();
            args.putString("onRoadTime", getIntent().getStringExtra("onRoadTime"));
            args.putString("nowMileage", getIntent().getStringExtra("nowMileage"));
            args.putString("contextData", getIntent().getStringExtra("contextData"));
            args.putIntegerArrayList("selProjects", new ArrayList<>(selected));
            // The fragment's kind comes from TYPES, so tab 1 loads maintainType 2.
            args.putInt("tabType", TYPES[index]);
            fragments[index] = new SelfProjectFragment();
            fragments[index].setArguments(args);
            // This tag is the one onCreate looks up after recreation.
            transaction.add(R.id.fl_projects, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        tabs[index].setSelected(true);
        // current changes last, so the next call hides this fragment.
        current = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // another car: its projects, from the first tab
        if (requestCode == 5 && resultCode == RESULT_OK) {
            carView.updateCurrentModel();
            // Every fragment is removed and its slot nulled, so selectTab(0) must build a fresh
            // one for the newly picked car.
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] != null) {
                    transaction.remove(fragments[i]);
                    fragments[i] = null;
                }
            }
            transaction.commit();
            if (current >= 0) {
                tabs[current].setSelected(false);
            }
            // current must be -1 before selectTab(0); otherwise the index-0 check would return
            // early, or a removed fragment would be hidden.
            current = -1;
            // The selection is cleared before selectTab, so the new fragment's arguments carry an
            // empty list.
            selected.clear();
            known.clear();
            showCount();
            selectTab(0);
        }
    }

    /** A tab's list came in: all the car's projects and the tab's own. */
    public void setProjects(List<ProjectTypeEntity> allProjects, List<ProjectTypeEntity> filterProjects) {
        // known grows with every call and is emptied only when the car changes.
        known.addAll(allProjects);
        for (ProjectTypeEntity project : allProjects) {
            // Ids are only added here, never removed, so ids passed in by the caller survive a
            // list that shows them unchecked.
            if (project.getChecked() == 1) {
                selected.add(project.getProjectId());
            }
        }
        showCount();
    }

    /** A box was ticked or cleared in one tab's projects. */
    public void onProjectsChecked(List<ProjectTypeEntity> checked, List<ProjectTypeEntity> projects) {
        // The tab's whole list is applied: checked ids are added and unchecked ones removed.
        // Unticking project 7 drops it even if it came from the extra.
        for (ProjectTypeEntity project : projects) {
            if (project.getChecked() == 1) {
                selected.add(project.getProjectId());
            } else {
                selected.remove(project.getProjectId());
            }
        }
        showCount();
    }

    /** A project's conclusion on the current car. */
    public void openProjectDetail(int projectId) {
        // The first project with a matching id is shown; an id not in known opens no dialog.
        for (ProjectTypeEntity project : known) {
            if (project.getProjectId() == projectId) {
                mCustomAlertDialog.reset();
                mCustomAlertDialog.setTitleText(project.getTitle());
                mCustomAlertDialog.setMessageText(project.getConclusion());
                mCustomAlertDialog.setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustomAlertDialog.dismiss();
                    }
                });
                mCustomAlertDialog.show();
                return;
            }
        }
    }

    private void showCount() {
        confirmText.setText(getString(R.string.self_project_confirm, selected.size()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            // With nothing checked, the user sees a toast, no result is set and the screen stays
            // open.
            if (selected.isEmpty()) {
                showToast(getString(R.string.self_project_none));
                return;
            }
            setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("selProjects", new ArrayList<>(selected)));
            // getCallingActivity is null when this screen was started with startActivity rather
            // than for a result, so only then do the products open, with the same extras.
            if (getCallingActivity() == null) {
                // opened as the self-maintenance entry: the basket's products come next
                startActivity(new Intent(this, A_SelfProductsActivity.class)
                        .putIntegerArrayListExtra("selProjects", new ArrayList<>(selected))
                        .putExtra("onRoadTime", getIntent().getStringExtra("onRoadTime"))
                        .putExtra("nowMileage", getIntent().getStringExtra("nowMileage"))
                        .putExtra("contextData", getIntent().getStringExtra("contextData")));
            }
            finish();
        } else {
            // Any other click is matched by identity against the tab views.
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] == v) {
                    selectTab(i);
                }
            }
        }
    }
}
