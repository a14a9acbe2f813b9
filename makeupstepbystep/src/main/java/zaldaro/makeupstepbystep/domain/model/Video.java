package zaldaro.makeupstepbystep.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * A video of the API's list, parsed from JSON by the serialized names, or the cross-promotion
 * entry that Configuration builds. Only API videos are videos: a tap on the promotion opens its
 * link in the store.
 */
public class Video {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String videoTitle;
    @SerializedName("link")
    private String videoLink;
    @SerializedName("thumbnail")
    private String videoThumbnail;
    /**
     * Gson builds API videos through the no-argument constructor, so they keep this default.
     */
    @SerializedName("isVideo")
    private boolean video = true;

    public Video() {
    }

    public Video(String name, String link, String thumbnail) {
        this.videoTitle = name;
        this.videoLink = link;
        this.videoThumbnail = thumbnail;
        this.video = false;
    }

    public String getId() {
        return id;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public boolean isVideo() {
        return video;
    }
}
