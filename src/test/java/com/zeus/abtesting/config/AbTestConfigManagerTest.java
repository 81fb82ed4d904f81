/*
 * Checks AbTestConfigManager against the A/B configs that ZeusServerStub serves from
 * stubs/abtesting_configs.json. The typed getters must read the fetched values, and wrong-typed or
 * missing keys must give defaults. A fetch that the server answers with 404 must leave the
 * previous config in place.
 */
package com.zeus.abtesting.config;

import static org.junit.Assert.*;

import com.zeus.SdkTestCase;

import org.junit.Test;

public class AbTestConfigManagerTest extends SdkTestCase {

    /**
     * A process-wide singleton, so a config fetched in one test can still be present in the next.
     */
    private final AbTestConfigManager manager = AbTestConfigManager.getInstance();

    private void fetch(String appKey) throws Exception {
        initSdk(appKey);
        // fetchConfig only starts the request; settle waits for the background call and its
        // main-thread callback before the asserts read anything.
        manager.fetchConfig();
        settle();
    }

    @Test
    public void fetchConfigReadsTheServersValues() throws Exception {
        fetch("demo_app_key");
        assertEquals("group_a", manager.getTag());
        assertTrue(manager.getBoolean("show_banner"));
        assertEquals(30, manager.getInt("max_level"));
        // A value above the int range must still come back whole from getLong.
        assertEquals(8000000000L, manager.getLong("first_reward"));
        assertEquals(1.5f, manager.getFloat("coin_rate"), 0);
        assertEquals(1.5, manager.getDouble("coin_rate"), 0);
        assertEquals("欢迎回来", manager.getString("welcome_text"));
        // getBytes is compared with the platform-default bytes of the same text.
        assertArrayEquals("欢迎回来".getBytes(), manager.getBytes("welcome_text"));
    }

    @Test
    public void rejectedOrMissingValuesGiveDefaultsAndAFailedFetchKeepsTheConfig() throws Exception {
        fetch("demo_app_key");
        // The server has no config for this key and answers 404, so the demo config fetched first
        // must survive.
        fetch("unknown_app_key");
        assertTrue(manager.hasConfig("max_level"));
        // Reading a value as the wrong type gives the default: 30 is not a boolean, 1.5 is not an
        // int, and 8000000000 is beyond the int range.
        assertFalse(manager.getBoolean("max_level"));
        assertEquals(0, manager.getInt("coin_rate"));
        assertEquals(0, manager.getInt("first_reward"));
        assertEquals(0, manager.getDouble("welcome_text"), 0);
        assertFalse(manager.hasConfig("no_such_key"));
        assertNull(manager.getString("no_such_key"));
        assertEquals(0, manager.getBytes("no_such_key").length);
    }
}
