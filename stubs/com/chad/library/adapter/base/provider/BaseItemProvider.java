// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the members this app calls.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/** One view type of a MultipleItemRvAdapter: its type number, its row layout, and how a row is filled. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The context of the list, set before each convert. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
