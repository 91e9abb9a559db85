/*
 * Binds each StarRankBean row of the ranking list. A row shows the name, a score whose unit
 * depends on the stage given at construction, a circular avatar, and a rank badge. The divider is
 * hidden on the last row. Ranks 1 to 3 show medal images, and other ranks show the number as text.
 */
package com.altebex.education.ui.star;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.StarRankBean;
import com.altebex.education.util.CircleImageUtil;

public class StarRankAdapter extends BaseQuickAdapter<StarRankBean, BaseViewHolder> {
    private String mStage;

    public StarRankAdapter(String stage) {
        super(R.layout.item_star_rank);
        this.mStage=stage;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarRankBean item) {
        // The divider is hidden only on the row at the last data position; with 5 rows, position 4
        // has none.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.setGone(R.id.line_view,false);
        }else{
            helper.setGone(R.id.line_view,true);
        }
        helper.setText(R.id.tv_name, item.getChildrenName());
        // Kindergarten scores get the "朵" suffix and all other stages get "分"; for example, a
        // score of 12 shows as "12分" outside kindergarten.
        helper.setText(R.id.tv_score, "KINDERGARTEN".equals(mStage) ? item.getScore() + "朵" : item.getScore() + "分");
        // Passes the default student avatar drawable along with the item's avatar value.
        CircleImageUtil.getInstance().loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_header), R.drawable.ic_avatar_student_default, item.getAvatar());
        //名次
        switch (item.getTopNo()) {
            case 1:
                helper.setBackgroundRes(R.id.tv_rank, R.drawable.ic_the_first);
                helper.setText(R.id.tv_rank, "");
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_rank, R.drawable.ic_the_second);
                helper.setText(R.id.tv_rank, "");
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_rank, R.drawable.ic_the_third);
                helper.setText(R.id.tv_rank, "");
                break;
            default:
                // Background 0 clears any medal image left on a reused row view, and the rank
                // number is shown as text instead.
                helper.setBackgroundRes(R.id.tv_rank, 0);
                helper.setText(R.id.tv_rank, item.getTopNo() + "");
                break;
        }
    }
}
