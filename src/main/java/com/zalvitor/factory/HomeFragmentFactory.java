/*
 * Creates the home ViewPager pages lazily and caches them by position in frgs, so repeated calls
 * for a position return the same fragment.
 */
package com.zalvitor.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.zalvitor.mvp.view.fragment.HomeBxFragment;
import com.zalvitor.mvp.view.fragment.HomeIndexUI;
import com.zalvitor.mvp.view.fragment.HomeMyUI;

/**
 * 首页ViewPager的Fragment工厂
 */

public class HomeFragmentFactory {
    public SparseArray<Fragment> frgs = new SparseArray<>();
    /**
     * Matches the three positions 0 to 2 handled in getCurrentFragment.
     */
    int size =3;

    public Fragment getCurrentFragment(int postion) {
        Fragment mFragment = frgs.get(postion);
        if (mFragment == null) {
          if(postion ==0){
              mFragment = HomeIndexUI.newInstance(null);
          }else if(postion== 1){
              mFragment = HomeBxFragment.newInstance(null);
          }else if(postion == 2){
              mFragment = HomeMyUI.newInstance(null);
          }
            // For a position outside 0 to 2 this stores null, so the method returns null and
            // retries creation on the next call.
            frgs.put(postion, mFragment);
        }
        return mFragment;
    }
    public int getSize(){
        return size;
    }


}
