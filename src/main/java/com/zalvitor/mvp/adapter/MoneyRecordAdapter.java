/*
 * Lists MoneyRecordBean payout records through LoadingAdapter. createHolder inflates the row
 * layout, and bindHolder casts the holder and hands the record to ViewHolder.setData. setData
 * fills in the amount, a masked account number, the pay date and the bank.
 */
package com.zalvitor.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitor.R;
import com.zalvitor.mvp.bean.MoneyRecordBean;
import com.zalvitor.view.recycler.LoadingAdapter;

public class MoneyRecordAdapter extends LoadingAdapter<MoneyRecordAdapter.ViewHolder, MoneyRecordBean> {

    public MoneyRecordAdapter(Context context, RecyclerView recyclerView) {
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.money_record_item_layout, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTime;
        public TextView mTvType;
        public TextView mTvNumber;
        public TextView mTvMoney;

        public ViewHolder(View v) {
            super(v);
            mTvMoney = (TextView) v.findViewById(R.id.tv_money);
            mTvNumber = (TextView) v.findViewById(R.id.tv_number);
            mTvTime = (TextView) v.findViewById(R.id.tv_time);
            mTvType = (TextView) v.findViewById(R.id.tv_type);
        }

        public void setData(MoneyRecordBean dataBean){
            mTvMoney.setText(dataBean.amount);
            // A fixed run of asterisks is placed before whatever creditCard holds. For example,
            // "1234" becomes "打款帐号 : *********1234".
            mTvNumber.setText("打款帐号 : *********"+dataBean.creditCard);
            // payDate and bank are shown exactly as stored, with no formatting.
            mTvTime.setText(dataBean.payDate);
            mTvType.setText(dataBean.bank);
        }
    }
}
