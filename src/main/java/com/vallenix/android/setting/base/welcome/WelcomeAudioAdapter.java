/*
 * Lays out the welcome-audio picker as one flat list: an activity-period header, a "none" choice,
 * then each subject's header followed by its audios. The constructor flattens the groups into
 * AudioUIData rows once. Each row's type decides which holder is created, how it is bound, and
 * what spacing and dividers the decoration adds. Selection, download and playback state are not
 * stored here. Holders ask the WelcomeAudioCallback for that state while binding and report row
 * taps back to it, and the owner calls refreshAudio to redraw a row after the state changes.
 */
package com.vallenix.android.setting.base.welcome;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigAudioItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSelectNonItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSubjectHeaderBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSummaryHeaderBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.DensityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.setting.base.R;

public class WelcomeAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One list row. Its type decides which other field is set, and the rest stay null; for
     * example, a subject header sets only subjectName.
     */
    public static class AudioUIData extends BaseData {
        private final int type;
        private final WelcomeAudioConfig config;
        private final String subjectName;
        private final WelcomeAudioGroup.WelcomeAudio welcomeAudio;

        private AudioUIData(int type, WelcomeAudioConfig config, String subjectName, WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
            this.type = type;
            this.config = config;
            this.subjectName = subjectName;
            this.welcomeAudio = welcomeAudio;
        }

        public static AudioUIData summaryHeader(WelcomeAudioConfig config) {
            return new AudioUIData(SUMMARY_HEADER_VIEW_TYPE, config, null, null);
        }

        public static AudioUIData subjectHeader(String subjectName) {
            return new AudioUIData(SUBJECT_HEADER_VIEW_TYPE, null, subjectName, null);
        }

        public static AudioUIData nonAudio() {
            return new AudioUIData(SELECT_NON_ITEM_VIEW_TYPE, null, null, null);
        }

        public static AudioUIData audioItem(WelcomeAudioGroup.WelcomeAudio audio) {
            return new AudioUIData(AUDIO_ITEM_VIEW_TYPE, null, null, audio);
        }
    }

    public final List<AudioUIData> items;

    public final WelcomeAudioCallback listener;

    /**
     * The code only compares these values, so they need only differ from one another; creation,
     * binding and decoration all switch on them.
     */
    private static final int SUMMARY_HEADER_VIEW_TYPE = 1997;
    private static final int SUBJECT_HEADER_VIEW_TYPE = 1998;
    private static final int AUDIO_ITEM_VIEW_TYPE = 1999;
    private static final int SELECT_NON_ITEM_VIEW_TYPE = 2000;

    public static class AudioItemHolder extends BindingViewHolder<SettingWelcomeAudioConfigAudioItemBinding> {
        public AudioItemHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigAudioItemBinding.class);
        }

        public static void runSpin(View v, RotateAnimation rotateAnimation) {
            v.startAnimation(rotateAnimation);
        }

        /**
         * Turns the view one full turn every 800 ms about its center, linearly and forever. The
         * start runs from a posted runnable, so it happens after this bind returns.
         */
        public final void startSpinning(View v) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(800);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            v.setAnimation(rotateAnimation);
            v.post(() -> runSpin(v, rotateAnimation));
        }

        /**
         * Holders are recycled, so the checkbox, name style, download icon and playing indicator
         * are each set in every branch, leaving no state from a previous row.
         */
        public void bind(WelcomeAudioGroup.WelcomeAudio welcomeAudio, WelcomeAudioCallback listener) {
            RequestBuilder<Drawable> request = Glide.with(binding.audioImg)
                    .load(welcomeAudio.getTeacherPicUrl());
            RequestOptions options = new RequestOptions().circleCrop();
            // The avatar is circle-cropped, and the default avatar shows while loading and when
            // loading fails.
            request.apply(options.placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(binding.audioImg);
            binding.audioName.setText(welcomeAudio.getTeacherName());
            boolean audioSelected = listener.isSelected(welcomeAudio);
            binding.checkbox.setSelected(audioSelected);
            binding.audioName.setSelected(audioSelected);
            binding.audioName.setTypeface(audioSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            // The icon's image and spin follow the downloading state, but its visibility below
            // follows only the downloaded state: once downloaded, the icon is hidden and the
            // finish text shows instead.
            if (listener.isDownloading(welcomeAudio)) {
                binding.downloadStateIcon.setImageResource(R.drawable.setting_welcome_audio_config_downloading);
                startSpinning(binding.downloadStateIcon);
            } else {
                binding.downloadStateIcon.setImageResource(R.drawable.setting_welcome_audio_config_downloaded);
                binding.downloadStateIcon.clearAnimation();
            }
            boolean downloaded = listener.isDownloaded(welcomeAudio);
            binding.downloadStateIcon.setVisibility(downloaded ? View.GONE : View.VISIBLE);
            binding.downloadFinishText.setVisibility(downloaded ? View.VISIBLE : View.GONE);

            // 播放
            if (listener.isPlaying(welcomeAudio)) {
                binding.audioPlayingSvga.setVisibility(View.VISIBLE);
                // The animation is started from a posted runnable rather than directly, so it runs
                // after this bind returns.
                binding.audioPlayingSvga.post(binding.audioPlayingSvga::startAnimation);
            } else {
                binding.audioPlayingSvga.setVisibility(View.INVISIBLE);
            }

            binding.getRoot().setOnClickListener(v -> {
                listener.onAudioClick(welcomeAudio);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class SelectNonItemHolder extends BindingViewHolder<SettingWelcomeAudioConfigSelectNonItemBinding> {
        public SelectNonItemHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSelectNonItemBinding.class);
        }

        public void bind(WelcomeAudioCallback listener) {
            // The "none" row counts as selected when the callback reports null as selected, and
            // tapping it reports null as the chosen audio.
            boolean selected = listener.isSelected(null);
            binding.checkbox.setSelected(selected);
            binding.audioName.setSelected(selected);
            binding.getRoot().setOnClickListener(v -> {
                listener.onAudioClick(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class SubjectHeaderHolder extends BindingViewHolder<SettingWelcomeAudioConfigSubjectHeaderBinding> {
        public SubjectHeaderHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSubjectHeaderBinding.class);
        }

        public void bind(String subjectName) {
            binding.subjectTitle.setText(subjectName);
        }
    }

    public static class SummaryHeaderHolder extends BindingViewHolder<SettingWelcomeAudioConfigSummaryHeaderBinding> {
        public SummaryHeaderHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSummaryHeaderBinding.class);
        }

        public void bind(WelcomeAudioConfig config) {
            // Both ends of the activity period are formatted as year.month.day from epoch
            // milliseconds. The label and the dates get two different fixed colors.
            String activityTime = TimeUtils.millis2String(config.getStartTime(), "yyyy.MM.dd") + " - " + TimeUtils.millis2String(config.getEndTime(), "yyyy.MM.dd");
            binding.time.setText(new SpanUtils()
                    .append("活动周期：")
                    .setForegroundColor(0xff586e8c)
                    .append(activityTime)
                    .setForegroundColor(0xffff8700)
                    .create());
        }
    }

    public WelcomeAudioAdapter(WelcomeAudioConfig config,
                               List<WelcomeAudioGroup> groups,
                               WelcomeAudioCallback listener) {
        // For example, two groups holding three audios and one audio give 2 + (1 + 3) + (1 + 1) =
        // 8 rows, with the "none" row always at position 1.
        List<AudioUIData> uiDataList = new ArrayList<>();
        uiDataList.add(AudioUIData.summaryHeader(config));
        uiDataList.add(AudioUIData.nonAudio());
        for (WelcomeAudioGroup group : groups) {
            uiDataList.add(AudioUIData.subjectHeader(group.getGroupName()));
            for (WelcomeAudioGroup.WelcomeAudio audio : group.getAudioList()) {
                uiDataList.add(AudioUIData.audioItem(audio));
            }
        }
        this.items = uiDataList;
        this.listener = listener;
    }

    public void addDecoration(RecyclerView recyclerView) {
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes the notifyItemChanged redraws from refreshAudio swap in
            // place instead of cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final Paint paint = new Paint();

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                          @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                paint.setColor(0xfff2f2f5);
                int childCount = parent.getChildCount();
                int padding = parent.getResources().getDimensionPixelSize(R.dimen.welcome_audio_config_item_padding);
                // Dividers are inset 5 dp less than the row padding on each side.
                padding = padding - DensityUtils.dp(5);
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(child);
                    int type = getItemViewType(pos);
                    // A 0.5 dp line is drawn just above an audio row only when the row before it
                    // is also an audio row, so the first audio under each subject header gets no
                    // line. The pos <= 0 check also keeps pos - 1 in range.
                    if (pos <= 0 || type != AUDIO_ITEM_VIEW_TYPE
                            || getItemViewType(pos - 1) != AUDIO_ITEM_VIEW_TYPE) {
                        continue;
                    }
                    int childTop = child.getTop();
                    c.drawRect(padding,
                            childTop - DensityUtils.dp(0.5f),
                            parent.getWidth() - padding,
                            childTop,
                            paint);
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                int type = getItemViewType(pos);
                // Subject headers get 5 dp above them. The "none" row gets a negative 30 dp top
                // offset, which pulls it up to overlap the bottom of the summary header. All other
                // rows get no offset.
                switch (type) {
                    case AUDIO_ITEM_VIEW_TYPE: {
                        outRect.top = 0;
                        break;
                    }
                    case SUBJECT_HEADER_VIEW_TYPE: {
                        outRect.top = DensityUtils.dp(5);
                        break;
                    }
                    case SELECT_NON_ITEM_VIEW_TYPE: {
                        outRect.top = -DensityUtils.dp(30);
                        break;
                    }
                    default: {
                        outRect.top = 0;
                        break;
                    }
                }
            }
        });
    }

    /**
     * Rows are matched by reference, not by id, so the argument must be the same object the
     * constructor received. Null matches only the "none" row, because the type check excludes the
     * headers that also hold a null audio.
     */
    public void refreshAudio(WelcomeAudioGroup.WelcomeAudio audio) {
        for (int i = 0; i < items.size(); i++) {
            AudioUIData uiData = items.get(i);
            if (uiData.type == AUDIO_ITEM_VIEW_TYPE || uiData.type == SELECT_NON_ITEM_VIEW_TYPE) {
                if (uiData.welcomeAudio == audio) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SUMMARY_HEADER_VIEW_TYPE: return new SummaryHeaderHolder(parent);
            case SUBJECT_HEADER_VIEW_TYPE: return new SubjectHeaderHolder(parent);
            case SELECT_NON_ITEM_VIEW_TYPE: return new SelectNonItemHolder(parent);
            // Audio rows and any unknown type both get an AudioItemHolder.
            default: return new AudioItemHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from this same row's
        // type.
        AudioUIData item = items.get(position);
        if (holder instanceof SummaryHeaderHolder) {
            ((SummaryHeaderHolder) holder).bind(item.config);
        } else if (holder instanceof SubjectHeaderHolder) {
            SubjectHeaderHolder subjectHeaderHolder = (SubjectHeaderHolder) holder;
            subjectHeaderHolder.bind(item.subjectName);
        } else if (holder instanceof SelectNonItemHolder) {
            SelectNonItemHolder selectNonItemHolder = (SelectNonItemHolder) holder;
            selectNonItemHolder.bind(listener);
        } else if (holder instanceof AudioItemHolder) {
            AudioItemHolder audioItemHolder = (AudioItemHolder) holder;
            audioItemHolder.bind(item.welcomeAudio, listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }
}
