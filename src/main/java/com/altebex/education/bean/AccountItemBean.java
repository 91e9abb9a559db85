/*
 * Mutable holder that pairs an integer item type with a hint string, plus a cipher-text flag.
 */
package com.altebex.education.bean;

public class AccountItemBean {
    private int itemType;
    private String hint;
    public AccountItemBean(int itemType, String hint){
        this.itemType = itemType;
        this.hint = hint;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Starts true on every instance because the constructor never touches it; only setCipherText
     * can change it.
     */
    private boolean isCipherText = true;

    public boolean isCipherText() {
        return isCipherText;
    }

    public void setCipherText(boolean cipherText) {
        isCipherText = cipherText;
    }
}
