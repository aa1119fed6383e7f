/*
 * Static helpers that wrap Android platform calls. They read PackageInfo for the current or a
 * named package, and they build intents to install APKs, place calls, open a store page or launch
 * the wallet payment screen. Other helpers format sizes and prices, place a popup, read an asset,
 * check a password and build the session context JSON. The class keeps no mutable state of its
 * own. launchWallet relies on isPackageInstalled and falls back to openAppMarket, and
 * buildSessionContextJson reads the token, account and preference singletons.
 */
package com.drabevo.jcairlines.base.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccessSession;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.model.request.SessionContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc  : APP相关工具类
 * </pre>
 */
public class AppUtils {

    /**
     * Target package for launchWallet's install check and store fallback; joined with the activity
     * class name below into an explicit ComponentName.
     */
    public static final String WALLET_PACKAGE_NAME = "com.drabevo.wallet";
    public static final String PAY_ORDER_ACTIVITY_NAME = WALLET_PACKAGE_NAME + ".ui.PayOrderActivity";
    /**
     * Request code sent with the payment intent, so the calling Activity's onActivityResult can
     * recognise the reply by this value.
     */
    public static final int PAY_ORDER_REQUEST_CODE = 528;

    /**
     * Throwing here blocks instantiation even through reflection; every member is static.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 安装APK
     *
     * @param context  上下文
     * @param filePath 文件路径
     */
    public static void installApk(Context context,
                                  String filePath) {
        installApk(context, FileUtils.getFileByPath(filePath));
    }

    /**
     * 安装APK
     *
     * @param context 上下文
     * @param file    文件
     */
    public static void installApk(Context context,
                                  File file) {
        // A missing file returns silently, so the caller gets no signal that nothing was launched.
        if (!FileUtils.isFileExists(file)) return;
        context.startActivity(FileIntentUtils.getInstallAppIntent(file));
    }

    /**
     * 安装APK
     *
     * @param activity    activity
     * @param filePath    文件路径
     * @param requestCode 请求值
     */
    public static void installApkForResult(Activity activity,
                                           String filePath,
                                           int requestCode) {
        installApkForResult(activity, FileUtils.getFileByPath(filePath), requestCode);
    }

    /**
     * 安装APK
     *
     * @param activity    activity
     * @param file        文件
     * @param requestCode 请求值
     */
    public static void installApkForResult(Activity activity,
                                           File file,
                                           int requestCode) {
        if (!FileUtils.isFileExists(file)) return;
        activity.startActivityForResult(FileIntentUtils.getInstallAppIntent(file), requestCode);
    }

    /**
     * 获取应用包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        return getAppName(context, context.getPackageName());
    }

    /**
     * 获取应用程序名称
     *
     * @param context 上下文
     * @return 应用程序名称
     */
    public static String getAppName(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) return null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // An unknown package throws NameNotFoundException and also yields null, so null covers
            // an empty name, a missing package and a null PackageInfo alike.
            return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取应用版本名称
     *
     * @param context 上下文
     */
    public static String getAppVersionName(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    /**
     * 获取应用版本名称
     *
     * @param context 上下文
     * @return 应用版本名称
     */
    public static String getAppVersionName(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) return null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取应用版本号
     *
     * @param context 上下文
     */
    public static int getAppVersionCode(Context context) {
        return getAppVersionCode(context, context.getPackageName());
    }

    /**
     * 获取应用版本号
     *
     * @param packageName 包名
     * @return 应用版本号
     */
    public static int getAppVersionCode(Context context, String packageName) {
        // -1 is the shared result for an empty name and for a package that is not installed, so
        // callers must treat -1 as no version.
        if (StringUtils.isEmpty(packageName)) return -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 是否检测通过
     *
     * @param context     上下文
     * @param writePaths  可写路径
     * @return true: 通过<br>false: 未通过
     */
    public static boolean checkEnvironment(Context context,
                                           String... writePaths) {
        // Converts each path to a File in order; an empty argument list gives an empty array, and
        // then only the five environment checks decide the result.
        File[] files = new File[writePaths.length];
        int i = 0;
        for (String writePath : writePaths) {
            files[i] = new File(writePath);
            i++;
        }
        return checkEnvironment(context, files);
    }

    /**
     * 是否检测通过
     *
     * @param context    上下文
     * @param writeFiles 可写文件
     * @return true: 通过<br>false: 未通过
     */
    public static boolean checkEnvironment(Context context, File... writeFiles) {
        boolean result = true;
        // &= is used instead of &&, so every check runs even after an earlier one fails; the
        // result is true only if all five checks and each writable-file test pass.
        result &= EnvironmentChecks.checkDevice(context);
        result &= EnvironmentChecks.checkSystem(context);
        result &= EnvironmentChecks.checkPermissions(context);
        result &= EnvironmentChecks.checkStorage(context);
        result &= EnvironmentChecks.checkRuntime(context);
        for (File writeFile : writeFiles) {
            result &= EnvironmentChecks.isWritable(writeFile);
        }
        return result;
    }

    public static float getScreenDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }

    public static void dialPhone(Context context, String phoneNumber){
        if(!TextUtils.isEmpty(phoneNumber)){
            Intent phoneIntent = new Intent();
            phoneIntent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL places the call directly instead of opening the dialer, which requires
            // the CALL_PHONE permission; a null or empty number does nothing.
            Uri data = Uri.parse("tel:" + phoneNumber);
            phoneIntent.setData(data);
            context.startActivity(phoneIntent);
        }
    }

    /**
     * Picks the largest unit giving a value of at least 1: GB, then MB, each divided to two
     * decimals with ROUND_UP, else whole KB.
     */
    public static String formatFileSize(long size){
        BigDecimal bd = new BigDecimal(size);
        BigDecimal divisor = new BigDecimal(1024 * 1024 * 1024);
        // ROUND_UP can promote a value just under one unit: 1,073,741,000 bytes is 0.9999999 GB,
        // rounded up to 1.00 and printed as "1.0GB"; 1,610,612,736 bytes prints "1.5GB" because
        // float concatenation drops trailing zeros.
        float fileSize = bd.divide(divisor, 2, BigDecimal.ROUND_UP).floatValue();
        String result;
        if (fileSize >= 1){
            result = fileSize + "GB";
        }else{
            divisor = new BigDecimal(1024 * 1024);
            // Example: 5,242,880 bytes is 0.01 GB after rounding up, below 1, so this branch gives
            // 5.00 and returns "5.0MB".
            fileSize = bd.divide(divisor, 2, BigDecimal.ROUND_UP).floatValue();
            if (fileSize >= 1){
                result = fileSize + "MB";
            }else{
                divisor = new BigDecimal(1024);
                // Division by 1024 always terminates, so the unscaled divide cannot throw;
                // intValue truncates and the float adds ".0", so 2,560 bytes gives "2.0KB" and
                // 1,000 bytes gives "0.0KB".
                float fileSizeInt = bd.divide(divisor).intValue();
                result = fileSizeInt + "KB";
            }
        }
        return result;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found and 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String formatPrice(double price){
        // ".00" always prints two decimals but no integer digit below one, so 0.5 formats as ".50"
        // and the step below makes it "0.50"; 3.456 gives "3.46", and -0.5 gives "-.50", which is
        // returned as is.
        DecimalFormat df = new DecimalFormat(".00");
        String str = df.format(price);
        if(str.startsWith(".")){
            str = "0" + str;
        }
        return str;
    }

    public static void launchWallet(Context context) {
        if (isPackageInstalled(context, WALLET_PACKAGE_NAME)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // These extras are fixed strings; none of them comes from the method's arguments.
            intent.putExtra("sysId", "YOUR_SYS_ID");
            intent.putExtra("sign", "YOUR_SIGN");
            intent.putExtra("timestamp", "1515378322030");
            intent.putExtra("v", "1.0");
            intent.putExtra("orderId", "18010810245100003768");

            ComponentName component = new ComponentName(WALLET_PACKAGE_NAME, PAY_ORDER_ACTIVITY_NAME);
            // The context is then cast to Activity, so callers must pass an Activity or a
            // ClassCastException is thrown.
            intent.setComponent(component);

            ((Activity) context).startActivityForResult(intent, PAY_ORDER_REQUEST_CODE);
        } else {
            openAppMarket(context, WALLET_PACKAGE_NAME);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed;
        try {
            // Only whether this throws matters: NameNotFoundException means the package is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 打开应用商店
     *
     * @param context     上下文
     * @param packageName 需要下载的应用的包名
     */
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("market://details?id=" + packageName);
        intent.setData(uri);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showLong("您的系统中没有安装应用市场");
        }
    }

    public static String readAssetFile(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so lines "a" and "b"
                // come back as "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On IOException, such as a missing asset, the text read so far is returned, or an
            // empty string if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 计算window的两个成员 x y ，即popupWindow在屏幕上显示的位置
     *
     * @param anchorV 点击按钮View
     * @param popView popupView
     * @return 返回 x y 坐标
     */
    public static int[] calculatePopupPosition(View anchorV, View popView) {
        int windowPos[] = new int[2];
        int anchorLoc[] = new int[2];
        // 当前view在屏幕上所在的位置
        anchorV.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorV.getHeight();
        //获取屏幕的长宽
        int screenHeight = ScreenUtils.getScreenHeight(anchorV.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorV.getContext());
        //测量popwindow布局的长宽
        popView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int windowHeight = popView.getMeasuredHeight();
        int windowWidth = popView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示。
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x is the same in both branches, so the popup always sits against the right edge of
            // the screen.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public static String buildSessionContextJson(){
        SessionContext aSessionContext = new SessionContext();
        // Falls back to an empty string when there is no token info or its token is empty, so the
        // JSON field is never null; userId likewise becomes empty when not logged in.
        aSessionContext.accessToken = AccessSession.getInstance().getTokenInfo() == null || TextUtils.isEmpty(AccessSession.getInstance().getTokenInfo().accessToken)?"":AccessSession.getInstance().getTokenInfo().accessToken;
        aSessionContext.userId = AccountManager.getInstance().isLoggedIn()?AccountManager.getInstance().getUserId():"";
        // channel, stepCode and accessSource are fixed; localDateTime is whatever
        // SessionHolder.timestamp holds at call time.
        aSessionContext.channel = "7";
        aSessionContext.localDateTime = SessionHolder.timestamp;
        aSessionContext.stepCode = "1";
        aSessionContext.accessSource = "3";

        // With no stored value, "0" is written to preferences and used, so later calls read it
        // back; a value stored elsewhere passes through unchanged.
        if (App.getPreferences().getString("internation") == null) {
            App.getPreferences().putString("internation", "0");
            aSessionContext.internation = "0";
        }else{
            aSessionContext.internation = App.getPreferences().getString("internation");
        }

        return new Gson().toJson(aSessionContext);
    }


    /**
     * 匹配密码6~20位字母数字组合的正则表达式
     * @param password 待校验的密码
     * @return 是否符合正则表达式
     */
    public static boolean isValidPassword(String password){

        // The first lookahead rejects strings with no ASCII letter, the second those with no
        // digit, and the body accepts any 6 to 20 characters: "abc123" and "abc12!" match, while
        // "abcdef", "123456" and "ab1" do not.
        String pwdPattern = "^(?![^a-zA-Z]+$)(?!\\D+$).{6,20}$";
        Pattern p = Pattern.compile(pwdPattern);
        // A null password makes matcher throw NullPointerException; the pattern is compiled again
        // on every call.
        Matcher m = p.matcher(password);
        return m.matches();
    }
}
