package com.quanerix.logoMaker.utility;

import com.quanerix.logoMaker.R;

/**
 * Texts, icons and button backgrounds of the share screen's rating panel, one per face: 0 bad
 * (ask for help), 1 good (send a suggestion), 2 excellent (rate the app).
 */
public class DataListClass {
    public static final int[] rateText = {R.string.need_help, R.string.give_suggestions, R.string.give_five_stars};
    public static final int[] detailRateText = {R.string.ask_for_help, R.string.check_suggetion, R.string.fivestars};
    public static final int[] rateTextButton = {R.string.help, R.string.feedback, R.string.give_five_stars};
    public static final int[] rateIcons = {R.mipmap.info, R.mipmap.send, R.mipmap.star};
    public static final int[] rateButtons = {R.drawable.button1, R.drawable.button2, R.drawable.button3};
}
