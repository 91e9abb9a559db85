/*
 * Declares no methods; SystemNoticeModel implements it.
 */
package com.altebex.education.ui.mine;

public interface SystemNoticeApi {

}
