/*
 * Shows a list of classes passed in the launch intent and lets the user tick them. After every
 * accepted tap it broadcasts the currently ticked classes on RxBus code 1, so a receiver sees each
 * change rather than one final choice. Selection is single-choice when the first class carries a
 * children id, and multi-choice otherwise. The back icon simply closes the screen.
 */
package com.altebex.education.ui.task;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择班级
 */
@Route(path = SelectClassActivity.path)
public class SelectClassActivity extends BaseMvpActivity<SelectClassPresenter> implements SelectClassView {

    public static final String path = "/SelectClass/SelectClassActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    /**
     * When injected, this is replaced by the intent extra named data, and it becomes null if that
     * extra is absent, which is why onBindView checks for null.
     */
    @Autowired(name = "data")
    ArrayList<ClassBean> data = new ArrayList<>();

    private SelectClassAdapter selectClassAdapter;

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected SelectClassPresenter createPresenter() {
        return new SelectClassPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_class;
    }

    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle)
                .setTitle("选择接收班级")
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionId) {
                        // Ignores a tap that follows another too closely, so a quick double tap
                        // cannot call finish twice.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            finish();
                        }
                    }
                });

        // 班级 Adapter
        selectClassAdapter = new SelectClassAdapter();
        selectClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setCheck must run before sendSelectClass, because the broadcast is built from
                // the adapter's updated check flags.
                if (!DoubleUtils.isFastDoubleClick()) {
                    selectClassAdapter.setCheck(position);
                    sendSelectClass(selectClassAdapter);
                }
            }
        });

        rvClass.setLayoutManager(new LinearLayoutManager(this));
        rvClass.setAdapter(selectClassAdapter);

        if (data != null && data.size() > 0) {
            // Only the first element decides the mode: if its children id is non-null, the whole
            // list switches to single choice.
            if (data.get(0).getChildrenId() != null) {
                selectClassAdapter.setSingle(true);
            }
            selectClassAdapter.setNewData(data);
        } else {
            // Covers both a null list and an empty one; the adapter is left without data.
            showPromptMessage("暂无班级");
        }
    }

    /**
     * 发送选中班级
     * @param selectClassAdapter
     */
    private void sendSelectClass(SelectClassAdapter selectClassAdapter) {
        // Collects the checked classes in list order; in multi-choice mode an empty list is still
        // sent when the user unticks everything.
        List<ClassBean> currentClass = new ArrayList<>();

        for (int i = 0; i < selectClassAdapter.getData().size(); i++) {
            ClassBean child = selectClassAdapter.getData().get(i);
            if (child.isCheck()) {
                currentClass.add(child);
            }
        }

        // Receivers must listen on event code 1 to get this list.
        RxBus.getDefault().send(1,currentClass);
    }

}
