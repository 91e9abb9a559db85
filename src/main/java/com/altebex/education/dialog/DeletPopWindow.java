/*
 * Shows a small fixed-size popup with a single delete action. ButterKnife.bind in the constructor
 * wires tv_delet to onClicked, which tells the caller's listener and then closes the popup.
 * showViewTop places the popup over a given anchor view.
 */
package com.altebex.education.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.education.R;

public class DeletPopWindow extends PopupWindow {
    private Context mContext;
    private OnClickListener mListener;

    public DeletPopWindow(Context context, OnClickListener listener) {
        this.mContext = context;
        this.mListener = listener;

        View contentView = View.inflate(context, R.layout.pop_delet, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setHeight((int) context.getResources().getDimension(R.dimen.qb_px_140));
        setWidth((int) context.getResources().getDimension(R.dimen.qb_px_220));
        setOutsideTouchable(true);
    }

    @OnClick(R.id.tv_delet)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delet:
                // The listener may be null, and the popup closes either way.
                if (mListener != null) {
                    mListener.onClick();
                }
                dismiss();
                break;

            default:
                break;
        }
    }


    public void showViewTop(View displayView) {
        // showAsDropDown starts at the anchor's bottom-left corner, so subtracting the anchor
        // height moves the popup to the anchor's top, and the extra dimension lifts it further.
        // For example, a 100 px anchor and a 50 px dimension give a yoff of -150.
        showAsDropDown(displayView, (int) mContext.getResources().getDimension(R.dimen.qb_px_140),
                -(displayView.getHeight() + (int) mContext.getResources().getDimension(R.dimen.qb_px_95)));
    }

    public interface OnClickListener {
        void onClick();
    }

}
