/*
 * Turns each ClassInfoManagerApi call into a request to the user service. Every method puts the
 * class id under "gradeId", adds at most one more field, applies RxScheduler.compose() and
 * subscribes the caller's observer, which then gets the result.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ClassInfoManagerModel extends BaseModel implements ClassInfoManagerApi {
	@Override
	public void editClassName(String classId, String className, BaseObserver<BaseResponse<String>> observer) {
		// The keys are string literals, which Java interns, so they stay strongly reachable and
		// the entries cannot be dropped from this WeakHashMap before the request reads them.
		Map<String, String> map = new WeakHashMap<>();
		map.put("gradeId", classId);
		map.put("name", className);
		ApiCreator.getInstance().getUserService().editClassInfo(map)
				.compose(RxScheduler.compose())
				.subscribe(observer);
	}

	@Override
	public void editClassForbidJoin(String classId, String forbidJoin, BaseObserver<BaseResponse<String>> observer) {
		Map<String, String> map = new WeakHashMap<>();
		map.put("gradeId", classId);
		map.put("forbidJoin", forbidJoin);
		// Renaming and join-lock use the same editClassInfo endpoint. Only the second key differs:
		// "name" for renaming, "forbidJoin" for join-lock.
		ApiCreator.getInstance().getUserService().editClassInfo(map)
				.compose(RxScheduler.compose())
				.subscribe(observer);
	}

	@Override
	public void getExitChildrenList(String classId, BaseObserver<BaseResponse<List<ChildBean>>> observer) {
		Map<String, String> map = new WeakHashMap<>();
		map.put("gradeId", classId);
		// This request has only "gradeId". The server decides which children come back.
		ApiCreator.getInstance().getUserService().getExitChildrenList(map)
				.compose(RxScheduler.compose())
				.subscribe(observer);
	}
}
