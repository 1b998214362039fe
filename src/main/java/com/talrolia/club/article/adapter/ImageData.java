package com.talrolia.club.article.adapter;

import android.net.Uri;

/**
 * One image of an article being edited: uri for a newly picked local image, url for a server path.
 */
public class ImageData {
    private Uri uri;
    private String url;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
