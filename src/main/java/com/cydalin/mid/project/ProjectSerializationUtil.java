/*
 * Converts projects and their data sources to and from JSON. Project metadata travels as a JSON
 * string. A data source is written to a file through toJson and read back through fromJson, which
 * builds a new data source holding the canvas, cover path, smart flag, tracks with their clips,
 * and transitions. Clips are rebuilt by their type code, and a clip whose type is in neither the
 * effect set nor the media set is dropped on reading.
 */
package com.cydalin.mid.project;

import android.text.TextUtils;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.transition.ClipTransition;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 工程文件读写: Project 属性 <-> JSON 文本, 数据源(画布、轨道及其片段、转场) <-> 数据文件。
 * 片段按 type 重建: 特效类(3 特效, 6 滤镜, 15 马赛克, 17 调节)为 EffectClip, 媒体类(1 视频, 2 贴纸, 4 音频,
 * 7 图片, 9 画中画视频, 11 水印, 13 特效视频, 16 画中画图片)为 MediaClip; 其他类型(文字、组合、进度)读不回, 跳过。
 */
public class ProjectSerializationUtil {

    /**
     * The class holds only static helpers, and the private constructor stops it from being
     * instantiated.
     */
    private ProjectSerializationUtil() {
    }

    public static String serializerProjectProper(Project project) {
        // A null project gives an empty string, which deSerializerProjectProper turns back into
        // null.
        return project == null ? "" : project.toSerializer().toString();
    }

    /** 文本不是工程 JSON 时返回 null */
    public static Project deSerializerProjectProper(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The constructor's random id survives when the text has no mProjectId key, because
            // deSerializer keeps the current id in that case.
            Project project = new Project();
            project.deSerializer(new JSONObject(json));
            return project;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 写到 path.temp 后改名为 path, 写失败时旧文件保留。数据源为 null 或路径为空时不写。
     */
    public static boolean writeTo(String path, NonLinearEditingDataSource dataSource) {
        if (TextUtils.isEmpty(path) || dataSource == null) {
            return false;
        }
        File file = new File(path);
        // The data is written to a temp file beside the target first, so a failure partway through
        // leaves the existing file at path untouched.
        File temp = new File(path + ".temp");
        try (OutputStream out = new FileOutputStream(temp)) {
            // Exceptions from toJson are caught here as well, so a failed conversion never
            // replaces the old file.
            out.write(toJson(dataSource).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the partial temp file is deleted.
            temp.delete();
            return false;
        }
        // The method returns true only when the rename also succeeds; a completed write alone is
        // not enough.
        return temp.renameTo(file);
    }

    public static NonLinearEditingDataSource readFrom(String path) {
        return readFrom(path, null);
    }

    /**
     * 文件不存在或不是数据源 JSON 时返回 null。placeholderPath 非空时, 源文件已不存在的媒体片段改指向它。
     */
    public static NonLinearEditingDataSource readFrom(String path, String placeholderPath) {
        // An empty path, a directory or a missing file returns null before anything is opened.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            // The buffer is sized from the file's current length. The loop reads until the buffer
            // is full or the stream ends, and only the bytes actually read are decoded. Example:
            // if 100 bytes were expected but the stream ends after 80, bytes 0 to 79 are parsed.
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return fromJson(new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)), placeholderPath);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject toJson(NonLinearEditingDataSource dataSource) throws Exception {
        JSONObject json = new JSONObject();
        // The canvas must be non-null. Any exception here propagates to the caller, and writeTo
        // catches it.
        json.put("canvas", dataSource.getCanvas().toSerializer());
        json.put("coverPath", dataSource.getCoverPath());
        json.put("isOpenSmart", dataSource.getIsOpenSmart());
        JSONArray tracks = new JSONArray();
        // The track list, and then each track's clip list, is locked while it is iterated, so code
        // that synchronizes on the same lists can't change them mid-write.
        synchronized (dataSource.getTracks()) {
            for (Track track : dataSource.getTracks()) {
                JSONObject trackJson = track.toSerializer();
                JSONArray clips = new JSONArray();
                synchronized (track.getClip()) {
                    for (Clip clip : track.getClip()) {
                        clips.put(clipToJson(clip));
                    }
                }
                // Each track's clips are nested under "clips", next to the track's own serialized
                // keys.
                trackJson.put("clips", clips);
                tracks.put(trackJson);
            }
        }
        json.put("tracks", tracks);
        JSONArray transitions = new JSONArray();
        // Transitions are iterated from a copy, so no lock is taken for them.
        for (ClipTransition transition : dataSource.getOriginalTransitionsCopy()) {
            transitions.put(transition.toSerializer());
        }
        json.put("transitions", transitions);
        return json;
    }

    public static NonLinearEditingDataSource fromJson(JSONObject json, String placeholderPath) {
        NonLinearEditingDataSource dataSource = new NonLinearEditingDataSource();
        JSONObject canvas = json.optJSONObject("canvas");
        if (canvas != null) {
            dataSource.getCanvas().deSerializer(canvas);
            // Size 对象就地更新, 通知画布尺寸的观察者
            dataSource.getCanvas().setSize(dataSource.getCanvas().getSize());
        }
        // isNull is true both for a missing key and for a JSON null, so either case gives a null
        // cover path. optString alone would return an empty string for a missing key.
        dataSource.setCoverPath(json.isNull("coverPath") ? null : json.optString("coverPath"));
        dataSource.setIsOpenSmart(json.optBoolean("isOpenSmart"));
        JSONArray tracks = json.optJSONArray("tracks");
        for (int i = 0; tracks != null && i < tracks.length(); i++) {
            JSONObject trackJson = tracks.optJSONObject(i);
            if (trackJson == null) {
                continue;
            }
            // The track is created with the level and type from the JSON before deSerializer fills
            // in the rest; mBackground is applied separately afterwards.
            Track track = new Track(dataSource, trackJson.optInt("mLevel"), trackJson.optInt("mTrackType"));
            track.deSerializer(trackJson);
            track.setBackground(trackJson.optBoolean("mBackground"));
            JSONArray clips = trackJson.optJSONArray("clips");
            for (int j = 0; clips != null && j < clips.length(); j++) {
                // A clip that can't be rebuilt, because its entry is not an object or its type is
                // unknown, is skipped, so a track can come back with fewer clips than were saved.
                Clip clip = clipFromJson(clips.optJSONObject(j), placeholderPath);
                if (clip != null) {
                    track.add(clip);
                    // Each clip is added both to its track and to the data source's flat clip
                    // list.
                    dataSource.getClips().add(clip);
                }
            }
            dataSource.getTracks().add(track);
        }
        JSONArray transitions = json.optJSONArray("transitions");
        for (int i = 0; transitions != null && i < transitions.length(); i++) {
            ClipTransition transition = new ClipTransition(0);
            transition.deSerializer(transitions.optJSONObject(i));
            dataSource.addTransition(transition);
        }
        return dataSource;
    }

    static boolean isEffectType(int type) {
        // Example: type 17 is an effect, while type 5 is in neither set and is dropped by
        // clipFromJson.
        return type == 3 || type == 6 || type == 15 || type == 17;
    }

    static boolean isMediaType(int type) {
        return type == 1 || type == 2 || type == 4 || type == 7 || type == 9 || type == 11 || type == 13 || type == 16;
    }

    private static JSONObject clipToJson(Clip clip) throws Exception {
        // An effect clip starts from its own serialized JSON, and the common keys are then written
        // over it, so a shared key name takes the common value.
        JSONObject json = clip instanceof EffectClip ? ((EffectClip) clip).toSerializer() : new JSONObject();
        json.put("type", clip.getType());
        json.put("mid", clip.getMid());
        json.put("path", clip.getPath());
        json.put("level", clip.getLevel());
        json.put("uiLevel", clip.getUiLevel());
        json.put("position", clip.getPosition());
        json.put("trimRange", clip.getTrimRange().toSerializer());
        json.put("contentRange", clip.getContentRange().toSerializer());
        json.put("originContentEnd", clip.getOriginContentEnd());
        json.put("enabled", clip.getEnabled());
        json.put("marginMode", clip.getMarginMode());
        json.put("center", clip.getTransformCenter().toSerializer());
        json.put("scale", clip.getTransformScale().toSerializer());
        json.put("angle", clip.getTransformAngle());
        json.put("alpha", clip.getAlpha());
        json.put("blendMode", clip.getBlendMode());
        json.put("frameRate", clip.getFrameRate().toSerializer());
        json.put("des", clip.getDes());
        json.put("mName", clip.getName());
        json.put("fatherMid", clip.getFatherMid());
        json.put("mCoverImageUri", clip.getCoverImageUri());
        json.put("mMaterialId", clip.getMaterialId());
        json.put("mMaterialName", clip.getMaterialName());
        json.put("mMaterialGroupId", clip.getMaterialGroupId());
        json.put("mMaterialPro", clip.getMaterialPro());
        if (clip instanceof MediaClip) {
            MediaClip media = (MediaClip) clip;
            json.put("speed", media.getSpeed().toSerializer());
            json.put("volume", media.getVolume());
            json.put("mute", media.isMute());
            json.put("videoEnable", media.getVideoEnable());
            json.put("audioEnable", media.getAudioEnable());
            json.put("reverse", media.getReverse());
            json.put("fileType", media.getFileType());
            json.put("supportAudio", media.getSupportAudio());
            // videoSize is written only when the clip has one, and reading leaves the size unset
            // when the key is absent.
            if (media.getVideoSize() != null) {
                json.put("videoSize", media.getVideoSize().toSerializer());
            }
        }
        return json;
    }

    private static Clip clipFromJson(JSONObject json, String placeholderPath) {
        if (json == null) {
            return null;
        }
        int type = json.optInt("type");
        int mid = json.optInt("mid");
        // Using isNull keeps both a missing path and a JSON null path as null, not as text.
        String path = json.isNull("path") ? null : json.optString("path");
        Clip clip;
        if (isEffectType(type)) {
            EffectClip effect = new EffectClip(mid, path);
            // The effect clip reads its own keys from the same object that holds the common keys.
            effect.deSerializer(json);
            clip = effect;
        } else if (isMediaType(type)) {
            MediaClip media = new MediaClip(mid, path);
            Rational speed = new Rational();
            speed.deSerializer(json.optJSONObject("speed"));
            media.setSpeed(speed);
            // A missing volume reads as NaN, which is optDouble's default.
            media.setVolume(json.optDouble("volume"));
            media.setMute(json.optBoolean("mute"));
            // videoEnable, audioEnable and supportAudio default to true when absent, while the
            // other media flags default to false.
            media.setVideoEnable(json.optBoolean("videoEnable", true));
            media.setAudioEnable(json.optBoolean("audioEnable", true));
            media.setReverse(json.optBoolean("reverse"));
            media.setFileType(json.optInt("fileType"));
            media.setSupportAudio(json.optBoolean("supportAudio", true));
            JSONObject videoSize = json.optJSONObject("videoSize");
            if (videoSize != null) {
                Size size = new Size();
                size.deSerializer(videoSize);
                media.setVideoSize(size);
            }
            // The clip is pointed at the placeholder only when the placeholder and the saved path
            // are both non-empty and no file exists at the saved path. Otherwise the saved path is
            // kept.
            if (!TextUtils.isEmpty(placeholderPath) && !TextUtils.isEmpty(path) && !new File(path).exists()) {
                media.setPath(placeholderPath);
            }
            clip = media;
        } else {
            return null;
        }
        // The type is set from the JSON after construction, so the clip keeps the exact saved
        // code, not just its effect or media class.
        clip.setType(type);
        clip.setLevel(json.optInt("level"));
        clip.setUiLevel(json.optInt("uiLevel"));
        clip.setPosition(json.optLong("position"));
        TimeRange trim = new TimeRange();
        trim.deSerializer(json.optJSONObject("trimRange"));
        clip.setTrimRange(trim);
        TimeRange content = new TimeRange();
        content.deSerializer(json.optJSONObject("contentRange"));
        clip.setContentRange(content);
        // Missing values fall back to these defaults: originContentEnd 1, enabled true and alpha
        // 255. Other numbers become 0, a missing angle becomes NaN, and other flags become false.
        clip.setOriginContentEnd(json.optLong("originContentEnd", 1));
        clip.setEnabled(json.optBoolean("enabled", true));
        clip.setMarginMode(json.optInt("marginMode"));
        PointF center = new PointF();
        center.deSerializer(json.optJSONObject("center"));
        clip.setTransformCenter(center);
        SizeF scale = new SizeF();
        scale.deSerializer(json.optJSONObject("scale"));
        clip.setTransformScale(scale);
        clip.setTransformAngle(json.optDouble("angle"));
        clip.setAlpha(json.optInt("alpha", 255));
        clip.setBlendMode(json.optInt("blendMode"));
        Rational frameRate = new Rational();
        frameRate.deSerializer(json.optJSONObject("frameRate"));
        clip.setFrameRate(frameRate);
        clip.setDes(json.isNull("des") ? null : json.optString("des"));
        clip.setName(json.isNull("mName") ? null : json.optString("mName"));
        clip.setFatherMid(json.optInt("fatherMid"));
        clip.setCoverImageUri(json.isNull("mCoverImageUri") ? null : json.optString("mCoverImageUri"));
        clip.setMaterialId(json.isNull("mMaterialId") ? null : json.optString("mMaterialId"));
        clip.setMaterialName(json.isNull("mMaterialName") ? null : json.optString("mMaterialName"));
        clip.setMaterialGroupId(json.isNull("mMaterialGroupId") ? null : json.optString("mMaterialGroupId"));
        clip.setMaterialPro(json.optBoolean("mMaterialPro"));
        return clip;
    }
}
