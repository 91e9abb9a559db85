/*
 * Wraps an IM message whose elements are plain text and emoticon faces, and converts it in both
 * directions. The constructors build the element list from a string, a saved draft, or edited
 * input in which emoticons appear as image spans. showMessage and getString turn the elements back
 * into styled text, drawing emoticon codes as fixed-size icons, and getSummary gives a one-line
 * preview. Codes, icons and indices all come from the shared emoticon table in IMManager, so both
 * directions depend on its order.
 */
package com.altebex.education.ui.im.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import cn.com.altebex.im.ChatImageSpan;
import cn.com.altebex.im.IMManager;

import com.base.core.app.BaseApplication;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TextMessage extends Message {

    /**
     * Wraps an existing SDK message as it is, without checking its element types.
     */
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds a message with one text element. Emoticon codes in the string stay plain text here
     * and only become icons when getString displays them.
     */
    public TextMessage(String content) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        message.addElement(elem);
    }

    /**
     * Copies the draft's elements into a new message in their stored order, so text and faces keep
     * their interleaving.
     */
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();

        for (TIMElem e : draft.getElems()) {
            message.addElement(e);
        }
    }

    /**
     * The array returned by getSpans is not guaranteed to be in text order, so the spans are
     * copied into a list and sorted by start offset. The Editable constructor relies on this order
     * to walk the input from left to right. Subtracting start offsets is enough here because
     * offsets are non-negative text positions.
     */
    private List<ChatImageSpan> sortByIndex(Editable editInput, ChatImageSpan[] spans) {
        List<ChatImageSpan> list = new ArrayList<>();
        for (ChatImageSpan span : spans) {
            list.add(span);
        }
        Collections.sort(list, new Comparator<ChatImageSpan>() {
            @Override
            public int compare(ChatImageSpan left, ChatImageSpan right) {
                return editInput.getSpanStart(left) - editInput.getSpanStart(right);
            }
        });
        return list;
    }

    /**
     * 使用表情的输入来构造TextMessage
     *
     * @param editMsgInput
     */
    public TextMessage(Editable editMsgInput) {
        // Splits the input at each emoticon span. Text before a span becomes a text element, the
        // span becomes a face element, and text after the last span becomes a final text element.
        // For input "ab[x]c" with one span on 2..5, the result is Text "ab", Face, Text "c". Two
        // adjacent spans produce no empty text element between them.
        message = new TIMMessage();
        ChatImageSpan[] spans = editMsgInput.getSpans(0,
                editMsgInput.length(), ChatImageSpan.class);
        List<ChatImageSpan> spanList = sortByIndex(editMsgInput, spans);
        // nFlagIndex is the end of the last consumed span, which is where the next pending text
        // starts.
        int nFlagIndex = 0;
        for (ChatImageSpan span : spanList) {
            int spanStart = editMsgInput.getSpanStart(span);
            int spanEnd = editMsgInput.getSpanEnd(span);

            if (nFlagIndex < spanStart) {
                CharSequence text = editMsgInput.subSequence(nFlagIndex,
                        spanStart);
                TIMTextElem textElem = new TIMTextElem();
                textElem.setText(text.toString());
                message.addElement(textElem);
            }
            TIMFaceElem faceElem = new TIMFaceElem();
            String emot = editMsgInput.subSequence(spanStart, spanEnd)
                    .toString();
            // The face index is the position of the span's text in the emoticon table, and the
            // loop stops at the first match. If no entry matches, setIndex is not called for this
            // element.
            int count = IMManager.getEmoticon()
                    .getEmoticonSize();
            for (int j = 0; j < count; ++j) {
                if (emot.equals(IMManager.getEmoticon()
                        .getEmoticonText(j))) {
                    faceElem.setIndex(j);
                    break;
                }
            }
            message.addElement(faceElem);
            nFlagIndex = spanEnd;
        }
        // Flushes the text after the last span, or the whole input when there were no spans.
        if (nFlagIndex < editMsgInput.length()) {
            CharSequence text = editMsgInput.subSequence(nFlagIndex,
                    editMsgInput.length());
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(text.toString());
            message.addElement(textElem);
        }
    }

    @Override
    public void showMessage(BaseViewHolder holder, Context context) {
        clearView(holder);
        // A revoked message stops here, before any text view is built.
        if (checkRevoke(holder)) return;
        //构造一个用于展示的View
        TextView textView = new TextView(BaseApplication.getContext());
        textView.setTextSize(0, BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
        textView.setTextColor(context.getResources().getColor(R.color.color_home_text));
        // Copies every element into a list for getString; isText records whether at least one of
        // them is a text element.
        List<TIMElem> elems = new ArrayList<>();
        boolean isText = false;
        for (int i = 0; i < message.getElementCount(); ++i) {
            elems.add(message.getElement(i));
            if (message.getElement(i).getType() == TIMElemType.Text) {
                isText = true;
            }
        }
        SpannableStringBuilder ssb = getString(elems, context);
        // When the message holds only face elements, a space is placed in front of the icons.
        if (!isText) {
            ssb.insert(0, " ");
        }
        textView.setText(ssb);
        getBubbleView(holder).addView(textView);
        showStatus(holder);
    }

    /**
     * Rebuilds display text from the elements in order. Text elements are appended as they are and
     * then scanned for bracketed codes; each code found in the emoticon list gets an image span
     * over it. Face elements append their code and span it with the matching icon. When a face
     * index is beyond the table, the fixed "[表情]" label is appended instead.
     */
    public SpannableStringBuilder getString(List<TIMElem> elems, Context context) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); ++i) {
            switch (elems.get(i).getType()) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elems.get(i);
                    String text = textElem.getText();
                    // offset is where this element starts in ssb. It is needed because the indices
                    // found by the scan are relative to text alone.
                    int offset = ssb.length();
                    ssb.append(text);


                    int startIndex = text.indexOf("[");

                    if (startIndex > -1) {
                        ArrayList<String> emoticonNameList = IMManager.getEmoticon()
                                .getEmoticonTextList();
                        // Each pass takes the next "[" and the first "]" after it. For example,
                        // "hi[ok]" appended at offset 3 gives startIndex 2 and endIndex 5, so if
                        // "[ok]" is in the list the span covers 5..9. The scan then resumes after
                        // that "]", and it ends when no "[" is left or a "[" has no closing "]".
                        while (startIndex < text.length()) {
                            if (startIndex == -1) {
                                break;
                            }
                            int endIndex = text.indexOf("]", startIndex);
                            if (endIndex == -1) {
                                break;
                            }

                            String emotionString = text.substring(startIndex, endIndex + 1);
                            if (emoticonNameList.contains(emotionString)) {
                                int emoticonIndex = emoticonNameList.indexOf(emotionString);
                                Drawable drawable = context.getResources()
                                        .getDrawable(IMManager.getEmoticon()
                                                .getEmoticonIcon(emoticonIndex));
                                // The icon gets square bounds of the qb_px_54 dimension, the same
                                // size used for face elements below.
                                int emoticonSize = BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_54);
                                drawable.setBounds(0, 0, emoticonSize, emoticonSize);
                                ssb.setSpan(new ChatImageSpan(drawable,
                                                emotionString), offset + startIndex, offset + endIndex + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            startIndex = text.indexOf("[", endIndex + 1);

                        }
                    }
                    break;
                case Face: // 显示表情
                    TIMFaceElem faceElem = (TIMFaceElem) elems.get(i);
                    int start = ssb.length();
                    // An index at or beyond the table size shows the "[表情]" label with no icon.
                    // With a 100-entry table, index 100 takes this branch.
                    if (IMManager.getEmoticon().getEmoticonSize() <= faceElem
                            .getIndex()) {
                        ssb.append("[表情]");
                    } else {
                        ssb.append(IMManager.getEmoticon().getEmoticonText(faceElem.getIndex()));
                        Drawable drawable = context.getResources()
                                .getDrawable(IMManager.getEmoticon()
                                        .getEmoticonIcon(faceElem.getIndex()));
                        int emoticonSize = BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_54);
                        drawable.setBounds(0, 0, emoticonSize, emoticonSize);
                        // The span covers exactly the appended code text, from start to start plus
                        // the code's length.
                        ssb.setSpan(new ChatImageSpan(drawable,
                                        IMManager.getEmoticon().getEmoticonText(faceElem.getIndex())),
                                start, start
                                        + IMManager.getEmoticon().getEmoticonText(faceElem.getIndex())
                                        .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                default:
                    break;
            }
        }
        return ssb;
    }

    @Override
    public String getSummary() {
        // A revoked message returns the revoke summary instead of its content.
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        StringBuilder result = new StringBuilder();
        // Faces become the "[表情]" label and text is copied as it is. Every other element type adds
        // nothing.
        for (int i = 0; i < message.getElementCount(); ++i) {
            switch (message.getElement(i).getType()) {
                case Face:
                    result.append("[表情]");
                    break;
                case Text:
                    result.append(((TIMTextElem) message.getElement(i)).getText());
                    break;
            }
        }
        return result.toString();
    }
}
