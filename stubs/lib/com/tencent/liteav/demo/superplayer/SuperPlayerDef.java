// Stand-in for Tencent's superplayer module, which no registry serves: its constants.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }
}
