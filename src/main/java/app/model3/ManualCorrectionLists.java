/*
 * Groups four untyped, mutable lists, each of which starts as null.
 */
package app.model3;

import java.util.ArrayList;

public final class ManualCorrectionLists {
    public ArrayList firstList;

    public ArrayList fourthList;

    public ArrayList secondList;

    public ArrayList thirdList;
}
