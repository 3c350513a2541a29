/*
 * Turns text into a PDF417 barcode, as a BitMatrix sized toward a requested width and height.
 * encode checks the format and reads optional hints into a fresh PDF417 encoder plus a margin and
 * an error correction level, then hands off to bitMatrixFromEncoder. That method has the encoder
 * build the code, picks an orientation and an integer scale from the target size, and asks for a
 * rescaled matrix when the scale exceeds 1. bitMatrixFromBitArray finally copies the byte cells
 * into a BitMatrix framed by the margin, with the rows in reverse order.
 */
package com.google.zxing.f;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class PDF417Writer implements Writer {

    /**
     * 将条码上的0和1转换为黑白网格
     * @param encoder 编码器
     * @param contents 要编码的信息
     * @param errorCorrection 纠错等级
     * @param width 条码宽
     * @param height 条码高
     * @param margin 外边距
     * @return 编码成二进制方块矩阵
     */
    private static BitMatrix bitMatrixFromEncoder(PDF417 encoder, String contents,
                                                  int errorCorrection, int width, int height, int margin) throws WriterException {
        // Runs first so the matrices read below reflect this content and error correction level.
        encoder.generateBarcodeLogic(contents, errorCorrection);
        // Arrays are indexed row first: length is the row count, [0].length the column count. The
        // 1:4 ratio of the two arguments is kept when rescaling below.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1/*缩放*/, 4);

        // Records whether the first matrix was turned, so the rescaled matrix can get the same
        // turn.
        boolean rotated = false;
        // Rotate only when exactly one holds: a portrait target (height > width) or a matrix with
        // more rows than columns. Example: width 100, height 300 and a 20-row, 80-column matrix
        // gives true ^ false, so it is turned.
        if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
            originalScale = rotateArray(originalScale);
            rotated = true;
        }

        // Integer division after any rotation. Example: width 400 over 100 columns gives 4, height
        // 300 over 90 rows gives 3, so scale is 3. A target smaller than the matrix gives 0, and
        // the unscaled matrix is returned larger than requested.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        // Taking the smaller ratio keeps the whole code inside both bounds.
        int scale = Math.min(scaleX, scaleY);

        // A second matrix is requested with scale and scale * 4, the same 1:4 ratio as the first.
        if (scale > 1) {
            byte[][] scaledMatrix =
                    encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            // That matrix comes back unrotated, so it needs the same turn as originalScale.
            if (rotated) {
                scaledMatrix = rotateArray(scaledMatrix);
            }
            return bitMatrixFromBitArray(scaledMatrix, margin);
        }

        // Reached when scale is 0 or 1. Scale 1 would ask for the same 1, 4 matrix already held,
        // so originalScale, rotated if needed, is used as it is.
        return bitMatrixFromBitArray(originalScale, margin);
    }

    /**
     * Converts the byte array of the PDF 417 into a {@link BitMatrix} with a margin around it.
     *
     * @param input a byte array of information where 1 is black and 0 is white
     * @param margin border around the barcode
     * @return a {@link BitMatrix} of the input
     */
    private static BitMatrix bitMatrixFromBitArray(byte[][] input, int margin) {
        // Expects a non-empty, rectangular array; every row is taken to be as long as row 0.
        int inputWidth = input[0].length;
        int inputHeight = input.length;
        // Margin goes on both sides: a 100 by 30 input with margin 30 gives 160 by 90.
        int outputWidth = inputWidth + (margin * 2);
        int outputHeight = inputHeight + (margin * 2);

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        // Starts every cell white, so the margin and every input cell other than 1 come out white.
        output.clear();

        // outputY counts down while inputY counts up, so input rows land in reverse order.
        for (int inputY = 0, outputY = output.getHeight() - margin - 1; inputY < inputHeight; inputY++, outputY--) {
            // Columns keep their order, shifted right by margin. For rows, a 30-row input with
            // margin 30 gives an output height of 90, so row 0 lands at y 59 and row 29 at y 30,
            // leaving 30 blank rows above and below.
            for (int inputX = 0, outputX = margin; inputX < inputWidth; inputX++, outputX++) {
                // Zero is white in the byte matrix
                if (input[inputY][inputX] == 1) {
                    // Only cells equal to 1 are written; any other value leaves the output cell
                    // untouched.
                    output.set(outputX, outputY);
                }
            }
        }

        return output;
    }

    /**
     * Rotates the array 90 degrees.
     */
    private static byte[][] rotateArray(byte[][] input) {
        // Width and height swap. Cell (y, x) moves to row x, column height - 1 - y, a clockwise
        // turn: the top-left cell ends at the top-right.
        byte[][] rotated = new byte[input[0].length][input.length];
        for (int y = 0; y < input.length; y++) {
            // Row y becomes column inverseY, so the first input row ends up in the last output
            // column.
            int inverseY = input.length - y - 1;
            for (int x = 0; x < input[0].length; x++) {
                rotated[x][inverseY] = input[y][x];
            }
        }
        return rotated;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Without hints, encoding uses margin 30 and error correction level 2, with the encoder's
        // own compaction, dimensions and encoding settings.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                                         BarcodeFormat format,
                                         int width,
                                         int height,
                                         Map<EncodeHintType, ?> hints) throws WriterException {

        // Checked before any work is done. A wrong format throws IllegalArgumentException, not
        // WriterException.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }

        // A fresh encoder is made on each call, so hint settings never carry over from one call to
        // the next.
        PDF417 encoder = new PDF417();
        // Defaults used unless a hint overrides them.
        int margin = 30;
        int errorCorrectionLevel = 2;

        // Hints are read through toString(), so a String or a boxed value both work; a key mapped
        // to null throws NullPointerException.
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Boolean.valueOf yields true only for "true" in any case; other text means false.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                // The text must match a Compaction constant name exactly, or valueOf throws
                // IllegalArgumentException.
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // The value must be a Dimensions instance, or the cast throws ClassCastException.
                Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                // In this call, column limits come before row limits, and within each the maximum
                // comes before the minimum.
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(),
                        dimensions.getMaxRows(), dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Non-numeric text throws NumberFormatException.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Parsed like margin: non-numeric text throws NumberFormatException, and the
                // number is passed to generateBarcodeLogic as it is.
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }

            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // An unknown charset name makes Charset.forName throw.
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }

        // Only contents, the level, the requested size and the margin travel as arguments.
        // Compaction, dimensions and charset are already set on encoder.
        return bitMatrixFromEncoder(encoder, contents, errorCorrectionLevel, width, height, margin);
    }

}
