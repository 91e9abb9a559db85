/*
 * Keeps the signed-in user's profile, session values and app-wide flags in one process-wide object
 * backed by two MySpHelper stores. "user_info" holds per-user data that logout wipes, and
 * "apps_info" holds first-run and guide flags that outlive logout. Most getters return a cached
 * field and, when it is null (or zero for the timestamp), load it once from user_info; the
 * matching setters update the field and write through. setUserData spreads a MineInfoBean over
 * those setters and picks the current child. A FlowRedBean list is stored as JSON, and removals
 * from it are announced on RxBus with 24.
 */
package com.altebex.education.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.base.core.app.BaseApplication;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.UserChildBean;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.Iterator;
import java.util.List;

public class AccountHelper {

    /**
     * Per-user store; logout empties it.
     */
    private MySpHelper mUserData;
    /**
     * Flag store that nothing here clears, so its values survive logout.
     */
    private MySpHelper mAppsInfo;

    private String accessToken;
    private String userName;
    private String weather;
    private String userId;
    private String account;
    private String avatar;
    private String userType;
    private String stage;
    private String school;
    private String address;
    private String voice;
    private String vibration;
    private List<Integer> gradeIds;
    private List<UserChildBean> children;
    private UserChildBean currentChild;
    private long timestamp;

    private boolean showGrade;

    private List<FlowRedBean> flowIdList;

    /**
     * Uses the application context so the singleton keeps no Activity alive.
     */
    private AccountHelper(Context context) {
        mUserData = new MySpHelper(context.getApplicationContext(), "user_info");
        mAppsInfo = new MySpHelper(context.getApplicationContext(), "apps_info");
    }

    /**
     * 单例模式
     */
    public static AccountHelper getInstance() {
        return AccountHelperHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the single
     * instance lazily, with thread safety from class initialisation. BaseApplication's context
     * must exist by then.
     */
    static class AccountHelperHolder {
        static AccountHelper INSTANCE = new AccountHelper(BaseApplication.getContext());
    }

    /**
     * Nulls the cached profile fields so the next getter re-reads from user_info, which removeAll
     * has just emptied; apps_info flags are left as they are.
     */
    public void logout() {
        accessToken = null;
        userName = null;
        weather = null;
        userId = null;
        account = null;
        avatar = null;
        userType = null;
        stage = null;
        school = null;
        address = null;
        voice = null;
        vibration = null;
        gradeIds = null;
        children = null;
        currentChild = null;
        flowIdList = null;
        mUserData.removeAll();
    }

    public void setUserData(MineInfoBean mineInfoBean) {
        this.setUserName(mineInfoBean.getName());
        this.setTimestamp(mineInfoBean.getTimestamp());
        this.setUserType(mineInfoBean.getType());
        this.setUserId(mineInfoBean.getId());
        this.setAccount(mineInfoBean.getAccount());
        this.setAvatar(mineInfoBean.getAvatar());
        this.setStage(mineInfoBean.getStage());
        this.setSchool(mineInfoBean.getSchool());
        this.setAddress(mineInfoBean.getAddress());
        this.setVoice(mineInfoBean.getVoice());
        this.setVibration(mineInfoBean.getVibration());
        this.setChild(mineInfoBean.getChildren());
        // Current-child rules: a null list clears it, and with no current child the first entry is
        // taken. Otherwise the entry with the same id is kept, falling back to the first. An empty
        // list leaves the current child unchanged. Example: stored id "7" with new ids ["3","7"]
        // keeps the fresh "7" entry, while ["3","5"] switches to "3".
        if (mineInfoBean.getChildren() == null) {
            this.setCurrentChild(null);
        } else if (this.getCurrentChild() == null && mineInfoBean.getChildren().size() > 0) {
            this.setCurrentChild(mineInfoBean.getChildren().get(0));
        } else if (this.getCurrentChild() != null && mineInfoBean.getChildren().size() > 0){
            UserChildBean matchedChild = null;
            for (UserChildBean child : mineInfoBean.getChildren()){
                // Each child id must be non-null, since equals is called on it.
                if (child.getId().equals(getCurrentChild().getId())){
                    matchedChild = child;
                    break;
                }
            }
            if (matchedChild != null){
                this.setCurrentChild(matchedChild);
            }else {
                this.setCurrentChild(mineInfoBean.getChildren().get(0));
            }
        }
        this.setGradeIds(mineInfoBean.getGradeIds());
    }


    public boolean isShowSplash() {
        // Defaults to true, so the splash shows until setShowSplash writes false; the flag lives
        // in apps_info and so survives logout.
        return mAppsInfo.getBoolean("6_Splash", true);
    }

    public void setShowSplash() {
        mAppsInfo.putBoolean("6_Splash", false);
    }

    public boolean isShowUpdate() {
        return mAppsInfo.getBoolean("6_Update", true);
    }

    public void setShowUpdate() {
        mAppsInfo.putBoolean("6_Update", false);
    }

    public String getAccessToken(){
        // Null marks the field as not loaded yet; a key that reads back as null is read from
        // storage again on every call.
        if (accessToken == null){
            accessToken = mUserData.getString("access_token");
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        mUserData.putString("access_token",accessToken);
    }

    public long getTimestamp(){
        // Zero doubles as the not-loaded marker, so a stored timestamp of 0 is read from storage
        // on each call.
        if (timestamp == 0){
            timestamp = mUserData.getLong("timestamp");
        }
        return timestamp;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
        mUserData.putLong("timestamp",timestamp);
    }

    public String getWeather() {
        if (weather == null) {
            weather = mUserData.getString("weather");
        }
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
        mUserData.putString("weather", weather);
    }

    public String getUserName() {
        if (userName == null) {
            // Unlike the other profile getters, this one passes "" as the default for a missing
            // key.
            userName = mUserData.getString("userName", "");
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        mUserData.putString("userName", userName);
    }

    public String getUserId() {
        if (userId == null) {
            userId = mUserData.getString("userId");
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        mUserData.putString("userId", userId);
    }

    public String getAccount() {
        if (account == null) {
            account = mUserData.getString("account");
        }
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        mUserData.putString("account", account);
    }

    public String getAvatar() {
        if (avatar == null) {
            avatar = mUserData.getString("avatar");
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        mUserData.putString("avatar", avatar);
    }

    public String getUserType() {
        if (userType == null) {
            userType = mUserData.getString("userType");
        }
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        mUserData.putString("userType",userType);
    }

    public String getStage() {
        if (stage == null) {
            stage = mUserData.getString("stage");
        }
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
        mUserData.putString("stage", stage);
    }

    public String getSchool() {
        if (school == null) {
            school = mUserData.getString("school");
        }
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
        mUserData.putString("school", school);
    }

    public String getAddress() {
        if (address == null) {
            address = mUserData.getString("address");
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        mUserData.putString("address", address);
    }

    public String getVoice() {
        if (voice == null) {
            voice = mUserData.getString("voice");
        }
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
        mUserData.putString("voice", voice);
    }

    public String getVibration() {
        if (vibration == null) {
            vibration = mUserData.getString("vibration");
        }
        return vibration;
    }

    public void setVibration(String vibration) {
        this.vibration = vibration;
        mUserData.putString("vibration", vibration);
    }

    public List<Integer> getGradeIds() {
        // Kept only in memory: null after a restart or logout until setGradeIds or setUserData
        // runs again.
        return gradeIds;
    }

    public void setGradeIds(List<Integer> gradeIds) {
        this.gradeIds = gradeIds;
    }

    public List<UserChildBean> getChildren(){
        if (children == null){
            // Parsed from the JSON that setChild stored and then cached, so later edits to the
            // returned list stay in memory until setChild is called.
            children = JSON.parseArray(mUserData.getString("childList"),UserChildBean.class);
        }
        return children;
    }

    public void setChild(List<UserChildBean> children){
        this.children = children;
        // The whole list is saved as one JSON string under "childList".
        mUserData.putString("childList",JSON.toJSONString(children));
    }

    public UserChildBean getCurrentChild() {
        if (currentChild == null) {
            currentChild = JSON.parseObject(mUserData.getString("currentChild"), UserChildBean.class);
        }
        return currentChild;
    }

    public void setCurrentChild(UserChildBean currentChild) {
        this.currentChild = currentChild;
        // Saved as JSON under "currentChild", which getCurrentChild parses back.
        mUserData.putString("currentChild", JSON.toJSONString(currentChild));
    }

    public void setPasswordConfirm(boolean passwordConfirm) {
        mUserData.putBoolean("passwordConfirm", passwordConfirm);
    }

    public boolean isPasswordConfirm() {
        return mUserData.getBoolean("passwordConfirm", false);
    }

    public void setServiceAndPrivacy(boolean agree){
        mUserData.putBoolean("serviceAndPrivacy",agree);
    }

    public boolean isServiceAndPrivacy(){
        return mUserData.getBoolean("serviceAndPrivacy",false);
    }

    public void setShowCircleGuide(boolean showCircleGuide) {
        mAppsInfo.putBoolean("showCircleGuide", showCircleGuide);
    }

    public boolean isShowCircleGuide() {
        return mAppsInfo.getBoolean("showCircleGuide", true);
    }

    public void setShowHomeParentGuide(boolean showHomeParentGuide) {
        mAppsInfo.putBoolean("showHomeParentGuide", showHomeParentGuide);
    }

    public boolean isShowHomeParentGuide() {
        return mAppsInfo.getBoolean("showHomeParentGuide", true);
    }

    public void setShowHomeTeacherGuide(boolean showHomeTeacherGuide) {
        mAppsInfo.putBoolean("showHomeTeacherGuide", showHomeTeacherGuide);
    }

    public boolean isShowHomeTeacherGuide() {
        return mAppsInfo.getBoolean("showHomeTeacherGuide", true);
    }

    public void setGetWeatherDay(String day) {
        mUserData.putString("getWeatherDay", day);
    }

    public String getGetWeatherDay() {
        return mUserData.getString("getWeatherDay", "");
    }

    public void setJoinGradeNum(String joinGradeNum) {
        mUserData.putString("joinGradeNum", joinGradeNum);
    }

    public String getJoinGradeNum() {
        return mUserData.getString("joinGradeNum");
    }

    public List<FlowRedBean> getFlowIdList(){
        if (flowIdList == null){
            // The "[]" default turns an absent key into an empty list, so callers can add to it
            // without a null check.
            flowIdList = JSON.parseArray(mUserData.getString("flowIdList", "[]"),FlowRedBean.class);
        }
        return flowIdList;
    }

    private void setFlowIdList(List<FlowRedBean> flowIdList){
        // Writes only to storage and does not replace the cached field, so callers pass the cached
        // list itself to keep both in step.
        mUserData.putString("flowIdList", JSON.toJSONString(flowIdList));
    }

    public void addFlowId(Long flowId,String childrenId){
        // Null and 0 ids are ignored. The same id can be added more than once, because the list
        // does not check for duplicates.
        if (flowId != null && flowId != 0L){
            FlowRedBean flowRedBean = new FlowRedBean(flowId,childrenId);
            // Adds to the cached list first, then saves that same list.
            getFlowIdList().add(flowRedBean);
            setFlowIdList(getFlowIdList());
        }
    }

    public boolean containsFlowId(FlowRedBean flowRedBean){
        // Matching follows FlowRedBean's equals.
        return getFlowIdList().contains(flowRedBean);
    }

    public void removeFlowId(FlowRedBean flowRedBean){
        if (flowRedBean != null){
            // List.remove drops only the first matching entry. The list is saved before 24 is sent
            // on RxBus, so listeners see the updated list.
            getFlowIdList().remove(flowRedBean);
            setFlowIdList(getFlowIdList());
            RxBus.getDefault().send(24);
        }
    }

    /**
     * childrenId must be non-null. The Iterator removes entries while looping, which avoids
     * ConcurrentModificationException. The save and the RxBus 24 happen even when nothing matched.
     */
    public void removeAllFlowIdByChildrenId(String childrenId) {
        List<FlowRedBean> flowIdList = getFlowIdList();
        Iterator<FlowRedBean> iterator = flowIdList.iterator();
        while (iterator.hasNext()){
            FlowRedBean flowRedBean = iterator.next();
            if (childrenId.equals(flowRedBean.getChildrenId())){
                iterator.remove();
            }
        }
        setFlowIdList(flowIdList);
        RxBus.getDefault().send(24);
    }

    public void setShowGrade(boolean showGrade) {
        // Kept only in memory and false until set; ClassOptionUtil reads it to decide whether to
        // offer the grade entry.
        this.showGrade = showGrade;
    }

    public boolean getShowGrade() {
        return showGrade;
    }
}
