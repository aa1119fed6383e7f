/*
 * Fills a PayReq from a RechargeOrderInfo and signs it. The sign is a digest, uppercased, of the
 * request fields joined as key=value pairs in ascending key order, with the key parameter appended
 * last. The singleton keeps no state, and the PayReq passed in is modified in place and returned.
 */
package com.drabevo.jcairlines.auth;

import android.util.Log;

import com.drabevo.jcairlines.base.utils.HashUtils;
import com.drabevo.jcairlines.model.RechargeOrderInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WechatPayHelper {

    private static volatile WechatPayHelper instance;

    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    public static WechatPayHelper getInstance() {
        if (instance == null) {
            synchronized (WechatPayHelper.class) {
                if (instance == null) {
                    instance = new WechatPayHelper();
                }
            }
        }
        return instance;
    }

    public PayReq fillPayRequest(PayReq payRequest, RechargeOrderInfo orderInfo) {
        payRequest.appId = orderInfo.appId;
        payRequest.partnerId = "YOUR_PARTNER_ID";
        payRequest.prepayId = orderInfo.prepayId;
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = orderInfo.nonestr;
        payRequest.timeStamp = String.valueOf(orderInfo.timestamp);

        StringBuilder builder = new StringBuilder();
        builder.append("appid=").append(payRequest.appId);
        builder.append("&noncestr=").append(payRequest.nonceStr);
        builder.append("&package=").append(payRequest.packageValue);
        builder.append("&partnerid=").append(payRequest.partnerId);
        builder.append("&prepayid=").append(payRequest.prepayId);
        builder.append("&timestamp=").append(payRequest.timeStamp);
        builder.append("&key=").append("YOUR_API_KEY");

        // getBytes uses the platform default charset, so non-ASCII field values change the bytes
        // that are digested.
        payRequest.sign = HashUtils.digest(builder.toString().getBytes()).toUpperCase();
        Log.d("result", "阿斯顿" + payRequest.sign);
        return payRequest;
    }

}
