/*
 * Stores welcome audio files under the app's files directory as one file per audio id. Keeps each
 * user's chosen audio in shared preferences, under keys that include the user id. Plays a stored
 * file through one MediaPlayer that is created on first use. Static helpers build paths and keys.
 * The shared instance from getInstance owns the player, and play stops and resets it before it
 * loads the next file.
 */
package com.vallenix.android.setting.base.welcome;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

import unnamed.SharedPrefs;
import unnamed.UserManager;

public class WelcomeAudioPlayer {

    /**
     * Built once, when the class loads, from the app's files directory.
     */
    public static final String AUDIO_ROOT_DIR = Utils.getApp().getFilesDir() + "/setting/welcome";

    public MediaPlayer player;

    public static class SingletonHolder {

        public static final WelcomeAudioPlayer INSTANCE = new WelcomeAudioPlayer();

        public static WelcomeAudioPlayer get() {
            return INSTANCE;
        }
    }

    public WelcomeAudioPlayer() {
    }

    public static WelcomeAudioPlayer getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Creates the folder if it is missing, on every call, so any path built from it points into an
     * existing directory.
     */
    public static File getAudioDir() {
        final File dir = new File(AUDIO_ROOT_DIR);
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    /**
     * The file name is the bare audio id, so id 42 gives <filesDir>/setting/welcome/42.
     */
    public static String getAudioPath(final long audioId) {
        return getAudioDir() + File.separator + audioId;
    }

    /**
     * A file of zero length counts as not cached, so an empty leftover file is treated as missing.
     */
    public static boolean isAudioCached(final long audioId) {
        final File file = new File(getAudioPath(audioId));
        return FileUtils.isFileExists(file) && FileUtils.getLength(file) > 0;
    }

    public static long getUserId() {
        return UserManager.getInstance().getUserId();
    }

    public static SavedAudioInfo getSavedAudioInfo() {
        return (SavedAudioInfo) SharedPrefs.get("com.vallenix.android.module.setting_base.sp",  getAudioKey(), SavedAudioInfo.class);
    }

    // resets the last play marker, then stores the chosen audio for the current user
    public static void saveSavedAudioInfo(final WelcomeAudioConfig config, final WelcomeAudioGroup.WelcomeAudio audio) {
        SharedPrefs.put("com.vallenix.android.module.setting_base.sp",  getLastPlayKey(), 0L);
        SharedPrefs.put("com.vallenix.android.module.setting_base.sp",  getAudioKey(), SavedAudioInfo.of(config, audio));
    }

    /**
     * Suffixing the user id gives each user a separate stored choice, for example wel_audio_15 for
     * user 15.
     */
    public static String getAudioKey() {
        return "wel_audio_" + getUserId();
    }

    public static String getLastPlayKey() {
        return "wel_last_play_" + getUserId();
    }

    public void play(final long audioId, final MediaPlayer.OnCompletionListener onCompletion) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // Clears the previous caller's completion listener before the stop and reset, and
            // attaches the new one only after the new data source is set.
            player.setOnCompletionListener(null);
            // Stop and reset bring the player back to the idle state that setDataSource requires.
            stopPlayer();
            player.setDataSource(getAudioPath(audioId));
            player.setOnCompletionListener(onCompletion);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            player.setAudioAttributes(audioAttributes);
            // prepare blocks until the file is ready, and an IOException from any step is only
            // logged, so nothing plays.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopPlayer() {
        if (player == null) {
            return;
        }
        try {
            // stop throws when the player is idle, for example before anything has started, so
            // that error is swallowed and reset still runs.
            player.stop();
        } catch (Throwable ignore) {
        }
        player.reset();
    }
}
