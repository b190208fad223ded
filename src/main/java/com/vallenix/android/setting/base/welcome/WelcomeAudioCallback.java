/*
 * Lets the audio list ask its host whether an audio is downloading, downloaded, playing or
 * selected, and pass taps back to it.
 */
package com.vallenix.android.setting.base.welcome;

public interface WelcomeAudioCallback {

    boolean isDownloading(final WelcomeAudioGroup.WelcomeAudio audio);

    boolean isDownloaded(final WelcomeAudioGroup.WelcomeAudio audio);

    boolean isPlaying(final WelcomeAudioGroup.WelcomeAudio audio);

    boolean isSelected(final WelcomeAudioGroup.WelcomeAudio audio);

    void onAudioClick(final WelcomeAudioGroup.WelcomeAudio audio);
}
