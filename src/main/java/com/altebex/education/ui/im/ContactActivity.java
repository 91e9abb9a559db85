/*
 * Shows a contact book: a horizontal row of classes on top and, below it, the contacts of the
 * selected class with a letter side bar for jumping. lazyLoad asks the presenter for classes.
 * Tapping a class highlights it and loads its contacts, which come back through showContactList
 * with the bar letters and per-letter counts. Tapping a contact opens a one-to-one chat, and
 * tapping its child view dials the contact's account.
 */
package com.altebex.education.ui.im;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.altebex.im.IMManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ContactBean;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.SideBar;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.imsdk.TIMConversationType;

import java.util.HashMap;
import java.util.List;

@Route(path = ContactActivity.path)
public class ContactActivity extends BaseMvpActivity<ContactPresenter> implements ContactView, SideBar.SideBarClickListener {
    public static final String path = "/Contact/ContactActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_class_list)
    RecyclerView mRcvClassList;
    @BindView(R.id.rcv_contact_list)
    RecyclerView mRcvContactList;
    @BindView(R.id.sb_first_char)
    SideBar mSbFirstChar;
    private ContactAdapter contactAdapter;
    private ClassAdapter classAdapter;
    private List<String> barList;
    private HashMap<String, Integer> calculation;
    /**
     * Filled from the "classId" extra of the launching Intent by ARouter injection.
     */
    @Autowired(name = "classId")
    public String classId;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "通讯录");
        mRcvClassList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        HorizontalDividerLookup classDecorator = new HorizontalDividerLookup(getResources().getColor(R.color.transparent),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_10), 0, 0);
        classDecorator.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvClassList.addItemDecoration(new CommonItemDecoration(classDecorator));
        classAdapter = new ClassAdapter(null);
        // The highlight moves before the request, so the chip changes at once; the contact list
        // updates when the presenter answers.
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            classAdapter.setSelectPosition(position);
            mPresenter.getContactList(classAdapter.getItem(position).getId());
        });
        mRcvClassList.setAdapter(classAdapter);

        HorizontalDividerLookup contactDecorator = new HorizontalDividerLookup(getResources().getColor(R.color.color_message_line),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_2),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_136), 0);
        mRcvContactList.addItemDecoration(new CommonItemDecoration(contactDecorator));
        contactAdapter = new ContactAdapter(null);
        mRcvContactList.setAdapter(contactAdapter);
        // Opens the chat route as a C2C conversation, passing the contact's IM id as itemCode and
        // its nickname as itemData.
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            Postcard postcard = getPostcard("/Chat/ChatActivity");
            postcard.withInt("actionType", TIMConversationType.C2C.value());
            postcard.withString("itemCode", contactAdapter.getItem(position).getImId());
            postcard.withString("itemData", contactAdapter.getItem(position).getImNick());
            toActivity(postcard, false);
        });
        // Any child click dials the contact's account value through CommonUtils.callPhone.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> CommonUtils.callPhone(this, contactAdapter.getItem(position).getAccount()));
        mSbFirstChar.setListener(this);
    }

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    /**
     * Class loading starts here rather than in onBindView.
     */
    @Override
    public void lazyLoad() {
        mPresenter.getClassList();
        // 未登录时通知初始化IM
        if (!IMManager.isLogin())
            RxBus.getDefault().send(32);
    }

    /**
     * Keeps the letters and per-letter counts for itemChoose; the counts also go to the adapter.
     */
    @Override
    public void showContactList(List<ContactBean> list, List<String> stringList, HashMap<String, Integer> hashMap) {
        barList = stringList;
        calculation = hashMap;
        contactAdapter.setNewData(list);
        contactAdapter.setCalculation(hashMap);
        mSbFirstChar.setBarList(stringList);
    }

    @Override
    public void showClassList(List<ClassInfoBean> textBeanList) {
        classAdapter.setNewData(textBeanList);
    }

    /**
     * Shows the tapped letter, then finds its first row by adding up the counts of the letters
     * before it. With bar [A, B, C] and counts A=3 and B=2, choosing C scrolls to position 5. A
     * letter not in the bar causes no scroll. Needs showContactList to have run first.
     */
    @Override
    public void itemChoose(String item) {
        showPromptMessage(item);
        int scrollSize = 0;
        for (String barListItem : barList) {
            if (barListItem.equals(item)) {
                ((LinearLayoutManager) mRcvContactList.getLayoutManager()).scrollToPositionWithOffset(scrollSize, 0);
                break;
            } else scrollSize = scrollSize + calculation.get(barListItem);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_contact;
    }
}
