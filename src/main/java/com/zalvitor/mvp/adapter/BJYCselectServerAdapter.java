/*
 * A RecyclerView adapter for a list of BJYCsourceBean entries, where entries flagged as header get
 * a bare ImageView chosen by activitySize and all others get an inflated row with image, name and
 * points price. getItemViewType returns 1 for header entries, and onCreateViewHolder builds the
 * holder from that type. onBindViewHolder checks the header flag again to pick its cast, so the
 * flag and the view type must agree for each position. Clicks on non-header rows go through one
 * shared listener that reads the position from the row's tag and passes it to the listener given
 * at construction.
 */
package com.zalvitor.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.mvp.bean.BJYCsourceBean;
import com.zalvitor.mvp.listener.RecyclerViewItemClickListener;

import java.util.List;

public class BJYCselectServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference is kept as passed in, so later changes by the caller show up after a
     * notify call. getItemCount treats null as empty, but getItemViewType and onBindViewHolder
     * read it directly.
     */
    public List<BJYCsourceBean> mDatas;
    /**
     * May be null, in which case row clicks do nothing.
     */
    RecyclerViewItemClickListener mListener;

    public BJYCselectServerAdapter(List<BJYCsourceBean> data , RecyclerViewItemClickListener listener){
        this.mDatas = data;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is what getItemViewType returns for header entries; any other type gets the
        // inflated item row.
        if(viewType == 1){
            ImageView imageView = new ImageView(parent.getContext());
            // The minimum height is in raw pixels, not dp.
            imageView.setMinimumHeight(140);
            holder = new HeaderHolder(imageView);
        }else {
            holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bjyc_item_layout, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(mDatas.get(position).header){
            HeaderHolder hd = (HeaderHolder) holder;
            hd.setData(mDatas.get(position));
        }else {
            MyViewHolder hd = (MyViewHolder) holder;
            // The tag is reset on every bind, so a recycled row reports its new position. Header
            // rows get no tag and no click listener.
            hd.itemView.setTag(position);
            hd.itemView.setOnClickListener(click);
            hd.setData(mDatas.get(position));
        }
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer stored by onBindViewHolder; only views bound as item rows carry
            // this listener, so the tag is always set here.
            int position = (int) v.getTag();
            if(mListener!=null){
                mListener.onItemClick(position);
            }
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Non-header entries fall back to the base RecyclerView.Adapter type, which is 0.
        return mDatas.get(position).header?1:super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return mDatas!=null&&mDatas.size()>0?mDatas.size():0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBg;
        TextView tvName;
        TextView tvValue;

        public MyViewHolder(View v) {
            super(v);
            ivBg = (ImageView) v.findViewById(R.id.iv_bg);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvValue = (TextView) v.findViewById(R.id.tv_value);
        }

        public void setData(BJYCsourceBean bean){
            // Glide loads imagePath asynchronously and shows ic_xiche if loading fails.
            Glide.with(itemView.getContext()).load(bean.imagePath).error(R.drawable.ic_xiche).into(ivBg);
            tvName.setText(bean.activityName);
            // For example, a usePrice of 50 is shown as "50 积分".
            tvValue.setText(bean.usePrice+" 积分");
        }

    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public HeaderHolder(View v) {
            super(v);
            iv = (ImageView) v;
        }

        public void setData(BJYCsourceBean bean){
            // activitySize 0 shows ic_small_car and 1 shows ic_big_car. Any other value, including
            // negatives, shows ic_other_bg.
            if(bean.activitySize == 0){
                iv.setImageResource(R.drawable.ic_small_car);
            }else if(bean.activitySize == 1){
                iv.setImageResource(R.drawable.ic_big_car);
            }else {
                iv.setImageResource(R.drawable.ic_other_bg);
            }
        }
    }
}
