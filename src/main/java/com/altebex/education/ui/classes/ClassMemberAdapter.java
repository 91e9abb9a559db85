/*
 * Renders the class member screen as a list of sections. Each section has a title and its own
 * nested vertical list of members drawn by ClassMemberDetailAdapter. Every bind sets the inner
 * list up again: a non-scrolling layout manager, a single divider, and the section's members. It
 * reuses the inner adapter when the recycled row already has one. The outer adapter's item and
 * child click listeners are handed to each inner adapter. A tap on a member therefore reaches the
 * listener the screen registered here, with the inner adapter as its adapter argument.
 */
package com.altebex.education.ui.classes;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassMemberListAdapterBean;

import java.util.List;

/**
 * 管理班级 人员列表适配器
 */
public class ClassMemberAdapter extends BaseQuickAdapter<ClassMemberListAdapterBean, BaseViewHolder> {

    public ClassMemberAdapter(@Nullable List<ClassMemberListAdapterBean> data) {
        super(R.layout.item_class_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassMemberListAdapterBean item) {
        helper.setText(R.id.tv_member_type, item.getTitleHint());
        RecyclerView rcv = helper.getView(R.id.rcv_member_list);
        // The inner list does not scroll by itself, so its rows lay out inside the outer row and
        // scrolling is left to the outer RecyclerView.
        rcv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerView滑动
                return false;
            }
        });
        //防止复用item，分割线重叠
        if (rcv.getItemDecorationCount()!=0){
            // Only index 0 is removed because each bind adds exactly one decoration. Without this,
            // each rebind of a recycled row would stack another divider.
            rcv.removeItemDecorationAt(0);
        }
        //人员列表分割线
        HorizontalDividerLookup memberListDivider = new HorizontalDividerLookup(
                mContext.getResources().getColor(R.color.color_background),
                mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_2),
                mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_30),0);

        rcv.addItemDecoration(new CommonItemDecoration(memberListDivider));

        // A recycled row keeps its inner adapter, so the cast finds it and only its data is
        // swapped; a fresh row gets a new adapter.
        ClassMemberDetailAdapter adapter = (ClassMemberDetailAdapter) rcv.getAdapter();
        if (adapter == null) {
            adapter = new ClassMemberDetailAdapter(item.getClassMemberList());
        } else {
            adapter.setNewData(item.getClassMemberList());
        }
        rcv.setAdapter(adapter);

        //设置子项点击
        adapter.setOnItemClickListener(getOnItemClickListener());
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
    }
}
