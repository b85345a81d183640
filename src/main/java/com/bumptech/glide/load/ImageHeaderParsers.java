/*
 * Asks an ordered list of Glide image header parsers for an image's orientation or type, reading
 * from an InputStream, a ParcelFileDescriptorRewinder or a ByteBuffer. Each public method wraps
 * its source in an OrientationReader or TypeReader that runs one parser and puts the source back,
 * then passes that reader to getOrientationInternal or getTypeInternal to walk the list. The
 * stream path marks once and resets after every parser; the rewinder path opens a fresh stream per
 * parser and rewinds the descriptor afterwards; the buffer path hands over the same ByteBuffer
 * each time.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each helper tries the parsers in list order and returns the first definite answer. An empty list
 * always gives the "unknown" result.
 */
public final class ImageHeaderParsers {

    /**
     * One attempt with one parser. Each implementation here puts its source back at the start
     * before returning or throwing, so the next parser sees the same bytes.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of OrientationReader, with the same rewinding rule.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Returns the first orientation other than -1. A null stream returns -1 without consulting any
     * parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                        final InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) return -1;
        InputStream markable = is;
        // Every parser must start reading from the same position, so a stream that cannot mark is
        // wrapped in one that can.
        if (!is.markSupported()) markable = new RecyclableBufferedInputStream(is, byteArrayPool);
        // Up to 5 MiB may be read by the parsers before the stream is reset
        markable.mark(5242880);
        // Final copy for the anonymous reader: the wrapper when one was made, otherwise the
        // caller's own stream.
        final InputStream stream = markable;
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(stream, byteArrayPool);
                        } finally {
                            // Resetting in finally returns the stream to the mark for the next
                            // parser even if this one threw. The exception still ends the loop.
                            stream.reset();
                        }
                    }
                });
    }

    /**
     * Each parser gets a fresh stream opened on the descriptor from rewinder.rewindAndGet(), instead
     * of sharing one marked stream.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            // A failure to close is ignored so that it cannot replace the parser's
                            // result or exception.
                            is.close();
                        } catch (IOException e) { }
                    }
                    // rewinder.rewindAndGet() is called again after every attempt, whether the
                    // parser returned or threw.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Returns -1 when the list is empty or every parser answers -1. An IOException from any parser
     * propagates and skips the remaining parsers.
     */
    public static int getOrientationInternal(final List<ImageHeaderParser> parsers, OrientationReader operation) throws IOException {
        // Walks the list by index with get(i), so no Iterator is created.
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            int orientation = operation.getOrientationAndRewind(parser);
            // The first answer other than -1 wins: for parsers answering -1, 6 and 3, the loop
            // returns 6 after two calls and never asks the third.
            if (orientation != -1) return orientation;
        }
        return -1;
    }

    /**
     * Same mark-and-reset scheme as the stream getOrientation, but parsers receive only the
     * stream; the pool is used just for the wrapper.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        // A null stream is UNKNOWN without asking any parser.
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;

        InputStream markable = is;
        // A RecyclableBufferedInputStream supports mark and reset, which the per-parser reset in
        // finally needs.
        if (!is.markSupported()) {
            markable = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Same mark limit as getOrientation, so a parser reading more than 5 MiB past the mark cannot
        // be reset.
        markable.mark(5242880);
        final InputStream stream = markable;

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(stream);
                } finally {
                    // Reset even when the parser throws; the exception still propagates and stops
                    // the walk.
                    stream.reset();
                }
            }
        });
    }

    /**
     * Rewinder counterpart of getType: a new buffered stream per parser over the rewound
     * descriptor, closed afterwards with close failures ignored, then rewound again.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) { }
                    }
                    // Rewinding after the last parser as well leaves the descriptor at its start
                    // for the next reader.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer is UNKNOWN. The buffer itself is handed unchanged to every parser in turn.
        if (byteBuffer == null) return ImageHeaderParser.ImageType.UNKNOWN;

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                // Nothing resets the buffer's position or limit between parsers, so a parser that
                // moves the position changes what the next one sees.
                return parser.getType(byteBuffer);
            }
        });
    }

    /**
     * Returns the first type that is not UNKNOWN, or UNKNOWN for an empty list or when no parser
     * recognises the data.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(final List<ImageHeaderParser> parsers, TypeReader operation) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = operation.getTypeAndRewind(parser);
            // For parsers answering UNKNOWN, PNG and JPEG, the walk returns PNG after two calls;
            // an IOException from a parser ends it early.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
