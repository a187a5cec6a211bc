/*
 * Caches decoded video frames in two tiers, an in-memory LruCache and a 50 MB DiskLruCache under
 * the app's files directory, reached through one lazily created singleton. Single frames are keyed
 * by source path and position, and whole frame maps are keyed by path and scale. Reads check
 * memory first, fall back to disk, and copy disk hits back into memory. Every public method is
 * synchronized on the singleton, and both tiers are rebuilt on demand after clear() drops them.
 */
package com.cydalin.mid.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.ws.libs.app.base.BaseApplication;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class VideoClipFrameCache {

    private static final String TAG = VideoClipFrameCache.class.getSimpleName();

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance() first touches this class, and
     * class initialization makes that creation thread-safe without explicit locking.
     */
    public static class VideoClipFrameCacheHolder{
        private static final VideoClipFrameCache INSTANCE = new VideoClipFrameCache();

        private VideoClipFrameCacheHolder() {
        }
    }

    public static VideoClipFrameCache getInstance(){
        return VideoClipFrameCacheHolder.INSTANCE;
    }

    /**
     * LruCache with the default sizeOf counts entries rather than bytes, so it holds up to 256
     * values. A value is either one Bitmap or a whole Map of frames.
     */
    private LruCache lruCache;
    /**
     * Stays null if opening fails, and clear() sets it back to null; disk reads then return null.
     */
    private DiskLruCache diskLruCache;

    private VideoClipFrameCache(){
        if(lruCache == null){
            initLruCache();
        }
        if(diskLruCache == null){
            initDiskLruCache();
        }
    }

    private void initLruCache(){
        if(lruCache == null) {
            lruCache = new LruCache(256);
        }
    }
    /**
     * For example, path "a.mp4" at position 1500 gives "a.mp4_1500".
     */
    private String getMemoryLruCacheKey(String path, long curPos){
        return path + "_" + curPos;
    }
    public synchronized Bitmap getBitmapMemoryCache(String path , long curPos){
        initLruCache();
        return (Bitmap) lruCache.get(getMemoryLruCacheKey(path, curPos));
    }
    public synchronized void putBitmapMemoryCache(Bitmap bitmap, String path, long curPos){
        if(bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path)){
            return;
        }
        initLruCache();
        lruCache.put(getMemoryLruCacheKey(path, curPos), bitmap);
    }
    /**
     * Key-based overloads share the same LruCache as the path/position ones, so a caller-chosen
     * key can land on the same entry as a path/position key.
     */
    public synchronized Bitmap getBitmapMemoryCache(String key){
        initLruCache();
        return (Bitmap) lruCache.get(key);
    }
    public synchronized void putBitmapMemoryCache(Bitmap bitmap, String key){
        if(bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(key)){
            return;
        }
        initLruCache();
        lruCache.put(key, bitmap);
    }
    private void initDiskLruCache(){
        if(diskLruCache != null){
            return;
        }
        // Passed to DiskLruCache as its byte limit; it evicts least recently used entries once the
        // total exceeds this.
        long maxSize = 50 * 1024 * 1024;
        File frameCacheDir = new File(BaseApplication.getInstance().getFilesDir() + File.separator +"temp","frameCacheDir");
        if(!frameCacheDir.exists()){
            frameCacheDir.mkdirs();
        }
        try {
            // App version 1 and one value per entry; index 0 is the only stream used by the reads
            // and writes below.
            diskLruCache = DiskLruCache.open(frameCacheDir,1,1,maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private String getDiskLruCacheKey(String path, long curPos){
        // The hash stands in for the raw path, whose characters DiskLruCache would reject as a
        // key; a negative hash keeps its minus sign, e.g. "-12345_1500".
        return path.hashCode() + "_" + curPos;
    }

    public synchronized Bitmap getBitmapDiskCache(String path, long curPos){
        Bitmap resBmp = null;
        try{
            initDiskLruCache();
            if(diskLruCache == null){
                return null;
            }

            DiskLruCache.Snapshot snapshot = diskLruCache.get(getDiskLruCacheKey(path, curPos));
            if(snapshot == null){
                return null;
            }

            // Closing the snapshot in finally releases its file handles even if decoding throws; a
            // failed decode yields null.
            try (InputStream is = snapshot.getInputStream(0)) {
                resBmp = BitmapFactory.decodeStream(is);
            } finally {
                snapshot.close();
            }
        }catch (Exception e){
            Log.e(TAG,"putBitmapDiskCache: == " + Log.getStackTraceString(e));
        }
        return resBmp;
    }

    public synchronized void putBitmapDiskCache(Bitmap bitmap, String path, long curPos){
        if(bitmap == null){
            return;
        }
        try{
            initDiskLruCache();
            // DiskLruCache returns null while another edit of the same key is open, in which case
            // this write is skipped.
            DiskLruCache.Editor edit = diskLruCache.edit(getDiskLruCacheKey(path, curPos));
            if(edit != null){
                boolean commitEdit = false;
                try (OutputStream os = edit.newOutputStream(0)) {
                    // JPEG at quality 100 is still lossy and drops any alpha channel, so a disk
                    // hit may differ slightly from the bitmap that was stored.
                    boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG,100,os);
                    os.flush();
                    if(compress) {
                        edit.commit();
                        commitEdit = true;
                    }
                }finally {
                    // An uncommitted editor must be aborted, or the key stays locked for editing
                    // and its partial file lingers.
                    if(!commitEdit){
                        try{
                            edit.abort();
                        }catch (IOException e){
                            // a failed abort is ignored
                        }

                    }
                }
            }
            // Flushing writes the journal so the committed entry survives a process kill.
            diskLruCache.flush();
        }catch (Exception e){
            Log.e(TAG,"putBitmapDiskCache: == " + Log.getStackTraceString(e));
        }
    }

    /**
     * A disk hit is copied into memory so the next lookup for the same frame skips decoding.
     */
    public synchronized Bitmap getBitmapCache(String path, long curPos){
        Bitmap resBitmap = getBitmapMemoryCache(path,curPos);
        if(resBitmap == null){
            resBitmap = getBitmapDiskCache(path,curPos);
            if(resBitmap != null) {
                putBitmapMemoryCache(resBitmap, path, curPos);
            }
        }
        return resBitmap;
    }

    /**
     * With onlyMemory true nothing reaches disk, so the frame is gone after eviction or clear().
     */
    public synchronized void putBitmapCache(Bitmap bitmap, String path, long curPos, boolean onlyMemory){
        putBitmapMemoryCache(bitmap,path,curPos);
        if(!onlyMemory){
            putBitmapDiskCache(bitmap,path,curPos);
        }
    }


    /**
     * Closing the DiskLruCache keeps its files on disk; the next cache call reopens the same
     * directory through the init methods, so earlier disk entries come back.
     */
    public synchronized void clear(){
        if(lruCache != null){
            lruCache.evictAll();
            lruCache = null;
        }
        if(diskLruCache != null){
            try {
                diskLruCache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            diskLruCache = null;
        }
    }


    /**
     * The whole map is cached under one key in both tiers; on disk it is stored with Java object
     * serialization, each frame as its JPEG bytes (a Bitmap is not serializable).
     */
    public synchronized Map<Integer,Bitmap> getBitmapCacheByScale(double scale, String path){
        // The whole Map is one LruCache entry, so it counts as one of the 256 slots however many
        // frames it holds.
        Map<Integer,Bitmap> resList = getBitmapMemoryCacheByScale(scale,path);
        if(resList == null){
            resList = getVideoFromDiskCache(scale,path);
            if(resList != null) {
                putBitmapMemoryCacheByScale(scale, path, resList);
            }
        }
        return resList;
    }

    public synchronized void putVideoCacheByScale(double scale, String path, Map<Integer,Bitmap> list){
        putBitmapMemoryCacheByScale(scale,path,list);
        putVideo2DiskCache(scale,path,list);
    }


    private synchronized Map<Integer,Bitmap> getBitmapMemoryCacheByScale(double scale, String path){
        initLruCache();
        // Keyed by the decimal text of the scale, e.g. scale 0.5 gives "a.mp4_0.5".
        return (Map<Integer, Bitmap>) lruCache.get(path + "_" + scale);
    }

    /**
     * Not synchronized itself; both callers are synchronized methods, so the lock is already held.
     */
    private void putBitmapMemoryCacheByScale(double scale, String path, Map<Integer, Bitmap> cacheList){
        initLruCache();
        lruCache.put(path + "_" + scale, cacheList);
    }

    private synchronized Map<Integer, Bitmap> getVideoFromDiskCache(double scale, String path){
        Map<Integer,Bitmap> resList = null;
        try{
            initDiskLruCache();
            if(diskLruCache == null){
                return null;
            }

            // Uses the scale's raw bits as the long position, e.g. 0.5 becomes
            // 4602678819172646912, matching the key written by putVideo2DiskCache.
            DiskLruCache.Snapshot snapshot = diskLruCache.get(getDiskLruCacheKey(path, Double.doubleToLongBits(scale)));
            if(snapshot == null){
                return null;
            }

            try (InputStream is = snapshot.getInputStream(0)) {
                try(ObjectInputStream ois = new ObjectInputStream(is)){
                    Map<Integer, byte[]> frames = (Map<Integer, byte[]>) ois.readObject();
                    resList = new HashMap<>();
                    for (Map.Entry<Integer, byte[]> frame : frames.entrySet()) {
                        // A frame whose bytes fail to decode is stored as a null value rather than
                        // dropped.
                        resList.put(frame.getKey(), BitmapFactory.decodeByteArray(frame.getValue(), 0, frame.getValue().length));
                    }
                }
            } finally {
                snapshot.close();
            }
        }catch (Exception e){
            Log.e(TAG,"putBitmapDiskCache: == " + Log.getStackTraceString(e));
        }
        return resList;
    }


    private synchronized void putVideo2DiskCache(double scale, String path, Map<Integer,Bitmap> bitmaps){
        try{
            initDiskLruCache();
            // Disk keys allow only [a-z0-9_-], so the scale is keyed by its bits.
            DiskLruCache.Editor edit = diskLruCache.edit(getDiskLruCacheKey(path, Double.doubleToLongBits(scale)));
            if(edit != null){
                boolean commitEdit = false;
                // Any exception while compressing or serializing skips commit, so the finally
                // block aborts and no partial map is left under the key.
                try (OutputStream os = edit.newOutputStream(0)) {
                    try(ObjectOutputStream oos = new ObjectOutputStream(os)){
                        Map<Integer, byte[]> frames = new HashMap<>();
                        for (Map.Entry<Integer, Bitmap> frame : bitmaps.entrySet()) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            frame.getValue().compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            frames.put(frame.getKey(), bytes.toByteArray());
                        }
                        oos.writeObject(frames);
                        oos.flush();
                        edit.commit();
                        commitEdit = true;
                    }
                }finally {
                    if(!commitEdit){
                        try{
                            edit.abort();
                        }catch (IOException e){
                            // a failed abort is ignored
                        }
                    }
                }
            }
            // Runs even when edit was null; the flush applies to the journal, not to this entry.
            diskLruCache.flush();
        }catch (Exception e){
            Log.e(TAG,"putBitmapDiskCache: == " + Log.getStackTraceString(e));
        }
    }


}
