/*
 * An immutable record of one playlist video: its title, its thumbnail image URL and its YouTube
 * id.
 */
package app.model;

/**
 * One video of a playlist.
 */
public class VideoItem {

    public final String title;
    public final String thumbnailUrl;
    public final String videoId;

    public VideoItem(String title, String thumbnailUrl, String videoId) {

        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
    }
}
