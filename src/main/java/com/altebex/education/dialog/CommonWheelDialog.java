/*
 * Shows a full-width dialog at the bottom of the screen with a cyclic picker wheel of strings, and
 * remembers the picked item. create must run first, since initData, confirmClick and both getters
 * go through the dialog or the wheel it sets up. initData fills the wheel and starts with the
 * first item selected; getChooseIndex and getChooseData then report the current pick.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.base.core.util.ScreenUtil;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.altebex.education.R;

import java.util.List;

public class CommonWheelDialog {


    private Dialog dialog;

    private WheelView mWvContent;

    /**
     * Updated by the wheel's selection listener and given the first item in initData.
     */
    private String chooseData;

    public Dialog create(Context context){
        dialog = new Dialog(context, R.style.CustomProgressDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_wheel, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view,params);
        return dialog;
    }

    public void initData(String title, List<String> items) {
        ((TextView) dialog.findViewById(R.id.tv_hint_title)).setText(title);
        mWvContent = dialog.findViewById(R.id.wv_content);
        // The wheel is cyclic with five visible rows, so scrolling past the last item wraps to the
        // first.
        mWvContent.setCyclic(true);
        mWvContent.setItemsVisibleCount(5);
        mWvContent.setAdapter(new ArrayWheelAdapter<>(items));
        mWvContent.setLineSpacingMultiplier(3);
        mWvContent.setTextSize(18);
        mWvContent.setTextColorCenter(mWvContent.getResources().getColor(R.color.color_message_text));
        mWvContent.setTextColorOut(mWvContent.getResources().getColor(R.color.color_text_button_gray));
        mWvContent.setOnItemSelectedListener(index -> chooseData = items.get(index));
        mWvContent.setCurrentItem(0);
        // Gives chooseData a value before any scroll; an empty items list makes get throw
        // IndexOutOfBoundsException.
        chooseData = items.get(mWvContent.getCurrentItem());
    }

    public void confirmClick(View.OnClickListener listener) {
        // Replaces any listener set earlier on the confirm view.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    public int getChooseIndex(){
        return mWvContent.getCurrentItem();
    }

    public String getChooseData() {
        return chooseData;
    }
}
