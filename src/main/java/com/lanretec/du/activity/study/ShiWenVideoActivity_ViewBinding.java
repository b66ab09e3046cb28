/*
 * Binds the single player view from the given root into the activity's field and throws if the
 * view is missing or not of the player type. unbind clears that field and fails if it is called a
 * second time.
 */
package com.lanretec.du.activity.study;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.du.R;
import com.tencent.liteav.demo.superplayer.SuperXhzPlayerView;

public class ShiWenVideoActivity_ViewBinding implements Unbinder {
    private ShiWenVideoActivity target;

    @UiThread
    public ShiWenVideoActivity_ViewBinding(ShiWenVideoActivity target, View source) {
        this.target = target;

        target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.super_player_view, "field 'mSuperPlayerView'", SuperXhzPlayerView.class);
    }

    @Override
    public void unbind() {
        ShiWenVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSuperPlayerView = null;
    }
}
