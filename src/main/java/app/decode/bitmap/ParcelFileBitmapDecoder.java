package app.decode.bitmap;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * An {@link load.ResourceDecoder} that converts a {@link ParcelFileDescriptor} to a {@link
 * Bitmap} using the given {@link Downsampler}.
 *
 * <p>Does not close the given {@link ParcelFileDescriptor}.
 */
public final class ParcelFileBitmapDecoder
    implements load.ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  /**
   * Used for both the handles check and the decode, so the two always agree on which downsampler
   * applies.
   */
  private final Downsampler downsampler;

  public ParcelFileBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(
      ParcelFileDescriptor source, load.Options options) {
    // The size check runs first, so the downsampler is never consulted for an oversized file.
    return isWithinSizeLimit(source) && downsampler.handles(source);
  }

  @Override
  public engine.Resource<Bitmap> decode(
      ParcelFileDescriptor source,
      int width,
      int height,
      load.Options options)
      throws IOException {
    // No size check here; the limit only applies through handles.
    return downsampler.decode(source, width, height, options);
  }

  /**
   * On Huawei and Honor devices only files of at most 512 MB are accepted; other devices have no
   * limit.
   */
  private boolean isWithinSizeLimit(ParcelFileDescriptor source) {
    // Case-insensitive, so any capitalisation of either brand name matches.
    if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
        || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
      // 512 * 1024 * 1024 = 536,870,912 fits in an int, and it widens to long for the comparison.
      // A limit of 2048 MB or more would overflow int arithmetic, so it would need a long literal.
      // A size of -1 (not a regular file) passes.
      return source.getStatSize() <= (512 * 1024 * 1024);
    }

    return true;
  }
}
