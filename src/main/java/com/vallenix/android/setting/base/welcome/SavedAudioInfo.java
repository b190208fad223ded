/*
 * Combines an activity's id and time window with the chosen audio's id and teacher name into one
 * record.
 */
package com.vallenix.android.setting.base.welcome;

/**
 * 记录所选音频及其对应活动的信息
 *
 */
public class SavedAudioInfo extends WelcomeAudioConfig {
    private long audioId;
    private String teacherName;

    public static SavedAudioInfo of(WelcomeAudioConfig audioConfig,
                                    WelcomeAudioGroup.WelcomeAudio selectedAudio) {
        SavedAudioInfo savedAudioInfo = new SavedAudioInfo();
        savedAudioInfo.setActivityId(audioConfig.getActivityId());
        savedAudioInfo.setStartTime(audioConfig.getStartTime());
        savedAudioInfo.setEndTime(audioConfig.getEndTime());
        // A null selection, the same value the adapter's "none" row reports, is stored as audio id
        // 0 and an empty teacher name.
        savedAudioInfo.setAudioId(selectedAudio == null ? 0 : selectedAudio.getAudioId());
        savedAudioInfo.setTeacherName(selectedAudio == null ? "" : selectedAudio.getTeacherName());
        return savedAudioInfo;
    }

    public long getAudioId() {
        return audioId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
