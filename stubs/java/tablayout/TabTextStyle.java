// Stand-in for tablayout-ext's TabTextStyle (not served): styles a Material TabLayout's tab texts, with one weight
// and size for the selected tab and another for the rest. Each tab gets a TextView (android:id/text1) as custom view,
// since TabLayout resets the text size of its own tab text.
package tablayout;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;

public class TabTextStyle {
    private TabLayout tabLayout;
    private boolean normalBold, selectedBold;
    private float normalTextSize = 14f, selectedTextSize = 14f;

    public TabTextStyle setTabLayout(TabLayout tabLayout) { this.tabLayout = tabLayout; return this; }
    public TabTextStyle setNormalBold(boolean bold) { normalBold = bold; return this; }
    public TabTextStyle setSelectedBold(boolean bold) { selectedBold = bold; return this; }
    public TabTextStyle setNormalTextSize(float sp) { normalTextSize = sp; return this; }
    public TabTextStyle setSelectedTextSize(float sp) { selectedTextSize = sp; return this; }

    /** Styles the tabs there are now, and all tabs again whenever a tab is selected (so tabs added later too). */
    public void bind() {
        styleAll(tabLayout.getSelectedTabPosition());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) { styleAll(tab.getPosition()); }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void styleAll(int selected) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (!(tab.getCustomView() instanceof TextView)) {
                TextView text = new TextView(tabLayout.getContext());
                text.setId(android.R.id.text1);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(tabLayout.getTabTextColors());
                tab.setCustomView(text);
            }
            TextView text = (TextView) tab.getCustomView();
            boolean on = i == selected;
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? selectedTextSize : normalTextSize);
            text.setTypeface(on && selectedBold || !on && normalBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
