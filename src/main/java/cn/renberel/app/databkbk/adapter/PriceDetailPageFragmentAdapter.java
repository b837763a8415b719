/*
 * Supplies pager pages from a list of fragments and lets the caller replace the whole list.
 * getItemPosition returns POSITION_NONE, so after setFragments calls notifyDataSetChanged the
 * pager drops every existing page and calls getItem again.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class PriceDetailPageFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private android.support.v4.app.FragmentManager fragmentManager;

    public PriceDetailPageFragmentAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    public Fragment getItem(int position) {
        // The modulo keeps the index inside the list, but an empty list makes it divide by zero.
        return fragments.get(position % fragments.size());
    }

    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments == null && this.fragmentManager == null){ return;}
        if (fragments != null){
            if (this.fragments != null){
                FragmentTransaction trans = fragmentManager.beginTransaction();
                for (Fragment f : this.fragments) {
                    trans.remove(f);
                }
                trans.commit();
                // Runs the removal at once, so the old fragments leave the manager before the new
                // list is set and the adapter is notified. A null argument leaves the current list
                // as it is.
                fragmentManager.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }
}
