/*
 * Authority made of the package name plus a fixed suffix. It is computed once when the class
 * loads, so BaseApplication.getContext must already be non-null by then.
 */
package com.base.core.provider;

import com.base.core.app.BaseApplication;

/**
 * Description:应用FileProvider的authority
 */
public class FileProviderUtil {

    public static final String FILE_PROVIDER = BaseApplication.getContext().getPackageName() + ".fileprovider";
}
