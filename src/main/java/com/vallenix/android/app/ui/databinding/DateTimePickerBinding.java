/*
 * Binds an already-inflated view tree holding five NumberPickers for year, month, day, hour and
 * minute; the caller supplies the root, typed here as a plain View. bind looks them up in the
 * order day, hour, minute, month, year inside a labeled block. The first absent picker breaks out,
 * and its id becomes the resource name in the thrown NullPointerException.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateTimePickerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final NumberPicker dayPicker;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final NumberPicker monthPicker;

    @NonNull
    public final NumberPicker yearPicker;

    public DateTimePickerBinding(@NonNull View rootView, @NonNull NumberPicker dayPicker,
                                  @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
                                  @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DateTimePickerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the picker that was absent.
        int id;
        // Breaking this label skips the return and falls to the throw.
        missingId: {
            id = ViewIds4.day_picker;
            NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }

            id = ViewIds4.hour_picker;
            NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = ViewIds4.minute_picker;
            NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = ViewIds4.month_picker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = ViewIds4.year_picker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // Reached only when all five pickers were found.
            return new DateTimePickerBinding(rootView, dayPicker, hourPicker, minutePicker, monthPicker,
                    yearPicker);
        }
        // Only the first absent picker in lookup order is reported, as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
