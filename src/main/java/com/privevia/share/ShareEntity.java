package com.privevia.share;

/**
 * What to share: title, text, links and images (a local image path shares as a picture).
 */
public class ShareEntity {
    public final String title, content, url, imageUrl, imagePath, musicUrl, videoUrl, miniProgramPath, extra;

    public ShareEntity(String title, String content, String url, String imageUrl, String imagePath,
            String musicUrl, String videoUrl, String miniProgramPath, String extra) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.musicUrl = musicUrl;
        this.videoUrl = videoUrl;
        this.miniProgramPath = miniProgramPath;
        this.extra = extra;
    }
}
