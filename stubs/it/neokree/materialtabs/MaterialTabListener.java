// Stand-in for the MaterialTabs library (it.neokree:materialtabs, not served here): a tab's
// selection events.
package it.neokree.materialtabs;

public interface MaterialTabListener {
    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
