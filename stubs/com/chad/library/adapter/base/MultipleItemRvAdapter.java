// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the members this app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * An adapter whose items have several view types: each type's layout and filling come from the
 * BaseItemProvider registered for it in {@link #registerItemProvider}; the subclass calls
 * {@link #finishInitialize} at the end of its constructor.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Registers the providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    /** The view type of this item: the viewType() of the provider that shows it. */
    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = mProviderDelegate.getProvider(viewType).layout();
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getProvider(helper.getItemViewType());
        provider.mContext = mContext;
        // Unlike the library, no row click or long click reaches the provider's onClick or
        // onLongClick here.
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
