/*
 * Plays one audio track at a time in a foreground service that is driven only by broadcasts.
 * PlaybackReceiver turns prepare, play, pause, resume and speed actions into calls on the single
 * MediaPlayer, and the service answers with broadcasts of its own. prepareSource loads a source,
 * and onPrepared then reports the duration and applies the stored speed. Playback starts only when
 * a play action seeks, because onSeekComplete is what calls start. A Timer task broadcasts the
 * position while playing, onCompletion reports the final position and duration, and on Android O
 * and later a notification is shown and retitled once a source is prepared.
 */
package com.lanretec.du.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanretec.du.R;
import com.lanretec.du.base.MyApplication;
import com.lanretec.utils.Toaster;

import java.util.Timer;
import java.util.TimerTask;

public class DianPlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer mediaPlayer;
    private PlaybackReceiver receiver;
    /**
     * The timer runs progressTask on its own background thread, so the task reads mediaPlayer
     * while the main thread may be changing it.
     */
    private Timer timer = new Timer();
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private int notificationId = 1;
    private String currentTitle = "";

    /**
     * Broadcasts the current position in milliseconds as "progress" only while playing; positions
     * of zero or less are skipped, so listeners only see time that has moved.
     */
    private TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            try {
                // onDestroy clears mediaPlayer before it cancels this task, so a tick that fires
                // in between has to stop here.
                if (mediaPlayer == null) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    int pos = mediaPlayer.getCurrentPosition();
                    if (pos <= 0) {
                        return;
                    }
                    Intent progressIntent = new Intent("progress_update");
                    progressIntent.putExtra("progress", pos);
                    sendBroadcast(progressIntent);
                }
            } catch (Exception e) {
                // Exceptions are only printed because an uncaught exception in a TimerTask ends
                // the Timer thread and would stop every later progress update.
                e.printStackTrace();
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is started and then driven only
        // through broadcasts.
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Also reached after a playback error, because onError returns false and MediaPlayer then
        // calls the completion listener.
        Intent progressIntent = new Intent("progress_complete");
        progressIntent.putExtra("progress", mediaPlayer.getCurrentPosition());
        progressIntent.putExtra("duration", mediaPlayer.getDuration());
        sendBroadcast(progressIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the player is set up; below Android O it does nothing, so there the service
        // stays a plain started service with no notification.
        startForegroundNotification();

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        // The first tick runs at once, then every MyApplication.MEDIA_PLAYER_SCHEDULE milliseconds
        // until onDestroy cancels the timer.
        timer.schedule(progressTask, 0, MyApplication.MEDIA_PLAYER_SCHEDULE);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        receiver = new PlaybackReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("dian_media_player_state_prepare");
        filter.addAction("dian_media_player_state_play");
        filter.addAction("dian_media_player_state_pause");
        filter.addAction("dian_media_player_state_repeat_play");
        filter.addAction("dian_media_player_state_update_speed");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopForegroundNotification();

        // stop is called only while playing, but release runs in every case, and the field is
        // cleared so the progress task sees null.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        // Cancelling the Timer ends its thread; neither a cancelled TimerTask nor a cancelled
        // Timer can be scheduled again, so a new service instance gets fresh ones from the field
        // initialisers.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false passes the error on to onCompletion, which then broadcasts
        // "progress_complete".
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparing does not start playback: listeners get the duration in milliseconds and must
        // send a play action to begin.
        Intent prepareIntent = new Intent("dian_media_player_state_complete");
        prepareIntent.putExtra("duration", mp.getDuration());
        sendBroadcast(prepareIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Maps the stored speed index to a rate: -1 gives 0.5, 0 gives 0.75 and 2 gives 1.5,
            // while 1 or any other value makes no call.
            switch (MyApplication.SPEED) {
                case -1:
                    setPlaybackSpeed(0.5f);
                    break;
                case 0:
                    setPlaybackSpeed(0.75f);
                    break;
                case 1:
                    break;
                case 2:
                    setPlaybackSpeed(1.5f);
                    break;
            }
        }

        // Sets the title from the last prepare action; below O this does nothing, because the
        // builder is only created there.
        updateNotification();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mediaPlayer != null) {
            // Every seek ends by starting playback, so a play action with position 0 plays from
            // the beginning.
            mp.start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start. It also rebuilds the builder, so the title goes back to the
        // preparing text until the next onPrepared. START_STICKY asks the system to recreate the
        // service if it is killed.
        startForegroundNotification();
        return START_STICKY;
    }

    private class PlaybackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras: prepare reads "url", "title" and "isWait", where true loads url as an asset
            // path; play reads "position" in milliseconds with a default of 0; the speed action
            // reads "speed" with a default of 1.
            String action = intent.getAction();
            if (action == "dian_media_player_state_prepare"){
                String url = intent.getStringExtra("url");
                currentTitle = intent.getStringExtra("title");
                boolean fromAssets = intent.getBooleanExtra("isWait", false);
                prepareSource(url, fromAssets);
            } else if (action == "dian_media_player_state_play"){
                int position = intent.getIntExtra("position", 0);
                playFrom(position);
            } else if (action == "dian_media_player_state_pause"){
                pausePlayback();
            } else if (action == "dian_media_player_state_repeat_play"){
                resumePlayback();
            } else if (action == "dian_media_player_state_update_speed"){
                float speed = intent.getFloatExtra("speed", 1);
                setPlaybackSpeed(speed);
            }
        }
    }

    private void prepareSource(String url, boolean fromAssets) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset puts the player back in the idle state, the only state where setDataSource is
            // allowed, so it must come before the new source is set.
            mediaPlayer.reset();
            // Recorded before the source is opened, so it holds the new URL even if opening fails
            // below.
            MyApplication.CUR_MP3_URL = url;
            if (fromAssets) {
                AssetFileDescriptor afd = getAssets().openFd(url);
                mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                mediaPlayer.setDataSource(url);
            }
            // onPrepared fires later; any failure in this method is only printed, and no broadcast
            // tells listeners about it.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playFrom(int position) {
        mediaPlayer.seekTo(position);
    }

    private void pausePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void resumePlayback() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    private void setPlaybackSpeed(float speed) {
        try {
            // PlaybackParams exist only from Android M, so on older versions the speed is left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                } else {
                    mediaPlayer.start();
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                    mediaPlayer.pause();
                }
            }
        } catch (Exception e) {
            // Any failure only shows a toast, so a rejected speed never reaches the receiver as an
            // exception.
            Toaster.show(MyApplication.getInstance(), getString(R.string.act_dian_update_speed_error));
        }
    }

    private void startForegroundNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = "lanretec_play_channel_id";
                String channelName = "lanretec_play_channel";
                // Low importance keeps the ongoing playback notification from making a sound.
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(channel);
                Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(MyApplication.getInstance().getPackageName());
                // notificationId is also used as the request code; tapping the notification opens
                // the app's launch activity.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_logo)
                        .setContentTitle(getString(R.string.common_audio_prepare_notification_title))
                        .setContentIntent(pendingIntent)
                        .setOngoing(true);
                // The same id is used again in updateNotification, so that later notify replaces
                // this notification instead of adding a second one.
                startForeground(notificationId, notificationBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopForegroundNotification() {
        // true also removes the notification when the service leaves the foreground.
        stopForeground(true);
    }

    private void updateNotification() {
        // The manager and the builder are always assigned together in startForegroundNotification,
        // so checking the builder covers both.
        if (notificationBuilder != null) {
            notificationBuilder.setContentTitle(currentTitle);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
