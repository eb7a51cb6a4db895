/*
 * Describes one animation by its url, thumbnail and type, and derives from the url the file names
 * under which its media is kept. getIdForFile hashes the url into a hex name with an extension
 * chosen by type. That same name is placed under a chanim folder in both the cache directory and
 * the files directory. findFileById rebuilds the storage path from a saved name alone, and
 * isVideoFile recovers the type from the extension.
 */
package com.renrenix.chanim.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

/**
 * One charging animation from the server (or an image picked from the gallery). The media is
 * downloaded to the cache file for the preview and copied to the storage file when it is set; the
 * saved id is the storage file's name.
 */
public class AnimationScreen implements Serializable {
    private static final String IMAGE = "image";
    private static final String VIDEO = "video";
    private static final String VIDEO_EXT = ".mp4";

    /**
     * Two entries are the same item when their urls match, and unchanged only when url, thumbnail
     * and type all match; Objects.equals treats two null values as equal.
     */
    public static final DiffUtil.ItemCallback<AnimationScreen> CALLBACK = new DiffUtil.ItemCallback<AnimationScreen>() {
        @Override
        public boolean areItemsTheSame(@NonNull AnimationScreen oldItem, @NonNull AnimationScreen newItem) {
            return Objects.equals(oldItem.url, newItem.url);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AnimationScreen oldItem, @NonNull AnimationScreen newItem) {
            return Objects.equals(oldItem.url, newItem.url)
                    && Objects.equals(oldItem.thumbnail, newItem.thumbnail)
                    && Objects.equals(oldItem.type, newItem.type);
        }
    };

    private String url;
    private String thumbnail;
    /**
     * Compared only with the image and video constants; any other value, including null, counts as
     * neither and gets the .img extension.
     */
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImage() {
        type = IMAGE;
    }

    public boolean isImage() {
        return IMAGE.equals(type);
    }

    public boolean isVideo() {
        return VIDEO.equals(type);
    }

    public String getIdForFile() {
        // Example: a video whose url hashCode is 255 gives ff.mp4, and a hash of -1 gives
        // ffffffff.img for a non-video, since toHexString prints the unsigned form. Different urls
        // with equal hashes and type share one file, and a null url throws NullPointerException.
        return Integer.toHexString(url.hashCode()) + (isVideo() ? VIDEO_EXT : ".img");
    }

    public File getCacheFile(Context context) {
        return new File(context.getCacheDir(), "chanim/" + getIdForFile());
    }

    public File getStorageFile(Context context) {
        return findFileById(context, getIdForFile());
    }

    public static File findFileById(Context context, String id) {
        // Like getCacheFile, this only builds a path; the chanim folder and file may not exist and
        // nothing is created here.
        return new File(context.getFilesDir(), "chanim/" + id);
    }

    public static boolean isVideoFile(File file) {
        // Only the .mp4 extension marks a video, so every file saved under an .img name is treated
        // as an image.
        return file.getName().endsWith(VIDEO_EXT);
    }
}
