/*
 * Filters lists for several adapter types, with the mode field choosing both the owner's type and
 * how the query is matched. Filter runs performFiltering off the main thread to build a
 * FilterResults for the current mode, then passes it to publishResults on the main thread, which
 * installs it in the owner and notifies it. The owner is held untyped and cast on every use, so a
 * mode that does not match the owner's type fails with a cast error. Modes 0 and 2 do the same
 * lowercase substring match over the owner's itemsCopy. Mode 1 queries the Places autocomplete web
 * service, and mode 3 matches several text fields of result entries.
 */
package app.actions;

import android.widget.Filter;
import android.widget.Filterable;


import app.adapter.ResultAdapter;
import app.adapters2.CheckableListAdapter;
import app.adapters3.DropDownAdapter;
import app.boxes.AppUtils;
import app.employee.ValueModel;
import app.leave.LabelParts;

import detail.DetailHeader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Filter serves several adapters, and mode picks the owner type and behaviour. Modes 0 and 2
 * filter a CheckableListAdapter, 1 fetches place predictions for a DropDownAdapter, and 3 filters
 * a ResultAdapter.
 */
public final class MultiFilter extends Filter {

    /**
     * The adapter whose list is filtered, cast per mode in both phases.
     */
    public final Object owner;

    public MultiFilter(CheckableListAdapter checkableListAdapter, int i) {
        // This constructor selects mode 2 whatever int is passed.
        this((Filterable) checkableListAdapter, 2);
    }
    public MultiFilter(CheckableListAdapter checkableListAdapter) {
        this((Filterable) checkableListAdapter, 0);
    }
    public MultiFilter(Filterable filterable, int mode) {
        super();
        this.mode = mode;
        this.owner = filterable;
    }

    public int mode;
    /**
     * Matching ignores case on both sides, using each item's toString. For example, "ann" matches
     * "Joanne". An empty query returns the owner's itemsCopy list itself, so the full copy is what
     * gets installed.
     */
    private FilterResults filterItems(CharSequence data) {
        String filterString = data.toString().toLowerCase();
        FilterResults results;
        results = new FilterResults();
        if (filterString == null || filterString.toString().length() <= 0) {
            // The lock is on this filter object, not on the owner's list.
            synchronized (this) {
                results.values = ((CheckableListAdapter) owner).itemsCopy;
                results.count = ((CheckableListAdapter) owner).itemsCopy.size();
            }
        } else {
            ArrayList<LabelParts> list = new ArrayList<LabelParts>();
            int count = ((CheckableListAdapter) owner).itemsCopy.size();
            for (int i = 0; i < count; i++) {
                LabelParts details = (LabelParts) ((CheckableListAdapter) owner).itemsCopy.get(i);
                if (details.toString().toLowerCase().contains(filterString)) {
                    list.add(details);
                }
            }
            results.count = list.size();
            results.values = list;
        }
        return results;
    }

    /**
     * Filter calls this on a worker thread, so the network read below runs off the main thread.
     */
    @Override
    public final FilterResults performFiltering(CharSequence data) {
        FilterResults result;
        String filterString;
        ArrayList<LabelParts> elements;
        switch (mode) {
            case 0:
                return filterItems(data);
            case 1:
                FilterResults filterResults = new FilterResults();
                // The search runs only when the encrypted preference flag is on and a query is
                // given. Otherwise the results carry no values and a count of 0.
                boolean places = AppUtils.getEncryptedPrefs(((DropDownAdapter) owner).context, "mypre")
                        .getBoolean("google_places_search_distance", false);
                if (data != null && places) {
                    DropDownAdapter dropDownAdapter = (DropDownAdapter) owner;
                    String input = data.toString();
                    // The adapter's label field is used as the key sent with the request.
                    String apiKey = ((DropDownAdapter) owner).label;
                    ArrayList<ValueModel> predictions = null;
                    StringBuilder result1 = new StringBuilder();
                    URLConnection conn = null;
                    InputStreamReader in = null;
                    try {
                        StringBuilder append = new StringBuilder().
                                append("?key=").
                                append(apiKey);
                        // The query is form-encoded, so "new york" is sent as "new+york".
                        input = "&input=" + URLEncoder.encode(input, "utf8");
                        String orginurl = "https://maps.googleapis.com/maps/api/place/autocomplete/json" + append + input;
                        URL url = new URL(orginurl);

                        conn = (HttpsURLConnection) url.openConnection();
                        in = new InputStreamReader(conn.getInputStream());
                        int read;
                        int read_1 = 1024;
                        char buff[] = new char[read_1];
                        while ((read = in.read(buff)) != -1) {
                            result1.append(buff, 0, read);
                        }
                        JSONObject jsonObj = new JSONObject(result1.toString());
                        JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
                        predictions = new ArrayList<>(predsJsonArray.length());
                        // read_1 held the buffer size and is reused here as the loop index.
                        for (read_1 = 0; read_1 < predsJsonArray.length(); read_1++) {
                            String description = predsJsonArray.getJSONObject(read_1).getString("description");
                            String placeId = predsJsonArray.getJSONObject(read_1).getString("place_id");
                            ValueModel valueModel = new ValueModel();
                            valueModel.value = description;
                            // Only the description text is kept for each prediction.
                            predictions.add(valueModel);
                        }
                    } catch (MalformedURLException u) {

                    } catch (JSONException j) {
                    } catch (IOException i) {
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                            }
                        }
                        if (conn != null) {
                            ((HttpsURLConnection) conn).disconnect();
                        }
                    }
                    // a failed request leaves whatever was parsed so far
                    filterResults.values = predictions;
                    // If the request fails before parsing, predictions stays null and the count is
                    // 0.
                    filterResults.count = predictions == null ? 0 : predictions.size();
                }
                return filterResults;

            case 2:
                FilterResults results;
                // Same matching as filterItems, computed inline.
                filterString = data.toString().toLowerCase();
                results = new FilterResults();
                if (filterString == null || filterString.length() <= 0) {
                    synchronized (this) {
                        results.values = ((CheckableListAdapter) owner).itemsCopy;
                        results.count = ((CheckableListAdapter) owner).itemsCopy.size();
                    }
                } else {
                    elements = new ArrayList<LabelParts>();
                    int count = ((CheckableListAdapter) owner).itemsCopy.size();
                    for (int i = 0; i < count; i++) {
                        LabelParts labelParts = (LabelParts) ((CheckableListAdapter) owner).itemsCopy.get(i);
                        if (labelParts.toString().toLowerCase().contains(filterString)) {
                            elements.add(labelParts);
                        }
                    }
                    results.count = elements.size();
                    results.values = elements;
                }
                return results;

            case 3:
                String word = data.toString();
                ResultAdapter options;
                ArrayList<DetailHeader> filterList;
                // An empty query returns imageItems itself. Results are installed in textItems, so
                // imageItems keeps the full list to filter from.
                if (word.isEmpty()) {
                    options = ((ResultAdapter) owner);
                    filterList = options.imageItems;
                } else {
                    filterList=new ArrayList<DetailHeader>();
                    for (DetailHeader option : (ArrayList<DetailHeader>) ((ResultAdapter) owner).imageItems) {
                        // Title matching ignores case, and subtitle is matched against the query
                        // as typed. Detail and extra are matched against the lowercased query, so
                        // only their lowercase text can match.
                        if (option.title.toLowerCase().contains(word.toLowerCase()) ||
                                option.subtitle.contains(data) ||
                                option.detail.contains(word.toLowerCase()) ||
                                option.extra.contains(word.toLowerCase())) {
                            filterList.add(option);
                        }
                    }
                }
                // The count is left at 0 because publishing mode 3 reads only the values.
                FilterResults filterResults2 = new FilterResults();
                filterResults2.values = filterList;
                return filterResults2;
            default:
                break;
        }
        // Other modes were the search view's suggestion cursor filter, which the library runs
        // itself; the app builds none of them.
        return new FilterResults();
    }

    @Override
    public final void publishResults(CharSequence data, FilterResults results) {
        ArrayList<LabelParts> elements;
        switch (mode) {
            case 0:
                ((CheckableListAdapter) owner).items = (ArrayList<LabelParts>) results.values;
                ((CheckableListAdapter) owner).notifyDataSetChanged();
                ((CheckableListAdapter) owner).clear();
                // The count is read from items after clear, and each element is added back to the
                // adapter one at a time.
                int count = ((CheckableListAdapter) owner).items.size();
                for (int i = 0; i < count; i++) {
                    LabelParts labelparts = (LabelParts) ((CheckableListAdapter) owner).items.get(i);
                    ((CheckableListAdapter) owner).add(labelparts);
                }
                ((CheckableListAdapter) owner).notifyDataSetInvalidated();
                return;
            case 1:
                // Missing values keep the previous list. An empty or failed search invalidates
                // instead of notifying a change.
                if (results != null && results.values != null) {
                    ((DropDownAdapter) owner).items = (ArrayList<ValueModel>) results.values;
                }
                if ((results != null) && (results.count > 0)) {
                    ((DropDownAdapter) owner).notifyDataSetChanged();
                } else {
                    ((DropDownAdapter) owner).notifyDataSetInvalidated();
                }
                return;

            case 2: {
                elements = (ArrayList<LabelParts>) results.values;
                ((CheckableListAdapter) owner).items = elements;
                ((CheckableListAdapter) owner).notifyDataSetChanged();
                ((CheckableListAdapter) owner).clear();
                int count2 = ((CheckableListAdapter) owner).items.size();
                for (int i = 0; i < count2; i++) {
                    LabelParts labelParts2 = (LabelParts) ((CheckableListAdapter) owner).items.get(i);
                    ((CheckableListAdapter) owner).add(labelParts2);
                }
                ((CheckableListAdapter) owner).notifyDataSetInvalidated();
                return;
            }

            case 3:
                ((ResultAdapter) owner).textItems = (ArrayList<DetailHeader>) results.values;
                ((ResultAdapter) owner).notifyDataSetChanged();
                return;
            default:
        }
    }
}
