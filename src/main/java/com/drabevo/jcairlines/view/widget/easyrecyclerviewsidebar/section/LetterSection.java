/*
 * Base of all sections. The sidebar draws header, and the floating letter view shows it.
 */
package com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section;

/**
 * A sidebar section shown as its letter.
 */
public class LetterSection {

    public String header;

    public LetterSection(String header) {
        this.header = header;
    }
}
