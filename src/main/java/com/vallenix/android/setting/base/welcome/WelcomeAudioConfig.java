package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

/**
 * WelcomeAudioConfig is the audio metadata of a welcome audio activity.
 */
public class WelcomeAudioConfig extends BaseData {
    /**
     * The activity id of the activity.
     */
    private int activityId;

    /**
     * The start time of the activity.
     */
    private long startTime;

    /**
     * The end time of the activity.
     */
    private long endTime;

    public int getActivityId() {
        return activityId;
    }

    /**
     * Both times are millisecond timestamps; the summary header formats them as dates.
     */
    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * SavedAudioInfo.of copies all three values through these setters.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
