/*
 * Wraps an AndroidSVG document parsed from a stream. fromStream turns the library's parse error
 * into SvgParseException, and renderToPicture draws the document into a Picture.
 */
package svg;

import android.graphics.Picture;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

/** An SVG image read from a stream; AndroidSVG parses and renders it. */
public final class SvgDocument {
    private final SVG svg;

    private SvgDocument(SVG svg) {
        this.svg = svg;
    }

    public static SvgDocument fromStream(InputStream inputStream) throws SvgParseException {
        try {
            return new SvgDocument(SVG.getFromInputStream(inputStream));
        } catch (SVGParseException e) {
            // The library exception is kept as the cause, so its message and trace survive.
            throw new SvgParseException(e);
        }
    }

    public Picture renderToPicture() {
        return svg.renderToPicture();
    }
}
