/*
 * Binds contact rows for a list that the presenter has already sorted by first character, showing
 * a letter header only on the first row of each letter group. The header test depends on a map
 * from first character to contact count, set through setCalculation, whose key order must match
 * the list order. A nickname of the form "subject&name" is split into a name line and a
 * relationship line. The avatar placeholder depends on whether the IM id ends with "PARENT".
 */
package com.altebex.education.ui.im;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ContactBean;
import com.altebex.education.util.CircleImageUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 联系人列表适配器
 */
public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    /**
     * Contact count per first character; while it is null, convert leaves header visibility
     * unchanged.
     */
    private HashMap<String, Integer> calculation;

    public ContactAdapter(@Nullable List<ContactBean> data) {
        super(R.layout.item_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        helper.addOnClickListener(R.id.iv_call);
        if (calculation != null) {
            // The header shows when this row's position equals the sum of the counts of all groups
            // before its letter. Example: with counts {A:2, B:3}, "B" starts at 2, so row 2 gets
            // the B header and rows 3 and 4 do not.
            if (helper.getAdapterPosition() == getCalculationPosition(item.getNameFirstChar().substring(0, 1))) {
                helper.setGone(R.id.tv_header, true);
                helper.setText(R.id.tv_header, item.getNameFirstChar().substring(0, 1));
            } else {
                helper.setGone(R.id.tv_header, false);
            }
        }
        // Without "&" the whole nickname is the name and the relationship line is hidden. With
        // exactly one "&", the part before it becomes the relationship. With more than one "&",
        // name is empty, so the first part is shown as the name.
        String[] split = item.getImNick().split("&");
        String subject = split[0];
        String name = split.length == 2 ? split[1] : "";
        if (!"".equals(name)) {
            helper.setText(R.id.tv_contact_name, name);
            helper.setText(R.id.tv_contact_relationship, subject);
            helper.setGone(R.id.tv_contact_relationship, true);
        } else {
            helper.setText(R.id.tv_contact_name, subject);
            helper.setGone(R.id.tv_contact_relationship, false);
        }
        CircleImageUtil.getInstance().loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getImId().endsWith("PARENT") ?
                R.drawable.ic_avatar_student_default : R.drawable.ic_avatar_teacher_default, item.getImAvatar());

    }

    public void setCalculation(HashMap<String, Integer> calculation) {
        this.calculation = calculation;
    }

    /**
     * Adds up counts in map iteration order until the key is reached; a key that is not present
     * returns the total. Needs a non-null map whose order follows the sorted list.
     */
    public int getCalculationPosition(String key) {
        int index = 0;
        for (String k : calculation.keySet()) {
            if (k.equals(key)) break;
            index += calculation.get(k);
        }
        return index;
    }
}
