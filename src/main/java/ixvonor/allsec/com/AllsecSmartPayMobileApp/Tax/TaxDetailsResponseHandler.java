/*
 * Applies server replies to a TaxComputationFragment_V1, with kind choosing the reply type and the
 * part of the screen it updates. As a Kotlin one-argument function, invoke(Object) passes JSON
 * replies to invoke(JSONObject) and treats the value for any other kind as a streamed file. The
 * month reply fills the fragment's month list, selects and loads the first month, and sets the
 * download button. The details reply rebuilds the component rows, and a file reply is saved only
 * when its media type is PDF.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import http.HttpHeader;
import kotlin.Unit;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 fills the month list, kind 1 the tax details, any other kind saves a downloaded PDF.
public final class TaxDetailsResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Kinds 0 and 1 expect a JSONObject argument and any other kind a StreamResponse; a value of
    * the wrong type fails with ClassCastException in invoke(Object).
    */
   public final int kind;
   public final TaxComputationFragment_V1 fragment;

   public TaxDetailsResponseHandler(TaxComputationFragment_V1 fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Kotlin's Function1 must return a value, so each path hands back Unit.
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         invoke((JSONObject)value);
         return unit;
      // Kind 1 has no case of its own in invoke(JSONObject), so it takes that method's default,
      // details, branch.
      case 1:
         invoke((JSONObject)value);
         return unit;
      default:
         // The header list is wrapped read-only here and that same list is later passed to
         // save_Attachment.
         com.android.volley.toolbox.StreamResponse response = (com.android.volley.toolbox.StreamResponse)value;
         List headers = Collections.unmodifiableList(response.headers);
         Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
         int size = headers.size();

         String contentType = "";
         // Header names are matched ignoring case, and a later Content-Type header overrides an
         // earlier one. With none, contentType stays empty and the download is refused.
         for(int i = 0; i < size; ++i) {
            if(((HttpHeader) headers.get(i)).name.equalsIgnoreCase("Content-Type")) {
               contentType = ((HttpHeader) headers.get(i)).value;
               Intrinsics.checkNotNullExpressionValue(contentType, "getValue(...)");
            }
         }

         // For example "Application/PDF; charset=binary" splits to "Application/PDF", which
         // matches, while "text/html" falls through to the toast.
         TaxComputationFragment_V1 target = this.fragment;
         // Only the media type counts; parameters such as a charset are ignored.
         if(contentType.split(";")[0].trim().equalsIgnoreCase("application/pdf")) {
            // For a PDF the content stream must be non-null, or checkNotNull throws
            // NullPointerException; the file is saved under the fixed name written below.
            InputStream content = response.content;
            Intrinsics.checkNotNull(content);
            target.save_Attachment(headers, content, response.contentLength, "Confimation Letter.pdf");
            return unit;
         }

         // Reached for any other media type, or when there is no Content-Type at all; nothing is
         // saved.
         Toast.makeText(target.getContext(), "Unable to download document", Toast.LENGTH_LONG).show();
      }

      return unit;
   }

   /**
    * Works on the reply's RequestDetails object; if that key is missing, getJSONObject throws, and
    * the catch below rethrows every exception unchecked.
    */
   public final void invoke(JSONObject response) {
      try {
         int selected = this.kind;
         TaxComputationFragment_V1 target = this.fragment;
         JSONObject requestDetails;
         JSONObject configuration;
         JSONArray table;
         int count;
         switch(selected) {
         case 0:
            // Without Configuration.Table2 the month list and its views stay unchanged, but the
            // download flag further down is still applied.
            requestDetails = response.getJSONObject("RequestDetails");
            if(requestDetails.has("Configuration")) {
               configuration = requestDetails.getJSONObject("Configuration");
               if(configuration.has("Table2")) {
                  table = configuration.getJSONArray("Table2");
                  Intrinsics.checkNotNullExpressionValue(table, "getJSONArray(...)");
                  count = table.length();

                  // Each row's D_PAY_DATE is appended after whatever the fragment's months list
                  // already holds; that list must exist, or checkNotNull throws.
                  for(int i = 0; i < count; ++i) {
                     String payDate = table.getJSONObject(i).getString("D_PAY_DATE");
                     ArrayList months = target.getMonths();
                     Intrinsics.checkNotNull(months);
                     months.add(payDate);
                  }

                  // An empty Table2 hides months_sv and shows noricordfound; no month is selected
                  // or loaded.
                  if(table.length() == 0) {
                     target.getMonths_sv().setVisibility(View.GONE);
                     target.getNoricordfound().setVisibility(View.VISIBLE);
                  } else {
                     // Otherwise the list's first entry becomes the selected month, is requested
                     // through load_Details and is shown in tax_month. For example, pay dates A
                     // and B added to an empty list select and load A.
                     ArrayList months = target.getMonths();
                     Intrinsics.checkNotNull(months);
                     Object firstMonth = months.get(0);
                     Intrinsics.checkNotNullExpressionValue(firstMonth, "get(...)");
                     target.setSelectedmonth((String)firstMonth);
                     months = target.getMonths();
                     Intrinsics.checkNotNull(months);
                     firstMonth = months.get(0);
                     Intrinsics.checkNotNullExpressionValue(firstMonth, "get(...)");
                     target.load_Details((String)firstMonth);
                     TextView taxMonth = target.getTax_month();
                     Intrinsics.checkNotNull(taxMonth);
                     months = target.getMonths();
                     Intrinsics.checkNotNull(months);
                     taxMonth.setText((CharSequence)months.get(0));
                     target.getMonths_sv().setVisibility(View.VISIBLE);
                     target.getNoricordfound().setVisibility(View.GONE);
                  }
               }
            }

            // The download button follows the first row of DownloadFlag.Table. A PDF_Download_Flag
            // of "Y" shows it and any other value hides it, while a missing key, table or row
            // leaves it as it was.
            if(requestDetails.has("DownloadFlag")) {
               JSONObject downloadFlag = requestDetails.getJSONObject("DownloadFlag");
               if(downloadFlag.has("Table")) {
                  table = downloadFlag.getJSONArray("Table");
                  if(table.length() > 0) {
                     JSONObject flagRow = table.getJSONObject(0);
                     if(flagRow.has("PDF_Download_Flag")) {
                        String flag = flagRow.getString("PDF_Download_Flag");
                        View downloadButton;
                        if(Intrinsics.areEqual(flag, "Y")) {
                           downloadButton = target.getDownloadbtn();
                           Intrinsics.checkNotNull(downloadButton);
                           downloadButton.setVisibility(View.VISIBLE);
                        } else {
                           downloadButton = target.getDownloadbtn();
                           Intrinsics.checkNotNull(downloadButton);
                           downloadButton.setVisibility(View.GONE);
                        }
                     }
                  }
               }
            }
            break;
         default:
            // Clearing first keeps the rows of a previously shown month off the screen when
            // another month's reply arrives.
            target.getTax_details_ll().removeAllViews();
            requestDetails = response.getJSONObject("RequestDetails");
            if(requestDetails.has("Configuration")) {
               configuration = requestDetails.getJSONObject("Configuration");
               // Both Table and Table1 must be present before anything is drawn, and the rows come
               // from Table1. Without either, the list stays cleared and the three views below
               // keep their visibility.
               if(configuration.has("Table") && configuration.has("Table1")) {
                  String actualHeader;
                  String projectedHeader;
                  String taxableHeader;
                  // The column titles default to empty strings when Headers, its Table or that
                  // table's first row is missing.
                  if(requestDetails.has("Headers")) {
                     JSONObject headers = requestDetails.getJSONObject("Headers");
                     if(headers.has("Table")) {
                        table = headers.getJSONArray("Table");
                        if(table.length() > 0) {
                           String header = table.getJSONObject(0).getString("Header");
                           Intrinsics.checkNotNull(header);
                           // The header row holds the column titles separated by a dagger sign.
                           List headerParts = StringsKt.split(header, new String[]{"†"}, false, 0);
                           // At least four parts are needed, read in order as the description,
                           // actual, projected and taxable titles. For example "W†X†Y†Z" gives
                           // actual X, projected Y and taxable Z, and fewer parts make get throw
                           // IndexOutOfBoundsException.
                           String descriptionHeader = (String)headerParts.get(0);
                           actualHeader = (String)headerParts.get(1);
                           projectedHeader = (String)headerParts.get(2);
                           taxableHeader = (String)headerParts.get(3);
                        } else {
                           taxableHeader = "";
                           actualHeader = "";
                           projectedHeader = "";
                        }
                     } else {
                        taxableHeader = "";
                        actualHeader = "";
                        projectedHeader = "";
                     }

                     // Currency notes are set only when the first row of Headers.Table1 has
                     // Currency_Notes; otherwise the view keeps its earlier text.
                     if(headers.has("Table1")) {
                        JSONArray notesTable = headers.getJSONArray("Table1");
                        if(notesTable.length() > 0) {
                           JSONObject notesRow = notesTable.getJSONObject(0);
                           if(notesRow.has("Currency_Notes")) {
                              String currencyNotes = notesRow.getString("Currency_Notes");
                              target.getCurrencynotes().setText(currencyNotes);
                           }
                        }
                     }
                  } else {
                     taxableHeader = "";
                     actualHeader = "";
                     projectedHeader = "";
                  }

                  table = configuration.getJSONArray("Table1");
                  count = table.length();

                  // Every Table1 row must hold all twelve keys read below, since getString throws
                  // JSONException when one is missing.
                  for(int i = 0; i < count; ++i) {
                     JSONObject row = table.getJSONObject(i);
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
                     // The literal text "null", which getString yields for a JSON null, is shown
                     // as blank for the four displayed values and for SHOW.
                     if(Intrinsics.areEqual(description, "null")) {
                        description = "";
                     }

                     if(Intrinsics.areEqual(actual, "null")) {
                        actual = "";
                     }

                     if(Intrinsics.areEqual(projected, "null")) {
                        projected = "";
                     }

                     if(Intrinsics.areEqual(taxable, "null")) {
                        taxable = "";
                     }

                     Intrinsics.areEqual(type, "null");
                     if(Intrinsics.areEqual(show, "null")) {
                        show = "";
                     }

                     Intrinsics.areEqual(headerId, "null");
                     Intrinsics.areEqual(bold, "null");
                     Intrinsics.areEqual(beforeLine, "null");
                     Intrinsics.areEqual(afterLine, "null");
                     Intrinsics.areEqual(highlights, "null");
                     Intrinsics.areEqual(displayZero, "null");
                     // A new row view is inflated for each entry, and each row carries the three
                     // column titles next to its own values.
                     View rowView = target.getLayoutInflater().inflate(R.layout.row_tax_component, (ViewGroup)null);
                     Intrinsics.checkNotNullExpressionValue(rowView, "inflate(...)");
                     TextView descriptionView = (TextView)rowView.findViewById(R.id.componentDescription);
                     TextView actualHeaderView = (TextView)rowView.findViewById(R.id.actualHeaderText);
                     TextView actualView = (TextView)rowView.findViewById(R.id.actualText);
                     TextView projectedHeaderView = (TextView)rowView.findViewById(R.id.projectedHeaderText);
                     TextView projectedView = (TextView)rowView.findViewById(R.id.projectedText);
                     TextView taxableHeaderView = (TextView)rowView.findViewById(R.id.taxableHeaderText);
                     TextView taxableView = (TextView)rowView.findViewById(R.id.taxableText);
                     actualHeaderView.setText(actualHeader);
                     projectedHeaderView.setText(projectedHeader);
                     taxableHeaderView.setText(taxableHeader);
                     descriptionView.setText(description);
                     actualView.setText(actual);
                     projectedView.setText(projected);
                     taxableView.setText(taxable);
                     // Rows with SHOW "N" are built and filled but never added, so they take no
                     // space in tax_details_ll.
                     if(Intrinsics.areEqual(show, "N")) {
                        continue;
                     }

                     target.getTax_details_ll().addView(rowView);
                  }

                  // At least one added row shows the list and the currency notes and hides
                  // UpdteUndrPrcs. If Table1 was empty or every row was skipped, the opposite
                  // views are shown.
                  if(target.getTax_details_ll().getChildCount() > 0) {
                     target.getUpdteUndrPrcs().setVisibility(View.GONE);
                     target.getCurrencynotes().setVisibility(View.VISIBLE);
                     target.getTax_details_ll().setVisibility(View.VISIBLE);
                     return;
                  }

                  target.getUpdteUndrPrcs().setVisibility(View.VISIBLE);
                  target.getCurrencynotes().setVisibility(View.GONE);
                  target.getTax_details_ll().setVisibility(View.GONE);
               }
            }
         }
      } catch(Throwable thrown) {
         // sneakyThrow throws by itself; the throw keyword only tells the compiler that this path
         // does not continue.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked exceptions such as JSONException without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original exception, checked or not, propagates
      // unchanged.
      throw (T)thrown;
   }
}
