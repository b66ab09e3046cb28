// Stand-in for the Tencent GDT ad SDK, which no registry serves: whether an app download from an
// ad asks for confirmation first.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
