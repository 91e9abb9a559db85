/*
 * Callback contract the presenter uses to deliver results: the star rank list and the single class
 * info, each once its request succeeds.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.SingleClassInfoBean;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public interface CommentClassView extends IBaseView {
    void setStarRankList(List<StarRankBean> list);

    void setClassInfo(SingleClassInfoBean data);
}
