/*
 * Base list adapter that decides the pinned header state for PinnedHeaderListView from a
 * SectionPositionIndexer, which subclasses must set before use; drawing the header is left to
 * configurePinnedHeader.
 */
package cn.renberel.app.base.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import cn.renberel.app.control.PinnedHeaderListView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.log.AppLogger;

public abstract class SectionedBaseAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedHeaderAdapter {
    protected SectionPositionIndexer sectionIndexer;

    @Override
    public int getPinnedHeaderState(int position) {
        // 靠近第一个分组的位置不显示悬浮标题
        if (position <= sectionIndexer.getFirstSectionPosition() + 2) {
            int state = 0;
            AppLogger.log("position:" + position + ",state:PINNED_HEADER_GONE");
            return state;
        }
        int section = sectionIndexer.getSectionForPosition(position);
        int nextSectionPosition = sectionIndexer.getPositionForSection(section + 1);
        // The row just before the next section returns 2, logged as pushed up: with the next
        // section at 10, position 9 gets 2. A -1 from the indexer means no following section.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            int state = 2;
            AppLogger.log("position:" + position + ",state:PINNED_HEADER_PUSHED_UP");
            return state;
        }
        int state = 1;
        AppLogger.log("position:" + position + ",state:PINNED_HEADER_PUSHED_UP");
        return state;
    }

    @Override
    public abstract void configurePinnedHeader(View header, int position, int alpha);

}
