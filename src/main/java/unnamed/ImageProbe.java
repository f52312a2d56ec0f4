/*
 * Runs one of three checks on an image source as a suspend block, selected by a mode byte that
 * create copies to each new instance. Mode 0 reads EXIF data into a ProbeResult that holds a
 * rotation and a mirror flag. Mode 1 returns whether the header matches none of the known
 * signatures. Any other mode returns whether the source yields at least one byte. Each branch
 * opens the source itself and closes it on both success and failure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;
import okio.Buffer;

import java.io.FileNotFoundException;
import kotlin.coroutines.Continuation;

public final class ImageProbe extends SuspendBlock implements Function2 {
    public final byte mode;
    public final Context context;
    public final ImageSource imageSource;

    public ImageProbe(ImageSource imageSource, Context context, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.imageSource = imageSource;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) scope;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0:
                return ((ImageProbe) create(continuation, coroutineScope2)).invokeSuspend(unit);
            case 1:
                return ((ImageProbe) create(continuation, coroutineScope2)).invokeSuspend(unit);
            default:
                return ((ImageProbe) create(continuation, coroutineScope2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Any mode other than 0 or 1 is copied as 2, so an unknown mode behaves like the one-byte
        // check.
        byte mode = this.mode;
        Context context = this.context;
        ImageSource imageSource = this.imageSource;
        switch (mode) {
            case 0:
                return new ImageProbe(imageSource, context, continuation, (byte) 0);
            case 1:
                return new ImageProbe(imageSource, context, continuation, (byte) 1);
            default:
                return new ImageProbe(imageSource, context, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final byte mode = this.mode;
        Context context = this.context;
        ImageSource imageSource = this.imageSource;
        switch (mode) {
            case 0: {
                // Rethrows if the block was resumed with a failure, before any probing starts.
                ResultKt.throwOnFailure(result);
                final Source source = imageSource.open(context);
                final InputWrapper inputWrapper = new InputWrapper(source, (byte) 1);
                ProbeResult probeResult;
                try {
                    ExifReader exifReader = new ExifReader(new ExifStreamAdapter(inputWrapper, (byte) 0));
                    Orientation orientation = Orientation.None;
                    // Only 0, 90, 180 and 270 degrees map to an Orientation, with 0 keeping None.
                    // Any other angle throws IllegalStateException, and the handler below rethrows
                    // it after closing the stream.
                    int degrees = exifReader.getRotationDegrees();
                    if (degrees != 0) {
                        if (degrees == 90) {
                            orientation = Orientation.Orientation90;
                        } else if (degrees == 180) {
                            orientation = Orientation.Orientation180;
                        } else if (degrees == 270) {
                            orientation = Orientation.Orientation270;
                        } else {
                            throw new IllegalStateException(("Invalid image orientation at " + exifReader.getRotationDegrees() + "°").toString());
                        }
                    }
                    ExifTag orientationTag = exifReader.getAttribute("Orientation");
                    int orientationValue;
                    if (orientationTag != null) {
                        // A missing Orientation tag, or one whose value cannot be parsed as a
                        // number, counts as 1, the EXIF value for no transform.
                        try {
                            orientationValue = orientationTag.getIntValue(exifReader.byteOrder);
                        } catch (NumberFormatException e) {
                            orientationValue = 1;
                        }
                    } else {
                        orientationValue = 1;
                    }
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so value 5 gives
                    // flipped true and 6 gives false. The mirror flag comes from the tag, while
                    // the rotation comes from getRotationDegrees.
                    boolean flipped = orientationValue == 2 || orientationValue == 7 || orientationValue == 4 || orientationValue == 5;
                    probeResult = new ProbeResult(orientation, flipped);
                } catch (Throwable th) {
                    // On failure the wrapper is closed with the error recorded as suppressed, and
                    // then the throwable propagates. On success the wrapper is closed normally
                    // before the result is returned.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseUtils.closeSuppressed(inputWrapper, th);
                        throw th2;
                    }
                }
                inputWrapper.close();
                return probeResult;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                // Stays true unless one of the known image signatures is found.
                boolean plain = true;
                try {
                    Source source = imageSource.open(context);
                    try {
                        // Both rangeEquals checks compare bytes at offset 0.
                        if (!SignatureChecks.hasKnownSignature(source) && !source.rangeEquals(0L, SignatureChecks.primarySignature) && !source.rangeEquals(0L, SignatureChecks.secondarySignature)) {
                            // At least 8 bytes must be available so the 4-byte box size and the
                            // 4-byte type can be read; peek leaves the source itself unconsumed.
                            if (source.request(8L)) {
                                Source peeked = source.peek();
                                int boxSize = peeked.readInt();
                                // A box smaller than 16 bytes is skipped. readInt is big-endian,
                                // so bytes 00 00 00 18 give 24.
                                if (boxSize >= 16 && peeked.readUtf8(4L).equals("ftyp")) {
                                    // The size counts its own 4 bytes and the 4-byte type, so a
                                    // 24-byte box leaves 16 bytes of brand data to search.
                                    long brandsLength = boxSize - 8;
                                    // If fewer brand bytes are available than the box claims, the
                                    // check stops and plain stays true.
                                    if (peeked.request(brandsLength)) {
                                        okio.ByteString brands = peeked.readByteString(brandsLength);
                                        if (ByteString.indexOf(brands, SignatureChecks.firstBrand) != -1 || ByteString.indexOf(brands, SignatureChecks.secondBrand) != -1) {
                                            plain = false;
                                        }
                                    }
                                }
                            }
                        } else {
                            plain = false;
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseUtils.closeSuppressed(source, th);
                            throw th2;
                        }
                    }
                    source.close();
                    return plain;
                } catch (Exception e) {
                    // a missing file counts as not probeable
                    if (e instanceof FileNotFoundException) {
                        return false;
                    }
                    // Any other exception, including I/O errors other than a missing file,
                    // propagates to the caller.
                    throw e;
                }
            }
            default:
                ResultKt.throwOnFailure(result);
                try {
                    Source source = imageSource.open(context);
                    try {
                        // Reads at most one byte into a separate buffer. -1 means the source is
                        // empty, so an empty file returns false, the same as a missing one.
                        return source.read(new Buffer(), 1L) != -1L;
                    } finally {
                        source.close();
                    }
                } catch (Exception e) {
                    if (e instanceof FileNotFoundException) {
                        return false;
                    }
                    throw e;
                }
        }
    }
}
