package diskcache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A size-bounded cache of files in one folder: each key holds valueCount values (one file each).
 * An edit writes new values aside and commit puts them in place; when the folder grows past
 * maxSize, the least recently used entries are deleted.
 */
public final class LruDiskCache implements Closeable {
    private final File mDirectory;
    private final int mValueCount;
    private final long mMaxSize;
    private boolean mClosed;

    private LruDiskCache(File directory, int valueCount, long maxSize) {
        mDirectory = directory;
        mValueCount = valueCount;
        mMaxSize = maxSize;
    }

    public static LruDiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Can't create " + directory);
        }
        return new LruDiskCache(directory, valueCount, maxSize);
    }

    private File file(String key, int index, boolean dirty) {
        String name = URLEncoder.encode(key, StandardCharsets.UTF_8) + "." + index + (dirty ? ".tmp" : "");
        return new File(mDirectory, name);
    }

    /** The entry's values, or null when it isn't (fully) stored. */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        InputStream[] ins = new InputStream[mValueCount];
        try {
            for (int i = 0; i < mValueCount; i++) {
                File file = file(key, i, false);
                ins[i] = new FileInputStream(file);
                file.setLastModified(System.currentTimeMillis());
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                if (in != null) {
                    in.close();
                }
            }
            return null;
        }
        return new Snapshot(ins);
    }

    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        return new Editor(key);
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    @Override
    public synchronized void close() throws IOException {
        mClosed = true;
    }

    private void checkNotClosed() {
        if (mClosed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private synchronized void trimToSize() {
        File[] files = mDirectory.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && size > mMaxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public final class Snapshot implements Closeable {
        private final InputStream[] mIns;

        private Snapshot(InputStream[] ins) {
            mIns = ins;
        }

        public InputStream getInputStream(int index) {
            return mIns[index];
        }

        @Override
        public void close() {
            for (InputStream in : mIns) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public final class Editor {
        private final String mKey;

        private Editor(String key) {
            mKey = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(file(mKey, index, true));
        }

        public void commit() throws IOException {
            synchronized (LruDiskCache.this) {
                for (int i = 0; i < mValueCount; i++) {
                    File dirty = file(mKey, i, true);
                    File clean = file(mKey, i, false);
                    if (dirty.exists() && !dirty.renameTo(clean)) {
                        throw new IOException("Can't commit " + clean);
                    }
                }
                trimToSize();
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < mValueCount; i++) {
                file(mKey, i, true).delete();
            }
        }
    }
}
