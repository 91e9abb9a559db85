/*
 * Immutable pair of int resource ids, a label and an icon, for one option in the chat panel.
 */
package cn.com.altebex.im.bean;

/*
 * 描述：聊天输入框"更多"面板里的一项（文字与图标资源）
 */
public class ChatOptionBean {
    public final int text;
    public final int image;

    public ChatOptionBean(int text, int image) {
        this.text = text;
        this.image = image;
    }
}
