/*
 * Shows the classes returned for the stored stage, each with its weekly star score, and opens a
 * detail screen when a row is tapped. onBindView reads the stage from AccountHelper, builds the
 * title bar and adapter, and picks the banner background. Every onResume asks the presenter for
 * fresh data. The presenter passes the result back through setStarClass, which replaces all rows
 * in the adapter.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = StarListActivity.path)
public class StarListActivity extends BaseMvpActivity<StarListPresenter> implements StarListView {
    public static final String path = "/StarList/StarListActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_star_infor)
    TextView tvStarInfor;
    @BindView(R.id.rv_star)
    RecyclerView rvStar;
    @BindView(R.id.rl_star_info)
    RelativeLayout rlStarInfo;
    private StarListAdapter starListAdapter;
    /**
     * Set once in onBindView and reused by every onResume request. If AccountHelper returns null,
     * the request carries a null stage and the banner uses the default background.
     */
    private String stage;

    @Override
    public int getLayout() {
        return R.layout.activity_star_list;
    }

    @Override
    public void onBindView() {
        stage = AccountHelper.getInstance().getStage();
        TitleLayout titleLayout = new TitleLayout(this, rlTitle);
        titleLayout.setTitle("班级之星").addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        // Ignores a second tap that comes too quickly, so the back action cannot
                        // run finish twice in a row.
                        if(DoubleUtils.isFastDoubleClick()){
                            return;
                        }
                        if (id == TitleLayoutUtil.ACTION_BACK) {
                            StarListActivity.this.finish();
                        }
                    }
                });
        starListAdapter = new StarListAdapter();
                starListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The same guard keeps a fast double tap from opening two detail screens.
                        if(DoubleUtils.isFastDoubleClick()){
                            return;
                        }
                        // Only the class id and stage of the row are passed on, wrapped in a new
                        // StarBean. The receiving screen must read the extra under the key "data"
                        // used on the next line.
                        StarClassBean starClassBean = starListAdapter.getItem(position);
                        Postcard postcard = getPostcard("/StarTeacherDetail/StarTeacherDetailActivity");
                        postcard.withSerializable("data",new StarBean(starClassBean.getClassId(),starClassBean.getStage()));
                        toActivity(postcard,false);
                    }
                });
        rvStar.setLayoutManager(new LinearLayoutManager(this));
        rvStar.setAdapter(starListAdapter);

        // Calling equals on the constant means a null stage does not throw. Only the exact string
        // "KINDERGARTEN" selects the kindergarten background.
        if ("KINDERGARTEN".equals(stage)) {
            rlStarInfo.setBackgroundResource(R.drawable.bg_star_infor_kindergarten);
        } else {
            rlStarInfo.setBackgroundResource(R.drawable.bg_star_infor);
        }
        // Passes the title text and the description text, each with its own colour resource, to
        // CommonUtils, which fills tvStarInfor.
        CommonUtils.setTextColor("班级之星", "是学生德育培养的重要辅助功能，经常评价对家校共育有很好的帮助哦！", R.color.color_star_yellow_txt,R.color.white, tvStarInfor,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so scores are reloaded after returning from the detail
        // screen. The literal "W" goes in the same constructor slot that the item click fills with
        // a class id.
        mPresenter.getTeacherStarClass(new StarBean("W",stage));
    }

    @Override
    protected StarListPresenter createPresenter() {
        return new StarListPresenter(this);
    }

    @Override
    public void setStarClass(List<StarClassBean> starClassBeans) {
        try {
            // A null from the server becomes an empty list, so setNewData clears the rows instead
            // of being handed null.
            if(starClassBeans==null){
                starClassBeans=new ArrayList<>();
            }
            starListAdapter.setNewData(starClassBeans);
        } catch (Exception e) {
            Logger.e("setStarClass error="+e.getMessage());
        }

    }


}
