/*
 * Queries ActivityManager for running services, either to list their class names or to test
 * whether one service, given by full class name, is running. It also stops a service by loading
 * its class by name.
 */
package com.drabevo.jcairlines.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc  : 服务相关工具类
 * </pre>
 */
public class ServiceUtils {

    private ServiceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * @注释 获取所有处于开启状态的服务
     */
    public static Set getRunningServiceNames(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; on newer Android versions this call reports only
        // the caller's own services.
        List<ActivityManager.RunningServiceInfo> runningInfos = am.getRunningServices(Integer.MAX_VALUE);
        Set allSet = new HashSet();
        if (runningInfos == null || runningInfos.size() == 0) {
            // No running services gives null rather than an empty set, so callers must check for
            // null.
            allSet = null;
        } else {
            for (ActivityManager.RunningServiceInfo service : runningInfos) {
                allSet.add(service.service.getClassName());
            }
        }
        return allSet;
    }

    /**
     * @注释 判断服务是否开启,根据服务完整类名判断
     * @param serviceClassName 服务完整类名
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {

        boolean isRunning = false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningInfos = am.getRunningServices(Integer.MAX_VALUE);

        if (runningInfos == null || runningInfos.size() == 0) {
            isRunning = false;
        } else {
            for (ActivityManager.RunningServiceInfo serviceInfo : runningInfos) {
                // Matches the full class name exactly; a null serviceClassName throws
                // NullPointerException here once any service is listed.
                if (serviceClassName.equals(serviceInfo.service.getClassName())) {
                    isRunning = true;
                    break;
                }
            }
        }

        return isRunning;
    }

    /**
     * @注释 关闭服务
     * @param serviceClassName 服务完整类名
     */
    public static boolean stopService(Context context, String serviceClassName) {
        boolean isSuccess = true;
        try {
            // A class name that cannot be loaded, or any other exception, returns false; otherwise
            // the result is Context.stopService, which is false when the service was not running.
            Class clazz = Class.forName(serviceClassName);
            Intent intent = new Intent(context, clazz);
            isSuccess = context.stopService(intent);
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }
}
