/*
 * Lets MediaPlayer under Robolectric remember its playback params: the getter returns what the
 * setter last stored.
 */
package com.lanretec.du;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's MediaPlayer: Robolectric's, which also keeps its playback speed as a device from
 * Android 6 on does (Robolectric's own answers getPlaybackParams with null). Registered in
 * robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {

    /**
     * Starts from default params, so a read before any set gets an object rather than null.
     */
    private PlaybackParams params = new PlaybackParams().allowDefaults();

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        // The object is stored as given, so a later get returns that same object.
        this.params = params;
    }
}
