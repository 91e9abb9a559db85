/*
 * Lists comments with score, item name, image and a time line, showing the top header only on the
 * first row and hiding the divider only on the last.
 */
package com.altebex.education.ui.star;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;

public class StarCommentAdapter extends BaseQuickAdapter<TeacherCommentBean,BaseViewHolder> {

    /**
     * Both flags are read in convert, so a change applies when the first row is next bound.
     */
    private boolean singleStudent = false;
    private boolean hide = false;

    public StarCommentAdapter() {
        super(R.layout.item_star_comment);
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setSingleStudent(boolean singleStudent){
        this.singleStudent = singleStudent;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentBean item) {
        // Position 0 is checked first, so a single-item list keeps its divider.
        if(helper.getAdapterPosition() == 0){
            helper.setGone(R.id.rl_top,!hide);
            if(singleStudent){
                helper.setGone(R.id.tv_fast_comment, true);
                helper.addOnClickListener(R.id.tv_fast_comment);
            }
            helper.setGone(R.id.line_view,true);
        }else if(helper.getAdapterPosition() == getData().size()-1){
            helper.setGone(R.id.rl_top,false);
            helper.setGone(R.id.line_view,false);
        }else{
            helper.setGone(R.id.rl_top,false);
            helper.setGone(R.id.line_view,true);
        }

        TextView textView = helper.getView(R.id.tv_comment);
        String countText;
        // Prefixes the score with its sign and a trailing space: 3 gives "+3 ", 0 gives "0 ", and
        // -2 gives "-2 ".
        if(item.getScore() > 0){
            countText = "+"+ item.getScore() + " ";
        }else if(item.getScore() == 0){
            countText = "0" + " ";
        }else if(item.getScore() < 0){
            countText = "-"+ Math.abs(item.getScore()) + " ";
        }else{
            countText = "";
        }
        // The score part and the item name are passed with two color resources for CommonUtils to
        // style inside tv_comment.
        CommonUtils.setTextColor(countText, " "+item.getEvaluationItem() , R.color.color_text_button_blue,R.color
                .color_message_text,textView,mContext);

        CircleImageUtil.getInstance().loadCircleImage(mContext,helper.getView(R.id.iv_header),R.drawable
                .ic_avatar_teacher_default,item.getEvaluationUrl());

        // Combines the formatted create time with the teacher and child names in one line.
        helper.setText(R.id.tv_time_tip,CommonUtils.getShowTime(item.getCreateTime())+" 由"+item.getTeacherName()+" " +
                "点评 "+item.getChildrenName());
    }
}
