/*
 * Holds a tax element with its on-blur field list, comparable by value and exposed both through
 * public fields and through getters.
 */
package app.evsavio.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import common.Checks;

/**
 * Mutable pair: the tax element and its "|"-separated on-blur field names.
 */
public final class EvsaVioOnBlurFormula {
    public String TaxElement;
    public String OnBlurChangeEvent;

    /**
     * Stores both arguments without checks, so either field can be null after construction.
     */
    public EvsaVioOnBlurFormula(String taxElement, String onBlurChangeEvent) {
        this.TaxElement = taxElement;
        this.OnBlurChangeEvent = onBlurChangeEvent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvsaVioOnBlurFormula)) {
            return false;
        }
        EvsaVioOnBlurFormula tpOnBlurFormulaa = (EvsaVioOnBlurFormula) obj;
        return Checks.isEqual(this.TaxElement, tpOnBlurFormulaa.TaxElement) && Checks.isEqual(this.OnBlurChangeEvent, tpOnBlurFormulaa.OnBlurChangeEvent);
    }

    @Override
    public int hashCode() {
        // TaxElement is weighted by 31, then OnBlurChangeEvent is added. Both fields are
        // dereferenced, so both must be non-null before hashing.
        return this.OnBlurChangeEvent.hashCode() + (this.TaxElement.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVioOnBlurFormula(TaxElement=");
        sb.append(this.TaxElement);
        sb.append(", OnBlurChangeEvent=");
        return UiHelper.appendStringAndChar(sb, this.OnBlurChangeEvent, ')');
    }

    /**
     * The getters return the public fields as they are, so direct writes to those fields show
     * through them.
     */
    public String getTaxElement() {
        return TaxElement;
    }

    public String getOnBlurChangeEvent() {
        return OnBlurChangeEvent;
    }
}
