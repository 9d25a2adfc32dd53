/*
 * Lets one source of image bytes, held as a ByteBuffer, an InputStream or a ParcelFileDescriptor,
 * be probed for orientation and image type by a list of header parsers and then decoded by
 * BitmapFactory. In each reader, every probe and decode first passes the source through a rewind
 * call, so the methods may be called in any order and more than once on the same data. The stream
 * reader buffers what it reads through an InputStreamRewinder that uses the array pool, and its
 * close releases that buffer; the other two readers do nothing on close.
 */
package app.decode.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Abstraction for reading resource metadata from different types of input data.
 */
interface ImageTypeReader {
  int getOrientation() throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  /**
   * Decodes the bitmap from the wrapped data with the given bitmap factory options.
   */
  Bitmap decodeBitmap(BitmapFactory.Options options);

  /**
   * Only StreamTypeReader frees anything here; the byte buffer and the file descriptor are left
   * untouched, so the descriptor stays open.
   */
  void close();

  final class ByteBufferTypeReader implements ImageTypeReader {
    private final ByteBuffer buffer;
    private final List<ImageHeaderParser> parsers;
    private final pool.ArrayPool arrayPool;

    ByteBufferTypeReader(ByteBuffer buffer, List<ImageHeaderParser> parsers,
        pool.ArrayPool arrayPool) {
      this.buffer = buffer;
      this.parsers = parsers;
      this.arrayPool = arrayPool;
    }

    /**
     * Wraps the buffer as a stream for BitmapFactory after the rewind call, so decoding does not
     * begin wherever an earlier header probe left the buffer's position.
     */
    private InputStream getInputStream() {
      return util.ByteBuffers.toStream(util.ByteBuffers.rewind(buffer));
    }

    @Override
    public int getOrientation() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, util.ByteBuffers.rewind(buffer), arrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      // Unlike the other readers, type detection here passes no array pool to
      // ImageHeaderParserUtils.
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, util.ByteBuffers.rewind(buffer));
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
      return BitmapFactory.decodeStream(getInputStream(), null /*outPadding*/, options);
    }

    @Override
    public void close() {
      // Do nothing.
    }
  }

  /**
   * An InputStream can be read only forward, so it is wrapped once in an InputStreamRewinder, and
   * every call goes through rewindAndGet instead of the raw stream.
   */
  final class StreamTypeReader implements ImageTypeReader {
    private final pool.ArrayPool arrayPool;
    private final com.bumptech.glide.load.data.InputStreamRewinder bufferedStream;
    private final List<ImageHeaderParser> parsers;

    StreamTypeReader(
        InputStream is,
        List<ImageHeaderParser> parsers,
        pool.ArrayPool arrayPool) {
      // A null arrayPool or parsers is rejected here, at construction, rather than at the first
      // probe.
      this.arrayPool = util.Preconditions.checkNotNull(arrayPool);
      this.parsers = util.Preconditions.checkNotNull(parsers);
      bufferedStream = new com.bumptech.glide.load.data.InputStreamRewinder(is, arrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, bufferedStream.rewindAndGet(), arrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, bufferedStream.rewindAndGet(), arrayPool);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
      return BitmapFactory.decodeStream(bufferedStream.rewindAndGet(), null /*outPadding*/, options);
    }

    @Override
    public void close() {
      bufferedStream.releaseBuffer();
    }
  }

  final class FileDescriptorTypeReader implements ImageTypeReader {
    private final pool.ArrayPool arrayPool;
    private final ParcelFileDescriptorRewinder rewinder;
    private final List<ImageHeaderParser> parsers;

    FileDescriptorTypeReader(
        ParcelFileDescriptor parcelFileDescriptor,
        List<ImageHeaderParser> parsers,
        pool.ArrayPool arrayPool) {
      this.arrayPool = util.Preconditions.checkNotNull(arrayPool);
      this.parsers = util.Preconditions.checkNotNull(parsers);
      rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Override
    public int getOrientation() throws IOException {
      // The parsers receive the rewinder itself rather than a stream, unlike in the other two
      // readers.
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, rewinder, arrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, rewinder, arrayPool);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
      // Decodes straight from the descriptor returned by rewindAndGet, with no InputStream in
      // between.
      return BitmapFactory.decodeFileDescriptor(
          rewinder.rewindAndGet().getFileDescriptor(), null /*outPadding*/, options);
    }

    @Override
    public void close() {
      // Do nothing.
    }
  }
}
