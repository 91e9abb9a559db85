// Stand-in for the arouter-register Gradle plugin, which writes these registrations into LogisticsCenter at build time.
package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

public class RouteRegister {

    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    /**
     * Puts the route tables into the Warehouse; called before ARouter.init, as the plugin's code runs in it.
     */
    public static void register() {
        for (String name : TABLES) {
            try {
                Object table = Class.forName(name).getConstructor().newInstance();
                if (table instanceof IRouteRoot) {
                    ((IRouteRoot) table).loadInto(Warehouse.groupsIndex);
                } else if (table instanceof IProviderGroup) {
                    ((IProviderGroup) table).loadInto(Warehouse.providersIndex);
                } else if (table instanceof IInterceptorGroup) {
                    ((IInterceptorGroup) table).loadInto(Warehouse.interceptorsIndex);
                }
            } catch (ReflectiveOperationException e) {
                Log.e("ARouter", "route table not registered: " + name, e);
            }
        }
    }
}
