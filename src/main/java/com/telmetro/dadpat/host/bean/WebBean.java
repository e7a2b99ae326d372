/*
 * Carries a plug-in's index and page address to WebActivity inside an Intent extra, as a
 * Parcelable.
 */
package com.telmetro.dadpat.host.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBean implements Parcelable {

    private final int index;
    private final String webPath;

    public WebBean(int index, String webPath) {
        this.index = index;
        this.webPath = webPath;
    }

    public int getIndex() {
        return index;
    }

    public String getWebPath() {
        return webPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: the int first, then the
        // string.
        dest.writeInt(index);
        dest.writeString(webPath);
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote; swapping either side would mix up the
            // fields.
            return new WebBean(in.readInt(), in.readString());
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
