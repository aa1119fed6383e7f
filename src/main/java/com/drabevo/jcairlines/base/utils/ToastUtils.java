/*
 * Shows toasts through one shared Toast that is created on first use and then reused by updating
 * its text and duration. The public methods all call the private showToast overloads, which turn
 * resource ids or format strings into text before reaching showToast(CharSequence, int). The Async
 * variants post that call to a main-looper Handler, so they work from any thread; the direct
 * variants run on the caller's thread. With debug set, each show cancels and discards the current
 * toast, so a new one is built instead of being reused.
 */
package com.drabevo.jcairlines.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drabevo.jcairlines.app.App;

/**
 * <pre>
 *     desc  : 吐司相关工具类
 * </pre>
 */
public class ToastUtils {

    /**
     * When true, every show cancels the previous toast first; false unless setDebug changes it.
     */
    private static boolean debug;

    /**
     * Shared by all calls; cancel resets it to null so that the next show builds a new toast.
     */
    private static Toast toast;

    /**
     * Taken from App.getInstance() when the class is first loaded, so the App instance must exist
     * before any ToastUtils member is used.
     */
    private static Context context = App.getInstance();

    /**
     * Bound to the main looper, so Runnables posted by the Async methods run on the UI thread
     * whatever thread posts them.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 设置是否为debug模式
     * <p>若为true, 则显示Toast时会无视上一条Toast的显示状态
     *
     * @param debug 是否为debug模式
     */
    public static void setDebug(boolean debug) {
        ToastUtils.debug = debug;
    }

    /**
     * 安全地显示短时吐司
     *
     * @param text 显示文本
     */
    public static void showShortAsync(final CharSequence text) {
        // The text is captured and shown later, once the main thread reaches the posted message,
        // so the toast can appear after this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 安全地显示短时吐司
     *
     * @param resId 资源Id
     */
    public static void showShortAsync(final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(resId, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 安全地显示短时吐司
     *
     * @param resId 资源Id
     * @param args  参数
     */
    public static void showShortAsync(final int resId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(resId, Toast.LENGTH_SHORT, args);
            }
        });
    }

    /**
     * 安全地显示短时吐司
     *
     * @param format 格式
     * @param args   参数
     */
    public static void showShortAsync(final String format, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(format, Toast.LENGTH_SHORT, args);
            }
        });
    }

    /**
     * 安全地显示长时吐司
     *
     * @param text 显示文本
     */
    public static void showLongAsync(final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 安全地显示长时吐司
     *
     * @param resId 资源Id
     */
    public static void showLongAsync(final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(resId, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 安全地显示长时吐司
     *
     * @param resId 资源Id
     * @param args  参数
     */
    public static void showLongAsync(final int resId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(resId, Toast.LENGTH_LONG, args);
            }
        });
    }

    /**
     * 安全地显示长时吐司
     *
     * @param format 格式
     * @param args   参数
     */
    public static void showLongAsync(final String format, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    /**
     * 显示短时吐司
     *
     * @param text 显示文本
     */
    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示短时吐司
     *
     * @param resId 资源Id
     */
    public static void showShort(int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示短时吐司
     *
     * @param resId 资源Id
     * @param args  参数
     */
    public static void showShort(int resId, Object... args) {
        showToast(resId, Toast.LENGTH_SHORT, args);
    }

    /**
     * 显示短时吐司
     *
     * @param format 格式
     * @param args   参数
     */
    public static void showShort(String format, Object... args) {
        showToast(format, Toast.LENGTH_SHORT, args);
    }

    /**
     * 显示长时吐司
     *
     * @param text 显示文本
     */
    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    /**
     * 显示长时吐司
     *
     * @param resId 资源Id
     */
    public static void showLong(int resId) {
        showToast(resId, Toast.LENGTH_LONG);
    }

    /**
     * 显示长时吐司
     *
     * @param resId 资源Id
     * @param args  参数
     */
    public static void showLong(int resId, Object... args) {
        showToast(resId, Toast.LENGTH_LONG, args);
    }

    /**
     * 显示长时吐司
     *
     * @param format 格式
     * @param args   参数
     */
    public static void showLong(String format, Object... args) {
        showToast(format, Toast.LENGTH_LONG, args);
    }

    private static void showToast(CharSequence text, int duration) {
        if (debug) {
            cancel();
        }
        if (toast == null) {
            // Uses the application context, so the toast holds no reference to an Activity.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            // Reusing the existing toast means rapid calls replace the text of the one already
            // shown instead of queuing several.
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    private static void showToast(int resId, int duration) {
        // getText(...).toString() drops any styling in the resource string, and an unknown id
        // throws Resources.NotFoundException.
        showToast(context.getResources().getText(resId).toString(), duration);
    }

    private static void showToast(int resId, int duration, Object... args) {
        // The resource string acts as a java.util.Formatter pattern: "Saved %d items" with 3 gives
        // "Saved 3 items".
        showToast(String.format(context.getResources().getString(resId), args), duration);
    }

    private static void showToast(String format, int duration, Object... args) {
        showToast(String.format(format, args), duration);
    }

    /**
     * 取消吐司显示
     */
    public static void cancel() {
        // Cancelling hides the current toast, and clearing the field makes the next show create a
        // new one.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
