/*
 * Shows evaluation entries as rows, each with its name, a round icon loaded by Glide and its
 * score, except the last row, which gets a fixed edit icon and no score.
 */
package com.altebex.education.ui.star;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentStudentAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {


    public CommentStudentAdapter() {
        super(R.layout.item_comment_student);
    }



    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean bean) {
        helper.setText(R.id.tv_name,bean.getEvaluationItem());
        CircleImageView circleImageView = helper.getView(R.id.iv_header);
        // Position is compared with the data size, so with 4 items only position 3 takes this
        // branch; its bean's name is still shown.
        if (helper.getAdapterPosition() == getData().size()-1){
            circleImageView.setImageResource(R.drawable.ic_edit_item);
            // setGone with false hides the score; the other branch shows it again because rows are
            // reused.
            helper.setGone(R.id.tv_score,false);
        }else {
            Glide.with(mContext)
                    .load(bean.getEvaluationUrl())
                    .placeholder(R.drawable.ic_star_default)
                    .into(circleImageView);
            helper.setGone(R.id.tv_score,true);
            helper.setText(R.id.tv_score,bean.getScore()+"");
        }

    }
}
