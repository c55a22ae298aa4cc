// Stand-in for play-services-vision's Barcode (not served by any registry): only the URL payload
// that the app reads, as a Parcelable so that it travels in the scanner's result intent.
package com.google.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
    public UrlBookmark url;

    public Barcode(String url) {
        this.url = new UrlBookmark();
        this.url.b = url;
    }

    public static class UrlBookmark {
        /** The URL itself. */
        public String b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url == null ? null : url.b);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel source) {
            return new Barcode(source.readString());
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
