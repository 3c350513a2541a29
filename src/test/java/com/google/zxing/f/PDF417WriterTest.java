/*
 * Checks the shape of the PDF417 writer's output and that it rejects other barcode formats.
 */
package com.google.zxing.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;

import org.junit.Test;

public class PDF417WriterTest {

    @Test
    public void encodesTextIntoAMatrixWithItsMargin() throws Exception {
        // A MARGIN of 5 asks for a white border. The width must not exceed the requested 400, and
        // must be more than 10 to show that a code was drawn.
        BitMatrix matrix = new PDF417Writer().encode("EVENT-42", BarcodeFormat.PDF_417, 400, 200,
                Collections.singletonMap(EncodeHintType.MARGIN, 5));

        assertTrue(matrix.getWidth() <= 400 && matrix.getWidth() > 10);
        // the margin stays white, the code itself has black cells
        for (int x = 0; x < matrix.getWidth(); x++) {
            assertTrue(!matrix.get(x, 0) && !matrix.get(x, matrix.getHeight() - 1));
        }
        int black = 0;
        // Counting starts 5 cells in from each edge, matching the margin hint, so only cells
        // inside the code area are counted.
        for (int y = 5; y < matrix.getHeight() - 5; y++) {
            for (int x = 5; x < matrix.getWidth() - 5; x++) {
                if (matrix.get(x, y)) black++;
            }
        }
        assertTrue(black > 0);
    }

    @Test
    public void refusesAnotherFormat() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new PDF417Writer().encode("EVENT-42", BarcodeFormat.QR_CODE, 100, 100));
        // The message names both the expected and the received format, and the test checks it word
        // for word.
        assertEquals("Can only encode PDF_417, but got QR_CODE", e.getMessage());
    }
}
