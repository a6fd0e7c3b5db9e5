package com.quanerix.logoMaker.adapter;

/** What a row of the saved-PDF list reports: a tap on the row, or a tap on its delete button. */
public interface ICallBackClick {
    void onClick(int position);

    void onDelete(int position);
}
