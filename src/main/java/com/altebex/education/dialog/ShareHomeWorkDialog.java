/*
 * Shows a centered dialog that shares a homework link to a WeChat chat. The bean given to the
 * constructor supplies the link, title and content. onCreate inflates the layout, and ButterKnife
 * routes the close and share clicks to onClicked. Sharing builds a webpage message with a
 * shortened description and a bundled thumbnail, then sends it through the WeChat open SDK. Either
 * button closes the dialog, whether or not WeChat is installed.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.core.util.ToastUtil;
import com.altebex.education.R;
import com.altebex.education.bean.ShareHomeWorkBean;
import com.altebex.education.util.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareHomeWorkDialog extends Dialog {
    private static final String TAG = "ShareHomeWorkDialog";
    private Context mContext;
    /**
     * Source of the shared link, title and description. It is read only when the share button is
     * pressed.
     */
    private ShareHomeWorkBean bean;

    public ShareHomeWorkDialog(@NonNull Context context, ShareHomeWorkBean bean) {
        super(context, R.style.AppDialog);
        mContext = context;
        this.bean = bean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_home_work,null);
        setContentView(view);
        // Binding after setContentView attaches onClicked to the close and share views. Both ids
        // must exist in dialog_share_home_work, or binding throws.
        ButterKnife.bind(this,view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Wrap-content on both axes lets the layout decide the dialog's size instead of the
        // theme's default width.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
        // Taps outside do not close it. Only the two buttons or the back key do.
        setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.iv_close,R.id.tv_share_wechat})
    void onClicked(View v){
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_share_wechat://微信分享
                if(CommonUtils.isWeixinAvilible(mContext)){//判断微信是否安装
                    shareToWechat();
                }else {//未安装
                    ToastUtil.getInstance().show(mContext,"未安装微信");
                }
                // Dismissed in both branches, so a share attempt without WeChat installed does not
                // leave the dialog open.
                dismiss();
                break;
        }
    }

    private void shareToWechat(){
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID",
                true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //1. 创建一个 webpage 消息
        String webUrl = bean.getLink();
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        //2. 分享出去一个标题
        message.title = bean.getTitle();
        String description = bean.getContent();
        //3. 分享出去的信息的描述
        if(!TextUtils.isEmpty(description)&& description.length()>30){
            description = description.substring(0,30);
        }
        message.description = description;
        //4. 分享的缩略图
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.ic_share_logo);
        message.setThumbImage(thumb);
        //5. 分享的请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so a response from WeChat
        // can be matched to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WXSceneSession sends to a single chat rather than to moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //6. 发送给微信朋友的分享出去
        api.sendReq(req);
    }
}
