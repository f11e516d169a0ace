/*
 * Lists SalesmanBean contacts through LoadingAdapter, binding an avatar, name and phone number
 * into each inflated row. Each row is tagged with its bean and wired to the inherited click
 * listener, so a click hands the whole record to that handler rather than a position. Unlike the
 * other LoadingAdapter subclasses here, it calls the three-argument base constructor with false.
 */
package com.zalvitor.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitor.R;
import com.zalvitor.mvp.bean.SalesmanBean;
import com.zalvitor.view.recycler.LoadingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAdapter extends LoadingAdapter<ContactsAdapter.ContactsViewHolder, SalesmanBean> {

    public ContactsAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, false);
    }

    @Override
    protected int getCount() {
        // There is no null check here, so mDatas must be set before the list is laid out.
        return mDatas.size();
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        SalesmanBean salesmanBean = mDatas.get(position);
        ContactsViewHolder vh = (ContactsViewHolder) holder;
        // The same person icon serves as placeholder and error image. dontAnimate makes Glide set
        // the loaded image directly, without a transition.
        Glide.with(holder.itemView.getContext()).load(salesmanBean.img).placeholder(R.drawable.ic_login_person).error(R.drawable.ic_login_person).dontAnimate().into(vh.circleImageView);
        vh.name.setText(salesmanBean.name);
        vh.phone.setText(salesmanBean.tel);
        // Because the tag is reset on each bind, a recycled row always carries its current bean.
        vh.itemView.setTag(salesmanBean);
        vh.itemView.setOnClickListener(click);
    }

    @Override
    protected ContactsViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ContactsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false));
    }

    public static class ContactsViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView phone;
        public CircleImageView circleImageView;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            phone = (TextView) itemView.findViewById(R.id.phone);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.profile_image);
        }
    }
}
