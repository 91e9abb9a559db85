/*
 * Renders one evaluation row: the score and item name in two colours, an image loaded by Glide
 * with a default placeholder, and a select icon shown only in multi mode. The activity sets multi
 * and then refreshes the adapter, so the flag takes effect on the next bind.
 */
package com.altebex.education.ui.star;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.util.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeletCommentAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {
    /**
     * Batch-selection mode; off until the activity turns it on.
     */
    private boolean multi = false;
    private Context mContext;

    public DeletCommentAdapter(Context mContext) {
        super(R.layout.item_delet_comment);
        this.mContext = mContext;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        String score;
        // Positive scores get a plus sign, so 3 becomes "+3", while 0 and -2 print as "0" and
        // "-2".
        if (item.getScore()>0){
            score = "+" + item.getScore();
        }else{
            score = item.getScore()+"";
        }
        CommonUtils.setTextColor(score,
                " " + item.getEvaluationItem(),
                R.color.color_text_button_blue,
                R.color.color_message_text, tvName, mContext);
        if (multi){
            // setGone with true shows the select icon and with false hides it, so the icon appears
            // only in multi mode.
            helper.setGone(R.id.iv_select,true);
            if (item.isCheck()){
                helper.setImageResource(R.id.iv_select,R.drawable.ic_student_select);
            }else{
                helper.setImageResource(R.id.iv_select,R.drawable.ic_student_unselect);
            }
        }else{
            helper.setGone(R.id.iv_select,false);
        } Glide.with(mContext)
                .load(item.getEvaluationUrl())
                .placeholder(R.drawable.ic_star_default)
                .into((CircleImageView) helper.getView(R.id.iv_image));
        // Registers both icons for child clicks, which reach the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_select,R.id.iv_delet);
    }
}
