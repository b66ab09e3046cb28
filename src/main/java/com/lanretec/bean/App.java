/*
 * Mutable holder for eight values: a name, a version name and version code, a server flag, an
 * update text, two URL strings and a force-update number. Each is read and written through a plain
 * getter and setter with no checks, so unset ints read as 0 and unset Strings as null.
 */
package com.lanretec.bean;

public class App {
    private String appName;
    private int serverFlag;
    private String serverVersionName;
    private int androidServerVersionCode;
    private String updateInfo;
    private String updateUrl;
    /**
     * Kept as an int rather than a boolean, and nothing here limits it to 0 or 1, so callers must
     * agree on which values count as a forced update.
     */
    private int forceUpdate;
    private String apkUrl;

    public int getAndroidServerVersionCode() {
        return androidServerVersionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAppName() {
        return appName;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getServerFlag() {
        return serverFlag;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setAndroidServerVersionCode(int androidServerVersionCode) {
        this.androidServerVersionCode = androidServerVersionCode;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setServerFlag(int serverFlag) {
        this.serverFlag = serverFlag;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
