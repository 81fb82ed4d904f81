/*
 * Runs cash-out requests, order lookups and history lookups through CashOutManager against the
 * orders ZeusServerStub keeps in memory. It checks the success answers, the history, the daily
 * count, and the error code each invalid, repeated, over-limit or offline call gets.
 */
package com.zeus.cash.impl.cashout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.SdkTestCase;
import com.zeus.cash.api.OnCashOutListener;
import com.zeus.cash.api.OnQueryCashOutHistoryListener;
import com.zeus.cash.api.OnQueryCashOutOrderListener;
import com.zeus.cash.api.entity.CashOutInfo;
import com.zeus.core.impl.ZeusSDK;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

public class CashOutManagerTest extends SdkTestCase {

    /**
     * All three recorders write to the shared calls list, so the asserts read one sequence across
     * listeners.
     */
    private final OnCashOutListener cashOut = recorder(OnCashOutListener.class);
    private final OnQueryCashOutOrderListener order = recorder(OnQueryCashOutOrderListener.class);
    private final OnQueryCashOutHistoryListener history = recorder(OnQueryCashOutHistoryListener.class);
    private Context context;

    @Before
    public void clearHistory() {
        context = ZeusSDK.getInstance().getContext();
        // The cached history is static and would otherwise carry one test's orders into the next.
        CashOutManager.cachedHistory = null;
    }

    /** Asks for a cash-out with these fields over valid ones, ten seconds after the last. */
    private CashOutInfo requestCashOut(String fields) throws Exception {
        // The field is private and is read through reflection; setting it to 0 makes each helper
        // call look long after the previous one, so the check on time since the last request
        // always passes.
        Field lastRequestTime = CashOutManager.class.getDeclaredField("lastRequestTime");
        lastRequestTime.setAccessible(true);
        lastRequestTime.setLong(null, 0);
        // These fields pass every local check; each call overrides some of them.
        JSONObject json = JSON.parseObject("{account:'user',realName:'张三',cash:100,reason:'红包'}");
        json.putAll(JSON.parseObject("{" + fields + "}"));
        CashOutInfo info = json.toJavaObject(CashOutInfo.class);
        CashOutManager.requestCashOut(info, cashOut);
        settle();
        return info;
    }

    @Test
    public void cashOutsAreQueriedByOrderAndHistory() throws Exception {
        // The server files each order under the androidId sent with it and lists history by the
        // same value, so the ID is fixed before the first order.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        requestCashOut("orderId:'order_a'");
        CashOutManager.queryCashOutOrder("order_a", order);
        // calls[0] is the cash-out, calls[1] the order lookup and calls[2] the history.
        CashOutManager.queryCashOutHistory(history);
        settle();
        // The second order, with cash 30, becomes calls[3].
        requestCashOut("orderId:'order_b',cash:30");
        for (int i = 0; i < 2; i++) {
            // The two history queries, calls[4] and calls[5], must give the same list.
            CashOutManager.queryCashOutHistory(history);
            settle();
        }
        assertTrue(calls.get(0).matches("onSuccess\\[\\{.*'orderId':'order_a'.*}]"));
        assertEquals("onSuccess[{'cash':100,'orderId':'order_a','status':1}]", calls.get(1));
        // The history is the order lookup's answer wrapped in a list.
        assertEquals(calls.get(1).replace("{", "[{") + "]", calls.get(2));
        assertTrue(calls.get(4).endsWith(",{'cash':30,'orderId':'order_b','status':1}]]"));
        assertEquals(calls.get(4), calls.get(5));
        assertEquals(2, CashOutManager.getDailyCashOutCount());
    }

    @Test
    public void invalidOrOfflineCallsAreRefusedWithTheirCodes() throws Exception {
        // A null request fails with 13001, the first code listed below.
        CashOutManager.requestCashOut(null, cashOut);
        for (String fields : new String[]{"account:'a b'", "realName:'Tom'", "orderId:'c-1'", "cash:9", "reason:''"}) {
            // Each row breaks one field and is refused before any request is sent, with codes
            // 13001, 13001, 13002, 13003 and 13001, so order_c is still unused on the server.
            requestCashOut("orderId:'order_c'," + fields);
        }
        requestCashOut("orderId:'order_c'");
        // The inner call sends order_c again and gets the server's 409. The outer call then
        // repeats immediately, without resetting the last request time, and gets 13004.
        CashOutManager.requestCashOut(requestCashOut("orderId:'order_c'"), cashOut);
        // With five cash-outs recorded for today, order_d is refused with 13006.
        CashOutManager.saveDailyCashOutCount(5);
        requestCashOut("orderId:'order_d'");
        // A malformed order id fails locally with 13002, while an unknown one reaches the server
        // and gets 404.
        CashOutManager.queryCashOutOrder("c-1", order);
        CashOutManager.queryCashOutOrder("no_such_order", order);
        settle();
        // With no active network, the cash-out, order and history calls all fail with -4.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        requestCashOut("orderId:'order_e'");
        CashOutManager.queryCashOutOrder("order_e", order);
        CashOutManager.queryCashOutHistory(history);
        settle();
        int[] codes = {13001, 13001, 13001, 13002, 13003, 13001, 200, 409, 13004, 13006, 13002, 404, -4, -4, -4};
        assertEquals(codes.length, calls.size());
        for (int i = 0; i < codes.length; i++) {
            // The recorded call serves as the failure message, so a wrong code shows what was
            // actually received.
            assertTrue(calls.get(i), calls.get(i).startsWith(codes[i] == 200 ? "onSuccess" : "onFailed[" + codes[i] + ","));
        }
    }
}
