/*
 * Parcelable carrier for an image file path, the image's full bounds and a crop rectangle, so the
 * three can be passed through a Parcel. writeToParcel writes the path, originRect and clipRect in
 * that order. Both the Parcel constructor and readFromParcel read them back in that same order, so
 * a change to one of the three must be mirrored in the other two. The no-argument constructor
 * leaves every field null.
 */
package com.vallenix.android.image.crop;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropData implements Parcelable {
    public String filePath;
    public Rect originRect; //图片大小
    public Rect clipRect; //裁剪区域

    /**
     * Parcelable requires this creator to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CropData> CREATOR = new Creator<CropData>() {
        @Override
        public CropData createFromParcel(Parcel in) {
            return new CropData(in);
        }

        @Override
        public CropData[] newArray(int size) {
            return new CropData[size];
        }
    };

    public CropData(String filePath, Rect originRect, Rect clipRect) {
        this.filePath = filePath;
        this.originRect = originRect;
        this.clipRect = clipRect;
    }

    public void readFromParcel(Parcel source) {
        filePath = source.readString();
        originRect = source.readParcelable(Rect.class.getClassLoader());
        clipRect = source.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(originRect, flags);
        dest.writeParcelable(clipRect, flags);
    }

    public CropData(Parcel in) {
        filePath = in.readString();
        originRect = in.readParcelable(Rect.class.getClassLoader());
        clipRect = in.readParcelable(Rect.class.getClassLoader());
    }

    public CropData() {

    }
}
