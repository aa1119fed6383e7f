/*
 * Lets a sidebar read the sections and convert section indices and item positions in both
 * directions.
 */
package com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.adapter;

import java.util.List;

/**
 * A list adapter that groups its items into the sections a sidebar shows.
 */
public interface SidebarAdapter<T> {

    List<T> getSections();

    int getPositionForSection(int section);

    int getSectionForPosition(int position);
}
