// Stand-in for the MaterialTabs library (it.neokree:materialtabs, not served here): a row of tabs;
// a tap selects a tab and tells its listener.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MaterialTabHost extends LinearLayout {
    private final ArrayList<MaterialTab> tabs = new ArrayList<>();
    private int selected = 0;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(MaterialTab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setOnClickListener(v -> {
            MaterialTab old = tabs.get(selected);
            if (old == tab) {
                tab.listener.onTabReselected(tab);
                return;
            }
            setSelectedNavigationItem(tab.position);
            old.listener.onTabUnselected(old);
            tab.listener.onTabSelected(tab);
        });
        addView(tab.view);
    }

    public void setSelectedNavigationItem(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        for (MaterialTab tab : tabs) {
            tab.setSelected(tab.position == selected);
        }
    }
}
