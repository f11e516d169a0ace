/*
 * Holds one BJYC source entry and, through group, rearranges the inherited data list into sections
 * by activitySize. group sorts entries into three instance lists and puts a header entry at the
 * front of each non-empty list. It then replaces data with their concatenation, so rows can be
 * told apart by the header flag.
 */
package com.zalvitor.mvp.bean;

import com.zalvitor.mvp.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BJYCsourceBean extends BaseBean<List<BJYCsourceBean>> {

    public String activityIcon;
    public String activityId;
    public String activityName;
    public String imagePath;
    public String usePrice;
    public int type;
    public boolean header;
    /**
     * These lists are filled only by group and are never cleared, so entries from an earlier call
     * stay in them.
     */
    public List<BJYCsourceBean> smallList = new ArrayList<>();
    public List<BJYCsourceBean> bigList = new ArrayList<>();
    public List<BJYCsourceBean> otherList = new ArrayList<>();
    //车系大小 : 0 小车, 1大车
    public int activitySize = -1;

    /**
     * Labels the output DataBean and leaves out header and the three lists.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "activityIcon='" + activityIcon + '\'' +
                ", activityId='" + activityId + '\'' +
                ", activityName='" + activityName + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", usePrice='" + usePrice + '\'' +
                ", type=" + type +
                ", activitySize=" + activitySize +
                '}';
    }

    /**
     * 对集合中的数据 进行分类;
     */
    public void group(){
        // A size of 0 goes to smallList and 1 to bigList; every other value, including the default
        // -1, goes to otherList. For example, sizes [0, 1, 0, 5] give lists of 2, 1 and 1 entries.
        if (data != null && data.size() > 0)
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).activitySize == 0) {
                    //小车
                    smallList.add(data.get(i));
                } else if (data.get(i).activitySize == 1) {
                    //大车
                    bigList.add(data.get(i));
                } else {
                    otherList.add(data.get(i));
                }
            }

        // Each non-empty list gets a new header entry at index 0, with activitySize 0, 1 or 2. So
        // [0, 1, 0, 5] becomes 7 rows. Null or empty data ends as an empty list, not null.
        List<BJYCsourceBean> all = new ArrayList<>();
        if(smallList.size() > 0) {
            BJYCsourceBean smallHeade = new BJYCsourceBean();
            smallHeade.header = true;
            smallHeade.activitySize = 0;
            smallList.add(0, smallHeade);
            all.addAll(smallList);
        }
        if (bigList.size() > 0) {
            BJYCsourceBean bigHeade = new BJYCsourceBean();
            bigHeade.header = true;
            bigHeade.activitySize = 1;
            bigList.add(0, bigHeade);
            all.addAll(bigList);
        }
        if (otherList.size() > 0){
            BJYCsourceBean otherHeade = new BJYCsourceBean();
            otherHeade.header = true;
            otherHeade.activitySize = 2;
            otherList.add(0, otherHeade);
            all.addAll(otherList);
        }

        data = all;
    }
}
