/*
 * Generates a random six-character code and draws it into a bitmap that the ImageView shows. Both
 * constructors and setCaptchaType call regenerate, so a code exists from the moment the view is
 * built. regenerate calls draw at the laid-out size, or at 360 x 120 before layout, and then shows
 * the new bitmap. draw replaces captchaCode and generatedCaptcha together, so getCaptchaCode
 * always matches the picture drawn last. A size change is only recorded; the current picture keeps
 * its old size until regenerate runs again.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.security.SecureRandom;

/**
 * Shows a code the user must type back before signing in. The type picks its characters: 1
 * digits, 2 letters, 3 digits and letters. regenerate() draws a new code.
 */
public class CaptchaImageView extends AppCompatImageView {
    /**
     * Digits 0 and 1 are left out. LETTERS leaves out I, O, i, l and o, which gives 47 letters, or
     * 55 characters when both sets are used.
     */
    private static final String DIGITS = "23456789";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int LENGTH = 6;
    private final SecureRandom random = new SecureRandom();
    /**
     * Any value other than 1 or 2 uses digits and letters together, just like 3.
     */
    private int captchaType = 3;
    private String captchaCode = "";
    /** The view's size once laid out; 0 before. */
    public int width;
    public int height;
    /** The last code drawn, with its picture. */
    public GeneratedCaptcha generatedCaptcha;

    /** A code and the picture that shows it. */
    public static final class GeneratedCaptcha {
        public final String code;
        public final Bitmap bitmap;

        public GeneratedCaptcha(String code, Bitmap bitmap) {
            this.code = code;
            this.bitmap = bitmap;
        }
    }

    public CaptchaImageView(Context context) {
        super(context);
        regenerate();
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        regenerate();
    }

    public void setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
        regenerate();
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void regenerate() {
        // The first code is drawn from the constructor before any layout, so it always uses the
        // 360 x 120 fallback.
        draw(width > 0 ? width : 360, height > 0 ? height : 120);
        setImageBitmap(generatedCaptcha.bitmap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    /**
     * Draws a new code at width x height into generatedCaptcha.
     */
    public void draw(int width, int height) {
        // Each character is picked with nextInt over the alphabet's length. For example, type 1
        // picks each of the six characters from the 8 digits.
        String alphabet = captchaType == 1 ? DIGITS : captchaType == 2 ? LETTERS : DIGITS + LETTERS;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        captchaCode = code.toString();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2f);
        // Six noise lines are drawn before the text, so the characters sit on top of them. Each
        // colour channel is taken from 0 to 199.
        for (int i = 0; i < 6; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        paint.setTextSize(56f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            // Text colour channels stay below 150, so the characters are at most as light as the
            // darkest end of the noise range.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // The characters are spread evenly across the width minus a 20-pixel margin on each
            // side. At width 360, x is 20, 73.3, 126.7, 180, 233.3 and 286.7.
            float x = 20 + i * (width - 40) / (float) LENGTH;
            // At height 120, y is 69.6 plus 0 to 29, for a random baseline. Math.max keeps the
            // bound at least 1, because nextInt(0) throws when the height is under 4.
            float y = height * 0.58f + random.nextInt(Math.max(1, height / 4));
            canvas.drawText(String.valueOf(captchaCode.charAt(i)), x, y, paint);
        }
        generatedCaptcha = new GeneratedCaptcha(captchaCode, bitmap);
    }
}
