/*
 * Holds the transit database of lines and stops and answers lookups against it. The constructor
 * reads a zlib-compressed JSON snapshot, then inflates it, parses it with Moshi and stores it
 * under this object's lock. It reads a stored file named database in the files directory if there
 * is one, and otherwise the bundled asset of the same name. It then subscribes to an update stream
 * driven by connectivity, whose items go to DatabaseUpdateConsumer. getDatabase, findLine and
 * findStops all read the stored snapshot.
 */
package ontime;

import android.content.Context;

import com.ellanix.easybus.database.DatabaseServiceImpl;
import com.ellanix.easybus.database.Line;
import com.ellanix.easybus.database.Stop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;
import java.util.zip.InflaterOutputStream;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class TransitRepository {
    public final Context context;
    public final RemoteConfigService remoteConfigService;
    /**
     * Written in the constructor inside synchronized(this), and read by getDatabase under the same
     * lock.
     */
    public DatabaseServiceImpl.Database database;

    public TransitRepository(Context context, RemoteConfigService remoteConfigService, ConnectivityInterface connectivityService) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
            Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
            this.context = context;
            this.remoteConfigService = remoteConfigService;
            String string;
            // The stored file takes precedence over the asset; both go through inflate, so both
            // must be compressed the same way.
            File bundleFile = new File(this.context.getFilesDir() + "/database");
            JsonAdapter adapter = new Moshi.Builder().build().adapter(DatabaseServiceImpl.Database.class);
            Intrinsics.checkNotNullExpressionValue(adapter, "Moshi.Builder().build().…ter(Database::class.java)");
            if (bundleFile.exists()) {
                FileInputStream inputStream = new FileInputStream(bundleFile);
                byte[] readBytes;
                try {
                    long length = bundleFile.length();
                    // Arrays are indexed by int, so a file longer than Integer.MAX_VALUE bytes
                    // cannot fit in one array.
                    if (length > Integer.MAX_VALUE) {
                        throw new OutOfMemoryError("File " + bundleFile + " is too big (" + length
                                + " bytes) to fit in memory.");
                    }
                    int size = (int) length;
                    readBytes = new byte[size];
                    int remaining = size;
                    int offset = 0;
                    // One read may return fewer bytes than asked. The loop stops when the expected
                    // size is filled or read returns -1. For example, a 10,000-byte file read as
                    // 8192 then 1808 bytes ends with remaining at 0.
                    while (remaining > 0) {
                        int read = inputStream.read(readBytes, offset, remaining);
                        if (read < 0) {
                            break;
                        }
                        remaining -= read;
                        offset += read;
                    }
                    // If the file shrank after its length was taken, the array is cut down to the
                    // bytes actually read.
                    if (remaining > 0) {
                        readBytes = Arrays.copyOf(readBytes, offset);
                    } else {
                        // The file grew while reading: collect the rest and append it.
                        int next = inputStream.read();
                        if (next != -1) {
                            ExposedByteArrayOutputStream extra = new ExposedByteArrayOutputStream(8193);
                            extra.write(next);
                            ByteStreamsKt.copyTo(inputStream, extra, 8192);
                            int newSize = extra.size() + size;
                            // A negative sum means the int overflowed, so the combined length
                            // passed Integer.MAX_VALUE.
                            if (newSize < 0) {
                                throw new OutOfMemoryError("File " + bundleFile + " is too big to fit in memory.");
                            }
                            // Only the first extra.size() bytes of the buffer are copied, placed
                            // right after the original size bytes.
                            byte[] extraBytes = extra.getBuffer();
                            readBytes = Arrays.copyOf(readBytes, newSize);
                            ArraysKt.copyInto(extraBytes, readBytes, size, 0, extra.size());
                        }
                    }
                } catch (Throwable e) {
                    // Closing with the pending throwable means a failure in close cannot hide the
                    // original error, which is still rethrown.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(inputStream, e);
                    }
                }
                CloseableKt.closeFinally(inputStream, null);
                string = inflate(readBytes);
            } else {
                // With no stored file, the whole asset is read; available() only sets the starting
                // buffer size, never below 8192.
                InputStream open = context.getAssets().open("database");
                Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"database\")");
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, open.available()));
                ByteStreamsKt.copyTo(open, buffer, 8192);
                open.close();
                byte[] bytes = buffer.toByteArray();
                string = inflate(bytes);
            }
            // Moshi returns null for a JSON null literal, and checkNotNull turns that into an
            // exception.
            Object parsed = adapter.fromJson(string);
            Intrinsics.checkNotNull(parsed);
            DatabaseServiceImpl.Database loaded = (DatabaseServiceImpl.Database) parsed;
            synchronized (this) {
                database = loaded;
            }
            // ConnectivityMapper switch-maps each value that passes AppUtils.onlyTrue, so a newer
            // emission replaces the earlier inner stream. The filter, flatMap and map helpers each
            // receive this repository.
            Flowable observable = AppUtils.onlyTrue(connectivityService.observeConnected())
                    .switchMap(new ConnectivityMapper<>(this))
                    .filter(new UpdateFilter<>(this))
                    .flatMap(new UpdateMapper<>(this))
                    .map(new UpdateSideEffect<>(this));
            // If any stage fails, the stream emits one Database with empty lines and stops instead
            // of the error, then completes.
            EmptyList emptyList = EmptyList.INSTANCE;
            DatabaseServiceImpl.Database fallback = new DatabaseServiceImpl.Database(emptyList, emptyList);
            FlowableOnErrorReturn withFallback = new FlowableOnErrorReturn<>(observable, Functions.justFunction(fallback));
            Intrinsics.checkNotNullExpressionValue(withFallback, "connectivityService.obse…(), stops = emptyList()))");
            // RequestMax requests an unbounded number of items, and each item goes to
            // DatabaseUpdateConsumer.
            AppUtils.applyBackgroundSchedulersFlowable(withFallback).subscribe(new DatabaseUpdateConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        } catch (Throwable undeclared) {
            // Checked exceptions from file, asset or JSON reading leave the constructor unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The input must be a complete zlib-format stream. The whole inflated output is held in memory
     * before decoding with Charsets.UTF_8.
     */
    public final String inflate(final byte[] input) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            InflaterOutputStream inflaterOutputStream = new InflaterOutputStream(outputStream);
            inflaterOutputStream.write(input);
            // close() finishes the stream and also ends its inflater, releasing native memory.
            inflaterOutputStream.close();
            byte[] byteArray = outputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "stream.toByteArray()");
            return new String(byteArray, Charsets.UTF_8);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * If no snapshot was ever set, it throws Kotlin's uninitialized-property exception naming
     * database.
     */
    public final DatabaseServiceImpl.Database getDatabase() {
        synchronized (this) {
            DatabaseServiceImpl.Database current = database;
            if (current != null) {
                return current;
            }
            Intrinsics.throwUninitializedPropertyAccessException("database");
            // Never reached, because the call above always throws; it only ends the method.
            throw null;
        }
    }

    /**
     * Linear scan that returns the first line whose code matches by Intrinsics.areEqual. It throws
     * NoSuchElementException when none does.
     */
    public Line findLine(final String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        for (Line line : getDatabase().lines) {
            if (Intrinsics.areEqual(line.code, code)) {
                return line;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * For each code, in order, adds the first stop with an equal code. Codes with no match are
     * skipped, and a repeated code adds its stop again: codes [A, X, A] with only A known give [A,
     * A].
     */
    public List<Stop> findStops(List<String> codes) {
        Intrinsics.checkNotNullParameter(codes, "codes");
        ArrayList<Stop> stops = new ArrayList<>();
        for (final String code : codes) {
            for (Stop stop : getDatabase().stops) {
                if (Intrinsics.areEqual(stop.code, code)) {
                    stops.add(stop);
                    break;
                }
            }
        }
        return stops;
    }

    /**
     * NFD splits an accented letter into a base letter and combining marks, which the pattern
     * deletes: é becomes e. Letters with no decomposition, such as ø, stay as they are.
     */
    public final String stripAccents(String text) {
        String normalize = Normalizer.normalize(text, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalize, "Normalizer.normalize(this, Normalizer.Form.NFD)");
        Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
        String replace = pattern.matcher(normalize).replaceAll("");
        return replace;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
