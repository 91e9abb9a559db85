/*
 * Presents three linked wheels for picking a province, city and zone from AreaUtil data in a
 * bottom dialog. create must run before initData and confirmClick, because both look up views in
 * the dialog it builds; getLocation then reads the current selections. Choosing a province reloads
 * the city and zone wheels, and choosing a city reloads the zone wheel, each resetting to its
 * first entry.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.base.core.util.ScreenUtil;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.altebex.education.R;
import com.altebex.education.util.AreaUtil;

import java.util.List;

/**
 * 地区选择弹框
 *
 */
public class AreaWheelDialog {
    private WheelView mWvProvince;
    private WheelView mWvCity;
    private WheelView mWvZone;
    private Dialog dialog;
    private List<String> provinceList;
    private List<Integer> provinceKeyList;
    private List<String> cityList;
    private List<Integer> cityKeyList;
    private List<String> zoneList;
    /**
     * Initial province position; the province key list needs at least 18 entries or the first
     * lookups in initData throw.
     */
    private final int defaultCurrentIndex = 17;

    public AreaWheelDialog() {
    }

    public Dialog create(Context context) {
        dialog = new Dialog(context, R.style.CustomProgressDialog);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setDimAmount(0.5f);// 背景昏暗度

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_area_wheel, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, params);
        return dialog;
    }

    public void initData() {
        AreaUtil areaUtil = AreaUtil.getInstance();
        provinceList = areaUtil.getNationwideValueList();
        provinceKeyList = areaUtil.getNationwideKeyList();
        // Cities come from the key at the default position and zones from the first city key, so
        // every province reached this way needs at least one city.
        cityList = areaUtil.getValueList(provinceKeyList.get(defaultCurrentIndex));
        cityKeyList = areaUtil.getKeyList(provinceKeyList.get(defaultCurrentIndex));
        zoneList = areaUtil.getValueList(cityKeyList.get(0));

        mWvProvince = dialog.findViewById(R.id.wv_province);
        initWheel(mWvProvince, provinceList);
        mWvCity = dialog.findViewById(R.id.wv_city);
        initWheel(mWvCity, cityList);
        mWvZone = dialog.findViewById(R.id.wv_zone);
        initWheel(mWvZone, zoneList);

        // Each listener replaces the backing lists before swapping adapters, which keeps the lists
        // that getLocation indexes equal to what the wheels display.
        mWvProvince.setOnItemSelectedListener(index -> {
            cityList = areaUtil.getValueList(provinceKeyList.get(index));
            cityKeyList = areaUtil.getKeyList(provinceKeyList.get(index));
            zoneList = areaUtil.getValueList(cityKeyList. get(0));
            mWvCity.setAdapter(new ArrayWheelAdapter(cityList));
            mWvZone.setAdapter(new ArrayWheelAdapter(zoneList));
            mWvCity.setCurrentItem(0);//设置城市默认第0个下标
            mWvZone.setCurrentItem(0);//设置地区默认第0个下标
        });
        mWvCity.setOnItemSelectedListener(index -> {
            zoneList = areaUtil.getValueList(cityKeyList.get(index));
            mWvZone.setAdapter(new ArrayWheelAdapter(zoneList));
            mWvZone.setCurrentItem(0);//设置地区默认第0个下标
        });
        // The city and zone wheels were already filled for this province above, so moving the
        // province wheel here keeps all three consistent.
        mWvProvince.setCurrentItem(defaultCurrentIndex);
    }

    /**
     * Applies the shared wheel style: not cyclic, five visible rows, tripled line spacing, 18 text
     * size, and separate colours for the centred item and the outer items.
     */
    private void initWheel(WheelView view, List<String> items) {
        view.setCyclic(false);
        view.setItemsVisibleCount(5);
        view.setAdapter(new ArrayWheelAdapter(items));
        view.setLineSpacingMultiplier(3f);
        view.setTextSize(18);
        //当item被选择后的颜色
        view.setTextColorCenter(view.getResources().getColor(R.color.color_message_text));
        //外面其他item的颜色
        view.setTextColorOut(view.getResources().getColor(R.color.color_text_button_gray));
    }

    /**
     * Only the confirm view receives the caller's listener, since create already makes cancel
     * dismiss the dialog.
     */
    public void confirmClick(View.OnClickListener listener) {
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    public String getLocation() {
        // Joins the three current names with two spaces between each; with the wheels at 17, 0 and
        // 0 this gives provinceList[17], two spaces, cityList[0], two spaces, zoneList[0].
        return provinceList.get(mWvProvince.getCurrentItem()) + "  " + cityList.get(mWvCity.getCurrentItem()) + "  " + zoneList.get(mWvZone.getCurrentItem());
    }
}
