// Stand-in for Tencent's superplayer module, which no registry serves: a cloud video by file id
// and its play signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
