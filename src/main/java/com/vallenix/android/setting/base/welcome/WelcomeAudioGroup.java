package com.vallenix.android.setting.base.welcome;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A welcome audio group contains information about audio of the same subject.
 */
public class WelcomeAudioGroup extends BaseData {
    /**
     * The name of the audio group.
     */
    private String groupName;

    /**
     * The audios.
     */
    private List<WelcomeAudio> audioList;

    /**
     * The adapter iterates this list without a null check, so a group with no audios must return
     * an empty list.
     */
    public List<WelcomeAudio> getAudioList() {
        return audioList;
    }

    /**
     * Shown as the subject header text above the group's audios.
     */
    public String getGroupName() {
        return groupName;
    }

    public static class WelcomeAudio extends BaseData {
        /**
         * The audio id of the audio.
         */
        private int audioId;

        /**
         * The audio url.
         */
        private String audioUrl;

        /**
         * The teacher name of the audio.
         */
        private String teacherName;

        /**
         * The teacher image url of the audio.
         */
        private String teacherPicUrl;

        /**
         * Stored as a long in SavedAudioInfo. The adapter identifies audios by instance, not by
         * this id.
         */
        public int getAudioId() {
            return audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPicUrl() {
            return teacherPicUrl;
        }
    }
}
