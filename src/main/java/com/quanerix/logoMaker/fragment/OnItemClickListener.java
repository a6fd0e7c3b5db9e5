package com.quanerix.logoMaker.fragment;

import com.fennotro.DisplayLogoView.model.TemplateInfo;

/**
 * A tap or long press on a template tile.
 */
public interface OnItemClickListener {
    void onClick(int pos, TemplateInfo templateInfo);

    void onLongClick(int pos, TemplateInfo templateInfo);
}
