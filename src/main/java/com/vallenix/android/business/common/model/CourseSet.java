/*
 * Parcelable course-set record with an id, name, prefix and multi-quiz flag, plus fixed id
 * constants. Equality looks only at the id, and the parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.vallenix.android.business.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class CourseSet extends BaseData implements Parcelable{

    public static final int XINGCE_COURSE_SET_ID = 1;
    public static final int SHENLUN_COURSE_SET_ID = 2;
    public static final int SYDW_COURSE_SET_ID = 100;
    public static final int ILLEGAL_COURSE_SET_ID = -1;

    private int id;
    private String name;
    private String prefix;
    private boolean multiQuiz;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName; there is no separate description field.
     */
    public String getDesc() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isMultiQuiz() {
        return multiQuiz;
    }

    public CourseSet() {
    }

    /**
     * Two course sets are equal when their ids match, whatever their names, prefixes or flags;
     * instanceof also lets a subclass instance match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof CourseSet)) {
            return false;
        }
        return (id == ((CourseSet) o).getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(prefix);
        parcel.writeString(name);
        // The boolean travels as one byte: 1 for true, 0 for false.
        parcel.writeByte(multiQuiz ? (byte) 0x01 : (byte) 0x00);
    }

    public static final Parcelable.Creator<CourseSet> CREATOR = new Parcelable.Creator<CourseSet>() {
        @Override
        public CourseSet createFromParcel(Parcel source) {
            return new CourseSet(source);
        }

        @Override
        public CourseSet[] newArray(int size) {
            return new CourseSet[size];
        }
    };

    /**
     * Reads id, prefix, name, then the flag byte. Changing the order here or in writeToParcel
     * alone would shift every later field, so the two must change together. Any non-zero byte
     * reads as true.
     */
    public CourseSet(Parcel source) {
        id = source.readInt();
        prefix = source.readString();
        name = source.readString();
        multiQuiz = source.readByte() != 0x00;
    }
}
