/*
 * Draws a freehand signature for one of four signing screens and turns it into JPEG bytes for that
 * screen. Each constructor fixes the variant and host activity and sets up an anti-aliased,
 * round-joined, 5-pixel stroke. onTouchEvent marks the host as signed, enables a host button and
 * extends one Path with the touch points, redrawing only the area around the newest segment;
 * onDraw paints that path and clearPath empties it. saveSignature renders a given layout into the
 * host's bitmap and compresses it. It then returns the bytes as the activity result or, for the
 * acknowledgement host, uploads them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;


import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.DocumentAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveySignatureActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import common.AppConstants;
import common.BaseActivity;
import app.boxes.NumericUtils;
import app.network2.ApiClient;
import response.ResponseHandler;
import util.bytes.ByteChunkStream;
import callbacks.PermissionResultCallback;

import org.json.JSONObject;

public final class SignatureView extends View {
    /**
     * Holds every stroke drawn since the last clearPath; each finger-down starts a new subpath
     * with moveTo, so separate strokes are not joined.
     */
    public final Path path;
    /**
     * Shared by all four variants and configured once in the constructor.
     */
    public final Paint strokePaint;
    // Selects the host activity type: 0 acknowledgement, 1 document, 2 posting letter, 3 survey.
    public final int variant;
    /**
     * Dirty rectangle for the current touch event; resetBounds rebuilds it and expandBounds grows
     * it before invalidate.
     */
    public final RectF bounds = new RectF();
    /**
     * Coordinates of the previous touch event, used as one corner when the dirty rectangle is
     * reset; they start at 0, 0.
     */
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    /**
     * Host activity, cast back to the concrete type the variant selects; onTouchEvent and
     * saveSignature read and write its fields directly.
     */
    public final BaseActivity host;

    /**
     * Empties the path and schedules a full redraw. Every variant runs the same two steps, and the
     * host's signed flag keeps its value.
     */
    public final void clearPath() {
        switch (this.variant) {
            case 1:
                this.path.reset();
                invalidate();
                break;
            case 2:
                this.path.reset();
                invalidate();
                break;
            case 3:
                this.path.reset();
                invalidate();
                break;
            default:
                this.path.reset();
                invalidate();
                break;
        }
    }

    /**
     * Grows bounds to include the point (f, f2), moving at most one horizontal and one vertical
     * edge per call. For example, with bounds spanning 10 to 20 across, x = 25 sets right to 25
     * and x = 5 sets left to 5. All four variants do the same.
     */
    public final void expandBounds(float f, float f2) {
        switch (this.variant) {
            case 1:
                RectF rectF = this.bounds;
                float f3 = rectF.left;
                // The else-if is enough because, while left is at most right (which resetBounds
                // ensures), a point left of left cannot also lie right of right.
                if (f < f3) {
                    rectF.left = f;
                } else if (f > rectF.right) {
                    rectF.right = f;
                }
                float f4 = rectF.top;
                if (f2 < f4) {
                    rectF.top = f2;
                } else if (f2 > rectF.bottom) {
                    rectF.bottom = f2;
                }
                break;
            case 2:
                RectF rectF2 = this.bounds;
                float f5 = rectF2.left;
                if (f < f5) {
                    rectF2.left = f;
                } else if (f > rectF2.right) {
                    rectF2.right = f;
                }
                float f6 = rectF2.top;
                if (f2 < f6) {
                    rectF2.top = f2;
                } else if (f2 > rectF2.bottom) {
                    rectF2.bottom = f2;
                }
                break;
            case 3:
                RectF rectF3 = this.bounds;
                float f7 = rectF3.left;
                if (f < f7) {
                    rectF3.left = f;
                } else if (f > rectF3.right) {
                    rectF3.right = f;
                }
                float f8 = rectF3.top;
                if (f2 < f8) {
                    rectF3.top = f2;
                } else if (f2 > rectF3.bottom) {
                    rectF3.bottom = f2;
                }
                break;
            default:
                RectF rectF4 = this.bounds;
                float f9 = rectF4.left;
                if (f < f9) {
                    rectF4.left = f;
                } else if (f > rectF4.right) {
                    rectF4.right = f;
                }
                float f10 = rectF4.top;
                if (f2 < f10) {
                    rectF4.top = f2;
                } else if (f2 > rectF4.bottom) {
                    rectF4.bottom = f2;
                }
                break;
        }
    }

    /**
     * Sets bounds to the rectangle spanned by the previous point (lastX, lastY) and the new one,
     * ordering the corners with min and max. For example, previous (40, 10) and new (30, 25) give
     * left 30, right 40, top 10, bottom 25. It must run before lastX and lastY move to the new
     * point, as onTouchEvent ensures.
     */
    public final void resetBounds(float f, float f2) {
        switch (this.variant) {
            case 1:
                RectF rectF = this.bounds;
                float f3 = this.lastX;
                rectF.left = Math.min(f3, f);
                this.bounds.right = Math.max(f3, f);
                RectF rectF2 = this.bounds;
                float f4 = this.lastY;
                rectF2.top = Math.min(f4, f2);
                this.bounds.bottom = Math.max(f4, f2);
                break;
            case 2:
                RectF rectF3 = this.bounds;
                float f5 = this.lastX;
                rectF3.left = Math.min(f5, f);
                this.bounds.right = Math.max(f5, f);
                RectF rectF4 = this.bounds;
                float f6 = this.lastY;
                rectF4.top = Math.min(f6, f2);
                this.bounds.bottom = Math.max(f6, f2);
                break;
            case 3:
                RectF rectF5 = this.bounds;
                float f7 = this.lastX;
                rectF5.left = Math.min(f7, f);
                this.bounds.right = Math.max(f7, f);
                RectF rectF6 = this.bounds;
                float f8 = this.lastY;
                rectF6.top = Math.min(f8, f2);
                this.bounds.bottom = Math.max(f8, f2);
                break;
            default:
                RectF rectF7 = this.bounds;
                float f9 = this.lastX;
                rectF7.left = Math.min(f9, f);
                this.bounds.right = Math.max(f9, f);
                RectF rectF8 = this.bounds;
                float f10 = this.lastY;
                rectF8.top = Math.min(f10, f2);
                this.bounds.bottom = Math.max(f10, f2);
                break;
        }
    }

    /**
     * Renders the given layout into the host's bitmap, compresses it to JPEG at quality 80 and
     * stores the bytes on the host. The host's signed flag decides what follows. If the flag is
     * unset, a toast asks for a signature. If it is set, variants 1 to 3 return the bytes under
     * the "buff" extra with RESULT_OK and finish, and variant 0 uploads them. Any touch on the
     * view sets the flag.
     */
    public final void saveSignature(LinearLayout layout) {
        switch (this.variant) {
            case 1:
                layout.getWidth();
                layout.getHeight();
                DocumentAcknowledgementSignatureActivity documentAcknowledgementSignatureActivity = (DocumentAcknowledgementSignatureActivity) this.host;
                // The bitmap is created once, sized to the host's container, and reused on later
                // saves; RGB_565 has no alpha channel.
                if (documentAcknowledgementSignatureActivity.signatureBitmap == null) {
                    documentAcknowledgementSignatureActivity.signatureBitmap = Bitmap.createBitmap(documentAcknowledgementSignatureActivity.signatureContainer.getWidth(), documentAcknowledgementSignatureActivity.signatureContainer.getHeight(), Bitmap.Config.RGB_565);
                }
                // Draws the whole layout, children included, into the bitmap through a new Canvas.
                layout.draw(new Canvas(documentAcknowledgementSignatureActivity.signatureBitmap));
                ByteChunkStream byteChunkStream = new ByteChunkStream();
                // Compresses to JPEG at quality 80 into a ByteChunkStream, then collects the
                // result as one array with toByteArray.
                documentAcknowledgementSignatureActivity.signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteChunkStream);
                documentAcknowledgementSignatureActivity.imageBytes = byteChunkStream.toByteArray();
                documentAcknowledgementSignatureActivity.signatureBitmap.getByteCount();
                // onTouchEvent sets hasSigned for this variant.
                if (documentAcknowledgementSignatureActivity.hasSigned) {
                    byte[] bArr = documentAcknowledgementSignatureActivity.imageBytes;
                    Intent intent = new Intent();
                    intent.putExtra("buff", bArr);
                    // -1 is Activity.RESULT_OK; the caller reads the JPEG bytes from the "buff"
                    // extra.
                    documentAcknowledgementSignatureActivity.setResult(-1, intent);
                    documentAcknowledgementSignatureActivity.finish();
                    break;
                } else {
                    Toast.makeText(documentAcknowledgementSignatureActivity, "please draw signature", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                layout.getWidth();
                layout.getHeight();
                // Same steps as variant 1, using the posting-letter screen's fields: signatureBmp,
                // signatureLayout, signatureByte and the signed flag.
                PostingLetterDownloadAcknowledgementSignatureActivity postingLetterDownloadAcknowledgementSignatureActivity = (PostingLetterDownloadAcknowledgementSignatureActivity) this.host;
                if (postingLetterDownloadAcknowledgementSignatureActivity.signatureBmp == null) {
                    postingLetterDownloadAcknowledgementSignatureActivity.signatureBmp = Bitmap.createBitmap(postingLetterDownloadAcknowledgementSignatureActivity.signatureLayout.getWidth(), postingLetterDownloadAcknowledgementSignatureActivity.signatureLayout.getHeight(), Bitmap.Config.RGB_565);
                }
                layout.draw(new Canvas(postingLetterDownloadAcknowledgementSignatureActivity.signatureBmp));
                ByteChunkStream byteChunkStream2 = new ByteChunkStream();
                postingLetterDownloadAcknowledgementSignatureActivity.signatureBmp.compress(Bitmap.CompressFormat.JPEG, 80, byteChunkStream2);
                postingLetterDownloadAcknowledgementSignatureActivity.signatureByte = byteChunkStream2.toByteArray();
                postingLetterDownloadAcknowledgementSignatureActivity.signatureBmp.getByteCount();
                if (postingLetterDownloadAcknowledgementSignatureActivity.signed) {
                    byte[] bArr2 = postingLetterDownloadAcknowledgementSignatureActivity.signatureByte;
                    Intent intent2 = new Intent();
                    intent2.putExtra("buff", bArr2);
                    postingLetterDownloadAcknowledgementSignatureActivity.setResult(-1, intent2);
                    postingLetterDownloadAcknowledgementSignatureActivity.finish();
                    break;
                } else {
                    Toast.makeText(postingLetterDownloadAcknowledgementSignatureActivity, "please draw signature", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                layout.getWidth();
                layout.getHeight();
                // Same steps as variant 1, using the survey screen's signatureBitmap,
                // signatureContainer, signatureBytes and signatureSaved.
                SurveySignatureActivity surveySignatureActivity = (SurveySignatureActivity) this.host;
                if (surveySignatureActivity.signatureBitmap == null) {
                    surveySignatureActivity.signatureBitmap = Bitmap.createBitmap(surveySignatureActivity.signatureContainer.getWidth(), surveySignatureActivity.signatureContainer.getHeight(), Bitmap.Config.RGB_565);
                }
                layout.draw(new Canvas(surveySignatureActivity.signatureBitmap));
                ByteChunkStream byteChunkStream3 = new ByteChunkStream();
                surveySignatureActivity.signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteChunkStream3);
                surveySignatureActivity.signatureBytes = byteChunkStream3.toByteArray();
                surveySignatureActivity.signatureBitmap.getByteCount();
                if (surveySignatureActivity.signatureSaved) {
                    byte[] bArr3 = surveySignatureActivity.signatureBytes;
                    Intent intent3 = new Intent();
                    intent3.putExtra("buff", bArr3);
                    // Only the survey variant adds the host's controlId to the result alongside
                    // the bytes.
                    intent3.putExtra("controlId", surveySignatureActivity.controlId);
                    surveySignatureActivity.setResult(-1, intent3);
                    surveySignatureActivity.finish();
                    break;
                } else {
                    Toast.makeText(surveySignatureActivity, "please draw signature", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                layout.getWidth();
                layout.getHeight();
                // Variant 0 stores the bytes like the others but, once signed, sends them to the
                // server instead of returning a result.
                AcknowledgementSignatureActivity acknowledgementSignatureActivity = (AcknowledgementSignatureActivity) this.host;
                if (acknowledgementSignatureActivity.signatureBitmap == null) {
                    acknowledgementSignatureActivity.signatureBitmap = Bitmap.createBitmap(acknowledgementSignatureActivity.signatureContainer.getWidth(), acknowledgementSignatureActivity.signatureContainer.getHeight(), Bitmap.Config.RGB_565);
                }
                layout.draw(new Canvas(acknowledgementSignatureActivity.signatureBitmap));
                ByteChunkStream byteChunkStream4 = new ByteChunkStream();
                acknowledgementSignatureActivity.signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteChunkStream4);
                acknowledgementSignatureActivity.signatureBytes = byteChunkStream4.toByteArray();
                acknowledgementSignatureActivity.signatureBitmap.getByteCount();
                if (acknowledgementSignatureActivity.submitted) {
                    byte[] bArr4 = acknowledgementSignatureActivity.signatureBytes;
                    String str = acknowledgementSignatureActivity.fileName;
                    // ApiClient builds the request body from an empty JSON object.
                    String buildRequestBody = new ApiClient(acknowledgementSignatureActivity).buildRequestBody(new JSONObject());
                    // The endpoint URL is the base URL joined with the API path from AppConstants.
                    String str2 = AppConstants.baseUrl + AppConstants.apiPath;
                    acknowledgementSignatureActivity.getResources().getString(R.string.memberId);
                    // FormRequest gets the URL, two handler objects bound to the host, the host's
                    // fileName, the JPEG bytes and the built body. Unlike the other variants, this
                    // one leaves the activity open here.
                    FormRequest formRequest = new FormRequest(acknowledgementSignatureActivity, str2, new ResponseHandler(1, acknowledgementSignatureActivity), new PermissionResultCallback(2, acknowledgementSignatureActivity), str, bArr4, buildRequestBody, 0);
                    // Queues the request on the instance that NumericUtils.getInstance returns for
                    // this activity.
                    NumericUtils.getInstance(acknowledgementSignatureActivity, null).add(formRequest);
                    break;
                } else {
                    Toast.makeText(acknowledgementSignatureActivity, "please draw signature", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                canvas.drawPath(this.path, this.strokePaint);
                break;
            case 1:
                canvas.drawPath(this.path, this.strokePaint);
                break;
            case 2:
                canvas.drawPath(this.path, this.strokePaint);
                break;
            case 3:
                canvas.drawPath(this.path, this.strokePaint);
                break;
            default:
                canvas.drawPath(this.path, this.strokePaint);
                break;
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                DocumentAcknowledgementSignatureActivity documentAcknowledgementSignatureActivity = (DocumentAcknowledgementSignatureActivity) this.host;
                // Set before the action is checked, so even an event that returns false counts as
                // a signature.
                documentAcknowledgementSignatureActivity.hasSigned = true;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                documentAcknowledgementSignatureActivity.clearButton.setEnabled(true);
                int action = motionEvent.getAction();
                // 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. getAction
                // also carries pointer-index bits, so secondary-pointer events fall to the false
                // branch.
                if (action != 0) {
                    if (action == 1 || action == 2) {
                        // Resets bounds to span the previous and new points before widening them
                        // with the historical ones.
                        resetBounds(x, y);
                        int historySize = motionEvent.getHistorySize();
                        // Historical samples are the points batched since the last event; adding
                        // each one makes fast strokes follow the finger instead of jumping
                        // straight to the latest point.
                        for (int i = 0; i < historySize; i++) {
                            float historicalX = motionEvent.getHistoricalX(i);
                            float historicalY = motionEvent.getHistoricalY(i);
                            expandBounds(historicalX, historicalY);
                            this.path.lineTo(historicalX, historicalY);
                        }
                        this.path.lineTo(x, y);
                        // The 2.5-pixel pad equals half the 5-pixel stroke width, so the stroke
                        // edges fall inside the redrawn area. For example, bounds spanning 30 to
                        // 40 across invalidate from 27 to 42 after the int casts.
                        float f = 2.5f / 1;
                        RectF rectF = this.bounds;
                        invalidate((int) (rectF.left - f), (int) (rectF.top - f), (int) (rectF.right + f), (int) (rectF.bottom + f));
                    } else {
                        motionEvent.toString();
                        return false;
                    }
                } else {
                    this.path.moveTo(x, y);
                }
                // Stored last, after resetBounds has used the old values, so the next event's
                // rectangle starts from this point.
                this.lastX = x;
                this.lastY = y;
                return true;
            // Variant 2 sets signed on the posting-letter screen and enables its save button; the
            // drawing steps match variant 1.
            case 2:
                PostingLetterDownloadAcknowledgementSignatureActivity postingLetterDownloadAcknowledgementSignatureActivity = (PostingLetterDownloadAcknowledgementSignatureActivity) this.host;
                postingLetterDownloadAcknowledgementSignatureActivity.signed = true;
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                postingLetterDownloadAcknowledgementSignatureActivity.saveBtn.setEnabled(true);
                int action2 = motionEvent.getAction();
                if (action2 != 0) {
                    if (action2 == 1 || action2 == 2) {
                        resetBounds(x2, y2);
                        int historySize2 = motionEvent.getHistorySize();
                        for (int i2 = 0; i2 < historySize2; i2++) {
                            float historicalX2 = motionEvent.getHistoricalX(i2);
                            float historicalY2 = motionEvent.getHistoricalY(i2);
                            expandBounds(historicalX2, historicalY2);
                            this.path.lineTo(historicalX2, historicalY2);
                        }
                        this.path.lineTo(x2, y2);
                        float f2 = 2.5f / 1;
                        RectF rectF2 = this.bounds;
                        invalidate((int) (rectF2.left - f2), (int) (rectF2.top - f2), (int) (rectF2.right + f2), (int) (rectF2.bottom + f2));
                    } else {
                        motionEvent.toString();
                        return false;
                    }
                } else {
                    this.path.moveTo(x2, y2);
                }
                this.lastX = x2;
                this.lastY = y2;
                return true;
            // Variant 3 sets signatureSaved on the survey screen and enables its firstButton; the
            // rest matches variant 1.
            case 3:
                SurveySignatureActivity surveySignatureActivity = (SurveySignatureActivity) this.host;
                surveySignatureActivity.signatureSaved = true;
                float x3 = motionEvent.getX();
                float y3 = motionEvent.getY();
                surveySignatureActivity.firstButton.setEnabled(true);
                int action3 = motionEvent.getAction();
                if (action3 != 0) {
                    if (action3 == 1 || action3 == 2) {
                        resetBounds(x3, y3);
                        int historySize3 = motionEvent.getHistorySize();
                        for (int i3 = 0; i3 < historySize3; i3++) {
                            float historicalX3 = motionEvent.getHistoricalX(i3);
                            float historicalY3 = motionEvent.getHistoricalY(i3);
                            expandBounds(historicalX3, historicalY3);
                            this.path.lineTo(historicalX3, historicalY3);
                        }
                        this.path.lineTo(x3, y3);
                        float f3 = 2.5f / 1;
                        RectF rectF3 = this.bounds;
                        invalidate((int) (rectF3.left - f3), (int) (rectF3.top - f3), (int) (rectF3.right + f3), (int) (rectF3.bottom + f3));
                    } else {
                        motionEvent.toString();
                        return false;
                    }
                } else {
                    this.path.moveTo(x3, y3);
                }
                this.lastX = x3;
                this.lastY = y3;
                return true;
            // Variant 0 sets submitted on the acknowledgement screen, which is the flag
            // saveSignature checks before uploading, and enables its submit button.
            default:
                AcknowledgementSignatureActivity acknowledgementSignatureActivity = (AcknowledgementSignatureActivity) this.host;
                acknowledgementSignatureActivity.submitted = true;
                float x4 = motionEvent.getX();
                float y4 = motionEvent.getY();
                acknowledgementSignatureActivity.submitButton.setEnabled(true);
                int action4 = motionEvent.getAction();
                if (action4 != 0) {
                    if (action4 == 1 || action4 == 2) {
                        resetBounds(x4, y4);
                        int historySize4 = motionEvent.getHistorySize();
                        for (int i4 = 0; i4 < historySize4; i4++) {
                            float historicalX4 = motionEvent.getHistoricalX(i4);
                            float historicalY4 = motionEvent.getHistoricalY(i4);
                            expandBounds(historicalX4, historicalY4);
                            this.path.lineTo(historicalX4, historicalY4);
                        }
                        this.path.lineTo(x4, y4);
                        float f4 = 2.5f / 1;
                        RectF rectF4 = this.bounds;
                        invalidate((int) (rectF4.left - f4), (int) (rectF4.top - f4), (int) (rectF4.right + f4), (int) (rectF4.bottom + f4));
                    } else {
                        motionEvent.toString();
                        return false;
                    }
                } else {
                    this.path.moveTo(x4, y4);
                }
                this.lastX = x4;
                this.lastY = y4;
                return true;
        }
    }

    /**
     * Variant 0 constructor, for the acknowledgement screen that saveSignature uploads from. It
     * passes a null attribute set to View, so no XML attributes are applied.
     */
    public SignatureView(AcknowledgementSignatureActivity acknowledgementSignatureActivity, Context context) {
        super(context, null);
        this.variant = 0;
        this.host = acknowledgementSignatureActivity;
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setAntiAlias(true);
        // The colour int -16777216 is 0xFF000000 in ARGB: full alpha with zero red, green and
        // blue.
        this.strokePaint.setColor(-16777216);
        // STROKE style draws only the path line and never fills the closed areas that a signature
        // loop forms.
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // 5 pixels wide; onTouchEvent pads its redraw rectangle by half of this.
        this.strokePaint.setStrokeWidth(1 * 5.0f);
        this.path = new Path();
    }

    /**
     * Variant 1, for the document acknowledgement screen; the paint setup is identical in all four
     * constructors.
     */
    public SignatureView(DocumentAcknowledgementSignatureActivity documentAcknowledgementSignatureActivity, Context context) {
        super(context, null);
        this.variant = 1;
        this.host = documentAcknowledgementSignatureActivity;
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setAntiAlias(true);
        this.strokePaint.setColor(-16777216);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeWidth(1 * 5.0f);
        this.path = new Path();
    }

    /**
     * Variant 2, for the posting letter download acknowledgement screen, with the same paint
     * setup.
     */
    public SignatureView(PostingLetterDownloadAcknowledgementSignatureActivity postingLetterDownloadAcknowledgementSignatureActivity, Context context) {
        super(context, null);
        this.variant = 2;
        this.host = postingLetterDownloadAcknowledgementSignatureActivity;
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setAntiAlias(true);
        this.strokePaint.setColor(-16777216);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeWidth(1 * 5.0f);
        this.path = new Path();
    }

    /**
     * Variant 3, for the survey screen, whose saveSignature result also carries controlId.
     */
    public SignatureView(SurveySignatureActivity surveySignatureActivity, Context context) {
        super(context, null);
        this.variant = 3;
        this.host = surveySignatureActivity;
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setAntiAlias(true);
        this.strokePaint.setColor(-16777216);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeWidth(1 * 5.0f);
        this.path = new Path();
    }
}
