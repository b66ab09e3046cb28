// Stand-in for the StarrySky audio player, which no registry serves: one track at a time on
// android.media.MediaPlayer. The code calls it under these short names: d() the player, n(url)
// play, c() clear, u() stop, m() pause, s() resume, j() is playing, h(url) is this the current
// track, t(mode, loop) repeat mode, p(tag) remove a listener.
package com.lzx.starrysky;

import android.media.MediaPlayer;

public final class e_2 {
    /** Repeat one track; with loop off it stops at the end. */
    public static final int REPEAT_MODE_ONE = 200;

    private static final e_2 INSTANCE = new e_2();

    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean looping;

    private e_2() {
    }

    public static e_2 d() {
        return INSTANCE;
    }

    public void n(String url) {
        c();
        this.url = url;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setLooping(looping);
        mp.setOnPreparedListener(p -> {
            if (player == mp) {
                prepared = true;
                mp.start();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (player == mp) {
                c();
            }
            return true;
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            c();
        }
    }

    public void c() {
        if (player != null) {
            player.release();
            player = null;
        }
        url = null;
        prepared = false;
    }

    public void u() {
        c();
    }

    public void m() {
        if (j()) {
            player.pause();
        }
    }

    public void s() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public boolean j() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean h(String url) {
        return url != null && url.equals(this.url);
    }

    public void t(int repeatMode, boolean isLoop) {
        looping = repeatMode == REPEAT_MODE_ONE && isLoop;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /**
     * The stand-in keeps no listeners.
     */
    public void p(String tag) {
    }
}
