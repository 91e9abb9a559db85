/*
 * Turns a list of drawable ids into splash pages and sets each id as its page's background. Every
 * page has four indicator dots, with the dot for the current page highlighted. Only the last page
 * shows the enter button, whose clicks go to the activity's child click listener.
 */
package com.altebex.education.ui.splash;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

/**
 * Description：SplashPageAdapter
 */
public class SplashPageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public SplashPageAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_splash, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundRes(R.id.iv_background, item);
        helper.addOnClickListener(R.id.tv_enter);
        // With four pages, positions 0 to 2 hide the enter button and position 3 shows it.
        helper.setVisible(R.id.tv_enter, helper.getAdapterPosition() == getItemCount() - 1);

        // Only positions 0 to 3 are handled, matching the four dot views; any other position
        // leaves the dot backgrounds as they were.
        switch (helper.getAdapterPosition()) {
            case 0: {
                setDotBackground(helper, R.id.v_dot_1, true);
                setDotBackground(helper, R.id.v_dot_2, false);
                setDotBackground(helper, R.id.v_dot_3, false);
                setDotBackground(helper, R.id.v_dot_4, false);
            }
            break;
            case 1: {
                setDotBackground(helper, R.id.v_dot_1, false);
                setDotBackground(helper, R.id.v_dot_2, true);
                setDotBackground(helper, R.id.v_dot_3, false);
                setDotBackground(helper, R.id.v_dot_4, false);
            }
            break;
            case 2: {
                setDotBackground(helper, R.id.v_dot_1, false);
                setDotBackground(helper, R.id.v_dot_2, false);
                setDotBackground(helper, R.id.v_dot_3, true);
                setDotBackground(helper, R.id.v_dot_4, false);
            }
            break;
            case 3: {
                setDotBackground(helper, R.id.v_dot_1, false);
                setDotBackground(helper, R.id.v_dot_2, false);
                setDotBackground(helper, R.id.v_dot_3, false);
                setDotBackground(helper, R.id.v_dot_4, true);
            }
            break;
            default:
        }
    }

    /**
     * Gives the dot the current-dot drawable when isRun is true, otherwise the plain dot drawable.
     */
    private void setDotBackground(BaseViewHolder helper, int id, boolean isRun) {
        helper.getView(id);
        if (isRun) {
            helper.setBackgroundRes(id, R.drawable.bg_current_dot);
        } else {
            helper.setBackgroundRes(id, R.drawable.bg_dot);
        }
    }
}
