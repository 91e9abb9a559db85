/*
 * Shows the posts of one publisher, given by the injected circleBean, as a paged pull-to-refresh
 * list, and lets the user revoke, like, comment on, reply to, delete comments from and share those
 * posts. Each row action goes through the presenter, and the presenter reports back through the
 * PersonalCircleView callbacks. The callbacks find the affected row through the adapter's stored
 * position, so the position set at click time must still hold when the reply arrives. Sharing is a
 * two-step flow: the share click stores the title, text and post id, then asks the presenter for a
 * link, and setInviteLink opens the dialog. The chosen target then reads those stored fields.
 */
package com.altebex.education.ui.circle;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.CircleChatDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

@Route(path = PersonalCircleActivity.path)
public class PersonalCircleActivity extends BaseMvpActivity<PersonalCirclePresenter>
        implements PersonalCircleView, OnLoadMoreListener, OnRefreshListener {

    /**
     * ARouter resolves navigation to this activity by this path.
     */
    public static final String path = "/PersonalCircle/PersonalCircleActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    @BindView(R.id.srl_circle)
    SmartRefreshLayout srlCircle;

    /**
     * Filled from the "data" extra by the generated injector; its id and type pick whose posts are
     * requested.
     */
    @Autowired(name = "data")
    CircleBean circleBean;

    private PersonalCircleAdapter personalCircleAdapter;
    private CircleListInput circleListInput;
    /**
     * 1-based page index: a refresh resets it to 1 and each load-more adds one. setCircleListData
     * uses it to choose between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * This field and the next three hold the share text, publisher label and post id captured at
     * the last share click. The WeChat and QQ senders read them when a target is chosen.
     */
    private String content;
    private String userName;
    private String qqShareImg;
    private Long classCircleId;
    /**
     * Link returned by the presenter for the last share request; it must be set before the share
     * dialog opens.
     */
    private String link;
    /**
     * Created on first use and reused, so its click listeners are attached only once.
     */
    private Dialog shareDialog;

    @Override
    protected PersonalCirclePresenter createPresenter() {
        return new PersonalCirclePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal_circle;
    }

    @Override
    public void onBindView() {
        // The back image closes the screen, but a second tap arriving too fast after the first is
        // ignored.
        new TitleLayout(this, rlTitle)
                .setTitle("Ta的优成长")
                .addLeftImage(R.drawable.ic_back, 0)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            finish();
                        }
                    }
                });
        srlCircle.setEnableHeaderTranslationContent(true);
        MaterialHeader materialHeader = (MaterialHeader) srlCircle.getRefreshHeader();
        materialHeader.setColorSchemeResources(R.color.title_txt_color);
        srlCircle.setEnableLoadMore(true);
        srlCircle.setOnRefreshListener(this);
        srlCircle.setOnLoadMoreListener(this);
        // Handles actions raised inside a row: type 0 sends a reply, type 1 deletes a comment; msg
        // carries the typed reply text.
        personalCircleAdapter = new PersonalCircleAdapter(new PersonalCircleAdapter.OnActionListener() {
            @Override
            public void OnAction(int type, String msg) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    switch (type) {
                        case 0://回复
                            // Both the row and the comment are taken from positions the adapter
                            // stored for itself, so a reply targets the comment that was last
                            // selected there.
                            CircleInfoBean circleInfoBean = personalCircleAdapter.getItem(personalCircleAdapter.getPos());
                            CircleBean circle = new CircleBean(circleInfoBean.getClassCircleId(), "REPLY", msg,
                                    circleInfoBean.getComment()
                                            .get(personalCircleAdapter.getCommentPos())
                                            .getId());
                            circle.setClassCircleType(circleInfoBean.getClassCircleType());
                            mPresenter.commentCircle(circle);
                            break;
                        case 1://删除
                            CircleInfoBean deletCircleInfoBean = personalCircleAdapter.getItem(personalCircleAdapter.getPos());
                            // Only the post id and comment id are sent; the local list is updated
                            // later in deletSuccess.
                            CircleBean deletCircle = new CircleBean(deletCircleInfoBean.getClassCircleId(),
                                    deletCircleInfoBean.getComment()
                                            .get(personalCircleAdapter.getCommentPos())
                                            .getId());
                            mPresenter.deletComment(deletCircle);
                            break;
                    }
                }
            }
        });
        rvCircle.setLayoutManager(new LinearLayoutManager(this));
        rvCircle.setAdapter(personalCircleAdapter);
        // Dispatches taps on the row's buttons by view id after recording which row was tapped.
        personalCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // This must come before any request, because revokeSuccess, praiseSuccess and
                    // commentSuccess read the row back through getPos.
                    personalCircleAdapter.setPos(position);
                    CircleInfoBean circleInfoBean = personalCircleAdapter.getItem(position);
                    Long id;
                    CircleBean circle;
                    switch (view.getId()) {
                        case R.id.iv_revoke://撤销
                            // The revoke request is sent only after the user confirms in the
                            // dialog.
                            new ActionConfirmDialog(PersonalCircleActivity.this, "是否撤销该条优成长？", "撤销", new ActionConfirmDialog.OnAcitonListener() {
                                @Override
                                public void onAction() {
                                    mPresenter.revokeCircle(new CircleBean(circleInfoBean.getClassCircleId()));
                                }
                            }).show();
                            break;
                        case R.id.iv_like://点赞
                            id = circleInfoBean.getClassCircleId();
                            circle = new CircleBean(id);
                            circle.setClassCircleType(circleInfoBean.getClassCircleType());
                            // The same call serves both liking and unliking; praiseSuccess toggles
                            // the local state.
                            mPresenter.praiseCircle(circle);
                            break;
                        case R.id.iv_chat://评论
                            // The comment is sent only when the chat dialog returns a message.
                            new CircleChatDialog(PersonalCircleActivity.this, new CircleChatDialog.OnMessageListener() {
                                @Override
                                public void OnMessage(String msg) {
                                    CircleBean circle = new CircleBean(circleInfoBean.getClassCircleId(), "COMMENT", msg);
                                    circle.setClassCircleType(circleInfoBean.getClassCircleType());
                                    mPresenter.commentCircle(circle);
                                }
                            }).show();
                            break;
                        case R.id.iv_share://分享
                            classCircleId = circleInfoBean.getClassCircleId();
                            // For a parent publisher the label is the child's name joined to the
                            // relationship name, for example "Tom" plus a mapped relationship
                            // gives "Tom的" followed by that name. An empty relationship gives just
                            // "Tom的".
                            if ("PARENT".equals(circleInfoBean.getTypePublisher())) {
                                String relationship = "";
                                if (!TextUtils.isEmpty(circleInfoBean.getRelationship())) {
                                    relationship = RelationshipUtil.getRelationshipName(circleInfoBean.getRelationship());
                                }
                                userName = circleInfoBean.getChildrenRealName() + "的" + relationship;
                            } else {
                                userName = circleInfoBean.getNamePublisher();
                            }
                            content = circleInfoBean.getContent();
                            // The share description is capped at 30 characters; for example, a
                            // 45-character post keeps its first 30.
                            if (!TextUtils.isEmpty(content) && content.length() > 30) {
                                content = content.substring(0, 30);
                            }
                            // The dialog is not shown here; it opens in setInviteLink once the
                            // presenter returns the link.
                            getInviteLink();
                            break;
                    }
                }
            }
        });
        // 取消item刷新动画
        ((DefaultItemAnimator)rvCircle.getItemAnimator()).setSupportsChangeAnimations(false);
        // This requests the first page of posts.
        getCircleListData();
        qqShareImg = CommonUtils.getQQShareImage(this);
    }

    //获取邀请链接
    private void getInviteLink() {
        // The request asks for a detail-page link for the post whose id was stored by the last
        // share click.
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("CLASS_CIRCLE_TIME_AXIS_DETAIL");
        shareBean.setClassCircleType("CIRCLE");
        shareBean.setClassCircleId(classCircleId);
        mPresenter.getInviteLink(shareBean);
    }

    /**
     * Each button checks that its app is installed before sending, shows a prompt if it is not,
     * and then closes the dialog either way.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog().create(this);
            shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
                if (CommonUtils.isWeixinAvilible(this)) {
                    // The scene constant decides whether the share goes to a chat or to the
                    // timeline; the two WeChat buttons differ only in this value.
                    shareToWechat(SendMessageToWX.Req.WXSceneSession);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> {
                if (CommonUtils.isWeixinAvilible(this)) {
                    //to wxcircle
                    shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
                if (CommonUtils.isQQClientAvailable(this)) {
                    // The QQ and zone buttons differ only in the value passed as cflag.
                    shareToQQ(6);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(v -> {
                if (CommonUtils.isQQClientAvailable(this)) {
                    shareToQQ(1);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    /**
     * Presenter callback that ends the share flow: the link is stored before the dialog opens so
     * the senders read the new value.
     */
    @Override
    public void setInviteLink(String data) {
        link = data;
        showShareDialog();
    }

    /**
     * Builds a webpage message from the stored link, title and description, with the app logo as
     * the thumbnail, and hands it to the WeChat API for the given scene.
     */
    private void shareToWechat(int scene) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(PersonalCircleActivity.this,
                "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //初始化一个WXWebpageObject对象，填写分享的链接
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        //创建一个用来承载分享文本信息的 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //分享的标题
        msg.title = userName + "发布了优成长";
        msg.description = content;
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as a per-request transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        msgApi.sendReq(req);
    }


    /**
     * Sends a default-type QQ share with the stored title, summary and link, plus the local image
     * path read in onBindView.
     */
    private void shareToQQ(int shareType) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", PersonalCircleActivity.this);
        final Bundle params = new Bundle();
        Logger.e("qqShareImg=" + qqShareImg);
        params.putString("imageLocalUrl", qqShareImg);
        params.putString("title", userName + "发布了优成长");
        params.putString("summary", content);
        params.putString("targetUrl", link);
        //分享类型
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        // The caller's value is passed straight through as the share flag.
        params.putInt("cflag", shareType);
        mTencent.shareToQQ(PersonalCircleActivity.this, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds a 20-per-page query filtered by the injected publisher's id and type, then loads page
     * 1. If circleBean is null, the exception is logged and no page is requested.
     */
    public void getCircleListData() {
        try {
            circleListInput = new CircleListInput(pageNum, 20);
            circleListInput.setUserIdPublisher(circleBean.getId());
            circleListInput.setTypePublisher(circleBean.getType());
            autoRefresh();
        } catch (Exception e) {
            Logger.e("getCircleListData=" + e.getMessage());
        }
    }

    /**
     * Does nothing until getCircleListData has built the query. Clearing the no-more-data flag
     * lets load-more work again after an earlier last page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (circleListInput != null) {
            pageNum = 1;
            circleListInput.setCurrent(pageNum);
            srlCircle.setNoMoreData(false);
            mPresenter.getCircleListData(circleListInput);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (circleListInput != null) {
            // The counter moves forward before the request, so the response is treated as page 2
            // or later and appended.
            pageNum++;
            circleListInput.setCurrent(pageNum);
            mPresenter.getCircleListData(circleListInput);
        }
    }

    /**
     * Scrolls to the top and runs the refresh logic directly; the null layout is never read by
     * onRefresh.
     */
    public void autoRefresh() {
        rvCircle.scrollToPosition(0);
        onRefresh(null);
    }

    /**
     * Both loading indicators are stopped first, because this callback serves both refresh and
     * load-more replies.
     */
    @Override
    public void setCircleListData(CircleListBean bean) {
        srlCircle.finishLoadMore();
        srlCircle.finishRefresh();
        // A null reply clears the list and shows the empty view.
        if (bean == null) {
            personalCircleAdapter.setNewData(new ArrayList<>());
            if (personalCircleAdapter.getData().size() < 1) {
                personalCircleAdapter.setEmptyView(R.layout.empty_view, rvCircle);
            }
            return;
        }
        if (bean.getRecords() == null) {
            bean.setRecords(new ArrayList<>());
        }
        if (pageNum == 1) {
            personalCircleAdapter.setNewData(bean.getRecords());
        } else {
            personalCircleAdapter.addData(bean.getRecords());
        }
        // Load-more stops once the rows held equal the server total. For example, with a total of
        // 45 and 20 per page, the third page brings the count to 45.
        if (personalCircleAdapter.getData().size() == bean.getTotal()) {
            srlCircle.finishLoadMoreWithNoMoreData();
        }
        if (personalCircleAdapter.getData().size() < 1) {
            personalCircleAdapter.setEmptyView(R.layout.empty_view, rvCircle);
        }
    }

    /**
     * Removes the revoked row at the stored position. If rows remain, it animates that single
     * removal; if the list became empty, it refreshes everything. It then posts 25 on the shared
     * RxBus, and any failure is only logged.
     */
    @Override
    public void revokeSuccess(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                showPromptMessage(msg);
            }
            //局部刷新
            personalCircleAdapter.getData().remove(personalCircleAdapter.getPos());
            if (personalCircleAdapter.getData().size() > 0) {
                personalCircleAdapter.notifyItemRemoved(personalCircleAdapter.getPos());
            } else {
                personalCircleAdapter.notifyDataSetChanged();
            }
            RxBus.getDefault().send(25);
        } catch (Exception e) {
            Logger.e("revokeSuccess error=" + e.getMessage());
        }
    }

    /**
     * Toggles the like locally. A non-negative index from checkPraise removes that entry; -1
     * inserts the returned user at the front of the praise list.
     */
    @Override
    public void praiseSuccess(PraiseCircleBean praiseCircleBean) {
        try {
            CircleInfoBean bean = personalCircleAdapter.getItem(personalCircleAdapter.getPos());
            int praisePos = CommonUtils.checkPraise(bean);
            if (praisePos > -1) {
                bean.getPraise().remove(praisePos);
            } else {
                bean.getPraise().add(0, new CircleChatBean(praiseCircleBean.getUserId(), praiseCircleBean.getUserName(), praiseCircleBean.getUserType()));
            }
            personalCircleAdapter.notifyItemChanged(personalCircleAdapter.getPos());

            RxBus.getDefault().send(25);
        } catch (Exception e) {
            Logger.e("praiseCircle error=" + e.getMessage());
        }
    }

    /**
     * A null reply leaves the rows unchanged, but 25 is still posted on the RxBus.
     */
    @Override
    public void commentSuccess(CircleChatBean chatBean) {
        try {
            if (chatBean != null) {
                CircleInfoBean bean = personalCircleAdapter.getItem(personalCircleAdapter.getPos());
                bean.getComment().add(chatBean);
                personalCircleAdapter.notifyItemChanged(personalCircleAdapter.getPos());
            }
            RxBus.getDefault().send(25);
        } catch (Exception e) {
            Logger.e("commentSuccess error=" + e.getMessage());
        }
    }

    /**
     * Removes the comment at the adapter's stored comment position from the stored row, so both
     * positions must still match what was sent in the delete request.
     */
    @Override
    public void deletSuccess(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                showPromptMessage(msg);
            }
            //局部刷新
            CircleInfoBean bean = personalCircleAdapter.getItem(personalCircleAdapter.getPos());
            bean.getComment().remove(personalCircleAdapter.getCommentPos());
            personalCircleAdapter.notifyItemChanged(personalCircleAdapter.getPos());
            RxBus.getDefault().send(25);
        } catch (Exception e) {
            Logger.e("deletSuccess error=" + e.getMessage());
        }
    }

    /**
     * If the video player handles the back press, the activity stays open; otherwise normal back
     * handling runs.
     */
    @Override
    public void onBackPressedSupport() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }
}
