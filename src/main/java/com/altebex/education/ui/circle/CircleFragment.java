/*
 * Shows a paged, filterable feed of circle posts in a pull-to-refresh list and lets the user like
 * posts, comment on them, reply to or delete comments, revoke posts, share them and start a new
 * post. Taps in the adapter record the tapped row in CircleAdapter and then call a CirclePresenter
 * method. The presenter answers through the CircleView callbacks, which read the same recorded
 * positions to update that row. A single shared CircleListInput holds the active filter and page:
 * getCircleListData rebuilds it, together with the filter options, and onRefresh and onLoadMore
 * move pageNum against it. RxBus events, the unread-message tip and onResume drive refreshes, the
 * header row and a one-time guide.
 */
package com.altebex.education.ui.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.util.ScreenUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.CircleChatDialog;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.dialog.GuideDialog;
import com.altebex.education.dialog.SelectResourceDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the refresh layout's refresh and load-more listener, so
 * srlCircle calls onRefresh and onLoadMore on this fragment directly.
 */
public class CircleFragment extends BaseMvpFragment<CirclePresenter> implements CircleView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_post_circle)
    TextView tvPostCircle;
    @BindView(R.id.srl_circle)
    SmartRefreshLayout srlCircle;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    private CircleAdapter circleAdapter;
    private View headerView;
    private CircleImageView ivHeader;
    private TextView tvMessage;
    private Dialog shareDialog;
    /**
     * Id of the post being shared. It is set when the share icon is tapped and is read by
     * getInviteLink to build the link request.
     */
    private Long classCircleId;
    /**
     * Share payload. userName and content are built when the share icon is tapped, link arrives
     * later in setInviteLink, qqShareImg is computed once in onBindView, and userType picks the
     * filter options in getCircleListData.
     */
    private String link, userName, content, qqShareImg, userType;
    /**
     * Buffer handed to the media helpers in openPostMoment and filled in onActivityResult. It is
     * emptied after each hand-off to the post screen.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Page currently requested; 1 means the first page. setCircleListData uses it to choose
     * between replacing the list and appending to it.
     */
    private int pageNum = 1;
    /**
     * Stays null until getCircleListData runs, so onRefresh and onLoadMore do nothing before the
     * first load.
     */
    private CircleListInput circleListInput;
    /**
     * Options shown by FilterDialog. The dialog's selected position indexes into this list, so its
     * order must match what the dialog displays.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * Index of the applied filter. Picking the same index again is ignored, so no reload happens.
     */
    private int mSelect = 0;
    private boolean refresh = true;

    public static CircleFragment newInstance() {
        CircleFragment fragment = new CircleFragment();
        Logger.e("创建CircleFragment");
        return fragment;
    }

    @Override
    protected CirclePresenter createPresenter() {
        return new CirclePresenter(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK are handled. A cancelled pick leaves selectList untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // Appends the picker result to the shared buffer, which is then passed to the
                    // post screen under the key "data".
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    Postcard postcard = getPostcard("/PostMoment/PostMomentActivity");
                    postcard.withParcelableArrayList("data", selectList);
                    toActivity(postcard, false);
                    // Emptied after navigation so the next selection does not carry over media
                    // from this one.
                    selectList.clear();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        // The code 25 reloads both the tip and the list with the default filter, rebuilding the
        // filter options. The code 7 keeps the current filter, scrolls to the top and reloads page
        // one. The code 8 only drops the unread-message header.
        switch (message.getCode()) {
            case 25:
                mPresenter.getCircleTip(new CircleBean());
                getCircleListData();
                break;
            case 7:
                autoRefresh();
                break;
            case 8:
                removeHeaderView();
                break;
        }
    }

    @Override
    public void onBindView(View view) {
        Logger.e("创建CircleFragment onBindView");
        //注册rxBus
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        userType = AccountHelper.getInstance().getUserType();
        TitleLayout titleLayout = new TitleLayout(getContext(), rlTitle);
        titleLayout.setTitle("优成长");
        // The filter icon is the first right-hand action, which is why the listener below matches
        // actionIndex 0.
        titleLayout.addRightImage(R.drawable.ic_filter, 0);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int actionIndex) {
                // Rapid repeated taps are ignored, so only one FilterDialog opens.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (actionIndex == 0) {
                        new FilterDialog(mActivity, filterList, new FilterDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                // Each option clears every criterion it does not use, so only one
                                // filter applies at a time. For example, choosing "仅看我的" sets own
                                // to "YES" and nulls the publisher id, the publisher type and the
                                // grade ids; choosing "只看老师" sets only the publisher type to
                                // "TEACHER".
                                if (mSelect != position) {
                                    mSelect = position;
                                    if ("全部".equals(filterList.get(position).getName())) {
                                        circleListInput.setOwn(null);
                                        circleListInput.setUserIdPublisher(null);
                                        circleListInput.setTypePublisher(null);
                                        circleListInput.setGradeIds(null);
                                    }
                                    if ("仅看我的".equals(filterList.get(position).getName())) {
                                        circleListInput.setOwn("YES");
                                        circleListInput.setUserIdPublisher(null);
                                        circleListInput.setTypePublisher(null);
                                        circleListInput.setGradeIds(null);
                                    }
                                    if ("只看老师".equals(filterList.get(position).getName())) {
                                        circleListInput.setOwn(null);
                                        circleListInput.setUserIdPublisher(null);
                                        circleListInput.setTypePublisher("TEACHER");
                                        circleListInput.setGradeIds(null);
                                    }
                                    // Goes through autoRefresh, so the list scrolls to the top and
                                    // reloads from page 1 with the new criteria.
                                    autoRefresh();
                                }
                            }
                        }).show();
                    }
                }
            }
        });
        srlCircle.setEnableHeaderTranslationContent(true);
        ((MaterialHeader) srlCircle.getRefreshHeader()).setColorSchemeResources(R.color.title_txt_color);
        srlCircle.setEnableLoadMore(true);
        srlCircle.setOnRefreshListener(this);
        srlCircle.setOnLoadMoreListener(this);
        // Handles the adapter's own comment actions. Type 0 replies to the comment at
        // getCommentPos under the post at getDataPos, and type 1 deletes that comment. Both read
        // the positions the adapter currently holds.
        circleAdapter = new CircleAdapter(new CircleAdapter.OnActionListener() {
            @Override
            public void OnAction(int actionType, String content) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    switch (actionType) {
                        case 0:
                            CircleInfoBean cib = circleAdapter.getItem(circleAdapter.getDataPos());
                            // A reply is sent as type "REPLY" with the typed text and the id of
                            // the comment being answered, plus the post's circle type.
                            CircleBean cb = new CircleBean(cib.getClassCircleId(), "REPLY", content, cib.getComment().get(circleAdapter.getCommentPos()).getId());
                            cb.setClassCircleType(cib.getClassCircleType());
                            mPresenter.commentCircle(cb);
                            break;
                        case 1:
                            CircleInfoBean commentCircle = circleAdapter.getItem(circleAdapter.getDataPos());
                            // The delete request carries the post id and the comment id.
                            // deletSuccess later removes the comment at the same commentPos.
                            mPresenter.deletComment(new CircleBean(commentCircle.getClassCircleId(), commentCircle.getComment().get(circleAdapter.getCommentPos()).getId()));
                            break;
                    }
                }
            }
        });
        rvCircle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCircle.setAdapter(circleAdapter);
        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    Logger.e("外部pos=" + position);
                    // Records the tapped adapter position. getDataPos and getViewPos read from it
                    // here and again in the presenter's success callbacks, which patch whatever
                    // row is recorded when the response arrives.
                    circleAdapter.setDataViewPos(position);
                    CircleInfoBean cib;
                    switch (view.getId()) {
                        case R.id.iv_like:
                            cib = circleAdapter.getItem(circleAdapter.getDataPos());
                            CircleBean cb = new CircleBean(cib.getClassCircleId());
                            cb.setClassCircleType(cib.getClassCircleType());
                            // The same request is used for liking and unliking; praiseSuccess
                            // decides locally whether to add or remove the like.
                            mPresenter.praiseCircle(cb);
                            break;
                        case R.id.iv_chat:
                            CircleInfoBean chatCircle = circleAdapter.getItem(circleAdapter.getDataPos());
                            new CircleChatDialog(mActivity, new CircleChatDialog.OnMessageListener() {
                                @Override
                                public void OnMessage(String mesage) {
                                    // A top-level comment uses type "COMMENT" and carries no
                                    // parent comment id, unlike the "REPLY" path above.
                                    CircleBean cb = new CircleBean(chatCircle.getClassCircleId(), "COMMENT", mesage);
                                    cb.setClassCircleType(chatCircle.getClassCircleType());
                                    mPresenter.commentCircle(cb);
                                }
                            }).show();
                            break;
                        case R.id.iv_header:
                            CircleInfoBean headerCircle = circleAdapter.getItem(circleAdapter.getDataPos());
                            Postcard postcard = getPostcard("/PersonalInfor/PersonalInforActivity");
                            // Opens the profile screen with the publisher's user id, the child id
                            // and the publisher type.
                            postcard.withSerializable("data", new CircleBean(headerCircle.getUserIdPublisher(),headerCircle.getChildrenId(), headerCircle.getTypePublisher()));
                            toActivity(postcard, false);
                            break;
                        case R.id.iv_share:
                            CircleInfoBean shareCircle = circleAdapter.getItem(circleAdapter.getDataPos());
                            classCircleId = shareCircle.getClassCircleId();
                            // For parent publishers the share name is the child's real name, then
                            // "的", then the relationship name; relation stays empty when no
                            // relationship is set. Other publishers use their own name.
                            if ("PARENT".equals(shareCircle.getTypePublisher())) {
                                String relation = "";
                                if (!TextUtils.isEmpty(shareCircle.getRelationship())) {
                                    relation = RelationshipUtil.getRelationshipName(shareCircle.getRelationship());
                                }
                                userName = shareCircle.getChildrenRealName() + "的" + relation;
                            } else {
                                userName = shareCircle.getNamePublisher();
                            }
                            content = shareCircle.getContent();
                            // Trims the share description to its first 30 characters. For example,
                            // a 45-character post keeps characters 0 to 29, while a null or
                            // shorter text is left unchanged.
                            if (!TextUtils.isEmpty(content)&&content.length() > 30) {
                                content = content.substring(0,30);
                            }
                            // The share dialog opens only after the presenter returns the link
                            // through setInviteLink.
                            getInviteLink();
                            break;
                        case R.id.iv_revoke:
                            CircleInfoBean revokeCircle = circleAdapter.getItem(circleAdapter.getDataPos());
                            new ActionConfirmDialog(mActivity, "是否撤销该条优成长？", "撤销", new ActionConfirmDialog.OnAcitonListener() {
                                @Override
                                public void onAction() {
                                    // Revoking runs only after the user confirms. revokeSuccess
                                    // then removes the row at the recorded position.
                                    mPresenter.revokeCircle(new CircleBean(revokeCircle.getClassCircleId()));
                                }
                            }).show();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        ((DefaultItemAnimator) rvCircle.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置头部View
        getHeaderView();
        // Computed once here and reused by every QQ share as the local image.
        qqShareImg = CommonUtils.getQQShareImage(getActivity());
        // Initial load: fetch the unread tip and build the default filter and page-one request.
        mPresenter.getCircleTip(new CircleBean());
        getCircleListData();
    }

    /**
     * The dialog and its listeners are built on first use and then reused. The listeners read
     * link, userName and content when clicked, so each share uses the latest values.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog().create(getContext());
            shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(view -> {
                if (CommonUtils.isWeixinAvilible(getActivity())) {
                    // WXSceneSession sends to a chat, while the Moments button below uses
                    // WXSceneTimeline. The dialog is dismissed whether or not WeChat is installed.
                    shareToWechat(SendMessageToWX.Req.WXSceneSession);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(view -> {
                if (CommonUtils.isWeixinAvilible(getActivity())) {
                    shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(view -> {
                if (CommonUtils.isQQClientAvailable(getActivity())) {
                    // The two QQ buttons differ only in the cflag value passed to shareToQQ.
                    shareToQQ(6);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(view -> {
                if (CommonUtils.isQQClientAvailable(getActivity())) {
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
     * Builds the share-link request with a fixed share type, the "CIRCLE" circle type and the id
     * stored when the share icon was tapped.
     */
    private void getInviteLink() {
        ShareBean bean = new ShareBean();
        bean.setShareType("CLASS_CIRCLE_TIME_AXIS_DETAIL");
        bean.setClassCircleType("CIRCLE");//优成长
        bean.setClassCircleId(classCircleId);
        mPresenter.getInviteLink(bean);
    }

    @Override
    public void setInviteLink(String invitationLinkInfo) {
        // Stored before showing the dialog, so the share buttons send this link.
        link = invitationLinkInfo;
        showShareDialog();
    }


    private void shareToWechat(int shareType) {
        // A new API instance is created and registered on every share instead of being kept as a
        // field.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = userName + "发布了优成长";
        msg.description = content;
        // The thumbnail is decoded from the app's share logo for each message.
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo));
        SendMessageToWX.Req mReq = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag that identifies this
        // request.
        mReq.transaction = String.valueOf(System.currentTimeMillis());
        mReq.message = msg;
        mReq.scene = shareType;
        iwxapi.sendReq(mReq);
    }

    private void shareToQQ(int cflag) {
        // Builds the QQ share bundle from the same fields as the WeChat share. The listener below
        // has empty callbacks, so success, error and cancel all look the same to the fragment.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        Bundle params = new Bundle();
        Logger.e("qqShareImg=" + qqShareImg);
        params.putString("imageLocalUrl", qqShareImg);
        params.putString("title", userName + "发布了优成长");
        params.putString("summary", content);
        params.putString("targetUrl", link);
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putInt("cflag", cflag);
        // The listener's callbacks are empty, so the fragment ignores the outcome of the share.
        mTencent.shareToQQ(getActivity(), params, new IUiListener() {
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
     * Runs a three-page guide: the share layout, then the teacher release page, then the parent
     * filter page. Each page's event resets the dialog to the next layout, and the last event
     * dismisses it.
     */
    private void showGuide() {
        GuideDialog guideDialog = new GuideDialog(mActivity);
        guideDialog.create(R.layout.guide_circle_share, new GuideDialog.OnEventListener() {
            @Override
            public void onEvent() {
                guideDialog.reset(R.layout.guide_release_teacher, new GuideDialog.OnEventListener() {
                    @Override
                    public void onEvent() {
                        guideDialog.reset(R.layout.guide_circle_filter_parent, new GuideDialog.OnEventListener() {
                            @Override
                            public void onEvent() {
                                guideDialog.dismiss();
                            }
                        });
                    }
                });
                //退出按钮
                int[] location = new int[2];
                tvPostCircle.getLocationOnScreen(location);
                ImageView iv_dialog_cancel = guideDialog.getDialog().findViewById(R.id.iv_dialog_cancel);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_dialog_cancel.getLayoutParams();
                // Sets the cancel button's top margin to the post button's on-screen y, minus the
                // status bar height, minus qb_px_288. For example, with y = 1800, a 60 px status
                // bar and a 576 px offset, the margin is 1164 px; the right margin is qb_px_18.
                params.setMargins(0, location[1] - ScreenUtil.getInstance().getStatusBarHeight(mActivity) - getResources().getDimensionPixelOffset(R.dimen.qb_px_288), getResources().getDimensionPixelOffset(R.dimen.qb_px_18), 0);
            }
        });
        // Fills the first guide page before showing it, since its avatar and image grid come from
        // code rather than the layout.
        initCircleShareLayout(guideDialog.getDialog());
        guideDialog.show();
    }

    /**
     * 初始化优成长界面
     */
    private void initCircleShareLayout(Dialog guideDialog) {
        // Loads the avatar from an empty source, with the share logo as its fallback image.
        CircleImageUtil.getInstance().loadCircleImage(mActivity, (ImageView) guideDialog.findViewById(R.id.iv_avatar), R.drawable.ic_share_logo, "");
        //九宫格View
        NineGridView nineGridView = guideDialog.findViewById(R.id.nine_grid_view);
        List<ImageInfo> imageInfos = new ArrayList<>();
        // Three bundled asset images fill the sample nine-image grid.
        imageInfos.add(new ImageInfo("file:///android_asset/guide_circle1.jpeg"));
        imageInfos.add(new ImageInfo("file:///android_asset/guide_circle2.jpeg"));
        imageInfos.add(new ImageInfo("file:///android_asset/guide_circle3.jpeg"));
        nineGridView.setAdapter(new NineGridAdapter(mActivity, imageInfos));
    }

    /**
     * Scrolls to the top, then reuses the pull-to-refresh path. Passing null is fine because
     * onRefresh never reads its argument, and nothing loads if circleListInput is still null.
     */
    public void autoRefresh() {
        rvCircle.scrollToPosition(0);
        onRefresh(null);
    }

    /**
     * 添加头部View
     */
    private void getHeaderView() {
        // The header is inflated only once. addHeaderView and removeHeaderView then attach and
        // detach this same instance.
        if (headerView == null) {
            // Inflated with no parent because it is later handed to the adapter as a header view.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_message, null);
            ivHeader = headerView.findViewById(R.id.iv_header);
            tvMessage = headerView.findViewById(R.id.tv_message);
            headerView.findViewById(R.id.ll_new_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        //消息列表
                        toActivity("/Message/MessageActivity");
                    }
                }
            });
        }
    }

    /**
     * A positive count updates the red badge at index 1, loads the avatar and sets the text; for
     * example, a count of 3 shows "3条新消息". A count of 0 removes the header, and a negative count
     * changes nothing.
     */
    private void addHeaderView(CircleTipBean circleTip) {
        Logger.e("CircleTipBean=" + JSON.toJSONString(circleTip));
        if (circleTip.getCount() > 0) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).changeRedPoint(1, circleTip.getCount() + "");
            }
            Glide.with(mActivity).load(circleTip.getAvatar()).placeholder(CommonUtils.getHeaderDefault(circleTip.getType())).into(ivHeader);
            tvMessage.setText(circleTip.getCount() + "条新消息");
            // The header is added only when none is present, so repeated tips do not stack
            // duplicate headers.
            if (circleAdapter.getHeaderLayoutCount() < 1) {
                circleAdapter.addHeaderView(headerView);
            }
            circleAdapter.notifyDataSetChanged();
        } else if (circleTip.getCount() == 0) {
            removeHeaderView();
        }
    }

    private void removeHeaderView() {
        Logger.e("headerViewCount=" + circleAdapter.getHeaderLayoutCount());
        // Acts only when a header is attached, so it is safe to call repeatedly. It also resets
        // the badge to "0".
        if (circleAdapter.getHeaderLayoutCount() > 0) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).changeRedPoint(1, "0");
            }
            circleAdapter.removeHeaderView(headerView);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to page 1 and clears the no-more-data state, so load-more works again after an
        // earlier end of list.
        if (circleListInput != null) {
            pageNum = 1;
            circleListInput.setCurrent(pageNum);
            srlCircle.setNoMoreData(false);
            mPresenter.getCircleListData(circleListInput);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (circleListInput != null) {
            // Increments before the request: after page 1 the next call asks for page 2. The
            // request reuses the filter fields already set on circleListInput.
            pageNum++;
            circleListInput.setCurrent(pageNum);
            mPresenter.getCircleListData(circleListInput);
        }
    }

    /**
     * 发布动态
     */
    private void openPostMoment() {
        //判断草稿箱是否存在草稿
        if (!TextUtils.isEmpty(DraftInforHelper.getInstance().getPostCircleDraft())) {
            // When a saved draft exists, the picker is skipped and the post screen opens directly.
            toActivity("/PostMoment/PostMomentActivity");
        } else {
            // Without a draft, the user picks a source: 0 records a video, 1 takes a photo and 2
            // picks local media. Each helper receives this fragment and selectList.
            SelectResourceDialog selectResourceDialog = new SelectResourceDialog(getContext(), new SelectResourceDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    switch (pos) {
                        //拍摄视频
                        case 0:
                            CommonUtils.getCameraVideo(CircleFragment.this, selectList);
                            break;
                        case 1:
                            CommonUtils.getCameraPictrue(CircleFragment.this, selectList);
                            break;
                        case 2:
                            CommonUtils.getLocalMedia(CircleFragment.this, selectList);
                            break;
                    }
                }
            });
            selectResourceDialog.show();
        }
    }

    @OnClick({R.id.tv_post_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_post_circle:
                openPostMoment();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCircleListData(CircleListBean circleListBean) {
        // Both indicators are finished because this callback serves both pull-to-refresh and
        // load-more.
        srlCircle.finishLoadMore();
        srlCircle.finishRefresh();
        // A null response clears the list and shows the empty view.
        if (circleListBean == null) {
            circleAdapter.setNewData(new ArrayList<>());
            if (circleAdapter.getData().size() < 1) {
                circleAdapter.setEmptyView(R.layout.empty_view, rvCircle);
            }
            return;
        }
        // A missing record list is treated as an empty page, so the replace and append paths below
        // never receive null.
        if (circleListBean.getRecords() == null) {
            circleListBean.setRecords(new ArrayList<>());
        }
        // Page 1 replaces the data and later pages append. This is why onRefresh and onLoadMore
        // must set pageNum before the request.
        if (pageNum == 1) {
            circleAdapter.setNewData(circleListBean.getRecords());
        } else {
            circleAdapter.addData(circleListBean.getRecords());
        }
        // Ends paging once the loaded count equals the server total. For example, with a total of
        // 45 and pages of 20, the third page brings the count to 45 and load-more stops.
        if(circleAdapter.getData().size() == circleListBean.getTotal()){
            //设置没有更多数据
            srlCircle.finishLoadMoreWithNoMoreData();
        }
        // Shows the empty view when nothing is loaded after either path.
        if (circleAdapter.getData().size() < 1) {
            circleAdapter.setEmptyView(R.layout.empty_view, rvCircle);
        }
    }

    @Override
    public void setCircleTip(CircleTipBean circleTipBean) {
        // Errors while building the header are logged and swallowed, so a bad tip does not stop
        // the screen.
        if (circleTipBean != null) {
            try {
                Logger.e("CircleFragment添加头部View");
                addHeaderView(circleTipBean);
            } catch (Exception e) {
                Logger.e("setCircleTip error=" + e.getMessage());
            }
        }
    }

    /**
     * 获取优成长列表
     */
    public void getCircleListData() {
        try {
            // Starts from the current pageNum with pages of 20 and clears every filter. onRefresh
            // then resets the page to 1.
            circleListInput = new CircleListInput(pageNum, 20);
            circleListInput.setOwn(null);
            circleListInput.setUserIdPublisher(null);
            circleListInput.setTypePublisher(null);
            circleListInput.setGradeIds(null);
            // Parents get "全部" and "只看老师"; other users get "全部" and "仅看我的". In both cases the
            // first entry is marked selected.
            if ("PARENT".equals(userType)) {
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("只看老师", false));
            } else {
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("仅看我的", false));
            }
            // Loads page one with the fresh request. Any exception while building the request is
            // logged instead of thrown.
            onRefresh(null);
        } catch (Exception e) {
            Logger.e("setClassList=" + e.getMessage());
        }
    }

    @Override
    public void revokeSuccess(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                showPromptMessage(msg);
            }
            // Removes the post at the data index recorded at tap time, then notifies the adapter
            // at the recorded view index. When the list becomes empty, a full refresh is used
            // instead.
            circleAdapter.getData().remove(circleAdapter.getDataPos());
            if (circleAdapter.getData().size() > 0) {
                circleAdapter.notifyItemRemoved(circleAdapter.getViewPos());
            } else {
                circleAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.e("revokeSuccess error=" + e.getMessage());
        }
    }

    @Override
    public void praiseSuccess(PraiseCircleBean praiseCircleBean) {
        try {
            CircleInfoBean cib = circleAdapter.getItem(circleAdapter.getDataPos());
            // A non-negative index from checkPraise means that like entry is removed. A value of
            // -1 means a new like built from the response is inserted at the front.
            int pos = CommonUtils.checkPraise(cib);
            if (pos > -1) {
                cib.getPraise().remove(pos);
            } else {
                cib.getPraise().add(0, new CircleChatBean(praiseCircleBean.getUserId(), praiseCircleBean.getUserName(), praiseCircleBean.getUserType()));
            }
            circleAdapter.notifyItemChanged(circleAdapter.getViewPos());
        } catch (Exception e) {
            Logger.e("praiseCircle error=" + e.getMessage());
        }
    }

    @Override
    public void commentSuccess(CircleChatBean commentBean) {
        if (commentBean != null) {
            try {
                CircleInfoBean cib = circleAdapter.getItem(circleAdapter.getDataPos());
                // The new comment is appended at the end of the post's comment list, and only that
                // post's row is redrawn.
                cib.getComment().add(commentBean);
                circleAdapter.notifyItemChanged(circleAdapter.getViewPos());
            } catch (Exception e) {
                Logger.e("commentSuccess error=" + e.getMessage());
            }
        }
    }

    @Override
    public void deletSuccess(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                showPromptMessage(msg);
            }
            CircleInfoBean cib = circleAdapter.getItem(circleAdapter.getDataPos());
            // Removes the comment at the commentPos recorded when the delete was started.
            cib.getComment().remove(circleAdapter.getCommentPos());
            circleAdapter.notifyItemChanged(circleAdapter.getViewPos());
        } catch (Exception e) {
            Logger.e("deletSuccess error=" + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide appears once: the flag is cleared right after it is shown.
        if (AccountHelper.getInstance().isShowCircleGuide()) {
            showGuide();
            AccountHelper.getInstance().setShowCircleGuide(false);
        }
        // Reapplies the white status bar with dark icons on every resume.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroyView() {
        //注销rxBus
        if (RxBus.getDefault().isRegistered(this)) {
            // Stops delivery of RxBus events once the views they touch are gone.
            RxBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // If the video player consumes the back press, it stops here; otherwise the default
        // handling applies.
        if (Jzvd.backPress()) {
            return true;
        }
        return super.onBackPressedSupport();
    }

}
