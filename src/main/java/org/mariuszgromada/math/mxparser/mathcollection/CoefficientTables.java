/*
 * Exposes the special-function coefficient arrays of Coefficients under public descriptive names,
 * so code outside the package can reach them. Each field is set once, when the class loads, by
 * reading one Coefficients field, and holds a reference to that same array rather than a copy. The
 * tables fall into groups: an Ei table, gamma-related tables, a Lambert W series, erf and erfc
 * tables, and inverse erf and erfc tables.
 */
package org.mariuszgromada.math.mxparser.mathcollection;

/**
 * Coefficient tables of the special functions (special.SpecialFunctions), under the names that it
 * reads: the served math library's own tables, which it holds package-private. Polynomials are read
 * by NumericUtils.evaluatePolynomial, lowest power first.
 */
public final class CoefficientTables {

    /**
     * Private and empty, so the class only holds static fields and cannot be instantiated.
     */
    private CoefficientTables() {
    }

    /**
     * Both names point at one array object: writing an element through either name changes what
     * readers of the other see, while final only stops the field from being pointed elsewhere.
     */
    public static final double[] EI_AT_INTEGERS = Coefficients.EI;
    public static final double[] LANCZOS_COEFFICIENTS = Coefficients.lanchosGamma;
    /**
     * LOG_GAMMA_NUM and LOG_GAMMA_DEN come from logGammaB and logGammaC, and STIRLING_SERIES from
     * logGammaA, so the letter order of the source names does not follow the order of the fields
     * here.
     */
    public static final double[] LOG_GAMMA_NUM = Coefficients.logGammaB;
    public static final double[] LOG_GAMMA_DEN = Coefficients.logGammaC;
    public static final double[] STIRLING_SERIES = Coefficients.logGammaA;
    public static final double[] LAMBERT_W_BRANCH_SERIES = Coefficients.lambertWqNearZero;
    /**
     * From here each _NUM field and the _DEN field after it read the erfImp arrays of one letter,
     * n then d (erfImpBn with erfImpBd), and share a suffix, so a pair must be changed together.
     */
    public static final double[] ERF_SMALL_NUM = Coefficients.erfImpAn;
    public static final double[] ERF_SMALL_DEN = Coefficients.erfImpAd;
    public static final double[] ERFC_NUM_0_5 = Coefficients.erfImpBn;
    public static final double[] ERFC_DEN_0_5 = Coefficients.erfImpBd;
    public static final double[] ERFC_NUM_0_75 = Coefficients.erfImpCn;
    public static final double[] ERFC_DEN_0_75 = Coefficients.erfImpCd;
    public static final double[] ERFC_NUM_1_25 = Coefficients.erfImpDn;
    public static final double[] ERFC_DEN_1_25 = Coefficients.erfImpDd;
    public static final double[] ERFC_NUM_2_25 = Coefficients.erfImpEn;
    public static final double[] ERFC_DEN_2_25 = Coefficients.erfImpEd;
    public static final double[] ERFC_NUM_3_5 = Coefficients.erfImpFn;
    public static final double[] ERFC_DEN_3_5 = Coefficients.erfImpFd;
    public static final double[] ERFC_NUM_5_25 = Coefficients.erfImpGn;
    public static final double[] ERFC_DEN_5_25 = Coefficients.erfImpGd;
    public static final double[] ERFC_NUM_8 = Coefficients.erfImpHn;
    public static final double[] ERFC_DEN_8 = Coefficients.erfImpHd;
    public static final double[] ERFC_NUM_11_5 = Coefficients.erfImpIn;
    public static final double[] ERFC_DEN_11_5 = Coefficients.erfImpId;
    public static final double[] ERFC_NUM_17 = Coefficients.erfImpJn;
    public static final double[] ERFC_DEN_17 = Coefficients.erfImpJd;
    public static final double[] ERFC_NUM_24 = Coefficients.erfImpKn;
    public static final double[] ERFC_DEN_24 = Coefficients.erfImpKd;
    public static final double[] ERFC_NUM_38 = Coefficients.erfImpLn;
    public static final double[] ERFC_DEN_38 = Coefficients.erfImpLd;
    public static final double[] ERFC_NUM_60 = Coefficients.erfImpMn;
    public static final double[] ERFC_DEN_60 = Coefficients.erfImpMd;
    public static final double[] ERFC_NUM_85 = Coefficients.erfImpNn;
    public static final double[] ERFC_DEN_85 = Coefficients.erfImpNd;
    /**
     * The inverse tables keep the same pairing with the ervInvImp arrays, letters A to G.
     */
    public static final double[] INV_ERF_NUM_CENTRAL = Coefficients.ervInvImpAn;
    public static final double[] INV_ERF_DEN_CENTRAL = Coefficients.ervInvImpAd;
    public static final double[] INV_ERFC_NUM_MID = Coefficients.ervInvImpBn;
    public static final double[] INV_ERFC_DEN_MID = Coefficients.ervInvImpBd;
    public static final double[] INV_ERFC_NUM_TAIL_1_125 = Coefficients.ervInvImpCn;
    public static final double[] INV_ERFC_DEN_TAIL_1_125 = Coefficients.ervInvImpCd;
    public static final double[] INV_ERFC_NUM_TAIL_3 = Coefficients.ervInvImpDn;
    public static final double[] INV_ERFC_DEN_TAIL_3 = Coefficients.ervInvImpDd;
    public static final double[] INV_ERFC_NUM_TAIL_6 = Coefficients.ervInvImpEn;
    public static final double[] INV_ERFC_DEN_TAIL_6 = Coefficients.ervInvImpEd;
    public static final double[] INV_ERFC_NUM_TAIL_18 = Coefficients.ervInvImpFn;
    public static final double[] INV_ERFC_DEN_TAIL_18 = Coefficients.ervInvImpFd;
    public static final double[] INV_ERFC_NUM_TAIL_44 = Coefficients.ervInvImpGn;
    public static final double[] INV_ERFC_DEN_TAIL_44 = Coefficients.ervInvImpGd;
}
