/*
 * Binds OptionBean items to editable rows, labels the first four rows A to D, and shows each row's
 * delete button only when the list holds at least two options. Each row's EditText writes its text
 * back into its bean. Focus is recorded in the beans, so a rebind returns the cursor to the option
 * that last had it.
 */
package com.altebex.education.ui.queue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.OptionBean;

public class OptionAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {

    public OptionAdapter() {
        super(R.layout.item_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OptionBean item) {
        // Only positions 0 to 3 receive a letter; any other position leaves the label as it is.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setText(R.id.tv_index, "A");
                break;
            case 1:
                helper.setText(R.id.tv_index, "B");
                break;
            case 2:
                helper.setText(R.id.tv_index, "C");
                break;
            case 3:
                helper.setText(R.id.tv_index, "D");
                break;
        }
        // setGone(id, false) hides the button, so with a single option it cannot be deleted.
        if (getData().size() < 2) {
            helper.setGone(R.id.tv_delet, false);
        } else {
            helper.setGone(R.id.tv_delet, true);
        }
        helper.addOnClickListener(R.id.tv_delet);
        final EditText etOption = helper.getView(R.id.et_option);
        // The tag records which bean this EditText is bound to now; the text watcher checks it
        // before writing.
        etOption.setTag(item.getUid());
        etOption.setText(item.getMsg());
        etOption.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the flag on every option and sets it on this one, so at
                // most one bean is marked.
                if (hasFocus) {
                    for (OptionBean optionBean : getData()) {
                        optionBean.setHasFocus(false);
                    }
                    item.setHasFocus(true);
                }
            }
        });
        etOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etOption.getTag() instanceof Long) {
                    // Writes back only while the field has focus and still carries this item's
                    // uid, so text set during binding or meant for another bean is not stored
                    // here.
                    if (etOption.getTag() == item.getUid() && etOption.hasFocus()) {
                        item.setMsg(s.toString());
                    }
                }
            }
        });
        // Restores focus after a rebind and puts the cursor at the trimmed length, e.g. text "ab "
        // (length 3) gives cursor position 2.
        if (item.isHasFocus()) {
            etOption.requestFocus();
            etOption.setSelection(etOption.getText().toString().trim().length());
        }
    }
}
