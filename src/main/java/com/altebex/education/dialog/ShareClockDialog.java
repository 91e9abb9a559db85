/*
 * Builds the share card from a ShareClockBean in onCreate: an optional background, circular
 * avatar, name, title, day count, percentage and a QR code of the download URL. When share is
 * tapped, the ll_share_content view is rendered to a Bitmap and handed to OnShareClockListener
 * before the dialog closes, so the image matches what the card shows at that moment. The bean's
 * getters are called without a null check, so a null bean fails in onCreate.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.core.imageloader.GlideImageLoader;
import com.altebex.education.R;
import com.altebex.education.bean.ShareClockBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.google.zxing.WriterException;
import com.orhanobut.logger.Logger;

/**
 * 打卡成功后的分享卡片：孩子、打卡标题、坚持天数、超过的比例和下载二维码，分享时把卡片生成图片交给调用方
 */
public class ShareClockDialog extends Dialog {
    private Context mContext;
    private ShareClockBean mBean;
    private OnShareClockListener mListener;

    public interface OnShareClockListener {
        void onShareClock(Bitmap bitmap);
    }

    public ShareClockDialog(@NonNull Context context, ShareClockBean bean, OnShareClockListener listener) {
        super(context, R.style.AppDialog);
        this.mContext = context;
        this.mBean = bean;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_clock, null);
        setContentView(view);
        View llShareContent = view.findViewById(R.id.ll_share_content);

        ImageView ivBg = view.findViewById(R.id.iv_bg);
        // Without a background URL the image view is set to GONE rather than left blank, so the
        // layout closes up around it.
        if (!TextUtils.isEmpty(mBean.getBgUrl())) {
            GlideImageLoader.load(mContext, mBean.getBgUrl(), ivBg);
        } else {
            ivBg.setVisibility(View.GONE);
        }
        // R.drawable.ic_avatar_student_default is passed along with the avatar URL to the circular
        // image loader.
        CircleImageUtil.getInstance().loadCircleImage(mContext, (ImageView) view.findViewById(R.id.iv_avatar), R.drawable.ic_avatar_student_default, mBean.getAvatar());
        ((TextView) view.findViewById(R.id.tv_name)).setText(mBean.getChildrenName());
        ((TextView) view.findViewById(R.id.tv_title)).setText(mBean.getTitle());
        ((TextView) view.findViewById(R.id.tv_day_count)).setText("已坚持打卡" + mBean.getClockInDayCount() + "天");
        ((TextView) view.findViewById(R.id.tv_percent)).setText("超过了" + mBean.getPercentOver() + "的同学");
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        try {
            // The QR code is drawn at the pixel size of R.dimen.qb_px_160.
            ivQrCode.setImageBitmap(CommonUtils.createQRCode(mBean.getAppDownloadUrl(), mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_160)));
        } catch (WriterException e) {
            // On failure only a log line is written; the QR view stays empty and the card can
            // still be shared.
            Logger.e("打卡分享二维码生成失败=" + e.getMessage());
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (mListener != null) {
                // The bitmap is captured at tap time from the laid-out card, which is why dismiss
                // comes after the listener call.
                mListener.onShareClock(CommonUtils.getViewBitmap(llShareContent));
            }
            dismiss();
        });

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
