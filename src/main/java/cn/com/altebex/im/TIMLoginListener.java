/*
 * Callback contract reporting login success, or failure with code and description.
 */
package cn.com.altebex.im;

public interface TIMLoginListener {
    void loginSuccess();

    void loginFail(int code, String desc);
}
