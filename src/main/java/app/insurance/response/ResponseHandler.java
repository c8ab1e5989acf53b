/*
 * Acts as a single class that plays one of several unrelated roles, picked by the mode each
 * constructor sets, with the four Object slots value, target, key and context holding different
 * data in each role. As an HTTP listener it reports API call timing to analytics and passes the
 * raw result to a ResponseListener (mode 2), or parses an upload response into the insurance form
 * (mode 0) or the exit form (other modes). In its crypto roles it collects Tink primitives by
 * output prefix, keeps four serialization registries, or holds AES EAX/GCM sizes until a build
 * call checks them. In mode 8 it caches default event parameters as a Bundle kept in
 * SharedPreferences as JSON. Each method casts the slots to the types its role stores, so calls
 * must match the constructor that built the instance.
 */
package app.insurance.response;

import app.http.ApiResponseListener;
import app.http.HttpResponse;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtil;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.ResourceReleaseCallback;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.MeasurementLog;
import com.google.android.gms.measurement.internal.MeasurementPreferences;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.RegisteredKeySerializer;
import com.google.crypto.tink.internal.ParserIndex;
import com.google.crypto.tink.internal.SerializerIndex;
import com.google.crypto.tink.monitoring.MonitoringAnnotations;

import cache.CacheEntry;
import cache.ItemPool;
import common.AppConstants;
import common.BaseActivity;
import forms.FieldItem;
import forms.FormSection;
import app.network2.ApiClient;
import selectedValues.ResponseListener;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The numeric mode each constructor sets decides which slot layout the other methods may rely on,
 * for example 10 for the primitive map, 13 for the serialization maps and 8 for the persisted
 * Bundle.
 */
public final class ResponseHandler implements ApiResponseListener {
    public static ResponseHandler sharedInstance;

    /**
     * Holds per role: the primary Tink entry in mode 10, the tag size for EAX/GCM, the
     * key-serializer map in mode 13, the cached Bundle in mode 8, or the ResponseListener or file
     * extension string for HTTP roles.
     */
    public Object value;
    /**
     * Holds per role: the primitive Class, the key size, the serializer map, the fallback empty
     * Bundle, a lock object in mode 9, or the ProgressDialog for HTTP roles.
     */
    public Object target;
    /**
     * Holds per role: the prefix-to-entries map used by addPrimitive, the IV size, the parser map,
     * the preference name, a main-thread Handler in mode 9, or the request URL or displayed
     * reference text for HTTP roles.
     */
    public Object key;
    /**
     * Holds per role: monitoring annotations, the AES variant, the key-parser map, the
     * MeasurementPreferences holder, a cache array in mode 5, or the ApiClient or activity for
     * HTTP roles.
     */
    public Object context;
    // selects which role this instance plays
    public int mode;

  /**
   * Adds one keyset entry to the map in key, grouped by its output prefix bytes, and when
   * isPrimary is set also records it in value. Throws IllegalStateException if key is null or a
   * primary is already set, and GeneralSecurityException if both primitives are null, the key is
   * not ENABLED, or the prefix type is unknown; all checks run before anything is stored except
   * the second-primary check, which runs after the entry is already in the map.
   */
  public final void addPrimitive(
      Object fullPrimitive, Object primitive, Keyset.Key keysetEntry, boolean isPrimary)
      throws GeneralSecurityException {
    ConcurrentMap<com.google.crypto.tink.OutputPrefix, List<com.google.crypto.tink.PrimitiveSetEntry>> mPrimitives =
        (ConcurrentMap) key;
    if (mPrimitives == null) {
      throw new IllegalStateException("addPrimitive cannot be called after build");
    }
    if (fullPrimitive == null && primitive == null) {
      throw new GeneralSecurityException(
          "at least one of the `fullPrimitive` or `primitive` must be set");
    }
    if (keysetEntry.getStatus() != KeyStatusType.ENABLED) {
      throw new GeneralSecurityException("only ENABLED key is allowed");
    }
    // The key is parsed through the global serialization registry before the entry is built; RAW
    // keys are serialized without a key id, every other prefix type carries the entry's id.
    Key nKey =

        MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(
            ProtoKeySerialization.create(
                keysetEntry.getKeyData().getTypeUrl(),
                keysetEntry.getKeyData().getValue(),
                keysetEntry.getKeyData().getKeyMaterialType(),
                keysetEntry.getOutputPrefixType(),
                (keysetEntry.getOutputPrefixType() == OutputPrefixType.RAW) ? null : keysetEntry.getKeyId()),
            InsecureSecretKeyAccess.get());
    // Chosen by the enum's ordinal: 3 takes the raw prefix constant, 1 writes start byte 1, 2 and
    // 4 write start byte 0, and any other ordinal throws. ByteBuffer writes the id big-endian, so
    // key id 0x01020304 under ordinal 1 gives bytes 01 01 02 03 04.
    byte[] prefix;
    // non-raw prefixes are 5 bytes: a start byte followed by the key id
    switch (keysetEntry.getOutputPrefixType().ordinal()) {
      case 3:
        prefix = com.google.crypto.tink.CryptoFormat.RAW_PREFIX;
        break;
      case 1:
        prefix = ByteBuffer.allocate(5)
            .put((byte) 1)
            .putInt(keysetEntry.getKeyId())
            .array();
        break;
      case 2:
        prefix = ByteBuffer.allocate(5)
            .put((byte) 0)
            .putInt(keysetEntry.getKeyId())
            .array();
        break;
      case 4:
        prefix = ByteBuffer.allocate(5)
            .put((byte) 0)
            .putInt(keysetEntry.getKeyId())
            .array();
        break;
      default:
        throw new GeneralSecurityException("unknown output prefix type");
    }
    com.google.crypto.tink.PrimitiveSetEntry primitiveEntry = new com.google.crypto.tink.PrimitiveSetEntry(
        fullPrimitive,
        primitive,
        prefix,
        keysetEntry.getStatus(),
        keysetEntry.getOutputPrefixType(),
        keysetEntry.getKeyId(),
        keysetEntry.getKeyData().getTypeUrl(),
        nKey);
    List<com.google.crypto.tink.PrimitiveSetEntry> list = new ArrayList<com.google.crypto.tink.PrimitiveSetEntry>();
    list.add(primitiveEntry);
    // The map key gets its own copy of the prefix array, so the lookup key does not share storage
    // with the entry's array.
    byte[] prefixCopy = primitiveEntry.outputPrefix != null
        ? Arrays.copyOf(primitiveEntry.outputPrefix, primitiveEntry.outputPrefix.length)
        : null;
    com.google.crypto.tink.OutputPrefix identifier = new com.google.crypto.tink.OutputPrefix(prefixCopy);
    // put returns the previous list for this prefix, if any; in that case the list is rebuilt as
    // old entries plus the new one, so keys sharing a prefix accumulate in insertion order. Stored
    // lists are unmodifiable, so each change replaces the list rather than editing it.
    List<com.google.crypto.tink.PrimitiveSetEntry> existing =
        mPrimitives.put(identifier, Collections.unmodifiableList(list));
    if (existing != null) {
      List<com.google.crypto.tink.PrimitiveSetEntry> newList = new ArrayList<com.google.crypto.tink.PrimitiveSetEntry>();
      newList.addAll(existing);
      newList.add(primitiveEntry);
      mPrimitives.put(identifier, Collections.unmodifiableList(newList));
    }
    // value starts null from the Class constructor, so the first primary is accepted and any later
    // one throws.
    if (isPrimary) {
      if ((com.google.crypto.tink.PrimitiveSetEntry) value != null) {
        throw new IllegalStateException("you cannot set two primary primitives");
      }
      this.value = primitiveEntry;
    }
  }

  /**
   * Stores the parser in the map held in key, indexed by its handled object and serialization
   * class. Registering again under the same index does nothing when the parsers are equal and
   * throws otherwise, so this method never rebinds an index to a different parser.
   */
  public final void registerParser(com.google.crypto.tink.internal.RegisteredParser parser)
      throws GeneralSecurityException {
    ParserIndex type = new ParserIndex(parser.handledObject, parser.serializationClass);
    Map parserMap = (Map) key;
    if (parserMap.containsKey(type)) {
      com.google.crypto.tink.internal.RegisteredParser existingParser =
          (com.google.crypto.tink.internal.RegisteredParser) parserMap.get(type);
      // Equality is tested in both directions, so a parser whose equals accepts the other but not
      // the reverse is still rejected.
      if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: " + type);
      }
    } else {
      parserMap.put(type, parser);
    }
  }

  /**
   * Same rules as registerParser, for the serializer map in target; SerializerIndex takes the
   * serialization class first and the handled object second, the reverse of ParserIndex.
   */
  public final void registerSerializer(com.google.crypto.tink.internal.RegisteredSerializer serializer)
      throws GeneralSecurityException {
    SerializerIndex type = new SerializerIndex(serializer.serializationClass, serializer.handledObject);
    Map serializerMap = (Map) target;
    if (serializerMap.containsKey(type)) {
      com.google.crypto.tink.internal.RegisteredSerializer existingSerializer =
          (com.google.crypto.tink.internal.RegisteredSerializer) serializerMap.get(type);
      if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal serializer for already existing object of type: " + type);
      }
    } else {
      serializerMap.put(type, serializer);
    }
  }

  /**
   * Same rules as registerParser, applied to the key-parser map in context.
   */
  public final void registerKeyParser(com.google.crypto.tink.internal.RegisteredKeyParser parser)
      throws GeneralSecurityException {
    ParserIndex type = new ParserIndex(parser.handledObject, parser.serializationClass);
    Map parserMap = (Map) context;
    if (parserMap.containsKey(type)) {
      com.google.crypto.tink.internal.RegisteredKeyParser existingParser =
          (com.google.crypto.tink.internal.RegisteredKeyParser) parserMap.get(type);
      if (!existingParser.equals(parser) || !parser.equals(existingParser)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal parser for already existing object of type: " + type);
      }
    } else {
      parserMap.put(type, parser);
    }
  }

  /**
   * Same rules again, for the key-serializer map in value; in mode 13 the four slots hold
   * serializers, parsers, key serializers and key parsers as set by the registry constructor.
   */
  public final void registerKeySerializer(RegisteredKeySerializer serializer)
      throws GeneralSecurityException {
    SerializerIndex type = new SerializerIndex(serializer.serializationClass, serializer.handledObject);
    Map serializerMap = (Map) value;
    if (serializerMap.containsKey(type)) {
      RegisteredKeySerializer existingSerializer =
          (RegisteredKeySerializer) serializerMap.get(type);
      if (!existingSerializer.equals(serializer) || !serializer.equals(existingSerializer)) {
        throw new GeneralSecurityException(
            "Attempt to register non-equal serializer for already existing object of type: " + type);
      }
    } else {
      serializerMap.put(type, serializer);
    }
  }

  /**
   * Runs ExtendedHoursUtil.process on value while holding the monitor of target, so calls sharing
   * one instance run one at a time; in mode 9 target is the dedicated lock object.
   */
  public final void processLocked() {
    synchronized (target) {
      ExtendedHoursUtil.process(value);
    }
  }

  /**
   * Mode 10 builder state for addPrimitive: an empty concurrent prefix map in key, the primitive
   * class in target, empty monitoring annotations in context, and value left null so no primary is
   * set yet.
   */
  public ResponseHandler(Class cl) {
    this.mode = 10;
    this.key = new ConcurrentHashMap<>();
    this.target = cl;
    this.context = MonitoringAnnotations.EMPTY;
  }
  public ResponseHandler(Class cl, int foo) {
    this(cl);
  }

    /**
     * Fills mode and the four slots directly with no checks, for callers that already know the
     * layout their mode needs.
     */
    public ResponseHandler(
            Object _value, Object _target, Object _key, Object _context, int mode) {
        this.mode = mode;
        value = _value;
        target = _target;
        key = _key;
        context = _context;
    }

    /**
     * Mode 8: context is the preferences holder, key the preference name that stores the JSON,
     * target an empty Bundle returned when nothing can be loaded, and value left null so the first
     * load reads preferences.
     */
    public ResponseHandler(MeasurementPreferences preferencesHolder) {
        this.mode = 8;
        this.context = preferencesHolder;
        Preconditions.checkNotEmpty("default_event_parameters");
        this.key = "default_event_parameters";
        this.target = new Bundle();
    }

    public ResponseHandler() {
        this(11);
    }

    /**
     * Mode 5 gets three item pools and a 32-slot cache array, mode 9 a lock object and a
     * main-looper Handler, modes 11 and 12 empty sizes with an EAX or GCM NO_PREFIX variant, and
     * mode 13 four empty maps; any other mode leaves every slot null.
     */
    public ResponseHandler(int mode) {
        this.mode = mode;
        if (mode != 5) {
            if (mode != 9) {
                switch (mode) {
                    case 11:
                        // Sizes start null, so buildEaxParameters throws until all three sizes are
                        // set; only the variant has a default.
                        this.target = null;
                        this.key = null;
                        this.value = null;
                        this.context = AesEaxParameters.Variant.NO_PREFIX;
                        return;
                    case 12:
                        this.target = null;
                        this.key = null;
                        this.value = null;
                        this.context = AesGcmParameters.Variant.NO_PREFIX;
                        return;
                    case 13:
                        this.target = new HashMap<>();
                        this.key = new HashMap<>();
                        this.value = new HashMap<>();
                        this.context = new HashMap<>();
                        return;
                    default:
                        return;
                }
            }
            // mode 9: a lock object and a main-thread handler
            this.target = new Object();
            // The Handler runs its callback on the main looper whichever thread posts to it; the
            // callback is given this instance.
            this.key = new Handler(Looper.getMainLooper(), new ResourceReleaseCallback(3, this));
            return;
        }
        this.target = new ItemPool();
        this.key = new ItemPool();
        this.value = new ItemPool();
        // The array slots start null; only its length of 32 is fixed here.
        this.context = new CacheEntry[32];
    }

    /**
     * Sets up the same state as mode 12: a GCM parameter builder with NO_PREFIX and no sizes.
     */
    public ResponseHandler(Object _unused) {
        this.mode = 12;
        this.target = null;
        this.key = null;
        this.value = null;
        this.context = AesGcmParameters.Variant.NO_PREFIX;
    }

    /**
     * HTTP upload role: context is the activity whose views are updated, target the ProgressDialog
     * dismissed on a response, key the text shown as the reference or title, and value the file
     * extension that picks the icon. Mode 0 expects an InsuranceActivity; modes other than 0 and 2
     * expect a FormExitEntry.
     */
    public ResponseHandler(BaseActivity context, ProgressDialog progressDialog,
                                 String response, String Key, int mode) {
        this.mode = mode;
        this.context = context;
        this.target = progressDialog;
        this.key = response;
        this.value = Key;
    }

    /**
     * Mode 2 timing role for one request: the url in key is reported to analytics and the dialog
     * in target is closed through ApiClient after the listener in value has run.
     */
    public ResponseHandler(ApiClient context, String url, ResponseListener responseListener, ProgressDialog progressDialog) {
        this.mode = 2;
        this.context = context;
        this.key = url;
        this.value = responseListener;
        this.target = progressDialog;
    }

    /**
     * Mode 2 expects a String body; every other mode treats data as an HttpResponse and hands it
     * to handleAuthenticationResponse, which branches on mode again.
     */
    @Override
    public final void onResponse(Object data) {
        switch (this.mode) {
            case 0:
                handleAuthenticationResponse((HttpResponse) data);
                break;
            case 2:
                String timetaken = (String) data;
                long currenttime = System.currentTimeMillis();

                // Elapsed time since the client's lastRequestTime, which must have been set when
                // the request went out; a request at 1000 ms answered at 1350 ms logs 350.
                final long diff = currenttime - ((ApiClient) (this.context)).lastRequestTime;
                String uri = (String) this.key;
                // Every occurrence of the base URL is removed so analytics sees only the relative
                // path: the base URL followed by api/login becomes api/login.
                final String api_url = uri.replace(AppConstants.baseUrl, "");
                //Analytics
                Bundle bundle = new Bundle();
                bundle.putString("api_url", api_url);
                bundle.putLong("time_mills", diff);
                bundle.putString("moduleId", "0");
                ((ApiClient) (this.context)).analytics.logEvent("response", bundle);

                // A JSONException from the listener is printed rather than rethrown, so the
                // progress dialog below is still dismissed.
                try {
                    ((ResponseListener) this.value).onResult(timetaken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.dismissDialog((ApiClient) this.context, (ProgressDialog) this.target);
                break;
            default:
                handleAuthenticationResponse((HttpResponse) data);
                break;
        }

    }

    /**
     * Closes the progress dialog first, then parses the body as JSON with an
     * AuthenticationResponse block. On ResponseCode "200" it fills the returned file details into
     * the form; otherwise it shows ResponseMessage as a toast and logs the user out when
     * RedirectScreen is "Login". A JSONException, including one from a missing field, is printed
     * and stops processing at that point.
     */
    public final void handleAuthenticationResponse(HttpResponse response) {

        switch (this.mode) {
            case 0:
                ((ProgressDialog) this.target).dismiss();
                try {
                    JSONObject jObject = new JSONObject(new String(response.data));
                    JSONObject jobject_AuthenticateResponse = jObject.getJSONObject("AuthenticationResponse");
                    String Responsecode = jobject_AuthenticateResponse.getString("ResponseCode");
                    String Responsemessage = jobject_AuthenticateResponse.getString("ResponseMessage");
                    String redirectScreen = jobject_AuthenticateResponse.getString("RedirectScreen");
                    // ResponseCode is compared as text; any value other than "200" goes to the
                    // error branch.
                    if (Responsecode.equals("200")){
                        JSONObject jobject = jObject.getJSONObject("RequestDetails");
                        String Key = jobject.getString("Message");
                        String uploadFileName = jobject.getString("FileName");
                            // labelColor holds the form's sections and selectedValues the matching
                            // lists of row views, indexed the same way, so the view for field j of
                            // section i is selectedValues.get(i).get(j).
                            for (int i = 0; i < ((InsuranceActivity)this.context).labelColor.size(); i++) {
                                ArrayList labelsListdetails = ((FormSection) ((InsuranceActivity)this.context).labelColor.get(i)).fields;
                                for (int j = 0; j < labelsListdetails.size(); j++) {
                                    // Each field definition must split into at least 21
                                    // ¥-separated parts because index 20 is read; the -1 limit
                                    // keeps trailing empty parts, so a definition ending in empty
                                    // fields still yields all 21.
                                    String formDetails[] = ((FieldItem) labelsListdetails.get(j)).definition.split("\\¥", -1);
                                    String Maskid = formDetails[0];
                                    String FIELDNAME = formDetails[1];
                                    String Controltype = formDetails[3];
                                    String FIELDCAPTION = formDetails[4];
                                    String FIELDVALUES = formDetails[20];


                                    // Upload rows show the returned file name in filename and the
                                    // reference text from key; download rows below do the same
                                    // with filedownload, and both reveal the layout with id
                                    // Filenamelayout.
                                    if (Controltype.equals("FILEUPLOAD")) {
                                        View bankdetails = (View) ((ArrayList) ((InsuranceActivity)this.context).selectedValues.get(i)).get(j);
                                        TextView filename = (TextView) bankdetails.findViewById(R.id.filename);
                                        LinearLayout Filenamelayout = (LinearLayout) bankdetails.findViewById(R.id.Filenamelayout);
                                        TextView formulaactrefnumTxt = (TextView) bankdetails.findViewById(R.id.formulaactrefnumTxt);
                                        filename.setText(uploadFileName);
                                        Filenamelayout.setVisibility(View.VISIBLE);
                                        formulaactrefnumTxt.setText((String)this.key);
                                    }

                                    if (Controltype.equals("FILEDOWNLOAD")) {
                                        View bankdetails = (View) ((ArrayList) ((InsuranceActivity)this.context).selectedValues.get(i)).get(j);
                                        TextView filedownload = (TextView) bankdetails.findViewById(R.id.filedownload);
                                        LinearLayout Filenamedownloadlayout = (LinearLayout) bankdetails.findViewById(R.id.Filenamelayout);
                                        TextView formulaactrefnumTxt = (TextView) bankdetails.findViewById(R.id.formulaactrefnumTxt);
                                        Filenamedownloadlayout.setVisibility(View.VISIBLE);
                                        formulaactrefnumTxt.setText((String)this.key);
                                        filedownload.setText(uploadFileName);
                                    }



                                }
                            }
                        ((InsuranceActivity)this.context).uploadLayout.setVisibility(View.VISIBLE);
                        ((InsuranceActivity)this.context).imageUploadSize.setText((String)this.key);
                        ((InsuranceActivity)this.context).txtSelectedFile.setText(uploadFileName);
                        // The icon is picked from the extension in value, ignoring case: "PDF"
                        // gives the pdf icon, "xlsx" the xls icon, and an unmatched extension
                        // clears the image.
                        if (((String) this.value).equalsIgnoreCase("pdf")){
                            ((InsuranceActivity)this.context).fileImageView.setImageDrawable(ResourcesCompat.getDrawable(((InsuranceActivity)this.context).getResources(), R.drawable.pdf, null));
                        }
                        else if (((String) this.value).equalsIgnoreCase("doc")){
                            ((InsuranceActivity)this.context).fileImageView.setImageDrawable(ResourcesCompat.getDrawable(((InsuranceActivity)this.context).getResources(), R.drawable.doc, null));
                        }
                        else if (((String) this.value).equalsIgnoreCase("docx")){
                            ((InsuranceActivity)this.context).fileImageView.setImageDrawable(ResourcesCompat.getDrawable(((InsuranceActivity)this.context).getResources(), R.drawable.docx, null));
                        }
                        else if (((String) this.value).equalsIgnoreCase("xls")
                                || ((String) this.value).equalsIgnoreCase("xlsx")){
                            ((InsuranceActivity)this.context).fileImageView.setImageDrawable(ResourcesCompat.getDrawable(((InsuranceActivity)this.context).getResources(), R.drawable.xls, null));
                        }
                        else {
                            ((InsuranceActivity)this.context).fileImageView.setImageBitmap(null);
                        }
                    }
                    else {
                        Toast.makeText(((InsuranceActivity)this.context), Responsemessage, Toast.LENGTH_LONG).show();
                        // Only the "Login" redirect triggers a logout; any other RedirectScreen
                        // value leaves just the toast.
                        if (redirectScreen.equals("Login")){
                            new SlidingDrawer().userLogout(((InsuranceActivity)this.context));
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Same flow for the exit form, except that RequestDetails is an array of attachments.
            default:
                ((ProgressDialog) this.target).dismiss();
                try {
                    JSONObject jObject = new JSONObject(new String(response.data));
                    JSONObject jobject_AuthenticateResponse = jObject.getJSONObject("AuthenticationResponse");
                    String Responsecode = jobject_AuthenticateResponse.getString("ResponseCode");
                    String Responsemessage = jobject_AuthenticateResponse.getString("ResponseMessage");
                    String redirectScreen = jobject_AuthenticateResponse.getString("RedirectScreen");

                    if (Responsecode.equals("200")){

                        JSONArray jsonarray = jObject.getJSONArray("RequestDetails");
                        // An empty array leaves the attachment views and icon untouched. Each
                        // element rewrites the same views, so with entries a.pdf then b.pdf the
                        // subtitle ends up showing b.pdf.
                        if (jsonarray.length() > 0) {
                            for (int j = 0; j < jsonarray.length(); j++) {
                                JSONObject jobject = jsonarray.getJSONObject(j);
                                String Key = jobject.getString("Key");
                                String uploadFileName = jobject.getString("FileName");

                                ((FormExitEntry)this.context).attachmentLayout.setVisibility(View.VISIBLE);
                                ((FormExitEntry)this.context).titleView.setText((String)this.key);
                                ((FormExitEntry)this.context).subtitleView.setText(uploadFileName);
                            }

                            if (((String) this.value).equalsIgnoreCase("pdf")){
                                ((FormExitEntry)this.context).previewImage.setImageDrawable(ResourcesCompat.getDrawable(((FormExitEntry)this.context).getResources(), R.drawable.pdf, null));
                            }
                            else if (((String) this.value).equalsIgnoreCase("doc")){
                                ((FormExitEntry)this.context).previewImage.setImageDrawable(ResourcesCompat.getDrawable(((FormExitEntry)this.context).getResources(), R.drawable.doc, null));
                            }
                            else if (((String) this.value).equalsIgnoreCase("docx")){
                                ((FormExitEntry)this.context).previewImage.setImageDrawable(ResourcesCompat.getDrawable(((FormExitEntry)this.context).getResources(), R.drawable.docx, null));
                            }
                            else if (((String) this.value).equalsIgnoreCase("xls")
                                    || ((String) this.value).equalsIgnoreCase("xlsx")){
                                ((FormExitEntry)this.context).previewImage.setImageDrawable(ResourcesCompat.getDrawable(((FormExitEntry)this.context).getResources(), R.drawable.xls, null));
                            }
                            else {
                                ((FormExitEntry)this.context).previewImage.setImageBitmap(null);
                            }
                        }
                    }
                    else {
                        Toast.makeText(((FormExitEntry)this.context), Responsemessage, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")){
                            new SlidingDrawer().userLogout(((FormExitEntry)this.context));
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Checks each slot and throws naming the first one missing, in the order key size, IV size,
     * variant, tag size; with none set the message is "Key size is not set". The slots map as
     * target key size, key IV size, value tag size, context variant.
     */
    public v4.AesEaxParams buildEaxParameters() throws GeneralSecurityException {
        if (target == null) {
          throw new GeneralSecurityException("Key size is not set");
        }
        if (key == null) {
          throw new GeneralSecurityException("IV size is not set");
        }
        if (context == null) {
          throw new GeneralSecurityException("Variant is not set");
        }
        if (value == null) {
          throw new GeneralSecurityException("Tag size is not set");
        }
        return new v4.AesEaxParams(
            (Integer) target,
            (Integer) key,
            (Integer) value,
            (AesEaxParameters.Variant) context);
      }
    /**
     * Same as the EAX builder except that the variant is checked before the IV size; mode 12
     * presets the variant, so an instance from that mode needs only the three sizes.
     */
    public v4.AesGcmParams buildGcmParameters() throws GeneralSecurityException {
        if (target == null) {
          throw new GeneralSecurityException("Key size is not set");
        }
        if (context == null) {
          throw new GeneralSecurityException("Variant is not set");
        }
        if (key == null) {
          throw new GeneralSecurityException("IV size is not set");
        }
        if (value == null) {
          throw new GeneralSecurityException("Tag size is not set");
        }
        return new v4.AesGcmParams(
            (Integer) target,
            (Integer) key,
            (Integer) value,
            (AesGcmParameters.Variant) context);
      }
    /**
     * Mode 13 starting from existing registries: each map is copied into a new HashMap, so
     * registrations made here do not add to the wrapper's maps.
     */
    public ResponseHandler(com.google.crypto.tink.internal.SerializationRegistryMaps wrapper) {
        this.mode = 13;
        target = new HashMap<>(wrapper.serializers);
        key = new HashMap<>(wrapper.parsers);
        value = new HashMap<>(wrapper.keySerializers);
        context = new HashMap<>(wrapper.keyParsers);
      }

    /**
     * Returns the cached Bundle in value, loading it on the first call. The stored preference is a
     * JSON array of objects with name n, type t and value v as text, where t is d, l or s for
     * double, long or string. With no stored string or an unparsable array, the empty Bundle in
     * target is cached and returned instead; once value is set, preferences are not read again.
     */
    public final Bundle loadBundleFromPrefs() {

        if ((Bundle) this.value == null) {
            String readPersistedBundle = ((MeasurementPreferences)this.context).getPreferences().getString((String) this.key, null);
        if (readPersistedBundle != null) {
            try {
                Bundle bundle = new Bundle();
                // For example [{"n":"a","t":"l","v":"5"}] yields a Bundle with long a = 5; an
                // entry with t "b" is logged and skipped.
                JSONArray array = new JSONArray(readPersistedBundle);
                for (int i = 0; i < array.length(); i++) {
                    // a broken entry is dropped, the rest are still read
                    try {
                        JSONObject object = array.getJSONObject(i);
                        String objectKey = object.getString("n");
                        String type = object.getString("t");
                        switch (type) {
                            case "d":
                                bundle.putDouble(objectKey, Double.parseDouble(object.getString("v")));
                                break;
                            case "l":
                                bundle.putLong(objectKey, Long.parseLong(object.getString("v")));
                                break;
                            case "s":
                                bundle.putString(objectKey, object.getString("v"));
                                break;
                            default:
                                MeasurementLog logs = ((MeasurementService) ((MeasurementPreferences)this.context).service).log;
                                MeasurementService.checkCreated(logs);
                                logs.error.logValue(type, "Unrecognized persisted bundle type. Type");
                                break;
                        }
                    } catch (JSONException | NumberFormatException e) {
                        MeasurementLog logs = ((MeasurementService) ((MeasurementPreferences)this.context).service).log;
                        MeasurementService.checkCreated(logs);
                        logs.error.log("Error reading value from SharedPreferences. Value dropped");
                    }
                }
                // The cache is set only once the whole array has been read, so a top-level JSON
                // error leaves value null for the fallback below.
                this.value = bundle;
            } catch (JSONException e) {
                MeasurementLog logs = ((MeasurementService) ((MeasurementPreferences)this.context).service).log;
                MeasurementService.checkCreated(logs);
                logs.error.log("Error loading bundle from SharedPreferences. Values will be lost");
            }
        }
        if ((Bundle) this.value == null) {
            // The fallback is the target Bundle itself, so every caller of this method gets that
            // same object.
            this.value = (Bundle) this.target;
        }

    }
        return (Bundle) this.value;

    }
    /**
     * Writes the bundle to preferences in the format loadBundleFromPrefs reads and caches it in
     * value. A null bundle is treated as empty, and an empty bundle removes the preference instead
     * of writing an empty array.
     */
    public final void saveBundleToPrefs(Bundle bundle) {

        if (bundle == null) {
            bundle = new Bundle();
        }

        SharedPreferences.Editor edit = ((MeasurementPreferences)this.context).getPreferences().edit();
        if (bundle.size() == 0) {
            edit.remove((String) this.key);
        } else {
            String str = (String) this.key;
            JSONArray jsonArr = new JSONArray();
            // Null values are skipped; only String, Long and Double values are written, and other
            // types are logged and left out.
            for (String key : bundle.keySet()) {
                Object obj = bundle.get(key);
                if (obj != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("n", key);
                        // Values are stored as text and parsed back on load: Long 5 becomes "5"
                        // and Double 2.5 becomes "2.5".
                        jsonObject.put("v", String.valueOf(obj));
                        if (obj instanceof String) {
                            jsonObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jsonObject.put("t", "l");
                        } else if (obj instanceof Double) {
                            jsonObject.put("t", "d");
                        } else {
                            MeasurementLog logs = ((MeasurementService) ((MeasurementPreferences)this.context).service).log;
                            MeasurementService.checkCreated(logs);
                            logs.error.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }

                        jsonArr.put(jsonObject);
                    } catch (JSONException e) {
                        MeasurementLog logs2 = ((MeasurementService) ((MeasurementPreferences)this.context).service).log;
                        MeasurementService.checkCreated(logs2);
                        logs2.error.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }

            }
            edit.putString(str, jsonArr.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        edit.apply();
        // The cache takes the bundle as passed, including values of types that were not written.
        this.value = bundle;

    }
}
