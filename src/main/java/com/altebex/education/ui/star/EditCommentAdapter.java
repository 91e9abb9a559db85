/*
 * Renders evaluation items as grid cells with a name, an icon and a score, treating the first two
 * positions as action cells.
 */
package com.altebex.education.ui.star;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCommentAdapter extends BaseQuickAdapter<EvaluationBean,BaseViewHolder> {

    public EditCommentAdapter() {
        super(R.layout.item_edit_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        helper.setText(R.id.tv_name,item.getEvaluationItem());
        CircleImageView imageView = helper.getView(R.id.iv_header);
        // Positions 0 and 1 are the add and delete entries EditCommentActivity inserts, so they
        // get fixed icons and no score.
        if(helper.getAdapterPosition() == 0){
            imageView.setImageResource(R.drawable.ic_add_item);
            helper.setGone(R.id.tv_score, false);
        }else if(helper.getAdapterPosition() == 1){
            imageView.setImageResource(R.drawable.ic_delet_item);
            helper.setGone(R.id.tv_score, false);
        }else{
            // Regular items load their image with Glide, showing the default star until it
            // arrives, and show their score as text.
            Glide.with(mContext).load(item.getEvaluationUrl())
                    .placeholder(R.drawable.ic_star_default)
                    .into(imageView);
            helper.setGone(R.id.tv_score, true);
            helper.setText(R.id.tv_score, (item.getScore() + ""));
        }
    }
}
