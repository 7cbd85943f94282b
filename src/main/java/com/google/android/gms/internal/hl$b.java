/*
 * Parcelable holder pairing a Status with a List plus a version number; serialization is delegated
 * to a static method of the same type as field c.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements SafeParcelable {
    public static final dq c = new dq();
    final int d;
    public List b;
    public Status a;

    hl$b(int i, Status status, List list) {
        this.d = i;
        this.a = status;
        this.b = list;
    }

    public hl$b() {
        // Fixes the version at 1 and leaves the status and list null.
        this.d = 1;
    }

    @Override
    public int describeContents() {
        // Zero signals no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        dq.a(this, out, flags);
    }
}
