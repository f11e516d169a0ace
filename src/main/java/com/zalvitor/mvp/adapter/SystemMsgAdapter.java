/*
 * Lists SystemMsgBean messages through LoadingAdapter, with each row showing title, content and a
 * creation time. The time text comes from one of two DateUtils formatters, chosen by whether
 * createTime falls on today.
 */
package com.zalvitor.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitor.R;
import com.zalvitor.mvp.bean.SystemMsgBean;
import com.zalvitor.utils.DateUtils;
import com.zalvitor.view.recycler.LoadingAdapter;

public class SystemMsgAdapter extends LoadingAdapter<SystemMsgAdapter.MyViewHolder, SystemMsgBean> {

    public SystemMsgAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected int getCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder hd = (MyViewHolder) holder;
        hd.setData(mDatas.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.system_msg_item_layout, parent, false));
    }

    /**
     * This holder is a non-static inner class, so each holder keeps a reference to its adapter
     * instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView content;
        public TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            time = (TextView) itemView.findViewById(R.id.tv_time);
        }

        public void setData(SystemMsgBean dataBean){
            title.setText(dataBean.messageTitle);
            content.setText(dataBean.messageContent);
            // isToday picks the formatter, and both branches are given the same createTime value.
            if(DateUtils.isToday(dataBean.createTime)){
                time.setText(DateUtils.getSystemMsgYesToday(dataBean.createTime));
            }else{
                time.setText(DateUtils.getSystemMsgNoToday(dataBean.createTime));
            }
        }
    }
}
