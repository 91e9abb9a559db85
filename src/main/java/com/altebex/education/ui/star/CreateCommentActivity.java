/*
 * Creates or edits one evaluation item, driven by the StarBean passed in as "data": its category
 * picks the title and the sign of the score, its stage picks the classify code, and an attached
 * EvaluationBean turns on edit mode. onBindView builds a five-grade picker and asks the presenter
 * for the item type list. When that list arrives, setEvaluationItem stores it, prefills the form
 * in edit mode and builds the type dialog. The create button checks the name, grade and type, then
 * sends one StarBean to the presenter, and upDateSuccess closes the screen and posts 20 on RxBus.
 */
package com.altebex.education.ui.star;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationItemBean;
import com.altebex.education.bean.GradeBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.altebex.education.view.WordTextWatcher;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = CreateCommentActivity.path)
public class CreateCommentActivity extends BaseMvpActivity<CreateCommentPresenter> implements CreateCommentView {
    /**
     * Route key that ARouter navigation uses to open this screen.
     */
    public static final String path = "/CreateComment/CreateCommentActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_grade)
    RecyclerView rvGrade;
    @BindView(R.id.tv_comment_type)
    TextView tvCommentType;
    @BindView(R.id.swt_all_class)
    Switch swtAllClass;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    /**
     * Injected from the "data" extra; onBindView reads it with no null check.
     */
    @Autowired(name = "data")
    StarBean starBean;
    private GradeAdapter gradeAdapter;
    private List<GradeBean> scoreList;
    /**
     * Set once in onBindView when starBean carries an existing EvaluationBean.
     */
    private boolean edit;//是否编辑
    private Dialog chooseItem;//选择点评类型
    private List<EvaluationItemBean> evList;
    /**
     * Index into evList of the chosen type; it stays 0 unless edit mode matches a code or the
     * dialog confirms another row.
     */
    private int select = 0;



    @Override
    public void onBindView() {
        String titleName = "";
        // Category 10 gets a kindergarten or school praise title, 20 an improve title; any other
        // category leaves the title empty.
        if (starBean.getCategory() == 10){
            if ("KINDERGARTEN".equals(starBean.getStage())){
                titleName = "创建点评项";
            }else {
                titleName = "创建表扬类型";
            }

        }else if (starBean.getCategory() == 20){
            titleName = "创建待改进类型";
        }
        new TitleLayout(this,rlTitle)
                .setTitle(titleName)
                .addLeftImage(R.drawable.ic_back,TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (actionType == TitleLayoutUtil.ACTION_BACK) {
                            finish();
                        }
                    }
                });

        gradeAdapter = new GradeAdapter();
        if (scoreList == null) {
            scoreList = new ArrayList<>();
        }
        // Grades 1 to 5 fill positions 0 to 4, so position p stands for grade p+1.
        for (int i = 1; i < 6; i++) {
            scoreList.add(new GradeBean(i, false));
        }
        // Five columns so all five grades sit on one row.
        rvGrade.addItemDecoration(new GridSpacingItemDecoration(5, (int) getResources().getDimension(R.dimen.qb_px_30), false));
        rvGrade.setLayoutManager(new GridLayoutManager(this, 5));
        rvGrade.setAdapter(gradeAdapter);


        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Single choice: every grade is cleared, then only the tapped one is checked, so
                // getScore sees at most one.
                for (GradeBean bean : scoreList) {
                    bean.setCheck(false);
                }
                scoreList.get(position).setCheck(true);
                gradeAdapter.notifyDataSetChanged();
            }
        });

        etName.addTextChangedListener(new WordTextWatcher(etName,10));
        gradeAdapter.setNewData(scoreList);

        if (starBean.getEvaBean() != null){
            edit = true;
            tvCreate.setText("编辑");
        }else {
            tvCreate.setText("创建");
        }

        // Kindergarten stage asks for type list 10, any other stage for 20, matching the classify
        // code sent on create.
        int classify = 20;
        if ("KINDERGARTEN".equals(starBean.getStage())){
            classify = 10;
        }
        mPresenter.getEvaluationItemList(new StarBean(classify));
    }

    @Override
    protected CreateCommentPresenter createPresenter() {
        return new CreateCommentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_create_comment;
    }

    @Override
    public void setEvaluationItem(List<EvaluationItemBean> list) {
        // Stored first because setEvaluationItemData reads the field, not its argument.
        evList = list;
        setEvaluationItemData();
    }

    @Override
    public void upDateSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)){
            showPromptMessage(msg);
        }
        // After finishing, the value 20 is posted on RxBus so any subscriber waiting for it can
        // react.
        finish();
        RxBus.getDefault().send(20);
    }

    @OnClick({R.id.tv_create, R.id.tv_comment_type})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_comment_type://选择点评类型
                // The dialog exists only after a non-empty type list has arrived; until then the
                // tap does nothing.
                if (chooseItem != null){
                    chooseItem.show();
                }
                break;
            case R.id.tv_create:
                createEvaluationItem();
                break;
        }
    }

    private void createEvaluationItem(){
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            showPromptMessage("请输入考评项名称");
            return;
        }
        int score = getScore();
        // -1 is getScore's "nothing checked" value.
        if (score == -1){
            showPromptMessage("请选择考评项分值");
            return;
        }
        // Improve items store negative scores: grade 3 in category 20 is sent as -3.
        if (starBean.getCategory() == 20 && score > 0){
            score = -score;
        }

        int classify = 20;//正常学校类型
        //幼儿园类型
        if ("KINDERGARTEN".equals(starBean.getStage())){
            classify = 10;
        }

        // Switch on sends type 20, off sends 30.
        int type = 20;//创建哪些人
        if (!swtAllClass.isChecked()){
            type = 30;//本班学生
        }
        // The type is checked after name and grade, so those messages come first.
        if (evList == null || evList.isEmpty()){
            showPromptMessage("请选择点评类型");
            return;
        }
        // A null id means create; edit mode sends the existing item's id.
        Long cid = null;
        if (edit){//编辑
            cid = starBean.getEvaBean().getId();
        }
        mPresenter.upDateEvaluationItem(new StarBean(this.starBean.getClassId(),this.starBean.getCategory(),classify,etName.getText().toString().trim(),evList.get(select).getCode(),evList.get(select).getIconUrl(),cid,score,type));
    }

    public void setEvaluationItemData() {
        try {
            if (evList != null && evList.size() > 0) {
                List<String> itemNameList = new ArrayList<>();
                for (int i = 0; i < evList.size(); i++) {
                    EvaluationItemBean bean = evList.get(i);
                    itemNameList.add(bean.getName());
                    // The index whose code matches the existing item's type becomes select; if
                    // none matches, select keeps its value.
                    if (edit && starBean.getEvaBean().getEvaluationType() == bean.getCode()) {
                        select = i;
                    }
                }
                Glide.with(CreateCommentActivity.this)
                        .load(evList.get(select).getIconUrl())
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivHeader);
                tvCommentType.setText(evList.get(select).getName());

                if (edit){
                    etName.setText(starBean.getEvaBean().getEvaluationItem());
                    // Only type "20" turns the switch on; other types leave it as it is.
                    if ("20".equals(starBean.getEvaBean().getType())){
                        swtAllClass.setChecked(true);
                    }
                    // The stored score may be negative for improve items, so its absolute value is
                    // matched: -3 selects grade 3.
                    setScoreView(Math.abs(starBean.getEvaBean().getScore()));
                }



                // Built on the first call; later calls keep the existing dialog and its list.
                setCommentTypeDialog(itemNameList, select);
            }
        }catch (Exception e){
            Logger.e("setEvaluationItemData error=" + e.getMessage());
        }
    }

    /**
     * @return 获取绩分
     * */
    private int getScore(){
        // Returns the first checked grade; the click handler allows only one.
        for (GradeBean bean : scoreList) {
            if (bean.isCheck()) {
                return bean.getGrade();
            }
        }
        return -1;
    }

    private void setScoreView(int score) {
        int selectGradeIndex = -1;
        // The last match wins; a score outside 1 to 5 leaves the current choice unchanged.
        for (int i = 0; i < scoreList.size(); i++) {
            if (score == scoreList.get(i).getGrade()) {
                selectGradeIndex = i;
            }
        }
        if (selectGradeIndex > -1) {
            for (GradeBean bean : scoreList) {
                bean.setCheck(false);
            }
            scoreList.get(selectGradeIndex).setCheck(true);
            gradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 功能描述: 修改类型
     */
    private void setCommentTypeDialog(List<String> infoList, int selectPosition) {
        if (chooseItem == null) {
            chooseItem = new CommonHorizontalChooseDialog().create(this);
            TextView tvHint = chooseItem.findViewById(R.id.tv_hint_title);
            tvHint.setText("所属类型");
            RecyclerView rvList = chooseItem.findViewById(R.id.rcv_switch);
            HorizontalDividerLookup horizontalDividerLookup = new HorizontalDividerLookup(getResources().getColor(R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
            rvList.addItemDecoration(new CommonItemDecoration(horizontalDividerLookup));
            rvList.setLayoutManager(new LinearLayoutManager(this));

            SwitchDialogAdapter adapter = new SwitchDialogAdapter(infoList);
            adapter.setSelectPosition(selectPosition);

            // Confirm copies the adapter's highlighted row into select and refreshes the icon and
            // name shown on the form.
            chooseItem.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                chooseItem.dismiss();
                select = adapter.getSelectPosition();
                Glide.with(CreateCommentActivity.this)
                        .load(evList.get(select).getIconUrl())
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivHeader);
                tvCommentType.setText(evList.get(select).getName());
            });

            // A tap only moves the highlight; nothing changes on the form until confirm.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                adapter.setSelectPosition(position);
            });
            adapter.setSelectPosition(select);
            rvList.setAdapter(adapter);
        }
    }

}
