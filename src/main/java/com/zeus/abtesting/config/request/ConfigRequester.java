/*
 * Builds the GET request for the A/B config from the URL registered under a key, adding app key,
 * channel, channel tag, app version code and a new-user flag as query parameters. The request goes
 * out through RequestProxy with the caller's callback wrapped in ConfigCallback. When no URL is
 * found, the callback gets code -1 directly.
 */
package com.zeus.abtesting.config.request;

import android.text.TextUtils;

import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.RequestCallback;
import com.zeus.core.impl.proxy.RequestProxy;
import com.zeus.core.impl.utils.AppUtils;
import com.zeus.core.impl.utils.DateUtils;

public final class ConfigRequester {

    static final String TAG = ConfigRequester.class.getName();

    public static void request(RequestCallback callback) {
        String url = RequestProxy.getUrlByKey("zeus_load_abtesting_config");
        if (!TextUtils.isEmpty(url)) {

            String requestUrl = url + "?appKey=" + ZeusSDK.getInstance().getAppKey();
            requestUrl = requestUrl + "&channel=" + ZeusSDK.getInstance().getChannelName();
            requestUrl = requestUrl + "&channelTag=" + ZeusSDK.getInstance().getChannelNameTag();
            requestUrl = requestUrl + "&version=" + AppUtils.getAppVersionCode(ZeusSDK.getInstance().getContext());
            //是否新用户
            int newUser = DateUtils.getDateOfYearMonthDay(ZeusSDK.getInstance().getFirstLaunchedTime())
                    == DateUtils.getCurrentDateOfYearMonthDay() ? 1 : 0;
            requestUrl = requestUrl + "&newuser=" + newUser;

            RequestProxy.sendGetRequest(requestUrl, new ConfigCallback(callback));
        } else {
            // A null callback is allowed. The failure is then dropped silently.
            if (callback != null) {
                callback.onFailed(-1, "url is null or params error.");
            }
        }
    }
}
