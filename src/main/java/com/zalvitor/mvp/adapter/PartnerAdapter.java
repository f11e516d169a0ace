/*
 * Shows PartnerBean entries through LoadingAdapter. createHolder inflates partner_item_layout, and
 * bindHolder passes each bean to ViewHolder.setData, which fills in the source name and loads the
 * logo.
 */
package com.zalvitor.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.mvp.bean.PartnerBean;
import com.zalvitor.view.recycler.LoadingAdapter;

public class PartnerAdapter extends LoadingAdapter<PartnerAdapter.ViewHolder, PartnerBean> {

    public PartnerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected int getCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder hd = (ViewHolder) holder;
        hd.setData(mDatas.get(position));
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_item_layout, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvDes;

        public ViewHolder(View v) {
            super(v);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            tvDes = (TextView) v.findViewById(R.id.tv_des);
        }

        public void setData(PartnerBean dataBean){
            tvDes.setText(dataBean.sourceName);
            // centerCrop scales the logo to fill the ImageView and crops the overflow. ic_gfgj is
            // shown if loading fails.
            Glide.with(itemView.getContext()).load(dataBean.sourcelogo).centerCrop().error(R.mipmap.ic_gfgj).into(ivIcon);
        }
    }
}
