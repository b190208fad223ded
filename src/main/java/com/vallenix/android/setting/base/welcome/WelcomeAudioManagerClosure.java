/*
 * Handles a boolean response: when it is true, the audio in savedInfo plays through player, so
 * both fields must be set before the response arrives.
 */
package com.vallenix.android.setting.base.welcome;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

class WelcomeAudioManagerClosure extends BaseRspObserver<Boolean> {

    public SavedAudioInfo savedInfo;
    public WelcomeAudioPlayer player;

    @Override
    public void onSuccessData(@NonNull final Boolean aBoolean) {
        // A false result stops here, without touching the player or savedInfo.
        if (!aBoolean) {
            return;
        }
        player.play(savedInfo.getAudioId(), null);
    }

    @Override
    public void handleError(final int i, final Throwable th) {
        th.printStackTrace();
    }
}
