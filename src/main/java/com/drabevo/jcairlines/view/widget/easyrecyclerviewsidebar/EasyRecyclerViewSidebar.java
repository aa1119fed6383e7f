/*
 * Draws the sections in equal rows and maps a touch's y back to a row with the same arithmetic, so
 * the drawn row and the reported index agree. Down and move events report the row under the
 * finger; up and cancel report the end. Nothing is drawn or reported until setSections supplies a
 * non-empty list.
 */
package com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section.FloatImageSection;
import com.drabevo.jcairlines.view.widget.easyrecyclerviewsidebar.section.LetterSection;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of section letters, top to bottom in equal rows. Touching a row tells the listener
 * which section it is; lifting the finger tells it the touch ended.
 */
public class EasyRecyclerViewSidebar extends View {

    /**
     * Image and letter sections get separate callbacks, so the listener need not test the type.
     */
    public interface OnTouchSectionListener {
        void onTouchImageSection(int sectionIndex, FloatImageSection imageSection);

        void onTouchLetterSection(int sectionIndex, LetterSection letterSection);

        void onTouchEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LetterSection> sections = new ArrayList<>();
    private OnTouchSectionListener onTouchSectionListener;

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.textTipsColor));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 times scaledDensity gives 12sp, which follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSections(List<LetterSection> sections) {
        // Keeps the caller's list rather than a copy, and the list must not be null.
        this.sections = sections;
        invalidate();
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.onTouchSectionListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.isEmpty()) {
            return;
        }
        // For example, a height of 500 and 10 sections give 50 px rows, with row 2 centred at 125.
        float rowHeight = (float) getHeight() / sections.size();
        for (int i = 0; i < sections.size(); i++) {
            String text = sections.get(i) instanceof FloatImageSection ? "*" : sections.get(i).header;
            // Adding a third of the text size moves the baseline down so the glyphs sit near the
            // row's centre; image sections are drawn as "*".
            canvas.drawText(text, getWidth() / 2f, rowHeight * i + rowHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.isEmpty() || onTouchSectionListener == null) {
            return super.onTouchEvent(event);
        }
        // Up and cancel are handled before the index step, so a lift anywhere reports only the
        // end.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            onTouchSectionListener.onTouchEnd();
            return true;
        }
        // Uses the same scale as onDraw: y 125 of 500 with 10 sections gives 2.5, truncated to 2.
        // The clamp keeps a finger dragged above or below the view on the first or last row.
        int index = (int) (event.getY() / getHeight() * sections.size());
        index = Math.max(0, Math.min(sections.size() - 1, index));
        LetterSection section = sections.get(index);
        if (section instanceof FloatImageSection) {
            onTouchSectionListener.onTouchImageSection(index, (FloatImageSection) section);
        } else {
            onTouchSectionListener.onTouchLetterSection(index, section);
        }
        // Returning true for the down event is what lets the view receive the moves and the up
        // that follow.
        return true;
    }
}
