// Stand-in for the Umeng analytics SDK, whose served jar cannot load on a JVM (see UMConfigure):
// the page-collection setting, which the stand-in does not act on.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
