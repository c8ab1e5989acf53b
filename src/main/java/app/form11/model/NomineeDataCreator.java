/*
 * Rebuilds a Form11NomineeData from a parcel by reading its ten strings back in the order
 * writeToParcel wrote them, and creates typed arrays for the Parcelable framework.
 */
package app.form11.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class NomineeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each readString result must be non-null. A null, such as a field that was written as
        // null, makes Intrinsics.checkNotNull throw before the object is built.
        String employeeId = parcel.readString();
        Intrinsics.checkNotNull(employeeId);
        String rowNo = parcel.readString();
        Intrinsics.checkNotNull(rowNo);
        String name = parcel.readString();
        Intrinsics.checkNotNull(name);
        String address = parcel.readString();
        Intrinsics.checkNotNull(address);
        String relationship = parcel.readString();
        Intrinsics.checkNotNull(relationship);
        String dob = parcel.readString();
        Intrinsics.checkNotNull(dob);
        String amountInShare = parcel.readString();
        Intrinsics.checkNotNull(amountInShare);
        String guardianDetails = parcel.readString();
        Intrinsics.checkNotNull(guardianDetails);
        String updatedBy = parcel.readString();
        Intrinsics.checkNotNull(updatedBy);
        String updatedDate = parcel.readString();
        Intrinsics.checkNotNull(updatedDate);
        return new Form11NomineeData(employeeId, rowNo, name, address, relationship, dob, amountInShare, guardianDetails, updatedBy, updatedDate);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as Form11NomineeData[] and every slot starts out null.
        return new Form11NomineeData[size];
    }
}
