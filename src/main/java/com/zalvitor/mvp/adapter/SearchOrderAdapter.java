/*
 * Lists SearchOrderBean entries through LoadingAdapter. Position 0 is drawn as a centred text
 * header built in code, and every other position is an inflated row with name, count, ratio, a
 * progress bar and a logo. getItemViewType marks position 0 as type 1, and both createHolder and
 * bindHolder branch on that type. The header therefore uses the first element of mDatas rather
 * than adding an extra row, and its text is that element's res.
 */
package com.zalvitor.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.mvp.bean.SearchOrderBean;
import com.zalvitor.utils.DensityUtil;
import com.zalvitor.view.recycler.LoadingAdapter;

public class SearchOrderAdapter extends LoadingAdapter<RecyclerView.ViewHolder, SearchOrderBean> {

    public SearchOrderAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    // The first row is shown as a plain text header.
    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 1. bindHolder treats only type 0 as a data row, so the base
        // type for other positions must be 0.
        return position == 0?1:super.getItemViewType(position);
    }

    @Override
    protected int getCount() {
        // A null list counts as zero rows. With one element, only the header is shown.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if(itemViewType == 0){
            ViewHolde hd = (ViewHolde) holder;
            hd.setData(mDatas.get(position));
        }else{
            TextView tv = (TextView) holder.itemView;
            // The header's text is the res field of the first bean; its other fields are not
            // displayed.
            tv.setText(mDatas.get(position).res);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder hd;
        if(viewType == 1){
            TextView textView = new TextView(parent.getContext());
            // The header has a white background and centred grey text. It is at least as wide as
            // the screen and at least 44dp tall, converted to pixels by dip2px.
            textView.setBackgroundColor(Color.parseColor("#ffffff"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#868686"));
            textView.setMinimumWidth(DensityUtil.getScreenWidth(parent.getContext()));
            textView.setMinimumHeight(DensityUtil.dip2px(parent.getContext(),44));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            hd = new RecyclerView.ViewHolder(textView) {};
        }else {
            hd = new ViewHolde(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_order_item, parent, false));
        }
        return hd;
    }

    public static class ViewHolde extends RecyclerView.ViewHolder {

        public TextView mTvName;
        public TextView mTvNumber;
        public TextView mTvRatio;
        public ProgressBar progressBar;
        public ImageView mIvLogo;

        public ViewHolde(View v) {
            super(v);
            mTvName = (TextView) v.findViewById(R.id.tv_name);
            mTvNumber = (TextView) v.findViewById(R.id.tv_number);
            mTvRatio = (TextView) v.findViewById(R.id.tv_ratio);
            progressBar = (ProgressBar) v.findViewById(R.id.progress);
            mIvLogo = (ImageView) v.findViewById(R.id.iv_icon);
        }

        public void setData(SearchOrderBean bean){
            mTvName.setText(bean.res);
            mTvNumber.setText(bean.count + " 条");
            mTvRatio.setText(bean.ratio + "%");
            // Each bean names its own drawable resource, so bars can differ per row. The resource
            // id must be valid or getDrawable throws.
            progressBar.setProgressDrawable(itemView.getContext().getResources().getDrawable(bean.bgDrawableID));
            // ProgressBar's default maximum is 100, so ratio is used as a percentage. The cast
            // truncates, so a ratio of 37.5 shows "37.5%" in the label but fills the bar to 37.
            progressBar.setProgress((int) bean.ratio);
            Glide.with(itemView.getContext()).load(bean.logo).error(R.mipmap.ic_ktcc).into(mIvLogo);
        }
    }
}
