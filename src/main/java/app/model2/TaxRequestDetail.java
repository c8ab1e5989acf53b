package app.model2;

/**
 * A value saved earlier for one sub-component of a tax declaration.
 */
public final class TaxRequestDetail {
    public String compId;
    public String subCompId;
    public String value;
}
