/*
 * Lists Nationality items with a letter header above the first item of each header run, and builds
 * the section list a sidebar index uses to jump through them. getSections walks every item, adding
 * an image section for each top item and a letter section whenever the header changes, and fills
 * two SparseIntArray maps between item positions and section indexes. getPositionForSection and
 * getSectionForPosition only read those maps, so they reflect the data as of the last getSections
 * call.
 */
package com.drabevo.jcairlines.view.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.camnter.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.camnter.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.model.Nationality;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.adapter.SidebarAdapter;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section.FloatImageSection;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section.LetterSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母导航的适配器。
 */
public class NationalityAdapter extends EasyRecyclerViewAdapter implements SidebarAdapter<LetterSection> {

    private List<LetterSection> sections;
    private SparseIntArray       itemToSection;
    private SparseIntArray       sectionToItem;
    /**
     * False unless set by the second constructor, so by default each row shows the area code.
     */
    private boolean              hideAreaCode;
    private String               language;

    /**
     * The given map becomes sectionToItem, but resetLists clears it on each getSections call and
     * the adapter then writes its own section-to-item entries into it.
     */
    public NationalityAdapter(SparseIntArray sectionToItem) {
        this.sectionToItem = sectionToItem;
        // "0" selects name and any other value selects enName; it is read once, so a later
        // preference change does not reach an existing adapter.
        language = App.getPreferences().getString("internation");
    }

    public NationalityAdapter(boolean hideAreaCode) {
        this.hideAreaCode = hideAreaCode;
        language = App.getPreferences().getString("internation");
    }

    // 列表项布局
    @Override
    public int[] getItemLayouts() {
        return new int[]{R.layout.item_nationality};
    }

    // 绑定列表项
    @Override
    public void onBindRecycleViewHolder(EasyRecyclerViewHolder holder, int position) {
        Nationality nationality = (Nationality) getItem(position);
        if (nationality != null) {
            final TextView header = (TextView) (holder.findViewById(R.id.section_header_tv));
            TextView title = (TextView) (holder.findViewById(R.id.section_name_tv));
            if (hideAreaCode) {
                title.setText(language.equals("0") ? nationality.name : nationality.enName);
            } else {
                // For example, with language "0" and areaCode 86 the row reads the name followed
                // by " (+86)".
                title.setText(language.equals("0") ? nationality.name + " (+" + nationality.areaCode + ")" : nationality.enName + " (+" + nationality.areaCode + ")");
            }
            //对比前一项，来确定是否显示
            bindHeader(nationality, header, holder, position);
        }
    }

    public void bindHeader(Nationality nationality, final TextView header, EasyRecyclerViewHolder holder, int position) {
        // A header is shown only when the item starts a run of equal headers, so items sharing a
        // header get a single header only if they sit next to each other.
        if (position == 0) {
            //第一项总是显示
            setHeaderVisible(true, header, nationality.getHeader());
        } else {
            Nationality preItem = (Nationality) getItem(position - 1);
            if (!nationality.getHeader().equals(preItem.getHeader())) {
                setHeaderVisible(true, header, nationality.getHeader());
            } else {
                setHeaderVisible(false, header, null);
            }
        }
    }

    // 列表项类型
    @Override
    public int getRecycleViewItemType(int position) {
        // A single view type, matching the one layout returned by getItemLayouts().
        return 0;
    }

    public void setHeaderVisible(boolean isShowSection, TextView header, String headerStr) {
        if (isShowSection) {
            header.setText(headerStr);
            header.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden header takes no space in the row.
            header.setVisibility(View.GONE);
        }
    }

    /**
     * 字母的列表
     */
    @Override
    public List<LetterSection> getSections() {
        // Everything is rebuilt on each call, so calling it again after the data changes keeps
        // both maps in step with the items.
        this.resetLists();
        int itemCount = this.getItemCount();
        if (itemCount < 1) {
            return this.sections;
        }
        int sectionIndex;
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            Nationality nationality = (Nationality) getItem(itemIndex);
            String section = nationality.getHeader();

            sectionIndex = this.sections.size() == 0 ? 0 : this.sections.size() - 1;
            if (nationality.top) {
                //置顶项
                sectionIndex = itemIndex == 0 ? sectionIndex : sectionIndex + 1;
                this.sectionToItem.put(sectionIndex, itemIndex);
                LetterSection letterSection = new FloatImageSection(nationality.resId, this.getSectionType(), itemIndex);
                this.sections.add(letterSection);
            } else if (sectionIndex < this.sections.size()) {
                // An image section has no letter to compare with, so the first non-top item after
                // it always opens a letter section.
                if ((this.sections.get(sectionIndex)) instanceof FloatImageSection) {
                    LetterSection letterSection = new LetterSection(section);
                    this.sections.add(letterSection);
                    sectionIndex = sectionIndex + 1;
                    this.sectionToItem.put(sectionIndex, itemIndex);
                } else if (!(this.sections.get(sectionIndex)).header.equals(section)) {
                    LetterSection letterSection = new LetterSection(section);
                    this.sections.add(letterSection);
                    sectionIndex = sectionIndex + 1;
                    this.sectionToItem.put(sectionIndex, itemIndex);
                }
            } else if (sectionIndex == 0) {
                LetterSection letterSection = new LetterSection(section);
                this.sections.add(letterSection);
                this.sectionToItem.put(sectionIndex, itemIndex);
            }
            // Every item is recorded, including those that joined an existing section; items top,
            // A, A, B give sections [image, A, B], sectionToItem {0:0, 1:1, 2:3} and itemToSection
            // {0:0, 1:1, 2:1, 3:2}.
            this.itemToSection.put(itemIndex, sectionIndex);
        }
        return this.sections;
    }

    private void resetLists() {
        if (null == this.sections) {
            this.sections = new ArrayList<>();
        }
        if (this.sections.size() > 0) {
            this.sections.clear();
        }

        if (null == this.itemToSection) {
            this.itemToSection = new SparseIntArray();
        }
        if (this.itemToSection.size() > 0) {
            this.itemToSection.clear();
        }

        if (null == this.sectionToItem) {
            this.sectionToItem = new SparseIntArray();
        }
        if (this.sectionToItem.size() > 0) {
            this.sectionToItem.clear();
        }
    }

    public int getSectionType() {
        // Fixed type value handed to every FloatImageSection that getSections creates.
        return 2602;
    }

    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get yields 0 for a missing key, so an unknown section falls back to
        // position 0; getSectionForPosition does the same for an unknown position.
        return this.sectionToItem.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return this.itemToSection.get(position);
    }
}
