/*
 * Supplies pager pages from a list of fragments and allows the whole list to be swapped.
 * setFragments first removes the old fragments from the manager. Because getItemPosition reports
 * every page as gone, the following notify makes the pager rebuild each page from getItem.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class ExpertPageFragmentAdapter extends FragmentPagerAdapter {
  
        private List<Fragment> fragments;

	private FragmentManager fragmentManager;

      public ExpertPageFragmentAdapter(FragmentManager fragmentManager,List<Fragment> fragments){
    	  super(fragmentManager);
          this.fragments = fragments;
	      this.fragmentManager=fragmentManager;
      }
  
    @Override  
    public Fragment getItem(int position) {  
        // getCount equals the list size, so the modulo leaves every position the pager asks for
        // unchanged.
        return fragments.get(position % fragments.size());
    }  
  
    @Override  
    public int getCount() {
		return fragments.size();
    }

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and recreate every page on each
		// notifyDataSetChanged.
		return PagerAdapter.POSITION_NONE;
	}

	/**
	 * 移除旧的fragment后替换为新的列表
	 */
	public void setFragments(List<Fragment> fragments) {
		// This is skipped when the previous list is null.
		if(this.fragments != null){
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for(Fragment f:this.fragments){
				ft.remove(f);
			}
			ft.commit();
			// Running the removal now keeps FragmentPagerAdapter from finding the old fragments by
			// tag and reattaching them instead of calling getItem.
			fragmentManager.executePendingTransactions();
		}
		this.fragments = fragments;
		notifyDataSetChanged();
	}
}
