/*
 * Binds a list of items to RecyclerView rows. Subclasses fill each row in convert, while the
 * adapter inflates rows, routes row clicks to an item click listener, and reports the count and
 * ids from the held list. In single-layout mode every row inflates the constructor's layout id. In
 * multi-type mode a ViewTypeSupport maps each item to a layout resource id, which RecyclerView
 * passes back as viewType. The list is held by reference, and the adapter issues no change
 * notifications itself.
 */
package com.zalronix.zybuilder.common.viewholder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.zalronix.zybuilder.viewholder.ItemViewHolder;
import com.zalronix.zybuilder.viewholder.ViewTypeSupport;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private LayoutInflater mInflater;

    /**
     * Null in single-layout mode. When set, it decides each row's view type and therefore the
     * layout that row inflates.
     */
    private ViewTypeSupport<? super T> mTypeSupport;

    private Context context;

    private Context appContext;

    private ArrayList<T> data;

    /**
     * In multi-type mode this starts at -1 and is overwritten with each viewType before inflating.
     */
    private int mLayoutId;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context context, ArrayList<T> data, int layoutId) {
        super();
        this.context = context;
        this.data = data;
        this.mLayoutId = layoutId;
        // Needs a non-null context, because both the application context and the inflater come
        // from it.
        this.appContext = this.context.getApplicationContext();
        this.mInflater = LayoutInflater.from(this.context);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * 抽象方法 进行调用 展示信息
     *
     * @param holder   布局用法。直接holder。
     * @param data     单个对象
     * @param position 直接用不需要用holder的
     */
    protected abstract void convert(ItemViewHolder holder, T data, int position);

    public final Context getAppContext() {
        return this.appContext;
    }

    public final ArrayList<T> getData() {
        return this.data;
    }

    /**
     * In multi-type mode the type support gives each item its view type, a layout resource id.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.mTypeSupport != null) {
            return this.mTypeSupport.getViewType(this.data.get(position), position);
        }
        // Without type support each position is its own view type: rows 0 and 1 report 0 and 1.
        // RecyclerView then reuses a holder only for the same position, and onCreateViewHolder
        // ignores this value.
        return position;
    }

    /**
     * 实现抽象方法，给布局，及数据
     */
    @Override

    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The click listener is replaced on every bind, so the captured position matches the row's
        // latest binding.
        this.convert(holder, this.data.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read at click time, so one set after binding still gets clicks;
                // with none set, clicks do nothing.
                ItemClickListener itemClickListener = BaseRecyclerAdapter.this.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(BaseRecyclerAdapter.this.getData().get(position), position);
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.mTypeSupport != null) {
            // Here viewType is the layout id from getItemViewType, so the row inflates the layout
            // its item asked for.
            this.mLayoutId = viewType;
        }

        LayoutInflater layoutInflater = this.mInflater;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so layout params come from it.
        View view = layoutInflater != null ? layoutInflater.inflate(this.mLayoutId, parent, false) : null;
        if (view == null) {
            throw new NullPointerException();
        }
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Swaps the held list without notifying; item count, binding and clicks read the new list from
     * then on.
     */
    public final void setData(ArrayList<T> data) {
        this.data = data;
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void setItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * 将数组数量 返回。
     */
    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * 获取对象的哈希码作为item id
     */
    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so items with equal hash codes share an id, and a null item
        // throws here.
        T item = this.data.get(position);
        return (long) item.hashCode();
    }

    public BaseRecyclerAdapter(Context context, ArrayList<T> data, ViewTypeSupport<? super T> typeSupport) {
        // Passes -1 as the layout id, which onCreateViewHolder replaces with each viewType.
        this(context, data, -1);
        mTypeSupport = typeSupport;
    }
}
