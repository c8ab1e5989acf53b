/*
 * Handles server replies for TaxComputationFragment_V1_Custamized as a Kotlin one-argument
 * function, with kind choosing the reply. Kind 0 takes the configuration reply: it appends the pay
 * dates to the fragment's month list, selects and loads the first one, and shows or hides the
 * download button according to PDF_Download_Flag. Kind 1 fills tax_details_ll with one inflated
 * row per tax component, under column titles taken from the Headers table. Any other kind treats
 * the argument as a streamed response and saves it only when its Content-Type is PDF. Errors on
 * the JSON paths reach the caller unchanged through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import http.HttpHeader;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TaxResponseHandler extends Lambda implements Function1 {
    /**
     * 0 for the month list reply, 1 for the detail reply, and any other value for a document
     * download.
     */
    public final int kind;
    public final TaxComputationFragment_V1_Custamized fragment;

    public TaxResponseHandler(TaxComputationFragment_V1_Custamized taxComputationFragment_V1_Custamized, int i) {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
        this.kind = i;
        this.fragment = taxComputationFragment_V1_Custamized;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every path returns Unit, because as a Kotlin function with no result it still has to
        // return a value.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 cast the argument to JSONObject, so any other type fails with
                // ClassCastException before a view changes.
                invoke((JSONObject) obj);
                return unit;
            case 1:
                invoke((JSONObject) obj);
                return unit;
            default:
                // Here the argument must be a StreamResponse; the headers, content and
                // contentLength are read from its fields.
                com.android.volley.toolbox.StreamResponse response = (com.android.volley.toolbox.StreamResponse) obj;
                TaxComputationFragment_V1_Custamized taxComputationFragment_V1_Custamized = this.fragment;
                List list = Collections.unmodifiableList(response.headers);
                Intrinsics.checkNotNullExpressionValue(list, "getHeaders(...)");
                String str = "";
                // All headers are scanned, so if Content-Type appears more than once the last one
                // wins. The name is matched ignoring case.
                for (int i = 0; i < list.size(); i++) {
                    if (((HttpHeader) list.get(i)).name.equalsIgnoreCase("Content-Type")) {
                        str = ((HttpHeader) list.get(i)).value;
                        Intrinsics.checkNotNullExpressionValue(str, "getValue(...)");
                    }
                }
                // Only the media type counts, so "application/pdf; charset=x" is saved too. Any
                // other type shows the toast, and so does a missing header, which leaves str as "".
                boolean equals = str.split(";")[0].trim().equalsIgnoreCase("application/pdf");
                if (equals) {
                    // A null content stream makes checkNotNull throw; nothing here catches it, so
                    // it reaches the caller of invoke.
                    InputStream inputStream = response.content;
                    if (inputStream == null) {
                        inputStream = null;
                    }
                    Intrinsics.checkNotNull(inputStream);
                    // The headers go along with the stream and its length, and the name is fixed,
                    // so every download on this path uses the same file name.
                    taxComputationFragment_V1_Custamized.save_Attachment(list, inputStream, response.contentLength, "Confimation Letter.pdf");
                } else {
                    Toast.makeText(taxComputationFragment_V1_Custamized.getContext(), "Unable to download document", Toast.LENGTH_LONG).show();
                }
                return unit;
        }
    }

    public final void invoke(JSONObject jsonObject) {
        // All of the work is inside one try, so any JSON error or failed check stops the handler
        // where it happens, keeps the view changes made before it, and is thrown on unchanged.
        try {
            int i = this.kind;
            TaxComputationFragment_V1_Custamized taxComputationFragment_V1_Custamized = this.fragment;
            switch (i) {
                case 0: {
                    // A reply without RequestDetails throws here; if Configuration or DownloadFlag
                    // is missing, only the matching part is skipped.
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    if (requestDetails.has("Configuration")) {
                        JSONObject configuration = requestDetails.getJSONObject("Configuration");
                        if (configuration.has("Table2")) {
                            JSONArray payDates = configuration.getJSONArray("Table2");
                            Intrinsics.checkNotNullExpressionValue(payDates, "getJSONArray(...)");
                            int length = payDates.length();
                            // Dates are appended to the fragment's existing list and nothing here
                            // clears it, so index 0 below is this reply's first date only when the
                            // list started out empty.
                            for (int j = 0; j < length; j++) {
                                String payDate = payDates.getJSONObject(j).getString("D_PAY_DATE");
                                ArrayList<String> months = taxComputationFragment_V1_Custamized.getMonths();
                                Intrinsics.checkNotNull(months);
                                months.add(payDate);
                            }
                            // The views change only when Table2 exists; an empty Table2 hides the
                            // month scroller and shows the no-record view, and a missing one
                            // leaves both as they were.
                            if (payDates.length() == 0) {
                                taxComputationFragment_V1_Custamized.getMonths_sv().setVisibility(View.GONE);
                                taxComputationFragment_V1_Custamized.getNoricordfound().setVisibility(View.VISIBLE);
                            } else {
                                ArrayList<String> months = taxComputationFragment_V1_Custamized.getMonths();
                                Intrinsics.checkNotNull(months);
                                String firstMonth = months.get(0);
                                Intrinsics.checkNotNullExpressionValue(firstMonth, "get(...)");
                                // For example, with Table2 rows d1 and d2 and an empty list, d1
                                // becomes the selected month, its details are loaded, and
                                // tax_month shows d1.
                                taxComputationFragment_V1_Custamized.setSelectedmonth(firstMonth);
                                ArrayList<String> months1 = taxComputationFragment_V1_Custamized.getMonths();
                                Intrinsics.checkNotNull(months1);
                                String monthToLoad = months1.get(0);
                                Intrinsics.checkNotNullExpressionValue(monthToLoad, "get(...)");
                                taxComputationFragment_V1_Custamized.load_Details(monthToLoad);
                                TextView taxMonth = taxComputationFragment_V1_Custamized.getTax_month();
                                Intrinsics.checkNotNull(taxMonth);
                                ArrayList<String> months2 = taxComputationFragment_V1_Custamized.getMonths();
                                Intrinsics.checkNotNull(months2);
                                taxMonth.setText(months2.get(0));
                                taxComputationFragment_V1_Custamized.getMonths_sv().setVisibility(View.VISIBLE);
                                taxComputationFragment_V1_Custamized.getNoricordfound().setVisibility(View.GONE);
                            }
                        }
                    }
                    if (requestDetails.has("DownloadFlag")) {
                        JSONObject downloadFlag = requestDetails.getJSONObject("DownloadFlag");
                        if (downloadFlag.has("Table")) {
                            JSONArray flagRows = downloadFlag.getJSONArray("Table");
                            // Only the first row of DownloadFlag.Table counts.
                            if (flagRows.length() > 0) {
                                JSONObject flagRow = flagRows.getJSONObject(0);
                                if (flagRow.has("PDF_Download_Flag")) {
                                    // The match is exact and case sensitive: "Y" shows the button,
                                    // while "N", "y" or "" hide it; when the flag key is absent,
                                    // the button keeps its current visibility.
                                    if (Intrinsics.areEqual(flagRow.getString("PDF_Download_Flag"), "Y")) {
                                        View downloadbtn = taxComputationFragment_V1_Custamized.getDownloadbtn();
                                        Intrinsics.checkNotNull(downloadbtn);
                                        downloadbtn.setVisibility(View.VISIBLE);
                                    } else {
                                        View downloadbtn = taxComputationFragment_V1_Custamized.getDownloadbtn();
                                        Intrinsics.checkNotNull(downloadbtn);
                                        downloadbtn.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                default: {
                    // Clearing first makes each detail reply replace the previous month's rows
                    // instead of adding to them. It runs before any checks, so a reply that throws
                    // later leaves the list empty or only partly filled.
                    taxComputationFragment_V1_Custamized.getTax_details_ll().removeAllViews();
                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                    if (requestDetails.has("Configuration")) {
                        JSONObject configuration = requestDetails.getJSONObject("Configuration");
                        // Both Table and Table1 must exist, although only Table1 supplies rows;
                        // otherwise the cleared list stays empty.
                        if (configuration.has("Table") && configuration.has("Table1")) {
                            String actualHeader;
                            String projectedHeader;
                            String taxableHeader;
                            if (requestDetails.has("Headers")) {
                                JSONObject headers = requestDetails.getJSONObject("Headers");
                                JSONArray headerRows;
                                // An empty or missing Headers.Table leaves all three column titles
                                // blank.
                                if (headers.has("Table")
                                        && (headerRows = headers.getJSONArray("Table")).length() > 0) {
                                    String header = headerRows.getJSONObject(0).getString("Header");
                                    Intrinsics.checkNotNull(header);
                                    // The header row holds the column titles separated by '\u2020'
                                    List list = kotlin.text.StringsKt.split(header, new String[]{"\u2020"}, false, 0);
                                    // The header must split into at least four parts, or get(3)
                                    // throws; with parts p0 to p3, p1, p2 and p3 become the
                                    // actual, projected and taxable titles, and with limit 0 there
                                    // is no limit, so any parts after the fourth are ignored.
                                    String descriptionHeader = (String) list.get(0);
                                    actualHeader = (String) list.get(1);
                                    projectedHeader = (String) list.get(2);
                                    taxableHeader = (String) list.get(3);
                                } else {
                                    taxableHeader = "";
                                    actualHeader = "";
                                    projectedHeader = "";
                                }
                                if (headers.has("Table1")) {
                                    JSONArray noteRows = headers.getJSONArray("Table1");
                                    if (noteRows.length() > 0) {
                                        JSONObject noteRow = noteRows.getJSONObject(0);
                                        // The notes are set only when present, so otherwise the
                                        // view keeps its earlier text.
                                        if (noteRow.has("Currency_Notes")) {
                                            String currencyNotes = noteRow.getString("Currency_Notes");
                                            taxComputationFragment_V1_Custamized.getCurrencynotes().setText(currencyNotes);
                                        }
                                    }
                                }
                            } else {
                                taxableHeader = "";
                                actualHeader = "";
                                projectedHeader = "";
                            }
                            // Each row must carry all twelve keys read below, or getString throws
                            // and only the rows added before it stay.
                            JSONArray rows = configuration.getJSONArray("Table1");
                            int length = rows.length();
                            for (int j = 0; j < length; j++) {
                                JSONObject row = rows.getJSONObject(j);
                                String description = row.getString("DECRIPTION");
                                String actual = row.getString("ACTUAL");
                                String projected = row.getString("PROJECTED");
                                String taxable = row.getString("TAXABLE");
                                String type = row.getString("VC_TYPE");
                                String show = row.getString("SHOW");
                                String headerId = row.getString("N_HEADER_ID");
                                String bold = row.getString("VC_BOLD");
                                String beforeLine = row.getString("VC_BEFORELINE");
                                String afterLine = row.getString("VC_AFTERLINE");
                                String highlights = row.getString("VC_HIGHLIGHTS");
                                String displayZero = row.getString("VC_DISPLAYZERO");
                                // getString returns a JSON null as the text "null", so the four
                                // displayed fields turn it into "" instead of showing the word.
                                if (Intrinsics.areEqual(description, "null")) {
                                    description = "";
                                }
                                if (Intrinsics.areEqual(actual, "null")) {
                                    actual = "";
                                }
                                if (Intrinsics.areEqual(projected, "null")) {
                                    projected = "";
                                }
                                if (Intrinsics.areEqual(taxable, "null")) {
                                    taxable = "";
                                }
                                Intrinsics.areEqual(type, "null");
                                Intrinsics.areEqual(show, "null");
                                Intrinsics.areEqual(headerId, "null");
                                Intrinsics.areEqual(bold, "null");
                                Intrinsics.areEqual(beforeLine, "null");
                                Intrinsics.areEqual(afterLine, "null");
                                Intrinsics.areEqual(highlights, "null");
                                Intrinsics.areEqual(displayZero, "null");
                                // With a null parent the row is inflated without a container's
                                // layout parameters, so addView gives it the parent's default
                                // ones.
                                View view = taxComputationFragment_V1_Custamized.getLayoutInflater().inflate(R.layout.row_tax_component, null);
                                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                                TextView descriptionText = (TextView) view.findViewById(R.id.componentDescription);
                                TextView actualHeaderText = (TextView) view.findViewById(R.id.actualHeaderText);
                                TextView actualText = (TextView) view.findViewById(R.id.actualText);
                                TextView projectedHeaderText = (TextView) view.findViewById(R.id.projectedHeaderText);
                                TextView projectedText = (TextView) view.findViewById(R.id.projectedText);
                                TextView taxableHeaderText = (TextView) view.findViewById(R.id.taxableHeaderText);
                                TextView taxableText = (TextView) view.findViewById(R.id.taxableText);
                                // Every row repeats the same three column titles next to its own
                                // values.
                                actualHeaderText.setText(actualHeader);
                                projectedHeaderText.setText(projectedHeader);
                                taxableHeaderText.setText(taxableHeader);
                                descriptionText.setText(description);
                                actualText.setText(actual);
                                projectedText.setText(projected);
                                taxableText.setText(taxable);
                                taxComputationFragment_V1_Custamized.getTax_details_ll().addView(view);
                            }
                            if (configuration.has("Table2")) {
                                JSONArray summaryRows = configuration.getJSONArray("Table2");
                                if (summaryRows.length() > 0) {
                                    summaryRows.getJSONObject(0);
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable also takes in errors and unchecked exceptions, and these pass
            // through unchanged as well.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java erases T, so the cast does nothing at run time and the original throwable, such as
        // a JSONException, goes on unchanged. At the call site T is inferred as RuntimeException,
        // so no throws clause is needed, and the throw there only ends that path.
        throw (T) thrown;
    }
}
