/*
 * Lets the user pick a welcome audio. onCreate loads the config, then requests its audio groups,
 * and the observer restores the saved choice and builds the list. Taps go through onAudioClick,
 * which selects the audio, then warns that it is downloading, plays the cached file, or starts a
 * download that tries to play when it finishes. selectedAudio and playingAudio are compared by
 * reference with list items and decide how each row is drawn. Going back saves a changed choice,
 * reports it to the server and returns the teacher name as the result.
 */
package com.vallenix.android.setting.base.welcome;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.DownloadCallback;
import unnamed.DownloadError;
import unnamed.FileDownloader;
import io.reactivex.Observable;
import unnamed.WelcomeAudioApi;

@Route({"/setting/welcomeAudio"})
public class WelcomeAudioSettingActivity extends BaseActivity implements WelcomeAudioCallback {

    public WelcomeAudioConfig config;
    public List<WelcomeAudioGroup> groups;

    @ViewBinding
    SettingWelcomeAudioConfigActivityBinding binding;

    public WelcomeAudioAdapter adapter;

    // The saved audio id, or 0 when nothing is saved, which applySelection compares with the
    // current pick.
    public long lastPlayedId;
    // These hold objects from groups, because every check uses == rather than comparing ids.
    public WelcomeAudioGroup.WelcomeAudio selectedAudio = null;
    public WelcomeAudioGroup.WelcomeAudio playingAudio = null;
    public final FileDownloader downloader = new FileDownloader();

    private Observable<BaseRsp<List<WelcomeAudioGroup>>> parseConfig(final BaseRsp<WelcomeAudioConfig> result) throws Exception {
        final WelcomeAudioConfig data = result.getDataWhenSuccess();
        // An activity id of 0 ends the chain with an error before any groups are requested, and
        // config stays null, so the empty tip shows.
        if (data.getActivityId() == 0) {
            throw new ApiRspContentException(-1, "");
        }
        config = data;
        return WelcomeAudioApi.get().getAudioGroups(config.getActivityId());
    }

    public final void refreshAudioItem(final WelcomeAudioGroup.WelcomeAudio audio) {
        if (adapter != null) {
            adapter.refreshAudio(audio);
        }
    }

    public final void playAudio(final WelcomeAudioGroup.WelcomeAudio audio) {
        // Plays only an audio that is selected, is not already playing and is cached, so a
        // download that finishes after the user has picked another item stays silent.
        if (audio != selectedAudio || audio == playingAudio || !WelcomeAudioPlayer.isAudioCached(audio.getAudioId())) {
            return;
        }
        // The previously playing row is redrawn so it no longer shows as playing.
        final WelcomeAudioGroup.WelcomeAudio prev = playingAudio;
        playingAudio = audio;
        if (prev != null) {
            refreshAudioItem(prev);
        }
        refreshAudioItem(audio);
        // When playback completes, stopPlaying clears playingAudio so the row returns to its idle
        // look.
        WelcomeAudioPlayer.getInstance().play(audio.getAudioId(), this::onPlayerCompletion);
    }

    private void onPlayerCompletion(MediaPlayer player) {
        stopPlaying();
    }

    public final void updateList() {
        // The back button gets its listener only here, once loading has finished.
        binding.back.setOnClickListener(this::onBackClick);
        // A missing config or an empty group list shows the empty tip instead of the list.
        if (config == null || ObjectUtils.isEmpty(groups)) {
            binding.emptyTip.setVisibility(View.VISIBLE);
            binding.audioList.setVisibility(View.GONE);
        } else {
            binding.emptyTip.setVisibility(View.GONE);
            binding.audioList.setVisibility(View.VISIBLE);
            adapter = new WelcomeAudioAdapter(config, groups, this);
            binding.audioList.setAdapter(adapter);
            adapter.addDecoration(binding.audioList);
        }
    }

    public final void applySelection() {
        if (config == null || ObjectUtils.isEmpty(groups)) {
            return;
        }
        // Example: saved id 7 with nothing selected gives 0, which differs from 7, so clearing the
        // choice is saved too, while picking 7 again returns early with no save and no result.
        final long selectedId = selectedAudio == null ? 0 : selectedAudio.getAudioId();
        if (selectedId == lastPlayedId) {
            return;
        }
        WelcomeAudioPlayer.saveSavedAudioInfo(config, selectedAudio);
        // Sends the old and new ids, with no handler for the response.
        WelcomeAudioApi.get().updateSelectedAudio(config.getActivityId(), lastPlayedId, selectedId).subscribe();
        final Intent result = new Intent();
        result.putExtra("result_audio_name", selectedAudio != null ? selectedAudio.getTeacherName() : "");
        // When nothing changed, setResult is never called, so the caller gets the default result.
        setResult(RESULT_OK, result);
    }

    public final void stopPlaying() {
        if (playingAudio != null) {
            final WelcomeAudioGroup.WelcomeAudio prev = playingAudio;
            // playingAudio is cleared before the refresh so the row redraws as stopped, and the
            // shared player is stopped even when no row was marked as playing.
            playingAudio = null;
            refreshAudioItem(prev);
        }
        WelcomeAudioPlayer.getInstance().stopPlayer();
    }

    @Override
    public boolean isDownloading(WelcomeAudioGroup.WelcomeAudio audio) {
        // Checks by both URL and target path.
        return downloader.isDownloading(audio.getAudioUrl(), WelcomeAudioPlayer.getAudioPath(audio.getAudioId()));
    }

    @Override
    public boolean isDownloaded(WelcomeAudioGroup.WelcomeAudio audio) {
        // A file that is still being written is excluded, even though its partial length may
        // already pass the cache check.
        return !isDownloading(audio) && WelcomeAudioPlayer.isAudioCached(audio.getAudioId());
    }

    @Override
    public boolean isPlaying(WelcomeAudioGroup.WelcomeAudio audio) {
        return audio == playingAudio;
    }

    @Override
    public boolean isSelected(WelcomeAudioGroup.WelcomeAudio audio) {
        return audio == selectedAudio;
    }

    @Override
    public void onAudioClick(final WelcomeAudioGroup.WelcomeAudio audio) {
        // The selection changes before the branches run, so playAudio's selected check passes, and
        // a null audio clears the selection and stops playback.
        final WelcomeAudioGroup.WelcomeAudio prev = selectedAudio;
        selectedAudio = audio;
        if (audio == null) {
            stopPlaying();
        } else if (isDownloading(audio)) {
            ToastUtils.showShort("正在下载");
        } else if (isDownloaded(audio)) {
            playAudio(audio);
        } else {
            downloadAudio(audio);
        }
        // Both the old and the new row are redrawn so the selection mark moves.
        refreshAudioItem(prev);
        refreshAudioItem(audio);
    }

    public final void downloadAudio(final WelcomeAudioGroup.WelcomeAudio audio) {
        final String url = audio.getAudioUrl();
        long audioId = audio.getAudioId();
        final String path = WelcomeAudioPlayer.getAudioPath(audioId);
        FileMeta meta = new FileMeta(url, String.valueOf(audioId), System.currentTimeMillis(), "");
        // On success the row is redrawn and playback is tried, and playAudio's checks still apply;
        // a failure only shows a toast with the teacher name.
        downloader.download(url, path, meta, new DownloadCallback() {
            @Override
            public void onSuccess() {
                refreshAudioItem(audio);
                playAudio(audio);
            }

            @Override
            public void onFailure(DownloadError error) {
                ToastUtils.showShort(audio.getTeacherName() + "下载失败");
            }
        });
        // Redraws at once so the row can show the download that has just started.
        refreshAudioItem(audio);
    }

    @SensorsDataInstrumented
    private void onBackClick(final View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // setResult has to run before super finishes the activity, or the result would not reach
        // the caller.
        applySelection();
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogManager.showLoading(this, "");
        WelcomeAudioApi.get()
                .getAudioConfig()
                .flatMap(this::parseConfig)
                .subscribe(new BaseRspObserver<List<WelcomeAudioGroup>>() {

                    @Override
                    public void onFinally() {
                        dialogManager.dismissCurrent();
                        // The selection is restored before updateList builds the adapter, so the
                        // saved item is already marked on the first draw.
                        restoreLastSelection();
                        updateList();
                    }

                    @Override
                    public void onSuccessData(@NonNull final List<WelcomeAudioGroup> ret) {
                        groups = ret;
                    }
                });
    }

    public final void restoreLastSelection() {
        final SavedAudioInfo savedInfo = WelcomeAudioPlayer.getSavedAudioInfo();
        // The saved id is read before the config check, so lastPlayedId is set even when loading
        // failed.
        lastPlayedId = savedInfo != null ? savedInfo.getAudioId() : 0;
        if (config == null || ObjectUtils.isEmpty(groups)) {
            return;
        }
        // Searches the groups in order and stops at the first audio whose id matches; if none
        // matches, selectedAudio stays null.
        for (final WelcomeAudioGroup group : groups) {
            final List<WelcomeAudioGroup.WelcomeAudio> audios = group.getAudioList();
            if (ObjectUtils.isEmpty(audios)) {
                continue;
            }
            for (final WelcomeAudioGroup.WelcomeAudio audio : audios) {
                if (audio.getAudioId() == lastPlayedId) {
                    selectedAudio = audio;
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WelcomeAudioPlayer.getInstance().stopPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the shared player whenever the screen is no longer visible; onDestroy runs the
        // same stop again.
        WelcomeAudioPlayer.getInstance().stopPlayer();
    }

}
