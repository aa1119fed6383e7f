/*
 * Starts activities from a Context or a BaseFragment, attaching optional extras and choosing
 * between a plain start and a start for result. Every launch first passes the shared fast-click
 * guard.
 */
package com.drabevo.jcairlines.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabevo.jcairlines.base.BaseFragment;

/**
 * <pre>
 *     desc  : 跳转相关工具类
 * </pre>
 */
public class IntentUtils {

    /**
     * 启动Activity
     *
     * @param from     起始Context
     * @param to       目标Activity
     * @param extras   启动Bundle
     * @param reqCode  请求码
     * @return <ul>
     * <li>true: 启动成功</li>
     * <li>false: 启动失败</li>
     * </ul>
     */
    public static boolean startActivity(Context from,
                                        Class<? extends Activity> to,
                                        Bundle extras,
                                        int reqCode) {
        // When ClickGuard reports a click too soon after the previous one, nothing launches and
        // false is returned; otherwise the result is always true.
        if (ClickGuard.isFastClick()) return false;//防止快速点击
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A request code of 0 means no result is wanted; any other value casts from to Activity,
        // so a non-Activity context then throws ClassCastException.
        if (reqCode != 0) {
            ((Activity) from).startActivityForResult(intent, reqCode);
        } else {
            from.startActivity(intent);
        }
        return true;
    }

    public static boolean startActivity(Context from, Class<? extends Activity> to, Bundle extras) {
        return startActivity(from, to, extras, 0);
    }

    public static boolean startActivity(Context from, Class<? extends Activity> to) {
        return startActivity(from, to, null);
    }

    public static boolean startActivity(BaseFragment from,
                                        Class<? extends Activity> to,
                                        Bundle extras,
                                        int reqCode) {
        if(ClickGuard.isFastClick()) return false;//防止快速点击
        Intent intent = new Intent(from.getContext(), to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (reqCode != 0) {
            // Unlike the Context overload there is no cast here; the fragment's own method starts
            // the activity.
            from.startActivityForResult(intent, reqCode);
        } else {
            from.startActivity(intent);
        }
        return true;
    }

}
