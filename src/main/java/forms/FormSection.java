package forms;

import java.util.ArrayList;

/**
 * A form together with its fields, in server order. formItem and form name the same form,
 * fieldItems the same list.
 */
public final class FormSection {
    public final FormItem formItem;
    public final FormItem form;
    public final ArrayList fields;
    public final ArrayList fieldItems;

    public FormSection(FormItem formItem, ArrayList fields) {
        this.formItem = formItem;
        this.form = formItem;
        this.fields = fields;
        this.fieldItems = fields;
    }
}
