/*
 * Builds one settings-style row: an optional icon, a name, an optional description with its own
 * icon, a remind image, an arrow and a divider. parseAttributes reads XML attributes into fields.
 * init inflates the layout from getLayoutId and calls bindViews, which copies those fields into
 * the views and decides what is visible. The setters change single views afterwards and never
 * touch visibility.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.vallenix.android.ui.R;
import unnamed.ViewIds7;

public class ProfileItem extends FbRelativeLayout {
    // profile icon.
    public ImageView iconView;
    public int iconRes;

    // profile name.
    public TextView nameView;
    public String name;
    /**
     * Holds a color resource id, not a color value; bindViews resolves it with getColor.
     */
    public int nameColor;

    public ImageView descIconView;
    public int descIconRes;

    // profile description.
    public TextView descView;
    public ImageView remindView;
    public String desc;

    // profile arrow icon.
    public ImageView arrowView;
    public int arrowIconRes;
    public boolean arrowVisible;

    public boolean showDivider;
    public boolean marginDivider;
    public View dividerView;

    public ProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileItem(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(getLayoutId(), this, true);
        bindViews();
    }

    /**
     * A subclass may return another layout, but it must contain every id bindViews looks up. Each
     * lookup result is used straight away, so a missing one throws NullPointerException.
     */
    public int getLayoutId() {
        return R.layout.profile_item;
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem,
                0, 0);

        // A missing attribute leaves resId 0, so name and desc fall back to an empty string rather
        // than null.
        int resId = a.getResourceId(R.styleable.ProfileItem_profileName, 0);
        name = "";
        if (resId != 0) {
            name = getResources().getString(resId);
        }

        nameColor = a.getResourceId(R.styleable.ProfileItem_profileNameColor, R.color.text_black_light);

        resId = a.getResourceId(R.styleable.ProfileItem_profileDesc, 0);
        desc = "";
        if (resId != 0) {
            desc = getResources().getString(resId);
        }

        iconRes = a.getResourceId(R.styleable.ProfileItem_profileIcon, 0);
        descIconRes =  a.getResourceId(R.styleable.ProfileItem_profileDescIcon, 0);

        // The divider, its left margin and the arrow are all shown unless the attributes say
        // otherwise.
        showDivider = a.getBoolean(R.styleable.ProfileItem_profileShowDivider, true);

        arrowIconRes = a.getResourceId(R.styleable.ProfileItem_profileArrowIcon,
                R.drawable.arrow_right);

        marginDivider = a.getBoolean(R.styleable.ProfileItem_profileMarginDivider,
                true);

        arrowVisible = a.getBoolean(R.styleable.ProfileItem_profileArrowVisible,
                true);

        a.recycle();
    }

    /**
     * Relies on the fields parseAttributes filled, so the attributes must be parsed before this
     * runs. A zero icon or description icon id hides that view.
     */
    public void bindViews() {
        iconView = (ImageView) this.findViewById(ViewIds7.profileIcon);
        nameView = (TextView) this.findViewById(ViewIds7.profileName);
        remindView = (ImageView) this.findViewById(ViewIds7.profileRemind);
        descIconView = (ImageView) this.findViewById(ViewIds7.profile_content_icon);
        descView = (TextView) this.findViewById(ViewIds7.profileDesc);
        arrowView = (ImageView) this.findViewById(ViewIds7.profileArrow);
        dividerView = this.findViewById(ViewIds7.profileDivider);

        nameView.setText(name);
        nameView.setTextColor(getResources().getColor(nameColor));
        // The remind image starts hidden, and setRemindImageResource only sets its picture, so a
        // caller must make it visible itself.
        remindView.setVisibility(GONE);

        if (!StringUtils.isEmpty(desc)) {
            descView.setText(desc);
        } else {
            descView.setText("");
        }

        if (iconRes != 0) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(GONE);
        }

        if (descIconRes != 0) {
            descIconView.setVisibility(VISIBLE);
            descIconView.setImageResource(descIconRes);
        } else {
            descIconView.setVisibility(GONE);
        }

        if (arrowVisible) {
            arrowView.setVisibility(VISIBLE);
            arrowView.setImageResource(arrowIconRes);
        } else {
            arrowView.setVisibility(GONE);
        }

        updateDivider();
    }

    public final void updateDivider() {
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);

            if (!marginDivider) {
                // The cast requires the divider to sit in a LinearLayout. With marginDivider false
                // only the left margin is zeroed, so the divider starts at the row's left edge
                // while the other margins keep their layout values.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
                lp.setMargins(0, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            }
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        descView.setText(desc);
    }

    /**
     * Leaves visibility as it is, so if bindViews hid the view because the attribute id was 0, the
     * new icon stays hidden.
     */
    public void setProfileDescIcon(int resId) {
        descIconRes = resId;
        descIconView.setImageResource(descIconRes);
    }

    /**
     * The bitmap replaces the picture without changing descIconRes.
     */
    public void setProfileDescIcon(Bitmap bitmap) {
        descIconView.setImageBitmap(bitmap);
    }

    public void setProfileIcon(int resId) {
        iconRes = resId;
        iconView.setImageResource(iconRes);
    }

    public ImageView getProfileDescIcon() {
        return descIconView;
    }

    public void setDescBgResrouce(int resourceId) {
        descView.setBackgroundResource(resourceId);
    }

    public void setDescColor(int color) {
        // Takes a color resource id, which is resolved here, not a color value.
        descView.setTextColor(getResources().getColor(color));
    }

    /**
     * Changes only the picture; arrowIconRes and the arrow's visibility stay unchanged.
     */
    public void setProfileArrow(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setRemindImageResource(int resourceId) {
        remindView.setImageResource(resourceId);
    }
}
