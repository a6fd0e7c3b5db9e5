/*
 * Shows sticker categories in a vertical list, loaded from the server when the network is up and
 * otherwise from a default set read through StickersSerializableFile. Both lists are static fields
 * on StickersStickerGalleryActivity, so the fragment and its async network callback share them.
 * Each server category at index i is merged with the default category at the same index. On
 * failure, a non-200 code or bad JSON, the defaults are shown instead. Tapping a sticker opens the
 * same kind of reusable option dialog as the logo grid, and "view all" asks the host activity to
 * show the full list fragment.
 */
package com.fennotro.stickergallery.fragment_stickers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.removebg.ui.activities.PreviewActivity;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;
import com.fennotro.stickergallery.adapter.StickerCategoryAdapter;
import com.fennotro.stickergallery.interfaces.ICallBack;
import com.fennotro.stickergallery.masking.MaskingActivity;
import com.fennotro.stickergallery.utils.ImageUtils;
import com.fennotro.stickergallery.utils.StickerCategory;
import com.fennotro.stickergallery.utils.StickersSerializableFile;
import com.fennotro.stickergallery.utils.WebApies;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickersCategoryFragment extends Fragment {
    private StickerCategoryAdapter stickerCategoryAdapter;
    private RecyclerView recyclerView;
    private LinearLayout lay_progressBar;
    /**
     * stickerType and stickerName_ are set by each tap and read by the dialog buttons.
     * stickerNameTemp holds the same name for onActivityResult.
     */
    String stickerType;
    AlertDialog stickerOptionDialog = null;
    String stickerName_;
    String stickerNameTemp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch list is reset on every create so a new load never appends to an old one.
        // Defaults are loaded here, before any view exists, so every fallback path in
        // getStickerData has them ready.
        StickersStickerGalleryActivity.fetchStickerCategoryList = new ArrayList<>();
        StickersStickerGalleryActivity.defaultStickerCategoryList = StickersSerializableFile.getInstance().getStickerCategories(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sticker_category_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        lay_progressBar = view.findViewById(R.id.lay_progressBar);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Any Exception or Error raised while starting the load is only printed; the progress
        // layout is hidden only once initStickerRV runs.
        try {
            if (ImageUtils.isNetworkAvailable(getActivity())) {
                getStickerData(getActivity());
            } else {
                initStickerRV(StickersStickerGalleryActivity.defaultStickerCategoryList);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Timeouts are 10 s to connect or write and 30 s to read. enqueue runs the callbacks off the
     * main thread, so every view change below is posted with runOnUiThread.
     */
    private void getStickerData(final Activity activity) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(WebApies.getSTICKERSData)
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getActivity() is null once the fragment is detached; the fallback display is
                // then skipped, since there is no screen to update.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initStickerRV(StickersStickerGalleryActivity.defaultStickerCategoryList);
                        }
                    });
                }

                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed as JSON before the status code is checked. A
                // non-JSON error body therefore ends in the JSONException branch, which also falls
                // back to defaults.
                final String responseData = response.body().string();

                // Cleared before parsing, so the shared list holds only this response's
                // categories.
                StickersStickerGalleryActivity.fetchStickerCategoryList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);

                    if (response.code() == 200) {
                        // Expected shape: an object whose "data" array holds items with
                        // "Category_Name" and a "Stickers_Data" array of objects with "Name".
                        JSONArray jsonArrayCategoryList = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArrayCategoryList.length(); i++) {
                            JSONObject categoryObject = jsonArrayCategoryList.getJSONObject(i);

                            String cateName = categoryObject.getString("Category_Name");
                            JSONArray stickersArray = categoryObject.getJSONArray("Stickers_Data");
                            ArrayList<String> stickerNameList = new ArrayList<>();

                            // Merging is by position, not by name. With 2 default categories and 3
                            // from the server, items 0 and 1 get the default names first, then the
                            // server names, and isDefault true. Item 2 gets only server names and
                            // isDefault false.
                            boolean isDefault = false;
                            if (StickersStickerGalleryActivity.defaultStickerCategoryList.size() > i) {
                                stickerNameList.addAll(StickersStickerGalleryActivity.defaultStickerCategoryList.get(i).stickerNameList);
                                isDefault = true;
                            }

                            for (int j = 0; j < stickersArray.length(); j++) {
                                JSONObject stickerObject = stickersArray.getJSONObject(j);

                                String stickerName = stickerObject.getString("Name");
                                stickerNameList.add(stickerName);
                            }

                            // Each category is added as soon as it is parsed. If a later item
                            // fails, earlier ones stay in fetchStickerCategoryList, but the catch
                            // below shows the defaults.
                            StickersStickerGalleryActivity.fetchStickerCategoryList.add(new StickerCategory(cateName, stickerNameList, isDefault));
                        }

                        try {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initStickerRV(StickersStickerGalleryActivity.fetchStickerCategoryList);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 response that still parses as JSON is ignored and the defaults
                        // are shown.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initStickerRV(StickersStickerGalleryActivity.defaultStickerCategoryList);
                                }
                            });
                        }
                    }
                } catch (JSONException | Error e) {
                    e.printStackTrace();

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initStickerRV(StickersStickerGalleryActivity.defaultStickerCategoryList);
                            }
                        });
                    }
                } finally {
                    // Runs on every path through onResponse, including after parse failures.
                    response.body().close();
                }
            }
        });
    }

    /**
     * Hides the progress layout and builds a fresh adapter on each call, whether the list came
     * from the server or the defaults. The adapter replaces whatever the RecyclerView held.
     */
    private void initStickerRV(ArrayList<StickerCategory> stickerCategoryList) {
        lay_progressBar.setVisibility(View.GONE);
        stickerCategoryAdapter = new StickerCategoryAdapter(getActivity(), stickerCategoryList);
        stickerCategoryAdapter.setListener(new ICallBack() {

            @Override
            public void onComplete(int position, String stickerName, String stickerType) {
                // The qualified name is needed because the parameter stickerType shadows the
                // field.
                StickersCategoryFragment.this.stickerType = stickerType;
                stickerName_=stickerName;
                stickerNameTemp = stickerName;
                // Same show logic as the logo grid: show a hidden dialog, build and show a missing
                // one, and if it is already showing rely on the updated fields.
                if (stickerOptionDialog != null && !stickerOptionDialog.isShowing()) {
                    stickerOptionDialog.show();
                } else if (stickerOptionDialog == null) {
                    showStickerOption();
                    stickerOptionDialog.show();
                }
            }

            // The host must be a StickersStickerGalleryActivity, or this cast throws
            // ClassCastException.
            @Override
            public void onViewAll(String categoryName, boolean isDefault, ArrayList<String> stickerNameList) {
                ((StickersStickerGalleryActivity) getActivity()).displayStickerListFragment(categoryName, isDefault, stickerNameList);
            }
        });
        recyclerView.setAdapter(stickerCategoryAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1923, and only when ImageUtils.isPaid returns true, the sticker from
        // stickerNameTemp is chosen straight away as a "Local" "STICKER", without the dialog. The
        // list is then redrawn.
        if (requestCode == 1923) {
            if (ImageUtils.isPaid(getActivity())) {
                ((StickersStickerGalleryActivity) getActivity()).chooseStickerFinal(stickerNameTemp, "Local", "STICKER", "", "");
                stickerCategoryAdapter.notifyDataSetChanged();
            }
        }

    }

    public void showStickerOption() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable; only the three option buttons and the close icon dismiss it.
        builder.setCancelable(false);
        View view = View.inflate(getActivity(), R.layout.sticker_edit_dialog, null);
        builder.setView(view);
        TextView txtUse = view.findViewById(R.id.txt_use);
        TextView txtEdit = view.findViewById(R.id.txt_edit);
        TextView txtMask = view.findViewById(R.id.txt_mask);
        ImageView imgClose = view.findViewById(R.id.img_close);

        // Each button dismisses first, then reads stickerName_ and stickerType at click time, so
        // one reused dialog serves every later tap.
        txtUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerOptionDialog.dismiss();
                openActivity(stickerName_, "Use",stickerType);
            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerOptionDialog.dismiss();
                openActivity(stickerName_, "Edit",stickerType);
            }
        });

        txtMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerOptionDialog.dismiss();
                openActivity(stickerName_, "Mask",stickerType);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerOptionDialog.dismiss();
            }
        });

        // Only created here; the tap handler shows it.
        stickerOptionDialog = builder.create();
    }

    /**
     * option is "Use", "Edit" or "Mask"; any other value does nothing. Edit and Mask are started
     * through the activity with 1913 and 1912, so their results reach the activity, not this
     * fragment.
     */
    private void openActivity(String stickerName, String option,String stickerType) {
        // stickerType is whatever the adapter passed with the tap, forwarded unchanged. "field3"
        // is always empty from here.
        if (option.equals("Use")) {
            ((StickersStickerGalleryActivity) getActivity()).chooseStickerFinal(stickerName, stickerType, "STICKER", "", "");
        } else if (option.equals("Edit")) {
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putExtra("stickerName", stickerName);
            intent.putExtra("stickerType", stickerType);
            intent.putExtra("field3", "");
            ((StickersStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1913);
        } else if (option.equals("Mask")) {
            Intent intent = new Intent(getActivity(), MaskingActivity.class);
            intent.putExtra("stickerName", stickerName);
            intent.putExtra("stickerType", stickerType);
            intent.putExtra("field3", "");
            ((StickersStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1912);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
