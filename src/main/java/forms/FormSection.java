package forms;

import java.util.ArrayList;

/**
 * A form together with its fields, in server order.
 */
public final class FormSection {
    public final FormItem formItem;
    public final ArrayList fields;

    public FormSection(FormItem formItem, ArrayList fields) {
        this.formItem = formItem;
        this.fields = fields;
    }
}
