/*
 * Parcelable id, name and prefix record whose equality depends on the id alone. It is read back
 * from a parcel in the same order it is written.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class KeCourseSet extends BaseData implements Parcelable {

    /**
     * These fields have no setters here; the parcel constructor is the only code shown that
     * assigns them.
     */
    private int id;
    private String name;
    private String prefix;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof KeCourseSet)) {
            return false;
        }
        // Matching ids make two records equal even when their names or prefixes differ.
        return (id == ((KeCourseSet) o).getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(prefix);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<KeCourseSet> CREATOR = new Parcelable.Creator<KeCourseSet>() {
        @Override
        public KeCourseSet createFromParcel(Parcel source) {
            return new KeCourseSet(source);
        }

        @Override
        public KeCourseSet[] newArray(int size) {
            return new KeCourseSet[size];
        }
    };

    /**
     * The order must mirror writeToParcel: id, prefix, then name.
     */
    public KeCourseSet(Parcel source) {
        id = source.readInt();
        prefix = source.readString();
        name = source.readString();
    }
}
