/*
 * Renders one flat list in which type 0 entries are project header rows and type 1 entries are
 * item rows, tied to their header by a shared project id, each type inflated from its own layout
 * in layoutIds. Each project carries an edit-mode flag, the entity field selected, which a header
 * click flips for the header and all its items. Item rows copy the header's flag each time they
 * are drawn. Quantity changes, upgrades, deletions and checks are not applied here; they are
 * passed as numeric action codes to the hosting A_SelfProductsActivity, which must be the context.
 * Edits call notifyDataSetChanged so every row is drawn again from the shared list.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.home.activity.A_MartProductActivity;
import cn.renberel.app.modules.home.activity.A_SelfProductsActivity;
import cn.renberel.app.modules.home.model.ProjectTypeEntity;
import cn.renberel.app.modules.home.model.SelfProductEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * List adapter with two row types; it reads and writes the selected flag on the entities in the
 * shared products list, so the caller's list is changed in place.
 */
public class SelfProductAdapter extends BaseAdapter {
    private List<SelfProductEntity> products;
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * Reassigned on every getView call to the holder of the row being drawn; listeners capture the
     * entity, not this field, so later calls do not redirect earlier clicks.
     */
    ProjectHolder projectHolder = null;
    ItemHolder itemHolder = null;
    /**
     * Rebuilt on each go-write click and handed to AppHelper; it holds only the keys of the latest
     * click.
     */
    private List<String> pendingKeys;
    private A_SelfProductsActivity activity;
    /**
     * Index 0 is the header layout and index 1 the item layout; the list needs at least two
     * entries.
     */
    private List<Integer> layoutIds;

    /**
     * The context is cast to A_SelfProductsActivity here, so building the adapter from any other
     * context throws ClassCastException. The def_bg drawable is decoded once and given to the
     * image loader for all rows.
     */
    public SelfProductAdapter(Context context, List<SelfProductEntity> products, List<Integer> layoutIds) {
        super();
        this.products = products;
        this.context = context;
        this.layoutIds = layoutIds;
        activity = (A_SelfProductsActivity) this.context;
        inflater = LayoutInflater.from(this.context);
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    /**
     * Each entity's type must be 0 or 1, because BaseAdapter needs view types in the range from
     * zero up to getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return products.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // A null or empty list, as judged by StringUtils.isNullOrEmpty, yields zero rows, so
        // getView and getItem are then never called.
        return StringUtils.isNullOrEmpty(products) ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when rows are added or removed.
        return position;
    }

    /**
     * Looks up or inflates the holder for the row type, then binds the entity at position.
     * Listeners are set again on every bind, so a recycled view never keeps the handler of an
     * earlier row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Views are inflated with a null parent, so layout params from the parent are not applied
        // to the root.
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(layoutIds.get(0), null);
                projectHolder = new ProjectHolder();
                projectHolder.projectLayout = (RelativeLayout) convertView.findViewById(R.id.rl_proj);
                projectHolder.projectImg = (ImageView) convertView.findViewById(R.id.ivProjectImg);
                projectHolder.proName = (TextView) convertView.findViewById(R.id.tvProName);
                projectHolder.advise = (TextView) convertView.findViewById(R.id.tvProAdvise);
                projectHolder.checkIcon = (ImageView) convertView.findViewById(R.id.ivChk);
                projectHolder.editText = (TextView) convertView.findViewById(R.id.tvEdit);
                projectHolder.projectDivider = convertView.findViewById(R.id.btn_divider);
                projectHolder.saveText = (TextView) convertView.findViewById(R.id.tvSave);
                projectHolder.seeDetailLayout = (LinearLayout) convertView.findViewById(R.id.ll_seeDetai);
                projectHolder.conclusionText = (TextView) convertView.findViewById(R.id.tv_conclusion);
                projectHolder.remindLayout = (RelativeLayout) convertView
                        .findViewById(R.id.rl_remind);
                projectHolder.msgText = (TextView) convertView.findViewById(R.id.tvMsg);
                projectHolder.goWriteText = (TextView) convertView.findViewById(R.id.tvGoWrite);
                convertView.setTag(projectHolder);
            } else if (type == 1) {
                convertView = inflater.inflate(layoutIds.get(1), null);
                itemHolder = new ItemHolder();
                itemHolder.itemPic = (ImageView) convertView.findViewById(R.id.ivItemPic);
                itemHolder.itemName = (TextView) convertView.findViewById(R.id.tvItemName);
                itemHolder.controlLayout = (RelativeLayout) convertView.findViewById(R.id.llItemControl);
                itemHolder.price = (TextView) convertView.findViewById(R.id.tvItemPrice);
                itemHolder.tag1 = (TextView) convertView.findViewById(R.id.tvTag01);
                itemHolder.tag2 = (TextView) convertView.findViewById(R.id.tvTag02);
                itemHolder.countLabel = (TextView) convertView.findViewById(R.id.tvItemCount);
                itemHolder.updateText = (TextView) convertView.findViewById(R.id.tvUpdate);
                itemHolder.updateTag = (TextView) convertView.findViewById(R.id.tvUpdateTag);
                itemHolder.warmTip = (TextView) convertView.findViewById(R.id.tvWarmTip);
                itemHolder.editNumLayout = (LinearLayout) convertView.findViewById(R.id.ll_edit_num);
                itemHolder.subButton = (ImageView) convertView.findViewById(R.id.iv_Sub);
                itemHolder.countText = (TextView) convertView.findViewById(R.id.tvCount);
                itemHolder.addButton = (ImageView) convertView.findViewById(R.id.iv_Add);
                itemHolder.deleteButton = (Button) convertView.findViewById(R.id.btnDeleteItem);
                itemHolder.changeButton = (Button) convertView.findViewById(R.id.btnChangeItem);
                itemHolder.itemDivider = convertView.findViewById(R.id.item_divider);
                convertView.setTag(itemHolder);
            }
        } else {
            // The list view only hands back a view made for the same view type, so the tag always
            // matches the holder class that type set.
            if (type == 0) {
                projectHolder = (ProjectHolder) convertView.getTag();
            } else if (type == 1) {
                itemHolder = (ItemHolder) convertView.getTag();
            }
        }

        final SelfProductEntity product = products.get(position);
        switch (type) {
            case 0:
                imageLoader.displayImage(product.getProjectImage(), projectHolder.projectImg);
                projectHolder.proName.setText(product.getProjectName());
                projectHolder.advise.setText(StringUtils.isEmpty(product.getProjectRate()) ? ""
                        : product.getProjectRate());
                projectHolder.conclusionText.setText(product.getTitle());
                // In edit mode the header shows only the save text; outside it, the check icon,
                // edit text and divider are shown. Both branches set all four so a recycled row
                // drops its old state.
                if (product.selected) {
                    projectHolder.saveText.setVisibility(View.VISIBLE);
                    projectHolder.checkIcon.setVisibility(View.GONE);
                    projectHolder.editText.setVisibility(View.GONE);
                    projectHolder.projectDivider.setVisibility(View.GONE);
                } else {
                    projectHolder.saveText.setVisibility(View.GONE);
                    projectHolder.checkIcon.setVisibility(View.VISIBLE);
                    projectHolder.editText.setVisibility(View.VISIBLE);
                    projectHolder.projectDivider.setVisibility(View.VISIBLE);
                }
                // Flips edit mode for every entity whose project id matches, header and items
                // alike. The old value is read once before the loop, so all get the same new
                // value: if the header was false, the header and its two items all become true.
                // notifyDataSetChanged then redraws every row.
                projectHolder.editText.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // The enter and exit trace calls bracket each handler body; keep the pair
                        // around any new handler code as the other handlers do.
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        boolean isSelected = product.selected;
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getProjectId() == product.getProjectId()) {
                                products.get(i).selected = !isSelected;
                            }
                        }
                        notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The check icon and the whole header row send the same request: code 7 when
                // getChecked is 1, else code 8. The current state picks the code; the activity
                // decides what happens and refreshes the list.
                projectHolder.checkIcon.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (product.getChecked() == 1) {
                            activity.handleItemAction(7, product, 0);
                        } else {
                            activity.handleItemAction(8, product, 0);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                projectHolder.projectLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (product.getChecked() == 1) {
                            activity.handleItemAction(7, product, 0);
                        } else {
                            activity.handleItemAction(8, product, 0);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Asks the activity to show details for this header's project id.
                projectHolder.seeDetailLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        activity.showProjectDetail(product.getProjectId());
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                projectHolder.saveText.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        boolean isSelected = product.selected;
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getProjectId() == product.getProjectId()) {
                                products.get(i).selected = !isSelected;
                            }
                        }
                        notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                projectHolder.seeDetailLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        activity.showProjectDetail(product.getProjectId());
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // A checked project hides the detail link and shows the selected icon, then has
                // three cases. With non-empty auto params it shows the reminder plus the go-write
                // link and dims the row. With only a match message it shows the reminder without
                // the link at full color. With neither it hides the reminder at full color.
                if (product.getChecked() == 1) {
                    projectHolder.seeDetailLayout.setVisibility(View.GONE);
                    projectHolder.checkIcon.setImageResource(R.drawable.icon_self_select);
                    if (!StringUtils.isNullOrEmpty(product.getAutoParams())) {
                        projectHolder.remindLayout.setVisibility(View.VISIBLE);
                        projectHolder.goWriteText.setVisibility(View.VISIBLE);
                        projectHolder.msgText.setText(product.getMatchMessage());
                        // ImageView.setAlpha takes 0 to 255, so 120 is a little under half
                        // opacity; the 7F prefix on the colors gives the text and background about
                        // half alpha to match.
                        projectHolder.projectImg.setAlpha(120);
                        projectHolder.proName.setTextColor(Color.parseColor("#7F666666"));
                        projectHolder.advise.setTextColor(Color.parseColor("#7F999999"));
                        projectHolder.projectLayout.setBackgroundColor(Color.parseColor("#7FFFFFFF"));
                    } else {
                        if (!StringUtils.isEmpty(product.getMatchMessage())) {
                            int itemCount = 0;
                            for (int i = 0; i < products.size(); i++) {
                                if (products.get(i).getProjectId() == product.getProjectId() && products.get(i).getType() == 1) {
                                    itemCount++;
                                }
                            }
                            projectHolder.remindLayout.setVisibility(View.VISIBLE);
                            projectHolder.goWriteText.setVisibility(View.GONE);
                            projectHolder.msgText.setText(product.getMatchMessage());
                            // Each branch sets alpha and colors itself, because a recycled view
                            // may still hold the dimmed values of another row.
                            projectHolder.projectImg.setAlpha(255);
                            projectHolder.proName.setTextColor(Color.parseColor("#666666"));
                            projectHolder.advise.setTextColor(Color.parseColor("#999999"));
                            projectHolder.projectLayout.setBackgroundColor(context.getResources().getColor(R.color.content_white));
                        } else {
                            projectHolder.remindLayout.setVisibility(View.GONE);
                            projectHolder.projectImg.setAlpha(255);
                            projectHolder.proName.setTextColor(Color.parseColor("#666666"));
                            projectHolder.advise.setTextColor(Color.parseColor("#999999"));
                            projectHolder.projectLayout.setBackgroundColor(context.getResources().getColor(R.color.content_white));
                        }
                    }
                } else {
                    // An unchecked project always shows the detail link, hides the reminder and is
                    // drawn dimmed, whatever its auto params or message.
                    projectHolder.seeDetailLayout.setVisibility(View.VISIBLE);
                    projectHolder.checkIcon.setImageResource(R.drawable.icon_self_unselect);
                    projectHolder.remindLayout.setVisibility(View.GONE);
                    projectHolder.projectImg.setAlpha(120);
                    projectHolder.proName.setTextColor(Color.parseColor("#7F666666"));
                    projectHolder.advise.setTextColor(Color.parseColor("#7F999999"));
                    projectHolder.projectLayout.setBackgroundColor(Color.parseColor("#7FFFFFFF"));
                }
                // Builds one key per auto param as project id, underscore, param; project 12 with
                // params a and b gives 12_a and 12_b. The link is only visible when the params are
                // non-empty, so the list is present when this runs.
                projectHolder.goWriteText.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        pendingKeys = new ArrayList<String>();
                        for (int i = 0; i < product.getAutoParams().size(); i++) {
                            pendingKeys.add(product.getProjectId() + "_"
                                    + product.getAutoParams().get(i));
                        }
                        AppHelper.openUpdateAutoParam(activity, "",
                                product.getProjectName(), "", pendingKeys);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                break;
            case 1:
                // Items follow the edit state of their project header
                boolean isSelected = false;
                // One pass in list order: a header sets isSelected, and each item of the same
                // project then takes that value. Every item of the project is written, not only
                // this row. An item listed before its header gets false, so headers are expected
                // to come before their items.
                for (int i = 0; i < products.size(); i++) {
                    if (product.getProjectId() == products.get(i).getProjectId()
                            && products.get(i).getType() == 0) {
                        isSelected = products.get(i).selected;
                    }
                    if (products.get(i).getProjectId() == product.getProjectId()
                            && products.get(i).getType() == 1) {
                        products.get(i).selected = isSelected;
                    }
                }
                imageLoader.displayImage(product.getItemImage(), itemHolder.itemPic);
                // The name gets a two-character prefix, and the first character is replaced by an
                // ImageSpan of the icon_ycpz drawable; the space keeps the icon apart from the
                // name. setBounds is needed because ImageSpan draws at the drawable's bounds,
                // which are empty until set.
                if (product.isFactoryGrade()) {
                    String str = "a " + product.getItemName();
                    final SpannableString ss = new SpannableString(str);
                    Drawable drawable = context.getResources().getDrawable(
                            R.drawable.icon_ycpz);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemHolder.itemName.setText(ss);
                } else {
                    itemHolder.itemName.setText(product.getItemName());
                }
                // Set visible first, then set again by the edit-mode block below.
                itemHolder.controlLayout.setVisibility(View.VISIBLE);
                itemHolder.countText.setText(product.getItemNumber() + "");
                // Prices are whole hundredths in a string: 1999 shows as 19.99 and 5 as 0.05. A
                // null or non-numeric price makes parseDouble throw NumberFormatException while
                // binding.
                final DecimalFormat df = new DecimalFormat("#0.00");
                itemHolder.price.setText(df.format(Double.parseDouble(product.getItemPrice()) / 100));
                itemHolder.countLabel.setText("X" + product.getItemNumber());
                // Price tags come as a JSON array string. Malformed JSON is only logged, which
                // leaves the list empty so both tag views are hidden below.
                final List<String> list = new ArrayList<String>();
                if (!StringUtils.isEmpty(product.getPriceTags())) {
                    try {
                        JSONArray array = NBSJSONArrayInstrumentation.init(product.getPriceTags());
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.optString(i));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // With one tag, tag1 shows only if the text is not empty and tag2 is hidden. With
                // two or more, the first two are shown and any others are dropped.
                if (!StringUtils.isNullOrEmpty(list)) {
                    if (list.size() == 1) {
                        if (StringUtils.isEmpty(list.get(0))) {
                            itemHolder.tag1.setVisibility(View.GONE);
                        } else {
                            itemHolder.tag1.setVisibility(View.VISIBLE);
                        }
                        itemHolder.tag2.setVisibility(View.GONE);
                        itemHolder.tag1.setText(list.get(0));
                    } else {
                        itemHolder.tag1.setVisibility(View.VISIBLE);
                        itemHolder.tag2.setVisibility(View.VISIBLE);
                        itemHolder.tag1.setText(list.get(0));
                        itemHolder.tag2.setText(list.get(1));
                    }
                } else {
                    itemHolder.tag1.setVisibility(View.GONE);
                    itemHolder.tag2.setVisibility(View.GONE);
                }
                // Warnings and upgrade tags are shown only outside edit mode; the upgrade tag also
                // needs text and a non-zero upgrade value.
                if (!StringUtils.isEmpty(product.getWarnMessage()) && !product.selected) {
                    itemHolder.warmTip.setVisibility(View.VISIBLE);
                    itemHolder.warmTip.setText(product.getWarnMessage());
                } else {
                    itemHolder.warmTip.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(product.getUpgradeText()) && !product.selected && product.getUpgrade() != 0) {
                    itemHolder.updateTag.setVisibility(View.VISIBLE);
                    itemHolder.updateTag.setText(product.getUpgradeText());
                } else {
                    itemHolder.updateTag.setVisibility(View.GONE);
                }
                // Upgrade 1 with rollback 0 shows the first label, and upgrade 0 with rollback 1
                // shows the second. Any other pair, or edit mode, hides the text. The click
                // handler below checks the same two pairs.
                if (product.getUpgrade() == 1 && product.getRollback() == 0 && !product.selected) {
                    itemHolder.updateText.setText("立即升级");
                    itemHolder.updateText.setVisibility(View.VISIBLE);
                } else if (product.getUpgrade() == 0 && product.getRollback() == 1 && !product.selected) {
                    itemHolder.updateText.setVisibility(View.VISIBLE);
                    itemHolder.updateText.setText("恢复默认");
                } else {
                    itemHolder.updateText.setVisibility(View.GONE);
                }
                // Edit mode swaps the name and price controls for the quantity editor and the
                // delete and change buttons.
                if (product.selected) {
                    itemHolder.itemName.setVisibility(View.GONE);
                    itemHolder.controlLayout.setVisibility(View.GONE);
                    itemHolder.editNumLayout.setVisibility(View.VISIBLE);
                    itemHolder.deleteButton.setVisibility(View.VISIBLE);
                    itemHolder.changeButton.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.itemName.setVisibility(View.VISIBLE);
                    itemHolder.controlLayout.setVisibility(View.VISIBLE);
                    itemHolder.editNumLayout.setVisibility(View.GONE);
                    itemHolder.deleteButton.setVisibility(View.GONE);
                    itemHolder.changeButton.setVisibility(View.GONE);
                }
                // Sends code 3 for the upgrade pair or code 5 for the rollback pair, with the
                // current quantity; any other pair sends nothing.
                itemHolder.updateText.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (product.getUpgrade() == 1 && product.getRollback() == 0) {
                            activity.handleItemAction(3,
                                    product, product.getItemNumber());
                        } else if (product.getUpgrade() == 0 && product.getRollback() == 1) {
                            activity.handleItemAction(5,
                                    product, product.getItemNumber());
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Asks for code 0 with the quantity lowered by one only while it is above 1; at 3
                // it asks for 2, and at 1 it shows a toast instead. The count shown changes only
                // after the activity updates the entity and the list is redrawn.
                itemHolder.subButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (product.getItemNumber() > 1) {
                            activity.handleItemAction(0,
                                    product, product.getItemNumber() - 1);
                        } else {
                            activity.showToast("商品的最小购买量为1");
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Raises the quantity only while it is below getMaxBuyNumber; with a maximum of 5,
                // a count of 4 asks for 5 and a count of 5 shows a toast.
                itemHolder.addButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (product.getItemNumber() < product.getMaxBuyNumber()) {
                            activity.handleItemAction(0,
                                    product, product.getItemNumber() + 1);
                        } else {
                            activity.showToast("已达到商品的最大购买量");
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Finds the header of this item's project, the last match if more than one, and
                // opens A_MartProductActivity with that header's part ids, project id, the edit
                // flag and this item. The result comes back to the activity under request code 8.
                // getParts must return an ArrayList for the cast on the next lines.
                itemHolder.changeButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent = new Intent(context,
                                A_MartProductActivity.class);
                        SelfProductEntity data = null;
                        for (int i = 0; i < products.size(); i++) {
                            if (product.getProjectId() == products.get(i).getProjectId() && products.get(i).getType() == 0) {
                                data = products.get(i);
                            }
                        }
                        intent.putIntegerArrayListExtra("partIds",
                                (ArrayList<Integer>) data.getParts());
                        intent.putExtra("projectId", data.getProjectId());
                        intent.putExtra("isFromSelMaintains", true);
                        intent.putExtra("itemEntity", product);
                        activity.startActivityForResult(intent, 8);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Uses the activity's shared dialog, replacing its message and positive action
                // each time, so only the latest delete row's action is live when it shows.
                itemHolder.deleteButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (activity instanceof BaseActivity) {
                            activity.mCustomAlertDialog.setMessageText("您确定要删除该商品吗？");
                            activity.mCustomAlertDialog.setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    activity.mCustomAlertDialog.dismiss();
                                    // Counts the items of this project to decide between removing
                                    // the item and removing the whole project.
                                    int count = 0;
                                    for (int i = 0; i < products.size(); i++) {
                                        if (products.get(i).getType() == 1 && products.get(i).getProjectId() == product.getProjectId()) {
                                            count++;
                                        }
                                    }
                                    // Deleting the last item of a project removes the whole project
                                    if (count <= 1) {
                                        // Gathers the id and part ids of every other project's
                                        // header and sends them with code 2. Deleting the only
                                        // item of project 7 when projects 3 and 9 also exist sends
                                        // entries for 3 and 9 only.
                                        List<ProjectTypeEntity> list = new ArrayList<ProjectTypeEntity>();
                                        for (int i = 0; i < products.size(); i++) {
                                            if (products.get(i).getProjectId() != product.getProjectId() && products.get(i).getType() == 0) {
                                                ProjectTypeEntity entity = new ProjectTypeEntity();
                                                entity.setProjectId(products.get(i).getProjectId());
                                                entity.setPartIds(products.get(i).getParts());
                                                list.add(entity);
                                            }

                                        }
                                        activity.handleProjectsAction(2, list);
                                    } else {
                                        activity.handleItemAction(1,
                                                product, product.getItemNumber());
                                    }
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                            activity.mCustomAlertDialog.show();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The row is disabled in edit mode, so the row click below does not fire while
                // editing controls are shown.
                if (product.selected) {
                    convertView.setEnabled(false);
                } else {
                    convertView.setEnabled(true);
                }
                // Opens a read-only item detail by handing a databank URL with the item id to
                // BaseActivity's string form of startActivity.
                convertView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (product.getType() == 1) {
                            String url = "databank://ItemDetail?itemId="
                                    + product.getItemId() + "&readOnly=true";
                            ((BaseActivity) context).startActivity(url);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The divider shows only when the next row is an item of the list. It is hidden
                // before a header and on the last row, so with rows item, item, header the first
                // item shows it and the second does not.
                if (position < products.size() - 1) {
                    if (products.get(position + 1).getType() == 1) {
                        itemHolder.itemDivider.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.itemDivider.setVisibility(View.GONE);
                    }
                } else if (position == products.size() - 1) {
                    itemHolder.itemDivider.setVisibility(View.GONE);
                }
                break;
        }
        return convertView;
    }

    /**
     * Caches the views of the header layout on the row's tag so recycled rows skip findViewById.
     */
    static class ProjectHolder {
        RelativeLayout projectLayout;
        ImageView projectImg;
        TextView proName;
        TextView advise;
        ImageView checkIcon;
        TextView editText;
        View projectDivider;
        TextView saveText;
        RelativeLayout remindLayout;
        TextView msgText;
        TextView goWriteText;
        LinearLayout seeDetailLayout;
        TextView conclusionText;
    }

    /**
     * Caches the views of the item layout on the row's tag, filled once per inflated view and
     * reused when the list recycles it.
     */
    public static class ItemHolder {
        ImageView itemPic;
        TextView itemName;
        RelativeLayout controlLayout;
        TextView price;
        TextView tag1;
        TextView tag2;
        TextView countLabel;
        TextView updateText;
        TextView updateTag;
        TextView warmTip;
        LinearLayout editNumLayout;
        ImageView subButton;
        TextView countText;
        ImageView addButton;
        Button deleteButton;
        Button changeButton;
        View itemDivider;
    }
}
