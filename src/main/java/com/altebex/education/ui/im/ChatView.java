/*
 * Screen callbacks that ChatPresenter drives: typing title, option dialog, message list loading
 * and refresh, image preview and download, and the audio permission request.
 */
package com.altebex.education.ui.im;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.ui.im.message.Message;

import java.util.ArrayList;
import java.util.List;

public interface ChatView extends IBaseView {
    void setTitle(String string);
    void resetTitle();
    void showOptionDialog(ArrayList<Integer> optionItems);
    void showMessage(List<Message> messageList, int loadedCount);
    void downloadImage(String url, String fileName);
    void notifyMessage(boolean isToLast);
    void toPreview(String param);
    void getRecordPermissions();
}
