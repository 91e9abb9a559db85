/*
 * Renders each TableBean as one item_table_list row: the class name, a line with class code and
 * member count, and the record's image in iv_header.
 */
package com.altebex.education.ui.table;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.base.core.imageloader.GlideImageLoader;
import com.base.core.imageloader.RoundCornersTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.TableBean;

import java.util.List;

public class TableListAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {

    public TableListAdapter(@Nullable List<TableBean> data) {
        super(R.layout.item_table_list, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TableBean item) {
        helper.setText(R.id.tv_name, item.getClassName());

        // Example: class code 1203 with 35 members gives "班级号：1203", then a no-break space and
        // four spaces, then "成员：35".
        helper.setText(R.id.tv_class_user, "班级号：" + item.getClassCode() + "\u00a0    成员："
                + item.getNumberCount());
        GlideImageLoader.defaultRequestOptions().transform(new RoundCornersTransformation(
                mContext,
                mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_10),
                RoundCornersTransformation.CornerType.ALL));
        // Loads the record's image URL into the row's iv_header view.
        GlideImageLoader.load(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_header));
    }
}
