/*
 * Callback that the ranking presenter uses to deliver a successful list result.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public interface StarRankView extends IBaseView {
    void setStarRankList(List<StarRankBean> data);
}
