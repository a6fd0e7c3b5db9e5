/*
 * Hosts a sticker chooser whose choice is handed back to the caller. Two containers share the
 * screen: content_main holds the category fragment together with the gallery and edited-image
 * buttons, and content_main_List holds a list fragment. The replace methods and the back handling
 * switch which of the two is visible. Picking a category in the search dialog, or loading the
 * edited images in a background task, opens the list; picking a gallery image resolves its file
 * path and sends it through CropActivity. Each completed choice calls chooseStickerFinal, which
 * sets RESULT_OK and finishes. A banner ad is added only for users who are not paid, and shown
 * only while a mobile or Wi-Fi network is connected.
 */
package com.fennotro.stickergallery.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fennotro.buildlibrary.JniUtils;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.adapter.CategoryAdapter;
import com.fennotro.stickergallery.fragment_logo.LogoCategoryFragment;
import com.fennotro.stickergallery.fragment_logo.LogoListFragment;
import com.fennotro.stickergallery.interfaces.CategoryCallBackInterface;
import com.fennotro.stickergallery.utils.ImageUtils;
import com.fennotro.stickergallery.utils.StickerCategory;

import java.util.ArrayList;

public class LogoStickerGalleryActivity extends AppCompatActivity {
    RelativeLayout content_main, content_main_List;
    LinearLayout btn_Gallery, btn_MyEditSticker;
    private AdView adView;
    /**
     * Request codes for the gallery picker and for CropActivity; onActivityResult also handles the
     * literal codes 1912, 1913 and 1923.
     */
    private static final int SELECT_PICTURE_FROM_GALLERY = 1910;
    private static final int OPEN_CUSTOM_ACITIVITY = 1911;
    ImageView back, img_search;
    TextView tv_title;

    /**
     * Category sources for the search dialog and its filter: the fetched list is used whenever it
     * is non-empty, otherwise the default list. Both are read with size(), so both must be
     * non-null before the search icon is tapped.
     */
    public static ArrayList<StickerCategory> defaultStickerCategoryList;
    public static ArrayList<StickerCategory> fetchStickerCategoryList;
    /**
     * Built once by showCategoryList and reused; its item callback dismisses it.
     */
    AlertDialog categoryDialog = null;
    CategoryAdapter categoryAdapter;
    private LoadingEditImageAsync loadingImage;
    RelativeLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_gallery);

        content_main = findViewById(R.id.content_main);
        content_main_List = findViewById(R.id.content_main_List);
        btn_Gallery = findViewById(R.id.btn_Gallery);
        btn_MyEditSticker = findViewById(R.id.btn_MyEditSticker);

        // Starts on the category fragment with no back stack entry.
        replaceFragment(LogoCategoryFragment.class.getName(), null, null);

        adContainerView = findViewById(R.id.adContainerView);
        tv_title = findViewById(R.id.tv_title);
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused afterwards. showCategoryList
                // assigns categoryDialog, so show must come after it.
                if (categoryDialog != null && !categoryDialog.isShowing()) {
                    categoryDialog.show();
                } else if (categoryDialog == null) {
                    showCategoryList();
                    categoryDialog.show();
                }
            }
        });

        btn_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JniUtils.setIsSelectingFile(true);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The result comes back under SELECT_PICTURE_FROM_GALLERY.
                startActivityForResult(Intent.createChooser(intent,
                        getString(R.string.select_Picture)), SELECT_PICTURE_FROM_GALLERY);
            }
        });

        btn_MyEditSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is created for each tap because an AsyncTask can be executed only
                // once; the string argument is not read.
                loadingImage = new LoadingEditImageAsync();
                loadingImage.execute("");
            }
        });

        loadBanner();
        showAdView();
    }

    public void loadBanner() {
        // Paid users get no AdView at all. Calling removeAllViews before adding keeps a single
        // banner in the container if this runs again.
        if (!ImageUtils.isPaidNew(LogoStickerGalleryActivity.this)) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.add_id));
            adView.setAdSize(AdSize.BANNER);
            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void displayStickerListFragment(String categoryName, boolean isDefault, ArrayList<String> editImagePathList) {

        // The literal "Edit Images" is the name LoadingEditImageAsync passes, and it is shown
        // through a string resource rather than as is; any other name is shown unchanged.
        if (categoryName.equals("Edit Images")) {
            tv_title.setText(getResources().getString(R.string.edit_image));
        } else {
            tv_title.setText(categoryName);
        }

        // The list always replaces whatever is in content_main_List without a back stack entry;
        // going back is handled by onBackPressed toggling visibility.
        replaceFragmentList(LogoListFragment.class.getName(), null, LogoListFragment.getBundle(categoryName, isDefault, editImagePathList));
    }

    /**
     * Key mapping the caller reads: category goes under "type", pathRatio under "field3", svgPath
     * under "svgPath".
     */
    public void chooseStickerFinal(String stickerName, String type, String category, String pathRatio, String svgPath) {
        // Each choice path ends here, finishing the activity with RESULT_OK and the given values.
        Intent i = new Intent();
        i.putExtra("stickerName", stickerName);
        i.putExtra("stickerType", type);
        i.putExtra("type", category);
        i.putExtra("field3", pathRatio);
        i.putExtra("svgPath", svgPath);

        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Shows a fragment in content_main and reveals the category screen. The tag is the class name,
     * which onActivityResult uses to find the fragment. Any fragment with that tag is removed
     * first, then a new instance from Fragment.instantiate replaces the container; a non-null
     * stack names a back stack entry. commitAllowingStateLoss lets the transaction go through even
     * after state has been saved.
     */
    public void replaceFragment(String fragmentName, String stack, Bundle bundle) {
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (tempFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(tempFragment).commit();
        }

        tempFragment = Fragment.instantiate(LogoStickerGalleryActivity.this, fragmentName, bundle);
        if (stack != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    .replace(R.id.content_main, tempFragment, fragmentName)
                    .addToBackStack(stack).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    .replace(R.id.content_main, tempFragment, fragmentName)
                    .commitAllowingStateLoss();
        }
        content_main.setVisibility(View.VISIBLE);
        btn_Gallery.setVisibility(View.VISIBLE);
        btn_MyEditSticker.setVisibility(View.VISIBLE);
        content_main_List.setVisibility(View.GONE);
    }


    /**
     * Same steps as replaceFragment, but into content_main_List; it hides the category screen and
     * both buttons instead of showing them.
     */
    public void replaceFragmentList(String fragmentName, String stack, Bundle bundle) {
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (tempFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(tempFragment).commit();
        }

        tempFragment = Fragment.instantiate(LogoStickerGalleryActivity.this, fragmentName, bundle);
        if (stack != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    .replace(R.id.content_main_List, tempFragment, fragmentName)
                    .addToBackStack(stack).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    .replace(R.id.content_main_List, tempFragment, fragmentName)
                    .commitAllowingStateLoss();
        }
        content_main.setVisibility(View.GONE);
        btn_Gallery.setVisibility(View.GONE);
        btn_MyEditSticker.setVisibility(View.GONE);
        content_main_List.setVisibility(View.VISIBLE);

    }


    public void showAdView() {
        // Ads are visible only when a network is connected and the user is not paid; otherwise the
        // container is hidden, even if an AdView was added to it.
        if (checkInternet() && !ImageUtils.isPaidNew(LogoStickerGalleryActivity.this)) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the list is showing, back only switches visibility to the categories and resets
        // the title; the list fragment stays hidden in its container. Otherwise the default back
        // handling runs.
        if (content_main_List.getVisibility() == View.VISIBLE) {
            tv_title.setText(getResources().getString(R.string.choose_sticker));
            content_main.setVisibility(View.VISIBLE);
            btn_Gallery.setVisibility(View.VISIBLE);
            btn_MyEditSticker.setVisibility(View.VISIBLE);
            content_main_List.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public boolean checkInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when either the mobile or the Wi-Fi network reports CONNECTED. Each getNetworkInfo
        // result is null-checked because a device can lack that network type. && binds tighter
        // than ||, so each pair is evaluated as a group.
        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or crop does nothing. The
        // request code checks that follow are separate ifs.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE_FROM_GALLERY) {
                if (data != null) {
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        // getPathFromGooglePhotosUri is tried only when getRealPathFromURI returns
                        // null; a toast is shown if neither one yields a path.
                        String imagePath = ImageUtils.getRealPathFromURI(photoUri, LogoStickerGalleryActivity.this);
                        if (imagePath == null) {
                            imagePath = ImageUtils.getPathFromGooglePhotosUri(LogoStickerGalleryActivity.this, photoUri);
                        }
                        if (imagePath != null) {
                            Intent intent = new Intent(LogoStickerGalleryActivity.this, CropActivity.class);
                            intent.putExtra("Image_Path", imagePath);
                            startActivityForResult(intent, OPEN_CUSTOM_ACITIVITY);
                        } else {
                            Toast.makeText(LogoStickerGalleryActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LogoStickerGalleryActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (requestCode == OPEN_CUSTOM_ACITIVITY) {
                if (data != null) {
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The path from CropActivity carries the crop fractions after it. It
                            // goes out as a Local sticker in the LOGO category, with an empty
                            // field3 and an empty svg path.
                            chooseStickerFinal(extras.getString("imagePath"), "Local", "LOGO", "", "");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(LogoStickerGalleryActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            if (requestCode == 1912) {
                if (data != null) {
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // Results under 1912 and 1913 are passed on with their own stickerType
                            // and field3; the two differ only in the category, LOGO versus
                            // editImage.
                            chooseStickerFinal(extras.getString("imagePath"), extras.getString("stickerType"), "LOGO", extras.getString("field3"), "");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(LogoStickerGalleryActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            if (requestCode == 1913) {
                if (data != null) {
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            chooseStickerFinal(extras.getString("imagePath"), extras.getString("stickerType"), "editImage", extras.getString("field3"), "");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(LogoStickerGalleryActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            if (requestCode == 1923) {
                if (resultCode == RESULT_OK) {
                    // Ad visibility is recomputed, then the result is forwarded to whichever of
                    // the two fragments, found by their class-name tags, is visible.
                    showAdView();
                    LogoCategoryFragment categoryFragment = (LogoCategoryFragment) getSupportFragmentManager().findFragmentByTag(LogoCategoryFragment.class.getName());
                    LogoListFragment listFragment = (LogoListFragment) getSupportFragmentManager().findFragmentByTag(LogoListFragment.class.getName());
                    if (categoryFragment != null && categoryFragment.isVisible()) {
                        categoryFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    if (listFragment != null && listFragment.isVisible()) {
                        listFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    /**
     * Builds the search dialog: a single-column vertical grid of categories and a SearchView whose
     * text changes call filter. The adapter is built from whichever list is current, and its click
     * callback opens that category's list and dismisses the dialog. categoryDialog is assigned at
     * the end of this method, before any item can be clicked.
     */
    public void showCategoryList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        View view = View.inflate(this, R.layout.dialog_category_search, null);
        builder.setView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter(this, fetchStickerCategoryList.size() > 0 ? fetchStickerCategoryList : defaultStickerCategoryList, new CategoryCallBackInterface() {
                @Override
                public void onClickItem(String catName, boolean isDefault, ArrayList<String> stickerNameList) {
                    displayStickerListFragment(catName, isDefault, stickerNameList);
                    categoryDialog.dismiss();
                }
            });
            recyclerView.setAdapter(categoryAdapter);
        }

        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });

        categoryDialog = builder.create();
    }

    private void filter(String text) {
        ArrayList<StickerCategory> filterList = new ArrayList<>();
        // Case-insensitive substring match over the same list choice the adapter uses. An empty
        // query matches every category, since every string contains the empty string; "lo", for
        // example, keeps both Logo and Floral.
        ArrayList<StickerCategory> categories = fetchStickerCategoryList.size() > 0 ? fetchStickerCategoryList : defaultStickerCategoryList;
        for (StickerCategory model : categories) {
            if (model.category.toLowerCase().contains(text.toLowerCase())) {
                filterList.add(model);
            }
        }
        if (filterList.isEmpty()) {
            categoryAdapter.filterList(filterList);
        } else {
            categoryAdapter.filterList(filterList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests finalization and garbage collection after the activity is torn down.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    /**
     * Loads the edited images off the main thread behind a non-cancelable progress dialog, then
     * opens them as the Edit Images list.
     */
    public class LoadingEditImageAsync extends AsyncTask<String, Void, String> {
        // Stays empty when reading the edited images fails.
        ArrayList<String> editImagePathList = new ArrayList<>();

        /**
         * Created along with the task, which happens on the main thread inside the click handler.
         */
        final ProgressDialog progressDialog = new ProgressDialog(LogoStickerGalleryActivity.this);

        protected void onPreExecute() {
            progressDialog.setMessage(getResources().getString(R.string.please_wait_));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                editImagePathList = ImageUtils.getImageFromSdcard(LogoStickerGalleryActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned "yes" is not read by onPostExecute.
            return "yes";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the dialog can be dismissed and fragments changed here;
            // isDefault is false for edited images.
            progressDialog.dismiss();
            Log.i("editImagePathList", "" + editImagePathList.size());
            displayStickerListFragment("Edit Images", false, editImagePathList);
        }
    }
}
