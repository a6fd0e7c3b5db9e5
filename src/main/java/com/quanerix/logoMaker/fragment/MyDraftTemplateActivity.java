/*
 * Shows the user's drafts in a ViewPager whose pages come from Constants.getCategoryMyDraftList(),
 * plus a banner ad for unpaid users. A tab strip is built from the page titles and kept in sync
 * with the pager, but it is hidden. Pager setup waits for two posted runnables, one on the tab
 * host and one on the pager. The static updateDesign flag, set outside this class, tells onResume
 * to return to the first page and reload its list.
 */
package com.quanerix.logoMaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.base.BaseActivity;
import com.quanerix.logoMaker.utility.Constants;
import com.quanerix.logoMaker.utility.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.util.ArrayList;

public class MyDraftTemplateActivity extends BaseActivity implements MaterialTabListener {
    /**
     * Static, so it is shared by every instance. When true, onResume jumps to page 0 and refreshes
     * that page's list fragment. It is not cleared here.
     */
    public static boolean updateDesign = false;
    MaterialTabHost tabHost;
    ViewPager pager;
    /**
     * Created only inside setUpPager, which runs after the posted runnables in onCreate.
     */
    private ViewPagerAdapter_MyDesign adapter;
    AdView adView;
    boolean isAds = true;

    public void showAdView(boolean visibility) {
        if (ImageUtils.isNetworkOnline(this) && visibility) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_story_categorys);
        tabHost = findViewById(R.id.tabHost);
        pager = findViewById(R.id.pager);
        isAds = !ImageUtils.isPaid(this);
        adView = findViewById(R.id.adView);
        if (!ImageUtils.isPaid(this)) {
            adView.loadAd(new AdRequest.Builder().build());
            showAdView(true);
        } else {
            showAdView(false);
        }
        ((TextView) findViewById(R.id.txt_header))
                .setText(getResources().getString(R.string.my) + " " + getResources().getString(R.string.draft));
        // The nested posts delay adapter setup until the tab host's queue and then the pager's
        // queue have run.
        tabHost.post(new Runnable() {
            @Override
            public void run() {
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        setUpPager(Constants.getCategoryMyDraftList());
                    }
                });
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setUpPager(ArrayList<String> categories) {
        adapter = new ViewPagerAdapter_MyDesign(this, getFragmentManager(), categories);
        pager.setAdapter(adapter);
        // One tab per page, using the adapter's page title, with this activity as listener so taps
        // move the pager.
        for (int i = 0; i < adapter.getCount(); i++) {
            MaterialTab tab = new MaterialTab(this, false);
            tabHost.addTab(tab.setText(adapter.getPageTitle(i)).setTabListener(this));
        }
        // The tabs stay hidden but are still kept in step with the pager.
        tabHost.setVisibility(View.GONE);
        tabHost.notifyDataSetChanged();
        // Page swipes update the selected tab, completing the two-way sync with onTabSelected.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabHost.setSelectedNavigationItem(position);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Triggered when the user paid after creation: the pages are refreshed and the banner is
        // hidden.
        if (isAds && ImageUtils.isPaid(this)) {
            adapter.notifyDataSetChanged();
            showAdView(false);
        }

        // Any exception during the draft refresh is printed and ignored, so resuming carries on.
        try {
            if (updateDesign) {
                pager.setCurrentItem(0);
                // The reload runs only when page 0 holds a TemplateCatListFragment and the pager
                // is on that page.
                if (adapter.fragments.get(0)!= null
                        && pager.getCurrentItem() == 0
                        && (adapter.fragments.get(0))instanceof TemplateCatListFragment) {
                    ((TemplateCatListFragment) adapter.fragments.get(0)).updateList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(MaterialTab tab) {
        // Guards against tab callbacks before the pager is set; the move to the page is animated.
        if (pager != null) {
            pager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, with no confirmation dialog.
        supportFinishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
        super.onDestroy();
    }
}
