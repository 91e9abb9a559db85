/*
 * Callback contract for dragging RecyclerView rows, reporting when a drag starts, each move from
 * one position to another, and when it ends.
 */
package com.altebex.education.ui.circle.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    // 开始拖动
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);
    // 移动中
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);
    // 拖动结束
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
