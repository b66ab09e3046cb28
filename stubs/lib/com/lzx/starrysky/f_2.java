// Stand-in for the StarrySky install step, which no registry serves, under the short names the
// code calls: t(application) starts it and e() applies it. The MediaPlayer-based stand-in
// (e_2) needs no set-up.
package com.lzx.starrysky;

import android.content.Context;

public final class f_2 {

    private f_2() {
    }

    public static f_2 t(Context context) {
        return new f_2();
    }

    public void e() {
    }
}
