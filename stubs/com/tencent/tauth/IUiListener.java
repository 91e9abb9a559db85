// Stand-in for the QQ open SDK's callback (com.tencent.tauth), not served: the members this app calls.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
