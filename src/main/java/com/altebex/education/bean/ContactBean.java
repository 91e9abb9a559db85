/*
 * Models a contact with a user id, IM fields and a sort key, nameFirstChar, which setImNick
 * derives. ContactComparator orders contacts by that key, character by character, in
 * String.compareTo order.
 */
package com.altebex.education.bean;

import com.altebex.education.util.TextUtil;

import java.util.Comparator;

public class ContactBean {

    private int userId;
    private String imId;
    private String account;
    private String position;
    private String imAvatar;
    private String imNick;

    /**
     * 昵称首字母
     */
    private String nameFirstChar = "#";

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getImAvatar() {
        return imAvatar;
    }

    public void setImAvatar(String imAvatar) {
        this.imAvatar = imAvatar;
    }

    public String getImNick() {
        return imNick;
    }

    /**
     * Stores the nickname, then sets nameFirstChar from TextUtil.getSpells for names of two or
     * more characters. A null or one-character name leaves the key as it was: "#" on a fresh
     * object, or the value from an earlier nickname.
     */
    public void setImNick(String imNick) {
        this.imNick = imNick;
        // The nickname is stored before this block, so an exception from getSpells is dropped
        // without undoing it, and the old key stays.
        try {
            if (imNick != null && imNick.length() > 1) {
                nameFirstChar = TextUtil.getSpells(imNick);
            }
        } catch (Exception e) {
        }
    }

    public String getNameFirstChar() {
        return nameFirstChar;
    }

    public void setNameFirstChar(String nameFirstChar) {
        this.nameFirstChar = nameFirstChar;
    }

    public static class ContactComparator implements Comparator<ContactBean> {

        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }

        @Override
        public int compare(ContactBean lhs, ContactBean rhs) {
            String lhsName = lhs.getNameFirstChar();
            String rhsName = rhs.getNameFirstChar();
            if (lhsName == null) {
                lhsName = "";
            }
            if (rhsName == null) {
                rhsName = "";
            }

            int max = Math.max(lhsName.length(), rhsName.length());
            // Walks both keys one character at a time, and a missing position counts as "", which
            // sorts first. So "A" precedes "AB": at i = 1, "".compareTo("B") is negative.
            for (int i = 0; i < max; i++) {
                String lhsSub = lhsName.length() > i ? lhsName.substring(i, i + 1) : "";
                String rhsSub = rhsName.length() > i ? rhsName.substring(i, i + 1) : "";
                int result = compare(lhsSub, rhsSub);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }
}
