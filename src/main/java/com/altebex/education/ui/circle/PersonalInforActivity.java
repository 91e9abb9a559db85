/*
 * Shows a profile screen for one circle member and hands loading and kicking to an MVP presenter.
 * ARouter fills circleBean from the "data" extra, and Butter Knife binds the views and routes
 * clicks to onViewClicked. onBindView sets up the title bar and a horizontal image strip, decides
 * whether the contact row shows, and asks the presenter for the member's info. The presenter then
 * calls back setCircleUserInfo, which fills the views and stores the phone and grade id later read
 * by the call and kick actions. After a kick succeeds, kickSuccess hides the kick row.
 */
package com.altebex.education.ui.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleUserInfoBean;
import com.altebex.education.dialog.KickChildDialog;
import com.altebex.education.dialog.PhoneDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = PersonalInforActivity.path)
public class PersonalInforActivity extends BaseMvpActivity<PersonalInforPresenter> implements PersonalInforView {


    public static final String path = "/PersonalInfor/PersonalInforActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.tv_circle_go)
    TextView tvCircleGo;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_num)
    TextView tvChildNum;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.rl_kick_child)
    RelativeLayout rlKickChild;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;

    private PersonalInforAdapter mPersonalInforAdapter;
    /**
     * Stays null when the launching intent has no "data" extra.
     */
    @Autowired(name = "data")
    CircleBean circleBean;//详情数据
    /**
     * Account from the last loaded user info; the call dialog reads it, so it is null until
     * setCircleUserInfo has run.
     */
    private String phone;
    /**
     * Set only when the viewed parent's matching child has a head teacher flag and the current
     * user is not a parent, the same case that shows the kick row.
     */
    private Long gradeId;
    private String localUserType;//当前用户类型

    @Override
    public int getLayout() {
        return R.layout.activity_personal_infor;
    }

    @OnClick({R.id.rl_circle, R.id.rl_kick_child, R.id.tv_call, R.id.tv_chat})
    public void onViewClicked(View view) {
        // Every action goes through this fast-double-click check, so a second tap in quick
        // succession opens nothing.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_circle:
                    Postcard postcard = getPostcard("/PersonalCircle/PersonalCircleActivity");
                    // Passes a new CircleBean built from only the member's id and type, not the
                    // whole detail bean.
                    postcard.withSerializable("data", new CircleBean(circleBean.getId(), circleBean.getType()));
                    toActivity(postcard, false);
                    break;
                case R.id.rl_kick_child:
                    KickChildDialog kickChildDialog = new KickChildDialog(this, tvChildName.getText().toString(), new KickChildDialog.OnKickListener() {
                        @Override
                        public void onKick() {
                            // The request carries the stored grade id, the member's id and the
                            // child id; the kick row is visible only after gradeId is set, so a
                            // tap here has a grade id to send.
                            mPresenter.kickChild(new CircleBean(gradeId, circleBean.getId(), circleBean.getChildrenId()));
                        }
                    });
                    kickChildDialog.show();
                    break;
                case R.id.tv_call:
                    PhoneDialog phoneDialog = new PhoneDialog(this, phone, new PhoneDialog.OnCallListener() {
                        @Override
                        public void onCall() {
                            // Reads the phone field when the user confirms, not when the dialog is
                            // built.
                            CommonUtils.callPhone(PersonalInforActivity.this, phone);
                        }
                    });
                    phoneDialog.show();
                    break;
                case R.id.tv_chat:
                    Postcard goChat = getPostcard("/Chat/ChatActivity");
                    goChat.withInt("actionType", TIMConversationType.C2C.value());
                    //对方ID + 身份类型
                    goChat.withString("itemCode", circleBean.getId() + circleBean.getType());
                    goChat.withString("itemData", tvName.getText().toString());
                    toActivity(goChat, false);
            }
        }
    }


    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle).setTitle("个人信息").addLeftImage(R.drawable.ic_back, 0).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int actionIndex) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    finish();
                }
            }
        });
        // Horizontal so the attachment thumbnails from setCircleUserInfo sit in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCircle.setLayoutManager(layoutManager);
        mPersonalInforAdapter = new PersonalInforAdapter();
        mPersonalInforAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Any thumbnail opens the same member's circle page as the circle row does;
                    // position is ignored.
                    Postcard postcard = getPostcard("/PersonalCircle/PersonalCircleActivity");
                    postcard.withSerializable("data", new CircleBean(circleBean.getId(), circleBean.getType()));
                    toActivity(postcard, false);
                }
            }
        });
        rvCircle.setAdapter(mPersonalInforAdapter);

        // Contact row rule: a parent viewer never sees it; otherwise it shows for a parent
        // profile, and for any other profile unless its id equals the logged-in user's id, so
        // teachers get no contact actions on their own page.
        localUserType = AccountHelper.getInstance().getUserType();
        if ("PARENT".equals(localUserType)) {//当前用户是家长
            llContact.setVisibility(View.GONE);
        } else {
            if ("PARENT".equals(circleBean.getType())) {//要查看的是家长
                llContact.setVisibility(View.VISIBLE);
            } else {
                if (CommonUtils.getLocalLongId(AccountHelper.getInstance().getUserId()).equals(circleBean.getId())) {
                    llContact.setVisibility(View.GONE);
                } else {
                    llContact.setVisibility(View.VISIBLE);
                }
            }
        }
        // The info request is sent only when a bean was passed in; setCircleUserInfo is the only
        // place the rest of the screen is filled.
        if (circleBean != null) {
            mPresenter.getCircleUserInfo(circleBean);
        }
    }

    @Override
    protected PersonalInforPresenter createPresenter() {
        return new PersonalInforPresenter(this);
    }

    @Override
    public void setCircleUserInfo(CircleUserInfoBean circleUserInfoBean) {
        try {
            phone = circleUserInfoBean.getAccount();
            // The layout depends on the viewed member's type from the intent bean, not on the type
            // in the response.
            if ("PARENT".equals(circleBean.getType())) {
                rlHeader.setVisibility(View.GONE);
                tvUserTitle.setText("家长称呼");
                for (CircleUserInfoBean.ChildrenBean childrenBean : circleUserInfoBean.getChildren()) {
                    // Only a child whose id matches the bean's childrenId fills the child row; if
                    // several match, the last one's values win.
                    if (circleBean.getChildrenId().equals(childrenBean.getId())) {
                        llChild.setVisibility(View.VISIBLE);
                        tvChildName.setText(childrenBean.getRealName());
                        tvChildNum.setText(childrenBean.getStudentId());
                        String userType = AccountHelper.getInstance().getUserType();//当前身份
                        //是班主任且当前身份不是家长
                        if (childrenBean.isHeadmaster() && (TextUtils.isEmpty(userType) || !"PARENT".equals(userType))) {
                            gradeId = childrenBean.getGrade().getId();
                            rlKickChild.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                tvUserTitle.setText("称呼");
                rlHeader.setVisibility(View.VISIBLE);
                llChild.setVisibility(View.GONE);
                // The placeholder is chosen from the response's type, so the default avatar
                // matches the member kind while the real one loads.
                Glide.with(this).load(circleUserInfoBean.getAvatar()).placeholder(CommonUtils.getHeaderDefault(circleUserInfoBean.getType())).into(ivHeader);
            }
            tvName.setText(circleUserInfoBean.getName());
            String attachment = circleUserInfoBean.getAttachment();
            if (!TextUtils.isEmpty(attachment)) {
                List<String> links = new ArrayList<>();
                // For a video attachment the last 12 characters are removed and "_1.jpg" is
                // appended, giving one cover image; e.g. a 30-character value keeps its first 18
                // characters. A value shorter than 12 characters makes substring throw, and the
                // catch above handles it.
                if (circleUserInfoBean.getAttachment().endsWith("_HMVideo")) {
                    String videoBase = attachment.substring(0, attachment.length() - 12);
                    links.add(videoBase + "_1.jpg");
                } else {
                    // Otherwise the value is treated as a comma-separated list; split drops
                    // trailing empty entries.
                    Collections.addAll(links, attachment.split(","));
                    // Removes from the end down to index 4 so only the first four links stay; e.g.
                    // "a,b,c,d,e,f" removes indexes 5 and 4, leaving a to d.
                    if (links.size() > 4) {
                        for (int i = links.size() - 1; i >= 4; i--) {
                            links.remove(i);
                        }
                    }
                }
                mPersonalInforAdapter.setNewData(links);
            } else {
                // With no attachment the adapter is never given data, so the strip stays empty and
                // the label says so.
                tvCircleGo.setText("暂无");
            }
        } catch (Exception e) {
            Logger.e("setCircleUserInfo error=" + e.getMessage());
        }
    }

    @Override
    public void kickSuccess(String msg) {
        // The server message is shown only when it is not empty, but the kick row is hidden either
        // way, so the same child cannot be kicked twice from this screen.
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        rlKickChild.setVisibility(View.GONE);
    }
}
