package app.form11.model;

import app.common.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Form11NomineeData from a parcel.
 */
public final class NomineeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.l(parcel, "parcel");
        // The read order must match writeToParcel exactly, ten strings from employeeId to
        // updatedDate. A mismatch silently shifts values between fields.
        String employeeId = parcel.readString();
        Intrinsics.i(employeeId);
        String rowNo = parcel.readString();
        Intrinsics.i(rowNo);
        String name = parcel.readString();
        Intrinsics.i(name);
        String address = parcel.readString();
        Intrinsics.i(address);
        String relationship = parcel.readString();
        Intrinsics.i(relationship);
        String dob = parcel.readString();
        Intrinsics.i(dob);
        String amountInShare = parcel.readString();
        Intrinsics.i(amountInShare);
        String guardianDetails = parcel.readString();
        Intrinsics.i(guardianDetails);
        String updatedBy = parcel.readString();
        Intrinsics.i(updatedBy);
        String updatedDate = parcel.readString();
        Intrinsics.i(updatedDate);
        return new Form11NomineeData(employeeId, rowNo, name, address, relationship, dob, amountInShare, guardianDetails, updatedBy, updatedDate);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Form11NomineeData[size];
    }
}
