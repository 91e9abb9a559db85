/*
 * Declares the publish operation for a check-in post, which reports a Boolean server response to
 * the given observer.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.PostCheckInput;

public interface PostCheckApi {

  void publishCheck(PostCheckInput postCheckInput, BaseObserver<BaseResponse<Boolean>> observer);

}
