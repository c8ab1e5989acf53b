/*
 * Final record of one refund entry: an id, two currency values, a return date, an amount, a return
 * mode, a location and an address, all kept as text. Every constructor argument must be non-null,
 * which lets hashCode call each field directly without guards. Equality is field by field, so two
 * entries match only when all eight strings are identical, including how dates and amounts are
 * formatted.
 */
package app.reimbursement.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents details of a refund.
 */
public final class ErsRefundDetailsModel {

    public final String refundId;

    public final String currency;

    public final String vcCurrency;

    public final String returnDate;

    public final String refundAmount;

    public final String modeOfReturn;

    public final String location;

    public final String address;

    /**
     * Each of the eight arguments is checked with checkNotNull, which throws on null; an empty
     * string passes and is stored.
     */
    public ErsRefundDetailsModel(String n_ID, String n_CURRENCY, String vC_CURRENCY, String dT_RETURNDATE, String n_AMOUNT, String vC_MODEOFRETURN, String n_LOCATION, String vC_ADDRESS) {
        Intrinsics.checkNotNull(n_ID, "n_ID");
        Intrinsics.checkNotNull(n_CURRENCY, "n_CURRENCY");
        Intrinsics.checkNotNull(vC_CURRENCY, "vC_CURRENCY");
        Intrinsics.checkNotNull(dT_RETURNDATE, "dT_RETURNDATE");
        Intrinsics.checkNotNull(n_AMOUNT, "n_AMOUNT");
        Intrinsics.checkNotNull(vC_MODEOFRETURN, "vC_MODEOFRETURN");
        Intrinsics.checkNotNull(n_LOCATION, "n_LOCATION");
        Intrinsics.checkNotNull(vC_ADDRESS, "vC_ADDRESS");
        this.refundId = n_ID;
        this.currency = n_CURRENCY;
        this.vcCurrency = vC_CURRENCY;
        this.returnDate = dT_RETURNDATE;
        this.refundAmount = n_AMOUNT;
        this.modeOfReturn = vC_MODEOFRETURN;
        this.location = n_LOCATION;
        this.address = vC_ADDRESS;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut first, then a type check; the class is final, so instanceof admits
        // only this exact type and equals stays symmetric.
        if (this == other) return true;
    
        // Instance of
        if (!(other instanceof ErsRefundDetailsModel)) return false;
    
        //Cast to target class
        ErsRefundDetailsModel otherType = (ErsRefundDetailsModel) other;
    
        //Compare each field
        if (!Intrinsics.areEqual(this.refundId, otherType.refundId)) return false;
        // Compares in declaration order and stops at the first mismatch.
        if (!Intrinsics.areEqual(this.currency, otherType.currency)) return false;
        if (!Intrinsics.areEqual(this.vcCurrency, otherType.vcCurrency)) return false;
        if (!Intrinsics.areEqual(this.returnDate, otherType.returnDate)) return false;
        if (!Intrinsics.areEqual(this.refundAmount, otherType.refundAmount)) return false;
        if (!Intrinsics.areEqual(this.modeOfReturn, otherType.modeOfReturn)) return false;
        if (!Intrinsics.areEqual(this.location, otherType.location)) return false;
        if (!Intrinsics.areEqual(this.address, otherType.address)) return false;
        return true;
    }
   
    @Override
    public final int hashCode() {
        // Starts from refundId's hash and folds in the other seven with 31*result + hash, in the
        // same order equals uses; int overflow wraps without error.
        int result = this.refundId.hashCode();
        result = 31 * result + this.currency.hashCode();
        result = 31 * result + this.vcCurrency.hashCode();
        result = 31 * result + this.returnDate.hashCode();
        result = 31 * result + this.refundAmount.hashCode();
        result = 31 * result + this.modeOfReturn.hashCode();
        result = 31 * result + this.location.hashCode();
        result = 31 * result + this.address.hashCode();
        return result;
    }
   
    @Override
    public final String toString() {
        // Shows all eight fields as label=value, using the constructor's parameter names as
        // labels.
        return "ERS_Refund_Details_Model(n_ID=" + this.refundId + ", n_CURRENCY=" + this.currency + ", vC_CURRENCY=" + this.vcCurrency + ", dT_RETURNDATE=" + this.returnDate + ", n_AMOUNT=" + this.refundAmount + ", vC_MODEOFRETURN=" + this.modeOfReturn + ", n_LOCATION=" + this.location + ", vC_ADDRESS=" + this.address + ')';
    }
}
