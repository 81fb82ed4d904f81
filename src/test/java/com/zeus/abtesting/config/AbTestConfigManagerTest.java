package com.zeus.abtesting.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zeus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbTestConfigManagerTest {

    private final AbTestConfigManager manager = AbTestConfigManager.getInstance();

    @Before
    public void fetch() throws Exception {
        manager.configInfo = null;
        TestSupport.initSdk("demo_app_key");
        manager.fetchConfig();
        TestSupport.settle();
    }

    @Test
    public void fetchConfigReadsTheServersValues() {
        assertEquals("group_a", manager.getTag());
        assertTrue(manager.hasConfig("show_banner"));
        assertTrue(manager.getBoolean("show_banner"));
        assertEquals(30, manager.getInt("max_level"));
        assertEquals(8000000000L, manager.getLong("first_reward"));
        assertEquals(1.5f, manager.getFloat("coin_rate"), 0);
        assertEquals(1.5, manager.getDouble("coin_rate"), 0);
        assertEquals("欢迎回来", manager.getString("welcome_text"));
        assertArrayEquals("欢迎回来".getBytes(), manager.getBytes("welcome_text"));
    }

    @Test
    public void rejectedOrMissingValuesGiveDefaults() {
        assertFalse(manager.getBoolean("max_level"));
        assertEquals(0, manager.getInt("coin_rate"));
        assertEquals(0, manager.getLong("welcome_text"));
        assertEquals(0, manager.getDouble("welcome_text"), 0);
        assertFalse(manager.hasConfig("no_such_key"));
        assertNull(manager.getString("no_such_key"));
        assertEquals(0, manager.getBytes("no_such_key").length);
        assertEquals(0, manager.getFloat("no_such_key"), 0);
    }

    @Test
    public void failedFetchKeepsTheConfigHeldBefore() throws Exception {
        TestSupport.initSdk("unknown_app_key");
        manager.fetchConfig();
        TestSupport.settle();
        assertEquals("group_a", manager.getTag());
        assertEquals(30, manager.getInt("max_level"));
    }
}
