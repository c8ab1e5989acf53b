/*
 * Handles two kinds of network result for the payslip file screen, chosen by action. Action 0
 * takes a JSON object and turns each row of requestDetails.table into a PaySlipFileDetails entry,
 * collecting each distinct year. It then shows or hides the year selector and calls
 * loadMonthDetails on the fragment. Any other action takes a Volley stream response and saves its
 * body as a PDF through the fragment when the Content-Type says so, or shows a toast otherwise.
 * Checked exceptions from parsing escape through rethrow without being wrapped.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import app.payslip.model.PaySlipFileDetails;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PaySlipResponseHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int action;
    public final PaySlip_ViewFile_Fragmet fragment;

    public PaySlipResponseHandler(PaySlip_ViewFile_Fragmet fragment, int action) {
        // Kotlin's Lambda base class takes the arity, which is 1 for Function1.
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch(this.action) {
                case 0: {
                    JSONObject details = ((JSONObject) result).getJSONObject("requestDetails");
                    // A missing requestDetails throws JSONException. A missing table adds nothing,
                    // but the visibility step below still runs on whatever the lists already hold.
                    if(details.has("table")) {
                        JSONArray table = details.getJSONArray("table");
                        int count = table.length();
                        for(int index = 0; index < count; ++index) {
                            JSONObject row = table.getJSONObject(index);
                            // getString throws JSONException when a key is absent; keys must match
                            // the exact mixed case written here.
                            String format = row.getString("n_PAYSLIP_FORMAT");
                            String displayOrder = row.getString("displaY_ORDER");
                            String displayText = row.getString("displaY_TEXT");
                            String valueText = row.getString("valuE_TEXT");
                            String year = row.getString("n_YEAR");
                            String yearPartition = row.getString("n_YEAR_PARTITION");
                            ArrayList<PaySlipFileDetails> yearDropdown = this.fragment.getYear_dropdown_al();
                            // checkNotNull throws NullPointerException if a getter returned null,
                            // stopping the row before anything is added.
                            Intrinsics.checkNotNull(yearDropdown);
                            Intrinsics.checkNotNull(format);
                            Intrinsics.checkNotNull(displayOrder);
                            Intrinsics.checkNotNull(displayText);
                            Intrinsics.checkNotNull(valueText);
                            Intrinsics.checkNotNull(year);
                            Intrinsics.checkNotNull(yearPartition);
                            // Rows are appended without clearing the lists first, so each call
                            // adds to what they already hold; years are kept unique, dropdown
                            // entries are not.
                            yearDropdown.add(new PaySlipFileDetails(format, displayOrder, displayText, valueText, year, yearPartition));
                            ArrayList<String> years = this.fragment.getYear_string_al();
                            Intrinsics.checkNotNull(years);
                            // Years keep first-seen order: rows with years 2022, 2023, 2022 leave
                            // the list as 2022, 2023.
                            if(!years.contains(year)) {
                                ArrayList<String> yearList = this.fragment.getYear_string_al();
                                Intrinsics.checkNotNull(yearList);
                                yearList.add(year);
                            }
                        }
                    }
                    ArrayList<PaySlipFileDetails> yearDropdown = this.fragment.getYear_dropdown_al();
                    Intrinsics.checkNotNull(yearDropdown);
                    // With at least one entry, the selector is shown and the last year in the list
                    // is both stored as selected_year and written to the year text.
                    if(yearDropdown.size() > 0) {
                        View yearLayout = this.fragment.getYear_ll();
                        Intrinsics.checkNotNull(yearLayout);
                        yearLayout.setVisibility(View.VISIBLE);
                        ArrayList<String> years = this.fragment.getYear_string_al();
                        Intrinsics.checkNotNull(years);
                        int size = years.size();
                        ArrayList<String> yearList = this.fragment.getYear_string_al();
                        Intrinsics.checkNotNull(yearList);
                        // The most recent year is the last entry.
                        int lastIndex = size - 1;
                        Object lastYear = yearList.get(lastIndex);
                        this.fragment.setSelected_year(((String) lastYear));
                        TextView yearText = this.fragment.getForm16_year();
                        Intrinsics.checkNotNull(yearText);
                        ArrayList<String> yearValues = this.fragment.getYear_string_al();
                        Intrinsics.checkNotNull(yearValues);
                        yearText.setText(yearValues.get(lastIndex));
                    }
                    else {
                        View yearLayout = this.fragment.getYear_ll();
                        Intrinsics.checkNotNull(yearLayout);
                        // GONE also removes the selector's space from the layout.
                        yearLayout.setVisibility(View.GONE);
                    }
                    // Runs in both branches, after selected_year has been set whenever there are
                    // entries.
                    this.fragment.loadMonthDetails();
                    return unit;
                }
                default: {
                    // The result must be a StreamResponse here; any other type throws
                    // ClassCastException, which the catch rethrows.
                    com.android.volley.toolbox.StreamResponse response = (com.android.volley.toolbox.StreamResponse) result;
                    List headers = Collections.unmodifiableList(response.headers);
                    int headerCount = headers.size();
                    String contentType = "";
                    // The header name is matched ignoring case. If it repeats, the last
                    // value wins, and with no match the type stays "", which leads to the toast.
                    for(int index = 0; index < headerCount; ++index) {
                        if(((http.HttpHeader) headers.get(index)).name.equalsIgnoreCase("Content-Type")) {
                            contentType = ((http.HttpHeader) headers.get(index)).value;
                        }
                    }
                    // Only the media type counts; parameters such as a charset are ignored.
                    if(contentType.split(";")[0].trim().equalsIgnoreCase("application/pdf")) {
                        InputStream content = response.content;
                        if(content == null) {
                            content = null;
                        }
                        // A null body throws NullPointerException here before anything is saved.
                        Intrinsics.checkNotNull(content);
                        // Headers, stream and length are passed to the fragment, which writes the
                        // file under the fixed name given.
                        this.fragment.save_Attachment(headers, content, response.contentLength, "Confimation Letter.pdf");
                    }
                    else {
                        Toast.makeText(this.fragment.getContext(), "Unable to download document", Toast.LENGTH_LONG).show();
                    }
                    return unit;
                }
            }
        }
        catch(Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the compiler treat this path as
            // ending.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) that invoke cannot declare.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unwrapped,
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
