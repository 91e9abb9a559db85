/*
 * Describes an emoticon set as paired text codes and icon resource ids, both addressed by the same
 * index from zero up to below getEmoticonSize.
 */
package cn.com.altebex.im.emoticon;

import java.util.ArrayList;

/*
 * 描述：表情集：表情文字（如"[微笑]"）与其图标资源一一对应
 */
public interface IEmoticon {
    int getEmoticonSize();

    String getEmoticonText(int index);

    ArrayList<String> getEmoticonTextList();

    int getEmoticonIcon(int index);

    ArrayList<Integer> getEmoticonIconList();
}
