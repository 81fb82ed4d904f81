package com.bytedance.applog;

/**
 * Stand-in for the AppLog SDK's start settings; AppLog.init reports its app id and channel.
 */
public class InitConfig {

    final String aid;
    final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    /**
     * These setters ignore their values, unlike the SDK's, which configure AppLog.
     */
    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }

    public void setAbEnable(boolean abEnable) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
