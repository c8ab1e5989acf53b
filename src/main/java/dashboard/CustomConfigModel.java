package dashboard;

import java.util.ArrayList;

import app.mobile.shared.core.model.config.ConfigField;
import app.mobile.shared.core.model.config.ConfigItem;

/**
 * A screen's custom configuration from the dashboard: the labels of its list columns and the
 * fields whose status values pick a colour. Both lists start empty.
 */
public class CustomConfigModel {
    public ArrayList<ConfigItem> labels = new ArrayList<>();
    public ArrayList<ConfigField> fields = new ArrayList<>();
}
