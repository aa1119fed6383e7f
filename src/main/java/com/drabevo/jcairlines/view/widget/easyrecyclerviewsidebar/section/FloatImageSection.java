/*
 * Passes a null header up, so the type, not the header, tells it apart. The sidebar draws it as
 * "*" and reports it through the image callback.
 */
package com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section;

/**
 * A sidebar section shown as an image (a drawable id), for the item at itemIndex.
 */
public class FloatImageSection extends LetterSection {

    public int imageResId;
    public int imageType;
    public int itemIndex;

    public FloatImageSection(int imageResId, int imageType, int itemIndex) {
        super(null);
        this.imageResId = imageResId;
        this.imageType = imageType;
        this.itemIndex = itemIndex;
    }
}
