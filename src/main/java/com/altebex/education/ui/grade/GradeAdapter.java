/*
 * Lists strings in item_grade rows. convert binds nothing, so each row shows only the static
 * layout, whatever the string is.
 */
package com.altebex.education.ui.grade;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GradeAdapter(@Nullable List<String> data) {
        super(R.layout.item_grade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
