// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the members this app calls.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/** The item providers of a MultipleItemRvAdapter, by view type. */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        // A repeated view type replaces the earlier provider here; the library keeps the first
        // one.
        providers.put(provider.viewType(), provider);
    }

    public BaseItemProvider getProvider(int viewType) {
        return providers.get(viewType);
    }
}
