/*
 * Shows the teacher's classes in a vertical list and opens the class comment screen for the class
 * that is tapped. onBindView sets up the title bar and the list first. It then asks the presenter
 * for the classes of the account's stage. The presenter later calls setStarClass with the result,
 * which replaces the adapter data. A tap builds a StarBean from the row's class id, name and stage
 * and passes it under the key "data" to CommentClassActivity, whose injector reads it back from
 * that same key.
 */
package com.altebex.education.ui.star;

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
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = ChooseClassActivity.path)
public class ChooseClassActivity extends BaseMvpActivity<ChooseClassPresenter> implements ChooseClassView {

    public static final String path = "/ChooseClass/ChooseClassActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;

    private ChooseClassAdapter chooseClassAdapter;

    /**
     * Stage read from AccountHelper in onBindView and sent with the class request.
     */
    private String stage;


    @Override
    public int getLayout() {
        return R.layout.activity_choose_class;
    }

    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle)
                .setTitle("选择班级")
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        // A tap that DoubleUtils judges too soon after the previous one is
                        // ignored, so a double tap cannot run the back action twice.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (id == TitleLayoutUtil.ACTION_BACK) {
                            finish();
                        }
                    }
                });

        chooseClassAdapter = new ChooseClassAdapter();
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        rvClass.setAdapter(chooseClassAdapter);
        chooseClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                StarClassBean starClassBean = chooseClassAdapter.getItem(position);
                Postcard postcard = getPostcard(CommentClassActivity.path);
                // The key "data" must match the key the CommentClassActivity injector reads with
                // getSerializableExtra.
                postcard.withSerializable("data", new StarBean(
                        starClassBean.getClassId(),
                        starClassBean.getClassName(),
                        starClassBean.getStage()));
                toActivity(postcard, false);
            }
        });

        // The request goes out only after the adapter has been created and attached, so
        // setStarClass has an adapter to fill.
        stage = AccountHelper.getInstance().getStage();
        mPresenter.getTeacherStarClass(new StarBean("W", stage));
    }

    @Override
    protected ChooseClassPresenter createPresenter() {
        return new ChooseClassPresenter(this);
    }

    @Override
    public void setStarClass(List<StarClassBean> list) {
        try {
            // A null list from the server becomes an empty one, which clears old rows instead of
            // passing null to setNewData.
            if (list == null) {
                list = new ArrayList<>();
            }
            chooseClassAdapter.setNewData(list);
        } catch (Exception e) {
            // The exception is logged and not rethrown, so a failed update does not propagate out
            // of the view callback.
            Logger.e("setStarClass error=" + e.getMessage());
        }

    }
}
