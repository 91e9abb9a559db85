/*
 * Extends the push SDK's JCommonService without adding or overriding anything.
 */
package com.altebex.education.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
