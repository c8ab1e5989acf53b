/*
 * Immutable rent receipt entry holding a month, an amount and two landlord name/amount pairs as
 * strings, which can travel through an Android Parcel. writeToParcel writes the six fields in
 * declaration order, and EvsaVioRentReceiptDetailsCreator, exposed as CREATOR, reads them back in
 * that same order to build a new instance. Equality, hashing and the string form also cover all
 * six fields.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import android.os.Parcel;
import android.os.Parcelable;

import common.Checks;

import org.jetbrains.annotations.NotNull;

public final class EvsaVioRentReceiptDetails implements Parcelable {
    @NotNull
    public static final EvsaVioRentReceiptDetailsCreator CREATOR = new EvsaVioRentReceiptDetailsCreator();
    public final String RENTMONTH;
    public final String AMOUNT;
    public final String LANDLORD_NAME1;
    public final String LANDLORD_AMOUNT1;
    public final String LANDLORD_NAME2;
    public final String LANDLORD_AMOUNT2;

    /**
     * The fifth parameter, LANDLORDNAMRENTMONTHE2, becomes LANDLORD_NAME2. No argument is checked
     * here, unlike the creator, which checks each value it reads before calling this constructor.
     */
    public EvsaVioRentReceiptDetails(String RENTMONTH, String AMOUNT, String LANDLORD_NAME1, String LANDLORD_AMOUNT1, String LANDLORDNAMRENTMONTHE2, String LANDLORD_AMOUNT2) {
        this.RENTMONTH = RENTMONTH;
        this.AMOUNT = AMOUNT;
        this.LANDLORD_NAME1 = LANDLORD_NAME1;
        this.LANDLORD_AMOUNT1 = LANDLORD_AMOUNT1;
        this.LANDLORD_NAME2 = LANDLORDNAMRENTMONTHE2;
        this.LANDLORD_AMOUNT2 = LANDLORD_AMOUNT2;
    }

    @Override
    public int describeContents() {
        // A value of 0 means the parcel contents carry no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvsaVioRentReceiptDetails)) {
            return false;
        }
        EvsaVioRentReceiptDetails obj2 = (EvsaVioRentReceiptDetails) obj;
        return Checks.isEqual(this.RENTMONTH, obj2.RENTMONTH) && Checks.isEqual(this.AMOUNT, obj2.AMOUNT) && Checks.isEqual(this.LANDLORD_NAME1, obj2.LANDLORD_NAME1) && Checks.isEqual(this.LANDLORD_AMOUNT1, obj2.LANDLORD_AMOUNT1) && Checks.isEqual(this.LANDLORD_NAME2, obj2.LANDLORD_NAME2) && Checks.isEqual(this.LANDLORD_AMOUNT2, obj2.LANDLORD_AMOUNT2);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the six fields from RENTMONTH through LANDLORD_AMOUNT2. Each
        // field is dereferenced, so all six must be non-null.
        return this.LANDLORD_AMOUNT2.hashCode() + (this.LANDLORD_NAME2.hashCode() + (this.LANDLORD_AMOUNT1.hashCode() + (this.LANDLORD_NAME1.hashCode() + (this.AMOUNT.hashCode() + this.RENTMONTH.hashCode() * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioRentReceiptDetails(RENTMONTH=");
        sb.append(this.RENTMONTH);
        sb.append(", AMOUNT=");
        sb.append(this.AMOUNT);
        sb.append(", LANDLORD_NAME1=");
        sb.append(this.LANDLORD_NAME1);
        sb.append(", LANDLORD_AMOUNT1=");
        sb.append(this.LANDLORD_AMOUNT1);
        sb.append(", LANDLORD_NAME2=");
        sb.append(this.LANDLORD_NAME2);
        sb.append(", LANDLORD_AMOUNT2=");
        return UiHelper.appendStringAndChar(sb, this.LANDLORD_AMOUNT2, ')');
    }

    /**
     * Write order defines the parcel layout and must match the read order in
     * EvsaVioRentReceiptDetailsCreator. A field added here needs a matching read there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag argument does not affect what is written; only the six strings go into the
        // parcel.
        Checks.requireNonNullParameter(parcel, "dest");
        parcel.writeString(this.RENTMONTH);
        parcel.writeString(this.AMOUNT);
        parcel.writeString(this.LANDLORD_NAME1);
        parcel.writeString(this.LANDLORD_AMOUNT1);
        parcel.writeString(this.LANDLORD_NAME2);
        parcel.writeString(this.LANDLORD_AMOUNT2);
    }
}
