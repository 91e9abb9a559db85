/*
 * Shows one class-circle post in a single-row list and handles replying, commenting, liking,
 * deleting comments, revoking the post and sharing it to WeChat or QQ. onBindView wires the title
 * bar, the adapter and the click listeners, then asks the presenter for the post named by the
 * injected circleBean. The presenter answers through the CircleDetailView callbacks such as
 * setCirlceDetail, setInviteLink and the *Success methods. Click handlers store the row and
 * comment indexes on the adapter, and those callbacks read them back, so a click must set them
 * before its request returns. Sharing fetches an invite link once, caches it in link, and reuses a
 * single share dialog.
 */
package com.altebex.education.ui.circle;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.CircleChatDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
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
import java.util.List;

@Route(path = CircleDetailActivity.path)
public class CircleDetailActivity extends BaseMvpActivity<CircleDetailPresenter> implements CircleDetailView {
    public final static String path = "/CircleDetail/CircleDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_circle)
    RecyclerView rvCircle;
    private LinearLayoutManager llManager;
    private CircleDetailAdapter circleAdapter;
    /**
     * Filled from the intent extra "data" by the generated ARouter injector. Its class circle id,
     * type and source id drive the detail request, the invite link and the scroll-to-comment step.
     */
    @Autowired(name = "data")
    CircleBean circleBean;
    private Dialog shareDialog;
    /**
     * Invite link returned by the presenter; while it is empty, a share tap requests it instead of
     * opening the dialog.
     */
    private String link;

    //分享弹框
    private String userName;
    private String content;
    /**
     * Local image path from CommonUtils, sent to QQ as the share image.
     */
    private String qqShareImg;
    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle).setTitle("详情").addLeftImage(R.drawable.ic_back, 0)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int which) {
                        // DoubleUtils filters rapid repeat taps, so one click closes the screen
                        // only once.
                        if (!DoubleUtils.isFastDoubleClick()){
                            finish();
                        }
                    }
                });
        circleAdapter = new CircleDetailAdapter(new CircleDetailAdapter.OnActionListener(){

            @Override
            public void OnAction(int action, String content) {
                // Both actions read the row and comment indexes the adapter stored when the
                // comment was tapped. Action 0 sends a REPLY aimed at the chosen comment's id, and
                // action 1 deletes that comment.
                if (!DoubleUtils.isFastDoubleClick()){
                    switch (action){
                        case 0://回复
                            CircleInfoBean circleInfoBean = circleAdapter.getItem(circleAdapter.getCirclePos());
                            CircleBean circleBean = new CircleBean(circleInfoBean.getClassCircleId(),"REPLY",
                                    content,circleInfoBean.getComment().get(circleAdapter.getCommentPos()).getId());
                            circleBean.setClassCircleType(circleInfoBean.getClassCircleType());
                            mPresenter.commentCircle(circleBean);
                            break;
                        case 1://删除
                            CircleInfoBean circleInfoBean2 = circleAdapter.getItem(circleAdapter.getCirclePos());
                            mPresenter.deletComment(new CircleBean(circleInfoBean2.getClassCircleId(),circleInfoBean2.getComment().get(circleAdapter.getCommentPos()).getId()));
                            break;
                    }
                }

            }
        });
        llManager = new LinearLayoutManager(this);
        rvCircle.setLayoutManager(llManager);
        rvCircle.setAdapter(circleAdapter);
        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()){
                    // The tapped row index is saved first because praiseSuccess, commentSuccess
                    // and revokeSuccess look the item up by getCirclePos.
                    circleAdapter.setCirclePos(position);
                    CircleInfoBean circleInfoBean = circleAdapter.getItem(position);
                    switch (view.getId()){
                        case R.id.iv_chat://评论
                            new CircleChatDialog(CircleDetailActivity.this, new CircleChatDialog.OnMessageListener() {
                                @Override
                                public void OnMessage(String msg) {
                                    // Runs only when the comment dialog delivers text; it builds a
                                    // COMMENT request for the tapped post.
                                    CircleBean circleBean = new CircleBean(circleInfoBean.getClassCircleId(),"COMMENT",msg);
                                    circleBean.setClassCircleType(circleInfoBean.getClassCircleType());
                                    mPresenter.commentCircle(circleBean);
                                }
                            }).show();
                            break;
                        case R.id.iv_like://点赞
                            // One request serves both like and unlike; praiseSuccess decides which
                            // by whether CommonUtils.checkPraise finds an existing entry.
                            CircleBean circleBean2 = new CircleBean(circleInfoBean.getClassCircleId());
                            circleBean2.setClassCircleType(circleInfoBean.getClassCircleType());
                            mPresenter.praiseCircle(circleBean2);
                            break;
                        case R.id.iv_share://分享
                            // For posts published as PARENT, the child's real name is used as the
                            // sharer; otherwise the publisher's name is used.
                            if ("PARENT".equals(circleInfoBean.getTypePublisher())){
                                userName = circleInfoBean.getChildrenRealName();
                            }else {
                                userName = circleInfoBean.getNamePublisher();
                            }
                            content = circleInfoBean.getContent();
                            // The summary is capped at 30 characters: a 45-character post keeps
                            // characters 0 to 29, and a 20-character one is kept whole. A null or
                            // empty content is left as it is.
                            if (!TextUtils.isEmpty(content)&&content.length()>30){
                                content = content.substring(0,30);
                            }
                            // The link is fetched only on the first share; setInviteLink then
                            // caches it and opens the dialog, and later taps open the dialog
                            // directly.
                            if (TextUtils.isEmpty(link)){
                                getInviteLink();
                            }else {
                                showShareDialog();
                            }
                            break;
                        case R.id.iv_header:
                            // Opens the publisher's profile, passing the publisher user id, child
                            // id and publisher type in a CircleBean under "data".
                            toActivity(getPostcard("/PersonalInfor/PersonalInforActivity")
                                    .withSerializable("data",new CircleBean(circleInfoBean.getUserIdPublisher(),
                                            circleInfoBean.getChildrenId(),circleInfoBean.getTypePublisher())),false);
                            break;
                        case R.id.iv_revoke://撤销
                            // Revoking needs confirmation; the request is sent only from the
                            // dialog's action.
                            new ActionConfirmDialog(CircleDetailActivity.this, "是否撤销该条优成长？", "撤销"
                                    , new ActionConfirmDialog.OnAcitonListener() {
                                @Override
                                public void onAction() {
                                    mPresenter.revokeCircle(new CircleBean(circleInfoBean.getClassCircleId()));
                                }
                            }).show();
                            break;

                    }
                }
            }
        });
        ((DefaultItemAnimator)rvCircle.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts the detail load; the result arrives in setCirlceDetail.
        mPresenter.getCircleDetail(circleBean);
        qqShareImg = CommonUtils.getQQShareImage(this);
    }

    /**
     * Builds a share request for this post's detail page, typed CIRCLE; the presenter returns the
     * link through setInviteLink.
     */
    private void getInviteLink(){
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("CLASS_CIRCLE_TIME_AXIS_DETAIL");
        shareBean.setClassCircleType("CIRCLE");
        shareBean.setClassCircleId(circleBean.getClassCircleId());
        mPresenter.getInviteLink(shareBean);
    }
    /**
     * The dialog and its four click handlers are built on first use and reused afterwards. Each
     * handler checks that the client app is installed, shows a prompt if it is not, and dismisses
     * the dialog either way.
     */
    private void showShareDialog(){
        if (shareDialog==null){
            shareDialog = new ShareDialog().create(this);

            shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(view -> {
                if (CommonUtils.isWeixinAvilible(CircleDetailActivity.this)) {
                    shareToWechat(SendMessageToWX.Req.WXSceneSession);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });

            shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(view -> {
                if (CommonUtils.isWeixinAvilible(CircleDetailActivity.this)) {
                    shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });

            shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(view -> {
                if (CommonUtils.isQQClientAvailable(CircleDetailActivity.this)) {
                    // The two QQ buttons differ only in the cflag value handed to shareToQQ: 6
                    // here and 1 for the zone button.
                    shareToQQ(6);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });

            shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(view -> {
                if (CommonUtils.isQQClientAvailable(CircleDetailActivity.this)) {
                    shareToQQ(1);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });

        }
        shareDialog.show();
    }
    @Override
    public void setInviteLink(String url) {
        this.link = url;
        showShareDialog();
    }
    /**
     * Sends a webpage message pointing at link, titled with the sharer name and described by the
     * trimmed content; type selects the session or timeline scene.
     */
    private void shareToWechat(int type){
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER"
                ,true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = userName + "发布了优成长";
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as a transaction id that tells this request
        // apart from others.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }
    /**
     * Shares through the Tencent SDK with a default-type bundle carrying the title, summary,
     * target link, local image path and the cflag given by type. The result listener takes no
     * action.
     */
    private void shareToQQ(int type){
        Tencent tencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this);
        Bundle bundle = new Bundle();
        Logger.e("qqShareImg="+qqShareImg);
        bundle.putString("imageLocalUrl",qqShareImg);
        bundle.putString("title", userName + "发布了优成长");
        bundle.putString("summary", content);
        bundle.putString("targetUrl", link);
        bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putInt("cflag", type);
        tencent.shareToQQ(this, bundle, new IUiListener() {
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

    @Override
    protected CircleDetailPresenter createPresenter() {
        return new CircleDetailPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public void setCirlceDetail(CircleInfoBean circleInfo) {
        if (circleInfo!=null){
            try {
                List<CircleInfoBean> list = new ArrayList<>();
                list.add(circleInfo);
                circleAdapter.setNewData(list);
                // The code tries to bring the matching comment into view only when the screen was
                // opened for a COMMENT or REPLY.
                if ("COMMENT".equals(circleBean.getType())||("REPLY".equals(circleBean.getType())&&list.size()>0)){
                    // The 500 ms delay gives the RecyclerView time to lay out the post row and its
                    // nested comment list before their views are looked up. Any failure there is
                    // caught and logged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                            CircleInfoBean circleInfoBean = list.get(0);
                            int pos = -1;
                            if (circleInfoBean.getComment()!=null){
                                // Compares each comment id with circleBean's source id. The last
                                // match wins, and pos stays -1 when none matches, which skips
                                // scrolling.
                                for (int i=0;i<circleInfoBean.getComment().size();i++){
                                    CircleChatBean item = circleInfoBean.getComment().get(i);
                                    if (circleBean.getSourceId().equals(item.getId())){
                                        pos = i;
                                    }
                                }
                            }
                            if (pos>-1){
                                // The comment view is found inside the nested rv_chat list of the
                                // first and only row.
                                RecyclerView rv = rvCircle.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_chat);
                                TextView textView = (TextView) rv.getLayoutManager().findViewByPosition(pos);
                                //指定回话View位置
                                int[] location = new int[2] ;
                                rv.getLocationOnScreen(location);
                                DisplayMetrics dm =  getResources().getDisplayMetrics();
                                Logger.e("指定View内容="+textView.getText().toString());
                                Logger.e("回话View距离屏幕顶部的距离="+location[1]+" view距离回话View顶部距离="+textView.getBottom()+" 屏幕高度="+dm.heightPixels);
                                //指定View需要滚动的距离
                                int distance;
                                // The distance is how far the comment's bottom sits below the
                                // screen. With location[1]=600, getBottom()=900 and
                                // heightPixels=1400, it is 100. On API 28 and up the status bar
                                // height, say 60, is also subtracted, giving 40.
                                if (Build.VERSION.SDK_INT>=28){
                                    distance = location[1]+textView.getBottom()-dm.heightPixels-CommonUtils.getStatusBarHeight(CircleDetailActivity.this);
                                }else {
                                    distance = location[1]+textView.getBottom()-dm.heightPixels;
                                }
                                Logger.e("指定View需要滚动的距离="+distance);
                                // A zero or negative distance means the comment is already
                                // visible, so no scroll happens.
                                if (distance>0){
                                    rvCircle.smoothScrollBy(0,distance);
                                }
                            }
                            }catch (Exception e){
                                Logger.e("setCirlceDetail="+e.getMessage());
                            }
                        }
                    },500);
                }
            }catch (Exception e){
                Logger.e("setCirlceDetail="+e.getMessage());
            }
        }
    }

    @Override
    public void revokeSuccess(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)){
                showPromptMessage(msg);
            }
            circleAdapter.getData().remove(circleAdapter.getCirclePos());
            circleAdapter.notifyItemRemoved(circleAdapter.getCirclePos());
            // Posts 25 on the default RxBus so subscribers elsewhere can react; the praise,
            // comment and delete success callbacks post the same value.
            RxBus.getDefault().send(25);
        }catch (Exception e){
            Logger.e("revokeSuccess error="+e.getMessage());
        }

    }

    @Override
    public void praiseSuccess(PraiseCircleBean praise) {
        try {
            CircleInfoBean circleInfoBean = circleAdapter.getItem(circleAdapter.getCirclePos());
            int pos = CommonUtils.checkPraise(circleInfoBean);
            if (pos>-1){
                circleInfoBean.getPraise().remove(pos);
            }else {
                circleInfoBean.getPraise().add(0,new CircleChatBean(praise.getUserId(),praise.getUserName(),praise.getUserType()));
            }
            circleAdapter.notifyItemChanged(circleAdapter.getCirclePos());
            RxBus.getDefault().send(25);
        }catch (Exception e){
            Logger.e("praiseCircle error="+e.getMessage());
        }

    }

    @Override
    public void commentSuccess(CircleChatBean chatBean) {
        try {
            if (chatBean!=null){
                CircleInfoBean circleInfoBean = circleAdapter.getItem(circleAdapter.getCirclePos());
                circleInfoBean.getComment().add(chatBean);
                circleAdapter.notifyItemChanged(circleAdapter.getCirclePos());
            }
            RxBus.getDefault().send(25);
        }catch (Exception e){
            Logger.e("commentSuccess error="+e.getMessage());
        }

    }

    @Override
    public void deletSuccess(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)){
                showPromptMessage(msg);
            }
            CircleInfoBean circleInfoBean = circleAdapter.getItem(circleAdapter.getCirclePos());
            circleInfoBean.getComment().remove(circleAdapter.getCommentPos());
            circleAdapter.notifyItemChanged(circleAdapter.getCirclePos());
            RxBus.getDefault().send(25);
        }catch (Exception e){
            Logger.e("deletSuccess error="+e.getMessage());
        }

    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the video player consumed the press, so the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }
}
