/*
 * Runnable posted by AbTestConfigManager.fetchConfig. It starts the config request with a callback
 * that stores the result on manager.
 */
package com.zeus.abtesting.config;

import com.zeus.abtesting.config.request.ConfigRequester;

class ConfigLoadTask implements Runnable {

    final AbTestConfigManager manager;

    ConfigLoadTask(AbTestConfigManager configManager) {
        this.manager = configManager;
    }

    @Override
    public void run() {
        ConfigRequester.request(new ConfigResponseCallback(this));
    }
}
