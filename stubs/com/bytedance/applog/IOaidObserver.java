package com.bytedance.applog;

/**
 * Stand-in for the AppLog SDK's OAID observer.
 */
public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    final class Oaid {
        public String id;
    }
}
