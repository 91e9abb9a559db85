/*
 * Lets the user pick a school name. On bind it sets up the suggestion list and starts one location
 * fix, whose address pieces become tappable suggestions that fill the text field. The confirm
 * click returns the trimmed field text as the schoolLocation extra with RESULT_OK. The location
 * client is the only resource held across calls and is released in onDestroy, and if locating
 * fails the user can still type a name.
 */
package com.altebex.education.ui.classes;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.core.base.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校：定位当前位置给出附近的地点，也可以手动输入学校名称，确定后把"schoolLocation"回传
 */
@Route(path = LocationActivity.path)
public class LocationActivity extends BaseActivity implements AMapLocationListener {
    public static final String path = "/Location/LocationActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rv_location)
    RecyclerView mRvLocation;

    /**
     * Created in startLocation, so it is still null if onBindView never ran; onDestroy checks for
     * that.
     */
    private AMapLocationClient locationClient;
    private BaseQuickAdapter<String, BaseViewHolder> locationAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "选择学校");
        locationAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_location) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        // Tapping a suggestion copies it into the field and puts the cursor at its end so the user
        // can keep typing.
        locationAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = locationAdapter.getItem(position);
            mEtSchool.setText(name);
            mEtSchool.setSelection(name.length());
        });
        mRvLocation.setLayoutManager(new LinearLayoutManager(this));
        mRvLocation.setAdapter(locationAdapter);
        startLocation();
    }

    private void startLocation() {
        mTvLocation.setText("正在定位...");
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix with address data is requested, since onLocationChanged reads the address, area,
        // point and street names from it.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or any non-zero error code counts as failure; then only the status text
        // changes and the suggestion list is left as it was.
        if (location == null || location.getErrorCode() != 0) {
            mTvLocation.setText("定位失败，请输入学校名称");
            return;
        }
        mTvLocation.setText("当前位置：" + location.getAddress());
        List<String> names = new ArrayList<>();
        // Suggestions are built in the order area name, point name, street. For example, an area
        // and a point both named the same school give one entry, followed by the street.
        addName(names, location.getAoiName());
        addName(names, location.getPoiName());
        addName(names, location.getStreet());
        locationAdapter.setNewData(names);
    }

    private void addName(List<String> names, String name) {
        // Skips null or empty names and any name already listed, keeping the first occurrence.
        if (!TextUtils.isEmpty(name) && !names.contains(name)) {
            names.add(name);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        String schoolName = mEtSchool.getText().toString().trim();
        // Trimming first means input made only of spaces is rejected like an empty field.
        if (TextUtils.isEmpty(schoolName)) {
            showPromptMessage("请输入学校名称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("schoolLocation", schoolName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping and then destroying the client releases it together with the activity; both
        // calls are skipped if startLocation never ran.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
