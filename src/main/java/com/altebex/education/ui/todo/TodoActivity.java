/*
 * Shows a fixed four-row list of to-do categories (punch-in, homework, queue and notice) and
 * refreshes their figures from the server every time the screen resumes. onBindView builds the
 * title bar, the adapter and the four placeholder rows in a fixed order, and records the account's
 * user type. onResume then asks the presenter for either the parent or the teacher figures,
 * depending on that type. The presenter answers through setTodoList, which copies figures into the
 * existing rows by matching service type, so the row objects are reused and only their numbers
 * change. Tapping a row routes to that category's screen.
 */
package com.altebex.education.ui.todo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.TodoListBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = TodoActivity.path)
public class TodoActivity extends BaseMvpActivity<TodoPresenter> implements TodoView {

    /**
     * Key the router registers for this screen through the annotation above; other screens
     * navigate here by this string.
     */
    public static final String path = "/Todo/TodoActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_todo)
    RecyclerView rvTodo;

    /**
     * Adapter shared by the click handler, which reads the tapped item from it, and by
     * setTodoList, which triggers the redraw.
     */
    private TodoAdapter todoAdapter;
    /**
     * setTodoList relies on indexes 0 to 3 holding punch-in, homework, queue and notice in exactly
     * the order they are added in onBindView.
     */
    private List<TodoListBean> todoList;

    /**
     * Built only for parent accounts; for any other user type it stays null and is never sent.
     */
    private TodoInput todoInput;//家长使用

    private String userType;

    @Override
    public int getLayout() {
        return R.layout.activity_todo;
    }

    @Override
    public void onBindView() {

        TitleLayout titleLayout = new TitleLayout(this, rlTitle);
        titleLayout.setTitle("待办事项");
        titleLayout.addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                // Drops a tap that comes too soon after the previous one, so a quick double press
                // cannot finish the screen twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (action == TitleLayoutUtil.ACTION_BACK) {
                    finish();
                }
            }
        });

        todoAdapter = new TodoAdapter();
        todoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Each handled type opens its own route with fromTodo set to true; a service type
                // with no case here does nothing on tap.
                switch (todoAdapter.getItem(position).getServiceType()) {
                    case ServiceTypeUtil.NOTICE:
                        Postcard notice = getPostcard("/Notice/NoticeActivity");
                        notice.withBoolean("fromTodo", true);
                        toActivity(notice, false);
                        break;
                    case ServiceTypeUtil.HOMEWORK:
                        Postcard task = getPostcard("/Task/TaskActivity");
                        task.withBoolean("fromTodo", true);
                        toActivity(task, false);
                        break;
                    case ServiceTypeUtil.PUNCH_IN:
                        Postcard check = getPostcard("/Check/CheckActivity");
                        check.withBoolean("fromTodo", true);
                        toActivity(check, false);
                        break;
                    case ServiceTypeUtil.QUEUE:
                        Postcard queue = getPostcard("/Queue/QueueActivity");
                        queue.withBoolean("fromTodo", true);
                        toActivity(queue, false);
                        break;
                }
            }
        });
        rvTodo.setLayoutManager(new LinearLayoutManager(this));
        rvTodo.setAdapter(todoAdapter);
        todoList = new ArrayList<>();
        // Placeholder rows added in this order define the index mapping used by setTodoList, and
        // are shown before any response arrives.
        todoList.add(new TodoListBean(ServiceTypeUtil.PUNCH_IN, 0, 0));//打卡任务
        todoList.add(new TodoListBean(ServiceTypeUtil.HOMEWORK, 0, 0));//作业
        todoList.add(new TodoListBean(ServiceTypeUtil.QUEUE, 0, 0));//接龙
        todoList.add(new TodoListBean(ServiceTypeUtil.NOTICE, 0, 0));//通知
        todoAdapter.setNewData(todoList);

        userType = AccountHelper.getInstance().getUserType();
        if ("PARENT".equals(userType)) {
            // The parent request body is built once from the child list here, so later resumes
            // resend the same input.
            this.todoInput = new TodoInput(CommonUtils.getTodoChildBeanList());
        }
    }

    @Override
    protected void onResume() {
        // Requesting here instead of in onBindView refreshes the figures each time the user comes
        // back, for example after handling items on a screen opened from this list.
        super.onResume();
        if ("PARENT".equals(userType)) {
            mPresenter.getParentTodoList(todoInput);
        } else {
            mPresenter.getTeacherTodoList();
        }
    }

    @Override
    protected TodoPresenter createPresenter() {
        return new TodoPresenter(this);
    }

    @Override
    public void setTodoList(List<TodoListBean> data) {
        // A null payload leaves the rows as they were, whether placeholders or the last successful
        // figures.
        if (data == null) {
            return;
        }

        // Each of the four blocks below takes the first entry in data whose service type equals
        // that row's and copies its allCount and count. For example, if data holds only a homework
        // entry with count 3, row 1 receives it and rows 0, 2 and 3 are set to zero. When the
        // server sends duplicates, later entries are ignored.
        try {
            int positionCheck = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getServiceType() == todoList.get(0).getServiceType()) {
                    positionCheck = i;
                    break;
                }
            }
            if (positionCheck > -1) {
                todoList.get(0).setAllCount(data.get(positionCheck).getAllCount());
                todoList.get(0).setCount(data.get(positionCheck).getCount());
            } else {
                // Resetting to zero instead of keeping the old value means a category the server
                // no longer reports shows nothing pending.
                todoList.get(0).setAllCount(0);
                todoList.get(0).setCount(0);
            }

            int positionTask = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getServiceType() == todoList.get(1).getServiceType()) {
                    positionTask = i;
                    break;
                }
            }
            if (positionTask > -1) {
                todoList.get(1).setAllCount(data.get(positionTask).getAllCount());
                todoList.get(1).setCount(data.get(positionTask).getCount());
            } else {
                todoList.get(1).setAllCount(0);
                todoList.get(1).setCount(0);
            }

            int positionQueue = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getServiceType() == todoList.get(2).getServiceType()) {
                    positionQueue = i;
                    break;
                }
            }
            if (positionQueue > -1) {
                todoList.get(2).setAllCount(data.get(positionQueue).getAllCount());
                todoList.get(2).setCount(data.get(positionQueue).getCount());
            } else {
                todoList.get(2).setAllCount(0);
                todoList.get(2).setCount(0);
            }

            int positionNotice = -1;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getServiceType() == todoList.get(3).getServiceType()) {
                    positionNotice = i;
                    break;
                }
            }
            if (positionNotice > -1) {
                todoList.get(3).setAllCount(data.get(positionNotice).getAllCount());
                todoList.get(3).setCount(data.get(positionNotice).getCount());
            } else {
                todoList.get(3).setAllCount(0);
                todoList.get(3).setCount(0);
            }

            // One full redraw after all four rows are updated, since the row objects were changed
            // in place.
            todoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception is only logged. Rows updated before the failure keep their new values,
            // but the adapter is not notified of them.
            Logger.e("setTodoList error=" + e.getMessage());
        }
    }
}
