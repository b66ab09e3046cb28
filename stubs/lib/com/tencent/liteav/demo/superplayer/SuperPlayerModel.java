// Stand-in for Tencent's superplayer module, which no registry serves: what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String title;
    public SuperPlayerVideoId videoId;
}
