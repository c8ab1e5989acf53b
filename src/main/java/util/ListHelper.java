package util;

import java.util.List;

import app.payslip.model.KeyValueModel;

/** The list step of the overtime request screen: one text/value option per reply row. */
public final class ListHelper {

    private ListHelper() {
    }

    /** Adds the option (key = text shown, value = code sent) and returns the next index. */
    public static int addPair(String key, String value, List<? super KeyValueModel> list, int index, int step) {
        KeyValueModel model = new KeyValueModel();
        model.key = key;
        model.value = value;
        list.add(model);
        return index + step;
    }
}
