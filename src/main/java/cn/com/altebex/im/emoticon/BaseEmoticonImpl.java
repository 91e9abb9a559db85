/*
 * Supplies a fixed set of 24 emoticons from two parallel lists, where the text code at index i and
 * the drawable id at index i form one emoticon.
 */
package cn.com.altebex.im.emoticon;

import com.altebex.education.R;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * 描述：默认表情集
 */
public class BaseEmoticonImpl implements IEmoticon {

    /**
     * Order matters here. Each entry must stay aligned with the drawable at the same index in
     * iconList, so adding or moving one means changing both lists.
     */
    private final ArrayList<String> textList = new ArrayList<>(Arrays.asList(
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]",
            "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]",
            "[酷]", "[冷汗]", "[抓狂]", "[吐]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]"));

    private final ArrayList<Integer> iconList = new ArrayList<>(Arrays.asList(
            R.drawable.emoji_0, R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7,
            R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10, R.drawable.emoji_11,
            R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15,
            R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19,
            R.drawable.emoji_20, R.drawable.emoji_21, R.drawable.emoji_22, R.drawable.emoji_23));

    @Override
    public int getEmoticonSize() {
        // The size comes from textList alone, so the two lists must keep equal length for every
        // index below it to be valid in both.
        return textList.size();
    }

    @Override
    public String getEmoticonText(int index) {
        return textList.get(index);
    }

    @Override
    public ArrayList<String> getEmoticonTextList() {
        // Returns the live field, so a caller that modifies the list changes this set for every
        // later lookup.
        return textList;
    }

    @Override
    public int getEmoticonIcon(int index) {
        return iconList.get(index);
    }

    @Override
    public ArrayList<Integer> getEmoticonIconList() {
        return iconList;
    }
}
