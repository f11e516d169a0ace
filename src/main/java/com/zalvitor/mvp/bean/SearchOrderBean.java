/*
 * Describes one search-result row with a count and ratio. It gives each row in the inherited data
 * list a randomly chosen progress-bar drawable as background.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseBean;

import java.util.List;
import java.util.Random;

public class SearchOrderBean extends BaseBean<List<SearchOrderBean>> {

    public String res;
    public String logo;
    public String count;
    public double ratio;

    public int bgDrawableID;
    /**
     * The drawables are picked by index, so adding an entry here widens the choice.
     */
    public static int[] drawableIds = new int[]{
            R.drawable.progress_horizontal_xcxc,
            R.drawable.progress_horizontal_sgdl,
            R.drawable.progress_horizontal_ltdph,
            R.drawable.progress_horizontal_xcdc,
            R.drawable.progress_horizontal_slhw,
            R.drawable.progress_horizontal_ktcc
    };
    public static Random random = new Random();

    /**
     * Draws an index in 0 to 5 per row from the shared Random, so rows may share a drawable. Null
     * or empty data is left untouched.
     */
    public void randomBackgrounDrawable(){
        if (data != null && data.size() > 0)
            for (int i = 0; i < data.size(); i++) {
                SearchOrderBean searchOrderBean = data.get(i);
                searchOrderBean.bgDrawableID = drawableIds[random.nextInt(drawableIds.length)];
            }
    }

}
