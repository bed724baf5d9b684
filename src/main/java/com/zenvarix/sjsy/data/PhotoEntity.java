package com.zenvarix.sjsy.data;

/**
 * A named photo: an image URL shown in the grid and an optional link opened on tap.
 */
public class PhotoEntity {
    public String photoName;
    public String photoUrl;
    public String photoHref;
}
