// Stand-in for LabelsView (not served): a ViewGroup that lays TextView labels out in wrapping rows. Single select:
// a click selects its label (telling the select listener of the label it unselects first, then of the new one)
// and is reported to the click listener.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    /**
     * Fixed 8 dp gap between labels and between rows; the real LabelsView takes word and line
     * margins from attributes or setters.
     */
    private final int gap = Math.round(8 * getResources().getDisplayMetrics().density);
    private final List<Object> data = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectListener;

    public LabelsView(Context context) { super(context); }
    /**
     * The attributes only reach ViewGroup: the label text colour, size, padding, margin and
     * select-type settings the real LabelsView reads from XML have no effect here.
     */
    public LabelsView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLabels(List<String> labels) { setLabels(labels, (label, position, text) -> text); }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            int position = i;
            label.setOnClickListener(v -> click(label, position));
            data.add(labels.get(i));
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener l) { clickListener = l; }
    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) { selectListener = l; }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
    }

    private void click(TextView label, int position) {
        if (!label.isSelected()) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) { getChildAt(i).setSelected(false); changed((TextView) getChildAt(i), false, i); }
            }
            label.setSelected(true);
            changed(label, true, position);
        }
        if (clickListener != null) clickListener.onLabelClick(label, data.get(position), position);
    }

    private void changed(TextView label, boolean selected, int position) {
        if (selectListener != null) selectListener.onLabelSelectChange(label, data.get(position), selected, position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        int max = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = rows(max, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the labels row by row within width max, placing them if asked; returns {widest row, height}. */
    private int[] rows(int max, boolean place) {
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > 0 && x + w > max) { x = 0; y += rowHeight + gap; rowHeight = 0; }
            if (place) c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            widest = Math.max(widest, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[] {widest, y + rowHeight};
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
