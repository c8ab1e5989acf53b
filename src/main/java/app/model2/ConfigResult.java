package app.model2;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The house grid form's configuration as loaded: its fields, their custom settings and the rows
 * saved before (Table1).
 */
public final class ConfigResult {
    public final ArrayList<ConfigItem> list;
    public final ArrayList<TaxCustomConfig> customConfig;
    public final JSONArray savedData;

    public ConfigResult(ArrayList<ConfigItem> list, ArrayList<TaxCustomConfig> customConfig, JSONArray savedData) {
        this.list = list;
        this.customConfig = customConfig;
        this.savedData = savedData;
    }
}
