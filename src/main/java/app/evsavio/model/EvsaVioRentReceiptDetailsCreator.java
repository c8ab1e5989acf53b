/*
 * Rebuilds an EvsaVioRentReceiptDetails from a Parcel by reading six strings, passing each one to
 * Checks.checkNotNull, then calling the six-argument constructor.
 */
package app.evsavio.model;

import android.os.Parcel;
import android.os.Parcelable;

import common.Checks;

/**
 * Read order must match EvsaVioRentReceiptDetails.writeToParcel exactly: RENTMONTH, AMOUNT,
 * LANDLORD_NAME1, LANDLORD_AMOUNT1, LANDLORD_NAME2, LANDLORD_AMOUNT2. Reordering either side
 * silently swaps values between fields.
 */
public final class EvsaVioRentReceiptDetailsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        Checks.requireNonNullParameter(parcel, "parcel");
        String rentMonth = parcel.readString();
        // Each string is checked right after it is read, in parcel order, before the next read.
        Checks.checkNotNull(rentMonth);
        String amount = parcel.readString();
        Checks.checkNotNull(amount);
        String landlordName1 = parcel.readString();
        Checks.checkNotNull(landlordName1);
        String landlordAmount1 = parcel.readString();
        Checks.checkNotNull(landlordAmount1);
        String landlordName2 = parcel.readString();
        Checks.checkNotNull(landlordName2);
        String landlordAmount2 = parcel.readString();
        Checks.checkNotNull(landlordAmount2);
        return new EvsaVioRentReceiptDetails(rentMonth, amount, landlordName1, landlordAmount1, landlordName2, landlordAmount2);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a typed EvsaVioRentReceiptDetails array of the given length with every slot
        // null, which Parcel uses for arrays of this type.
        return new EvsaVioRentReceiptDetails[size];
    }
}
