/*
 * Lists OrderBean orders through LoadingAdapter. Each row shows the activity name, order id,
 * source name, service time, status text and logo. bindHolder passes each bean to
 * ViewHolder.setDatas, which also tags the detail icon with the bean. Tapping that icon opens
 * OrderInfoUI with the bean under the extra "obj". The service time is parsed with one DateUtils
 * format and shown in another.
 */
package com.zalvitor.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.mvp.bean.OrderBean;
import com.zalvitor.mvp.help.OrderStatusUtils;
import com.zalvitor.mvp.view.activity.OrderInfoUI;
import com.zalvitor.utils.DateUtils;
import com.zalvitor.view.recycler.LoadingAdapter;

import java.text.ParseException;

public class OrderManagerAdapter extends LoadingAdapter<OrderManagerAdapter.ViewHolder, OrderBean>{

    public OrderManagerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected int getCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.setDatas(mDatas.get(position));

    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int itemType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView typeName;
        public TextView orderNumber;
        public TextView serverTime;
        public TextView orderStatus;
        public ImageView ivIcon;
        public ImageView ivDetail;
        public TextView tvGroup;

        public ViewHolder(View v) {
            super(v);
            typeName = (TextView) v.findViewById(R.id.tv_name);
            orderNumber = (TextView) v.findViewById(R.id.tv_orderNumber);
            serverTime = (TextView) v.findViewById(R.id.tv_serverTime);
            orderStatus = (TextView) v.findViewById(R.id.tv_status);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            ivDetail = (ImageView) v.findViewById(R.id.iv_detail);
            tvGroup = (TextView) v.findViewById(R.id.tv_group);
        }

        public void setDatas(OrderBean bean){
            typeName.setText(bean.activityName);
            // The order id is shown after a fixed label, for example "订单编号 : 1001" for an orderId
            // of 1001.
            orderNumber.setText("订单编号 : "+bean.orderId);
            tvGroup.setText(bean.sourceName);
            // The date string is parsed with simpleDateFormat3 and shown again with
            // simpleDateFormat; if parsing fails the date is shown as it came, so a recycled row
            // does not keep the previous order's time.
            try {
                serverTime.setText("服务时间 : "+DateUtils.simpleDateFormat.format(DateUtils.simpleDateFormat3.parse(bean.date)));
            } catch (ParseException e) {
                e.printStackTrace();
                serverTime.setText("服务时间 : "+bean.date);
            }
            // OrderStatusUtils maps the raw status code to the text shown.
            orderStatus.setText(OrderStatusUtils.getOrderStatus(bean.orderStatus));
            // Glide loads the logo asynchronously and falls back to ic_normal when loading fails.
            Glide.with(itemView.getContext()).load(bean.activityLogo).error(R.mipmap.ic_normal).into(ivIcon);
            // The tag is set on every bind, so a recycled row opens the order it currently shows.
            ivDetail.setTag(bean);
            ivDetail.setOnClickListener(click);
        }

        /**
         * Each holder has its own listener instance. It takes the order from the clicked view's
         * tag, not from holder state.
         */
        public View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OrderInfoUI.class);
                OrderBean bean = (OrderBean) v.getTag();
                // putExtra only accepts the bean because OrderBean is Serializable or Parcelable.
                // The receiving screen must read it back under the same "obj" key.
                intent.putExtra("obj",bean);
                v.getContext().startActivity(intent);
            }
        };
    }
}
