package com.zalvitra.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

/**
 * A call screen theme as the server lists it: its media (an image or a video), a thumbnail and
 * whether it is rewarded. Files are named after the media URL, so a saved file keeps the URL's
 * extension and can be told apart as image or video by name.
 */
public class CallScreen implements Serializable {
    private static final String DIR = "callscreen";
    private static final String TYPE_IMAGE = "image";
    private static final String TYPE_VIDEO = "video";

    private String url;
    private String thumbnail;
    private String type;
    private Boolean rewarded;

    public static final DiffUtil.ItemCallback<CallScreen> CALLBACK = new DiffUtil.ItemCallback<CallScreen>() {
        @Override
        public boolean areItemsTheSame(@NonNull CallScreen oldItem, @NonNull CallScreen newItem) {
            return Objects.equals(oldItem.url, newItem.url);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CallScreen oldItem, @NonNull CallScreen newItem) {
            return Objects.equals(oldItem.url, newItem.url) && Objects.equals(oldItem.thumbnail, newItem.thumbnail)
                    && Objects.equals(oldItem.type, newItem.type) && Objects.equals(oldItem.rewarded, newItem.rewarded);
        }
    };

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

    public Boolean getRewarded() {
        return rewarded;
    }

    public void setImage() {
        this.type = TYPE_IMAGE;
    }

    public boolean isImage() {
        return TYPE_IMAGE.equals(type);
    }

    public boolean isVideo() {
        return TYPE_VIDEO.equals(type);
    }

    /**
     * The URL with every character other than letters, digits and dots replaced, e.g.
     * "http://h/media/a.mp4" gives "http___h_media_a.mp4".
     */
    public String getIdForFile() {
        return url.replaceAll("[^A-Za-z0-9.]", "_");
    }

    /** Where the downloaded media waits until the screen is set. */
    public File getCacheFile(Context context) {
        return new File(new File(context.getCacheDir(), DIR), getIdForFile());
    }

    /** Where a screen that is set keeps its media. */
    public File getStorageFile(Context context) {
        return findFileById(context, getIdForFile());
    }

    public static File findFileById(Context context, String id) {
        return new File(new File(context.getFilesDir(), DIR), id);
    }
}
