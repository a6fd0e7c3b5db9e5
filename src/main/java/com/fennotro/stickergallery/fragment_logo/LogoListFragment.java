/*
 * Shows the sticker names passed in as arguments in a four-column grid, and lets the user pick
 * what to do with a tapped sticker. A tap records the sticker's name and its "Server" or "Local"
 * type in fields. It then shows one option dialog, which is built once and reused. The dialog's
 * buttons read those fields and hand the sticker to the host LogoStickerGalleryActivity, either
 * directly through chooseStickerFinal or by starting a preview or masking screen. The category
 * "Edit Images" hides the mask choice and routes with "editImage" in place of the recorded type.
 */
package com.fennotro.stickergallery.fragment_logo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.removebg.ui.activities.PreviewActivity;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.fennotro.stickergallery.logo_adapter.LogoListAdapter;
import com.fennotro.stickergallery.masking.MaskingActivity;
import com.fennotro.stickergallery.utils.ImageUtils;

import java.util.ArrayList;

public class LogoListFragment extends Fragment {
    protected TextView noImage;
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    /**
     * categoryName and mixSticker keep these defaults unless onCreateView finds a sticker list in
     * the arguments.
     */
    private String categoryName = "";
    private boolean mixSticker = true;
    private ArrayList<String> stickerListArray;
    private LogoListAdapter stickerListAdapter;
    /**
     * Created lazily by showStickerOption and kept for the fragment's life. stickerType and
     * stickerName_ hold the most recently tapped sticker, which the dialog's buttons read when
     * clicked.
     */
    AlertDialog stickerOptionDialog = null;
    String stickerType;
    String stickerName_;
    /**
     * The keys written here must match the ones onCreateView reads back. The list goes in under
     * "stickerList", and onCreateView needs that entry before it reads any of the three values.
     */
    public static Bundle getBundle(String categoryName, boolean mixSticker, ArrayList<String> stickerList) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", categoryName);
        bundle.putBoolean("mixSticker", mixSticker);
        bundle.putStringArrayList("stickerList", stickerList);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sticker_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        noImage = view.findViewById(R.id.noImage);

        // If there are no arguments, or they hold no "stickerList", none of the three fields is
        // assigned.
        if (getArguments() != null && getArguments().getStringArrayList("stickerList") != null) {
            categoryName = getArguments().getString("categoryName");
            mixSticker = getArguments().getBoolean("mixSticker");
            stickerListArray = getArguments().getStringArrayList("stickerList");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));

        if (stickerListArray.size() > 0) {
            noImage.setVisibility(View.GONE);
            if (stickerListAdapter == null) {
                stickerListAdapter = new LogoListAdapter(getActivity(), categoryName, mixSticker, stickerListArray, new ICallBackInterface() {
                    @Override
                    public void onComplete(int position, String stickerName) {
                        stickerName_=stickerName;
                        // Type rule, for example: a category "Animals" with mixSticker false gives
                        // "Server". The same category with mixSticker true gives "Local", and
                        // "Edit Images" always gives "Local".
                        if (!categoryName.equals("Edit Images")) {
                            if (!mixSticker) {
                                stickerType = "Server";
                            } else {
                                stickerType = "Local";
                            }
                        } else {
                            stickerType = "Local";
                        }

                        // A hidden dialog is shown again. A missing one is built and then shown.
                        // If it is already showing, nothing happens here, but the fields above
                        // were still updated, so its buttons act on the newest sticker.
                        if (stickerOptionDialog != null && !stickerOptionDialog.isShowing()) {
                            stickerOptionDialog.show();
                        } else if (stickerOptionDialog == null) {
                            showStickerOption();
                            stickerOptionDialog.show();
                        }
                    }
                });
            }
            // A view made again for the same fragment gets the adapter it already has.
            recyclerView.setAdapter(stickerListAdapter);
        } else {
            noImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1923, and only when ImageUtils.isPaid returns true, the grid is
        // redrawn. The option dialog is then reopened for the sticker recorded in stickerName_
        // before that activity was started.
        if (requestCode == 1923) {
            if (ImageUtils.isPaid(getActivity())) {
                stickerListAdapter.notifyDataSetChanged();
                if (stickerOptionDialog != null && !stickerOptionDialog.isShowing()) {
                    stickerOptionDialog.show();
                } else if (stickerOptionDialog == null) {
                    showStickerOption();
                    stickerOptionDialog.show();
                }
            }
        }

    }

    public void showStickerOption() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so back presses and outside touches leave it open; only its buttons or
        // close icon dismiss it.
        builder.setCancelable(false);
        View view = View.inflate(getActivity(), R.layout.sticker_edit_dialog, null);
        builder.setView(view);
        TextView txtUse = view.findViewById(R.id.txt_use);
        TextView txtEdit = view.findViewById(R.id.txt_edit);
        TextView txtMask = view.findViewById(R.id.txt_mask);
        ImageView imgClose = view.findViewById(R.id.img_close);

        // Hiding Mask here matches openActivity, which has no Mask branch for "Edit Images".
        if (categoryName.equals("Edit Images")) {
            txtMask.setVisibility(View.GONE);
        } else {
            txtMask.setVisibility(View.VISIBLE);
        }

        txtUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners read stickerName_ and stickerType at click time, not when the
                // dialog was built. This is why one reused dialog always acts on the latest tapped
                // sticker.
                stickerOptionDialog.dismiss();
                openActivity(stickerName_, "Use",stickerType);
            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerOptionDialog.dismiss();
                openActivity(stickerName_, "Edit",stickerType);
            }
        });

        txtMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerOptionDialog.dismiss();
                openActivity(stickerName_, "Mask",stickerType);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerOptionDialog.dismiss();
            }
        });

        // Only creates the dialog; every caller shows it right after this returns.
        stickerOptionDialog = builder.create();
    }

    /**
     * option is "Use", "Edit" or "Mask"; any other value does nothing. The host must be a
     * LogoStickerGalleryActivity or the casts throw ClassCastException.
     */
    private void openActivity(String stickerName, String option,String stickerType) {

        // Outside "Edit Images", "Use" goes to the host with target "LOGO". "Edit" starts
        // PreviewActivity and "Mask" starts MaskingActivity through the host, with request codes
        // 1913 and 1912, so their results go to the activity.
        if (!categoryName.equals("Edit Images")) {
            if (option.equals("Use")) {
                ((LogoStickerGalleryActivity) getActivity()).chooseStickerFinal(stickerName, stickerType, "LOGO", "", "");
            } else if (option.equals("Edit")) {
                Intent intent = new Intent(getActivity(), PreviewActivity.class);
                intent.putExtra("stickerName", stickerName);
                intent.putExtra("stickerType", stickerType);
                // "field3" is always sent empty from this fragment.
                intent.putExtra("field3", "");
                ((LogoStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1913);
            } else if (option.equals("Mask")) {
                Intent intent = new Intent(getActivity(), MaskingActivity.class);
                intent.putExtra("stickerName", stickerName);
                intent.putExtra("stickerType", stickerType);
                intent.putExtra("field3", "");
                ((LogoStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1912);
            }
        } else {
            if (option.equals("Use")) {
                ((LogoStickerGalleryActivity) getActivity()).chooseStickerFinal(stickerName, stickerType, "editImage", "", "");
            } else if (option.equals("Edit")) {
                Intent intent = new Intent(getActivity(), PreviewActivity.class);
                intent.putExtra("stickerName", stickerName);
                // In "Edit Images" the preview gets "editImage" as its type, not the recorded
                // stickerType.
                intent.putExtra("stickerType", "editImage");
                intent.putExtra("field3", "");
                ((LogoStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1913);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog's window from outliving the view. The dialog object
        // itself is kept, so the next tap shows it again without rebuilding it.
        if (stickerOptionDialog != null) {
            stickerOptionDialog.dismiss();
        }
    }


}
