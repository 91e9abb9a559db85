/*
 * Renders a teacher's classes in two levels. Each outer row shows a group heading and holds a
 * nested list of that group's classes, bound by TeacherClassListDetailAdapter. The nested adapter
 * reuses this adapter's item and child click listeners, so listeners set on the outer adapter
 * receive taps from the inner rows.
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
import com.altebex.education.bean.ClassListAdapterBean;

import java.util.List;

/**
 * 老师的班级列表（带有2级嵌套
 * 类型标题（我创建的、我加入的） - 班级列表）
 */
public class TeacherClassListAdapter extends BaseQuickAdapter<ClassListAdapterBean, BaseViewHolder> {

    public TeacherClassListAdapter(@Nullable List<ClassListAdapterBean> data) {
        super(R.layout.item_teacher_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListAdapterBean item) {
        helper.setText(R.id.tv_class_type, item.getTitleHint());
        RecyclerView recyclerView = helper.getView(R.id.rcv_class_list);
        // Vertical scrolling is disabled so that drags move the outer list instead of the nested
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Rows are recycled, so any earlier divider is removed first; without this each rebind
        // would stack another one.
        if (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        HorizontalDividerLookup dividerLookup = new HorizontalDividerLookup
                (mContext.getResources().getColor(R.color.color_background), mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_2),
                        mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_29), 0);
        recyclerView.addItemDecoration(new CommonItemDecoration(dividerLookup));
        // isOwner decides whether the invite view shows in every inner row of this group.
        TeacherClassListDetailAdapter detailAdapter = new TeacherClassListDetailAdapter(item.getClassInfoList(), item.isOwner());
        recyclerView.setAdapter(detailAdapter);
        // The listeners are read at bind time, so they must be set on the outer adapter before
        // rows bind. The position they receive belongs to the inner list.
        detailAdapter.setOnItemClickListener(getOnItemClickListener());
        detailAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
    }
}
