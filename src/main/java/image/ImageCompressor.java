/*
 * Shrinks a photo in two steps. It reads only the photo's size, chooses a power-of-two sample size
 * from it, then decodes the sampled bitmap and writes it as a JPEG into the cache directory.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes a smaller JPEG copy of a photo in the cache directory: halved until its sides fit 816 px, quality 80. */
public class ImageCompressor {

    private static final int MAX_SIDE = 816;

    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public File compress(File image) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read here, so no pixels of the full-size image are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        int sampleSize = 1;
        // The sample size doubles until both sides fit: a 4000 × 3000 photo tries 1, 2 and 4, then
        // stops at 8, giving about 500 × 375.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        // A file the decoder cannot read gives null, which is reported as an IOException.
        if (bitmap == null) {
            throw new IOException("Not a picture: " + image);
        }
        // The name comes from the input, so compressing a file with the same name again overwrites
        // the earlier copy.
        File compressed = new File(context.getCacheDir(), "compressed_" + image.getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return compressed;
    }
}
