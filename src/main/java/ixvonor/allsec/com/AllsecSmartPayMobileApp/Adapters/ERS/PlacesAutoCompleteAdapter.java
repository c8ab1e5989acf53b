/*
 * Feeds an autocomplete field with place suggestions fetched from the Places autocomplete web
 * service as the user types. The filter runs the HTTPS request on its worker thread and parses
 * description and place_id pairs into PlacePrediction objects. publishResults then swaps them into
 * resultList, which getCount, getItem, getPlace_ID and getView all read. Lookups happen only while
 * the google_places_search_distance flag in the mypre preferences is true.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import core.shared.data.common.model.places.PlacePrediction;
import core.shared.data.common.api.PlaceSearchClient;

import com.allsec.AlsSmartPay.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    public Context mContext;
    public int mResource;
    public PlaceSearchClient mPlaceAPI;
    /**
     * Current suggestions, only ever replaced as a whole on a published result and never edited in
     * place.
     */
    public ArrayList<PlacePrediction> resultList = new ArrayList<>();
    public String gogole_places_api_key;

    public PlacesAutoCompleteAdapter(Context context, int resource,String gogole_places_api_key) {
        super(context, resource);
        mContext = context;
        mResource = resource;
        this.gogole_places_api_key = gogole_places_api_key;
        mPlaceAPI = new PlaceSearchClient(mContext);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns only the description text; the matching place id is read by position through
        // getPlace_ID.
        return resultList.get(position).description;
    }

    public String getPlace_ID(int position) {
        return resultList.get(position).placeId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        // The last position inflates the logo layout instead of a text row, so with three results
        // rows 0 and 1 show text and row 2 shows the logo.
        if (position == resultList.size() - 1) {
            // Each call inflates a new view with no parent and ignores convertView.
            row = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.autocomplete_google_logo, null);
        } else {
            row = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.autocomplete_list_item, null);
            TextView autocompleteTextView = row.findViewById(R.id.autocompleteText);
            autocompleteTextView.setText(resultList.get(position).description);
        }

        return row;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is built on every getFilter call.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // With the flag off or no input, the results stay empty (values null, count 0), so
                // publishResults keeps the old list and invalidates the view.
                SharedPreferences prefs = mContext.getSharedPreferences("mypre", 0);
                boolean google_places_search_distance = prefs.getBoolean("google_places_search_distance", false);

                if (charSequence != null && google_places_search_distance) {
                    ArrayList<PlacePrediction> predictions = null;
                    StringBuilder jsonResults = new StringBuilder();
                    try {
                        StringBuilder url = new StringBuilder("https://maps.googleapis.com/maps/api/place" + "/autocomplete" + "/json");
                        url.append("?key=" + gogole_places_api_key);
                        // The input is URL-encoded as UTF-8 so spaces and symbols survive the
                        // query string.
                        url.append("&input=" + URLEncoder.encode(charSequence.toString(), "utf8"));

                        HttpsURLConnection connection = (HttpsURLConnection) new URL(url.toString()).openConnection();
                        try {
                            InputStreamReader reader = new InputStreamReader(connection.getInputStream());
                            try {
                                int read;
                                char[] buffer = new char[1024];
                                // The body is read in 1024-char chunks until end of stream, and
                                // the finally blocks close the reader and then disconnect even
                                // when reading throws.
                                while ((read = reader.read(buffer)) != -1) {
                                    jsonResults.append(buffer, 0, read);
                                }
                            } finally {
                                reader.close();
                            }
                        } finally {
                            connection.disconnect();
                        }

                        try {
                            JSONArray predictionsArray = new JSONObject(jsonResults.toString()).getJSONArray("predictions");
                            predictions = new ArrayList<>(predictionsArray.length());
                            for (int i = 0; i < predictionsArray.length(); i++) {
                                String description = predictionsArray.getJSONObject(i).getString("description");
                                String placeId = predictionsArray.getJSONObject(i).getString("place_id");
                                predictions.add(new PlacePrediction(description, placeId));
                            }
                        } catch (JSONException e) {
                            // Parsing stopped; the predictions read so far are kept
                        }
                    } catch (IOException e) {
                        // Request failed; no predictions are available
                    }

                    // A failed request leaves predictions null, which becomes an empty list, so
                    // any attempted lookup publishes a non-null result.
                    ArrayList<PlacePrediction> results = predictions != null ? predictions : new ArrayList<PlacePrediction>();
                    filterResults.values = results;
                    filterResults.count = results.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null && filterResults.values != null) {
                    resultList = (ArrayList<PlacePrediction>) filterResults.values;
                }
                // A count above zero refreshes the list; zero, including an empty lookup result,
                // invalidates it.
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
