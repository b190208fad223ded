/*
 * Binds the fragment's view fields by id from the inflated root. Each lookup is required, so a
 * missing or wrongly typed view fails with an exception that names the field.
 */
package com.vallenix.android.pickimage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import butterknife.internal.Utils;
import unnamed.ViewIds;

public class ImagesGridFragment_ViewBinding implements Unbinder {
    public ImagesGridFragment target;

    /**
     * Runs on the UI thread against an already inflated source view, which is where all the
     * lookups read from.
     */
    @UiThread
    public ImagesGridFragment_ViewBinding(final ImagesGridFragment target, final View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.list_view, "field 'recyclerView'", RecyclerView.class);
        target.finish = Utils.findRequiredViewAsType(source, ViewIds.finish, "field 'finish'", TextView.class);
        target.preview = Utils.findRequiredView(source, ViewIds.preview, "field 'preview'");
        target.bottom = Utils.findRequiredView(source, ViewIds.bottom, "field 'bottom'");
        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBar.class);
    }

    /**
     * Only drops the fragment reference; the view fields already assigned on the fragment stay
     * set.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
