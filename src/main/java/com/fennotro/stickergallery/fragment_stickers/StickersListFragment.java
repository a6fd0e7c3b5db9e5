/*
 * Shows one category's stickers in a four-column grid and, when one is tapped, offers Use, Edit
 * and Mask choices in a dialog. The category, mix flag and list come from the arguments that
 * getBundle builds. The adapter's callback stores the tapped path and a "Local" or "Server" type
 * in shared fields. The dialog's buttons later read those fields when openActivity hands the
 * sticker to the host StickersStickerGalleryActivity or starts PreviewActivity or MaskingActivity
 * for a result. The dialog is built once on first need, reshown on later taps, and dismissed when
 * the view is destroyed.
 */
package com.fennotro.stickergallery.fragment_stickers;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.removebg.ui.activities.PreviewActivity;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;
import com.fennotro.stickergallery.adapter.StickerListAdapter;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.fennotro.stickergallery.masking.MaskingActivity;
import com.fennotro.stickergallery.utils.ImageUtils;

import java.util.ArrayList;

public class StickersListFragment extends Fragment
{
	/**
	 * Set only when the arguments hold a non-null "stickerList"; onViewCreated reads its size
	 * without further checks.
	 */
	private ArrayList<String> stickerListArray;
	private String categoryName = "";
	/**
	 * Overwritten from the arguments whenever the list is present; while true, positions 0 to 4
	 * are treated as local stickers.
	 */
	private boolean mixSticker = true;
	private StickerListAdapter stickerListAdapter;
	protected RecyclerView recyclerView;
	protected ProgressBar progressBar;
	protected TextView noImage;

	/**
	 * Written by the adapter callback on every tap and read later by the dialog buttons, so each
	 * button acts on the sticker tapped most recently.
	 */
	String stickerName_, stickerType;
	/**
	 * Null until the first tap or qualifying result; afterwards the same dialog object is reused
	 * rather than rebuilt.
	 */
	AlertDialog stickerOptionDialog = null;

	/**
	 * The keys here must match the ones read in onCreateView, or the fragment falls back to its
	 * defaults.
	 */
	public static Bundle getBundle(String catName, boolean mixSticker, ArrayList<String> array)
	{
		Bundle args = new Bundle();
		args.putString("categoryName", catName);
		args.putBoolean("mixSticker", mixSticker);
		args.putStringArrayList("stickerList", array);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_sticker_list, container, false);
		recyclerView = view.findViewById(R.id.recyclerView);
		progressBar = view.findViewById(R.id.progressBar);
		noImage = view.findViewById(R.id.noImage);

		// All three fields are taken only when the list is present; otherwise categoryName stays
		// "" and mixSticker stays true.
		if (getArguments() != null && getArguments().getStringArrayList("stickerList") != null)
		{
			categoryName = getArguments().getString("categoryName");
			mixSticker = getArguments().getBoolean("mixSticker");
			stickerListArray = getArguments().getStringArrayList("stickerList");
		}
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

		if (stickerListArray.size() > 0)
		{
			noImage.setVisibility(View.GONE);

			if (stickerListAdapter == null)
			{
				stickerListAdapter = new StickerListAdapter(getActivity(), categoryName, mixSticker, stickerListArray, new ICallBackInterface()
				{
					@Override
					public void onComplete(int position, String localPath)
					{
						Log.i("tag","onComplete");

						stickerName_ = localPath;

						if (!categoryName.equals("Edit Images"))
						{
							// With mixed lists, positions 0 to 4 are local and later ones come
							// from the server. For example, position 3 gives "Local" and position 5 gives
							// "Server". Unmixed lists are always "Server".
							if((mixSticker && position>4) || !mixSticker){
								stickerType = "Server";
							}else {
								stickerType = "Local";
							}
						}else {
							stickerType = "Local";
						}

						Log.i("tag","onComplete 2");

						// Three cases: an existing hidden dialog is reshown; a null one is built
						// and shown; an already showing one is left alone, since its buttons read
						// the fields just updated.
						if (stickerOptionDialog != null && !stickerOptionDialog.isShowing())
						{
							stickerOptionDialog.show();
						}
						else {
							if (stickerOptionDialog == null)
							{
								showStickerOption();
								stickerOptionDialog.show();
							}
						}
					}
				});
			}
			// A view made again for the same fragment gets the adapter it already has.
			recyclerView.setAdapter(stickerListAdapter);
		}
		else {
			noImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Acts only on request code 1923 and only when ImageUtils.isPaid returns true; all rows
		// are rebound, then the option dialog opens again for the last tapped sticker.
		if(requestCode == 1923 && ImageUtils.isPaid(getActivity()))
		{
			stickerListAdapter.notifyDataSetChanged();

			if (stickerOptionDialog != null && !stickerOptionDialog.isShowing())
            {
                stickerOptionDialog.show();
            }
            else
				{
                if (stickerOptionDialog == null)
                {
                    showStickerOption();
                    stickerOptionDialog.show();
                }
            }
		}
	}

	/**
	 * Builds the dialog but does not show it, so callers call show() right after. It is not
	 * cancelable and closes only through its three action buttons or img_close, each of which
	 * dismisses before acting.
	 */
	public void showStickerOption()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setCancelable(false);

		View view = View.inflate(getActivity(), R.layout.sticker_edit_dialog, null);
		builder.setView(view);

		TextView txtUse = view.findViewById(R.id.txt_use);
		TextView txtEdit = view.findViewById(R.id.txt_edit);
		TextView txtMask = view.findViewById(R.id.txt_mask);
		ImageView img_close = view.findViewById(R.id.img_close);

		// Mask is offered only outside "Edit Images", matching openActivity, which has no Mask
		// branch for that category.
		if (categoryName.equals("Edit Images")) {
			txtMask.setVisibility(View.GONE);
		} else {
			txtMask.setVisibility(View.VISIBLE);
		}

		txtUse.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				stickerOptionDialog.dismiss();
				openActivity(stickerName_, "Use", stickerType);
			}
		});

		txtEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				stickerOptionDialog.dismiss();
				openActivity(stickerName_, "Edit", stickerType);
			}
		});
		txtMask.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				stickerOptionDialog.dismiss();
				openActivity(stickerName_, "Mask", stickerType);
			}
		});
		img_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				stickerOptionDialog.dismiss();
			}
		});
		stickerOptionDialog = builder.create();
	}

	/**
	 * Outside "Edit Images", Use passes the sticker to the host with "STICKER", Edit starts
	 * PreviewActivity with request code 1913, and Mask starts MaskingActivity with 1912. These are
	 * started from the host activity, so their results go to that activity. The cast means the
	 * fragment must be attached to StickersStickerGalleryActivity.
	 */
	private void openActivity(String stickerName, String option, String stickerType)
	{
		if (!categoryName.equals("Edit Images"))
		{
			if (option.equals("Use"))
			{
				((StickersStickerGalleryActivity) getActivity()).chooseStickerFinal(stickerName, stickerType, "STICKER", "", "");
			}
			else if (option.equals("Edit"))
			{
				Intent intent = new Intent(getActivity(), PreviewActivity.class);
				intent.putExtra("stickerName", stickerName);
				intent.putExtra("stickerType", stickerType);
				intent.putExtra("field3", "");
				((StickersStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1913);
			}
			else if (option.equals("Mask")) {
				Intent intent = new Intent(getActivity(), MaskingActivity.class);
				intent.putExtra("stickerName", stickerName);
				intent.putExtra("stickerType", stickerType);
				intent.putExtra("field3", "");
				((StickersStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1912);
			}
		}
		else {
			// Only Use and Edit exist for "Edit Images"; any other option does nothing.
			if (option.equals("Use"))
			{
				((StickersStickerGalleryActivity) getActivity()).chooseStickerFinal(stickerName, stickerType, "editImage", "", "");
			}
			else if (option.equals("Edit"))
			{
				Intent intent = new Intent(getActivity(), PreviewActivity.class);
				intent.putExtra("stickerName", stickerName);
				// "Edit Images" always passes "editImage" as the type and ignores stickerType.
				intent.putExtra("stickerType", "editImage");
				intent.putExtra("field3", "");
				((StickersStickerGalleryActivity) getActivity()).startActivityForResult(intent, 1913);
			}
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The dialog is dismissed with the view but kept, so a recreated view reuses it.
		if (stickerOptionDialog != null)
		{
			stickerOptionDialog.dismiss();
		}
	}
}
