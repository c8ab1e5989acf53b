/*
 * Stand-in for the render handler of the android-pdf-viewer library (not served by Maven
 * Central): the view whose pages it renders.
 */
package render;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfHolder {
    public final PDFView pdfView;

    public PdfHolder(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
