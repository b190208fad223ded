/*
 * Shows one album's images in a grid, where taps add or remove images from the selection held by
 * the hosting PickerHost activity. The activity-scoped ImagesViewModel LiveData carries change
 * signals. The initial load, each tap and the preview result all post a list, and the observer
 * then refreshes the adapter's full state and the finish label. The finish button hands control to
 * PickImagesActivity to return the result.
 */
package com.vallenix.android.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.ObjectUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ui.responsive.recyclerview.RespGridLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImagesViewModel;
import unnamed.ItemDecoration;
import unnamed.PickerHost;
import unnamed.RecyclerViewUtils;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ViewIds;

public class ImagesGridFragment extends FbFragment {
    @BindView(ViewIds.bottom)
    View bottom;
    @BindView(ViewIds.finish)
    TextView finish;
    @BindView(ViewIds.preview)
    View preview;
    @BindView(ViewIds.list_view)
    RecyclerView recyclerView;
    @BindView(ViewIds.title_bar)
    TitleBar titleBar;

    public ImagesViewModel viewModel;

    /**
     * The hosting activity cast to PickerHost. It owns the selection list that the adapter reads
     * and changes.
     */
    public PickerHost host;

    /**
     * Adapter over the album's images. It never edits its own list; it only re-binds selection
     * badges and masks when the host selection changes.
     */
    public static class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PickerHost host;
        public final List<Image> images;
        public FbActivity activity;

        /**
         * Snapshot of !host.isFull(), taken at construction and in refresh. Bindings and clicks
         * read this copy, so refresh must run after each selection change.
         */
        public boolean canAddMore;

        public GridAdapter(FbActivity activity, List<Image> images, PickerHost host) {
            this.activity = activity;
            this.images = images;
            this.host = host;
            this.canAddMore = !host.isFull();
        }

        /**
         * Finds the image in the host selection by path and shows its 1-based index on the badge
         * when it is selected. When the selection is full, unselected cells get a visible mask;
         * otherwise no cell is masked.
         */
        public final void bindSelection(@NonNull View itemView, Image image) {
            Image select = host.findImage(image);

            TextView index = itemView.findViewById(ViewIds.index);
            if (select != null) {
                index.setText(String.valueOf(select.getIndex()));
                index.setSelected(true);
            } else {
                index.setText(null);
                index.setSelected(false);
            }

            View mask = itemView.findViewById(ViewIds.mask);
            if (canAddMore) {
                mask.setVisibility(View.GONE);
            } else {
                mask.setVisibility(select != null ? View.GONE : View.VISIBLE);
            }
        }

        public void refresh() {
            canAddMore = !host.isFull();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        /**
         * While the selection is full, a tap only works on an already selected image, so a full
         * selection can still shrink. Posting the list afterwards makes the fragment's observer
         * call refresh and update the label.
         */
        @SensorsDataInstrumented
        private void onItemClick(Image image, View v) {
            if (canAddMore || host.findImage(image) != null) {
                host.toggleImage(image);

                ImagesViewModel viewModel = new ViewModelProvider(activity).get(ImagesViewModel.class);
                viewModel.getImages().setValue(images);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Image image = images.get(position);
            ImageView view = holder.itemView.findViewById(ViewIds.image);
            RequestOptions options = new RequestOptions().skipMemoryCache(false);
            Glide
                .with(view)
                .load(image.getPath())
                .apply(options)
                .into(view);

            bindSelection(holder.itemView, image);
            // The listener is reset on every bind, so a recycled view always toggles the image at
            // its current position.
            holder.itemView.setOnClickListener(v -> onItemClick(image, v));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.pick_image_albums_image_item, parent, false)) {};
        }
    }

    public GridAdapter adapter;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pick_image_albums_fagment, container, false);
    }

    public final int requestCode = 1999;

    /**
     * Sends the live selection to the viewer route with the delete action. The edited list comes
     * back tagged with requestCode.
     */
    @SensorsDataInstrumented
    private void openPreview(View v) {
        RouteRequest request = new RouteRequest
            .RouteRequestBuilder()
            .path("/moment/images/view")
            .requestCode(requestCode)
            .param("images", host.getSelectedImages())
            .param("action", "delete")
            .build();

        Router.getInstance().route(this, request);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Acts only when hosted by PickImagesActivity; otherwise the click is just tracked.
     */
    @SensorsDataInstrumented
    private void onFinishClick(View v) {
        if (getActivity() instanceof PickImagesActivity) {
            ((PickImagesActivity) getActivity()).finishWithResult();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Album album = (Album) getArguments().getSerializable(Album.class.getName());
        titleBar.setTitle(album.getName());
        bottom.setVisibility(View.VISIBLE);

        preview.setOnClickListener(this::openPreview);
        finish.setOnClickListener(this::onFinishClick);

        viewModel = new ViewModelProvider(getActivity()).get(ImagesViewModel.class);

        // host must be set before the adapter is built, because the GridAdapter constructor calls
        // host.isFull().
        host = (PickerHost) getActivity();

        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new RespGridLayoutManager(getContext(), R.integer.pick_image_album_span));
        RecyclerViewUtils.fixAnimation(recyclerView);
        recyclerView.addItemDecoration(new ItemDecoration.ItemDecorationBuilder()
            .horizontal(DensityUtils.dp(1.0F))
            .vertical(DensityUtils.dp(1.0F))
            .build());
        // The adapter gets the album's own list, not the host selection. The grid therefore keeps
        // every image even after it is deselected.
        adapter = new GridAdapter(getFbActivity(), album.getImages(), host);
        recyclerView.setAdapter(adapter);
        // Registered only after adapter is assigned, because onImagesChanged dereferences it.
        viewModel.getImages().observe(getViewLifecycleOwner(), this::onImagesChanged);

        // Posting the album list triggers the first refresh and label update. An empty album skips
        // this, so the label keeps its layout text.
        if (!ObjectUtils.isEmpty(album.getImages())) {
            viewModel.getImages().setValue(album.getImages());
        }
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    private void onImagesChanged(List<Image> images) {
        adapter.refresh();
        updateFinishText();
    }

    /**
     * Shows the plain label when nothing is selected; otherwise it appends a middle dot and the
     * count, so 3 selected gives the label followed by ·3.
     */
    public final void updateFinishText() {
        int count = host.getSelectedImages().size();
        finish.setText(
            count == 0
                ? "完成"
                : "完成·" + count
        );
    }

    /**
     * Only an OK result for the preview request with data is handled here. A missing list becomes
     * empty, and replaceSelection then clears the selection before the observer refreshes the
     * grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            List<Image> images = (List) data.getSerializableExtra(Image.class.getName());
            if (images == null) {
                images = new LinkedList<>();
            }

            host.replaceSelection(images);
            viewModel.getImages().setValue(images);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
