/*
 * Lists timetable records in a RecyclerView and opens a detail screen for the tapped one. lazyLoad
 * has the presenter initialize and then load the list. The list arrives through showDataList and
 * the title through showTitle. Returning from a detail screen opened with request code DETAIL
 * reloads the list, so changes made there appear.
 */
package com.altebex.education.ui.table;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.bean.TableBean;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;

import java.util.List;

@Route(path = TableListActivity.path)
public class TableListActivity extends BaseMvpActivity<TableListPresenter> implements TableListView {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_table)
    RecyclerView mRcvTable;

    public static final String path = "/TableList/TableListActivity";
    /**
     * Request code for the detail screen; onActivityResult matches on it.
     */
    private final int DETAIL = 1;
    private TableListAdapter mAdapter;
    private TitleLayout titleLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_table_list;
    }

    @Override
    public void onBindView() {
        // The title starts empty and is filled when the presenter calls showTitle.
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "");
        mAdapter = new TableListAdapter(null);
        // The presenter builds the route for the tapped item. The screen is started for a result
        // so that returning from it reloads the list.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                toActivityWithCallback(this, mPresenter.getDetailPostcard(mAdapter.getItem(position)), DETAIL));
        mRcvTable.setLayoutManager(new LinearLayoutManager(this));
        mRcvTable.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so simply going back also refreshes the list.
        if (requestCode == DETAIL) {
            mPresenter.getTableDataList();
        }
    }

    @Override
    protected TableListPresenter createPresenter() {
        return new TableListPresenter(this);
    }

    @Override
    public void lazyLoad() {
        // initData runs before the first fetch.
        mPresenter.initData();
        mPresenter.getTableDataList();
    }

    @Override
    public void showTitle(String title) {
        titleLayout.setTitle(title);
    }

    @Override
    public void showDataList(List<TableBean> list) {
        mAdapter.setNewData(list);
    }
}
