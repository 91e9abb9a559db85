/*
 * Converts text to uppercase pinyin initials one char at a time. Each non-ASCII char is encoded in
 * GB2312, and the range of the SPELL_CODES table that its two-byte code falls in picks the letter.
 */
package com.altebex.education.util;

import java.nio.charset.Charset;

/**
 * 文字处理：汉字转拼音首字母
 */
public class TextUtil {

    private static final Charset GB2312 = Charset.forName("GB2312");

    // GB2312一级汉字按拼音排序，每个首字母的第一个汉字的区位码
    private static final int[] SPELL_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * SPELLS has one entry fewer than SPELL_CODES, since letter i covers codes from SPELL_CODES[i]
     * up to but not including SPELL_CODES[i + 1].
     */
    private static final char[] SPELLS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 获取每个字的拼音首字母（大写），非汉字原样保留（字母转大写）
     */
    public static String getSpells(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(getSpell(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char getSpell(char c) {
        if (c < 0x80) {
            // ASCII passes through uppercased, so a1b gives A1B.
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            // A char that encodes to fewer than two bytes is returned unchanged.
            return c;
        }
        // The two bytes form one big-endian code, with the first byte high.
        int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        for (int i = 0; i < SPELLS.length; i++) {
            if (code >= SPELL_CODES[i] && code < SPELL_CODES[i + 1]) {
                return SPELLS[i];
            }
        }
        // Codes below the first entry, or at or above the last, match no range and keep the char
        // as is.
        return c;
    }
}
