/*
 * A scanning screen built in code: a full-screen camera view, a centred tip text, and a flashlight
 * toggle at the bottom that starts hidden. Scan results go to a delegate: the one passed to
 * getInstance, or else the parent fragment or the activity if either implements it. The camera
 * starts and recognition begins in onStart, the camera stops in onStop, and the view is released
 * in onDestroy. The host reports light changes through isChange, which shows or hides the toggle.
 */
package com.base.core.zxing;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.base.core.base.fragment.BaseFragment;

/**
 * Description:扫码页面：相机扫码、识别相册图片中的二维码，光线暗时可打开闪光灯
 */
public class ScanCodeFragment extends BaseFragment {

    /**
     * This field may stay null when neither the parent fragment nor the activity implements
     * Delegate.
     */
    private QRCodeView.Delegate delegate;
    private QRCodeView mQRCodeView;
    private TextView mTvTip;
    private TextView mTvFlashlight;
    /**
     * Kept so that a tip set before the view exists is applied in onBindView.
     */
    private String tip;
    private boolean flashlightOn;

    public static ScanCodeFragment getInstance(QRCodeView.Delegate delegate) {
        ScanCodeFragment fragment = new ScanCodeFragment();
        // The delegate is held only in this field, so a fragment the system recreates gets null
        // here and relies on onBindView's fallback.
        fragment.delegate = delegate;
        return fragment;
    }

    public void setTip(String tip) {
        this.tip = tip;
        // mTvTip is null until setLayout has run.
        if (mTvTip != null) {
            mTvTip.setText(tip);
        }
    }

    @Override
    public Object setLayout() {
        FrameLayout root = new FrameLayout(getContext());
        mQRCodeView = new QRCodeView(getContext());
        root.addView(mQRCodeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTvTip = new TextView(getContext());
        mTvTip.setTextColor(Color.WHITE);
        root.addView(mTvTip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvFlashlight = new TextView(getContext());
        mTvFlashlight.setTextColor(Color.WHITE);
        mTvFlashlight.setText("轻触照亮");
        // Stays hidden until isChange reports darkness.
        mTvFlashlight.setVisibility(View.GONE);
        root.addView(mTvFlashlight, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onBindView(View view) {
        mTvTip.setText(tip);
        if (delegate == null) {
            // The parent fragment is preferred over the activity when both implement Delegate.
            if (getParentFragment() instanceof QRCodeView.Delegate) {
                delegate = (QRCodeView.Delegate) getParentFragment();
            } else if (getActivity() instanceof QRCodeView.Delegate) {
                delegate = (QRCodeView.Delegate) getActivity();
            }
        }
        mQRCodeView.setDelegate(delegate);
        // A tap toggles the light; the label always names the next action.
        mTvFlashlight.setOnClickListener(v -> {
            if (flashlightOn) {
                closeFlashlight();
            } else {
                mQRCodeView.openFlashlight();
                flashlightOn = true;
                mTvFlashlight.setText("轻触关闭");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    /**
     * Restarts recognition without restarting the camera.
     */
    public void startSpot() {
        mQRCodeView.startSpotAndShowRect();
    }

    /**
     * 识别图片中的二维码，结果交给Delegate
     */
    public void scanCodeForImagePath(String path) {
        mQRCodeView.decodeQRCode(path);
    }

    /**
     * 环境光线变化：暗时显示闪光灯开关
     */
    public void isChange(boolean isDark) {
        // Once the light is on, the toggle stays visible even in bright light so it can still be
        // switched off; for example isDark false with flashlightOn true gives VISIBLE.
        mTvFlashlight.setVisibility(isDark || flashlightOn ? View.VISIBLE : View.GONE);
    }

    public void closeFlashlight() {
        mQRCodeView.closeFlashlight();
        flashlightOn = false;
        mTvFlashlight.setText("轻触照亮");
    }

    @Override
    public void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }
}
