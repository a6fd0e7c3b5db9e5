package com.quanerix.logoMaker.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/** Shows the first page of a PDF file, rendered half a screen wide (a cell of the two-column list). */
public class DynamicPdfView extends AppCompatImageView {

    public DynamicPdfView(Context context) {
        super(context);
    }

    public DynamicPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A file that can't be read as a PDF shows nothing. */
    public void setPdfFile(File file) {
        PDFBoxResourceLoader.init(getContext().getApplicationContext());
        try (PDDocument document = PDDocument.load(file)) {
            float scale = getResources().getDisplayMetrics().widthPixels / 2f / document.getPage(0).getMediaBox().getWidth();
            setImageBitmap(new PDFRenderer(document).renderImage(0, scale, ImageType.RGB));
        } catch (IOException e) {
            e.printStackTrace();
            setImageBitmap(null);
        }
    }
}
