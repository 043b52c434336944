/*
 * Holds one catalog entry: a title, a download url, a rating, two caption texts, and resource ids
 * for its images and its description. ModsRepository builds every instance and reads them back
 * through the getters. Only the captions and the description images can be replaced after
 * construction. Arrays are kept by reference, so the caller and the entry share them.
 */
package com.seldaza.portalgun_mod.data;

import com.seldaza.portalgun_mod.utils.MD5;

public class ModInfo {
    private String id;
    private String title;
    private int[] bigImages;
    private int smallImage;
    private int rating;
    private int description;
    private String url;
    private String redAreaText;
    private String blueAreaText;
    private int[] descriptionImages;

    public ModInfo(String id, String title,
                   int[] bigImages, int smallImage, int rating,
                   int description, String url,
                   String redAreaText, String blueAreaText,
                   int[] descriptionImages) {
        this.id = id;
        this.title = title;
        this.bigImages = bigImages;
        this.smallImage = smallImage;
        this.rating = rating;
        this.description = description;
        this.url = url;
        this.redAreaText = redAreaText;
        this.blueAreaText = blueAreaText;
        this.descriptionImages = descriptionImages;
    }

    public int[] getDescriptionImages() {
        return descriptionImages;
    }

    public void setDescriptionImages(int[] descriptionImages) {
        this.descriptionImages = descriptionImages;
    }

    public String getRedAreaText() {
        return redAreaText;
    }

    public void setRedAreaText(String redAreaText) {
        this.redAreaText = redAreaText;
    }

    public String getBlueAreaText() {
        return blueAreaText;
    }

    public void setBlueAreaText(String blueAreaText) {
        this.blueAreaText = blueAreaText;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int[] getBigImages() {
        return bigImages;
    }

    public int getFirstImage() {
        // An empty bigImages yields 0 instead of indexing past the end, so callers get 0 rather
        // than an ArrayIndexOutOfBoundsException.
        return bigImages.length == 0 ? 0 : bigImages[0];
    }

    public int getSmallImage() {
        return smallImage;
    }

    public int getRating() {
        // Clamps into 0..5 on each read without changing the stored field: 7 reads as 5, -2 reads
        // as 0 and 3 stays 3.
        return rating < 0 ? 0 : (rating > 5 ? 5 : rating);
    }

    public int getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String generateKey() {
        // The id is drawn at random by the repository, but this key is built only from title plus
        // url. Equal titles and urls give the same input: title "A" and url "b" both hash the
        // string "Ab".
        return MD5.generate(title + url);
    }
}
