/*
 * Shows a full-width drop-down popup holding a list of strings, whose visible panel sits in the
 * left quarter, the right quarter or its layout position, depending on an align mode. The full
 * constructor inflates the layout, sizes the panel, then configures the window. The first showAt
 * builds the list adapter; later calls only show it again. Releasing a touch outside the panel
 * dismisses the popup.
 */
package cn.renberel.app.databkbk.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.adapter.TopPopupAdapter;

import java.util.ArrayList;

public class TopPopupWindow extends PopupWindow {
    private View contentView;
    private Context context;

    private LayoutInflater inflater = null;
    private ListView listView;
    private LinearLayout contentLayout;
    private View placeholderView;

    private TopPopupAdapter adapter;

    /**
     * Cleared on the first showAt, so the adapter is built once and later shows reuse it.
     */
    private boolean needsAdapterInit = true;

    private ArrayList<String> items;
    /**
     * 1 pins the panel to the left quarter, 2 to the right quarter; any other value leaves its
     * layout untouched and uses the middle animation.
     */
    private int alignMode;
    private int anchorWidth;
    private int xOffset;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Leaves every field at its default; only the longer constructor inflates and configures
     * content.
     */
    public TopPopupWindow(Context context) {
    }

    public TopPopupWindow(Context context, int anchorWidth, int xOffset,
                          AdapterView.OnItemClickListener itemClickListener, ArrayList<String> items,
                          int alignMode) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.top_popup_my, null);
        listView = (ListView) contentView.findViewById(R.id.lv_top_popup);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_top_popup_content);
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;

        this.alignMode = alignMode;
        this.anchorWidth = anchorWidth;
        this.xOffset = xOffset;

        applyListLayout();
        setupPopup();
    }

    private void applyListLayout() {

        // Set before any adapter exists; the listener stays on the list when the adapter is
        // attached later.
        listView.setOnItemClickListener(itemClickListener);

        if (alignMode == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // With anchorWidth 1080 the panel is 270 wide with a right margin of 810, so it fills
            // the left quarter; both values truncate, so 1081 gives 270 and 810.
            params.width = (int) (anchorWidth * (1.0 / 4));
            params.setMargins(0, 0, (int) (anchorWidth * 3.0 / 4), 0);
            contentLayout.setLayoutParams(params);
        } else if (alignMode == 2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            params.width = (int) (anchorWidth * (1.0 / 4));
            // Mirror of mode 1: the 3/4 margin goes on the left, pushing the panel into the right
            // quarter.
            params.setMargins((int) (anchorWidth * 3.0 / 4), 0, 0, 0);
            contentLayout.setLayoutParams(params);
        }

    }

    private void setupPopup() {
        this.setContentView(contentView);
        // The window spans the full width, which the quarter-width panel and its margins rely on
        // to land at the edge.
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        if (alignMode == 1) {
            setAnimationStyle(R.style.AnimTopLeft);
        } else if (alignMode == 2) {
            setAnimationStyle(R.style.AnimTopRight);
        } else { // center
            setAnimationStyle(R.style.AnimTopMiddle);
        }

        // A semi-transparent black fill covers the window area around the panel.
        setBackgroundDrawable(new ColorDrawable(0x50000000));

        // Dismiss when a touch is released outside the content layout
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Bounds come from the panel's layout position; the top edge is not checked, so
                // releases above the panel do not dismiss.
                int height = contentLayout.getBottom();
                int left = contentLayout.getLeft();
                int right = contentLayout.getRight();

                int y = (int) event.getY();
                int x = (int) event.getX();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the release decides; a drag that starts outside but ends inside the
                    // panel keeps the popup open.
                    if (y >height || x < left || x > right){
                        dismiss();
                    }
                }
                // Every touch on the content view is consumed, whether or not it dismissed the
                // popup.
                return true;
            }
        });
    }

    public void showAt(View view) {
        if (needsAdapterInit) {
            needsAdapterInit = false;
            // The adapter gets the same list and align mode passed at construction.
            adapter = new TopPopupAdapter(context, items, alignMode);
            listView.setAdapter(adapter);
        }
        // Shifts the popup horizontally by xOffset and places it directly below the anchor.
        this.showAsDropDown(view,xOffset,0);
    }
}
