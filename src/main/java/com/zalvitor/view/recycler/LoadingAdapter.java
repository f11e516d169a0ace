/*
 * Base RecyclerView adapter that appends a status footer after the data rows and asks a
 * LoadMoreListener for more data. Subclasses supply the count, holders and binding, while
 * getItemCount and getItemViewType add one footer slot once load-more is on and the count reaches
 * minCount. A scroll listener added in the constructor calls loadMore when scrolling stops at the
 * last row. setLoadStatus sets what the footer shows; tapping a failed footer retries, and taps on
 * other rows go to onItemClick.
 */
package com.zalvitor.view.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以用以代替 {@link #android.support.v7.widget.RecyclerView.Adapter}
 *
 * <br><strong>NOTE:</strong></br><p>
 * {@link #getCount()} 方法代替{@link #android.support.v7.widget.RecyclerView.Adapter.getItemCount()}
 * {@link #createHolder(ViewGroup, int)} 方法代替{@link #android.support.v7.widget.RecyclerView.Adapter.onCreateViewHolder(ViewGroup, int)}
 * {@link #bindHolder(RecyclerView.ViewHolder, int)} 方法代替{@link #android.support.v7.widget.RecyclerView.Adapter.onBindViewHolder(RecyclerView.ViewHolder, int)}
 * </P>
 */
public abstract class LoadingAdapter<VH,T> extends RecyclerView.Adapter {

    /**
     * onCreateViewHolder sends every type equal to 20 to the footer, so types a subclass uses for
     * data rows must differ from it.
     */
    protected static final int FOOTER_TYPE = 20;
    public List<T> mDatas = new ArrayList<>();
    protected Context mContext;

    private RecyclerView mRecycler;

    private int lastVisibleItemPosition;
    private LoadMoreListener loadMoreListener;
    /**
     * With the default 10, nine data rows show no footer and never trigger loadMore from
     * scrolling.
     */
    private int minCount = 10;  //加载更多的最小条目限制
    private int currentScrollState = 0;
    /**
     * Cleared after each loadMore call from scrolling or a retry tap, so one idle stop at the end
     * fires once; it stays false until a caller sets this public field back to true.
     */
    public boolean isLoadMoreEnable = true;  //是否可以加载更多
    private LoadMoreStatus currentStatus = LoadMoreStatus.LOAD_RUNNING;

    /**
     * Decides whether a footer slot is counted at all, while isLoadMoreEnable only gates the
     * scroll trigger.
     */
    public boolean enableLoadmore = true;

    public LoadingAdapter(Context context, RecyclerView recyclerView, boolean  enableLoadmore) {
        mContext = context;
        this.mRecycler = recyclerView;
        this.enableLoadmore = enableLoadmore;
        init();
    }

    public LoadingAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, true);
    }

    private void init() {

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                currentScrollState = newState;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // With 12 data rows and minCount 10 the layout manager reports 13 items, so a last
                // visible position of 12 meets the final check once scrolling is idle.
                if ((getCount() >= minCount)
                        && isLoadMoreEnable
                        && visibleItemCount > 0
                        && currentScrollState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition >= totalItemCount - 1) {
                    if (loadMoreListener != null)
                        loadMoreListener.loadMore();
                    isLoadMoreEnable = false;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // For a layout manager that is not a LinearLayoutManager the stored position keeps
                // its previous value, which starts at 0.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
            }
        });
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer gets a new LoadMoreView built from mContext; every other type goes to
        // createHolder.
        return viewType == FOOTER_TYPE ?  new FooterViewHolder(new LoadMoreView(mContext)) : createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == FOOTER_TYPE) {
            FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
            footerViewHolder.bindView(holder.itemView, position);
        }else{
            bindHolder(holder, position);
        }

        // The tag holds the bound position; the shared click listener asks the RecyclerView for
        // the current one, which stays right after rows are inserted or removed.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(click);

    }

    public View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read at tap time, so it is RecyclerView.NO_POSITION (-1) for a row the RecyclerView
            // cannot place, and that value is passed on to onItemClick.
            int position = mRecycler.getChildAdapterPosition(v);
            // A footer tap only acts in the failed state, where it retries loadMore, blocks the
            // scroll trigger and switches the footer to running; in other states the tap is
            // dropped rather than passed to onItemClick.
            if (position == getItemCount() - 1 && v instanceof LoadMoreView) {
                if (currentStatus == LoadMoreStatus.LOAD_FAILD){
                    if (loadMoreListener != null)
                        loadMoreListener.loadMore();
                    isLoadMoreEnable = false;
                    setLoadStatus(LoadMoreStatus.LOAD_RUNNING);
                }
            }else {
                if (loadMoreListener != null)
                    loadMoreListener.onItemClick(v, position);
            }
        }
    };

    /**
     * 改写了 {@link #getItemCount()}方法
     * 注意计算
     */
    @Override
    public int getItemCount() {
        // With minCount 10, 8 data rows give 8 items and 12 give 13, the last slot being the
        // footer.
        return enableLoadmore ? (getCount() < minCount ? getCount() : getCount() + 1) : getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: only that extra last slot gets FOOTER_TYPE, and data rows
        // get the superclass default of 0.
        return (enableLoadmore && getCount() >= minCount && position == getItemCount() - 1)  ? FOOTER_TYPE : super.getItemViewType(position);
    }

    protected abstract int getCount();

    protected abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    protected abstract void bindHolder(RecyclerView.ViewHolder holder, int position);


    public void setLoadStatus(LoadMoreStatus status) {
        this.currentStatus = status;
        // Rebinds only the last slot; below minCount there is no footer, so that slot is the last
        // data row and is rebound through bindHolder.
        notifyItemRangeChanged(getItemCount() - 1, 1);
    }

    public LoadMoreStatus getCurrentStatus() {
        return currentStatus;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public void bindView(View itemView,int position){

            // Checks again that this is the last slot and holds a LoadMoreView before showing
            // currentStatus in it.
            if ((position == getItemCount() - 1) && (itemView instanceof LoadMoreView)) {

                LoadMoreView v = (LoadMoreView) itemView;
                v.setLoadMoreStatus(currentStatus);

            }
        }

    }
}
